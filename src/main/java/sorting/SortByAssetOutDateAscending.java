/*
 * Orders CheckoutHistory records by checkout date, earliest first.
 */
package sorting;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByAssetOutDateAscending implements Comparator<CheckoutHistory> {
    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        if(o1.getDateCheckout() == null && o2.getDateCheckout() == null){
            return 0;
        } else if(o1.getDateCheckout() == null){
            // A record without a checkout date sorts after every dated record, and two undated
            // records tie.
            return 1;
        } else if(o2.getDateCheckout() == null){
            return -1;
        } else{
            return o1.getDateCheckout().compareTo(o2.getDateCheckout());
        }
    }
}
