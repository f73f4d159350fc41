package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Body inside the envelope; data holds the typed records payload.
 */
public class ResponseBody<T> {

    @a_2
    @c(a = "SessionID")
    public String sessionId;

    @a_2
    @c(a = "Status")
    public String status;

    @a_2
    @c(a = "Data")
    public DataWrapper<T> data;
}
