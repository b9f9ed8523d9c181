/*
 * Holds the body Moshi writes as JSON for changing username and password in one request; its
 * fields and keys match UpdateUsernamePasswordRequest, and callers fill it through setters only.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the combined username and password update.
 */
public class UpdateUsernamePwdRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * Fields left unset stay null, so a caller changing both values must call setNewUsername and
     * setNewPassword before the request is sent.
     */
    @Json(name = "new_username")
    private String newUsername;
    @Json(name = "new_password")
    private String newPassword;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewUsername(String newUsername) {
        this.newUsername = newUsername;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * The method names keep underscores; they set deviceType and appVersion, which go out as
     * device_type and app_version.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
