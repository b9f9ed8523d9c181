/*
 * Sorts CheckoutHistory records by asset name Z to A, case-insensitively.
 */
package sorting;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByHistoryAssetNameDescending implements Comparator<CheckoutHistory> {

    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        return (o2.getAssetName().compareToIgnoreCase(o1.getAssetName()));
    }
}
