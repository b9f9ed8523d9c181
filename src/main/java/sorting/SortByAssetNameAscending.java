/*
 * Sorts AllAssetList entries by asset name, A to Z, ignoring letter case.
 */
package sorting;

import java.util.Comparator;

import mvp.models.AllAssetList;

public class SortByAssetNameAscending implements Comparator<AllAssetList> {

    @Override
    public int compare(AllAssetList o1, AllAssetList o2) {
        return o1.getAssetName().compareToIgnoreCase(o2.getAssetName());
    }
}
