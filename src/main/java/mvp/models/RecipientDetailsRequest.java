/*
 * Carries the identifiers for a get-recipient request. The caller fills it through the setters,
 * and Moshi writes each field under the key in its @Json annotation. Moshi reads the fields, not
 * the methods, so a setter name such as setDevice_type has no effect on the JSON.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the get-recipient call for one recipient.
 */
public class RecipientDetailsRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    /**
     * Selects the recipient the reply describes. The account, token and session values sit beside
     * it and are sent as set; any field left unset is null when the body is written.
     */
    @Json(name = "recipient_id")
    private String recipientId;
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

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
