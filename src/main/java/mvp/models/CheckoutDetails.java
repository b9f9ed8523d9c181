/*
 * Holds the full detail of one checkout as Moshi maps it from JSON, covering the checkout side,
 * the checkin side, two picture lists, signatures and a notification log. Each field is bound to a
 * key by its @Json annotation, and all getters and setters pass values through unchanged, with no
 * defaults or conversions. Some accessors are declared before the fields they use, which has no
 * effect. Unlike CheckedInAsset, this class does not implement Serializable, so writing it with an
 * ObjectOutputStream throws NotSerializableException.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * An absent JSON key leaves its field null, including the three lists, so every getter can return
 * null.
 */
public class CheckoutDetails {

    @Json(name = "checkout_id")
    private String checkoutId;

    @Json(name = "asset_id")
    private String assetId;

    /**
     * item_id and asset_id are separate keys filled independently; nothing in this class links one
     * to the other.
     */
    @Json(name = "item_id")
    private String itemId;

    @Json(name = "borrower_id")
    private String        borrowerId;

    @Json(name = "borrower_type")
    private String borrowerType;

    @Json(name = "date_due")
    private String dateDue;

    /**
     * checkout_user and checked_out_by are different JSON keys stored in separate fields, and
     * neither is derived from the other. checkin_user and checked_in_by below work the same way.
     */
    @Json(name = "checkout_user")
    private String checkoutUser;

    /**
     * Notes are kept per side: checkin_notes here and checkout_notes next. Reading the wrong
     * getter gives the other side's text or null.
     */
    @Json(name = "checkin_notes")
    private String checkinNotes;

    @Json(name = "checkout_notes")
    private String checkoutNotes;

    @Json(name = "asset_name")
    private String assetName;

    @Json(name = "recipient_full_name")
    private String recipientFullName;

    /**
     * address1 and address are two distinct keys with separate fields. Neither getter falls back
     * to the other when its own value is null.
     */
    @Json(name = "address1")
    private String address1;

    @Json(name = "guest_full_name")
    private String         guestFullName;

    @Json(name = "address")
    private String address;

    /**
     * condition_name and checkin_condition_name are separate keys, so the condition recorded at
     * checkout and the one at checkin are stored apart.
     */
    @Json(name = "condition_name")
    private String conditionName;

    @Json(name = "date_checkout")
    private String dateCheckout;

    /**
     * Checkout and checkin pictures share the CheckoutImage type but come from different keys.
     * Each list stays null when its key is missing.
     */
    @Json(name = "checkout_images")
    private List<CheckoutImage> checkoutImages = null;

    @Json(name = "checkin_images")
    private List<CheckoutImage> checkinImages = null;


    /**
     * Dates are raw strings from the JSON and are not parsed here.
     */
    @Json(name = "date_checkin")
    private String dateCheckin;

    @Json(name = "checkin_user")
    private String checkinUser;

    @Json(name = "checkout_status")
    private String checkoutStatus;

    @Json(name = "item_tag_number")
    private String itemTagNumber;

    @Json(name = "item_facility_id")
    private String itemFacilityId;

    @Json(name = "checkin_condition_name")
    private String checkinConditionName;

    @Json(name = "item_facility_name")
    private String itemFacilityName;

    @Json(name = "checked_out_by")
    private String checkedOutBy;

    @Json(name = "checked_in_by")
    private String checkedInBy;

    /**
     * Signatures use ESignature, which carries a file_name key that CheckoutImage lacks.
     */
    @Json(name = "esignature")
    private List<ESignature> esignature = null;

    /**
     * This accessor pair is declared before its field. Java and Moshi both ignore declaration
     * order.
     */
    public String getCheckinFacilityName() {
        return checkinFacilityName;
    }

    public void setCheckinFacilityName(String checkinFacilityName) {
        this.checkinFacilityName = checkinFacilityName;
    }

    /**
     * checkin_facility_name is a separate key from item_facility_name, so the two facility names
     * are stored independently.
     */
    @Json(name = "checkin_facility_name")
    private String checkinFacilityName;

