/*
 * Holds one search result entry as Moshi decodes it. It covers checkout, asset and item
 * identifiers, borrower, recipient and guest names, addresses, condition names, facility details,
 * notes, and the dates and users for both checkout and check-in. Every value, dates included, is
 * kept as the raw string from the reply, with no parsing or validation. getBorrowerName is the
 * only getter that replaces a null with an empty string; every other getter returns null when its
 * key is absent.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class SearchResults {
    @Json(name = "checkout_id")
    private String checkoutId;
    @Json(name = "asset_id")
    private String assetId;
    @Json(name = "item_id")
    private String itemId;
    @Json(name = "borrower_id")
    private String borrowerId;
    @Json(name = "borrower_type")
    private String borrowerType;
    /**
     * dateDue, dateCheckout and dateCheckin are plain strings, so comparing or sorting them as
     * dates needs parsing first. Comparing the strings directly orders them by date only if the
     * server's format happens to sort that way.
     */
    @Json(name = "date_due")
    private String dateDue;
    @Json(name = "checkout_user")
    private String checkoutUser;
    @Json(name = "checkout_notes")
    private String checkoutNotes;
    @Json(name = "item_facility_id")
    private String itemFacilityId;
    @Json(name = "asset_name")
    private String assetName;
    /**
     * Names arrive under several keys (recipient_full_name, borrower_name and guest_full_name),
     * and each is stored on its own. Nothing here merges them or picks one, so the caller decides
     * which name to show for a row.
     */
    @Json(name = "recipient_full_name")
    private String recipientFullName;
    @Json(name = "address1")
    private String address1;
    @Json(name = "borrower_name")
    private String borrowerName;
    @Json(name = "guest_full_name")
    private String guestFullName;
    /**
     * address and address1 come from two different keys and are kept apart; neither getter falls
     * back to the other when its own value is null.
     */
    @Json(name = "address")
    private String address;
    /**
     * conditionName is read from "condition_name" and checkinConditionName from
     * "checkin_condition_name", so the two condition values of one row stay distinct.
     */
    @Json(name = "condition_name")
    private String conditionName;
    @Json(name = "date_checkout")
    private String dateCheckout;
    @Json(name = "checkout_status")
    private String checkoutStatus;
    @Json(name = "checkin_notes")
    private String checkinNotes;
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    @Json(name = "date_checkin")
    private String dateCheckin;
    @Json(name = "checkin_user")
    private String checkinUser;
    @Json(name = "checkin_condition_name")
    private String checkinConditionName;
    @Json(name = "item_facility_name")
    private String itemFacilityName;

    /**
     * Substitutes "" for a missing borrower name, so callers can display or concatenate it without
     * a null check. For example, a reply without "borrower_name" gives "" here, while
     * getGuestFullName for the same row can still give null.
     */
    public String getBorrowerName() {
        return borrowerName == null ? "" : borrowerName;
    }

    /**
     * May store null; the getter above still turns that into "" on read.
     */
    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getBorrowerType() {
        return borrowerType;
    }

    public void setBorrowerType(String borrowerType) {
        this.borrowerType = borrowerType;
    }

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public String getCheckoutUser() {
        return checkoutUser;
    }

    public void setCheckoutUser(String checkoutUser) {
        this.checkoutUser = checkoutUser;
    }

    public String getCheckoutNotes() {
        return checkoutNotes;
    }

    public void setCheckoutNotes(String checkoutNotes) {
        this.checkoutNotes = checkoutNotes;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public void setRecipientFullName(String recipientFullName) {
        this.recipientFullName = recipientFullName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(String borrowerId) {
        this.borrowerId = borrowerId;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName) {
        this.guestFullName = guestFullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getDateCheckout() {
        return dateCheckout;
    }

    public void setDateCheckout(String dateCheckout) {
        this.dateCheckout = dateCheckout;
    }

    public String getCheckinNotes() {
        return checkinNotes;
    }

    public void setCheckinNotes(String checkinNotes) {
        this.checkinNotes = checkinNotes;
    }

    public String getCheckoutStatus() {
        return checkoutStatus;
    }

    public void setCheckoutStatus(String checkoutStatus) {
        this.checkoutStatus = checkoutStatus;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public String getDateCheckin() {
        return dateCheckin;
    }

    public void setDateCheckin(String dateCheckin) {
        this.dateCheckin = dateCheckin;
    }

    public String getCheckinUser() {
        return checkinUser;
    }

    public void setCheckinUser(String checkinUser) {
        this.checkinUser = checkinUser;
    }

    public String getItemFacilityId() {
        return itemFacilityId;
    }

    public void setItemFacilityId(String itemFacilityId) {
        this.itemFacilityId = itemFacilityId;
    }

    public String getCheckinConditionName() {
        return checkinConditionName;
    }

    public void setCheckinConditionName(String checkinConditionName) {
        this.checkinConditionName = checkinConditionName;
    }

    /**
     * itemFacilityName arrives in the same row as itemFacilityId, so this class can supply the
     * facility's name without any separate lookup by id.
     */
    public String getItemFacilityName() {
        return itemFacilityName;
    }

    public void setItemFacilityName(String itemFacilityName) {
        this.itemFacilityName = itemFacilityName;
    }
}
