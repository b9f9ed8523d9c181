/*
 * Orders BorrowerCheckoutList entries by check-in date, latest first.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerCheckoutList;

public class SortByBorrowerListByCheckInDatesDescending implements Comparator<BorrowerCheckoutList> {
    @Override
    public int compare(BorrowerCheckoutList o1, BorrowerCheckoutList o2) {
        if(o1.getDateCheckin() == null && o2.getDateCheckin() == null){
            return 0;
        }else if(o1.getDateCheckin() == null){
            // Entries with no check-in date sort after all dated entries, and two such entries
            // compare equal.
            return 1;
        }else if(o2.getDateCheckin() == null){
            return -1;
        }else{
            return o2.getDateCheckin().compareTo(o1.getDateCheckin());
        }
    }
}
