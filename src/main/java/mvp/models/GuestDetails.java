/*
 * A plain data holder for one guest record that Moshi fills from a JSON object and that the app
 * reads through getters and changes through setters. Each private field is tied to one JSON key by
 * its @Json annotation, so the server's snake_case names and the Java camelCase names can differ.
 * Nearly every value is kept as a String, including flags, dates and identifiers, and the class
 * never parses or checks them. The one nested value is the list of guest pictures. No method
 * depends on another or on the order of calls; every accessor reads or writes a single field.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets a GuestDetails be written with Java serialization, for example
 * into a Bundle or Intent extra. That only works at runtime if the objects in guestPictures can be
 * serialized too. No serialVersionUID is declared, so Java derives one from the class structure.
 * Adding, removing or retyping a field therefore makes forms serialized earlier fail to read back.
 */
public class GuestDetails implements Serializable{


    @Json(name = "guest_id")
    private String guestId;
    @Json(name = "account_id")
    private String accountId;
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
    /**
     * cellphone and cellphoneDigits come from two separate keys. Nothing here derives one from the
     * other, so setting one does not update the other.
     */
    @Json(name = "cellphone_digits")
    private String cellphoneDigits;
    @Json(name = "phone_type")
    private String phoneType;
    @Json(name = "guest_status")
    private String guestStatus;
    /**
     * The bounce indicator is kept as raw text rather than a boolean. Callers must compare the
     * string themselves and must expect null when the key is absent.
     */
    @Json(name = "email_bounced")
    private String emailBounced;
    @Json(name = "email_bounced_date")
    private String emailBouncedDate;
    @Json(name = "email_bounce_reason")
    private String emailBounceReason;
    @Json(name = "cellphone_bounced")
    private String cellphoneBounced;
    @Json(name = "cellphone_bounced_date")
    private String cellphoneBouncedDate;
    @Json(name = "cellphone_bounce_reason")
    private String cellphoneBounceReason;
    @Json(name = "guest_notes")
    private String guestNotes;
    @Json(name = "added_by_user")
    private String addedByUser;
    @Json(name = "modified_by_user")
    private String modifiedByUser;
    /**
     * Both timestamps stay unparsed strings in whatever format the JSON carries. Any date
     * arithmetic or formatting happens outside this class.
     */
    @Json(name = "date_added")
    private String dateAdded;
    @Json(name = "date_modified")
    private String dateModified;
    /**
     * There are six independent send and stop strings, one for each of email, text and push. No
     * code here reconciles a send value with its matching stop value, so a record can hold both
     * set.
     */
    @Json(name = "send_checkout_nonmarketing_email")
    private String sendCheckoutNonmarketingEmail;
    @Json(name = "send_checkout_nonmarketing_text")
    private String sendCheckoutNonmarketingText;
    @Json(name = "send_checkout_nonmarketing_push")
    private String sendCheckoutNonmarketingPush;
    @Json(name = "stop_checkout_nonmarketing_email")
    private String stopCheckoutNonmarketingEmail;
    @Json(name = "stop_checkout_nonmarketing_text")
    private String stopCheckoutNonmarketingText;
    @Json(name = "stop_checkout_nonmarketing_push")
    private String stopCheckoutNonmarketingPush;
    /**
     * fullName is read from its own key. setFirstName and setLastName do not recompute it, so
     * after a local edit it can disagree with the two name parts.
     */
    @Json(name = "full_name")
    private String fullName;
    @Json(name = "email_bounced_alert")
    private String emailBouncedAlert;
    @Json(name = "cellphone_bounced_alert")
    private String cellphoneBouncedAlert;
    @Json(name = "phone_type_error")
    private String phoneTypeError;
    @Json(name = "phone_type_reason")
    private String phoneTypeReason;

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCellphoneDigits() {
        return cellphoneDigits;
    }

