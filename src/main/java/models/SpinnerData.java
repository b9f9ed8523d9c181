/*
 * Models one option of a selectable list as display text, a value string and a selected flag, and
 * builds the option lists the screens show. Fixed lists use literal names and values. Others are
 * mapped from condition, shelf, category, facility and recipient-type objects, keeping input
 * order, with the object's name as text and its id or value as value. Each builder returns a new
 * list, so marking an entry selected changes only that copy, and resetData clears every flag on an
 * existing list. Preselection differs by builder: some mark a default entry, the facility builder
 * can restore a saved choice from preferences, and others leave everything unselected.
 */
package models;

import butterknife.OnTextChanged;

import com.brabevio.checkoutapp.R;

import helpers.CHECKOUT_PrefsManager;

import java.util.ArrayList;

import mvp.models.AllCategory;
import mvp.models.AllCondition;
import mvp.models.AllFacility;
import mvp.models.AllShelf;
import mvp.models.RecipientType;

public class SpinnerData  {
    /**
     * name is the text shown to the user; value is the string callers read back to know which
     * option was picked, and it is not unique across lists, since "0" and "1" recur.
     */
    String name,value;
    /**
     * Starts false; the builders set it explicitly to mark a default choice.
     */
    boolean selected;

    /**
     * Clears the selected flag on every entry in place. A null list is a no-op, and any exception
     * raised while iterating is caught and printed rather than thrown.
     */
    public static void resetData(ArrayList<SpinnerData> spinnerData) {
        try {
            if (spinnerData != null) {
                for (SpinnerData sData : spinnerData) {
                    sData.setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * Two entries: value "0" for matching any criterion and "1" for matching all. Neither is
     * preselected, so the caller picks the default.
     */
    public static ArrayList <SpinnerData> getSearchLogicSpinnerData() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Find assets that match ANY search criterion");
        spinnerDataInstance.setValue("0");
        spinnerDataInstance.setSelected(false);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Find assets that match ALL search criterion");
        spinnerDataInstance2.setValue("1");
        spinnerDataInstance2.setSelected(false);

        spinnerData.add(0,spinnerDataInstance);
        spinnerData.add(1,spinnerDataInstance2);
        return spinnerData;
    }

    /**
     * Values are not consecutive: 1, 4 and 5. Only the first entry, value "1", starts selected.
     */
    public static ArrayList <SpinnerData> getAvailabilityStatusSpinnerData() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Available to checkout");
        spinnerDataInstance.setValue("1");
        spinnerDataInstance.setSelected(true);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Temporary not available");
        spinnerDataInstance2.setValue("4");
        spinnerDataInstance2.setSelected(false);

        SpinnerData spinnerDataInstance3 = new SpinnerData();
        spinnerDataInstance3.setName("Permanently not available");
        spinnerDataInstance3.setValue("5");
        spinnerDataInstance3.setSelected(false);

        spinnerData.add(0,spinnerDataInstance);
        spinnerData.add(1,spinnerDataInstance2);
        spinnerData.add(2,spinnerDataInstance3);

        return spinnerData;
    }

    /**
     * The Facility entry is added only when facilitiesCount exceeds 1, and Due Date is appended
     * last via size(), so its index moves. Example: a count of 1 gives Borrower Name, Asset Name,
     * Tag Number and Due Date, with Due Date at index 3; a count of 3 inserts Facility at 3, and
     * Due Date lands at 4. Values are field keys such as "date_due", and nothing is preselected.
     */
    public static ArrayList <SpinnerData> getSortByListData(int facilitiesCount) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Borrower Name");
        spinnerDataInstance.setValue("borrower_name");
        spinnerDataInstance.setSelected(false);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Asset Name");
        spinnerDataInstance2.setValue("asset_name");
        spinnerDataInstance2.setSelected(false);

        SpinnerData spinnerDataInstance3 = new SpinnerData();
        spinnerDataInstance3.setName("Tag Number");
        spinnerDataInstance3.setValue("item_tag_number");
        spinnerDataInstance3.setSelected(false);

        SpinnerData spinnerDataInstance4 = new SpinnerData();
        spinnerDataInstance4.setName("Facility");
        spinnerDataInstance4.setValue("item_facility_name");
        spinnerDataInstance4.setSelected(false);

        SpinnerData spinnerDataInstance5 = new SpinnerData();
        spinnerDataInstance5.setName("Due Date");
        spinnerDataInstance5.setValue("date_due");
        spinnerDataInstance5.setSelected(false);

        spinnerData.add(0,spinnerDataInstance);
        spinnerData.add(1,spinnerDataInstance2);
        spinnerData.add(2,spinnerDataInstance3);

        if(facilitiesCount>1){
            spinnerData.add(3,spinnerDataInstance4);
        }
        spinnerData.add(spinnerData.size(),spinnerDataInstance5);
        return spinnerData;
    }





    public static ArrayList <SpinnerData> getStayLoggedInSpinnerData() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Stay logged in for 12 hours");
        spinnerDataInstance.setValue("12 Hours");
        spinnerDataInstance.setSelected(false);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Stay logged in for 7 days");
        spinnerDataInstance2.setValue("7 Days");
        spinnerDataInstance2.setSelected(false);

        SpinnerData spinnerDataInstance3 = new SpinnerData();
        spinnerDataInstance3.setName("Stay logged in for 30 days");
        spinnerDataInstance3.setValue("30 Days");
        spinnerDataInstance3.setSelected(false);

        SpinnerData spinnerDataInstance4 = new SpinnerData();
        spinnerDataInstance4.setName("Stay logged until I log out");
        spinnerDataInstance4.setValue("10 Years");
        spinnerDataInstance4.setSelected(false);

        spinnerData.add(0,spinnerDataInstance);
        spinnerData.add(1,spinnerDataInstance2);
        spinnerData.add(2,spinnerDataInstance3);
        spinnerData.add(3,spinnerDataInstance4);

        return spinnerData;
    }

