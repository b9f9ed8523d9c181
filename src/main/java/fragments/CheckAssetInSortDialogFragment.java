/*
 * Dialog where the user picks a sort order and, when more than one facility exists, a facility,
 * then asks the opening CheckAssetInTabFragment to reload its list. onViewCreated builds the
 * facility spinner and the sort list from the saved facilities and the sort position kept in
 * SingleTon. Row taps and facility changes only mark one SpinnerData entry as selected. The done
 * button reads the selected entries into a CheckAssetInListRequest, saves the facility choice to
 * preferences, clears the tab fragment's list and sends the request. When the dialog is destroyed,
 * onDestroy resets the tab fragment's isDialogShowing flag.
 */
package fragments;

import adapters.CheckAssetInFilterAdapter;
import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brabevio.checkoutapp.R;

import helpers.CHECKOUT_PrefsManager;
import helpers.SingleTon;

import java.lang.reflect.Field;
import java.util.ArrayList;

import models.SpinnerData;

import mvp.models.AllFacility;
import mvp.models.CheckAssetInListRequest;

import utils.CHECKOUT_Utils;

public class CheckAssetInSortDialogFragment extends DialogFragment {
    private Dialog dialog;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.sortcloseTV)
    TextView sortcloseTV;
    @BindView(R.id.filterByFL)
    FrameLayout filterByFL;
    @BindView(R.id.facilities_FL)
    FrameLayout facilities_FL;
    @BindView(R.id.facilities_SP)
    AppCompatSpinner facilities_spinner;
    @BindView(R.id.facilities_tv)
    TextView facilities_tv;
    private ArrayList<SpinnerData> facilitiesSpinnerList = new ArrayList<>();
    SpinnerHintAdapter facilityAdapter;
    @BindView(R.id.button_close)
    TextView button_close;
    @BindView(R.id.itemsLV)
    ListView itemsLV;
    CheckAssetInFilterAdapter adapter;
    ArrayList<SpinnerData> sortByList = new ArrayList<>();
    private final CHECKOUT_PrefsManager prefManager;
    /**
     * Makes setSelectedFacility ignore its first call; only later calls change the selected
     * facility.
     */
    private boolean isFacilityFirstTime = true;

    CheckAssetInTabFragment fragment;

    private boolean isTablet = false;

    private boolean isRequestSent = false;
    public CheckAssetInSortDialogFragment(CHECKOUT_PrefsManager prefManager, CheckAssetInTabFragment fragment) {
        this.prefManager = prefManager;
        this.fragment = fragment;
        // No title: asked for here, as the dialog already holds its content by onViewCreated.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /** Used by the system when it makes the dialog anew, without the screen that opened it. */
    public CheckAssetInSortDialogFragment() {
        this(null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_asset_in_sort_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // Read from a boolean resource, so the resource variant decides tablet handling; it
        // affects padding, background and the popup height below.
        isTablet = getActivity().getResources().getBoolean(R.bool.isDeviceTablet);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Made anew by the system without the screen that opened it: closed, and that screen's
        // button opens a new one.
        if (fragment == null) {
            dismiss();
            return;
        }
        dialog = getDialog();
        //set whether the dialog is cancelable or not
        dialog.setCancelable(true);
        // Back still closes the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        setDimensions();
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        if(isTablet){

            // Pixel values, not dp: 100 on each side, on tablets only.
            parentLayout.setPadding(100, 0, 100, 0);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        ArrayList<AllFacility> allFacilityList = (ArrayList<AllFacility>) CHECKOUT_Utils.getAllFacilityList(prefManager);
        facilitiesSpinnerList.clear();
        // The field is replaced by the list that getFacilitiesWithSelected returns; the clear
        // above touches only the previous list object.
        facilitiesSpinnerList = SpinnerData.getFacilitiesWithSelected(allFacilityList, true, prefManager);
        SpinnerMarkAdapter spinnerAdapter = new SpinnerMarkAdapter(getActivity(), facilitiesSpinnerList);
        facilityAdapter = new SpinnerHintAdapter(spinnerAdapter, R.layout.spinner_hint, getActivity());
        facilities_spinner.setAdapter(facilityAdapter);
        // With zero or one facility there is nothing to choose between, so the filter section is
        // hidden and the top close text is shown instead.
        if (facilitiesSpinnerList != null && facilitiesSpinnerList.size() <= 1) {
            sortcloseTV.setVisibility(View.VISIBLE);
            filterByFL.setVisibility(View.GONE);
            facilities_FL.setVisibility(View.GONE);
        }
        if (facilitiesSpinnerList != null && facilitiesSpinnerList.size() == 1) {
            //a single facility is selected by default
            facilitiesSpinnerList.get(0).setSelected(true);
        }

        // If several entries are marked, the label ends up with the last one's name.
        for(SpinnerData data : facilitiesSpinnerList){
            if(data.isSelected()){
                facilities_tv.setText(data.getName());
            }
        }

        CHECKOUT_Utils.setSpinnerHeight(getActivity(), facilities_spinner, facilitiesSpinnerList.size());
        // The sort options depend on the facility count, and the position saved in SingleTon must
        // be a valid index into the result, or get throws.
        sortByList = SpinnerData.getSortByListData(facilitiesSpinnerList.size());
        sortByList.get(SingleTon.getInstance().getmListPosition()).setSelected(true);
        adapter = new CheckAssetInFilterAdapter(getActivity(), sortByList);
        itemsLV.setAdapter(adapter);
        setSpinnerPopUpHeight();
    }

    @OnClick(R.id.sortcloseTV)
    void sortClose(){
        dialog.dismiss();
    }

    @OnClick({R.id.facilityLL, R.id.facilities_FL, R.id.facilities_SP})
    void openFacilitiesSpinner(){
        CHECKOUT_Utils.hideKeyboard(getActivity());
        facilities_spinner.performClick();
    }

    @OnItemClick(R.id.itemsLV)
    void onItemClicked(int position) {
        // Stored so the next opening of the dialog preselects the same row.
        SingleTon.getInstance().setmListPosition(position);
        // Exactly one row is marked after a tap: all are cleared, then the tapped one is set.
        for(SpinnerData data : sortByList){
            data.setSelected(false);
        }
        sortByList.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.button_close)
    void closeButton(){
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment.isDialogShowing = false;
        }
    }

    @OnClick(R.id.button_done)
    void doneBtnClicked(){
        CHECKOUT_Utils.showProgressDialog(getActivity());
        final CheckAssetInListRequest listRequest = new CheckAssetInListRequest();
        // Credentials come from the tab fragment's preferences manager, while the facility choice
        // below is saved through this dialog's own manager.
        listRequest.setAccountId(fragment.prefsManager.get("account_id"));
        listRequest.setAuthenticationToken(fragment.prefsManager.get("authentication_token"));
        listRequest.setSessionId(fragment.prefsManager.get("session_id"));
        // Only the last selected entry ends up in the request, as each match overwrites the
        // previous value.
        for(SpinnerData data : sortByList){
            if(data.isSelected()){
                listRequest.setSortBy(data.getValue());
            }
        }
        for(SpinnerData data : facilitiesSpinnerList){
            if(data.isSelected()){
                listRequest.setFacilityId(data.getValue());
            }
        }

        // Example: a facility value of "all" sets all_facility_selected true and leaves
        // current_saved_facility as it was. Any other non-null value sets the flag false and saves
        // that id. With no facility selected, neither preference changes.
        if(listRequest.getFacilityId() != null
                && listRequest.getFacilityId().equalsIgnoreCase("all")){
            prefManager.saveBoolean("all_facility_selected", true);
        } else if(listRequest.getFacilityId() != null &&
                !listRequest.getFacilityId().equalsIgnoreCase("all")){
            prefManager.saveBoolean("all_facility_selected", false);
            prefManager.save("current_saved_facility", listRequest.getFacilityId());
        }
        isRequestSent = true;
        fragment.clearList();
        fragment.sendFilteredRequest(listRequest);
        dialog.dismiss();
    }

    void setSelectedFacility(int selectedPosition){
        if(isFacilityFirstTime){
            isFacilityFirstTime = false;
        } else {
            if(facilities_spinner.getSelectedItem() != null){
                for(SpinnerData data : facilitiesSpinnerList){
                    data.setSelected(false);
                }
                // Spinner positions run one ahead of facilitiesSpinnerList indexes:
                // selectedPosition 3 marks list entry 2, and position 0 would give index -1 and
                // throw.
                facilitiesSpinnerList.get(selectedPosition-1).setSelected(true);
                SpinnerData spinnerData = (SpinnerData) facilities_spinner.getItemAtPosition(selectedPosition);
                facilities_tv.setText(spinnerData.getName());
            }
        }

    }

    public void setDimensions() {
        // Fixed width of 600 pixels; the height follows the content.
        int width = 600;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    private void setSpinnerPopUpHeight(){
        try {
            // Reaches Spinner's private mPopup field through reflection to cap the dropdown
            // height.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            // Only lists of more than five facilities get a height: 300 pixels on tablets and 500
            // otherwise. Shorter lists keep the default.
            if(facilitiesSpinnerList.size()>5) {
                ListPopupWindow popupWindow = (ListPopupWindow) popup.get(facilities_spinner);
                if(isTablet){
                    popupWindow.setHeight(300);
                }else {
                    popupWindow.setHeight(500);
                }
            }
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            Log.e("SPINNERPOPUPERROR", e.getMessage());
        }
    }

}