    public String getChangeHistory() {
        return changeHistory;
    }

    public void setChangeHistory(String changeHistory) {
        this.changeHistory = changeHistory;
    }



    /**
     * The change history is one opaque string; this class does not split it into entries.
     */
    @Json(name = "change_history")
    private String changeHistory;

    @Json(name = "checkin_shelf_name")
    private String checkinShelfName;

    public String getCheckinShelfName() {
        return checkinShelfName;
    }

    public void setCheckinShelfName(String checkinShelfName) {
        this.checkinShelfName = checkinShelfName;
    }

    /**
     * The log starts null and stays null when notification_log is missing from the response.
     */
    @Json(name = "notification_log")
    private List<NotificationLog> notificationLog = null;

    public List<CheckoutImage> getCheckinImages() {
        return checkinImages;
    }

    public void setCheckinImages(List<CheckoutImage> checkinImages) {
        this.checkinImages = checkinImages;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getBorrowerType() {
        return borrowerType;
    }

    public void setBorrowerType(String borrowerType) {
        this.borrowerType = borrowerType;
    }

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public String getCheckoutUser() {
        return checkoutUser;
    }

    public void setCheckoutUser(String checkoutUser) {
        this.checkoutUser = checkoutUser;
    }

    public String getCheckoutNotes() {
        return checkoutNotes;
    }

    public void setCheckoutNotes(String checkoutNotes) {
        this.checkoutNotes = checkoutNotes;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }




    /**
     * address1 is returned exactly as stored, so null stays null.
     */
    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(String borrowerId) {
        this.borrowerId = borrowerId;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName) {
        this.guestFullName = guestFullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getDateCheckout() {
        return dateCheckout;
    }

    public void setDateCheckout(String dateCheckout) {
        this.dateCheckout = dateCheckout;
    }

    public List<CheckoutImage> getCheckoutImages() {
        return checkoutImages;
    }

    public void setCheckoutImages(List<CheckoutImage> checkoutImages) {
        this.checkoutImages = checkoutImages;
    }

    public String getCheckinNotes() {
        return checkinNotes;
    }

    public void setCheckinNotes(String checkinNotes) {
        this.checkinNotes = checkinNotes;
    }

    public String getCheckoutStatus() {
        return checkoutStatus;
    }

    public void setCheckoutStatus(String checkoutStatus) {
        this.checkoutStatus = checkoutStatus;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public String getDateCheckin() {
        return dateCheckin;
    }

    public void setDateCheckin(String dateCheckin) {
        this.dateCheckin = dateCheckin;
    }

    public String getCheckinUser() {
        return checkinUser;
    }

    public void setCheckinUser(String checkinUser) {
        this.checkinUser = checkinUser;
    }

    public String getItemFacilityId() {
        return itemFacilityId;
    }

    public void setItemFacilityId(String itemFacilityId) {
        this.itemFacilityId = itemFacilityId;
    }

    public String getCheckinConditionName() {
        return checkinConditionName;
    }

    public void setCheckinConditionName(String checkinConditionName) {
        this.checkinConditionName = checkinConditionName;
    }

    public String getItemFacilityName() {
        return itemFacilityName;
    }

    public void setItemFacilityName(String itemFacilityName) {
        this.itemFacilityName = itemFacilityName;
    }

    public String getCheckedOutBy() {
        return checkedOutBy;
    }

    public void setCheckedOutBy(String checkedOutBy) {
        this.checkedOutBy = checkedOutBy;
    }

    public String getCheckedInBy() {
        return checkedInBy;
    }

    public void setCheckedInBy(String checkedInBy) {
        this.checkedInBy = checkedInBy;
    }

    /**
     * The signature list is the one Moshi built, or whatever the setter last stored, and may be
     * null.
     */
    public List<ESignature> getEsignature() {
        return esignature;
    }

    public void setEsignature(List<ESignature> esignature) {
        this.esignature = esignature;
    }

    public List<NotificationLog> getNotificationLog() {
        return notificationLog;
    }

    public void setNotificationLog(List<NotificationLog> notificationLog) {
        this.notificationLog = notificationLog;
    }
}
