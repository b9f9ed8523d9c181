/*
 * Holds the decoded reply. Moshi sets the three fields from their JSON keys, and callers only read
 * them through the getters. A key missing from the reply leaves its field null.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the get-recipient call.
 */
public class RecipientDetailsResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "recipient_details")
    private RecipientDetails recipientDetails;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public RecipientDetails getRecipientDetails() {
        return recipientDetails;
    }
}
