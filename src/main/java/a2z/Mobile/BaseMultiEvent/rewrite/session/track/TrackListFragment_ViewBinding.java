/*
 * Fills the swipeRefreshLayout and recyclerView fields of a TrackListFragment from its inflated
 * layout through ButterKnife's Utils, which fails if either id is missing or of another type.
 * unbind nulls both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackListFragment_ViewBinding<T extends TrackListFragment> implements Unbinder
{
  protected T target;

  public TrackListFragment_ViewBinding(T target, View source)
  {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
