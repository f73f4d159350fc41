package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpConfig {
    /**
     * The one setting: a system property holding the base URL of the stand-in server (stubs/).
     * While it is set, every request goes there, with its original host as the first path
     * segment; the URLs in the code stay as they are.
     */
    public static final String SERVER_URL_PROPERTY = "a2z.server.url";

    /** Picasso's singleton fetches images over a client that takes the setting too. */
    public static void init( Context applicationContext ) {
        Picasso.setSingletonInstance( new Picasso.Builder( applicationContext )
                .downloader( new OkHttp3Downloader( configure( new OkHttpClient.Builder() ).build() ) )
                .build() );
    }

    /**
     * Adds the interceptor that sends requests to the stand-in server. The property is read at each
     * request, so it may be set after the client is built; unset, requests pass unchanged.
     */
    public static OkHttpClient.Builder configure( OkHttpClient.Builder builder ) {
        return builder.addInterceptor( chain -> chain.proceed( redirect( chain.request() ) ) );
    }

    static Request redirect( Request request ) {
        String server = System.getProperty( SERVER_URL_PROPERTY );
        if( server == null || server.isEmpty() ) {
            return request;
        }
        HttpUrl base = HttpUrl.get( server );
        HttpUrl url = request.url();
        if( url.host().equals( base.host() ) && url.port() == base.port() ) {
            return request;
        }
        HttpUrl target = base.newBuilder()
                .addPathSegment( url.host() )
                .addEncodedPathSegments( url.encodedPath().substring( 1 ) )
                .encodedQuery( url.encodedQuery() )
                .build();
        return request.newBuilder().url( target ).build();
    }
}
