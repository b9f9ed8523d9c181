/*
 * Sorts SearchResults by borrower display name, Z to A, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortBySearchBorrowerNameDescending implements Comparator<SearchResults> {

    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        String o1Name;
        String o2Name;


        // A borrower type of "r", in either case, selects the borrower name; every other type uses
        // the guest full name.
        o1Name = o1.getBorrowerType().equalsIgnoreCase("r") ? o1.getBorrowerName() : o1.getGuestFullName();
        o2Name = o2.getBorrowerType().equalsIgnoreCase("r") ? o2.getBorrowerName() : o2.getGuestFullName();

        return o2Name.compareToIgnoreCase(o1Name);
    }
}
