/*
 * Single shared TitledItem.Factory that builds each item as an AutoValue_Interface from code,
 * rank, url and title, in that order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class LinkFactory implements TitledItem.Factory {

    private static final LinkFactory instance = new LinkFactory();

    private LinkFactory() {
    }

    public static TitledItem.Factory getInstance() {
        return instance;
    }

    @Override
    public TitledItem create(Integer code, Integer rank, String url, String title) {
        return new AutoValue_Interface(code, rank, url, title);
    }
}
