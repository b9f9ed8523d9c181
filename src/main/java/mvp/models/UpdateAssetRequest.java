/*
 * Carries one asset's edited fields with the session ids, plus two lists: new pictures to add and
 * the ids of stored pictures to remove. The caller sets the fields through setters, and Moshi
 * writes them under their @Json keys. Each Attachment is nested as a JSON object using that type's
 * own mapping. Every scalar here is a String, so numeric values travel as JSON text.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the update-asset call. removedImageIdsList names the stored pictures to delete; new
 * pictures travel in attachments.
 */
public class UpdateAssetRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    /**
     * asset_id selects the asset to change; the asset_ fields after it hold its new values.
     */
    @Json(name = "asset_id")
    private String assetId;
    @Json(name = "asset_name")
    private String assetName;
    @Json(name = "asset_description")
    private String assetDescription;
    /**
     * The category is sent as its id, not its name.
     */
    @Json(name = "asset_category_id")
    private String assetCategoryId;
    /**
     * Number-like fields are Strings. For example, setAssetLoanDuration("14") is written as
     * "asset_loan_duration":"14", a JSON string rather than a number.
     */
    @Json(name = "asset_loan_duration")
    private String assetLoanDuration;
    @Json(name = "asset_manufacturer")
    private String assetManufacturer;
    @Json(name = "asset_notes")
    private String assetNotes;
    @Json(name = "asset_part_number")
    private String assetPartNumber;
    /**
     * The same holds for quantity and value: setAssetQuantity("3") and setAssetValue("12.50") send
     * "3" and "12.50" as text, so no rounding or number formatting happens in this class.
     */
    @Json(name = "asset_quantity")
    private String assetQuantity;
    @Json(name = "asset_value")
    private String assetValue;
    @Json(name = "asset_status")
    private String assetStatus;
    /**
     * Both lists start null. Setting one to an empty list instead sends an empty array, which is
     * different from null in the JSON.
     */
    @Json(name = "attachments")
    private List<Attachment> attachments = null;
    /**
     * The ids of stored pictures are Strings. Removals and new attachments are independent lists,
     * so one request can both drop and add pictures.
     */
    @Json(name = "removed_image_ids_list")
    private List<String> removedImageIdsList = null;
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

    public void setAssetId(String assetId) {
        this.assetId = assetId;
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

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setRemovedImageIdsList(List<String> removedImageIdsList) {
        this.removedImageIdsList = removedImageIdsList;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
