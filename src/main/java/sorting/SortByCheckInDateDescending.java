/*
 * Orders SearchResults by check-in date, latest first.
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortByCheckInDateDescending implements Comparator<SearchResults> {
    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        if(o1.getDateCheckin() == null && o2.getDateCheckin() == null){
            return 0;
        }else if(o1.getDateCheckin() == null){
            // Results without a check-in date are pushed to the end, after all dated ones.
            return 1;
        }else if(o2.getDateCheckin() == null){
            return -1;
        }else{
            return o2.getDateCheckin().compareTo(o1.getDateCheckin());
        }
    }
}
