/*
 * Orders CheckoutHistory records by checkout date, latest first.
 */
package sorting;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByAssetOutDateDescending implements Comparator<CheckoutHistory> {

    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        if(o1.getDateCheckout() == null && o2.getDateCheckout() == null){
            return 0;
        } else if(o1.getDateCheckout() == null){
            // Null dates still go last, as in the ascending version; only the final comparison
            // swaps o1 and o2.
            return 1;
        } else if(o2.getDateCheckout() == null){
            return -1;
        } else{
            return o2.getDateCheckout().compareTo(o1.getDateCheckout());
        }
    }
}
