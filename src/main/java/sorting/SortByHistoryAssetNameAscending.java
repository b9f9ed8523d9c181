/*
 * Sorts CheckoutHistory records by asset name A to Z, case-insensitively.
 */
package sorting;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByHistoryAssetNameAscending implements Comparator<CheckoutHistory> {

    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        return (o1.getAssetName().compareToIgnoreCase(o2.getAssetName()));
    }
}
