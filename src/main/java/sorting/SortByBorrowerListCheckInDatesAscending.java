/*
 * Orders BorrowerCheckoutList entries by check-in date, earliest first.
 */
package sorting;

import java.util.Comparator;

import mvp.models.BorrowerCheckoutList;

public class SortByBorrowerListCheckInDatesAscending implements Comparator<BorrowerCheckoutList> {
    @Override
    public int compare(BorrowerCheckoutList o1, BorrowerCheckoutList o2) {
        if(o1.getDateCheckin() == null && o2.getDateCheckin() == null){
            return 0;
        }else if(o1.getDateCheckin() == null){
            // Here a missing check-in date sorts before every dated entry, the opposite of the
            // descending comparator, so undated entries come first.
            return -1;
        }else if(o2.getDateCheckin() == null){
            return 1;
        }else{
            return o1.getDateCheckin().compareTo(o2.getDateCheckin());
        }
    }
}
