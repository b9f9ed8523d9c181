/*
 * Orders BorrowerCheckoutList entries by checkout date, earliest first, using the dates' own
 * compareTo.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerCheckoutList;

public class SortBorrowerListByCheckOutDatesAscending implements Comparator<BorrowerCheckoutList> {

    @Override
    public int compare(BorrowerCheckoutList o1, BorrowerCheckoutList o2) {
        if(o1.getDateCheckout() == null && o2.getDateCheckout() == null){
            return 0;
        }else if(o1.getDateCheckout() == null){
            // A missing date sorts after any present date, so undated entries land at the end and
            // two undated entries tie.
            return 1;
        }else if(o2.getDateCheckout() == null){
            return -1;
        }else{
            return o1.getDateCheckout().compareTo(o2.getDateCheckout());
        }
    }
}
