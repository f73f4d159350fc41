/*
 * Wires the four views of one video row into a VideoAdapter.ViewHolder, and unbind releases them
 * again; this is the binding that ButterKnife.bind applies in the holder's constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoAdapter$ViewHolder_ViewBinding<T extends VideoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public VideoAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row layout lacks the id or the view has
        // another type, so the layout and the holder's fields must stay in step.
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.videoUploader = Utils.findRequiredViewAsType(source, R.id.video_uploader, "field 'videoUploader'", TextView.class);
        target.videoDate = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'videoDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.videoImage = null;
        target.videoTitle = null;
        target.videoUploader = null;
        target.videoDate = null;

        this.target = null;
    }
}
