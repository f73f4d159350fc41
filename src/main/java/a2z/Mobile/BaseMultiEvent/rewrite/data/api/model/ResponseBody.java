/*
 * Gson model of a response body carrying the session id and status strings, plus a Data wrapper
 * whose Records hold the typed payload.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseBody<T> {

    @Expose
    @SerializedName("SessionID")
    public String sessionId;

    @Expose
    @SerializedName("Status")
    public String status;

    @Expose
    @SerializedName("Data")
    public DataWrapper<T> data;
}
