/*
 * Binds NotesFragment's swipe refresh layout and RecyclerView by id into its fields. unbind clears
 * them, and NotesFragment calls it from onDestroyView.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.Event2591.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotesFragment_ViewBinding<T extends NotesFragment> implements Unbinder {

  protected T target;

  public NotesFragment_ViewBinding(T target, View source) {
    this.target = target;
    // Both lookups throw if the inflated layout lacks the id or the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
