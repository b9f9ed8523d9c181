/*
 * Collects everything needed to check in one or more checkouts at once: the checkout ids, the
 * return facility, condition, shelf and code, notes and pictures. Every field has a getter and a
 * setter, so a presenter can read the request back before it is sent. The checkin_form_* values
 * are also sent in the body, so the server receives the same form settings the app checked
 * against.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the check-in call. The presenter checks it against the form settings it carries
 * (checkinForm* are "1" when the form requires that field) before it is sent.
 */
public class CheckAssetInRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * One request can cover several checkouts, and the single facility, condition, shelf, code and
     * notes values then apply to all of them. The list is null until set, and an empty list sends
     * no ids.
     */
    @Json(name = "checkout_ids")
    private List<String> checkoutIds = null;
    /**
     * Facility, condition, shelf and code are ids held as strings, so no numeric checks happen
     * here.
     */
    @Json(name = "checkin_facility_id")
    private String checkinFacilityId;
    @Json(name = "checkin_condition_id")
    private String checkinConditionId;
    @Json(name = "checkin_shelf_id")
    private String checkinShelfId;
    @Json(name = "checkin_code_id")
    private String checkinCodeId;
    @Json(name = "checkin_notes")
    private String checkinNotes;
    /**
     * checkinNotification is a string flag rather than a boolean, so the exact text sent is
     * whatever the caller stored.
     */
    @Json(name = "checkin_notification")
    private String checkinNotification;
    /**
     * Stored as text, so any check compares strings: "1" equals "1" but not " 1". This class
     * itself enforces none of these settings.
     */
    @Json(name = "checkin_form_condition")
    private String checkinFormCondition;
    @Json(name = "checkin_form_picture")
    private String checkinFormPicture;
    @Json(name = "checkin_form_shelf")
    private String checkinFormShelf;
    /**
     * Null by default, and with Moshi's default null handling no attachments key is sent until a
     * list is set.
     */
    @Json(name = "attachments")
    private List<Attachment> attachments = null;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference alter the
     * request.
     */
    public List<String> getCheckoutIds() {
        return checkoutIds;
    }

    public void setCheckoutIds(List<String> checkoutIds) {
        this.checkoutIds = checkoutIds;
    }

    public String getCheckinFacilityId() {
        return checkinFacilityId;
    }

    public void setCheckinFacilityId(String checkinFacilityId) {
        this.checkinFacilityId = checkinFacilityId;
    }

    public String getCheckinConditionId() {
        return checkinConditionId;
    }

    public void setCheckinConditionId(String checkinConditionId) {
        this.checkinConditionId = checkinConditionId;
    }

    public String getCheckinShelfId() {
        return checkinShelfId;
    }

    public void setCheckinShelfId(String checkinShelfId) {
        this.checkinShelfId = checkinShelfId;
    }

    public String getCheckinCodeId() {
        return checkinCodeId;
    }

    public void setCheckinCodeId(String checkinCodeId) {
        this.checkinCodeId = checkinCodeId;
    }

    public String getCheckinNotes() {
        return checkinNotes;
    }

    public void setCheckinNotes(String checkinNotes) {
        this.checkinNotes = checkinNotes;
    }

    public String getCheckinNotification() {
        return checkinNotification;
    }

    public void setCheckinNotification(String checkinNotification) {
        this.checkinNotification = checkinNotification;
    }

    public String getCheckinFormCondition() {
        return checkinFormCondition;
    }

    public void setCheckinFormCondition(String checkinFormCondition) {
        this.checkinFormCondition = checkinFormCondition;
    }

    public String getCheckinFormPicture() {
        return checkinFormPicture;
    }

    public void setCheckinFormPicture(String checkinFormPicture) {
        this.checkinFormPicture = checkinFormPicture;
    }

    public String getCheckinFormShelf() {
        return checkinFormShelf;
    }

    public void setCheckinFormShelf(String checkinFormShelf) {
        this.checkinFormShelf = checkinFormShelf;
    }

    /**
     * Like getCheckoutIds, this returns the live list rather than a copy.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
