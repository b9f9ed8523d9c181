/*
 * Collects the fields of a new recipient, and Moshi writes them as the JSON body under the @Json
 * keys. Callers set every value through setters and there are no getters, so toString is the only
 * way to read the contents back. Credentials and the person's details sit side by side in the same
 * object.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the add-recipient call. CheckoutService prints the request before sending it, hence
 * toString, which leaves out the authentication token.
 */
public class AddResidentRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    /**
     * The name parts are sent separately, and nothing here builds a full name from them.
     */
    @Json(name = "first_name")
    private String firstName;
    /**
     * Same key as the preferred name in BorrowerList and CheckoutHistory.
     */
    @Json(name = "preferred_first_name")
    private String preferredName;
    @Json(name = "last_name")
    private String lastName;
    @Json(name = "address1")
    private String address1;
    /**
     * email and cellphone are free text, and no format check happens in this class.
     */
    @Json(name = "email")
    private String email;
    @Json(name = "cellphone")
    private String cellphone;
    /**
     * Status and type are strings with no default, so under Moshi's default null handling their
     * keys are absent from the JSON unless a caller sets them.
     */
    @Json(name = "recipient_status")
    private String recipientStatus;
    @Json(name = "recipient_type")
    private String recipientType;
    /**
     * The two notification flags are strings, not booleans, so the caller decides the exact text
     * that reaches the server.
     */
    @Json(name = "send_checkout_nonmarketing_email")
    private String sendCheckoutNonmarketingEmail;
    @Json(name = "send_checkout_nonmarketing_text")
    private String sendCheckoutNonmarketingText;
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

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setRecipientStatus(String recipientStatus) {
        this.recipientStatus = recipientStatus;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }

    public void setSendCheckoutNonmarketingEmail(String sendCheckoutNonmarketingEmail) {
        this.sendCheckoutNonmarketingEmail = sendCheckoutNonmarketingEmail;
    }

    public void setSendCheckoutNonmarketingText(String sendCheckoutNonmarketingText) {
        this.sendCheckoutNonmarketingText = sendCheckoutNonmarketingText;
    }

    /**
     * The setter names follow the JSON key spelling rather than the field name.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Built by plain concatenation, so an unset field prints as null, for example
     * firstName='null'. A new field shows here only if it is added by hand, and a new secret field
     * should be left out the same way the token is.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty string shows as '' and null as
        // 'null', which keeps the two apart in a log.
        return "AddResidentRequest{"
                + "accountId='" + accountId + '\''
                + ", sessionId='" + sessionId + '\''
                + ", firstName='" + firstName + '\''
                + ", preferredName='" + preferredName + '\''
                + ", lastName='" + lastName + '\''
                + ", address1='" + address1 + '\''
                + ", email='" + email + '\''
                + ", cellphone='" + cellphone + '\''
                + ", recipientStatus='" + recipientStatus + '\''
                + ", recipientType='" + recipientType + '\''
                + ", sendCheckoutNonmarketingEmail='" + sendCheckoutNonmarketingEmail + '\''
                + ", sendCheckoutNonmarketingText='" + sendCheckoutNonmarketingText + '\''
                + ", deviceType='" + deviceType + '\''
                + ", appVersion='" + appVersion + '\''
                + '}';
    }
}
