/*
 * Orders SearchResults by checkout date, earliest first.
 */
package sorting;

import java.util.Comparator;

import mvp.models.SearchResults;

public class SortByCheckOutDateAscending implements Comparator<SearchResults> {
    @Override
    public int compare(SearchResults o1, SearchResults o2) {
        if(o1.getDateCheckout() == null && o2.getDateCheckout() == null){
            return 0;
        }else if(o1.getDateCheckout() == null){
            // Missing checkout dates sort first here, unlike the descending comparator, which puts
            // them last.
            return -1;
        }else if(o2.getDateCheckout() == null){
            return 1;
        }else{
            return o1.getDateCheckout().compareTo(o2.getDateCheckout());
        }
    }
}
