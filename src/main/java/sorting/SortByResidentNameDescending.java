/*
 * Sorts AllRecipientList entries Z to A by the name that CHECKOUT_Utils.provideRecipientFullName
 * builds, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllRecipientList;

import utils.CHECKOUT_Utils;

public class SortByResidentNameDescending implements Comparator<AllRecipientList> {
    /**
     * This flag is fixed per instance and forwarded to the name builder on each comparison, so
     * switching modes needs a new instance.
     */
    private boolean isPreferredNameEnabled;

    public SortByResidentNameDescending(boolean isPreferredNameEnabled) {
        this.isPreferredNameEnabled = isPreferredNameEnabled;
    }


    @Override
    public int compare(AllRecipientList o1, AllRecipientList o2) {
        String fullName1 = CHECKOUT_Utils.provideRecipientFullName(o1.getFirstName(), o1.getLastName(), o1.getPreferredName(), isPreferredNameEnabled);
        String fullName2 = CHECKOUT_Utils.provideRecipientFullName(o2.getFirstName(), o2.getLastName(), o2.getPreferredName(), isPreferredNameEnabled);

        return fullName2.compareToIgnoreCase(fullName1);

    }
}
