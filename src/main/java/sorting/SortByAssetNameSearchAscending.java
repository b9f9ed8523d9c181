/*
 * Sorts SearchResults by asset name A to Z, ignoring case, so 'apple' and 'Apple' tie.
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortByAssetNameSearchAscending implements Comparator<SearchResults> {

    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        return (o1.getAssetName().compareToIgnoreCase(o2.getAssetName()));
    }
}
