package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Generic holder; T is whatever type the caller expects under Records.
 */
public class DataWrapper<T> {
    @a_2
    @c(a = "Records")
    public T records;
}
