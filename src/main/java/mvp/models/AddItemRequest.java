/*
 * Holds the JSON body that Moshi writes when one item of an asset is created or edited. Callers
 * fill it only through setters and nothing reads it back, so its state is whatever the setters
 * last stored. The @Json names fix the wire keys, not the field names.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of both the add-item and the update-item call. itemId and removedImageIdsList are set only when
 * an item is edited; itemTagNumberType only when one is added.
 */
public class AddItemRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "asset_id")
    private String assetId;
    /**
     * itemId is a plain string, and nothing here checks that it is set.
     */
    @Json(name = "item_id")
    private String itemId;
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    @Json(name = "item_tag_number_type")
    private String itemTagNumberType;
    @Json(name = "item_serial_number")
    private String itemSerialNumber;
    /**
     * Status, availability, condition and facility are all sent as text, ids included, and this
     * class does no parsing or checking of their values.
     */
    @Json(name = "item_status")
    private String itemStatus;
    @Json(name = "item_availability")
    private String itemAvailability;
    @Json(name = "item_condition_id")
    private String itemConditionId;
    @Json(name = "item_facility_id")
    private String itemFacilityId;
    @Json(name = "item_shelf")
    private String itemShelf;
    @Json(name = "item_notes")
    private String itemNotes;
    /**
     * Starts null, and by default Moshi leaves null fields out of the JSON, so the attachments key
     * is sent only once a list is set.
     */
    @Json(name = "attachments")
    private List<Attachment> attachments = null;
    /**
     * Also null until set, so under Moshi's default null handling a request that never sets it
     * carries no removed_image_ids_list key; entries are ids as strings.
     */
    @Json(name = "removed_image_ids_list")
    private List<String> removedImageIdsList = null;
    /**
     * deviceType and appVersion go out as device_type and app_version, and their setters keep
     * those snake_case names, unlike every other setter here.
     */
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

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public void setItemTagNumberType(String itemTagNumberType) {
        this.itemTagNumberType = itemTagNumberType;
    }

    public void setItemSerialNumber(String itemSerialNumber) {
        this.itemSerialNumber = itemSerialNumber;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemAvailability(String itemAvailability) {
        this.itemAvailability = itemAvailability;
    }

    public void setItemConditionId(String itemConditionId) {
        this.itemConditionId = itemConditionId;
    }

    public void setItemFacilityId(String itemFacilityId) {
        this.itemFacilityId = itemFacilityId;
    }

    public void setItemShelf(String itemShelf) {
        this.itemShelf = itemShelf;
    }

    public void setItemNotes(String itemNotes) {
        this.itemNotes = itemNotes;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setRemovedImageIdsList(List<String> removedImageIdsList) {
        this.removedImageIdsList = removedImageIdsList;
    }

    /**
     * Named after the JSON key rather than the field, so callers must use this exact spelling.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
