/*
 * Sorts AllAssetList entries by asset name Z to A, case-insensitively, by swapping the operands.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllAssetList;

public class SortByAssetNameDescending implements Comparator<AllAssetList> {

    @Override
    public int compare(AllAssetList o1, AllAssetList o2) {
        return o2.getAssetName().compareToIgnoreCase(o1.getAssetName());
    }
}
