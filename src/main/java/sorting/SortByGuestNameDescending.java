/*
 * Sorts AllGuestList entries Z to A by first name joined directly to last name, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllGuestList;

public class SortByGuestNameDescending implements Comparator<AllGuestList> {

    @Override
    public int compare(AllGuestList o1, AllGuestList o2) {
        return (o2.getFirstName() + o2.getLastName()).compareToIgnoreCase(o1.getFirstName() + o1.getLastName());
    }
}
