/*
 * Holds one checkout record as Moshi builds it from JSON: each String field is bound to the key in
 * its @Json annotation, and two lists hold picture records. Two boolean flags with no JSON key sit
 * alongside the parsed data. Apart from getBorrowerName, which turns null into an empty string,
 * the accessors only read or write their own field. The class is Serializable, and both list
 * element types, CheckoutImage and ESignature, implement Serializable too, so Java serialization
 * can write a populated object whole.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts as null or false. A JSON object that lacks a key leaves that field unset, so
 * its getter returns null and callers must check for it; getBorrowerName is the one exception.
 */
public class CheckedInAsset implements Serializable {

    @Json(name = "checkout_id")
    private String checkoutId;

    @Json(name = "borrower_type")
    private String borrowerType;

    /**
     * The three dates are kept as the raw strings from the JSON. Nothing here parses them, so any
     * format checks happen where they are read.
     */
    @Json(name = "date_checkout")
    private String dateCheckout;

    @Json(name = "date_checkin")
    private String dateCheckin;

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

    /**
     * change_history is stored as a single string and is not split into entries in this class.
     */
    @Json(name = "change_history")
    private String changeHistory;

    @Json(name = "borrower_name")
    private String borrowerName;

    @Json(name = "item_tag_number")
    private String itemTagNumber;

    @Json(name = "asset_id")
    private String assetId;

    @Json(name = "asset_name")
    private String assetName;

    @Json(name = "item_facility_name")
    private String itemFacilityName;

    @Json(name = "item_condition_name")
    private String itemConditionName;

    /**
     * The list starts null, not empty. When the response has no checkout_images key,
     * getCheckoutImages returns null, so callers must check before iterating.
     */
    @Json(name = "checkout_images")
    private List<CheckoutImage> checkoutImages = null;


    /**
     * These accessors sit above the field they use. Declaration order has no effect in Java or on
     * Moshi's key matching.
     */
    public List<ESignature> getEsignature() {
        return esignature;
    }

    public void setEsignature(List<ESignature> esignature) {
        this.esignature = esignature;
    }

    @Json(name = "esignature")
    private List<ESignature> esignature = null;

    boolean isItemExpanded = false;
    boolean           isChecked      = false;

    public boolean isItemExpanded() {
        return isItemExpanded;
    }

    public void setItemExpanded(boolean itemExpanded) {
        isItemExpanded = itemExpanded;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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

    public String getDateCheckin() {
        return dateCheckin;
    }

    public void setDateCheckin(String dateCheckin) {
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
     * Returns "" when the field is null, whether from a JSON null or an absent key, so callers can
     * compare or concatenate without a null check. The setter still stores null as given; the
     * substitution happens only on read.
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
}
