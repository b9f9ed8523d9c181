/*
 * Sorts BorrowerCheckoutList entries by asset name A to Z, comparing without regard to case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerCheckoutList;

public class SortByBorrowerListAssetNameAscending implements Comparator<BorrowerCheckoutList> {

    @Override
    public int compare(BorrowerCheckoutList o1, BorrowerCheckoutList o2) {
        return (o1.getAssetName().compareToIgnoreCase(o2.getAssetName()));
    }
}
