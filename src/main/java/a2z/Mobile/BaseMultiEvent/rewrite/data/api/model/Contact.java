/*
 * Gson model for a contact's first name, last name and email, read from the ContactFName,
 * ContactLName and ContactEmail keys.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact {

    @Expose
    @SerializedName("ContactFName")
    public String firstName;

    @Expose
    @SerializedName("ContactLName")
    public String lastName;

    @Expose
    @SerializedName("ContactEmail")
    public String email;

}
