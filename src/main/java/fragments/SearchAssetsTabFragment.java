/*
 * Builds the asset search screen. It inflates and binds the form and fills three spinners: one
 * from fixed search-logic data, and two from condition and facility lists read through
 * prefsManager. It keeps each spinner's chosen value in a string field. A stored privilege flag of
 * "n" locks the form. Otherwise, tapping search checks that the device is online, validates the
 * typed fields and opens SearchResultsAssetFragment with every criterion packed into a Bundle. The
 * advanced-options toggle shows the extra fields and also widens which fields count toward
 * validation. The SearchCheckoutView callbacks mostly hide the progress dialog, and an expired
 * session returns to LoginActivity.
 */
package fragments;

import activities.LoginActivity;

import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Optional;

import com.brabevio.checkoutapp.R;

import helpers.SingleTon;

import java.util.ArrayList;

import models.SpinnerData;

import mvp.models.AllFacility;
import mvp.models.SearchCheckoutResponse;
import mvp.presenters.SearchCheckoutPresenter;
import mvp.views.SearchCheckoutView;

import utils.CHECKOUT_Utils;

public class SearchAssetsTabFragment extends CHECKOUT_BaseFragment implements SearchCheckoutView {

    private boolean isTablet;

    @BindView(R.id.search_asset_parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.asset_name_et)
    EditText assetNameET;

    @BindView(R.id.borrower_name_et)
    EditText borrowerNameET;

    @BindView(R.id.item_tag_number_et)
    EditText itemTagNumberET;


    @BindView(R.id.condition_spinner)
    Spinner conditionSpinner;

    @BindView(R.id.condition_spinner_text)
    TextView conditionSpinnerTV;

    /**
     * Backing list for the condition spinner, replaced in onViewCreated. Its entries' selected
     * flags are rewritten on each choice so that only the picked entry is marked.
     */
    ArrayList<SpinnerData> conditionSpinnerList = new ArrayList<>();

    @BindView(R.id.facilities_spinner)
    AppCompatSpinner facilitiesSpinner;

    @BindView(R.id.facilities_spinner_text)
    TextView facilitiesSpinnerTV;

    @BindView(R.id.check_out_notes_et)
    EditText checkOutNotesET;

    @BindView(R.id.check_in_notes_et)
    EditText checkInNotesET;

    @BindView(R.id.search_logic_spinner)
    Spinner searchLogicSpinner;

    @BindView(R.id.search_logic_spinner_text)
    TextView searchLogicSpinnerTV;

    /**
     * Backing list for the search logic spinner. Unlike the condition and facility lists, it is
     * indexed directly by spinner position.
     */
    ArrayList<SpinnerData> searchLogicList=new ArrayList<>();

    @BindView(R.id.adv_options_search_layout)
    LinearLayout advOptionsSearchLayout;

    @BindView(R.id.search_checkout_btn)
    Button search_checkout_btn;

    @BindView(R.id.show_adv_options_tv)
    TextView show_adv_options_tv;


    /**
     * Starts false and is flipped by showAdvOptions. It is passed to doCheckCredentials to choose
     * which validation rule applies.
     */
    private boolean showAdvOptions;

    /**
     * Spinner values sent as search criteria. They stay empty until the user picks, so an
     * untouched spinner puts an empty string into the results Bundle.
     */
    private String conditionSelectedValue = "";
    private String facilitiesSelectedValue = "";
    /**
     * Unlike the other two, the search logic value starts at "0" rather than empty.
     */
    private String searchLogicSelectedValue = "0";

    private ArrayList<SpinnerData> facilitiesSpinnerList =new ArrayList<>();

    private SearchCheckoutPresenter searchCheckoutPresenter;

    /**
     * Copied from prefsManager and left empty when the key is absent. Only "n" in any case blocks
     * access, so a missing key counts as allowed.
     */
    private String privilege_checkout_checkuts = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager adds the view itself. Binding straight
        // after inflation fills every bound field before onViewCreated uses them.
        View parentView = inflater.inflate(R.layout.fragment_search_assets_tab, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);
        showLogoInCenter();
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // A new presenter is attached each time the view is created, so the callbacks below are
        // delivered to this fragment.
        searchCheckoutPresenter = new SearchCheckoutPresenter();
        searchCheckoutPresenter.attachMvpView(this);

        searchLogicList.clear();
        // The fetched list replaces the field, so the adapter and setSelectedSearchLogicSpinner
        // work on the same list instance.
        searchLogicList = SpinnerData.getSearchLogicSpinnerData();
        final SpinnerMarkAdapter searchLogicAdapter = new SpinnerMarkAdapter(getActivity(), searchLogicList);
        searchLogicSpinner.setAdapter(searchLogicAdapter);


