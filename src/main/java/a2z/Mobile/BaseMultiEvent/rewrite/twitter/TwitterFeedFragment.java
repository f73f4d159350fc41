/*
 * A fragment that lists tweets for the event hash tag inside a swipe-refresh layout. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView. Once the view exists,
 * setupTimeline reads the EventTwitterHashTag setting, writes it into the hosting drawer
 * activity's toolbar subtitle and attaches a search timeline adapter. Failures of tweet actions go
 * to loginCallback, which offers login on auth errors and shows the error message otherwise.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

public class TwitterFeedFragment extends Fragment {

    @BindView(R.id.twitter_list)
    ListView twitterList;
    @BindView(R.id.twitter_swipe_refresh)
    SwipeRefreshLayout twitterSwipeRefresh;

    private Unbinder unbinder;

    /**
     * Stores the event name in the arguments so that it survives recreation of the fragment.
     */
    public static TwitterFeedFragment newInstance(String eventName) {

        final TwitterFeedFragment fragment = new TwitterFeedFragment();

        Bundle args = new Bundle();
        args.putString("chirpeevent", eventName);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list_twitter, container, false);
        // The unbinder is kept so that onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timeline needs twitterList, which is bound only after onCreateView has run.
        setupTimeline();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, twitterList and twitterSwipeRefresh are null until the next onCreateView.
        unbinder.unbind();
    }

    private void setupTimeline() {

        final String HashTag = ThemeManager.getInstance().getSetting("EventTwitterHashTag");
        setSubtitle2(HashTag);

        // Requests up to 200 tweets per page for the hash tag query.
        final SearchTimeline userTimeline =
                new SearchTimeline.Builder()
                        .query(HashTag)
                        .maxItemsPerRequest(200)
                        .build();

        final TweetTimelineListAdapter twitterAdapter =
                new TweetTimelineListAdapter.Builder(getActivity())
                        .setTimeline(userTimeline)
                        .setViewStyle(R.style.tw__TweetLightWithActionsStyle)
                        .setOnActionCallback(loginCallback)
                        .build();

        twitterList.setAdapter(twitterAdapter);

    }

    /**
     * As a field initialiser it exists before setupTimeline passes it to the adapter, and success
     * needs no handling.
     */
    private final Callback<Tweet> loginCallback = new Callback<Tweet>() {
        @Override
        public void success(Result<Tweet> result) {
        }

        @Override
        public void failure(TwitterException exception) {
            // An auth failure offers login in an indefinite snackbar anchored on the refresh
            // layout, while any other failure shows its message in a short toast.
            if (exception instanceof TwitterAuthException) {
                final Snackbar snackbar = Snackbar.make(TwitterFeedFragment.this.twitterSwipeRefresh,
                        MessageFormatter.getInstance(getContext()).getMessage(6494),
                        Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(ContextCompat.getColor(TwitterFeedFragment.this.getContext(), R.color.light_blue_500))
                        .setAction(MessageFormatter.getInstance(getContext()).getMessage(6493), v -> openLogin(v));
                snackbar.show();
            } else {
                Toast.makeText(TwitterFeedFragment.this.getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        void openLogin(View view) {
            final Intent intent = new Intent(getActivity(), TwitterLoginActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    };

    /**
     * Does nothing unless the fragment is attached to an AbsDrawerActivity that has a toolbar, so
     * it can be hosted elsewhere without failing.
     */
    void setSubtitle2(String subTitle) {
        if (getActivity() != null && getActivity() instanceof AbsDrawerActivity) {
            if ((((AbsDrawerActivity) getActivity()).getToolbar() != null)) {
                ((AbsDrawerActivity) getActivity()).getToolbar().setSubtitle(subTitle);
            }
        }
    }

}
