/*
 * Holds everything a login call can return: status and message, the user and account ids, name,
 * token, session id, timeout, timezone, default facility and the list of linked accounts. Moshi
 * fills every field from its annotated key, and the class only exposes getters. Fields missing
 * from a reply stay null, so callers must read the status before relying on the rest.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to every login flow (plain, multi-factor, multi-site, single sign-on, account switch). The
 * status tells the flows apart; the session fields are saved to preferences on success.
 */
public class LoginResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "account_type")
    private String accountType;
    @Json(name = "full_name")
    private String fullName;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    /**
     * sessionTimedout is kept as the string received; nothing here converts it to a number or a
     * boolean.
     */
    @Json(name = "session_timedout")
    private String sessionTimedout;
    @Json(name = "timezone")
    private String timezone;
    @Json(name = "default_facility_id")
    private String defaultFacilityId;
    /**
     * The sites to choose from when the credentials belong to several.
     */
    @Json(name = "linked_accounts")
    private List<LinkedAccount> linkedAccounts = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionTimedout() {
        return sessionTimedout;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getDefaultFacilityId() {
        return defaultFacilityId;
    }

    /**
     * Returns null, not an empty list, when the reply has no linked_accounts key; the list
     * returned is the parsed one, not a copy.
     */
    public List<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }
}