        // The condition adapter is wrapped in SpinnerHintAdapter with a hint layout.
        // setSelectedConditionSpinner reads conditionSpinnerList at position minus one, so spinner
        // position 1 maps to list index 0.
        conditionSpinnerList = SpinnerData.getConditionSpinnerData((ArrayList) CHECKOUT_Utils.getAllConditionList(prefsManager));
        final SpinnerMarkAdapter conditionAdapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList);
        conditionSpinner.setAdapter(new SpinnerHintAdapter(conditionAdapter,
                R.layout.spinner_hint, getActivity()));


        ArrayList<AllFacility> allFacilityList = (ArrayList<AllFacility>) CHECKOUT_Utils.getAllFacilityList(prefsManager);
        facilitiesSpinnerList.clear();
        // Built from the stored facilities. Its size feeds the spinner height here and also the
        // popup height when access is allowed.
        facilitiesSpinnerList = SpinnerData.getFacilitiesSpinnerData(allFacilityList,false);

        final SpinnerMarkAdapter facilitiesAdapter = new SpinnerMarkAdapter(getActivity(), facilitiesSpinnerList);
        facilitiesSpinner.setAdapter(new SpinnerHintAdapter(facilitiesAdapter,
                R.layout.spinner_hint, getActivity()));

        CHECKOUT_Utils.setSpinnerHeight(getActivity(),facilitiesSpinner,facilitiesSpinnerList.size());

        // The privilege is read before deciding whether to lock the form. When access is denied,
        // the popup heights below are never set.
        if (prefsManager.contains("privilege_checkout_checkouts")) {
            privilege_checkout_checkuts = prefsManager.get("privilege_checkout_checkouts");
        }

        // equalsIgnoreCase means "N" also denies access. Any other value, including the empty
        // default, leaves the form usable.
        if (privilege_checkout_checkuts.equalsIgnoreCase("n")) {
            showNoAccessDailog();
        } else {
            CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), conditionSpinner, conditionSpinnerList.size());
            CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), facilitiesSpinner, facilitiesSpinnerList.size());

        }
    }



    @OnClick({R.id.show_adv_options_tv})
    void showAdvOptions() {
        // Each tap flips the flag and the visibility together, so the flag matches the state last
        // applied to advOptionsSearchLayout.
        if (showAdvOptions) {
            showAdvOptions = false;
            advOptionsSearchLayout.setVisibility(View.GONE);;
        } else {
            showAdvOptions = true;
            advOptionsSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnItemSelected({R.id.condition_spinner}) @Optional
    void setSelectedConditionSpinner(int pos) {
        // Acts only when the spinner reports a selected item. Spinner position pos maps to list
        // index pos-1. For example, position 2 shows the name of, and stores the value of, the
        // second list entry.
        if (conditionSpinner.getSelectedItem() != null) {
            conditionSpinnerTV.setTextColor(getActivity().getResources().getColor(R.color.text));
            conditionSpinnerTV.setText(conditionSpinnerList.get(pos-1).getName());
            conditionSelectedValue = conditionSpinnerList.get(pos-1).getValue();

            // Every flag is cleared before the chosen entry is marked, so exactly one entry ends
            // up selected.
            for (SpinnerData spinnerData : conditionSpinnerList) {
                spinnerData.setSelected(false);
            }

            conditionSpinnerList.get(pos-1).setSelected(true);

        }
    }

    @OnItemSelected({R.id.facilities_spinner}) @Optional
    void setSelectedFacilitiesSpinner(int pos) {
        // Uses the same position-minus-one mapping as the condition handler, applied to
        // facilitiesSpinnerList.
        if (facilitiesSpinner.getSelectedItem() != null) {
            facilitiesSpinnerTV.setTextColor(getActivity().getResources().getColor(R.color.text));
            facilitiesSpinnerTV.setText(facilitiesSpinnerList.get(pos-1).getName());
            facilitiesSelectedValue = facilitiesSpinnerList.get(pos-1).getValue();
            for (SpinnerData spinnerData : facilitiesSpinnerList) {
                spinnerData.setSelected(false);
            }

            facilitiesSpinnerList.get(pos-1).setSelected(true);




        }
    }

    @OnItemSelected({R.id.search_logic_spinner}) @Optional
    void setSelectedSearchLogicSpinner(int pos){
        // Here the position indexes searchLogicList directly: position 0 is the first option.
        if(searchLogicSpinner.getSelectedItem()!=null){
            searchLogicSpinnerTV.setText(searchLogicList.get(pos).getName());
            searchLogicSelectedValue = searchLogicList.get(pos).getValue();

            for(SpinnerData data:searchLogicList){
                data.setSelected(false);
            }
            searchLogicList.get(pos).setSelected(true);
        }
    }


    /**
     * Tapping the label, the frame or the arrow hides the soft keyboard and then opens the spinner
     * popup through performClick.
     */
    @OnClick({R.id.condition_spinner_text, R.id.condition_frame_layout, R.id.condition_drop_dowm}) @Optional
    void showConditionSpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        conditionSpinner.performClick();
    }

    /**
     * Same pattern as showConditionSpinner, applied to the facilities spinner.
     */
    @OnClick({R.id.facilities_spinner_text, R.id.facilities_frame_layout, R.id.facilities_drop_dowm}) @Optional
    void showFacilitiesSpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        facilitiesSpinner.performClick();
    }

    /**
     * Same pattern as showConditionSpinner, applied to the search logic spinner.
     */
    @OnClick({R.id.search_logic_spinner_text, R.id.search_logic_frame_layout, R.id.search_logic_drop_dowm}) @Optional
    void showSearchLogicSpinner(){
        CHECKOUT_Utils.hideKeyboard(getActivity());
        searchLogicSpinner.performClick();
    }


    @OnClick(R.id.search_checkout_btn)
    void getSearchCheckoutList() {
        // When offline, the method shows the network alert and returns before the privilege check
        // and validation.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        // The privilege is checked again here, as well as in onViewCreated, so a denied user gets
        // the alert instead of a search.
        if(privilege_checkout_checkuts.equalsIgnoreCase("n")){
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        }else{
            // Each text field is trimmed, so input made only of whitespace counts as empty in
            // doCheckCredentials.
            doCheckCredentials(assetNameET.getText().toString().trim(), borrowerNameET.getText().toString().trim(),
                    itemTagNumberET.getText().toString().trim(),conditionSelectedValue,facilitiesSelectedValue,checkOutNotesET.getText().toString().trim()
                    ,checkInNotesET.getText().toString().trim(),showAdvOptions);

        }
    }

    /**
     * Validates the criteria, then opens SearchResultsAssetFragment with them; the presenter is
     * not called here. With advanced options shown, any one of the seven values is enough.
     * Otherwise only the asset name and borrower count. For example, with advanced options hidden,
     * an empty asset name and borrower and an item tag of "A1" still raise the alert and open
     * nothing.
     */
    public void doCheckCredentials(final String assetName,String borrower,String itemTag,String condition,
                                   String facilities,String chekoutNotes, String checkInNotes,boolean showAdvoptions)
    {
        if (showAdvoptions){
          if(assetName.isEmpty()&&borrower.isEmpty()&&itemTag.isEmpty()&&condition.isEmpty()
                  &&facilities.isEmpty()&&chekoutNotes.isEmpty()&&checkInNotes.isEmpty())
          {
              CHECKOUT_Utils.showAlert(getActivity(), false, "Please provide at least one search parameter. ");
              return;
          }
        }else{
            if(assetName.isEmpty()&&borrower.isEmpty())
            {
                CHECKOUT_Utils.showAlert(getActivity(), false, "Please provide at least one search parameter. ");
                return;
            }
        }

        // All eight values are packed, including the advanced ones even while that layout is
        // hidden. search_logic_asset comes from the field, not a parameter.
        SearchResultsAssetFragment resultsAssetFragment=new SearchResultsAssetFragment();
        Bundle args=new Bundle();
        args.putString("asset_name",assetName);
        args.putString("borrower_name",borrower);
        args.putString("check_in_notes",checkInNotes);
        args.putString("check_out_notes",chekoutNotes);
        args.putString("condition",condition);
        args.putString("facilities",facilities);
        args.putString("item_tag_number",itemTag);
        args.putString("search_logic_asset",searchLogicSelectedValue);
        resultsAssetFragment.setArguments(args);

        // The inherited changeDetailsFragment helper performs the navigation, passing the hosting
        // activity and the results fragment.
        changeDetailsFragment(getActivity(),resultsAssetFragment);
    }


    /*
     * Checkout Asset Listener start
     * */
    @Override
    public void onSearchCheckoutSuccess(SearchCheckoutResponse searchCheckoutResponse) {
        // Only the progress dialog is dismissed; the response is not read here.
        CHECKOUT_Utils.hideProgressDialog();


    }

    @Override
    public void onSearchCheckoutFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
    }


    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // NEW_TASK with CLEAR_TOP, followed by finishing the hosting activity, brings the login
        // screen to the front. The key_logout extra carries the expiry message to LoginActivity.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // The hosting activity serves as the presenter's context. getActivity returns null while
        // the fragment is detached.
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        // getErrorMessage turns the throwable into the alert text.
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(String code) {
        CHECKOUT_Utils.hideProgressDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each time the tab resumes, the shared list position held by SingleTon is reset to 0.
        SingleTon.getInstance().setmListPosition(0);
    }

    /**
     * Shows the alert, then stops the search button and the advanced toggle from taking clicks. It
     * also stops the asset name and borrower fields from taking focus.
     */
    private void showNoAccessDailog() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false,
                "Your user account does not have sufficient privileges to access this specific page.");
        search_checkout_btn.setClickable(false);
        show_adv_options_tv.setClickable(false);
        borrowerNameET.setFocusable(false);
        assetNameET.setFocusable(false);
    }
}
