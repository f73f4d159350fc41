package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Singleton Spec with no methods, used where MediaLibraryModel.Creator needs a Spec value.
 */
final class MediaLibraryFactory implements MediaLibraryModel.Spec {
    private static final MediaLibraryFactory INSTANCE = new MediaLibraryFactory();

    private MediaLibraryFactory() {
    }

    public static MediaLibraryModel.Spec getInstance() {
        return INSTANCE;
    }
}
