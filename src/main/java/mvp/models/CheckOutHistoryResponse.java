/*
 * Holds a checkout-history reply: a status, a message and the list of history rows, all read
 * through getters after Moshi fills them.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the checkout-history call. The list is null when the key is absent.
 */
public class CheckOutHistoryResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "checkout_history")
    private List<CheckoutHistory> checkoutHistory = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    /**
     * Returns the field itself rather than a copy, so callers must check for null before
     * iterating.
     */
    public List<CheckoutHistory> getCheckoutHistory() {
        return checkoutHistory;
    }
}
