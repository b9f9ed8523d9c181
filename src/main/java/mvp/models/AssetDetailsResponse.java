/*
 * Moshi fills the status, the message, the asset and its item list from one reply. The getters
 * return the stored object and list directly rather than copies.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the asset-details call: the asset and its items. Both are null when the keys are absent.
 */
public class AssetDetailsResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "asset_details")
    private AssetDetails assetDetails;
    /**
     * Stays null when asset_items is missing, so check for null before iterating.
     */
    @Json(name = "asset_items")
    private List<AssetItem> assetItems = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public AssetDetails getAssetDetails() {
        return assetDetails;
    }

    public List<AssetItem> getAssetItems() {
        return assetItems;
    }
}
