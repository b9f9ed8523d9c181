/*
 * Holds one asset record decoded by Moshi from a JSON object, with each field's @Json name giving
 * the snake_case key it is read from and written back to. The getters and setters read and write
 * the fields with no conversion. Every field, including quantities, value, loan duration and
 * dates, keeps the raw String from the payload, so any arithmetic or date handling is left to
 * callers. Because the class implements Serializable, a whole record can be passed through Java
 * serialization.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class AllAssetList implements Serializable {

    /**
     * The id is kept as the text that was sent, and nothing here requires it, so a record whose
     * JSON lacks asset_id holds null.
     */
    @Json(name = "asset_id")
    private String assetId;

    @Json(name = "account_id")
    private String accountId;

    @Json(name = "asset_name")
    private String assetName;

    @Json(name = "asset_description")
    private String assetDescription;

    @Json(name = "asset_status")
    private String assetStatus;

    @Json(name = "asset_category_id")
    private String assetCategoryId;

    /**
     * The loan duration arrives as text, and this class defines no unit for it, so any parsing to
     * a number is left to the code that reads it.
     */
    @Json(name = "asset_loan_duration")
    private String assetLoanDuration;

    @Json(name = "asset_value")
    private String assetValue;

    /**
     * asset_quantity and available_quantity come from separate keys and are both strings. To
     * compare them, for example 5 in total against 2 available, each must be parsed to an integer
     * first, because as strings "10" sorts before "9".
     */
    @Json(name = "asset_quantity")
    private String assetQuantity;

    @Json(name = "asset_notes")
    private String assetNotes;

    @Json(name = "asset_manufacturer")
    private String assetManufacturer;

    @Json(name = "asset_part_number")
    private String assetPartNumber;

    @Json(name = "added_by_user")
    private String addedByUser;

    @Json(name = "modified_by_user")
    private String modifiedByUser;

    /**
     * The dates are held as undecoded strings in the server's format. A key missing from the JSON
     * leaves its field null, not empty.
     */
    @Json(name = "date_added")
    private String dateAdded;

    @Json(name = "date_modified")
    private String dateModified;

    @Json(name  = "available_quantity")
    private String availableQuantity;

    /**
     * The record carries both the category id and the category name, so both can be read from this
     * one object.
     */
    @Json(name = "asset_category_name")
    private String assetCategoryName;

    /**
     * Each accessor only reads or writes its field. A setter changes only this object, and the new
     * value reaches JSON only if the object is serialized again.
     */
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

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetDescription() {
        return assetDescription;
    }

    public void setAssetDescription(String assetDescription) {
        this.assetDescription = assetDescription;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public String getAssetCategoryId() {
        return assetCategoryId;
    }

    public void setAssetCategoryId(String assetCategoryId) {
        this.assetCategoryId = assetCategoryId;
    }

    public String getAssetLoanDuration() {
        return assetLoanDuration;
    }

    public void setAssetLoanDuration(String assetLoanDuration) {
        this.assetLoanDuration = assetLoanDuration;
    }

    public String getAssetValue() {
        return assetValue;
    }

    public void setAssetValue(String assetValue) {
        this.assetValue = assetValue;
    }

    public String getAssetQuantity() {
        return assetQuantity;
    }

    public void setAssetQuantity(String assetQuantity) {
        this.assetQuantity = assetQuantity;
    }

    public String getAssetNotes() {
        return assetNotes;
    }

    public void setAssetNotes(String assetNotes) {
        this.assetNotes = assetNotes;
    }

    public String getAssetManufacturer() {
        return assetManufacturer;
    }

    public void setAssetManufacturer(String assetManufacturer) {
        this.assetManufacturer = assetManufacturer;
    }

    public String getAssetPartNumber() {
        return assetPartNumber;
    }

    public void setAssetPartNumber(String assetPartNumber) {
        this.assetPartNumber = assetPartNumber;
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

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getAssetCategoryName() {
        return assetCategoryName;
    }

    public void setAssetCategoryName(String assetCategoryName) {
        this.assetCategoryName = assetCategoryName;
    }
}
