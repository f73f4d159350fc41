/*
 * Provides the one shared MediaLibraryModel.Factory, reached through getInstance, that turns nine
 * row values into a media library entry.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton whose create returns a DetailImpl typed as MediaLibraryModel.Entry.
 */
final class DetailFactory implements MediaLibraryModel.Factory {
    private static final DetailFactory INSTANCE = new DetailFactory();

    private DetailFactory() {

    }

    public static MediaLibraryModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public MediaLibraryModel.Entry create(final Integer detailId, final int width, final int height, final String heading, final String footer, final String subtitle, final String image, final String link, final String tag) {
        // Arguments pass through by position: width and height are primitive ints and cannot be
        // null, while detailId is boxed and can.
        return new DetailImpl(detailId, width, height, heading, footer, subtitle, image, link, tag);
    }
}
