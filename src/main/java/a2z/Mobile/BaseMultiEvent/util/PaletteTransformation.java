package a2z.Mobile.BaseMultiEvent.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Picasso transformation that generates and caches a palette for every loaded image.
 */
public final class PaletteTransformation implements Transformation {


    /**
     * Picasso callback which will provide the palette of the image shown in the ImageView
     * when the image is loaded.
     */
    public static abstract class PaletteTarget implements Callback {

        private WeakReference<ImageView> imageRef;

        public PaletteTarget( ImageView imageView ) {
            imageRef = new WeakReference<>( imageView );
        }

        @Override
        public final void onSuccess() {
            // The view may already be collected, and then no palette is delivered. Its drawable
            // must be a BitmapDrawable or the cast throws.
            if( getImageView() != null ) {
                Bitmap source = ((BitmapDrawable) getImageView().getDrawable()).getBitmap();
                onPaletteReady( PaletteTransformation.getPalette( source ) );
            }
        }

        /**
         * Callback with the palette generated for the loaded image.
         *
         * @param palette the generated palette.
         */
        protected abstract void onPaletteReady( Palette palette );

        /**
         * The image could not be loaded (the request's error drawable, if any, is shown).
         */
        @Override
        public final void onError() {
            onBitmapLoaded();
        }

        /**
         * Called when the image could not be loaded; no palette follows.
         */
        public abstract void onBitmapLoaded();

        private ImageView getImageView() {
            return imageRef.get();
        }
    }


    private static final PaletteTransformation instance = new PaletteTransformation();
    /**
     * Keys are weak, so an entry disappears once its Bitmap is unreachable, and getPalette then
     * returns null.
     */
    private static final Map<Bitmap, Palette> cache =
            Collections.synchronizedMap( new WeakHashMap<Bitmap, Palette>() );

    /**
     * Retrieve the last palette for the {@link Bitmap}
     *
     * @param key the key (a loaded Bitmap)
     * @return The palette.
     */
    public static Palette getPalette( Bitmap key ) {
        return cache.get( key );
    }

    public static PaletteTransformation getInstance() {
        return instance;
    }

    @Override
    public final Bitmap transform( Bitmap source ) {

        Palette palette = new Palette.Builder( source ).generate();

        // The source is returned unchanged, so the cache key is the same Bitmap that gets
        // displayed.
        cache.put( source, palette );

        return source;
    }

    @Override
    public String key() {
        return "";
    }

    private PaletteTransformation() {
        // singleton
    }
}
