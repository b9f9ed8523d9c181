/*
 * Sorts AllRecipientList entries by address1 Z to A, ignoring case, character by character.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllRecipientList;

public class SortByResidentUnitDescending implements Comparator<AllRecipientList> {


    @Override
    public int compare(AllRecipientList o1, AllRecipientList o2) {
        return (o2.getAddress1().compareToIgnoreCase(o1.getAddress1()));
    }
}
