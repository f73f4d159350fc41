/*
 * Binds the four views of a NotesAdapter.ViewHolder row by id into its fields, and nulls them
 * again on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotesAdapter$ViewHolder_ViewBinding<T extends NotesAdapter.ViewHolder> implements Unbinder {

  protected T target;

  public NotesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so note_item must keep all four ids.
    target.noteTitle = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'noteTitle'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    target.noteTime = Utils.findRequiredViewAsType(source, R.id.note_time, "field 'noteTime'", TextView.class);
    target.noteLastEditIcon = Utils.findRequiredViewAsType(source, R.id.note_last_edit_icon, "field 'noteLastEditIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteTitle = null;
    target.noteText = null;
    target.noteTime = null;
    target.noteLastEditIcon = null;
  }
}
