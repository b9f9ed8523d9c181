/*
 * Sorts AllGuestList entries by email address A to Z, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllGuestList;

public class SortByEmailAscending implements Comparator<AllGuestList> {

    @Override
    public int compare(AllGuestList o1, AllGuestList o2) {
        return o1.getEmail().compareToIgnoreCase(o2.getEmail());
    }
}
