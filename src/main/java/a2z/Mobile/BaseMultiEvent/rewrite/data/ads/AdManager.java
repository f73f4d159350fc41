/*
 * Keeps the single shared set of ads, with their rotate and refresh times and an enabled flag, and
 * fills it from an RxJava request. loadAds reads the "EnableAds" theme setting. When it is on, it
 * fetches the event's feed and falls back to the default feed on error. It then runs the parsed
 * node through a chain of small Func1 wrappers, each calling back into one store method here and
 * handing the same node on. Failures anywhere in the chain reach handleLoadError, which clears the
 * list. When the setting is off, the list is cleared and the flag is set to false.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AdManager {
    private List<A2zXMLRootAdNode.Ad> ads;
    /**
     * Integer.MIN_VALUE marks that no feed value has been stored yet; storeRefreshTime overwrites
     * it with the feed's value.
     */
    private int refreshTime = Integer.MIN_VALUE;
    private int rotateTime = Integer.MIN_VALUE;
    /**
     * loadAds sets this from the "EnableAds" setting on every call, and setEnabled can override it
     * afterwards.
     */
    private boolean enabled = true;

    /**
     * Created eagerly, and the constructor is private, so getInstance always returns this one
     * object.
     */
    private static AdManager instance = new AdManager();

    /**
     * Returns the live list itself. It is null until a feed has been stored, and it is cleared in
     * place when ads are disabled or a load fails.
     */
    public List<A2zXMLRootAdNode.Ad> getAds() {
        return ads;
    }

    public static AdManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private AdManager() {
    }

    public int getRotateTime() {
        // The feed's rotate value is multiplied by 1000, so a stored 8 comes back as 8000.
        return rotateTime * 1000;
    }

    public void loadAds(final PhotoBoothService service) {
        // Boolean.parseBoolean accepts only "true", ignoring case, so a missing or other value
        // takes the disabling branch.
        if (ThemeManager.getInstance().getBoolean("EnableAds")) {
            enabled = true;
            // The shared default feed stands in when the event's own feed fails.
            service
                    .getAdsXML(String.format("https://www.eventapp.example/EventApp/%s/ads.xml", ThemeManager.getInstance().getSetting("EventId")))
                    .onErrorResumeNext(FetchDefaultAdsFunc.create(service))
                    .map(SaveAdsFunc.create(this))
                    .map(SaveRefreshTimeFunc.create(this))
                    .map(SaveRotateTimeFunc.create(this))
                    .map(PassNodeFunc.create(this))
                    .subscribe(IgnoreNodeAction.getInstance(), HandleLoadErrorAction.create(this, service));
        } else {
            // The list is still null if no feed was ever stored, so it is cleared only when it
            // exists.
            if (ads != null) {
                ads.clear();
            }
            enabled = false;
        }
    }

    A2zXMLRootAdNode storeAds(A2zXMLRootAdNode root) {
        // Copies into a new ArrayList, so a later clear() empties this copy and not the parsed
        // model's list.
        ads = new ArrayList<>(root.getEventData().getAdList());
        return root;
    }

    A2zXMLRootAdNode storeRefreshTime(A2zXMLRootAdNode root) {
        // Any exception thrown while converting this value inside the map step ends the stream and
        // is delivered to HandleLoadErrorAction.
        refreshTime = Integer.valueOf(root.getEventData().getAdRefreshTime());
        return root;
    }

    A2zXMLRootAdNode storeRotateTime(A2zXMLRootAdNode root) {
        rotateTime = Integer.valueOf(root.getEventData().getAdRotateTime());
        return root;
    }

    // Requests the shared default ads feed, whatever made the event's feed fail.
    static Observable fetchDefaultAds(PhotoBoothService service, Throwable error) {
        // Only the folder part of the feed path changes: the literal "default" replaces the event
        // id.
        return service.getAdsXML(String.format("https://www.eventapp.example/EventApp/%s/ads.xml", "default"));
    }

    /**
     * Identity step: returns the node unchanged as the last map in the chain.
     */
    A2zXMLRootAdNode passNode(A2zXMLRootAdNode root) {
        return root;
    }

    // Nothing to do once the ads are stored.
    static void ignoreNode(A2zXMLRootAdNode root) {
    }

    /**
     * Clears the list in place but leaves enabled untouched, so isEnabled can stay true while
     * getAds returns an empty list.
     */
    void handleLoadError(PhotoBoothService service, Throwable error) {
        error.printStackTrace();
        if (ads != null) {
            ads.clear();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
