/*
 * Sorts BorrowerCheckoutList entries by asset name Z to A, case-insensitively, by comparing o2's
 * name to o1's.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerCheckoutList;

public class SortByBorrowerListAssetNameDescending implements Comparator<BorrowerCheckoutList> {

    @Override
    public int compare(BorrowerCheckoutList o1, BorrowerCheckoutList o2) {
        return (o2.getAssetName().compareToIgnoreCase(o1.getAssetName()));
    }
}
