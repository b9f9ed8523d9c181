/*
 * Sorts AllAssetList entries by available quantity, lowest first; the quantity string is parsed as
 * an int, so "3" comes before "10".
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllAssetList;

public class SortByAvailabilityAscending implements Comparator<AllAssetList> {

    @Override
    public int compare(AllAssetList o1, AllAssetList o2) {

        return Integer.compare(Integer.parseInt(o1.getAvailableQuantity()),
                Integer.parseInt(o2.getAvailableQuantity()));
    }
}
