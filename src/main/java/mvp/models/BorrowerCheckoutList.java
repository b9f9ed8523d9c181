/*
 * A read-only record of one checkout. Moshi fills it, and the getters hand back the raw strings
 * without parsing them.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One checkout of a borrower, as listed on the guest and resident profile screens. Dates are text as
 * the server sends them; an empty or missing check-in date means the item is still out.
 */
public class BorrowerCheckoutList implements Serializable {

    @Json(name = "checkout_id")
    private String checkoutId;
    @Json(name = "asset_name")
    private String assetName;
    @Json(name = "item_tag_number")
    private String itemTagNumber;
    /**
     * Dates stay strings, so any sorting or comparison by date must parse them first, because
     * string order may not match time order.
     */
    @Json(name = "date_checkout")
    private String dateCheckout;
    @Json(name = "date_checkin")
    private String dateCheckin;

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public String getDateCheckout() {
        return dateCheckout;
    }

    public String getDateCheckin() {
        return dateCheckin;
    }
}
