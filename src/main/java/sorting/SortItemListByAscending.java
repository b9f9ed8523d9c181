/*
 * Sorts ItemList entries by asset name, case-sensitively, so uppercase letters come before
 * lowercase ones.
 */
package sorting;

import java.util.Comparator;

import mvp.models.ItemList;

public class SortItemListByAscending implements Comparator<ItemList> {

    @Override
    public int compare(ItemList o1, ItemList o2) {
        return o1.getAssetName().compareTo(o2.getAssetName());
    }
}
