/*
 * Carries a guest's details and the session values for the add-guest and update-guest calls. The
 * fields are filled through setters and written as JSON by Moshi under the @Json key names.
 * Because one class serves both calls, which fields are set decides what the server receives.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of both the add-guest and the update-guest call. guestId and removedImageIdsList are set only
 * when a guest is edited.
 */
public class AddGuestRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * Left null when a guest is added, so Moshi drops the key and the body carries no guest id.
     */
    @Json(name = "guest_id")
    private String guestId;
    @Json(name = "first_name")
    private String firstName;
    @Json(name = "last_name")
    private String lastName;
    @Json(name = "address")
    private String address;
    @Json(name = "email")
    private String email;
    @Json(name = "cellphone")
    private String cellphone;
    @Json(name = "guest_notes")
    private String guestNotes;
    /**
     * The two send flags are strings, not booleans, so they go out in whatever form the caller
     * sets.
     */
    @Json(name = "send_checkout_nonmarketing_email")
    private String sendCheckoutNonmarketingEmail;
    @Json(name = "send_checkout_nonmarketing_text")
    private String sendCheckoutNonmarketingText;
    @Json(name = "attachments")
    private List<Attachment> attachments = null;
    /**
     * A list of ids, for example ["7", "9"], written as a JSON array of strings; null leaves the
     * key out.
     */
    @Json(name = "removed_image_ids_list")
    private List<String> removedImageIdsList = null;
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

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setGuestNotes(String guestNotes) {
        this.guestNotes = guestNotes;
    }

    public void setSendCheckoutNonmarketingEmail(String sendCheckoutNonmarketingEmail) {
        this.sendCheckoutNonmarketingEmail = sendCheckoutNonmarketingEmail;
    }

    public void setSendCheckoutNonmarketingText(String sendCheckoutNonmarketingText) {
        this.sendCheckoutNonmarketingText = sendCheckoutNonmarketingText;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setRemovedImageIdsList(List<String> removedImageIdsList) {
        this.removedImageIdsList = removedImageIdsList;
    }

    /**
     * Named with underscores like the other requests; they fill deviceType and appVersion.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
