/*
 * Carries the username and password together with the account and user ids of one site, the
 * timeout choice, the device id, the device type and the app version. Callers set every field, and
 * Moshi writes them as the request body.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the login at one chosen site when the credentials belong to several sites.
 */
public class MultisiteLoginRequest implements Serializable {

    @Json(name = "username")
    private String username;
    @Json(name = "password")
    private String password;
    /**
     * accountId and userId pick the site; they are plain strings, and nothing here checks that
     * they come from the same LinkedAccount.
     */
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "session_time_out")
    private String sessionTimeOut;
    @Json(name = "device_unique_id")
    private String deviceUniqueId;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionTimeOut(String sessionTimeOut) {
        this.sessionTimeOut = sessionTimeOut;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
