/*
 * Sorts AllRecipientList entries A to Z by the name built from first, last and preferred name,
 * ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllRecipientList;

import utils.CHECKOUT_Utils;

public class SortByResidentNameAscending implements Comparator<AllRecipientList> {
    /**
     * This flag is set once at construction and passed to CHECKOUT_Utils.provideRecipientFullName
     * on every comparison, so one instance builds every name the same way.
     */
    private boolean isPreferredNameEnabled = false;

    public SortByResidentNameAscending(boolean isPreferredNameEnabled) {
        this.isPreferredNameEnabled = isPreferredNameEnabled;
    }


    @Override
    public int compare(AllRecipientList o1, AllRecipientList o2) {

        String fullName1 = CHECKOUT_Utils.provideRecipientFullName(o1.getFirstName(), o1.getLastName(), o1.getPreferredName(), isPreferredNameEnabled);
        String fullName2 = CHECKOUT_Utils.provideRecipientFullName(o2.getFirstName(), o2.getLastName(), o2.getPreferredName(), isPreferredNameEnabled);

        return fullName1.compareToIgnoreCase(fullName2);

    }
}
