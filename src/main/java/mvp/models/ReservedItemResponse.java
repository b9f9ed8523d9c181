/*
 * Holds the status, the message and the reserved items, all decoded by Moshi from the reply;
 * callers read them through the getters.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the reserved-items call. The list is null when the key is absent.
 */
public class ReservedItemResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * An explicit JSON null for item_list also leaves this null. Check it for null before taking
     * its size or iterating, and treat an empty list as a separate case.
     */
    @Json(name = "item_list")
    private List<ReservedItemList> itemList = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public List<ReservedItemList> getItemList() {
        return itemList;
    }
}
