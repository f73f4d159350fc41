/*
 * Drives the booth floor-plan screen. attachView reads a booth and a map from the argument bundle,
 * either as parcelables or by id through blocking database reads, builds the floor-plan address
 * from two stored settings and the map id, and asks the view to show the map. filterBooths
 * searches the booth list by name or label and returns matches through BoothListAction.
 * loadFavoriteBooths queries favorites and, through BoothsLoadedAction, runMapScript builds a
 * JavaScript URL that the view loads to focus a booth or session point and outline favorites.
 * attachView sets mapId, which focusBooth reads, and detachView cancels pending queries and drops
 * the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.squareup.sqlbrite.BriteDatabase;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

public class BoothMapPresenter implements MapContract.MapPresenter {

    private final BriteDatabase database;
    /**
     * Only read for the two settings that go into the floor-plan address.
     */
    private final ThemeManager boothRepository;
    /**
     * Holds the running booth search; filterBooths clears it before each new search and detachView
     * clears it on detach.
     */
    private CompositeSubscription subscriptions;
    private Subscription favoritesSubscription;
    private MapContract.MapView view;
    /**
     * Built once by loadBooths; publish().refCount() lets subscribers present at the same time
     * share one run of the query.
     */
    private Observable<List<Booth>> boothsObservable;
    /**
     * Id of the map last shown by attachView, 0 until a map is found; focusBooth compares booth
     * map ids against it.
     */
    private int mapId;

    BoothMapPresenter(BriteDatabase database, ThemeManager boothRepository) {
        this.database = database;
        this.boothRepository = boothRepository;
        subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
        // Only builds the observable; the query runs when filterBooths subscribes to it.
        loadBooths();
    }

    private void loadBooths() {
        // Lists every booth by exhibitor name ignoring case; take(1) ends the stream after the
        // first result, so later table changes don't emit again.
        boothsObservable = database.createQuery("Booth", "SELECT * FROM Booth ORDER BY ExhibitorName COLLATE NOCASE", new String[0])
                .mapToList(Booth.MAPPER)
                .take(1)
                .publish()
                .refCount();
    }
    /**
     * args must not be null. A parcelled "booth" wins over "boothid", and a parcelled "map" wins
     * over "mapid"; the id forms cost a blocking database read. Without either map key nothing is
     * shown and mapId keeps its old value. Example: mapid 3 and boothid 12 load both rows and end
     * in showBoothMap.
     */
    @Override
    public void attachView(MapContract.MapView view, Bundle args){
        this.view = view;
        Booth booth = null;
        if (args.containsKey("booth"))
            booth = args.getParcelable("booth");
        else if(args.containsKey("boothid"))
            booth = findBoothById(args.getInt("boothid"));

        Map map = null;

        if(args.containsKey("map"))
            map = args.getParcelable("map");
        else if(args.containsKey("mapid"))
            map=findMapById(args.getInt("mapid"));

        if (map != null) {
            // Locale.US keeps the %d digits ASCII whatever the device locale; map id 3 yields
            // "_Map3Event" between the two settings filled into the %s slots.
            String mapAddress = String.format(Locale.US,
                    "http://maps.example/MapService/Floorplan/Images/%s_Map%dEvent%s.xml",
                    boothRepository.getSetting("DBGUID"),
                    map.getId(),
                    boothRepository.getSetting("ExternalEventId")
            );

            if (booth != null) {
                view.showBoothMap(map, mapAddress, booth);
            } else {
                view.showMap(map, mapAddress);
            }
        // focusBooth compares a booth's map id against this value to decide between focusing in place
        // and opening the booth.
        mapId = map.getId();
        }
    }
    /**
     * The view is dropped before queries are cancelled; runMapScript and focusBooth's script path
     * check view for null before loading anything.
     */
    @Override
    public void detachView() {
        this.view = null;
        // Cancels any search or favorites query still running, so no results reach a detached view.
        subscriptions.clear();
        // Null until loadFavoriteBooths has run once.
        if (favoritesSubscription != null) {
            favoritesSubscription.unsubscribe();
        }
    }

    @Override
    public void onStop() {
        //no-op
    }

    /**
     * The query result (null when there is no such row) is returned straight to the caller instead
     * of being delivered through a subscription.
     */
    private Booth findBoothById(int id) {
        // take(1) stops the otherwise live query so toBlocking().first() can return; the calling
        // thread waits while the read runs on the io scheduler.
        return database.createQuery("Booth", "SELECT * FROM Booth WHERE BoothID = ? LIMIT 1", new String[]{String.valueOf(id)})
                .mapToOneOrDefault(Booth.MAPPER, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    /**
     * Same blocking single read as findBoothById, against the map table by mapid; yields null when
     * no row matches.
     */
    private Map findMapById(int id) {
        return database.createQuery("map", "SELECT * FROM map where mapid = ?", new String[]{String.valueOf(id)})
                .mapToOneOrDefault(Map.MAPPER, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    /**
     * Loads the favorite booths from the DB and runs an SVG script to highlight them on the map once the
     * booth list has been loaded.
     * @param args the bundle containing parameters about what to draw on the map besides favorites
     */
    @Override
    public void loadFavoriteBooths(final Bundle args) {
        // Results move to the main thread because runMapScript may load a script into the view;
        // errors go to CrashLogAction.
        favoritesSubscription = favoriteBoothsQuery()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BoothsLoadedAction.create(this, args), CrashLogAction.getInstance());
    }

    /**
     * Turns the bundle and favorites list into one "javascript: " URL. boothRef comes from
     * "boothid" but a parcelled "booth" overwrites it, so boothid 12 plus a booth with id 15 gives
     * "15". The map is the parcelled "map" or else a blocking lookup of "mapid". Missing session
     * keys become "", which buildScript treats as absent.
     */
    void runMapScript(Bundle args, List list) {
        StringBuilder builder = new StringBuilder("javascript: ");
        String boothRef = "";
        String containsBoothID = "boothid";
        if (args.containsKey(containsBoothID)) {
            boothRef = String.valueOf(args.getInt(containsBoothID));
        }

		String containsBooth = "booth";
        if (args.containsKey(containsBooth)) {
            boothRef = String.valueOf(((Booth)args.getParcelable(containsBooth)).getBoothId());
        }

        String containsMap = "map";
        Map map = args.containsKey(containsMap)
                ? (Map) args.getParcelable(containsMap)
                : findMapById(args.getInt("mapid"));

        builder.append(buildScript(
                boothRef,
                args.containsKey("session_x") ? args
                        .getString("session_x") : "",
               args.containsKey("session_y") ? args
                       .getString("session_y") : "",
                list,
                map
        ));

        // The script is dropped if the view detached while the favorites query ran.
        if (view != null) {
            view.loadUrl(builder.toString());
        }
    }

    /**
     * Non-empty searches replace the previous one, flatten the booth list into single booths,
     * filter them, and gather the matches back into one list delivered on the main thread.
     */
    @Override
    public void filterBooths(String query) {
        // Trimming first means "  a12 " searches for "a12", and an all-space query counts as
        // empty.
        query = query.trim();
        // An empty query shows an empty list straight away without touching the database.
        if (TextUtils.isEmpty(query)) {
            this.view.showBooths(new ArrayList<>());
        } else {
            // Cancels the previous search so that only the latest query's results reach the view.
            subscriptions.clear();
            // Lowercase for case insensitive comparing
            subscriptions.add(boothsObservable
                    .flatMap(ToBoothObservable.getInstance())
                    .filter(BoothQueryFilter.create(query)) // comparing lowercase strings here
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BoothListAction.create(this),
                            StackTraceLogger.getInstance()
                    ));
        }
    }
    /**
     * Called by BoothListAction on the main thread; because of toList in filterBooths, it receives
     * an empty list rather than nothing when no booth matches.
     */
    void showBooths(List booths) {
        view.showBooths(booths);
    }

    /**
     * A booth on the shown map is focused in place by script, and a booth on another map goes to
     * the view's snackbar instead. Example: with mapId 3, a booth map id of "3" focuses the booth
     * and "5" shows the snackbar.
     */
    @Override
    public void focusBooth(Booth booth) {
        // parseInt throws NumberFormatException if the map id is not numeric.
        if (Integer.parseInt(booth.getMapId()) == mapId) {
            StringBuilder builder = new StringBuilder("javascript: ");
            builder.append(buildFocusScript(Integer.toString(booth.getBoothId())));
            if (view != null) {
                view.loadUrl(builder.toString());
            }
        } else {
            view.showBoothSnackbar(6511, booth);
        }
    }
    /**
     * A booth id takes precedence over session coordinates, which are used only when both x and y
     * are non-empty. Example: x "100" and y "200" put the marker, scaled 2.5 times, at 85, 155 and
     * scroll to 85 - width/4, 155 - height/3.
     */
    private String buildScript(String boothId, String sessionX, String sessionY, List<Booth> booths, Map map) {
        java.lang.StringBuffer buffer = new java.lang.StringBuffer();
        if (!TextUtils.isEmpty(boothId)) {
            buffer.append(buildFocusScript(boothId));
        } else if (!TextUtils.isEmpty(sessionX) && !TextUtils.isEmpty(sessionY)) {
            buffer.append("var x = ");
            buffer.append(sessionX);
            buffer.append("; ");
            buffer.append("var y = ");
            buffer.append(sessionY);
            buffer.append("; ");
            buffer.append("var objMapIt = document.getElementById('mapItImage'); ");
            buffer.append("objMapIt.style.display='block'; ");
            buffer.append("y = y - 45; ");
            buffer.append("x = x - 15; ");
            buffer.append("objMapIt.setAttribute('transform', 'matrix(2.5,0,0,2.5,' + x + ', ' + y +')'); ");
            buffer.append("objMapIt.setAttribute('visibility', 'visible'); ");

            // get the window width and height
            buffer.append("var width = window.innerWidth || document.documentElement.clientWidth || document.body.clientWidth;");
            buffer.append("var height = window.innerHeight || document.documentElement.clientHeight || document.body.clientHeight; ");

            // now do the scroll
            buffer.append("window.scrollTo(x - width/4, y - height/3);");
        }

        // With no favorites loaded, only the focus or session part is returned.
        if (booths.size() == 0)
            return buffer.toString();

        List<String> boothIds = new ArrayList<>();

        // Only favourite booths lying on this map are outlined. The "booth_" prefix
        // matches the SVG element ids that buildFocusScript looks up.
        for (Booth booth : booths) {
            if (booth.isFavorite()) {
                if (map.getId() == Integer.parseInt(booth.getMapId())) {
                    boothIds.add("booth_" + booth.getBoothId());
                }
            }
        }

        // If every favorite lies on another map, only the focus or session part is returned.
        if (boothIds.size() == 0)
            return buffer.toString();

        // Builds a JavaScript array literal, so ids booth_4 and booth_9 give "[ 'booth_4',
        // 'booth_9' ]". Writing the last element outside the loop avoids a trailing comma and
        // relies on the list being non-empty, which is checked above.
        buffer.append("var boothIds = [ ");
        for (int i=0;i<boothIds.size()-1;i++) {
            buffer.append("'" + boothIds.get(i) + "', ");
        }
        buffer.append("'" + boothIds.get(boothIds.size() - 1) + "' ]; ");

        // set loop now
        buffer.append("for (var i=0;i<" + boothIds.size() + ";i++) { ");
        // Each listed SVG element gets its outline colour and width set through both its style and
        // its attributes.
        buffer.append("var svgBooth = document.getElementById('' + boothIds[i] + ''); ");
        buffer.append("svgBooth.style.stroke='#FF6633'; ");
        buffer.append("svgBooth.style.strokeWidth=2; ");
        buffer.append("svgBooth.setAttribute('stroke', '#FF6633'); ");
        buffer.append("svgBooth.setAttribute('stroke-width', '2px'); ");
        buffer.append("} ");

        return buffer.toString();
    }

    /**
     * Places the mapItImage marker, scaled 1.5 times, at the booth element's x and at its y less
     * 15, makes it visible, and scrolls so that point sits a quarter width from the left and a
     * third height from the top. Booth "12" looks up element "booth_12".
     */
    private String buildFocusScript(String boothId) {
        String boothIdString = "booth_" + boothId;
        StringBuilder builder = new StringBuilder();
        builder.append("var svgBooth = document.getElementById('" + boothIdString + "'); ");
        builder.append("var x = parseInt(svgBooth.getAttribute('x')); ");
        builder.append("var y = parseInt(svgBooth.getAttribute('y')); ");
        builder.append("var objMapIt = document.getElementById('mapItImage'); ");
        builder.append("objMapIt.style.display='block'; ");
        builder.append("y = y - 15; ");
        builder.append("objMapIt.setAttribute('transform', 'matrix(1.5,0,0,1.5,' + x + ', ' + y +')'); ");
        builder.append("objMapIt.setAttribute('visibility', 'visible'); ");

        // get the window width and height
        builder.append("var width = window.innerWidth || document.documentElement.clientWidth || document.body.clientWidth;");
        builder.append("var height = window.innerHeight || document.documentElement.clientHeight || document.body.clientHeight; ");

        // now do the scroll
        builder.append("window.scrollTo(x - width/4, y - height/3);");
        return builder.toString();
    }

    private Observable<List<Booth>> favoriteBoothsQuery() {
        // Only rows flagged IsFavoriteonDevice=1, in the same name order as the full list; take(1)
        // gives one snapshot, read on the io scheduler.
        return database.createQuery("Booth", "SELECT * FROM Booth WHERE IsFavoriteonDevice=1\nORDER BY ExhibitorName COLLATE NOCASE", new String[0])
                .mapToList(Booth.MAPPER)
                .take(1)
                .subscribeOn(Schedulers.io());
    }
}
