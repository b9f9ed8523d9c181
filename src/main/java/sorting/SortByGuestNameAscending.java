/*
 * Sorts AllGuestList entries by full name A to Z, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllGuestList;

public class SortByGuestNameAscending implements Comparator<AllGuestList> {

    @Override
    public int compare(AllGuestList o1, AllGuestList o2) {
        return o1.getFullName().compareToIgnoreCase(o2.getFullName());
    }
}
