/*
 * Sorts AllRecipientList entries by the address1 text A to Z, ignoring case, as a plain string
 * comparison.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllRecipientList;

public class SortByResidentUnitAscending implements Comparator<AllRecipientList> {


    @Override
    public int compare(AllRecipientList o1, AllRecipientList o2) {
        return (o1.getAddress1().compareToIgnoreCase(o2.getAddress1()));
    }
}
