/*
 * Holds the account fields read from JSON by Moshi, which fills the private fields from the keys
 * named in @Json.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Details of the logged-in account, part of the refresh-data reply. CHECKOUT_Utils.saveAccountDetails
 * copies them into preferences, where the More and Switch Accounts screens read "account_name".
 */
public class AccountDetails implements Serializable {

    /**
     * There are no setters: a key missing from the reply leaves its field null, and the getters
     * then return null.
     */
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "account_name")
    private String accountName;
    @Json(name = "account_type")
    private String accountType;
    @Json(name = "timezone")
    private String timezone;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getTimezone() {
        return timezone;
    }
}
