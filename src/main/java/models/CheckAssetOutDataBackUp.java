/*
 * Holds a snapshot of a checkout form's entries: the chosen facility, borrower, due date,
 * condition and notes, the reserved and displayed item rows, up to three photos plus a signature
 * bitmap, and flags recording whether the due date or condition was picked by hand. Every setter
 * stores the given reference, so lists and bitmaps stay shared with whoever passed them in, and
 * later edits to those objects show up here. Nothing checks that the fields agree with each other,
 * so callers decide which flags to read before relying on a value.
 */
package models;

import android.graphics.Bitmap;

import java.util.ArrayList;

import mvp.models.ReservedItemList;

public class CheckAssetOutDataBackUp  {
    /**
     * All three flags start false until a setter changes them.
     */
    private boolean isDueDateManuallySelected,isConditionManuallySelected,isDataRefreshed;
    private boolean isFacilityChanged;
    private String facilityId,borrowerId,dueDateString,ConditionId;
    private String borrowerType;
    /**
     * Starts as an empty string, unlike the other String fields, which start null, so
     * getCheckoutNotes returns "" until set; setCheckoutNotes(null) still stores null.
     */
    private String CheckoutNotes="";
    private ArrayList<ReservedItemList> reservedItemLists;
    private ArrayList<ExpandableListViewModel> itemRows;
    private String borrowerName;

    /**
     * Three photo slots kept separate from the signature bitmap; each is null until set.
     */
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Bitmap bitmap3;
    private Bitmap signatureBitmap;

    public boolean isFacilityChanged() {
        return isFacilityChanged;
    }

    public void setFacilityChanged(boolean facilityChanged) {
        isFacilityChanged = facilityChanged;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(String borrowerId) {
        this.borrowerId = borrowerId;
    }

    public String getDueDateString() {
        return dueDateString;
    }

    public void setDueDateString(String dueDateString) {
        this.dueDateString = dueDateString;
    }

    public String getConditionId() {
        return ConditionId;
    }

    public void setConditionId(String conditionId) {
        ConditionId = conditionId;
    }

    public String getCheckoutNotes() {
        return CheckoutNotes;
    }

    public void setCheckoutNotes(String checkoutNotes) {
        CheckoutNotes = checkoutNotes;
    }

    public ArrayList<ReservedItemList> getReservedItemLists() {
        return reservedItemLists;
    }

    public void setReservedItemLists(ArrayList<ReservedItemList> reservedItemLists) {
        this.reservedItemLists = reservedItemLists;
    }

    public ArrayList<ExpandableListViewModel> getItemRows() {
        return itemRows;
    }

    public void setItemRows(ArrayList<ExpandableListViewModel> itemRows) {
        this.itemRows = itemRows;
    }

    public Bitmap getBitmap1() {
        return bitmap1;
    }

    public void setBitmap1(Bitmap bitmap1) {
        this.bitmap1 = bitmap1;
    }

    public Bitmap getBitmap2() {
        return bitmap2;
    }

    public void setBitmap2(Bitmap bitmap2) {
        this.bitmap2 = bitmap2;
    }

    public Bitmap getBitmap3() {
        return bitmap3;
    }

    public void setBitmap3(Bitmap bitmap3) {
        this.bitmap3 = bitmap3;
    }

    public Bitmap getSignatureBitmap() {
        return signatureBitmap;
    }

    public void setSignatureBitmap(Bitmap signatureBitmap) {
        this.signatureBitmap = signatureBitmap;
    }

    public String getBorrowerType() {
        return borrowerType;
    }

    public void setBorrowerType(String borrowerType) {
        this.borrowerType = borrowerType;
    }


    public boolean isDueDateManuallySelected() {
        return isDueDateManuallySelected;
    }

    public void setDueDateManuallySelected(boolean dueDateManuallySelected) {
        isDueDateManuallySelected = dueDateManuallySelected;
    }

    public boolean isConditionManuallySelected() {
        return isConditionManuallySelected;
    }

    public void setConditionManuallySelected(boolean conditionManuallySelected) {
        isConditionManuallySelected = conditionManuallySelected;
    }

    public boolean isDataRefreshed() {
        return isDataRefreshed;
    }

    public void setDataRefreshed(boolean dataRefreshed) {
        isDataRefreshed = dataRefreshed;
    }

    /**
     * Null is mapped to "" on read, so callers can show or compare the name without a null check,
     * while the field itself may still hold null.
     */
    public String getBorrowerName() {
        return borrowerName==null?"":borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }
}