    /**
     * Same two entries and values as getAssetTagNumberMenu, but here neither is preselected,
     * whereas that method preselects the automatic option.
     */
    public static ArrayList <SpinnerData> getTagNumberTypeSpinnerData() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Automatically assign a tag number");
        spinnerDataInstance.setValue("0");
        spinnerDataInstance.setSelected(false);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Let me manually provide a tag number");
        spinnerDataInstance2.setValue("1");
        spinnerDataInstance2.setSelected(false);

        spinnerData.add(0,spinnerDataInstance);
        spinnerData.add(1,spinnerDataInstance2);

        return spinnerData;
    }


    /**
     * One entry per condition in input order, with text from getConditionName, value from
     * getConditionId and none selected. An empty list gives an empty result, and a null list
     * throws NullPointerException.
     */
    public static ArrayList <SpinnerData> getConditionSpinnerData(ArrayList<AllCondition> allConditions) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();


        for(int i=0;i<allConditions.size();i++){
            SpinnerData spinnerDataInstance = new SpinnerData();
            spinnerDataInstance.setName(allConditions.get(i).getConditionName());
            spinnerDataInstance.setValue(allConditions.get(i).getConditionId());
            spinnerDataInstance.setSelected(false);

            spinnerData.add(spinnerDataInstance);
        }
        return spinnerData;
    }

    /**
     * Inserting at index i is the same as appending, because i always equals the current size, so
     * shelf order is kept.
     */
    public static ArrayList <SpinnerData> getShelvesSpinnerData(ArrayList<AllShelf> allShelves) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();


        for(int i=0;i<allShelves.size();i++){
            SpinnerData spinnerDataInstance = new SpinnerData();
            spinnerDataInstance.setName(allShelves.get(i).getShelf());
            spinnerDataInstance.setValue(allShelves.get(i).getShelfId());
            spinnerDataInstance.setSelected(false);

            spinnerData.add(i,spinnerDataInstance);
        }

        return spinnerData;
    }

    /**
     * Same mapping as getShelvesSpinnerData, using each category's name and id.
     */
    public static ArrayList <SpinnerData> getCategorySpinnerData(ArrayList<AllCategory> allCategories) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();


        for(int i=0;i<allCategories.size();i++){
            SpinnerData spinnerDataInstance = new SpinnerData();
            spinnerDataInstance.setName(allCategories.get(i).getCategoryName());
            spinnerDataInstance.setValue(allCategories.get(i).getCategoryId());
            spinnerDataInstance.setSelected(false);

            spinnerData.add(i,spinnerDataInstance);
        }

        return spinnerData;
    }

    /**
     * When includeAllFacilities is set and there are at least two facilities, an "All Facilities"
     * entry with value "all" goes first; with one facility or fewer it is omitted. Facilities
     * follow in input order, none selected. Example: three facilities with the flag on yield four
     * entries, the first valued "all".
     */
    public static ArrayList <SpinnerData> getFacilitiesSpinnerData(ArrayList<AllFacility> allFacilities, boolean includeAllFacilities) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();



        if(includeAllFacilities){
            if(allFacilities.size()>1){
                SpinnerData spinnerDataInstance = new SpinnerData();
                spinnerDataInstance.setName("All Facilities");
                spinnerDataInstance.setValue("all");
                spinnerDataInstance.setSelected(false);

                spinnerData.add(0,spinnerDataInstance);
            }


        }
        for(int i=0;i<allFacilities.size();i++){
            SpinnerData spinnerDataInstance = new SpinnerData();
            spinnerDataInstance.setName(allFacilities.get(i).getFacilityName());
            spinnerDataInstance.setValue(allFacilities.get(i).getFacilityId());
            spinnerDataInstance.setSelected(false);
            spinnerData.add(spinnerDataInstance);
        }
        return spinnerData;
    }

    /**
     * Active maps to "1" and Inactive to "0"; neither starts selected.
     */
    public static ArrayList <SpinnerData> getAssetStatusList() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setSelected(false);
        spinnerDataInstance.setName("Active");
        spinnerDataInstance.setValue("1");
        spinnerData.add(spinnerDataInstance);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setSelected(false);
        spinnerDataInstance2.setName("Inactive");
        spinnerDataInstance2.setValue("0");
        spinnerData.add(spinnerDataInstance2);

        return  spinnerData;
    }
    /**
     * Values do not follow list order: Deleted carries "0" yet sits fifth, after Lost ("4"), and
     * Parent asset deactivated is "5", so entries must be looked up by value, not by index.
     */
    public static ArrayList <SpinnerData> getIemStatusList() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setSelected(false);
        spinnerDataInstance.setName("Active");
        spinnerDataInstance.setValue("1");
        spinnerData.add(spinnerDataInstance);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setSelected(false);
        spinnerDataInstance2.setName("Retired");
        spinnerDataInstance2.setValue("2");
        spinnerData.add(spinnerDataInstance2);

        SpinnerData spinnerDataInstance3= new SpinnerData();
        spinnerDataInstance3.setSelected(false);
        spinnerDataInstance3.setName("Broken");
        spinnerDataInstance3.setValue("3");
        spinnerData.add(spinnerDataInstance3);

        SpinnerData spinnerDataInstance4= new SpinnerData();
        spinnerDataInstance4.setSelected(false);
        spinnerDataInstance4.setName("Lost");
        spinnerDataInstance4.setValue("4");
        spinnerData.add(spinnerDataInstance4);

        SpinnerData spinnerDataInstance5= new SpinnerData();
        spinnerDataInstance5.setSelected(false);
        spinnerDataInstance5.setName("Deleted");
        spinnerDataInstance5.setValue("0");
        spinnerData.add(spinnerDataInstance5);

        SpinnerData spinnerDataInstance6= new SpinnerData();
        spinnerDataInstance6.setSelected(false);
        spinnerDataInstance6.setName("Parent asset deactivated");
        spinnerDataInstance6.setValue("5");
        spinnerData.add(spinnerDataInstance6);

        return  spinnerData;
    }
    /**
     * Builds the facility list like getFacilitiesSpinnerData but restores a preselection from
     * prefsManager. If the All entry exists and the stored "all_facility_selected" flag is true,
     * that entry is selected and selectedFacilityId keeps its initial "all". Otherwise the id
     * saved under "current_saved_facility" becomes the target. Each facility whose id matches the
     * target, ignoring case, is selected. Example: saved "12", facilities "7" and "12",
     * includeAllFacilities on, all_facility_selected false gives All, 7 and 12, with only 12
     * selected.
     */
    public static ArrayList <SpinnerData> getFacilitiesWithSelected(ArrayList<AllFacility> allFacilities, boolean includeAllFacilities, CHECKOUT_PrefsManager prefsManager) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        String selectedFacilityId="all";

        if(includeAllFacilities){
            if(allFacilities.size()>1){
                SpinnerData spinnerDataInstance = new SpinnerData();
                spinnerDataInstance.setName("All Facilities");
                spinnerDataInstance.setValue("all");
                spinnerDataInstance.setSelected(false);
                spinnerData.add(0,spinnerDataInstance);
            }

        }
        // This branch holds only when includeAllFacilities is set and the All entry exists at
        // index 0.
        if(includeAllFacilities&&allFacilities.size()>1&&prefsManager.contains("all_facility_selected")&& prefsManager.getBoolean("all_facility_selected")){
            spinnerData.get(0).setSelected(true);
        }else{
            if(prefsManager.contains("current_saved_facility") && prefsManager.get("current_saved_facility") !=null){
                selectedFacilityId = prefsManager.get("current_saved_facility");
            } else{
                selectedFacilityId="";
            }
        }
        for(AllFacility facility :allFacilities){
            SpinnerData spinnerDataInstance = new SpinnerData();
            spinnerDataInstance.setName(facility.getFacilityName());
            spinnerDataInstance.setValue(facility.getFacilityId());

            // The comparison calls equalsIgnoreCase on the facility id, so a facility with a null
            // id throws NullPointerException.
            if(facility.getFacilityId().equalsIgnoreCase(selectedFacilityId)){
                spinnerDataInstance.setSelected(true);
            }else{
                spinnerDataInstance.setSelected(false);
            }
            spinnerData.add(spinnerDataInstance);
        }
        return spinnerData;
    }
    /**
     * Three filter choices valued "0", "1" and "2"; none is preselected.
     */
    public static ArrayList <SpinnerData> getAvailabilitySpinnerData() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Show all items");
        spinnerDataInstance.setValue("0");
        spinnerDataInstance.setSelected(false);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Show only available items");
        spinnerDataInstance2.setValue("1");
        spinnerDataInstance2.setSelected(false);

        SpinnerData spinnerDataInstance3 = new SpinnerData();
        spinnerDataInstance3.setName("Show only checked out items");
        spinnerDataInstance3.setValue("2");
        spinnerDataInstance3.setSelected(false);

        spinnerData.add(0,spinnerDataInstance);
        spinnerData.add(1,spinnerDataInstance2);
        spinnerData.add(2,spinnerDataInstance3);
        return spinnerData;
    }

    /**
     * Preselects the automatic option, value "0", unlike getTagNumberTypeSpinnerData.
     */
    public static ArrayList <SpinnerData> getAssetTagNumberMenu() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Automatically assign a tag number");
        spinnerDataInstance.setValue("0");
        spinnerDataInstance.setSelected(true);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Let me manually provide a tag number");
        spinnerDataInstance2.setValue("1");
        spinnerDataInstance2.setSelected(false);

        spinnerData.add(spinnerDataInstance);
        spinnerData.add(spinnerDataInstance2);
        return spinnerData;
    }

    /**
     * Values are status keys ("all", "checked_in", "checked_out") rather than numbers, and "List
     * all assets" starts selected.
     */
    public static ArrayList <SpinnerData> getFilterBySpinnerData() {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("List all assets");
        spinnerDataInstance.setValue("all");
        spinnerDataInstance.setSelected(true);
        spinnerData.add(spinnerDataInstance);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("List only assets that have been checked in");
        spinnerDataInstance2.setValue("checked_in");
        spinnerDataInstance2.setSelected(false);
        spinnerData.add(spinnerDataInstance2);

        SpinnerData spinnerDataInstance3 = new SpinnerData();
        spinnerDataInstance3.setName("List only assets that have not been checked in");
        spinnerDataInstance3.setValue("checked_out");
        spinnerDataInstance3.setSelected(false);
        spinnerData.add(spinnerDataInstance3);
        return spinnerData;
    }
    /**
     * Checked Out is listed first and preselected; its value "checked_out" is the same key used in
     * getFilterBySpinnerData.
     */
    public static ArrayList <SpinnerData> getAssetSpinnerData() {
        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();


        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setName("Asset Checked Out");
        spinnerDataInstance2.setValue("checked_out");
        spinnerDataInstance2.setSelected(true);
        spinnerData.add(spinnerDataInstance2);

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setName("Asset Checked In");
        spinnerDataInstance.setValue("checked_in");
        spinnerDataInstance.setSelected(false);
        spinnerData.add(spinnerDataInstance);
        return spinnerData;
    }
    /**
     * SpinnerData_ViewBinding calls this with the current text of guest_search_ET on every change
     * to that field.
     */
    @OnTextChanged(R.id.guest_search_ET)
    void searchRecipient(CharSequence sequence) {
    }

    /**
     * Maps recipient types in order and then selects the first entry, so a non-empty result has
     * exactly one selection. An empty input yields an empty list with nothing selected.
     */
    public static ArrayList <SpinnerData> getRecipientTypes(ArrayList<RecipientType> recipientTypes) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();


        for(RecipientType recipientType:recipientTypes){
            SpinnerData spinnerDataInstance = new SpinnerData();
            spinnerDataInstance.setName(recipientType.getName());
            spinnerDataInstance.setValue(recipientType.getValue());
            spinnerDataInstance.setSelected(false);
            spinnerData.add(spinnerDataInstance);
        }
        if(spinnerData.size()>0){
            spinnerData.get(0).setSelected(true);
        }
        return spinnerData;
    }

    /**
     * Current ("1") and Former ("0") always appear. Future ("2") is added only when buildingType
     * equals "apt", ignoring case, and a null buildingType throws NullPointerException.
     */
    public static ArrayList <SpinnerData> getResidentStatusList(String buildingType) {

        ArrayList <SpinnerData> spinnerData = new  ArrayList<>();

        SpinnerData spinnerDataInstance = new SpinnerData();
        spinnerDataInstance.setSelected(false);
        spinnerDataInstance.setName("Current");
        spinnerDataInstance.setValue("1");
        spinnerData.add(spinnerDataInstance);

        SpinnerData spinnerDataInstance2 = new SpinnerData();
        spinnerDataInstance2.setSelected(false);
        spinnerDataInstance2.setName("Former");
        spinnerDataInstance2.setValue("0");
        spinnerData.add(spinnerDataInstance2);

        if(buildingType.equalsIgnoreCase("apt")){
            SpinnerData spinnerDataInstance3 = new SpinnerData();
            spinnerDataInstance3.setSelected(false);
            spinnerDataInstance3.setName("Future");
            spinnerDataInstance3.setValue("2");
            spinnerData.add(spinnerDataInstance3);
        }
        return  spinnerData;
    }
}
