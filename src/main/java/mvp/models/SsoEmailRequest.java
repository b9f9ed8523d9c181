/*
 * Starts single sign-on from an email, with no token or session, plus a device id and device
 * details. Moshi writes the fields under their @Json keys. On a send where accountId was never
 * set, that key carries null.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the first single-sign-on step: the email whose account decides where the user signs in.
 */
public class SsoEmailRequest implements Serializable {

    @Json(name = "email")
    private String email;
    /** Set only when the email belongs to several accounts and the user has picked one. */
    @Json(name = "account_id")
    private String accountId;
    /**
     * The same device_unique_id key also appears in SsoLoginResponseRequest and
     * SwitchAccountRequest.
     */
    @Json(name = "device_unique_id")
    private String deviceUniqueId;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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
