/*
 * Stand-in for recyclerview-animators 2.x: items grow in from the given scale.
 */
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Unlike the library, no constructor defaults the start scale (there, 0.5).
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {

    public ScaleInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, float from) {
        super(adapter, from);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", from, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", from, 1f)};
    }
}
