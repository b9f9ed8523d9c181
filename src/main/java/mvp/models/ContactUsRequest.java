/*
 * Carries a contact-us message with the sender's details and the session identifiers. Callers set
 * each field, and Moshi writes the object as the JSON request body under the annotated keys. No
 * field has a default, so anything not set stays null, and none of the text is trimmed or checked
 * here.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the contact-us call: the sender's name, email, phone and message.
 */
public class ContactUsRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "sender_name")
    private String senderName;
    @Json(name = "sender_email")
    private String senderEmail;
    @Json(name = "sender_phone")
    private String senderPhone;
    @Json(name = "sender_message")
    private String senderMessage;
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

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * No format check is made on the email or phone here; any validation is up to the caller.
     */
    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderMessage(String senderMessage) {
        this.senderMessage = senderMessage;
    }

    /**
     * The underscore setter names do not change the JSON keys, which come from the field
     * annotations because Moshi binds fields.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
