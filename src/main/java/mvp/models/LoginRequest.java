/*
 * Collects the credentials, stay-logged-in choice, device id, device type and both app version
 * strings for the first login call. Callers set each field, and Moshi writes the object as the
 * request body under the annotated keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the login call. appVersion is the version name of the installed package; appVersion2 is the
 * value CHECKOUT_Utils.getAppVersion() gives, as sent with every other call. sessionTimeOut is the
 * stay-logged-in choice.
 */
public class LoginRequest implements Serializable {

    @Json(name = "username")
    private String username;
    @Json(name = "password")
    private String password;
    @Json(name = "session_time_out")
    private String sessionTimeOut;
    @Json(name = "device_unique_id")
    private String deviceUniqueId;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;
    @Json(name = "app_version2")
    private String appVersion2;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The timeout is sent as a string; this class does not parse or limit it.
     */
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

    /**
     * Sets the separate app_version2 key; leaving it unset does not copy app_version into it.
     */
    public void setApp_version2(String appVersion2) {
        this.appVersion2 = appVersion2;
    }
}
