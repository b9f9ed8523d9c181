/*
 * A checkout record matched to a checked-in asset, decoded by Moshi from JSON through the @Json
 * key on each field. It combines checkout data such as dates, notes and borrower with the item's
 * asset, facility and condition names, plus lists of checkout images and e-signature entries.
 * Fields are independent, and no method depends on call order. getBorrowerName is the only getter
 * that replaces null, returning an empty string.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.util.List;

public class MatchedCheckedInAsset {

    @Json(name = "checkout_id")
    private String checkoutId;
    @Json(name = "asset_id")
    private String assetId;
    @Json(name = "borrower_type")
    private String borrowerType;
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    @Json(name = "date_checkout")
    private String dateCheckout;
    /**
     * dateCheckin is typed Object, unlike the other dates. A JSON null leaves it null, a string
     * becomes a String, and a number becomes a Double, so callers must handle each case.
     */
    @Json(name = "date_checkin")
    private Object dateCheckin;
    @Json(name = "date_due")
    private String dateDue;
    @Json(name = "checkout_notes")
    private String checkoutNotes;
    @Json(name = "recipient_full_name")
    private String recipientFullName;
    @Json(name = "unit_number")
    private String unitNumber;
    @Json(name = "guest_full_name")
    private String guestFullName;
    @Json(name = "change_history")
    private String changeHistory;
    @Json(name = "borrower_name")
    private String borrowerName;
    @Json(name = "asset_name")
    private String assetName;
    @Json(name = "item_facility_name")
    private String itemFacilityName;
    @Json(name = "item_condition_name")
    private String itemConditionName;
    /**
     * Both lists start null and stay null when their key is missing. Callers must null-check
     * before iterating.
     */
    @Json(name = "checkout_images")
    private List<CheckoutImage> checkoutImages = null;
    /**
     * Each element of esignature is decoded through Moshi's Object rules, so an entry can be a Map
     * for a JSON object, a String, a Double and so on.
     */
    @Json(name = "esignature")
    private List<Object> esignature = null;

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

    public Object getDateCheckin() {
        return dateCheckin;
    }

    public void setDateCheckin(Object dateCheckin) {
        this.dateCheckin = dateCheckin;
    }

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public String getCheckoutNotes() {
        return checkoutNotes;
    }

    public void setCheckoutNotes(String checkoutNotes) {
        this.checkoutNotes = checkoutNotes;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName) {
        this.guestFullName = guestFullName;
    }

    public String getChangeHistory() {
        return changeHistory;
    }

    public void setChangeHistory(String changeHistory) {
        this.changeHistory = changeHistory;
    }

    /**
     * A null borrowerName, whether the key was missing or the JSON held null, is returned as an
     * empty string. Callers can then concatenate or display the result without a null check. The
     * stored field itself stays null.
     */
    public String getBorrowerName() {
        if(borrowerName == null){
            return "";
        }
        return borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    /**
     * Unlike getBorrowerName, this getter and the rest return the stored value unchanged, null
     * included.
     */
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

    public String getItemFacilityName() {
        return itemFacilityName;
    }

    public void setItemFacilityName(String itemFacilityName) {
        this.itemFacilityName = itemFacilityName;
    }

    public String getItemConditionName() {
        return itemConditionName;
    }

    public void setItemConditionName(String itemConditionName) {
        this.itemConditionName = itemConditionName;
    }

    public List<CheckoutImage> getCheckoutImages() {
        return checkoutImages;
    }

    public void setCheckoutImages(List<CheckoutImage> checkoutImages) {
        this.checkoutImages = checkoutImages;
    }

    public List<Object> getEsignature() {
        return esignature;
    }

    public void setEsignature(List<Object> esignature) {
        this.esignature = esignature;
    }
}
