/*
 * Holds one recipient as read from JSON, plus a flag that the app sets afterwards. The JSON-backed
 * fields have getters only, so they stay as Moshi filled them.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Moshi model for one recipient (resident) in the cached recipient list. Serializable so the list can
 * travel between screens. isRecipient is not read from JSON; the check-out screen sets it when it
 * merges recipients and guests into one borrower list.
 */
public class AllRecipientList implements Serializable {

    /**
     * A string id that is null if the key is missing from the reply.
     */
    @Json(name = "recipient_id")
    private String recipientId;
    /**
     * fullName comes from the server as sent and is not built from firstName and lastName here.
     */
    @Json(name = "full_name")
    private String fullName;
    @Json(name = "first_name")
    private String firstName;
    @Json(name = "last_name")
    private String lastName;
    /**
     * Same key as the preferred name in BorrowerList and CheckoutHistory.
     */
    @Json(name = "preferred_first_name")
    private String preferredName;
    @Json(name = "email")
    private String email;
    @Json(name = "cellphone")
    private String cellphone;
    @Json(name = "address1")
    private String address1;
    /**
     * Defaults to false, and only setRecipient changes it. Because it is an ordinary Serializable
     * field, its value travels with the object between screens.
     */
    private boolean isRecipient;

    public String getRecipientId() {
        return recipientId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getEmail() {
        return email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAddress1() {
        return address1;
    }

    /**
     * The getter is named isRecipient to match the boolean, and no getIsRecipient exists.
     */
    public boolean isRecipient() {
        return isRecipient;
    }

    public void setRecipient(boolean isRecipient) {
        this.isRecipient = isRecipient;
    }
}
