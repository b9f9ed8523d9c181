/*
 * Orders CheckoutHistory records by check-in date, latest first, and records without a check-in
 * date go to the end.
 */
package sorting;

import android.util.Log;

import java.util.Comparator;

import mvp.models.CheckoutHistory;

public class SortByAssetInDateDescending implements Comparator<CheckoutHistory> {
    @Override
    public int compare(CheckoutHistory o1, CheckoutHistory o2) {
        try{
            if(o1.getDateCheckin() == null && o2.getDateCheckin() == null){
                return 0;
            } else if(o1.getDateCheckin() == null){
                return 1;
            } else if(o2.getDateCheckin() == null){
                return -1;
            } else{
                return o2.getDateCheckin().compareTo(o1.getDateCheckin());
            }
        }  catch (Exception e){
            // On any exception during the comparison the message is logged and the method falls
            // through to return 0, leaving the pair unordered.
            Log.d("ERROR", e.getMessage());
        }

        return 0;
    }
}
