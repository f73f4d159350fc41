/*
 * Wires one exhibitor row's views into a MyExhibitorAdapter.ViewHolder. The constructor looks up
 * each view by id and assigns it to the holder's fields, and both checkboxes get debouncing click
 * listeners that forward to the holder's onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.Event2591.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;

public class MyExhibitorAdapter$ViewHolder_ViewBinding<T extends MyExhibitorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the star checkbox.
   */
  private View exhibitorStarView;

  private View boothVisitedView;

  public MyExhibitorAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.exhibitor_list_booth_visited, "field 'boothVisited' and method 'onClick'");
    target.boothVisited = Utils.castView(view, R.id.exhibitor_list_booth_visited, "field 'boothVisited'", AppCompatCheckBox.class);
    boothVisitedView = view;
    // Both checkboxes share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.enhancedBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_enhancedBadge, "field 'enhancedBadge'", IconicsTextView.class);
    target.videoBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_videoBadge, "field 'videoBadge'", IconicsTextView.class);
    view = Utils.findRequiredView(source, R.id.exhibitor_star, "field 'exhibitorStar' and method 'onClick'");
    target.exhibitorStar = Utils.castView(view, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    exhibitorStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boothVisited = null;
    target.enhancedBadge = null;
    target.videoBadge = null;
    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;

    // Removing the listeners drops their references to the holder.
    boothVisitedView.setOnClickListener(null);
    boothVisitedView = null;
    exhibitorStarView.setOnClickListener(null);
    exhibitorStarView = null;

    this.target = null;
  }
}
