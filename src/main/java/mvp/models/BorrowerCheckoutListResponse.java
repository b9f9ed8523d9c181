/*
 * Holds the status, the message and the borrower's checkouts from one reply.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the borrower-checkout-list call. Moshi fills the list as an ArrayList, which the profile
 * screens rely on when they cast it.
 */
public class BorrowerCheckoutListResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * Null, not empty, when the key is missing. The getter returns this same list, so changes a
     * caller makes to it show up here too.
     */
    @Json(name = "borrower_checkout_list")
    private List<BorrowerCheckoutList> borrowerCheckoutList = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public List<BorrowerCheckoutList> getBorrowerCheckoutList() {
        return borrowerCheckoutList;
    }
}
