/*
 * Gathers the changes to one checkout along with the session ids. The caller fills the fields
 * through setters, and Moshi writes them under their @Json keys, nesting each Attachment in
 * attachments as a JSON object. Fields left unset go out as null, not as the checkout's current
 * values.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the update-checkout call for one checkout: notes, due date, condition, new pictures and an
 * optional new signature.
 */
public class UpdateCheckAssetOutRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * Selects the checkout being changed; the fields below it are its new values.
     */
    @Json(name = "checkout_id")
    private String checkoutId;
    @Json(name = "checkout_notes")
    private String checkoutNotes;
    /**
     * The due date is a String sent unchanged, so its format is whatever the caller builds;
     * nothing here parses it.
     */
    @Json(name = "date_due")
    private String dateDue;
    /**
     * The condition is sent as its id, not its label.
     */
    @Json(name = "checkout_condition_id")
    private String checkoutConditionId;
    /**
     * Starts null; an empty list would instead be written as an empty array.
     */
    @Json(name = "attachments")
    private List<Attachment> attachments = null;
    /**
     * checkoutSignature holds the signature as a String, and submitSignature is a separate String
     * sent beside it, so setting one never changes the other.
     */
    @Json(name = "checkout_signature")
    private String checkoutSignature;
    @Json(name = "submit_signature")
    private String submitSignature;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public void setCheckoutNotes(String checkoutNotes) {
        this.checkoutNotes = checkoutNotes;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public void setCheckoutConditionId(String checkoutConditionId) {
        this.checkoutConditionId = checkoutConditionId;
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

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
