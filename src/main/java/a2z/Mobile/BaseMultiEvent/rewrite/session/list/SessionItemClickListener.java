package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

/**
 * Holds no state, so one shared instance serves every list. Taps on a date header of
 * SessionListFragment do nothing.
 */
final class SessionItemClickListener implements StickyRecyclerHeadersTouchListener.OnHeaderClickListener {

  private static final SessionItemClickListener INSTANCE = new SessionItemClickListener();

  private SessionItemClickListener() { }

  public static StickyRecyclerHeadersTouchListener.OnHeaderClickListener getInstance() { return INSTANCE; }

  @Override
  public void onHeaderClick(View v, int pos, long id) { }
}
