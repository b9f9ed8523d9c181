/*
 * Sorts SearchResults by asset name Z to A, ignoring case; the reversal comes from comparing o2
 * against o1.
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortByAssetNameSearchDescending implements Comparator<SearchResults> {

    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        return (o2.getAssetName().compareToIgnoreCase(o1.getAssetName()));
    }
}
