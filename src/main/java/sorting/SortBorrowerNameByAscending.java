/*
 * Sorts BorrowerList entries A to Z by display name, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerList;

public class SortBorrowerNameByAscending implements Comparator<BorrowerList> {

    @Override
    public int compare(BorrowerList o1, BorrowerList o2) {
        // Recipients use the recipient full name and everyone else the guest full name, so both
        // kinds mix in one alphabetical list.
        String o1Name = o1.isRecipient() ? o1.getRecipientFullName() : o1.getGuestFullName();
        String o2Name = o2.isRecipient() ? o2.getRecipientFullName() : o2.getGuestFullName();

        return o1Name.compareToIgnoreCase(o2Name);
    }
}
