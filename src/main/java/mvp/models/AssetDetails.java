/*
 * Holds one asset record read by Moshi from JSON, with each @Json name mapping a snake_case key
 * onto a camelCase field, plus a list of AssetPicture entries. Every scalar is kept as a String,
 * so numeric values such as value or quantity arrive as text and callers must parse them. The
 * getters and setters only read and assign, with no checks or conversions, and Serializable lets
 * whole instances pass through Java serialization.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance with a non-null picture list succeeds only if the list and its
 * AssetPicture elements are serializable too; otherwise Java throws NotSerializableException.
 */
public class AssetDetails implements Serializable
{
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
   /**
    * The category arrives twice, as this id and as the name under asset_category_name; they are
    * set independently and nothing here keeps them in step.
    */
   @Json(name = "asset_category_id")
   private String assetCategoryId;
   @Json(name = "asset_loan_duration")
   private String assetLoanDuration;
   /**
    * Moshi reads a JSON number into a String field as its text, so 12.5 arrives here as "12.5"; a
    * key missing from the JSON leaves the field null.
    */
   @Json(name = "asset_value")
   private String assetValue;
   /**
    * Parse before doing arithmetic: Integer.parseInt("3") gives 3, while null or non-numeric text
    * makes parseInt throw.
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
    * Timestamps are plain strings with no parsing or format check, so comparing or formatting them
    * is up to the caller.
    */
   @Json(name = "date_added")
   private String dateAdded;
   @Json(name = "date_modified")
   private String dateModified;
   @Json(name = "asset_category_name")
   private String assetCategoryName;
   /**
    * Stays null when the JSON has no asset_pictures key, so check for null before iterating; an
    * empty JSON array gives an empty list instead.
    */
   @Json(name = "asset_pictures")
   private List<AssetPicture> assetPictures = null;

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

   public String getAssetCategoryName() {
      return assetCategoryName;
   }

   public void setAssetCategoryName(String assetCategoryName) {
      this.assetCategoryName = assetCategoryName;
   }

   /**
    * Returns the stored list itself, so changes made through it alter this object's pictures.
    */
   public List<AssetPicture> getAssetPictures() {
      return assetPictures;
   }

   /**
    * Stores the caller's list by reference without copying, and null is accepted.
    */
   public void setAssetPictures(List<AssetPicture> assetPictures) {
      this.assetPictures = assetPictures;
   }
}
