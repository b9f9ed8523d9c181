/*
 * Holds one recipient record as Moshi parses it: ids, names, contact details, type and status,
 * bounce state for email and cellphone, and two groups of notification flags, one to send and one
 * to stop. Every field is filled from its annotated key and read through a getter. This class
 * offers no setters, so its own methods never change a parsed object. Fields whose keys are
 * missing from the reply stay null.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Moshi model of one recipient (resident) record. Every scalar is a String, flags included ("1" or
 * "0"). Serializable so the profile screen can hand it to the edit screen in a Bundle; the edit
 * screen sends the notification flags it does not show back unchanged.
 */
public class RecipientDetails implements Serializable {

    /**
     * Both ids are strings as received; nothing here parses them as numbers.
     */
    @Json(name = "recipient_id")
    private String recipientId;
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "first_name")
    private String firstName;
    @Json(name = "last_name")
    private String lastName;
    /**
     * Same key as the preferred name in BorrowerList and CheckoutHistory.
     */
    @Json(name = "preferred_first_name")
    private String preferredName;
    /**
     * fullName comes from the reply under its own key; this class does not build it from
     * firstName, lastName or preferredName, so the values can disagree.
     */
    @Json(name = "full_name")
    private String fullName;
    /**
     * Only one address line is mapped; Moshi skips any other address keys in the reply because it
     * has no field to bind them to.
     */
    @Json(name = "address1")
    private String address1;
    @Json(name = "email")
    private String email;
    @Json(name = "cellphone")
    private String cellphone;
    /**
     * recipientType and recipientStatus are raw strings, and their allowed values are not fixed in
     * this class.
     */
    @Json(name = "recipient_type")
    private String recipientType;
    @Json(name = "recipient_status")
    private String recipientStatus;
    /**
     * Email bounce state arrives as three separate keys: the flag, the reason text and the alert
     * flag. None is derived from another, and this class does not tie them together, so a reply
     * can carry a reason while the flag is unset.
     */
    @Json(name = "email_bounced")
    private String emailBounced;
    @Json(name = "email_bounce_reason")
    private String emailBounceReason;
    @Json(name = "email_bounced_alert")
    private String emailBouncedAlert;
    /**
     * The cellphone bounce keys mirror the three email ones, one for one.
     */
    @Json(name = "cellphone_bounced")
    private String cellphoneBounced;
    @Json(name = "cellphone_bounce_reason")
    private String cellphoneBounceReason;
    @Json(name = "cellphone_bounced_alert")
    private String cellphoneBouncedAlert;
    /**
     * The send flags start here: checkout, track and connect each have a nonmarketing key for
     * email, text and push, and connect also has a marketing set, making twelve send keys in all.
     */
    @Json(name = "send_checkout_nonmarketing_email")
    private String sendCheckoutNonmarketingEmail;
    @Json(name = "send_checkout_nonmarketing_text")
    private String sendCheckoutNonmarketingText;
    @Json(name = "send_checkout_nonmarketing_push")
    private String sendCheckoutNonmarketingPush;
    @Json(name = "send_track_nonmarketing_email")
    private String sendTrackNonmarketingEmail;
    @Json(name = "send_track_nonmarketing_text")
    private String sendTrackNonmarketingText;
    @Json(name = "send_track_nonmarketing_push")
    private String sendTrackNonmarketingPush;
    @Json(name = "send_connect_nonmarketing_email")
    private String sendConnectNonmarketingEmail;
    @Json(name = "send_connect_nonmarketing_text")
    private String sendConnectNonmarketingText;
    @Json(name = "send_connect_nonmarketing_push")
    private String sendConnectNonmarketingPush;
    /**
     * Connect is the only topic with marketing keys; checkout and track have none, so code that
     * loops over topics must treat connect as having two classes of flags.
     */
    @Json(name = "send_connect_marketing_email")
    private String sendConnectMarketingEmail;
    @Json(name = "send_connect_marketing_text")
    private String sendConnectMarketingText;
    @Json(name = "send_connect_marketing_push")
    private String sendConnectMarketingPush;
    /**
     * The stop flags repeat the send group key for key, with stop in place of send, giving another
     * twelve; this class does not check whether a send flag and its stop flag contradict each
     * other.
     */
    @Json(name = "stop_checkout_nonmarketing_email")
    private String stopCheckoutNonmarketingEmail;
    @Json(name = "stop_checkout_nonmarketing_text")
    private String stopCheckoutNonmarketingText;
    @Json(name = "stop_checkout_nonmarketing_push")
    private String stopCheckoutNonmarketingPush;
    @Json(name = "stop_track_nonmarketing_email")
    private String stopTrackNonmarketingEmail;
    @Json(name = "stop_track_nonmarketing_text")
    private String stopTrackNonmarketingText;
    @Json(name = "stop_track_nonmarketing_push")
    private String stopTrackNonmarketingPush;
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
     * Every getter returns the field as parsed, so each can be null when its key is absent from
     * the reply.
     */
    public String getRecipientId() {
        return recipientId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getEmail() {
        return email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public String getRecipientStatus() {
        return recipientStatus;
    }

    /**
     * Returns the bounce flag string as received; the class defines no boolean helper, so callers
     * compare the text themselves.
     */
    public String getEmailBounced() {
        return emailBounced;
    }

    public String getEmailBounceReason() {
        return emailBounceReason;
    }

    public String getEmailBouncedAlert() {
        return emailBouncedAlert;
    }

    public String getCellphoneBounced() {
        return cellphoneBounced;
    }

    public String getCellphoneBounceReason() {
        return cellphoneBounceReason;
    }

    public String getCellphoneBouncedAlert() {
        return cellphoneBouncedAlert;
    }

    /**
     * The twenty-four flag getters follow the field order: send before stop, then checkout, track,
     * connect nonmarketing and connect marketing, each in email, text, push order.
     */
    public String getSendCheckoutNonmarketingEmail() {
        return sendCheckoutNonmarketingEmail;
    }

    public String getSendCheckoutNonmarketingText() {
        return sendCheckoutNonmarketingText;
    }

    public String getSendCheckoutNonmarketingPush() {
        return sendCheckoutNonmarketingPush;
    }

    public String getSendTrackNonmarketingEmail() {
        return sendTrackNonmarketingEmail;
    }

    public String getSendTrackNonmarketingText() {
        return sendTrackNonmarketingText;
    }

    public String getSendTrackNonmarketingPush() {
        return sendTrackNonmarketingPush;
    }

    public String getSendConnectNonmarketingEmail() {
        return sendConnectNonmarketingEmail;
    }

    public String getSendConnectNonmarketingText() {
        return sendConnectNonmarketingText;
    }

    public String getSendConnectNonmarketingPush() {
        return sendConnectNonmarketingPush;
    }

    public String getSendConnectMarketingEmail() {
        return sendConnectMarketingEmail;
    }

    public String getSendConnectMarketingText() {
        return sendConnectMarketingText;
    }

    public String getSendConnectMarketingPush() {
        return sendConnectMarketingPush;
    }

    public String getStopCheckoutNonmarketingEmail() {
        return stopCheckoutNonmarketingEmail;
    }

    public String getStopCheckoutNonmarketingText() {
        return stopCheckoutNonmarketingText;
    }

    public String getStopCheckoutNonmarketingPush() {
        return stopCheckoutNonmarketingPush;
    }

    public String getStopTrackNonmarketingEmail() {
        return stopTrackNonmarketingEmail;
    }

    public String getStopTrackNonmarketingText() {
        return stopTrackNonmarketingText;
    }

    public String getStopTrackNonmarketingPush() {
        return stopTrackNonmarketingPush;
    }

    public String getStopConnectNonmarketingEmail() {
        return stopConnectNonmarketingEmail;
    }

    public String getStopConnectNonmarketingText() {
        return stopConnectNonmarketingText;
    }

    public String getStopConnectNonmarketingPush() {
        return stopConnectNonmarketingPush;
    }

    public String getStopConnectMarketingEmail() {
        return stopConnectMarketingEmail;
    }

    public String getStopConnectMarketingText() {
        return stopConnectMarketingText;
    }

    /**
     * This is the last getter of the stop group; a new channel or topic would need a field, a key
     * and a getter in both the send and the stop groups.
     */
    public String getStopConnectMarketingPush() {
        return stopConnectMarketingPush;
    }
}