    public void setCellphoneDigits(String cellphoneDigits) {
        this.cellphoneDigits = cellphoneDigits;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getGuestStatus() {
        return guestStatus;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public String getEmailBounced() {
        return emailBounced;
    }

    public void setEmailBounced(String emailBounced) {
        this.emailBounced = emailBounced;
    }

    public String getEmailBouncedDate() {
        return emailBouncedDate;
    }

    public void setEmailBouncedDate(String emailBouncedDate) {
        this.emailBouncedDate = emailBouncedDate;
    }

    public String getEmailBounceReason() {
        return emailBounceReason;
    }

    public void setEmailBounceReason(String emailBounceReason) {
        this.emailBounceReason = emailBounceReason;
    }

    public String getCellphoneBounced() {
        return cellphoneBounced;
    }

    public void setCellphoneBounced(String cellphoneBounced) {
        this.cellphoneBounced = cellphoneBounced;
    }

    public String getCellphoneBouncedDate() {
        return cellphoneBouncedDate;
    }

    public void setCellphoneBouncedDate(String cellphoneBouncedDate) {
        this.cellphoneBouncedDate = cellphoneBouncedDate;
    }

    public String getCellphoneBounceReason() {
        return cellphoneBounceReason;
    }

    public void setCellphoneBounceReason(String cellphoneBounceReason) {
        this.cellphoneBounceReason = cellphoneBounceReason;
    }

    public String getGuestNotes() {
        return guestNotes;
    }

    public void setGuestNotes(String guestNotes) {
        this.guestNotes = guestNotes;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    public String getModifiedByUser() {
        return modifiedByUser;
    }

    public void setModifiedByUser(String modifiedByUser) {
        this.modifiedByUser = modifiedByUser;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getSendCheckoutNonmarketingEmail() {
        return sendCheckoutNonmarketingEmail;
    }

    public void setSendCheckoutNonmarketingEmail(String sendCheckoutNonmarketingEmail) {
        this.sendCheckoutNonmarketingEmail = sendCheckoutNonmarketingEmail;
    }

    public String getSendCheckoutNonmarketingText() {
        return sendCheckoutNonmarketingText;
    }

    public void setSendCheckoutNonmarketingText(String sendCheckoutNonmarketingText) {
        this.sendCheckoutNonmarketingText = sendCheckoutNonmarketingText;
    }

    public String getSendCheckoutNonmarketingPush() {
        return sendCheckoutNonmarketingPush;
    }

    public void setSendCheckoutNonmarketingPush(String sendCheckoutNonmarketingPush) {
        this.sendCheckoutNonmarketingPush = sendCheckoutNonmarketingPush;
    }

    public String getStopCheckoutNonmarketingEmail() {
        return stopCheckoutNonmarketingEmail;
    }

    public void setStopCheckoutNonmarketingEmail(String stopCheckoutNonmarketingEmail) {
        this.stopCheckoutNonmarketingEmail = stopCheckoutNonmarketingEmail;
    }

    public String getStopCheckoutNonmarketingText() {
        return stopCheckoutNonmarketingText;
    }

    public void setStopCheckoutNonmarketingText(String stopCheckoutNonmarketingText) {
        this.stopCheckoutNonmarketingText = stopCheckoutNonmarketingText;
    }

    public String getStopCheckoutNonmarketingPush() {
        return stopCheckoutNonmarketingPush;
    }

    public void setStopCheckoutNonmarketingPush(String stopCheckoutNonmarketingPush) {
        this.stopCheckoutNonmarketingPush = stopCheckoutNonmarketingPush;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmailBouncedAlert() {
        return emailBouncedAlert;
    }

    public void setEmailBouncedAlert(String emailBouncedAlert) {
        this.emailBouncedAlert = emailBouncedAlert;
    }

    public String getCellphoneBouncedAlert() {
        return cellphoneBouncedAlert;
    }

    public void setCellphoneBouncedAlert(String cellphoneBouncedAlert) {
        this.cellphoneBouncedAlert = cellphoneBouncedAlert;
    }

    public String getPhoneTypeError() {
        return phoneTypeError;
    }

    public void setPhoneTypeError(String phoneTypeError) {
        this.phoneTypeError = phoneTypeError;
    }

    public String getPhoneTypeReason() {
        return phoneTypeReason;
    }

    public void setPhoneTypeReason(String phoneTypeReason) {
        this.phoneTypeReason = phoneTypeReason;
    }


    /**
     * This field is declared after the accessors, but that does not change how Moshi binds it. The
     * explicit null is the same as the default, and it stays null when the JSON has no
     * guest_pictures key.
     */
    @Json(name = "guest_pictures")
    private List<GuestPicture> guestPictures = null;

    /**
     * Returns the stored list reference itself. Changes a caller makes to the returned list change
     * this object's pictures, and the result may be null.
     */
    public List<GuestPicture> getGuestPictures() {
        return guestPictures;
    }

    /**
     * Stores the given reference as is, with no copy and no null check, so a later
     * getGuestPictures returns this same list.
     */
    public void setGuestPictures(List<GuestPicture> guestPictures) {
        this.guestPictures = guestPictures;
    }
}
