/*
 * Holds the decoded body of a server reply that refreshes the app's data. Moshi fills it by
 * matching each @Json key to its field, so the JSON key names, not the Java names, are what must
 * match the server. The reply bundles three kinds of data: lists of records such as guests,
 * assets, recipients, categories, facilities, conditions, shelves, items and linked accounts;
 * single nested objects such as the user profile, account details, settings and the UserPrivileges
 * defined alongside it; and a set of scalar status and option strings. The class does no checking
 * or conversion of its own: each getter returns the stored reference as is, and each setter
 * replaces it.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Any key absent from the reply leaves its field null, lists included, so callers must null-check
 * each getter result before iterating over it or reading from it.
 */
public class RefreshAppDataResponse {
    /**
     * Several field names differ from their keys; for example, assetList comes from "assets_list"
     * and itemList from "items_list". Renaming a field does not change the key it reads, but
     * editing a name string changes which key is decoded.
     */
    @Json(name = "all_guest_list")
    private List<AllGuestList> allGuestList = null;
    @Json(name = "assets_list")
    private List<AllAssetList> assetList = null;
    @Json(name = "all_recipient_list")
    private List<AllRecipientList> allRecipientList = null;
    @Json(name = "all_categories")
    private List<AllCategory> allCategories = null;
    @Json(name = "all_facilities")
    private List<AllFacility> allFacilities = null;
    @Json(name = "all_conditions")
    private List<AllCondition> allConditions = null;
    @Json(name = "all_shelves")
    private List<AllShelf> allShelves = null;
    @Json(name = "recipient_types")
    private List<RecipientType> recipientTypes = null;
    @Json(name = "items_list")
    private List<ItemList> itemList;
    @Json(name = "password_validation_rules")
    private List<PasswordValidationRules> passwordValidationRules;
    /**
     * Moshi expects a JSON object, not an array, under each of these four keys (user_profile,
     * account_details, all_settings and all_checkin_codes); the values are nested classes decoded
     * the same way.
     */
    @Json(name = "user_profile")
    private UserProfile userProfile;
    @Json(name = "account_details")
    private AccountDetails accountDetails;
    @Json(name = "all_settings")
    private AllSettings allSettings;
    @Json(name = "all_checkin_codes")
    private AllCheckinCodes allCheckinCodes;
    @Json(name = "linked_accounts")
    private List<LinkedAccount> linkedAccounts = null;
    /**
     * apiStatus and apiMessage are kept as plain strings, and no method here interprets them, so
     * deciding what a given status means is left to the caller.
     */
    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * The option values from here down are strings rather than booleans, so callers compare the
     * exact encoded text, and a missing key yields null rather than false.
     */
    @Json(name = "email_option_enabled")
    private String emailOptionEnabled;
    @Json(name = "sso_login_option")
    private String ssoLoginOption;
    @Json(name = "sso_status")
    private String ssoStatus;
    @Json(name = "require_explicit_sms_opt_in")
    private String requireExplicitSmsOptIn;
    @Json(name = "singular_recipient_type_description")
    private String singularRecipientTypeDescription;
    @Json(name = "plural_recipient_type_description")
    private String pluralRecipientTypeDescription;
    @Json(name = "recipient_address_description")
    private String recipientAddressDescription;
    /**
     * The field is named isPreferredNameEnabled but reads the key "enable_preferred_names"; the
     * getter and setter follow the field name, not the key.
     */
    @Json(name = "enable_preferred_names")
    private String isPreferredNameEnabled;
    /**
     * This field and overdue_invoice keep the snake_case of their keys in the Java name, and that
     * carries into the accessors, so callers use getDisplay_password_rotation_message and
     * getOverdue_invoice.
     */
    @Json(name = "display_password_rotation_message")
    private String display_password_rotation_message;
    /**
     * Decoded into the UserPrivileges class below, whose entries are again raw strings.
     */
    @Json(name = "user_privileges")
    private UserPrivileges userPrivileges;
    @Json(name = "overdue_invoice")
    private String overdue_invoice;

    public String getIsPreferredNameEnabled() {
        return isPreferredNameEnabled;
    }

    public void setIsPreferredNameEnabled(String isPreferredNameEnabled) {
        this.isPreferredNameEnabled = isPreferredNameEnabled;
    }

    public String getDisplay_password_rotation_message() {
        return display_password_rotation_message;
    }

    public void setDisplay_password_rotation_message(String display_password_rotation_message) {
        this.display_password_rotation_message = display_password_rotation_message;
    }

    public String getRecipientAddressDescription() {
        return recipientAddressDescription;
    }

