/*
 * Outermost Gson model: the a2zRootNode key holds the ResponseBody that carries the session,
 * status and data.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RootWrapper<T> {
    @Expose
    @SerializedName("a2zRootNode")
    public ResponseBody<T> root;
}
