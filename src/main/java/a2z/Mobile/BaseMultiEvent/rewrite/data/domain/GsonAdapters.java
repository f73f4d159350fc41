package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

@SuppressWarnings("unused")
public abstract class GsonAdapters implements com.google.gson.t {
	/**
	 * Each call returns a new GsonFactoryImpl instance.
	 */
	public static com.google.gson.t adapterFactory() {
		return new GsonFactoryImpl();
	}
}
