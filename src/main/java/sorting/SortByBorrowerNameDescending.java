/*
 * Sorts CheckoutHistory records by borrower name Z to A, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByBorrowerNameDescending implements Comparator<CheckoutHistory> {

    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        return (o2.getBorrowerName().compareToIgnoreCase(o1.getBorrowerName()));

    }
}
