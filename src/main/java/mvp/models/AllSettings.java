/*
 * Holds one account's settings record decoded by Moshi, with each field bound to the snake_case
 * key in its @Json name and exposed through plain getters and setters. Several values arrive as
 * Strings: the notification options, the check-out and check-in form options for condition,
 * picture, signature and shelf, the reminder timing, the next tag number and the disclaimer. Any
 * on/off test or numeric value is therefore derived by callers. No field is validated or linked to
 * another, so the disclaimer text is kept whatever show_checkout_disclaimer holds.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class AllSettings {

    @Json(name = "settings_id")
    private String settingsId;

    @Json(name = "account_id")
    private String accountId;

    /**
     * The notification options are text, not booleans. A check against an expected value must
     * match the server's exact encoding, and a null field means the key was absent.
     */
    @Json(name = "checkout_notification")
    private String checkoutNotification;

    @Json(name = "checkin_notification")
    private String checkinNotification;

    /**
     * Each form option is its own string key, so the check-out and check-in forms can differ.
     * Turning on the condition option for one leaves the other unchanged.
     */
    @Json(name = "checkout_form_condition")
    private String checkoutFormCondition;

    @Json(name = "checkout_form_picture")
    private String checkoutFormPicture;

    @Json(name = "checkout_form_signature")
    private String checkoutFormSignature;

    @Json(name = "checkin_form_condition")
    private String checkinFormCondition;

    @Json(name = "checkin_form_picture")
    private String checkinFormPicture;

    @Json(name = "checkin_form_shelf")
    private String checkinFormShelf;

    /**
     * The reminder day values are stored as text. Converting "3" to a number needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric input.
     */
    @Json(name = "reminder_before_days")
    private String reminderBeforeDays;

    @Json(name = "reminder_overdue_days")
    private String reminderOverdueDays;

    /**
     * The everyday-overdue option is a separate string, not derived from reminder_overdue_days, so
     * both must be read to know how overdue reminders are set.
     */
    @Json(name = "reminder_overdue_everyday")
    private String reminderOverdueEveryday;

    /**
     * The next tag number is a string, so incrementing it means parsing, adding one and formatting
     * it back. A value such as "0042" loses its leading zeros through parseInt and comes back as
     * "43".
     */
    @Json(name = "next_tag_number")
    private String nextTagNumber;

    /**
     * The show option and the disclaimer text are independent keys. Callers decide whether the
     * text is shown, and the text may be null even when the option is set.
     */
    @Json(name = "show_checkout_disclaimer")
    private String showCheckoutDisclaimer;

    @Json(name = "checkout_disclaimer_text")
    private String checkoutDisclaimerText;

    public String getCheckoutDisclaimerText() {
        return checkoutDisclaimerText;
    }

    public void setCheckoutDisclaimerText(String checkoutDisclaimerText) {
        this.checkoutDisclaimerText = checkoutDisclaimerText;
    }

    public String getShowCheckoutDisclaimer() {
        return showCheckoutDisclaimer;
    }

    public void setShowCheckoutDisclaimer(String showCheckoutDisclaimer) {
        this.showCheckoutDisclaimer = showCheckoutDisclaimer;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCheckoutNotification() {
        return checkoutNotification;
    }

    public void setCheckoutNotification(String checkoutNotification) {
        this.checkoutNotification = checkoutNotification;
    }

    public String getCheckinNotification() {
        return checkinNotification;
    }

    public void setCheckinNotification(String checkinNotification) {
        this.checkinNotification = checkinNotification;
    }

    public String getCheckoutFormCondition() {
        return checkoutFormCondition;
    }

    public void setCheckoutFormCondition(String checkoutFormCondition) {
        this.checkoutFormCondition = checkoutFormCondition;
    }

    public String getCheckoutFormPicture() {
        return checkoutFormPicture;
    }

    public void setCheckoutFormPicture(String checkoutFormPicture) {
        this.checkoutFormPicture = checkoutFormPicture;
    }

    public String getCheckoutFormSignature() {
        return checkoutFormSignature;
    }

    public void setCheckoutFormSignature(String checkoutFormSignature) {
        this.checkoutFormSignature = checkoutFormSignature;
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

    public String getReminderBeforeDays() {
        return reminderBeforeDays;
    }

    public void setReminderBeforeDays(String reminderBeforeDays) {
        this.reminderBeforeDays = reminderBeforeDays;
    }

    public String getReminderOverdueDays() {
        return reminderOverdueDays;
    }

    public void setReminderOverdueDays(String reminderOverdueDays) {
        this.reminderOverdueDays = reminderOverdueDays;
    }

    public String getReminderOverdueEveryday() {
        return reminderOverdueEveryday;
    }

    public void setReminderOverdueEveryday(String reminderOverdueEveryday) {
        this.reminderOverdueEveryday = reminderOverdueEveryday;
    }

    public String getNextTagNumber() {
        return nextTagNumber;
    }

    public void setNextTagNumber(String nextTagNumber) {
        this.nextTagNumber = nextTagNumber;
    }
}
