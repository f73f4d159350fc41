package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton. create returns a PagedRecordImpl typed as PagedRecordView, with productId and
 * productCount as longs.
 */
final class PagedRecordFactory implements PagedRecord.Factory {
	private static final PagedRecordFactory INSTANCE = new PagedRecordFactory();

	private PagedRecordFactory() { }

	public static PagedRecord.Factory getInstance() {
		return INSTANCE;
	}

	@Override
	public PagedRecord.PagedRecordView create(final Integer productTypeId, final String productTypeName, final long productId, final String imageName, final long productCount) {
		return new PagedRecordImpl(productTypeId, productTypeName, productId, imageName, productCount);
	}
}
