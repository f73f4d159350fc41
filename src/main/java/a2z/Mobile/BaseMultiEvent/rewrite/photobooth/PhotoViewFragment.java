/*
 * Fragment that shows one image in a zoomable PhotoView. newInstance stores the URL under
 * "param1", onCreate reads it back, and onCreateView binds the views, starts the Picasso load and
 * hides the progress bar when the load succeeds. The ButterKnife binding made in onCreateView is
 * released in onDestroyView, so the view fields are null outside that span.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event2591.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewFragment extends Fragment {
    private String imageUrl;
    @BindView(R.id.photo_loading)
    ProgressBar photoLoading;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    private Unbinder unbinder;

    public PhotoViewFragment() {
    }

    public static PhotoViewFragment newInstance(String imageUrl) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString("param1", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Precondition: build the fragment through newInstance; with no arguments imageUrl
            // stays null and the replace call in onCreateView throws NullPointerException.
            this.imageUrl = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        this.photoView.setTag(this.imageUrl);
        final uk.co.senab.photoview.PhotoViewAttacher attacher = new uk.co.senab.photoview.PhotoViewAttacher(this.photoView);
        // Every "Thumbnails" in the URL becomes "Uploads" before loading, and a URL without it
        // loads unchanged; fit() waits for the view to be measured, and centerInside keeps the
        // whole image visible.
        com.squareup.picasso.Picasso.with(view.getContext()).load(this.imageUrl.replace("Thumbnails", "Uploads")).fit().centerInside()
                .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, new com.squareup.picasso.MemoryPolicy[]{com.squareup.picasso.MemoryPolicy.NO_STORE})
                .into(this.photoView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                // update() makes the attacher recompute its zoom and bounds for the newly set
                // drawable.
                attacher.update();
                // The load can finish after onDestroyView, when unbind has already set
                // photoLoading to null.
                if (PhotoViewFragment.this.photoLoading != null) {
                    PhotoViewFragment.this.photoLoading.setVisibility(View.GONE);
                }
            }

            // On failure the progress bar simply stays visible.
            @Override
            public void onError() {
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }
}
