/*
 * Turns navigation descriptors and content links into Android intents that open the matching
 * screen. buildIntent attaches the Navigation as an extra and passes its type and value to
 * routeToScreen, which picks an activity by the exact type string. A "Content" type is handed to
 * buildContentIntent, which reads LinkMatcher groups to choose a detail or list screen and copy
 * the id into an extra. An "Event" type goes to switchToEvent, which rewires per-event
 * preferences, analytics and message display before returning a splash intent. Unsupported types
 * return an intent with "error" set to true and no target class.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.list.BeaconListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.bloodhound.UniSearchActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.list.MapListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.BaseMultiEvent.rewrite.multi_event.EventListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.list.NoteListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.photobooth.PhotoboothActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.PlannerListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list.PressReleaseListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.detail.ProductDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.qrscanner.QRScanner;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.search.SessionSearchActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.track.TrackListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail.ShowSpecialDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list.ShowSpecialListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.twitter.TwitterFeedActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.video.VideoListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.walkingmap.WalkingMapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativeContentPageActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.p2p.P2PWebViewActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

public class DeepLinkIntents {

    /**
     * Fully qualified names of the detail screens that a content link opens with "finish" set to
     * false. buildContentIntent compares them against Class.getName(), so each string must match
     * an activity's name exactly.
     */
    private static final Set<String> keepOpenActivities;
    static{
        Set<String> set = new HashSet<>(  );
        set.add( "a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity" );
        set.add( "a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity" );
        set.add( "a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity" );
        set.add( "a2z.Mobile.BaseMultiEvent.rewrite.product.detail.ProductDetailActivity" );
        // Wrapped after filling so no code can change the set once static initialisation is done.
        keepOpenActivities = Collections.unmodifiableSet( set );
    }

    /**
     * navigation must be non-null, and its type must be non-null, because a switch on a null
     * String throws NullPointerException in routeToScreen.
     */
    public static Intent buildIntent( Activity activity, Navigation navigation ) {
        Intent intent = new Intent(  );
        // Added before routing, so the extra survives every branch except "Event", where
        // switchToEvent returns a fresh intent. The "Content" branch adds it again inside
        // buildContentIntent.
        intent.putExtra( "navigation", navigation );
        return routeToScreen( activity, navigation.getType(), intent, navigation.getValue(), navigation );
    }

    /**
     * Matches type exactly and case-sensitively. Most cases only set the target class on the given
     * intent; "Content" and "Event" may return a different intent object, so callers must use the
     * return value.
     */
    public static Intent routeToScreen( Context context, String type, Intent intent, String value, Navigation navigation ) {
        switch( type ) {
            case "Planner":
                intent.setClass( context, PlannerListActivity.class );
                break;
            case "UniversalSearch":
                intent.setClass( context, UniSearchActivity.class );
                break;
            case "Maps":
                intent.setClass( context, MapListActivity.class );
                break;
            // "Networking" and "Leaderboard" open the same web activity and are told apart only by
            // the peer_page_type extra.
            case "Networking":
                intent.setClass( context, P2PWebViewActivity.class );
                intent.putExtra( "peer_page_type", "peer_connect" );
                break;
            case "Twitter":
                intent.setClass( context, TwitterFeedActivity.class );
                break;
            case "Leaderboard":
                intent.setClass( context, P2PWebViewActivity.class );
                intent.putExtra( "peer_page_type", "leaderboard" );
                break;
            case "PhotoBooth":
                intent.setClass( context, PhotoboothActivity.class );
                break;
            case "MyNotes":
                intent.setClass( context, NoteListActivity.class );
                break;
            case "Products":
                intent.setClass( context, ProductListActivity.class );
                break;
            case "Exhibitors":
                intent.setClass( context, ExhibitorListActivity.class );
                break;
            case "Speakers":
                intent.setClass( context, SpeakerListActivity.class );
                break;
            case "Schedule":
                intent.setClass( context, SessionListActivity.class );
                break;
            case "Tracks":
                intent.setClass( context, TrackListActivity.class );
                break;
            case "Press Release":
                intent.setClass( context, PressReleaseListActivity.class );
                break;
            case "Show Specials":
                intent.setClass( context, ShowSpecialListActivity.class );
                break;
            case "QRReader":
                intent.setClass( context, QRScanner.class );
                break;
            case "Beacons":
                intent.setClass( context, BeaconListActivity.class );
                break;
            case "Buzz":
                intent.setClass( context, BuzzListActivity.class );
                break;
            case "VideoGallery":
                intent.setClass( context, VideoListActivity.class );
                break;
            // value is treated as a link with interceptMediaData false, so a link that LinkMatcher
            // does not recognise yields null. The original intent then opens ContentPageActivity,
            // carrying the navigation extra but no "url" extra.
            case "Content":
                Intent sanitizedIntent = buildContentIntent( value, context, false, navigation );
                if( sanitizedIntent != null ) {
                    intent = sanitizedIntent;
                }
                else {
                    intent.setClass( context, ContentPageActivity.class );
                }
                break;
            case "Event Info":
            case "EventInfo":
                intent.setClass( context, EventInfoActivity.class );
                break;
            case "Login":
                intent.setClass( context, LoginActivity.class );
                break;
            case "WalkingMap":
                intent.setClass( context, WalkingMapActivity.class );
                break;
            // CLEAR_TOP with SINGLE_TOP reuses an EventListActivity already in the task and
            // finishes the activities above it instead of stacking a new copy.
            case "meet-home":
                intent.setClass( context, EventListActivity.class );
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
                break;
            case "Event":
                // Replaces the intent entirely, so earlier extras, including "navigation", are
                // dropped. The event switch side effects happen now, while the intent is built,
                // even if it is never started.
                intent = switchToEvent( context, value );
                break;
            case "About":
            case "Documents":
                // Same outcome as the default case: no class is set, so callers must check the
                // "error" extra before starting the intent.
                intent.putExtra( "error", true );
                break;
            case "NativeContentPage":
                intent.setClass( context, NativeContentPageActivity.class );
                break;
            default:
                intent.putExtra( "error", true );
        }
        return intent;
    }

    /**
     * Groups 2, 3 and 4 of the match are the content type, the id parameter name and the id value.
     * For example, groups "speaker", "speakerId" and "42" give SpeakerProfileActivity with
     * speakerId=Integer 42, finish=false and fromURL=true. With no match, this returns null unless
     * interceptMediaData is true, in which case media and web handling applies.
     */
    public static Intent buildContentIntent( String link, Context context, boolean interceptMediaData, Navigation navigation ) {
        Matcher locatorMatcher = LinkMatcher.match( link );

        if( locatorMatcher == null ) {
            if( !interceptMediaData ) {
                return null;
            }
            return buildMediaOrWebIntent( link, context );
        }
        String contentType = locatorMatcher.group( 2 );
        String idType = locatorMatcher.group( 3 );
        String id = locatorMatcher.group( 4 );
        // Stays "" when contentType matches no case. The intent then has no class but still gets
        // the id and fromURL extras, and no "finish" extra.
        String className = "";
        Intent intent = new Intent( Intent.ACTION_VIEW );
        switch( contentType ) {
            case "session":
                // A session link keyed by "keyword" opens the search screen; any other id name
                // opens the session detail.
                if( idType.equals( "keyword" ) ) {
                    className = SessionSearchActivity.class.getName();
                    intent.setClass( context, SessionSearchActivity.class );
                }
                else {
                    className = SessionDetailActivity.class.getName();
                    intent.setClass( context, SessionDetailActivity.class );
                }
                break;
            case "speaker":
                className = SpeakerProfileActivity.class.getName();
                intent.setClass( context, SpeakerProfileActivity.class );
                break;
            case "ebooth":
                className = ExhibitorProfileActivity.class.getName();
                intent.setClass( context, ExhibitorProfileActivity.class );
                break;
            case "product":
                className = ProductDetailActivity.class.getName();
                intent.setClass( context, ProductDetailActivity.class );
                break;
            case "track":
            // "track" and "sessions" both open the session list; the list receives whatever id
            // parameter name the link carried.
            case "sessions":
                className = SessionListActivity.class.getName();
                intent.setClass( context, SessionListActivity.class );
                break;
            case "exhibitorlist":
                className = ExhibitorListActivity.class.getName();
                intent.setClass( context, ExhibitorListActivity.class );
                break;
            case "productlist":
                className = ProductListActivity.class.getName();
                intent.setClass( context, ProductListActivity.class );
                break;
            case "pressrelease":
                className = PressReleaseDetailActivity.class.getName();
                intent.setClass( context, PressReleaseDetailActivity.class );
                break;
            case "showspecial":
                className = ShowSpecialDetailActivity.class.getName();
                intent.setClass( context, ShowSpecialDetailActivity.class );
                break;
        }
        // go by last word in param (id)
        if( idType.toLowerCase().endsWith( "id" ) ) {
            try {
                Integer idInt = Integer.valueOf( id );
                intent.putExtra( idType, idInt );
            }
            catch( NumberFormatException e ) {
                intent.putExtra( idType, id );
            }
        }
        else {
            intent.putExtra( idType, id );
        }
        // Only the four detail screens in keepOpenActivities get "finish" false; every other
        // target receives no "finish" extra.
        if( keepOpenActivities.contains( className ) ) {
            intent.putExtra( "finish", false );
        }
        intent.putExtra( "fromURL", true );

        // A null navigation is allowed here, unlike in buildIntent; the extra is simply omitted.
        if( navigation != null ) {
            intent.putExtra( "navigation", navigation );
        }

        return intent;
    }

    /**
     * The suffix check is case-insensitive but runs on the whole link, so "a.PDF" matches while
     * "a.pdf?x=1" does not. Video and PDF intents have no class and are left for the system to
     * resolve to another app. Anything else opens ContentPageActivity with the link in "url".
     */
    private static Intent buildMediaOrWebIntent( String link, Context context ) {
        Uri uri = Uri.parse( link );
        Intent intent = new Intent( Intent.ACTION_VIEW );
        if( link.toLowerCase().endsWith( "mp4" ) ) {
            intent.setDataAndType( uri, "video/*" );
        }
        else if( link.toLowerCase().endsWith( "pdf" ) ) {
            intent.setDataAndType( uri, "application/pdf" );
        }
        else {
            intent.setClass( context, ContentPageActivity.class );
            intent.putExtra( "url", link );
        }
        return intent;
    }

    /**
     * The order matters: the old event id must be read and its listener removed before
     * current_event_id is overwritten. value becomes the key of the new event's preference set.
     */
    public static Intent switchToEvent( Context context, String value ) {
        String oldEventId = PreferenceStore.getInstance( context ).getString( "chirpe", "current_event_id" );
        // An empty stored id, as when no event has been chosen yet, skips unregistering.
        if( !TextUtils.isEmpty( oldEventId ) ) {
            SharedPreferences oldEventPrefs = PreferenceStore.getInstance( context ).getPreferences( oldEventId );
            oldEventPrefs.unregisterOnSharedPreferenceChangeListener( MessageFormatter.getInstance( context ) );
        }
        PreferenceStore.getInstance( context ).putString( "chirpe", "current_event_id", value ).apply();
        // The theme colour held by ThemeManager at this moment is saved under the new event's
        // preferences.
        PreferenceStore.getInstance( context ).putInt( value, "theme_color", ThemeManager.getInstance().getColor( "ThemeColor" ) ).apply();
        SharedPreferences prefs = PreferenceStore.getInstance( context ).getPreferences( value );
        // Registering the MessageFormatter on the new event's preferences pairs with the
        // unregistration above, so it listens to the preferences of one event at a time.
        prefs.registerOnSharedPreferenceChangeListener( MessageFormatter.getInstance( context ) );
        // Read now and applied only after the tracker and repository steps below.
        String desiredMessageDisplay = PreferenceStore.getInstance( context ).getString( value, "message_display" );


        // Set up the analytics tracker for the selected event and report the app start.
        if( !TextUtils.isEmpty( ThemeManager.getInstance().getSetting( "GoogleAnalyticsID" ) ) ) {
            // A new tracker is built from the GoogleAnalyticsID setting and installed app-wide; an
            // "appstart" hit is then sent at once.
            Tracker gTracker = GoogleAnalytics.getInstance( context ).newTracker( ThemeManager.getInstance().getSetting( "GoogleAnalyticsID" ) );
            A2zApplication.getInstance().setTracker( gTracker );
            HitBuilders.EventBuilder builtEvent = new HitBuilders.EventBuilder().setCategory( "UX" ).setAction( "appstart" );
            gTracker.send( builtEvent.build() );
        }
        else {
            // An empty setting clears the app-wide tracker, so the previous event's tracker is not
            // left in place.
            A2zApplication.getInstance().setTracker( null );
        }
        FavoriteBoothRepository.getInstance().clearPages();

        MessageFormatter.getInstance( context ).setDisplayMode( desiredMessageDisplay );

        // The session check is scheduled from the moment of the switch.
        AnalyticsTracker.getInstance( context ).scheduleSessionCheck( System.currentTimeMillis() );

        // By the time this returns, every preference, listener and analytics change above has
        // already been made; the splash screen only receives the event id.
        return new Intent( context, SplashActivity2.class ).putExtra( "chirpe_event_id", value );
    }
}
