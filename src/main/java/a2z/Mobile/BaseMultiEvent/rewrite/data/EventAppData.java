/*
 * Value type for an event's app data: settings, navigation, interfaces, messages and beacons, each
 * held as a list. Callers build it through create, which returns EventAppDataValue, and read it
 * back through the abstract getters.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import java.util.List;

public abstract class EventAppData {
    public abstract List<AppSettings> getAppSettings();

    public abstract List<Navigation> getNavigation();

    public abstract List<Interface> getInterfaceList();

    public abstract List<Message> getMessage();

    public abstract List<Beacon> getBeacons();

    /**
     * Passing null for any of the five lists throws NullPointerException in the constructor it
     * calls.
     */
    public static EventAppData create(List<AppSettings> appSetting, List<Navigation> navigation, List<Interface> interfaceList, List<Message> message, List<Beacon> beacons)
    {
        return new EventAppDataValue(appSetting, navigation, interfaceList, message, beacons);
    }
}
