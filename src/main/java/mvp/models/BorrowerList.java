/*
 * Represents one person in a borrower search list, either a guest or a recipient, with a separate
 * set of fields for each read by Moshi from JSON keys. The isRecipient flag picks which set
 * isMatched uses: recipient first, last and preferred names plus address when true, and only guest
 * first and last names when false. The match itself is handed to CHECKOUT_Utils through a
 * SearchInInfo built from those fields. The preferred name is normalised on the way in and out, so
 * the literal text "null" and null both end up read as an empty string.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.util.regex.Pattern;

import models.SearchInInfo;

import utils.CHECKOUT_Utils;

public class BorrowerList {

    /**
     * Guest fields; with isRecipient false, only the guest first and last names feed the search in
     * isMatched, and the rest are read by no code in this class.
     */
    @Json(name = "guest_id")
    private String guestId;
    @Json(name = "full_name")
    private String guestFullName;
    @Json(name = "first_name")
    private String guestFirstName;
    @Json(name = "last_name")
    private String guestLastName;
    @Json(name = "email")
    private String guestEmail;
    @Json(name = "cellphone")
    private String guestCellphone;
    @Json(name = "address1")
    private String guestAddress1;
    /**
     * Kept apart from the cellphone field; both are text as received, and nothing here derives one
     * from the other.
     */
    @Json(name = "cellphone_digits")
    private String guestCellphoneDigits;
    @Json(name = "phone_type")
    private String guestPhoneType;
    @Json(name = "guest_status")
    private String guestStatus;
    /**
     * Bounce flags, dates and reasons for email and cellphone are raw strings; nothing here reads
     * them as booleans or dates.
     */
    @Json(name = "email_bounced")
    private String guestEmailBounced;
    @Json(name = "email_bounced_date")
    private String guestEmailBouncedDate;
    @Json(name = "email_bounce_reason")
    private String guestEmailBounceReason;
    @Json(name = "cellphone_bounced")
    private String guestCellphoneBounced;
    @Json(name = "cellphone_bounced_date")
    private String guestCellphoneBouncedDate;
    @Json(name = "cellphone_bounce_reason")
    private String guestCellphoneBounceReason;
    @Json(name = "guest_notes")
    private String guestNotes;
    @Json(name = "added_by_user")
    private String guestAddedByUser;
    @Json(name = "modified_by_user")
    private String guestModifiedByUser;
    @Json(name = "date_added")
    private String guestDateAdded;
    @Json(name = "date_modified")
    private String guestDateModified;
    @Json(name = "file_url")
    private String guestFileUrl;

    /**
     * Recipient fields, read by isMatched only when isRecipient is true.
     */
    @Json(name = "recipient_id")
    private String recipientId;

    @Json(name = "full_name")
    private String recipientFullName;
    @Json(name = "first_name")
    private String recipientFirstName;
    @Json(name = "last_name")
    private String recipientLastName;
    @Json(name = "cellphone")
    private String recipientCellphone;
    @Json(name = "email")
    private String recipientEmail;
    @Json(name = "address1")
    private String recipientAddress1;
    /**
     * Go through getPreferredName and setPreferredName to get the normalised value; reading the
     * field directly skips the trim and the null handling.
     */
    @Json(name = "preferred_first_name")
    private String preferredName;

    private boolean isRecipient;

    /**
     * Matches one character from the set { } [ ] ( ) * & ^ % $ # @ ! < > ? : ; ' . / " | \ and
     * getConcatedString tests only the first character of each word against it.
     */
    Pattern specialCharactersPattern = Pattern.compile("[{}\\[\\]()*&^%$#@!<>?:;'./\"|\\\\]",
            Pattern.CASE_INSENSITIVE);

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getRecipientFirstName() {
        return recipientFirstName;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        this.recipientFirstName = recipientFirstName;
    }

    public String getRecipientLastName() {
        return recipientLastName;
    }

    public void setRecipientLastName(String recipientLastName) {
        this.recipientLastName = recipientLastName;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public String getRecipientCellphone() {
        return recipientCellphone;
    }

    public void setRecipientCellphone(String recipientCellphone) {
        this.recipientCellphone = recipientCellphone;
    }

    public String getRecipientAddress1() {
        return recipientAddress1;
    }

    public void setRecipientAddress1(String recipientAddress1) {
        this.recipientAddress1 = recipientAddress1;
    }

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

    public String getGuestFullName() {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName) {
        this.guestFullName = guestFullName;
    }

    public String getGuestFirstName() {
        return guestFirstName;
    }

    public void setGuestFirstName(String guestFirstName) {
        this.guestFirstName = guestFirstName;
    }

    public String getGuestLastName() {
        return guestLastName;
    }

    public void setGuestLastName(String guestLastName) {
        this.guestLastName = guestLastName;
    }

    public String getGuestEmail() {
        return guestEmail;
    }

    public void setGuestEmail(String guestEmail) {
        this.guestEmail = guestEmail;
    }

    public String getGuestCellphone() {
        return guestCellphone;
    }

    public void setGuestCellphone(String guestCellphone) {
        this.guestCellphone = guestCellphone;
    }

    public String getGuestAddress1() {
        return guestAddress1;
    }

    public void setGuestAddress1(String guestAddress1) {
        this.guestAddress1 = guestAddress1;
    }

    public String getGuestCellphoneDigits() {
        return guestCellphoneDigits;
    }

    public void setGuestCellphoneDigits(String guestCellphoneDigits) {
        this.guestCellphoneDigits = guestCellphoneDigits;
    }

    public String getGuestPhoneType() {
        return guestPhoneType;
    }

    public void setGuestPhoneType(String guestPhoneType) {
        this.guestPhoneType = guestPhoneType;
    }

    public String getGuestStatus() {
        return guestStatus;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public String getGuestEmailBounced() {
        return guestEmailBounced;
    }

    public void setGuestEmailBounced(String guestEmailBounced) {
        this.guestEmailBounced = guestEmailBounced;
    }

    public String getGuestEmailBouncedDate() {
        return guestEmailBouncedDate;
    }

    public void setGuestEmailBouncedDate(String guestEmailBouncedDate) {
        this.guestEmailBouncedDate = guestEmailBouncedDate;
    }

    public String getGuestEmailBounceReason() {
        return guestEmailBounceReason;
    }

    public void setGuestEmailBounceReason(String guestEmailBounceReason) {
        this.guestEmailBounceReason = guestEmailBounceReason;
    }

    public String getGuestCellphoneBounced() {
        return guestCellphoneBounced;
    }

    public void setGuestCellphoneBounced(String guestCellphoneBounced) {
        this.guestCellphoneBounced = guestCellphoneBounced;
    }

    public String getGuestCellphoneBouncedDate() {
        return guestCellphoneBouncedDate;
    }

    public void setGuestCellphoneBouncedDate(String guestCellphoneBouncedDate) {
        this.guestCellphoneBouncedDate = guestCellphoneBouncedDate;
    }

    public String getGuestCellphoneBounceReason() {
        return guestCellphoneBounceReason;
    }

    public void setGuestCellphoneBounceReason(String guestCellphoneBounceReason) {
        this.guestCellphoneBounceReason = guestCellphoneBounceReason;
    }

    public String getGuestNotes() {
        return guestNotes;
    }

    public void setGuestNotes(String guestNotes) {
        this.guestNotes = guestNotes;
    }

    public String getGuestAddedByUser() {
        return guestAddedByUser;
    }

    public void setGuestAddedByUser(String guestAddedByUser) {
        this.guestAddedByUser = guestAddedByUser;
    }

    public String getGuestModifiedByUser() {
        return guestModifiedByUser;
    }

    public void setGuestModifiedByUser(String guestModifiedByUser) {
        this.guestModifiedByUser = guestModifiedByUser;
    }

    public String getGuestDateAdded() {
        return guestDateAdded;
    }

    public void setGuestDateAdded(String guestDateAdded) {
        this.guestDateAdded = guestDateAdded;
    }

    public String getGuestDateModified() {
        return guestDateModified;
    }

    public void setGuestDateModified(String guestDateModified) {
        this.guestDateModified = guestDateModified;
    }

    public String getGuestFileUrl() {
        return guestFileUrl;
    }

    public void setGuestFileUrl(String guestFileUrl) {
        this.guestFileUrl = guestFileUrl;
    }

    /**
     * Returns whether searchString matches the names of the object argument, not of this instance.
     * isExactSearch is passed on inside the SearchInInfo, and the third argument to
     * isSearchSuccessful is always false here.
     */
    public boolean isMatched(String searchString, BorrowerList object, boolean isExactSearch) {
        boolean isSuccess = false;
        try {
            SearchInInfo _searchInInfo;
            // Recipient branch passes first, last and preferred name and address with the
            // recipient flag true; the preferred name comes through getPreferredName, so it is
            // trimmed and never null.
            if (object.isRecipient()) {
                _searchInInfo = new SearchInInfo(object.getRecipientFirstName(), object.getRecipientLastName(),
                        object.getPreferredName(),
                        object.getRecipientAddress1(), true, isExactSearch);
            } else {
                // Guests are searched by first and last name only, so empty strings go in for
                // preferred name and address and the flag is false.
                _searchInInfo = new SearchInInfo(object.getGuestFirstName(), object.getGuestLastName(), "",
                        "", false, isExactSearch);
            }
            isSuccess = CHECKOUT_Utils.isSearchSuccessful(_searchInInfo, searchString, false);
        } catch (Exception e) {
            // Any exception, including one from a null object argument, is printed and swallowed,
            // so the method then returns false instead of throwing.
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Puts a space before each word and drops one leading special character from each, so {"#Ann",
     * "Lee"} gives " Ann Lee" with a leading space, while "##A" loses only its first "#". An empty
     * array returns "".
     */
    private String getConcatedString(String[] strArr) {
        String concatedString = "";
        try {
            for (String string :
                    strArr) {
                // The length check comes first so that an empty word skips charAt and just adds "
                // ".
                if (string.length() > 0 && (specialCharactersPattern.matcher(String.valueOf(string.charAt(0))).find())) {
                    concatedString += " " + string.substring(1);
                } else {
                    concatedString += " " + string;
                }
            }

        } catch (Exception e) {
            // A null element throws inside the loop; the exception is printed and the words joined
            // before it are returned.
            e.printStackTrace();
        }
        return concatedString;
    }

    /**
     * Never returns null: null becomes "", and any other value is trimmed, so "  Sam " gives
     * "Sam".
     */
    public String getPreferredName() {
        return preferredName != null ? preferredName.trim() : "";
    }

    /**
     * Turns the text "null" in any case, such as "NULL", into "", keeps a real null as null and
     * stores anything else untrimmed; trimming happens only on read.
     */
    public void setPreferredName(String preferredName) {
        if (preferredName != null) {
            if (preferredName.equalsIgnoreCase("null")) {
                preferredName = "";
            }
        }
        this.preferredName = preferredName;
    }
}
