/*
 * Sorts CheckoutHistory records by borrower name A to Z, ignoring case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByBorrowerNameAscending implements Comparator<CheckoutHistory> {

    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        return (o1.getBorrowerName().compareToIgnoreCase(o2.getBorrowerName()));
    }
}
