package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import android.view.View;

import com.b.a.d_2;

/**
 * Holds no state, so one shared instance serves every list. Clicks are forwarded to
 * SessionListFragment.
 */
final class SessionItemClickListener implements d_2.a_2 {

  private static final SessionItemClickListener INSTANCE = new SessionItemClickListener();

  private SessionItemClickListener() { }

  public static d_2.a_2 getInstance() { return INSTANCE; }

  @Override
  public void a(View v, int pos, long id) { SessionListFragment.access$3000(v, pos, id); }
}
