/*
 * Sorts SearchResults by item tag number A to Z as text, ignoring case, so "10" comes before "9".
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortByTagNumberSearchAscending implements Comparator<SearchResults> {

    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        return (o1.getItemTagNumber().compareToIgnoreCase(o2.getItemTagNumber()));
    }
}
