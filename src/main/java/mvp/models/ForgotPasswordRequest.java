/*
 * Sends an email address and username for a password reset, plus the device type and app version;
 * Moshi writes the fields under the annotated keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the forgot-password call. Sent before login, so it carries no session credentials.
 */
public class ForgotPasswordRequest implements Serializable {

    @Json(name = "email_id")
    private String emailId;
    /**
     * Here the key equals the field name, so the annotation only keeps the key fixed if the field
     * is renamed.
     */
    @Json(name = "username")
    private String username;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
