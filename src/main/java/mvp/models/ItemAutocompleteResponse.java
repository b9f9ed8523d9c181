/*
 * Holds an item-autocomplete reply: a status, a message and the list of matching items, each
 * parsed into ItemList by Moshi.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the item-autocomplete call. Moshi fills the list as an ArrayList, which the item adapter
 * relies on when it casts it.
 */
public class ItemAutocompleteResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * Same key as the item list of RefreshAppDataResponse.
     */
    @Json(name = "items_list")
    private List<ItemList> itemList = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    /**
     * Returns the field itself; it stays null when the items_list key is missing, so check for
     * null before casting or iterating.
     */
    public List<ItemList> getItemList() {
        return itemList;
    }
}
