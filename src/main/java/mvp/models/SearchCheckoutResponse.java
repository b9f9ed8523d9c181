/*
 * Holds the status, the message and the search results, all decoded by Moshi and read through the
 * getters. The results list keeps its null starting value unless search_results is present.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the checkout search. The list is null when the key is absent.
 */
public class SearchCheckoutResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    /**
     * An empty array in the reply gives an empty list, not null, so "no matches" can be told apart
     * from "no list."
     */
    @Json(name = "search_results")
    private List<SearchResults> searchResults = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public List<SearchResults> getSearchResults() {
        return searchResults;
    }
}
