/*
 * Routes editor actions from the password TextView to LoginFragment.onPasswordEditorAction, so the
 * fragment decides how keyboard actions are handled.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
  private final LoginFragment fragment;

  private FragmentEditorActionListener(LoginFragment fragment) {

    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(LoginFragment fragment) {
    return new FragmentEditorActionListener(fragment);
  }

  @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
    // The boolean goes straight back to Android, where true marks the action as consumed.
    return fragment.onPasswordEditorAction(p0, p1, p2);
  }
}
