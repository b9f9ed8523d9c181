/*
 * Sorts SearchResults by item tag number Z to A as text, ignoring case, comparing o2 with o1.
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortByTagNumberSearchDescending implements Comparator<SearchResults> {

    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        return (o2.getItemTagNumber().compareToIgnoreCase(o1.getItemTagNumber()));
    }
}
