/*
 * Binds SplashActivity2's views with ButterKnife. The constructor finds the splash image and
 * background in source, stores them in the activity's fields and routes background clicks to
 * click() through a debouncing listener. unbind clears those fields and the listener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.Event2591.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity2_ViewBinding<T extends SplashActivity2> implements Unbinder {
  protected T target;

  private View backgroundView;

  public SplashActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    target.eventSplashImageView = Utils.findRequiredViewAsType(source, R.id.event_splash_image, "field 'eventSplashImageView'", ImageView.class);
    View view;
    // findRequiredView throws with this description if the background id is missing from the
    // layout.
    target.background = view = Utils.findRequiredView(source, R.id.event_splash_background, "field 'background' and method 'click'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventSplashImageView = null;
    target.background = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;

    this.target = null;
  }
}
