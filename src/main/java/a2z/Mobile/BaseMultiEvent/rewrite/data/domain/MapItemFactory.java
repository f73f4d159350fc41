/*
 * Shared singleton MapItem.Factory that builds AutoValue_Map values for MapItem's row mapper.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class MapItemFactory implements MapItem.Factory {
	private static final MapItemFactory INSTANCE = new MapItemFactory();

	private MapItemFactory() { }

	public static MapItem.Factory getInstance() {
		return INSTANCE;
	}

	@Override
	public MapItem create(int key, Integer min, Integer max, Integer step, Boolean enabled, String title, String url, Integer order) {
		// Arguments pass by position, so key fills the id slot and title fills the name slot.
		return new AutoValue_Map(key, min, max, step, enabled, title, url, order);
	}
}
