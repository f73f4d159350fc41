/*
 * Chooses a Gson TypeAdapter by the requested type's raw class, testing four domain types in turn
 * and returning null for any other type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the adapters of the domain types that travel as JSON.
 */
final class GsonFactoryImpl extends GsonAdapters {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses, so the generated value classes of these
        // abstract types get the same adapter; the first matching branch wins.
        if (Appointment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new $AutoValue_Appointment.AppointmentAdapter(gson);
        } else if (AppointmentRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_AppointmentPost.GsonTypeAdapter(gson);
        } else if (ChirpeEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new $AutoValue_ChirpeEvent.GsonTypeAdapter(gson);
        } else if (PersonalNote.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new $AutoValue_PersonalNote.GsonTypeAdapter(gson);
        }
        return null;
    }
}
