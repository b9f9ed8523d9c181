/*
 * Carries the reply to a username or password update; Moshi fills the two fields from api_status
 * and api_message, which the getters return unchanged.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the username update and the password update.
 */
public class UpdateUsernamePasswordResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }
}
