/*
 * Holds six privilege values that RefreshAppDataResponse reads from its "user_privileges" key,
 * each decoded by Moshi into a String field. Nothing here converts them to booleans, so whether a
 * feature is allowed depends on how callers compare these strings. An absent key leaves its value
 * null.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class UserPrivileges {
    @Json(name = "privilege_checkout_assets")
    private String privilegeCheckoutAssets;
    @Json(name = "privilege_checkout_guests")
    private String privilegeCheckoutGuests;
    @Json(name = "privilege_checkout_checkouts")
    private String privilegeCheckoutCheckouts;
    @Json(name = "privilege_checkout_settings")
    private String privilegeCheckoutSettings;
    @Json(name = "privilege_checkout_reports")
    private String privilegeCheckoutReports;
    /**
     * Unlike the five keys above, which start with "privilege_checkout_", this key starts with
     * "privilege_core_", so it follows a different naming pattern.
     */
    @Json(name = "privilege_core_recipients")
    private String privilegeCoreRecipients;

    /**
     * Returns the raw string; a null result means the key was absent from the reply, so each
     * caller must decide how a null counts.
     */
    public String getPrivilegeCheckoutAssets() {
        return privilegeCheckoutAssets;
    }

    public void setPrivilegeCheckoutAssets(String privilegeCheckoutAssets) {
        this.privilegeCheckoutAssets = privilegeCheckoutAssets;
    }

    public String getPrivilegeCheckoutGuests() {
        return privilegeCheckoutGuests;
    }

    public void setPrivilegeCheckoutGuests(String privilegeCheckoutGuests) {
        this.privilegeCheckoutGuests = privilegeCheckoutGuests;
    }

    public String getPrivilegeCheckoutCheckouts() {
        return privilegeCheckoutCheckouts;
    }

    public void setPrivilegeCheckoutCheckouts(String privilegeCheckoutCheckouts) {
        this.privilegeCheckoutCheckouts = privilegeCheckoutCheckouts;
    }

    public String getPrivilegeCheckoutSettings() {
        return privilegeCheckoutSettings;
    }

    public void setPrivilegeCheckoutSettings(String privilegeCheckoutSettings) {
        this.privilegeCheckoutSettings = privilegeCheckoutSettings;
    }

    public String getPrivilegeCheckoutReports() {
        return privilegeCheckoutReports;
    }

    public void setPrivilegeCheckoutReports(String privilegeCheckoutReports) {
        this.privilegeCheckoutReports = privilegeCheckoutReports;
    }

    public String getPrivilegeCoreRecipients() {
        return privilegeCoreRecipients;
    }

    public void setPrivilegeCoreRecipients(String privilegeCoreRecipients) {
        this.privilegeCoreRecipients = privilegeCoreRecipients;
    }
}
