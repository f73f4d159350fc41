/*
 * Gson model for a booth record, mapping the JSON keys BoothID, ProductCategory and
 * CustomFieldResponse. Its lists start empty, so a key absent from the JSON leaves an empty list
 * rather than null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BoothInfo {
    @Expose
    @SerializedName("BoothID")
    public Integer boothId;
    @Expose
    @SerializedName("ProductCategory")
    public List<Object> productCategories = new ArrayList<Object>();
    @Expose
    @SerializedName("CustomFieldResponse")
    public List<Object> customFieldResponses = new ArrayList<Object>();

}
