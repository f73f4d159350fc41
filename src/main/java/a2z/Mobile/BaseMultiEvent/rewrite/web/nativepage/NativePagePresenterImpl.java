package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.OfflineFileManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenu;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

class NativePagePresenterImpl implements NativePageContract.NativePagePresenter {

    private final BriteDatabase database;
    private final PreferenceStore settings;
    private final OfflineFileManager htmlCache;
    private NativePageContract.NativePageView view;

    private Subscription subscriptions = Subscriptions
            .empty();

    /**
     * Loads menu content from the local database, inserts the resulting HTML into a
     * template, and shows it from a {@code file://} URI.
     *
     * @param htmlCache Filesystem access to read the template and read/write the output files
     * @param database  Subscribable connection to the database
     * @param settings  Preference store holding the last sync time
     * @param slug      The event name (unused)
     */
    NativePagePresenterImpl(OfflineFileManager htmlCache, BriteDatabase database, PreferenceStore settings,
                            String slug) {
        this.database = database;
        this.settings = settings;
        this.htmlCache = htmlCache;
    }

    @Override
    public void loadPage(String eventName, int menuId, boolean refresh) {
        // Each menu gets its own cached file. For example, menu 42 is stored as "42.html" in the
        // event's directory.
        String outputFileName = String.format("%s.html", String.valueOf(menuId));
        try {
            File existingFile = htmlCache.getEventFile(eventName, outputFileName);
            // The cached file is reused only while it is at least as new as the event's last sync
            // time. A later sync forces a rebuild.
            if (existingFile.exists() &&
                    settings.getLong(eventName, "lastSync") <=
                            existingFile.lastModified()) {
                view.showUrl(existingFile.toURI().toString());
            } else {
                // Takes the first PublicMenu row with this MenuID and passes it through buildHtml
                // via PageRenderer, off the main thread. The rendered page is written to disk
                // before it is shown, so the next load can pass the cache check above.
                subscriptions = database
                        .createQuery("PublicMenu", "SELECT * FROM PublicMenu WHERE MenuID = ? LIMIT 1",
                                String.valueOf(menuId))
                        .mapToOne(PublicMenu.MAPPER)
                        .take(1)
                        .subscribeOn(Schedulers.io())
                        .flatMap(PageRenderer.create(this))
                        .map(html -> htmlCache.writeTextFile(eventName, outputFileName, (String) html))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(url -> {
                            if (view != null) {
                                view.showUrl(url.toString());
                            }
                        }, e -> ((Throwable) e).printStackTrace());
            }
        } catch (IOException e) {
            e.printStackTrace();
            view.showError();
        }
    }

    /**
     * Replaces every occurrence of the placeholder comment in the bundled template with the menu's
     * HTML. A template without the marker is returned unchanged.
     */
    Observable buildHtml(PublicMenu menu) {
        String templateHtml = htmlCache.readAssetText("template.html");
        templateHtml = templateHtml.replace("<!--actual_content_goes_here-->", menu.getHtml());
        return Observable.just(templateHtml);
    }

    @Override
    public void attachView(NativePageContract.NativePageView view, Bundle args) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared first, so no later result reaches a destroyed screen.
        this.view = null;
        subscriptions.unsubscribe();
    }

    public void onStart() {

    }
}
