/*
 * Collects the session fields, facility, status filter and date range for a checkout-history
 * query. Callers set each field, and Moshi writes the object as the JSON body under the keys named
 * below. Nothing is validated or defaulted here, so any field left unset stays null.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the checkout-history call with the filter chosen in the filter dialog.
 */
public class CheckOutHistoryRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "facility_id")
    private String facilityId;
    @Json(name = "checkout_status")
    private String checkoutStatus;
    /**
     * The date filter and the start and end dates travel as plain strings; this class neither
     * checks their format nor that the start comes before the end.
     */
    @Json(name = "date_filter")
    private String dateFilter;
    @Json(name = "start_date")
    private String startDate;
    @Json(name = "end_date")
    private String endDate;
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

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setCheckoutStatus(String checkoutStatus) {
        this.checkoutStatus = checkoutStatus;
    }

    public void setDateFilter(String dateFilter) {
        this.dateFilter = dateFilter;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Moshi binds the field, not the setter, so the underscore in this setter's name has no effect
     * on the JSON key.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
