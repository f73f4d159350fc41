/*
 * Stateless singleton Func1 that passes each emitted string to
 * FavoriteBoothRepository.toAppointment and returns the result as an Object for untyped Rx chains.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Func1;

final class StringToAppointmentFunc implements Func1<String, Object>
{
    private static final StringToAppointmentFunc instance = new StringToAppointmentFunc();

    public static Func1 get()
    {
        return instance;
    }

    private StringToAppointmentFunc()
    {
        // Enforce singleton
    }

    @Override
    public Object call(String s) {
        return FavoriteBoothRepository.toAppointment(s);
    }
}
