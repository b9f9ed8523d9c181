/*
 * Moshi fills these read-only fields from the reply to a recipient add or update. There are no
 * setters, so the values come only from JSON.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the add-recipient and update-recipient calls; recipientId names the recipient.
 */
public class AddOrUpdateResidentResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * Null when the reply has no recipient_id key.
     */
    @Json(name = "recipient_id")
    private String recipientId;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getRecipientId() {
        return recipientId;
    }
}
