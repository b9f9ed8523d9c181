/*
 * Carries the full state of one recipient for the update call: the session ids, the recipient id,
 * contact fields, status and type, and twenty-four notification flags. The caller fills every
 * field through setters, and Moshi writes the fields under their @Json keys. Setter spellings such
 * as setStopCheckoutNonMarketingEmail or setDevice_type therefore do not affect the JSON. A flag
 * left unset goes out as null, not as its loaded value.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the update-recipient call. Besides the edited fields it carries every notification flag of
 * the recipient, so flags the edit screen does not show are sent back as loaded.
 */
public class UpdateResidentRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    /**
     * Selects which recipient is changed. The fields after it, up to device_type, are that
     * recipient's new state.
     */
    @Json(name = "recipient_id")
    private String recipientId;
    /**
     * The first name and the preferred first name are separate Strings under different keys, so
     * changing one leaves the other as set.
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
    /**
     * Only one address line is carried, under address1.
     */
    @Json(name = "address1")
    private String address1;
    /**
     * Email and cellphone are plain Strings sent as entered; nothing here checks their format.
     */
    @Json(name = "email")
    private String email;
    @Json(name = "cellphone")
    private String cellphone;
    /**
     * Both are sent as set. recipientType is a single String, so only one part of a RecipientType
     * name/value pair fits here.
     */
    @Json(name = "recipient_status")
    private String recipientStatus;
    @Json(name = "recipient_type")
    private String recipientType;
    /**
     * The send flags form a grid. Three topics (checkout, track, connect) by three channels
     * (email, text, push) give the non-marketing flags, and connect marketing adds the same three
     * channels: 3×3+3 = 12 keys.
     */
    @Json(name = "send_checkout_nonmarketing_email")
    private String sendCheckoutNonmarketingEmail;
    @Json(name = "send_checkout_nonmarketing_text")
    private String sendCheckoutNonmarketingText;
    /**
     * Push is the third channel in each group. The keys follow send_<topic>_<kind>_<channel>, as
     * in send_checkout_nonmarketing_push.
     */
    @Json(name = "send_checkout_nonmarketing_push")
    private String sendCheckoutNonmarketingPush;
    @Json(name = "send_track_nonmarketing_email")
    private String sendTrackNonmarketingEmail;
    @Json(name = "send_track_nonmarketing_text")
    private String sendTrackNonmarketingText;
    @Json(name = "send_track_nonmarketing_push")
    private String sendTrackNonmarketingPush;
    /**
     * Connect is the only topic that also has marketing flags; checkout and track have
     * non-marketing flags only.
     */
    @Json(name = "send_connect_nonmarketing_email")
    private String sendConnectNonmarketingEmail;
    @Json(name = "send_connect_nonmarketing_text")
    private String sendConnectNonmarketingText;
    @Json(name = "send_connect_nonmarketing_push")
    private String sendConnectNonmarketingPush;
    /**
     * The marketing flags have their own keys, so changing one leaves the matching non-marketing
     * connect flag as set.
     */
    @Json(name = "send_connect_marketing_email")
    private String sendConnectMarketingEmail;
    @Json(name = "send_connect_marketing_text")
    private String sendConnectMarketingText;
    @Json(name = "send_connect_marketing_push")
    private String sendConnectMarketingPush;
    /**
     * Its setter is spelt NonMarketing; the key is the same as in GuestDetails.
     */
    @Json(name = "stop_checkout_nonmarketing_email")
    private String stopCheckoutNonmarketingEmail;
    /**
     * The stop flags mirror the send grid key for key, with send_ replaced by stop_, adding 12
     * more keys. Each send flag and its stop twin are independent fields, so nothing here prevents
     * both from being set. This field's setter, setStopCheckoutNonMarketingText, uses the same
     * capitalised spelling as the email one.
     */
    @Json(name = "stop_checkout_nonmarketing_text")
    private String stopCheckoutNonmarketingText;
    @Json(name = "stop_checkout_nonmarketing_push")
    private String stopCheckoutNonmarketingPush;
    /**
     * The track stop flags match the send_track_ flags one to one.
     */
    @Json(name = "stop_track_nonmarketing_email")
    private String stopTrackNonmarketingEmail;
    @Json(name = "stop_track_nonmarketing_text")
    private String stopTrackNonmarketingText;
    @Json(name = "stop_track_nonmarketing_push")
    private String stopTrackNonmarketingPush;
    /**
     * The connect stop flags cover the non-marketing channels here and the marketing channels
     * below, matching the six connect send flags.
     */
    @Json(name = "stop_connect_nonmarketing_email")
    private String stopConnectNonmarketingEmail;
    @Json(name = "stop_connect_nonmarketing_text")
    private String stopConnectNonmarketingText;
    @Json(name = "stop_connect_nonmarketing_push")
    private String stopConnectNonmarketingPush;
    @Json(name = "stop_connect_marketing_email")
    private String stopConnectMarketingEmail;
    @Json(name = "stop_connect_marketing_text")
    private String stopConnectMarketingText;
    @Json(name = "stop_connect_marketing_push")
    private String stopConnectMarketingPush;
    /**
     * As in the other request classes beside it, except SwitchAccountRequest, the body ends with
     * device_type and app_version.
     */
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

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Writes the preferred_first_name key, even though the setter and field say preferredName.
     */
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

    /**
     * Each flag setter stores its argument unchanged. A null argument makes that flag null in the
     * body rather than keeping any earlier value.
     */
    public void setSendCheckoutNonmarketingEmail(String sendCheckoutNonmarketingEmail) {
        this.sendCheckoutNonmarketingEmail = sendCheckoutNonmarketingEmail;
    }

    public void setSendCheckoutNonmarketingText(String sendCheckoutNonmarketingText) {
        this.sendCheckoutNonmarketingText = sendCheckoutNonmarketingText;
    }

    public void setSendCheckoutNonmarketingPush(String sendCheckoutNonmarketingPush) {
        this.sendCheckoutNonmarketingPush = sendCheckoutNonmarketingPush;
    }

    public void setSendTrackNonmarketingEmail(String sendTrackNonmarketingEmail) {
        this.sendTrackNonmarketingEmail = sendTrackNonmarketingEmail;
    }

    public void setSendTrackNonmarketingText(String sendTrackNonmarketingText) {
        this.sendTrackNonmarketingText = sendTrackNonmarketingText;
    }

    public void setSendTrackNonmarketingPush(String sendTrackNonmarketingPush) {
        this.sendTrackNonmarketingPush = sendTrackNonmarketingPush;
    }

    public void setSendConnectNonmarketingEmail(String sendConnectNonmarketingEmail) {
        this.sendConnectNonmarketingEmail = sendConnectNonmarketingEmail;
    }

    public void setSendConnectNonmarketingText(String sendConnectNonmarketingText) {
        this.sendConnectNonmarketingText = sendConnectNonmarketingText;
    }

    public void setSendConnectNonmarketingPush(String sendConnectNonmarketingPush) {
        this.sendConnectNonmarketingPush = sendConnectNonmarketingPush;
    }

    public void setSendConnectMarketingEmail(String sendConnectMarketingEmail) {
        this.sendConnectMarketingEmail = sendConnectMarketingEmail;
    }

    public void setSendConnectMarketingText(String sendConnectMarketingText) {
        this.sendConnectMarketingText = sendConnectMarketingText;
    }

    public void setSendConnectMarketingPush(String sendConnectMarketingPush) {
        this.sendConnectMarketingPush = sendConnectMarketingPush;
    }

    /**
     * This setter and the next are spelt NonMarketing, unlike their fields and keys; callers must
     * use these exact names.
     */
    public void setStopCheckoutNonMarketingEmail(String stopCheckoutNonmarketingEmail) {
        this.stopCheckoutNonmarketingEmail = stopCheckoutNonmarketingEmail;
    }

    public void setStopCheckoutNonMarketingText(String stopCheckoutNonmarketingText) {
        this.stopCheckoutNonmarketingText = stopCheckoutNonmarketingText;
    }

    /**
     * From here on, the stop setters use the Nonmarketing spelling that the fields use.
     */
    public void setStopCheckoutNonmarketingPush(String stopCheckoutNonmarketingPush) {
        this.stopCheckoutNonmarketingPush = stopCheckoutNonmarketingPush;
    }

    public void setStopTrackNonmarketingEmail(String stopTrackNonmarketingEmail) {
        this.stopTrackNonmarketingEmail = stopTrackNonmarketingEmail;
    }

    public void setStopTrackNonmarketingText(String stopTrackNonmarketingText) {
        this.stopTrackNonmarketingText = stopTrackNonmarketingText;
    }

    public void setStopTrackNonmarketingPush(String stopTrackNonmarketingPush) {
        this.stopTrackNonmarketingPush = stopTrackNonmarketingPush;
    }

    public void setStopConnectNonmarketingEmail(String stopConnectNonmarketingEmail) {
        this.stopConnectNonmarketingEmail = stopConnectNonmarketingEmail;
    }

    public void setStopConnectNonmarketingText(String stopConnectNonmarketingText) {
        this.stopConnectNonmarketingText = stopConnectNonmarketingText;
    }

    public void setStopConnectNonmarketingPush(String stopConnectNonmarketingPush) {
        this.stopConnectNonmarketingPush = stopConnectNonmarketingPush;
    }

    public void setStopConnectMarketingEmail(String stopConnectMarketingEmail) {
        this.stopConnectMarketingEmail = stopConnectMarketingEmail;
    }

    public void setStopConnectMarketingText(String stopConnectMarketingText) {
        this.stopConnectMarketingText = stopConnectMarketingText;
    }

    public void setStopConnectMarketingPush(String stopConnectMarketingPush) {
        this.stopConnectMarketingPush = stopConnectMarketingPush;
    }

    /**
     * These use the same underscore setter names as the other requests; Moshi still writes
     * device_type and app_version from the fields.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
