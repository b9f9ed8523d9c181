/*
 * Sorts AllAssetList entries by available quantity, highest first; the text is parsed as an int,
 * so "10" comes before "9".
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllAssetList;

public class SortByAvailabilityDescending implements Comparator<AllAssetList> {

    @Override
    public int compare(AllAssetList o1, AllAssetList o2) {

        return Integer.compare(Integer.parseInt(o2.getAvailableQuantity()),
                Integer.parseInt(o1.getAvailableQuantity()));
    }
}
