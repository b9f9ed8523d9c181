/*
 * Shows a paged, searchable list of checked-in assets that the user can tick and pass on to a
 * check-in page, with sort, scan and clear-search controls. Requests go through
 * CheckAssetInListPresenter, which calls back into the view methods here. One shared request
 * object, preRequest, carries the facility, sort, search text and page number across calls. Pages
 * of 50 are fetched when the list is scrolled to its end while a computed count of remaining items
 * is positive. A timer reloads the first page every five minutes while the fragment is resumed.
 */
package fragments;

import activities.LoginActivity;

import adapters.CheckAssetInListAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brabevio.checkoutapp.R;

import helpers.SingleTon;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import listeners.EventHandler;

import models.SpinnerData;

import mvp.models.CheckAssetInListRequest;
import mvp.models.CheckAssetInListResponse;
import mvp.models.CheckedInAsset;
import mvp.presenters.CheckAssetInListPresenter;
import mvp.views.CheckAssetInListView;

import utils.CHECKOUT_Utils;

public class CheckAssetInTabFragment extends CHECKOUT_BaseFragment implements CheckAssetInListView, AbsListView.OnScrollListener, EventHandler {

    public static boolean doCallServiceRequ = false;
    private FooterViewHolder footerViewHolder;
    @BindView(R.id.asset_log_in_parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.asset_log_out_listview)
    ListView assetLogInListview;
    @BindView(R.id.editTextSearch)
    EditText searchET;
    @BindView(R.id.spinnerImageView)
    ImageView spinnerImageView;
    @BindView(R.id.imageButtonClear)
    ImageView imageButtonClear;
    @BindView(R.id.next_icon)
    ImageView barcodeScanImage;
    @BindView(R.id.sort_dialog_imageButton)
    ImageView sort_dialog_imageButton;
    /**
     * Both lists receive the same rows; the adapter shows checkedInAssetList, while originalList's
     * size gives the scroll position of the next page's first row.
     */
    private ArrayList<CheckedInAsset> originalList = new ArrayList<>();
    private ArrayList<CheckedInAsset> checkedInAssetList = new ArrayList<>();
    @BindView(R.id.asset_log_in_btn)
    Button asset_log_in_btn;
    private CheckAssetInListPresenter listPresenter;
    private CheckAssetInListAdapter adapter;
    /**
     * Reused between requests, so sort field and direction persist; sendFilteredRequest replaces
     * it with the dialog's request.
     */
    CheckAssetInListRequest preRequest = null;
    /**
     * Each request path sets exactly one of these to true (filter dialog, full reload, next page),
     * and onCheckAssetInListSuccess reads them to decide between replacing and appending rows.
     */
    private boolean isFromFilterDialog = false, isFromRefresh = false, isFromResume = false;
    /**
     * Page size, kept as a string because the request setters take strings; Integer.valueOf parses
     * it wherever a number is needed.
     */
    private static final String climit = "50";
    /**
     * item_cycle is the zero-based page index sent as the limit cycle; pendingPackages is the
     * count of items not yet fetched.
     */
    private int pendingPackages = 0, item_cycle = 0;

