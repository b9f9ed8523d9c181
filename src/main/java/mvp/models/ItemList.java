/*
 * One inventory item row as Moshi decodes it from JSON, with asset, facility and condition names
 * alongside their ids. Most values are Strings. Serial number, shelf and notes are typed Object,
 * so their runtime class follows the JSON value's type. One extra boolean, isSelected, holds
 * selection state for the app and has no @Json key of its own. All accessors are independent
 * single-field reads and writes.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class ItemList {

    @Json(name = "item_id")
    private String itemId;
    @Json(name = "asset_id")
    private String assetId;
    @Json(name = "account_id")
    private String accountId;
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    /**
     * Moshi decodes an Object field as a Map, List, String, Double, Boolean or null, depending on
     * the JSON. A serial sent as 12345 therefore arrives as Double 12345.0, and toString yields
     * "12345.0". The text "12345" stays a String.
     */
    @Json(name = "item_serial_number")
    private Object itemSerialNumber;
    @Json(name = "item_status")
    private String itemStatus;
    @Json(name = "item_condition_id")
    private String itemConditionId;
    @Json(name = "item_facility_id")
    private String itemFacilityId;
    /**
     * itemShelf and itemNotes follow the same Object rule. A caller has to check the runtime type,
     * or handle null, before casting or displaying them.
     */
    @Json(name = "item_shelf")
    private Object itemShelf;
    @Json(name = "item_notes")
    private Object itemNotes;
    @Json(name = "item_availability")
    private String itemAvailability;
    @Json(name = "added_by_user")
    private String addedByUser;
    @Json(name = "modified_by_user")
    private String modifiedByUser;
    @Json(name = "date_added")
    private String dateAdded;
    @Json(name = "date_modified")
    private String dateModified;
    @Json(name = "asset_name")
    private String assetName;
    /**
     * The loan duration is raw text with no unit fixed by this class. It must be parsed before any
     * arithmetic, and parsing null or non-numeric text fails.
     */
    @Json(name = "asset_loan_duration")
    private String assetLoanDuration;
    @Json(name = "item_condition_name")
    private String itemConditionName;
    @Json(name = "item_facility_name")
    private String itemFacilityName;

    public String getItemConditionName() {
        return itemConditionName;
    }

    public void setItemConditionName(String itemConditionName) {
        this.itemConditionName = itemConditionName;
    }

    public String getItemFacilityName() {
        return itemFacilityName;
    }

    public void setItemFacilityName(String itemFacilityName) {
        this.itemFacilityName = itemFacilityName;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    /**
     * The declared type is Object, so this getter can return a Double, a String or null for the
     * same field on different items.
     */
    public Object getItemSerialNumber() {
        return itemSerialNumber;
    }

    public void setItemSerialNumber(Object itemSerialNumber) {
        this.itemSerialNumber = itemSerialNumber;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemConditionId() {
        return itemConditionId;
    }

    public void setItemConditionId(String itemConditionId) {
        this.itemConditionId = itemConditionId;
    }

    public String getItemFacilityId() {
        return itemFacilityId;
    }

    public void setItemFacilityId(String itemFacilityId) {
        this.itemFacilityId = itemFacilityId;
    }

    public Object getItemShelf() {
        return itemShelf;
    }

    public void setItemShelf(Object itemShelf) {
        this.itemShelf = itemShelf;
    }

    public Object getItemNotes() {
        return itemNotes;
    }

    public void setItemNotes(Object itemNotes) {
        this.itemNotes = itemNotes;
    }

    public String getItemAvailability() {
        return itemAvailability;
    }

    public void setItemAvailability(String itemAvailability) {
        this.itemAvailability = itemAvailability;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    public String getModifiedByUser() {
        return modifiedByUser;
    }

    public void setModifiedByUser(String modifiedByUser) {
        this.modifiedByUser = modifiedByUser;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetLoanDuration() {
        return assetLoanDuration;
    }

    public void setAssetLoanDuration(String assetLoanDuration) {
        this.assetLoanDuration = assetLoanDuration;
    }
}
