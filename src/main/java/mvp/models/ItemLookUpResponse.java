/*
 * Holds an item-lookup reply: a status, a message and a list of MatchedCheckedInAsset rows that
 * Moshi builds from the matched_checked_in_assets key.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the item-lookup call: the checked-out items matching the scanned code.
 */
public class ItemLookUpResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "matched_checked_in_assets")
    private List<MatchedCheckedInAsset> matchedCheckedInAssets = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    /**
     * Returns null, not an empty list, when the key is absent, because the field starts as null.
     */
    public List<MatchedCheckedInAsset> getMatchedCheckedInAssets() {
        return matchedCheckedInAssets;
    }
}
