/*
 * Sends the partial text to match and the facility to search within, together with the account,
 * token, session, device type and app version. Callers set each field, and Moshi serializes the
 * object as the request body under the annotated keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the item-autocomplete call: the typed or scanned text and the facility to search in.
 */
public class ItemAutocompleteRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "query_string")
    private String queryString;
    @Json(name = "facility_id")
    private String facilityId;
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

    /**
     * The query is sent as given, without trimming or a minimum length; any such rule must be
     * applied before this setter is called.
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
