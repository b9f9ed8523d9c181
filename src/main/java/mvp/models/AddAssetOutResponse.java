/*
 * Reply fields that Moshi fills from the JSON keys named in @Json; the app only reads them.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Reply to the add-asset call; assetId names the new asset.
 */
public class AddAssetOutResponse implements Serializable {

    /**
     * Status and message stay null when the reply leaves them out, so readers must handle null.
     */
    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "asset_id")
    private String assetId;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getAssetId() {
        return assetId;
    }
}
