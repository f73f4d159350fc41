package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton. create returns a PagedRecordImpl typed as PagedRecordView, with count and
 * total as longs.
 */
final class PagedRecordFactory implements PagedRecord.Factory {
	private static final PagedRecordFactory INSTANCE = new PagedRecordFactory();

	private PagedRecordFactory() { }

	public static PagedRecord.Factory getInstance() {
		return INSTANCE;
	}

	@Override
	public PagedRecord.PagedRecordView create(final Integer key, final String title, final long count, final String heading, final long total) {
		return new PagedRecordImpl(key, title, count, heading, total);
	}
}