    /**
     * lastItem holds the visible item count from onScroll, not a position.
     */
    int firstItem, lastItem;
    int currentpos = 0;
    /**
     * Stops a second sort dialog from opening; cleared in sendFilteredRequest and
     * onRefreshFragment.
     */
    public boolean isDialogShowing = false;
    private String privilege_checkout_checkuts = "";
    private boolean isTablet = false;
    ArrayList<SpinnerData> sortByList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // This receiver stays registered from onCreate to onDestroy, unlike the tab receiver,
            // which lives only between onResume and onPause.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("keyboard_broadcast_receiver_action"));

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_asset_in_tab, container, false);
        ButterKnife.bind(this, rootView);

        // The footer is added here, before setAdapter runs in onViewCreated, as older ListView
        // versions require; the list is passed only for layout params.
        View view = inflater.inflate(R.layout.assetsprogressfooter, assetLogInListview, false);
        footerViewHolder = new FooterViewHolder();
        // Bound separately because the footer view is not inside rootView, so the fragment's own
        // binding cannot reach its views.
        ButterKnife.bind(footerViewHolder, view);
        assetLogInListview.addFooterView(view);
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showLogoInCenter();
        showNextImage(R.drawable.ic_scanner_white_icon);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        onSearchBtnHandle();


        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), footerViewHolder.footerParentLayout);
        listPresenter = new CheckAssetInListPresenter();
        listPresenter.attachMvpView(this);
        assetLogInListview.setOnScrollListener(this);
        adapter = new CheckAssetInListAdapter(this, checkedInAssetList);
        assetLogInListview.setAdapter(adapter);

        // Read before updateList, which uses this value to decide whether the page is usable.
        if (prefsManager.contains("privilege_checkout_checkouts"))
            privilege_checkout_checkuts = prefsManager.get("privilege_checkout_checkouts");


        updateList();


    }

    private void onSpacesHandling() {

    }

    private void onSearchBtnHandle() {
        // The search key only hides the keyboard; searching itself is driven by text changes in
        // onSearch.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CHECKOUT_Utils.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    private void onKeyBoardOpen() {

        // Hides the check-in button while the soft keyboard is open, so it does not sit above the
        // keyboard.
        asset_log_in_btn.setVisibility(View.GONE);
    }

    private void onKeyBoardClose() {

        try {

            asset_log_in_btn.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

    }

    /**
     * Reloads the first page with current facility, sort and search text; searck, when non-null,
     * overrides the text in the search box.
     */
    public void doRefreshData(String searck) {

        if (getActivity() != null) {
            if (!CHECKOUT_Utils.isOnline(getActivity())) {
                CHECKOUT_Utils.hideProgressDialog();
                CHECKOUT_Utils.showNoNetworkAlert(getActivity());
                return;
            }

            // When the search spinner is showing, the request came from onSearch, so no blocking
            // progress dialog is added.
            if (spinnerImageView.getVisibility() != View.VISIBLE)
                CHECKOUT_Utils.showProgressDialog(getActivity());
            // Account and session values are copied only when the request is first created; later
            // calls reuse whatever the current request holds.
            if (preRequest == null) {
                preRequest = new CheckAssetInListRequest();
                preRequest.setAccountId(prefsManager.get("account_id"));
                preRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
                preRequest.setSessionId(prefsManager.get("session_id"));
                preRequest.setSortType("ASC");
            }

            preRequest.setFacilityId(getSelectedFacilityId());
            // Needs sortByList to be built already, by updateList, or this throws; the selected
            // index comes from the shared SingleTon.
            preRequest.setSortBy(sortByList.get(SingleTon.getInstance().getmListPosition()).getValue());
            preRequest.setLimit(climit);
            // Always restarts at page 0, and the flags below make the response replace the whole
            // list.
            preRequest.setLimitCycle("0");
            preRequest.setSearchBy(searchET.getText().toString());

            preRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
            preRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
            if (searck != null)
                preRequest.setSearchBy(searck);


            isFromFilterDialog = false;
            isFromRefresh = false;
            isFromResume = true;
            pendingPackages = 0;
            item_cycle = 0;

            preRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
            preRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
            listPresenter.doCheckAssetLogInList(null, preRequest);
        }


    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // Clear-top plus new-task opens login on top of a cleared stack, and the current activity
        // is finished as well.
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
        // Every failure callback goes through releasePageRequest, so a failed page load can be
        // retried by scrolling again.
        releasePageRequest();

    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        releasePageRequest();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(e));

    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        releasePageRequest();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());

    }

    @Override
    public void onErrorCode(String errorCode) {
        CHECKOUT_Utils.hideProgressDialog();
        releasePageRequest();

    }

    /**
     * Hides whichever loading indicator is showing, sets the footer's end-of-list text and
     * remaining count, then replaces or appends rows according to the request flags.
     */
    @Override
    public void onCheckAssetInListSuccess(CheckAssetInListResponse response) {

        CHECKOUT_Utils.hideProgressDialog();
        if (spinnerImageView.getVisibility() == View.VISIBLE)
            hideSpinner();

        // A zero total means nothing exists at all, while a positive total with an empty page is
        // reported as nothing for the selected facility.
        if (response.getTotalCheckedInAssets() == 0) {
            CHECKOUT_Utils.showAlert(getActivity(), false, "No items available.");

        } else {
            if (response.getCheckedInAssets().size() == 0) {
                CHECKOUT_Utils.showAlert(getActivity(), false, "No items available for this facility.");

            }
        }
        // A short page means no more data. For example, with 120 total, pages return 50, 50 and
        // then 20; the 20 sets pendingPackages to 0 and shows the end-of-list footer.
        if (response.getCheckedInAssets().size() < Integer.valueOf(climit)) {
            pendingPackages = 0;

            // A first page of six rows or fewer hides the end-of-list text; on later pages the
            // text is shown.
            if (response.getCheckedInAssets().size() <= 6) {
                if (preRequest != null) {
                    if (preRequest.getLimitCycle().equalsIgnoreCase("0"))
                        footerViewHolder.noMorePendingAssets.setVisibility(View.GONE);
                    else
                        footerViewHolder.noMorePendingAssets.setVisibility(View.VISIBLE);

                } else
                    footerViewHolder.noMorePendingAssets.setVisibility(View.GONE);

            } else
                footerViewHolder.noMorePendingAssets.setVisibility(View.VISIBLE);


        } else if (response.getCheckedInAssets().size() == Integer.valueOf(climit)) {

            footerViewHolder.noMorePendingAssets.setVisibility(View.GONE);
            // Remaining = total - 50 × (page index + 1); for 120 total, page 0 gives 70 and page 1
            // gives 20, so scrolling keeps loading.
            pendingPackages = response.getTotalCheckedInAssets() - (Integer.valueOf(preRequest.getLimit()) * (item_cycle + 1));
        }


        // Filter and reload responses replace the rows; a next-page response (isFromRefresh) is
        // appended.
        if (isFromFilterDialog) {
            checkedInAssetList.clear();
            originalList.clear();
        } else if (isFromResume) {
            originalList.clear();
            checkedInAssetList.clear();
        }

        /*All the Lists are added*/
        originalList.addAll(response.getCheckedInAssets());
        checkedInAssetList.addAll(response.getCheckedInAssets());
        adapter.notifyDataSetChanged();

        // Search input is ignored only when the list is empty and no search term was used, since
        // there is nothing to search.
        if (checkedInAssetList.size() == 0 && (preRequest.getSearchBy() == null || preRequest.getSearchBy().length() == 0)) {
            isTherePkgsToSearch = false;
        } else
            isTherePkgsToSearch = true;
        // currentpos was set to the old row count before the page request, so the list lands on
        // the first newly loaded row.
        if (isFromRefresh)
            assetLogInListview.setSelection(currentpos);

        footerViewHolder.hideSpinner();
        // Clearing this lets the next end-of-list scroll request another page.
        isPendingInProcess = false;


    }

    /**
     * Empties both lists and hides the end-of-list text, without sending a request.
     */
    public void clearList() {
        originalList.clear();
        checkedInAssetList.clear();
        adapter.notifyDataSetChanged();
        footerViewHolder.noMorePendingAssets.setVisibility(View.GONE);
    }

    @Override
    public void onCheckAssetInListFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        releasePageRequest();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);

    }

    /**
     * Only acts while a page request is pending. It steps item_cycle back so the next scroll asks
     * for the same page again; for example, a failed page 2 returns the index to 1.
     */
    private void releasePageRequest() {
        if (isPendingInProcess) {
            isPendingInProcess = false;
            if (isFromRefresh && item_cycle > 0)
                item_cycle = item_cycle - 1;
            footerViewHolder.hideSpinner();
        }
    }

    /**
     * Set before a programmatic text clear so that the next onSearch call is skipped once.
     */
    private boolean isTextManuallyChanged = false;
    private boolean isPendingInProcess = false;
    private boolean isTherePkgsToSearch = false;

    @OnTextChanged(R.id.editTextSearch)
    void onSearch(final CharSequence text) {
        // While there is nothing to search, typing only changes the box and sends no request.
        if (!isTherePkgsToSearch)
            return;
        if (isTextManuallyChanged) {
            isTextManuallyChanged = false;
            return;
        }

        // Whitespace-only text such as two spaces is ignored; an empty string still passes and
        // reloads the unfiltered list.
        if (text.toString().length() != text.toString().trim().length() && text.toString().trim().length() == 0)
            return;

        try {
            if (text.length() > 0) {
                imageButtonClear.setVisibility(View.VISIBLE);
            } else {
                imageButtonClear.setVisibility(View.GONE);
            }
            // Offline, the clear button still updates but no request is queued.
            if (!CHECKOUT_Utils.isOnline(getActivity())) {
                return;
            }
            // debounce: search only after typing pauses for a second
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Showing the spinner first makes doRefreshData skip the progress dialog;
                        // the search term is sent trimmed and lowercased.
                        showSpinner();
                        doRefreshData(text.toString().trim().toLowerCase());
                        clearList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the fragment, so posted runnables run on that thread's looper.
     */
    Handler handler = new Handler();


    @OnClick(R.id.asset_log_in_btn)
    void assetLogInBtn() {
        // Only ticked rows are passed on; this fragment goes along to the check-in page too.
        if (getcheckedAssets().size() > 0) {
            ArrayList<CheckedInAsset> checkedInAssets = getcheckedAssets();
            changeDetailsFragment(getActivity(), new CheckAssetInFragment(checkedInAssets, this));

        } else {
            CHECKOUT_Utils.showAlert(getActivity(), false, "Please select an item.");
        }


    }

    @OnClick(R.id.sort_dialog_imageButton)
    void showSortDialog() {
        if (!isDialogShowing) {
            isDialogShowing = true;
            // The dialog gets this fragment and reports back through sendFilteredRequest.
            CheckAssetInSortDialogFragment sortDialogFragment = new CheckAssetInSortDialogFragment(prefsManager, this);
            sortDialogFragment.show(getActivity().getSupportFragmentManager(), "Check Asset In");
        }
    }


    @OnClick(R.id.imageButtonClear)
    void onClearSearchText() {

        imageButtonClear.setVisibility(View.GONE);
        // Setting the text fires onSearch, which reloads the list with no search term unless
        // isTextManuallyChanged is set.
        searchET.setText("");
    }

    @OnClick(R.id.next_icon)
    void openScanningPage() {

        ScanModeFragment fragment = new ScanModeFragment();
        // Registers this fragment as the scan page's EventHandler, whose callback here is
        // onRefreshFragment.
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);

    }

    /**
     * Builds a new list on each call from the rows whose isChecked is true.
     */
    private ArrayList<CheckedInAsset> getcheckedAssets() {
        ArrayList<CheckedInAsset> list = new ArrayList<>();
        for (CheckedInAsset checkedInAsset : checkedInAssetList) {
            if (checkedInAsset.isChecked()) {
                list.add(checkedInAsset);
            }
        }
        return list;
    }


    /**
     * Applies sort and facility choices from the sort dialog; a null request falls back to a plain
     * first-page reload.
     */
    public void sendFilteredRequest(CheckAssetInListRequest request) {

        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        SingleTon.getInstance().getTab1BackUp().setFacilityChanged(true);
        isDialogShowing = false;


        if (request != null) {
            // Without a previous request there is no stored sort field, so the comparison below
            // fails and the new sort is ascending.
            if (preRequest == null) {
                preRequest = new CheckAssetInListRequest();
                preRequest.setSortType("DESC");
            }

            // same sort field selected again toggles the sort direction
            if (request.getSortBy().equalsIgnoreCase(preRequest.getSortBy())) {
                String type = preRequest.getSortType();
                request.setSortType((type.equalsIgnoreCase("ASC")) ? "DESC" : "ASC");
            } else
                request.setSortType("ASC");
            // A filter change always restarts at page 0 with the current search box text.
            request.setLimit(climit);
            request.setLimitCycle("0");
            request.setSearchBy(searchET.getText().toString());

            request.setDevice_type(CHECKOUT_Utils.getDeviceType());
            request.setApp_version(CHECKOUT_Utils.getAppVersion());
            // The dialog's request becomes the shared one, so later pages and reloads keep its
            // filters.
            preRequest = request;
            isFromFilterDialog = true;
            isFromRefresh = false;
            isFromResume = false;
            item_cycle = 0;


            CHECKOUT_Utils.showProgressDialog(getActivity());
            preRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
            preRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
            listPresenter.doCheckAssetLogInList(null, preRequest);
        } else {
            if (request == null) {
                doRefreshData(null);
            }


        }
    }

    @Override
    public void onRefreshFragment(boolean isRefresh) {
        isDialogShowing = false;
        clearList();
        doRefreshData(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The tab receiver and the timer are both started here and stopped in onPause, so
            // neither runs while the fragment is paused.
            registerReciver();
            startAutoRefreshTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void registerReciver() {
        try {
            // Registered on the activity, not the local broadcast manager, for the
            // ON_TAB2_SELECTED action.
            IntentFilter intentFilter = new IntentFilter(ON_TAB2_SELECTED);
            recevicer = new BackPressedRecevicer();
            getActivity().registerReceiver(recevicer, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String ON_TAB2_SELECTED = "on_tab2_selected";

    BackPressedRecevicer recevicer;

    /**
     * Any broadcast it receives triggers a full reload of the list.
     */
    private class BackPressedRecevicer extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                onRefreshFragment(true);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // A missing extra defaults to false and is treated as the keyboard closing.
                boolean isKeyboardOpen = intent.getBooleanExtra("is_keyboard_open", false);
                if (isKeyboardOpen) {
                    onKeyBoardOpen();
                } else {
                    onKeyBoardClose();
                }
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        }

    };


    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(recevicer);
        cancelAutoRefreshTimer();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Each time scrolling stops, the five-minute countdown starts again.
        if (scrollState == SCROLL_STATE_IDLE) {
            cancelAutoRefreshTimer();
            startAutoRefreshTimer();
        }

        // The first visible index plus the visible count equals getCount, which includes the
        // footer, only at the bottom; for example, with 51 items, 45 + 6 = 51 loads the next page.
        if ((firstItem + lastItem == assetLogInListview.getCount()) && (scrollState == SCROLL_STATE_IDLE)) {

            getPendingPackages();
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstItem = firstVisibleItem;
        lastItem = visibleItemCount;
    }

    private void getPendingPackages() {
        // Needs a positive remaining count and no page already in flight, so a single page request
        // is outstanding at a time.
        if (pendingPackages > 0 && !isPendingInProcess) {
            if (!CHECKOUT_Utils.isOnline(getActivity())) {
                CHECKOUT_Utils.hideProgressDialog();
                CHECKOUT_Utils.showNoNetworkAlert(getActivity());
                return;
            }
            isPendingInProcess = true;
            footerViewHolder.showSpinner();
            // Saved so the success handler can scroll to the first appended row.
            currentpos = originalList.size();
            item_cycle = item_cycle + 1;
            isFromFilterDialog = false;
            isFromRefresh = true;
            isFromResume = false;
            // Moves the shared request to the next page; the facility, sort and search values set
            // earlier stay as they are.
            preRequest.setLimitCycle("" + item_cycle);
            preRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
            preRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
            listPresenter.doCheckAssetLogInList(null, preRequest);
        }

    }


    private String getSelectedFacilityId() {
        // Returns "all" when the all-facilities flag is set, otherwise the saved facility, or an
        // empty string when none is stored.
        return prefsManager.contains("all_facility_selected") && prefsManager.getBoolean("all_facility_selected") ? "all" :
                prefsManager.contains("current_saved_facility") && prefsManager.get("current_saved_facility") != null ?
                        prefsManager.get("current_saved_facility") : "";
    }

    private void updateList() {

        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            if (fragment instanceof ScanModeFragment || fragment instanceof UpdateCheckOutAssetFragment || fragment instanceof CheckAssetInFragment) {
                // a detail page is on top; leave the list as it is, ready for the refresh it asks
                // for when it closes
                sortByList = SpinnerData.getSortByListData(CHECKOUT_Utils.getAllFacilityList(prefsManager).size());
            } else
            if (!privilege_checkout_checkuts.equalsIgnoreCase("f")) {
                // Any stored privilege other than "f" (case ignored) locks the page and sends no
                // request.
                showNoAccessDailog();
            } else {
                sortByList = SpinnerData.getSortByListData(CHECKOUT_Utils.getAllFacilityList(prefsManager).size());
                doRefreshData(null);
            }
        } else if (!privilege_checkout_checkuts.equalsIgnoreCase("f")) {
            showNoAccessDailog();
        } else {
            // Without an activity, the fragment-on-top check is skipped and only the privilege
            // decides.
            sortByList = SpinnerData.getSortByListData(CHECKOUT_Utils.getAllFacilityList(prefsManager).size());
            doRefreshData(null);
        }

    }

    /**
     * Disables scan, search, sort and check-in controls after showing the alert, leaving the list
     * empty.
     */
    private void showNoAccessDailog() {
        barcodeScanImage.setEnabled(false);
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        searchET.setFocusable(false);
        searchET.setLongClickable(false);
        sort_dialog_imageButton.setClickable(false);
        asset_log_in_btn.setClickable(false);
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * A fresh task is built on every start, since a TimerTask cannot be scheduled again once its
     * timer is cancelled.
     */
    public void initializeAutorefreshTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                Log.d("TIMER:", "" + System.currentTimeMillis());
                // The timer runs on its own thread, so the refresh is posted to the list view to
                // run on the UI thread.
                assetLogInListview.post(new Runnable() {
                    public void run() {
                        Log.d("TIMER:", System.currentTimeMillis() + " 5 MINUTES COMPLETED");
                        // No sort list means updateList locked the page or never ran, so no reload
                        // is sent.
                        if (sortByList == null)
                            return;
                        CHECKOUT_Utils.showProgressDialog(getActivity());
                        // The flag makes the text change from the clear click skip its own search,
                        // leaving doRefreshData below as the only request.
                        isTextManuallyChanged = true;
                        imageButtonClear.performClick();
                        doRefreshData(null);
                    }
                });
            }
        };
    }

    private void startAutoRefreshTimer() {
        // Cancelling first keeps a single timer alive even when scroll events restart it often.
        cancelAutoRefreshTimer();
        timer = new Timer();
        initializeAutorefreshTimerTask();

        // Both the first delay and the repeat period are 5 × 60 × 1000 = 300000 ms.
        timer.schedule(timerTask, 5*60 *1000, 5*60 *1000);
    }
    private void cancelAutoRefreshTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Drives the search spinner at the top of the page; the footer holder has its own for page
     * loads.
     */
    public void showSpinner() {
        spinnerImageView.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) spinnerImageView.getBackground();
        drawable.start();
    }

    public void hideSpinner() {
        spinnerImageView.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) spinnerImageView.getBackground();
        drawable.stop();
    }
    /**
     * Holds the list footer's views: a loading spinner shown while a next page is fetched and the
     * end-of-list text.
     */
    public class FooterViewHolder {

        @BindView(R.id.footerParentLayout)
        LinearLayout footerParentLayout;
        @BindView(R.id.spinnerImageView)
        ImageView spinnerImageView;
        @BindView(R.id.noMorePendingAssets)
        TextView noMorePendingAssets;

        /**
         * Assumes the image view's background is an AnimationDrawable; it starts and stops
         * together with the visibility change.
         */
        public void showSpinner() {
            spinnerImageView.setVisibility(View.VISIBLE);
            AnimationDrawable drawable = (AnimationDrawable) spinnerImageView.getBackground();
            drawable.start();
        }

        public void hideSpinner() {
            spinnerImageView.setVisibility(View.GONE);
            AnimationDrawable drawable = (AnimationDrawable) spinnerImageView.getBackground();
            drawable.stop();
        }

    }

}
