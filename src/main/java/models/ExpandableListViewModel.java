/*
 * Describes one row of an expandable item list: the item's display fields and ids, the candidate
 * ItemList entries under it, the entry chosen among them, and flags for selection, barcode
 * scanning and focus. Most accessors simply store and return, but setItemList keeps the first list
 * it receives and afterwards refills that same instance, so anyone holding the list from
 * getItemList sees the new contents without fetching it again.
 */
package models;

import java.util.ArrayList;

import mvp.models.ItemList;

public class ExpandableListViewModel {
    String itemName,assetId,itemTagNumber,checkOutReserveId;
    ArrayList<ItemList> itemList;
    /**
     * Both flags start false; the explicit initializer on needBarcodeScan only restates the
     * default.
     */
    boolean isSelected,needBarcodeScan = false;
    String loneDuration;
    ItemList selectedItem;
    String itemId;

    public boolean isNeedBarcodeScan() {
        return needBarcodeScan;
    }

    public void setNeedBarcodeScan(boolean needBarcodeScan) {
        this.needBarcodeScan = needBarcodeScan;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public ItemList getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(ItemList selectedItem) {
        this.selectedItem = selectedItem;
    }

    public String getLoneDuration() {
        return loneDuration;
    }

    public void setLoneDuration(String loneDuration) {
        this.loneDuration = loneDuration;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    /**
     * Example: a first call with list A stores A itself; a later call with B clears A and copies
     * B's elements into it, leaving B untouched and A still returned. If null is passed first,
     * null is stored; null passed later empties the list and then addAll throws
     * NullPointerException. Callers must not pass the list already held, because clear runs before
     * addAll and would empty it.
     */
    public void setItemList(ArrayList<ItemList> itemList) {
        if (this.itemList != null) {
            this.itemList.clear();
            this.itemList.addAll(itemList);
        } else
            this.itemList = itemList;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getItemTagNumber() {
        return itemTagNumber;
    }

    public void setItemTagNumber(String itemTagNumber) {
        this.itemTagNumber = itemTagNumber;
    }

    public String getCheckOutReserveId() {
        return checkOutReserveId;
    }

    public void setCheckOutReserveId(String checkOutReserveId) {
        this.checkOutReserveId = checkOutReserveId;
    }

    public boolean isShouldFocus() {
        return shouldFocus;
    }

    public void setShouldFocus(boolean shouldFocus) {
        this.shouldFocus = shouldFocus;
    }

    /**
     * Declared after its accessors; like the other flags it starts false.
     */
    private boolean shouldFocus;
}
