/*
 * Moshi fills these three read-only strings from the JSON reply sent after a guest is added or
 * changed.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the add-guest and update-guest calls; guestId names the guest.
 */
public class AddGuestResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * Stays null when the reply has no guest_id key, because Moshi leaves absent fields at their
     * default.
     */
    @Json(name = "guest_id")
    private String guestId;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getGuestId() {
        return guestId;
    }
}
