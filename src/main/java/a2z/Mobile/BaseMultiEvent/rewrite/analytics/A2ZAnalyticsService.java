/*
 * Declares the three HTTP calls the analytics tracker makes through Retrofit, each returning an
 * RxJava Observable of the raw response body as a String. The tracker blocks on getUserID and
 * getSessionID for identifiers and sends stored events through track.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface A2ZAnalyticsService {

    /**
     * The tracker fills device_id with the device's ANDROID_ID setting.
     */
    @GET("User/GetID/{device_id}")
    Observable<String> getUserID(@Path("device_id") String deviceID);

    /**
     * The Java parameter names differ from the query keys: the tracker passes its DBGUID setting
     * as applicationID and its ExternalEventId setting as eventID, with a device description as
     * userAgent.
     */
    @GET("User/GetSessionID")
    Observable<String> getSessionID(@Query("userID") String userID,
                                                   @Query("applicationID") String eventID,
                                                   @Query("userAgent") String deviceName,
                                                   @Query("eventID") String externalEventID,
                                                   @Query("platformID") String platform,
                                                   @Query("ip") String ip);

    /**
     * Every map entry becomes a query parameter of the POST; the tracker reads the reply text as
     * true or false to decide whether the row counts as uploaded.
     */
    @POST("track")
    Observable<String> track(@QueryMap HashMap<String,String> stringHashMap);
}
