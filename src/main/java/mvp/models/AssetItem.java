/*
 * Holds one physical item of an asset as read by Moshi from JSON: its pictures, tag and serial
 * numbers, status, condition, facility, shelf and availability. The assetId and accountId fields
 * use the same keys that AssetDetails carries. Everything but the picture list is a String, and
 * the accessors only read and assign, with no validation. Serializable lets whole instances travel
 * through Java serialization.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance with pictures needs the list and its ItemPicture elements to
 * be serializable as well, or it throws NotSerializableException.
 */
public class AssetItem implements Serializable
{
   @Json(name = "item_id")
   private String itemId;
   /**
    * Stays null when the JSON has no item_pictures key, and an empty array gives an empty list, so
    * check for null before looping.
    */
   @Json(name = "item_pictures")
   private List<ItemPicture> itemPictures = null;
   @Json(name = "asset_id")
   private String assetId;
   @Json(name = "account_id")
   private String accountId;
   @Json(name = "item_tag_number")
   private String itemTagNumber;
   @Json(name = "item_serial_number")
   private String itemSerialNumber;
   @Json(name = "item_status")
   private String itemStatus;
   /**
    * Condition and facility each arrive twice, as an id here and as a name under
    * item_condition_name and item_facility_name; they are stored separately and nothing keeps a
    * pair consistent.
    */
   @Json(name = "item_condition_id")
   private String itemConditionId;
   @Json(name = "item_facility_id")
   private String itemFacilityId;
   @Json(name = "item_shelf")
   private String itemShelf;
   @Json(name = "item_notes")
   private String itemNotes;
   @Json(name = "item_availability")
   private String itemAvailability;
   /**
    * Held as text like the other counts: a JSON number 2 is read as "2", so parse it before
    * comparing it with a quantity.
    */
   @Json(name = "occupied_quantity")
   private String occupiedQuantity;
   @Json(name = "added_by_user")
   private String addedByUser;
   @Json(name = "modified_by_user")
   private String modifiedByUser;
   @Json(name = "date_added")
   private String dateAdded;
   @Json(name = "date_modified")
   private String dateModified;
   @Json(name = "item_condition_name")
   private String itemConditionName;
   @Json(name = "item_facility_name")
   private String itemFacilityName;

   /**
    * Returns the stored list reference itself, not a copy, so edits through it change this item.
    */
   public List<ItemPicture> getItemPictures() {
      return itemPictures;
   }

   public void setItemPictures(List<ItemPicture> itemPictures) {
      this.itemPictures = itemPictures;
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

   public String getItemSerialNumber() {
      return itemSerialNumber;
   }

   public void setItemSerialNumber(String itemSerialNumber) {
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

   public String getItemShelf() {
      return itemShelf;
   }

   public void setItemShelf(String itemShelf) {
      this.itemShelf = itemShelf;
   }

   public String getItemNotes() {
      return itemNotes;
   }

   public void setItemNotes(String itemNotes) {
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

   public Object getItemConditionName() {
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

   /**
    * Returns the raw text, or null when the key was missing from the JSON.
    */
   public String getOccupiedQuantity() {
      return occupiedQuantity;
   }

   public void setOccupiedQuantity(String occupiedQuantity) {
      this.occupiedQuantity = occupiedQuantity;
   }
}
