/*
 * A single shared PressReleaseModel.Factory that builds each row as an AutoValue_PressRelease; the
 * private constructor makes getInstance the only way to reach it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class PressReleaseFactory implements PressReleaseModel.Factory {
    private static final PressReleaseFactory INSTANCE = new PressReleaseFactory();

    private PressReleaseFactory() {

    }

    public static PressReleaseModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public PressReleaseModel create(final long id, final int status, final String title, final String subtitle, final String summary, final String body, final String url, final Long categoryId) {
        // Arguments pass through in the same order; categoryId is a boxed Long and can be null.
        return new AutoValue_PressRelease(id, status, title, subtitle, summary, body, url, categoryId);
    }
}
