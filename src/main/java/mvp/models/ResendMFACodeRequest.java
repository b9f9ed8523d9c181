/*
 * Asks for a new code using only the account and user ids plus device details. Unlike the session
 * calls beside it, it has no authentication token or session id field. Moshi writes the fields
 * under their @Json keys, so the setDevice_type and setApp_version spellings do not change the
 * keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the call that sends a new multi-factor code to the user named by the first login reply.
 */
public class ResendMFACodeRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
