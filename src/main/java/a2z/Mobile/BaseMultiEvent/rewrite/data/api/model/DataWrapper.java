/*
 * Generic Gson wrapper whose Records key holds the payload of type T.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper<T> {
    @Expose
    @SerializedName("Records")
    public T records;
}
