/*
 * Collects the session ids and the checkout search criteria. The search flow sets each criterion
 * through its setter, and Moshi serializes the fields under their @Json keys. Every criterion is a
 * String, so each value, including search_logic_asset, goes out as JSON text exactly as set, with
 * no trimming or defaults applied here.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the checkout search. The criteria carry the same names as the arguments the search screen
 * hands to its results screen; empty text means no criterion.
 */
public class SearchCheckoutRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * asset_name through check_in_notes are sent as entered. An empty string and a null are
     * different here: the empty string is written as "", while a null is written according to the
     * Moshi adapter's null setting.
     */
    @Json(name = "asset_name")
    private String assetName;
    @Json(name = "borrower_name")
    private String borrowerName;
    /**
     * The tag number is a String, so a tag such as 000123 keeps its leading zeros when sent.
     */
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    @Json(name = "condition")
    private String condition;
    /**
     * This is a single String, not a list, so a choice of several facilities must already be
     * packed into one text value before it is set.
     */
    @Json(name = "facilities")
    private String facilities;
    @Json(name = "check_out_notes")
    private String checkOutNotes;
    @Json(name = "check_in_notes")
    private String checkInNotes;
    /**
     * No value is checked or defaulted here; it goes out exactly as the caller set it.
     */
    @Json(name = "search_logic_asset")
    private String searchLogicAsset;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public void setCheckOutNotes(String checkOutNotes) {
        this.checkOutNotes = checkOutNotes;
    }

    public void setCheckInNotes(String checkInNotes) {
        this.checkInNotes = checkInNotes;
    }

    public void setSearchLogicAsset(String searchLogicAsset) {
        this.searchLogicAsset = searchLogicAsset;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
