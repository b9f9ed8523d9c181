/*
 * Wraps a guest-details reply: status, message and one GuestDetails object that Moshi builds from
 * the guest_details key.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the guest-details call.
 */
public class GuestDetailsResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "guest_details")
    private GuestDetails guestDetails;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    /**
     * Returns the nested object as parsed, or null when the reply lacks guest_details.
     */
    public GuestDetails getGuestDetails() {
        return guestDetails;
    }
}
