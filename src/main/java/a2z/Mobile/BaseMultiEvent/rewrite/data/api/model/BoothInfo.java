package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty, so a new instance never has null lists.
 */
public class BoothInfo {
    @a_2
    @c(a = "BoothID")
    public Integer boothId;
    @a_2
    @c(a = "ProductCategory")
    public List<Object> productCategories = new ArrayList<Object>();
    @a_2
    @c(a = "CustomFieldResponse")
    public List<Object> customFieldResponses = new ArrayList<Object>();

}
