/*
 * Orders log-message pairs newest first for toSortedList by parsing each log's DateTimeEntered as
 * a long and comparing the two values in descending order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import rx.functions.Func2;

final class LogOrderComparator implements Func2 {
    private static final LogOrderComparator INSTANCE = new LogOrderComparator();

    static Func2 instance() {
        return INSTANCE;
    }

    private LogOrderComparator() {
    }

    @Override
    public Object call(Object o, Object o2) {
        final Pair<BeaconMessageLog, BeaconMessage> pair1 = (Pair<BeaconMessageLog, BeaconMessage>) o;
        final Pair<BeaconMessageLog, BeaconMessage> pair2 = (Pair<BeaconMessageLog, BeaconMessage>) o2;

        final long time1 = Long.parseLong(pair1.first.getDateTimeEntered());
        final long time2 = Long.parseLong(pair2.first.getDateTimeEntered());
        // Returns 1 when the first pair is older, so larger values sort first: for 200 and 100 it
        // returns -1 and 200 comes first. A non-numeric DateTimeEntered throws
        // NumberFormatException.
        return time1 < time2 ? 1 : (time1 == time2 ? 0 : -1);
    }
}
