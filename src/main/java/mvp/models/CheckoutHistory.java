/*
 * Holds one row of checkout history as Moshi maps it from JSON. Name and date fields are strings
 * taken as they are. Two accessors normalise values: getBorrowerName and getPreferredName never
 * return null, and setPreferredName turns the literal text "null" into an empty string. The
 * recipient's first, preferred and last names come from keys whose names differ from the Java
 * field names.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class CheckoutHistory {

    @Json(name = "checkout_id")
    private String checkoutId;

    @Json(name = "borrower_type")
    private String borrowerType;

    @Json(name = "date_checkout")
    private String dateCheckout;

    @Json(name = "date_due")
    private String dateDue;

    @Json(name = "date_checkin")
    private String dateCheckin;

    @Json(name = "recipient_full_name")
    private String recipientFullName;

    @Json(name = "guest_full_name")
    private String guestFullName;

    @Json(name = "borrower_name")
    private String borrowerName;

    @Json(name = "item_tag_number")
    private String itemTagNumber;

    @Json(name = "asset_id")
    private String assetId;

    @Json(name = "asset_name")
    private String assetName;

    /**
     * The Java field names here do not match their JSON keys (first_name, preferred_first_name,
     * last_name). Only the key in the annotation decides which value fills the field.
     */
    @Json(name = "first_name")
    private String recipientFirstName;

    @Json(name = "preferred_first_name")
    private String preferredName;

    @Json(name = "last_name")
    private String recipientLastName;


    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getBorrowerType() {
        return borrowerType;
    }

    public void setBorrowerType(String borrowerType) {
        this.borrowerType = borrowerType;
    }

    public String getDateCheckout() {
        return dateCheckout;
    }

    public void setDateCheckout(String dateCheckout) {
        this.dateCheckout = dateCheckout;
    }

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public String getDateCheckin() {
        return dateCheckin;
    }

    public void setDateCheckin(String dateCheckin) {
        this.dateCheckin = dateCheckin;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName) {
        this.guestFullName = guestFullName;
    }

    /**
     * Returns "" in place of null, so display code can use the result directly.
     */
    public String getBorrowerName() {
        if (borrowerName == null) {
            return "";
        }
        return borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     * Trims surrounding whitespace and maps null to "". For example, a stored "  ab " is returned
     * as "ab", and a null is returned as "". The stored value itself is not changed.
     */
    public String getPreferredName() {
        if (preferredName != null) {
            return preferredName.trim();
        }
        else {
            return "";
        }
    }

    /**
     * Any case of the text "null", such as "NULL" or "Null", is stored as "". A real null or any
     * other text is stored unchanged, and the getter then trims it or maps null to "". This
     * mapping applies only to values passed through this setter.
     */
    public void setPreferredName(String preferredName) {
        if (preferredName != null && preferredName.equalsIgnoreCase("null"))
            this.preferredName = "";
        else
            this.preferredName = preferredName;
    }

    public String getRecipientFirstName() {
        return recipientFirstName;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        this.recipientFirstName = recipientFirstName;
    }

    public String getRecipientLastName() {
        return recipientLastName;
    }

    public void setRecipientLastName(String recipientLastName) {
        this.recipientLastName = recipientLastName;
    }
}
