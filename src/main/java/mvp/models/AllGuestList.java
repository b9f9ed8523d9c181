/*
 * Holds one guest record decoded by Moshi, with contact details, notes and separate bounce data
 * for email and cellphone, each bound to the snake_case key in its @Json name. The decoded fields
 * are all Strings, and the accessors pass them through unchanged. One extra boolean, isRecipient,
 * carries no @Json name and is set through setRecipient. Serializable lets a whole record be
 * passed through Java serialization.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class AllGuestList implements Serializable{

    @Json(name = "guest_id")
    private String guestId;

    @Json(name = "full_name")
    private String fullName;

    @Json(name = "first_name")
    private String firstName;

    @Json(name = "last_name")
    private String lastName;

    @Json(name = "email")
    private String email;

    /**
     * cellphone and cellphone_digits come from separate keys, and nothing here derives one from
     * the other. Setting the cellphone therefore leaves the digits field as it was.
     */
    @Json(name = "cellphone")
    private String cellphone;

    @Json(name = "address")
    private String address1;

    @Json(name = "cellphone_digits")
    private String cellphoneDigits;

    /**
     * The file URL is kept as sent, and no format check is made on it.
     */
    @Json(name = "file_url")
    private String fileUrl;

    @Json(name = "phone_type")
    private String phoneType;

    @Json(name = "guest_notes")
    private String guestNotes;

    @Json(name = "added_by_user")
    private String addedByUser;

    @Json(name = "modified_by_user")
    private String modifiedByUser;

    @Json(name = "date_added")
    private String dateAdded;

    @Json(name = "date_modified")
    private String dateModified;

    @Json(name = "guest_status")
    private String guestStatus;

    /**
     * Bounce state is stored for each channel as a flag, a date and a reason, all as strings. The
     * flag's encoding is whatever the server sends, so compare it as text.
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

    private boolean isRecipient;

    /**
     * This boolean follows the is-prefix form, so the accessor pair is isRecipient and
     * setRecipient rather than get and set.
     */
    public boolean isRecipient() {
        return isRecipient;
    }

    public void setRecipient(boolean recipient) {
        isRecipient = recipient;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    /**
     * full_name, first_name and last_name are independent keys. Setting the first or last name
     * does not rebuild fullName, so code that edits names must update all three.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * The digits are returned exactly as decoded, and nothing here strips other characters from
     * them.
     */
    public String getCellphoneDigits() {
        return cellphoneDigits;
    }

    public void setCellphoneDigits(String cellphoneDigits) {
        this.cellphoneDigits = cellphoneDigits;
    }
}
