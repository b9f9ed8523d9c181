/*
 * Wraps a checkout-details reply: status and message strings plus one nested CheckoutDetails
 * object that Moshi builds from the checkout_details key.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the checkout-details call.
 */
public class CheckoutDetailsResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "checkout_details")
    private CheckoutDetails checkoutDetails;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    /**
     * Null when the reply has no checkout_details key.
     */
    public CheckoutDetails getCheckoutDetails() {
        return checkoutDetails;
    }
}
