package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Plain holder; fields start null and nothing here assigns them.
 */
public class Contact {

    @a_2
    @c(a = "ContactFName")
    public String firstName;

    @a_2
    @c(a = "ContactLName")
    public String lastName;

    @a_2
    @c(a = "ContactEmail")
    public String email;

}
