/*
 * Sorts AllGuestList entries by email address Z to A, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllGuestList;

public class SortByEmailDescending implements Comparator<AllGuestList> {

    @Override
    public int compare(AllGuestList o1, AllGuestList o2) {
        return o2.getEmail().compareToIgnoreCase(o1.getEmail());
    }
}
