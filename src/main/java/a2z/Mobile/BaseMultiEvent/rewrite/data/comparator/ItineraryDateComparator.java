package a2z.Mobile.BaseMultiEvent.rewrite.data.comparator;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.util.DateFormatter;

import java.util.Comparator;

/**
 * Compares {@link ItineraryItem} objects by their date and time.
 */

public class ItineraryDateComparator implements Comparator{

    /**
     * Raw Comparator: both arguments must be ItineraryItem objects, or the cast throws
     * ClassCastException.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((ItineraryItem)lhs, (ItineraryItem)rhs);
    }

    public int compareItems(ItineraryItem lhs, ItineraryItem rhs) {
        String one, two;

        // An item with neither an appointment nor a session fails below with a NullPointerException when
        // getSession() is dereferenced.
        if (lhs.getAppointment() != null)
            one = String.format("%s", lhs.getAppointment().getStartTime());
        else
            one = String.format("%s-%s", lhs.getSession().getDate(),lhs.getSession().getStartTime()  );
        if (rhs.getAppointment() != null)
            two = String.format("%s", rhs.getAppointment().getStartTime());
        else
            two = String.format("%s-%s", rhs.getSession().getDate(),rhs.getSession().getStartTime() );

        // The pattern depends on whether the item has a session, not on which string was built
        final long lhsMillis  = DateFormatter.parseToMillis(one, lhs.getSession() != null ?
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a" : "yyyy/MM/dd h:mm:ss a");
        final long rhsMillis  = DateFormatter.parseToMillis(two, rhs.getSession() != null ?
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a" : "yyyy/MM/dd h:mm:ss a");
        // Compares the values rather than subtracting them, so the long difference is never
        // narrowed to int and its sign cannot flip.
        return lhsMillis < rhsMillis ? -1 : (lhsMillis == rhsMillis ? 0 : 1);
    }
}
