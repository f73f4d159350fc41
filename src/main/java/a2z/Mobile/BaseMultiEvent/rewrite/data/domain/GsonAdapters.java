/*
 * Static entry point that hands Gson a new GsonFactoryImpl, typed as TypeAdapterFactory, on each
 * call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

@SuppressWarnings("unused")
public abstract class GsonAdapters implements com.google.gson.TypeAdapterFactory {
	public static com.google.gson.TypeAdapterFactory adapterFactory() {
		return new GsonFactoryImpl();
	}
}
