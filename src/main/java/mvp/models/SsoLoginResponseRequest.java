/*
 * Sends back the sign-in page's token together with the account, the email and the device details.
 * Moshi writes the fields under their @Json keys, so the underscore setter names do not change the
 * JSON.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the last single-sign-on step: hands the token from the sign-in page back to the server,
 * which answers like a login.
 */
public class SsoLoginResponseRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "email")
    private String email;
    /**
     * The token is passed through as an opaque String; nothing here inspects or trims it.
     */
    @Json(name = "sso_token")
    private String ssoToken;
    /**
     * This is a String, not a boolean, so the flag is sent as JSON text exactly as set. The same
     * key appears in SwitchAccountRequest.
     */
    @Json(name = "session_timedout")
    private String sessionTimedout;
    @Json(name = "device_unique_id")
    private String deviceUniqueId;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setSessionTimedout(String sessionTimedout) {
        this.sessionTimedout = sessionTimedout;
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
