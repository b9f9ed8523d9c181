/*
 * Names one item to check out by asset id and item id, with an optional reservation id. Callers
 * fill it through setters, and Moshi writes the three annotated keys.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One item to check out. reservationId is set only when the item comes from the borrower's
 * reservations.
 */
public class ItemDetail implements Serializable {

    @Json(name = "asset_id")
    private String assetId;
    @Json(name = "item_id")
    private String itemId;
    @Json(name = "reservation_id")
    private String reservationId;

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

    /**
     * There is no getter for the reservation id; if it is never set, it stays null.
     */
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }
}
