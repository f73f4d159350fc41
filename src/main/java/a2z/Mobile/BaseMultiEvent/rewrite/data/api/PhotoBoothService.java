/*
 * Fetches photo-booth settings, thumbnails and ad XML and sends email and photo uploads through
 * Retrofit. Every method takes a complete URL through @Url, so the caller supplies each address
 * instead of a path template.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.PhotoDocument;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface PhotoBoothService {

    /**
     * The no-cache header asks caches to revalidate, so the settings XML is not served stale.
     */
    @Headers({"Cache-Control: no-cache"})
    @GET
    Observable<A2zXMLRootNode> getChirpEPhotoBoothSettingsXML(@Url String url);

    @GET
    Observable<PhotoDocument>  getThumbnailList(@Url String url);

    @POST
    Observable<String> sendEmail(@Url String emailUrl);

    /**
     * The RequestBody is sent unchanged with its own content type.
     */
    @POST
    Observable<String> uploadPhoto(@Url String uri, @Body RequestBody body);

    @GET
    Observable<A2zXMLRootAdNode> getAdsXML(@Url String url);
}
