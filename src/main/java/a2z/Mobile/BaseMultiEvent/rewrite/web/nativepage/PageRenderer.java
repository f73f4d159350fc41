/*
 * Wraps NativePagePresenterImpl.buildHtml as an untyped RxJava Func1 for flatMap. Each PublicMenu
 * is cast and passed to buildHtml, which returns an Observable of the filled-in template.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenu;

import rx.functions.Func1;

final class PageRenderer implements Func1 {
    private final NativePagePresenterImpl presenter;

    private PageRenderer(NativePagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(NativePagePresenterImpl presenter) {
        return new PageRenderer(presenter);
    }

    @Override
    public Object call(Object args) {
        return presenter.buildHtml((PublicMenu) args);
    }
}
