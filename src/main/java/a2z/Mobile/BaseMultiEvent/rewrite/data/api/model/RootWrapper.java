package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Outer envelope whose single field is annotated a2zRootNode.
 */
public class RootWrapper<T> {
    @a_2
    @c(a = "a2zRootNode")
    public ResponseBody<T> root;
}
