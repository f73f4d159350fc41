/*
 * A single stateless instance that pairs an Exhibitor with a row id. combine casts the Exhibitor
 * to Booth, so any other Exhibitor throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class ScheduleCreator implements Exhibitor.RowIdCombiner {

	private static final ScheduleCreator INSTANCE = new ScheduleCreator();

	private ScheduleCreator() {
	}

	public static Exhibitor.RowIdCombiner getInstance() {
		return INSTANCE;
	}

	@Override
	public Exhibitor.RowIdentified combine(Exhibitor schedule, long rowId) {
		return new RowIdentifiedImpl((Booth) schedule, rowId);
	}
}
