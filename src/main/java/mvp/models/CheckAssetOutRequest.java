/*
 * Gathers one check-out of several items to a single borrower: the borrower, the items, the
 * facility, per-item conditions and due dates, notes, pictures and a signature. Credentials and
 * client details have setters only. The parts a presenter needs to inspect (borrower id, items,
 * facility, conditions, dates, form flags and attachments) also have getters. Moshi writes the
 * whole object as the JSON body under the @Json keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the check-out call. The presenter checks it against the form settings it carries
 * (checkoutForm* are "1" when the form requires that field) before it is sent. Condition ids and due
 * dates are lists with one entry per item, or a single shared entry.
 */
public class CheckAssetOutRequest implements Serializable {

    @Json(name = "user_id")
    private String userId;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "borrower_id")
    private String borrowerId;
    /**
     * borrowerType has no getter, so of the two borrower fields only the id can be read back.
     */
    @Json(name = "borrower_type")
    private String borrowerType;
    /**
     * Null until set. With three items, for example, the condition and date lists hold either
     * three entries in the same order or one shared entry.
     */
    @Json(name = "item_details")
    private List<ItemDetail> itemDetails = null;
    @Json(name = "checkout_facility_id")
    private String checkoutFacilityId;
    /**
     * Condition ids are Integers, unlike the string ids elsewhere in these requests, so Moshi
     * writes them as JSON numbers, such as [2, 3].
     */
    @Json(name = "checkout_condition_id")
    private List<Integer> checkoutConditionId = null;
    /**
     * Due dates stay strings in whatever format the caller builds, and nothing here parses or
     * checks them.
     */
    @Json(name = "date_due")
    private List<String> dateDue = null;
    @Json(name = "checkout_notes")
    private String checkoutNotes;
    /**
     * A string flag, not a boolean.
     */
    @Json(name = "checkout_notification")
    private String checkoutNotification;
    /**
     * The form settings are sent as text in the body, so the server gets the same values the app
     * checked against.
     */
    @Json(name = "checkout_form_condition")
    private String checkoutFormCondition;
    @Json(name = "checkout_form_picture")
    private String checkoutFormPicture;
    @Json(name = "checkout_form_signature")
    private String checkoutFormSignature;
    @Json(name = "attachments")
    private List<Attachment> attachments = null;
    /**
     * checkoutSignature and submitSignature are both write-only strings, so neither can be read
     * back for a check before sending.
     */
    @Json(name = "checkout_signature")
    private String checkoutSignature;
    @Json(name = "submit_signature")
    private String submitSignature;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public String getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(String borrowerId) {
        this.borrowerId = borrowerId;
    }

    public void setBorrowerType(String borrowerType) {
        this.borrowerType = borrowerType;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<ItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String getCheckoutFacilityId() {
        return checkoutFacilityId;
    }

    public void setCheckoutFacilityId(String checkoutFacilityId) {
        this.checkoutFacilityId = checkoutFacilityId;
    }

    /**
     * Returns the stored list, not a copy, so a caller can add or change entries in place.
     */
    public List<Integer> getCheckoutConditionId() {
        return checkoutConditionId;
    }

    public void setCheckoutConditionId(List<Integer> checkoutConditionId) {
        this.checkoutConditionId = checkoutConditionId;
    }

    public List<String> getDateDue() {
        return dateDue;
    }

    public void setDateDue(List<String> dateDue) {
        this.dateDue = dateDue;
    }

    public void setCheckoutNotes(String checkoutNotes) {
        this.checkoutNotes = checkoutNotes;
    }

    public void setCheckoutNotification(String checkoutNotification) {
        this.checkoutNotification = checkoutNotification;
    }

    public String getCheckoutFormCondition() {
        return checkoutFormCondition;
    }

    public void setCheckoutFormCondition(String checkoutFormCondition) {
        this.checkoutFormCondition = checkoutFormCondition;
    }

    public String getCheckoutFormPicture() {
        return checkoutFormPicture;
    }

    public void setCheckoutFormPicture(String checkoutFormPicture) {
        this.checkoutFormPicture = checkoutFormPicture;
    }

    public String getCheckoutFormSignature() {
        return checkoutFormSignature;
    }

    public void setCheckoutFormSignature(String checkoutFormSignature) {
        this.checkoutFormSignature = checkoutFormSignature;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setCheckoutSignature(String checkoutSignature) {
        this.checkoutSignature = checkoutSignature;
    }

    public void setSubmitSignature(String submitSignature) {
        this.submitSignature = submitSignature;
    }

    /**
     * The setter is named after the JSON key device_type rather than the field.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
