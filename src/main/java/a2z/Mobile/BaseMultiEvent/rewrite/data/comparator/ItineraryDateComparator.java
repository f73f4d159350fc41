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

    public int compareItems(ItineraryItem ef1, ItineraryItem ef2) {
        String one, two;

        // An item with neither an appointment nor a session fails below with a NullPointerException when
        // getSession() is dereferenced.
        if (ef1.getAppointment() != null)
            one = String.format("%s", ef1.getAppointment().getStartTime());
        else
            one = String.format("%s-%s", ef1.getSession().getDate(),ef1.getSession().getStartTime()  );
        if (ef2.getAppointment() != null)
            two = String.format("%s", ef2.getAppointment().getStartTime());
        else
            two = String.format("%s-%s", ef2.getSession().getDate(),ef2.getSession().getStartTime() );

        // The pattern depends on whether the item has a session, not on which string was built
        final long oneSeconds  = DateFormatter.parseToMillis(one, ef1.getSession() != null ?
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a" : "yyyy/MM/dd h:mm:ss a");
        final long twoSeconds  = DateFormatter.parseToMillis(two, ef2.getSession() != null ?
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a" : "yyyy/MM/dd h:mm:ss a");
        // Compares the values rather than subtracting them, so the long difference is never
        // narrowed to int and its sign cannot flip.
        return oneSeconds < twoSeconds ? -1 : (oneSeconds == twoSeconds ? 0 : 1);
    }
}