    public void setRecipientAddressDescription(String recipientAddressDescription) {
        this.recipientAddressDescription = recipientAddressDescription;
    }

    public String getPluralRecipientTypeDescription() {
        return pluralRecipientTypeDescription;
    }

    public void setPluralRecipientTypeDescription(String pluralRecipientTypeDescription) {
        this.pluralRecipientTypeDescription = pluralRecipientTypeDescription;
    }

    public String getSingularRecipientTypeDescription() {
        return singularRecipientTypeDescription;
    }

    public void setSingularRecipientTypeDescription(String singularRecipientTypeDescription) {
        this.singularRecipientTypeDescription = singularRecipientTypeDescription;
    }

    public String getRequireExplicitSmsOptIn() {
        return requireExplicitSmsOptIn;
    }

    public void setRequireExplicitSmsOptIn(String requireExplicitSmsOptIn) {
        this.requireExplicitSmsOptIn = requireExplicitSmsOptIn;
    }

    public UserPrivileges getUserPrivileges() {
        return userPrivileges;
    }

    public void setUserPrivileges(UserPrivileges userPrivileges) {
        this.userPrivileges = userPrivileges;
    }

    /**
     * Returns the held list reference itself, so a caller that edits the returned list changes the
     * list this response holds.
     */
    public List<RecipientType> getRecipientTypes() {
        return recipientTypes;
    }

    public void setRecipientTypes(List<RecipientType> recipientTypes) {
        this.recipientTypes = recipientTypes;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }

    public List<AllAssetList> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<AllAssetList> assetList) {
        this.assetList = assetList;
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public List<AllGuestList> getAllGuestList() {
        return allGuestList;
    }

    public void setAllGuestList(List<AllGuestList> allGuestList) {
        this.allGuestList = allGuestList;
    }

    public List<AllRecipientList> getAllRecipientList() {
        return allRecipientList;
    }

    public void setAllRecipientList(List<AllRecipientList> allRecipientList) {
        this.allRecipientList = allRecipientList;
    }

    public List<AllCategory> getAllCategories() {
        return allCategories;
    }

    public void setAllCategories(List<AllCategory> allCategories) {
        this.allCategories = allCategories;
    }

    public List<AllFacility> getAllFacilities() {
        return allFacilities;
    }

    public void setAllFacilities(List<AllFacility> allFacilities) {
        this.allFacilities = allFacilities;
    }

    public List<AllCondition> getAllConditions() {
        return allConditions;
    }

    public void setAllConditions(List<AllCondition> allConditions) {
        this.allConditions = allConditions;
    }

    public List<AllShelf> getAllShelves() {
        return allShelves;
    }

    public void setAllShelves(List<AllShelf> allShelves) {
        this.allShelves = allShelves;
    }

    public AllSettings getAllSettings() {
        return allSettings;
    }

    public void setAllSettings(AllSettings allSettings) {
        this.allSettings = allSettings;
    }

    public AllCheckinCodes getAllCheckinCodes() {
        return allCheckinCodes;
    }

    public void setAllCheckinCodes(AllCheckinCodes allCheckinCodes) {
        this.allCheckinCodes = allCheckinCodes;
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public void setApiMessage(String apiMessage) {
        this.apiMessage = apiMessage;
    }

    public List<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }

    public void setLinkedAccounts(List<LinkedAccount> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public String getEmailOptionEnabled() {
        return emailOptionEnabled;
    }

    public void setEmailOptionEnabled(String emailOptionEnabled) {
        this.emailOptionEnabled = emailOptionEnabled;
    }

    public String getSsoLoginOption() {
        return ssoLoginOption;
    }

    public void setSsoLoginOption(String ssoLoginOption) {
        this.ssoLoginOption = ssoLoginOption;
    }

    public String getSsoStatus() {
        return ssoStatus;
    }

    public void setSsoStatus(String ssoStatus) {
        this.ssoStatus = ssoStatus;
    }

    public List<PasswordValidationRules> getPasswordValidationRules() {
        return passwordValidationRules;
    }

    /**
     * Accepts only an ArrayList, even though the field and getter use List, so a caller holding
     * another List type must copy it into an ArrayList first; this is the one place the ArrayList
     * import is used.
     */
    public void setPasswordValidationRules(ArrayList<PasswordValidationRules> passwordValidationRules) {
        this.passwordValidationRules = passwordValidationRules;
    }

    public String getOverdue_invoice() {
        return overdue_invoice;
    }

    public void setOverdue_invoice(String overdue_invoice) {
        this.overdue_invoice = overdue_invoice;
    }
}
