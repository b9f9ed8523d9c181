/*
 * Orders BorrowerCheckoutList entries by checkout date, latest first, by comparing o2's date
 * against o1's.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerCheckoutList;

public class SortBorrowerListByCheckoutDatesDescending implements Comparator<BorrowerCheckoutList> {
    @Override
    public int compare(BorrowerCheckoutList o1, BorrowerCheckoutList o2) {
        if(o1.getDateCheckout() == null && o2.getDateCheckout() == null){
            return 0;
        }else if(o1.getDateCheckout() == null){
            // Undated entries still sort last here, because only the final date comparison is
            // reversed, not the null handling.
            return 1;
        }else if(o2.getDateCheckout() == null){
            return -1;
        }else{
            return o2.getDateCheckout().compareTo(o1.getDateCheckout());
        }
    }
}
