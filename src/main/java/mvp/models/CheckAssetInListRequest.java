/*
 * Describes one page of the checked-out list: the facility filter, the sort field and direction,
 * the search text and the paging. The query fields also have getters, so a caller can copy them
 * into the next request or change one field and send it again. Credentials and client details stay
 * write-only.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the checked-out (pending check-in) list call. The list screen keeps the last request and
 * reuses its sort, facility and search for refreshes and paging; limitCycle is the page index as text.
 */
public class CheckAssetInListRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "facility_id")
    private String facilityId;
    /**
     * sortBy and sortType are passed through unchanged, and this class does not check them against
     * any allowed values.
     */
    @Json(name = "sort_by")
    private String sortBy;
    @Json(name = "sort_type")
    private String sortType;
    /**
     * limit and limitCycle are both strings, so any page arithmetic happens in the caller. For
     * example, it parses "0", adds one and stores "1".
     */
    @Json(name = "limit")
    private String limit;
    @Json(name = "limit_cycle")
    private String limitCycle;
    /**
     * Under Moshi's default null handling a null searchBy is left out of the JSON, while an empty
     * string is sent as "".
     */
    @Json(name = "search_by")
    private String searchBy;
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

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getLimitCycle() {
        return limitCycle;
    }

    public void setLimitCycle(String limitCycle) {
        this.limitCycle = limitCycle;
    }

    public String getSearchBy() {
        return searchBy;
    }

    public void setSearchBy(String searchBy) {
        this.searchBy = searchBy;
    }

    /**
     * The setter spelling follows the JSON key device_type, not the field name.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
