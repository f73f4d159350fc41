/*
 * Single shared PagedRecord.Spec. Spec declares no methods, so the instance carries only its type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class PagedSpecFactory implements PagedRecord.Spec {
	private static final PagedSpecFactory INSTANCE = new PagedSpecFactory();

	private PagedSpecFactory() { }

	public static PagedRecord.Spec getInstance() {
		return INSTANCE;
	}
}
