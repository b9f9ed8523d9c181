/*
 * Carries the account id, user id, code, timeout choice, device id, device type and app version
 * for the code-check step. Callers set each field, and Moshi writes them under the annotated keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the second login step when multi-factor authentication is on: the code the user received,
 * for the user and account named by the first login reply.
 */
public class MFALoginRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "mfa_code")
    private String mfaCode;
    /**
     * The key here is session_timedout, unlike the session_time_out key of LoginRequest and
     * MultisiteLoginRequest; keep them apart when copying a value between requests.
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The code is sent as typed, with no trimming or length check here.
     */
    public void setMfaCode(String mfaCode) {
        this.mfaCode = mfaCode;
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
