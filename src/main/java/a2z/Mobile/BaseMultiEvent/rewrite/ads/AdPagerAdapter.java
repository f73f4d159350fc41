/*
 * Turns a list of ads into full-size ImageViews for an adapter view. It reuses any ImageView
 * handed back to it and sets the image and the click target afresh on every call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One image per ad, loaded from its ImageURL; tapping an ad with a LinkURL opens that link.
 */
public class AdPagerAdapter extends BaseAdapter {

    private final List<A2zXMLRootAdNode.Ad> ads;

    public AdPagerAdapter(List<A2zXMLRootAdNode.Ad> ads) {
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public A2zXMLRootAdNode.Ad getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an ad if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not an ImageView is dropped and a new one is made.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final A2zXMLRootAdNode.Ad ad = getItem(position);
        Picasso.with(parent.getContext()).load(ad.getImageUrl()).into(image);
        // The listener is set on every call, and set to null when LinkURL is empty, so a recycled
        // view never keeps the link of the ad it showed before.
        image.setOnClickListener(TextUtils.isEmpty(ad.getLinkUrl()) ? null
                : view -> view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLinkUrl()))));
        return image;
    }
}
