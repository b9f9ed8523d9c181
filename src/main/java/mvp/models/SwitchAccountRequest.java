/*
 * Carries both sides of an account switch: the current credentials and the target ids, plus the
 * device id and the app version. The caller fills the fields through setters, and Moshi writes
 * them under their @Json keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the switch-accounts call. accountId and userId name the session being left; the switched
 * ids name the linked account to log in to.
 */
public class SwitchAccountRequest implements Serializable {

    /**
     * This body has no device_type field, and its version setter is setAppVersion rather than
     * setApp_version. Both differences affect callers only, because Moshi reads the fields.
     */
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * Swapping a switched id with its plain counterpart still produces valid JSON; nothing in this
     * class ties each pair together.
     */
    @Json(name = "switched_account_id")
    private String switchedAccountId;
    @Json(name = "switched_user_id")
    private String switchedUserId;
    @Json(name = "session_timedout")
    private String sessionTimedout;
    @Json(name = "device_unique_id")
    private String deviceUniqueId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSwitchedAccountId(String switchedAccountId) {
        this.switchedAccountId = switchedAccountId;
    }

    public void setSwitchedUserId(String switchedUserId) {
        this.switchedUserId = switchedUserId;
    }

    public void setSessionTimedout(String sessionTimedout) {
        this.sessionTimedout = sessionTimedout;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
