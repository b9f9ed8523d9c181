/*
 * Orders CheckoutHistory records by check-in date, earliest first, with records that lack a
 * check-in date placed at the front.
 */
package sorting;

import android.util.Log;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByAssetInDateAscending implements Comparator<CheckoutHistory> {
    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        try{
            if(o1.getDateCheckin() == null && o2.getDateCheckin() == null){
                return 0;
            } else if(o1.getDateCheckin() == null){
                return -1;
            } else if(o2.getDateCheckin() == null){
                return 1;
            } else{
                return o1.getDateCheckin().compareTo(o2.getDateCheckin());
            }
        } catch (Exception e){
            // Any exception thrown while reading or comparing the dates is logged, and the return
            // below then treats the pair as equal.
            Log.d("ERROR", e.getMessage());
        }

        return 0;
    }
}
