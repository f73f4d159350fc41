/*
 * Holds the five lists, rejects null for each, and supplies the getters, toString, equals and
 * hashCode. equals and hashCode use the same five fields in the same order, so objects that are
 * equal also have equal hashes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import java.util.List;

final class EventAppDataValue extends EventAppData
{

    private final List<AppSettings> appSettings;
    private final List<Navigation> navigation;
    private final List<Interface> interfaceList;
    private final List<Message> message;
    private final List<Beacon> beacons;

    /**
     * The lists are checked in parameter order, so the first null one names the exception. If
     * navigation and beacons are both null, the message is "Null navigation". The object stores
     * the caller's list references, so later changes to those lists show through the getters.
     */
    EventAppDataValue(List<AppSettings> appSetting, List<Navigation> navigation, List<Interface> interfaceList, List<Message> message, List<Beacon> beacons) {
        if (appSetting == null) {
            throw new NullPointerException("Null appSetting");
        }
        this.appSettings = appSetting;
        if (navigation == null) {
            throw new NullPointerException("Null navigation");
        }
        this.navigation = navigation;
        if (interfaceList == null) {
            throw new NullPointerException("Null interfaceList");
        }
        this.interfaceList = interfaceList;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (beacons == null) {
            throw new NullPointerException("Null beacons");
        }
        this.beacons = beacons;
    }

    @Override
    public List<AppSettings> getAppSettings() {
        return appSettings;
    }

    @Override
    public List<Navigation> getNavigation() {
        return navigation;
    }

    @Override
    public List<Interface> getInterfaceList() {
        return interfaceList;
    }

    @Override
    public List<Message> getMessage() {
        return message;
    }

    @Override
    public List<Beacon> getBeacons() {
        return beacons;
    }

    @Override
    public String toString() {
        return "EventAppData{"
                + "appSetting=" + appSettings + ", "
                + "navigation=" + navigation + ", "
                + "interfaceList=" + interfaceList + ", "
                + "message=" + message + ", "
                + "beacons=" + beacons
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EventAppData subclass can be equal to this object, because the comparison goes
        // through its getters. For null, instanceof is false, so the method returns false.
        if (o instanceof EventAppData) {
            EventAppData that = (EventAppData) o;
            return      (this.appSettings.equals(that.getAppSettings()))
                    &&      (this.navigation.equals(that.getNavigation()))
                    &&      (this.interfaceList.equals(that.getInterfaceList()))
                    &&      (this.message.equals(that.getMessage()))
                    &&      (this.beacons.equals(that.getBeacons()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next list's hash, with int overflow
        // wrapping silently. For example, if appSettings is empty its hash is 1, so after the
        // first step h = 1000003 ^ 1 = 1000002. Because of this, swapping two fields' contents
        // changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.appSettings.hashCode();
        h *= 1000003;
        h ^= this.navigation.hashCode();
        h *= 1000003;
        h ^= this.interfaceList.hashCode();
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.beacons.hashCode();
        return h;
    }
}
