/*
 * Carries the fields of a new asset plus the session values that every call sends. The fields are
 * filled through setters and turned into JSON by Moshi under the key names given in @Json. There
 * are no getters, so the app only writes this object.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the add-asset call. Tag numbers for the new items travel as one string joined with "#&#".
 */
public class AddAssetOutRequest implements Serializable {

    /**
     * Moshi leaves out fields that are still null unless serializeNulls is set, so a setter that
     * is never called means a missing key in the body.
     */
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "asset_name")
    private String assetName;
    @Json(name = "asset_description")
    private String assetDescription;
    @Json(name = "asset_category_id")
    private String assetCategoryId;
    @Json(name = "asset_loan_duration")
    private String assetLoanDuration;
    @Json(name = "asset_manufacturer")
    private String assetManufacturer;
    @Json(name = "asset_notes")
    private String assetNotes;
    @Json(name = "asset_part_number")
    private String assetPartNumber;
    /**
     * Quantity and value are strings, so they go out exactly as set, for example "3" and "12.50",
     * with no number check here.
     */
    @Json(name = "asset_quantity")
    private String assetQuantity;
    @Json(name = "asset_value")
    private String assetValue;
    @Json(name = "item_facility_id")
    private String itemFacilityId;
    @Json(name = "asset_item_tag_number_type")
    private String assetItemTagNumberType;
    /**
     * The caller joins the tags before setting them; three tags A1, A2 and A3 become
     * "A1#&#A2#&#A3". This class does no joining or checking.
     */
    @Json(name = "item_tag_numbers")
    private String itemTagNumbers;
    /**
     * Null until setAttachments runs, so a request without attachments leaves out the key.
     */
    @Json(name = "attachments")
    private List<Attachment> attachments = null;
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

    public void setAssetDescription(String assetDescription) {
        this.assetDescription = assetDescription;
    }

    public void setAssetCategoryId(String assetCategoryId) {
        this.assetCategoryId = assetCategoryId;
    }

    public void setAssetLoanDuration(String assetLoanDuration) {
        this.assetLoanDuration = assetLoanDuration;
    }

    public void setAssetManufacturer(String assetManufacturer) {
        this.assetManufacturer = assetManufacturer;
    }

    public void setAssetNotes(String assetNotes) {
        this.assetNotes = assetNotes;
    }

    public void setAssetPartNumber(String assetPartNumber) {
        this.assetPartNumber = assetPartNumber;
    }

    public void setAssetQuantity(String assetQuantity) {
        this.assetQuantity = assetQuantity;
    }

    public void setAssetValue(String assetValue) {
        this.assetValue = assetValue;
    }

    public void setItemFacilityId(String itemFacilityId) {
        this.itemFacilityId = itemFacilityId;
    }

    public void setAssetItemTagNumberType(String assetItemTagNumberType) {
        this.assetItemTagNumberType = assetItemTagNumberType;
    }

    public void setItemTagNumbers(String itemTagNumbers) {
        this.itemTagNumbers = itemTagNumbers;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * The setter names use underscores, but they fill the camel-case fields, which are written as
     * device_type and app_version.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
