/*
 * Describes one reserved item record as Moshi decodes it from keys such as "item_id" and
 * "reservation_id", with all identifiers and the loan duration kept as strings. Alongside the
 * decoded data it carries a selected flag that other code can read and toggle through isSelected
 * and setSelected.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class ReservedItemList {
    @Json(name = "item_id")
    private String itemId;
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    @Json(name = "asset_name")
    private String assetName;
    @Json(name = "item_facility_id")
    private String itemFacilityId;
    @Json(name = "asset_id")
    private String assetId;
    /**
     * Stored as the raw string from "asset_loan_duration"; no unit or format is fixed here, so any
     * arithmetic on it needs parsing by the caller.
     */
    @Json(name = "asset_loan_duration")
    private String assetLoanDuration;
    @Json(name = "item_condition_id")
    private String itemConditionId;
    @Json(name = "reservation_id")
    private String reservationId;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getItemFacilityId() {
        return itemFacilityId;
    }

    public void setItemFacilityId(String itemFacilityId) {
        this.itemFacilityId = itemFacilityId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetLoanDuration() {
        return assetLoanDuration;
    }

    public void setAssetLoanDuration(String assetLoanDuration) {
        this.assetLoanDuration = assetLoanDuration;
    }

    public String getItemConditionId() {
        return itemConditionId;
    }

    public void setItemConditionId(String itemConditionId) {
        this.itemConditionId = itemConditionId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }
}
