/*
 * Turns each MediaLibrary builder into a finished MediaLibrary in the presenter's query pipeline.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import rx.functions.Func1;

final class ExtractItemFunc implements Func1<MediaLibrary.Builder, MediaLibrary> {
    private static final ExtractItemFunc instance = new ExtractItemFunc();

    private ExtractItemFunc() {
    }

    /**
     * The same object is returned on every call; it holds no state, so one instance serves every
     * pipeline.
     */
    public static Func1 instance() {
        return instance;
    }

    @Override
    public MediaLibrary call(MediaLibrary.Builder builder) {
        return builder.build();
    }
}
