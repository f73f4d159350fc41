package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the three row TextViews by id. Binding fails right away if the layout lacks one of them or
 * it is of another type.
 */
public class BuzzListAdapter$ViewHolder_ViewBinding<T extends BuzzListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BuzzListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.buzzSender = Utils.findRequiredViewAsType(source, R.id.buzz_sender, "field 'buzzSender'", TextView.class);
    target.buzzTitle = Utils.findRequiredViewAsType(source, R.id.buzz_title, "field 'buzzTitle'", TextView.class);
    target.buzzMessagePreview = Utils.findRequiredViewAsType(source, R.id.buzz_message_preview, "field 'buzzMessagePreview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding may happen only once. A second call throws, and the fields stay null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buzzSender = null;
    target.buzzTitle = null;
    target.buzzMessagePreview = null;

    this.target = null;
  }
}
