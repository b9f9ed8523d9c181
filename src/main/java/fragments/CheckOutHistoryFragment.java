/*
 * Shows a check-out history list twice, as a page sorted by borrower name and a page sorted by
 * asset name, with sortable check-out and check-in date headers and a search box above them.
 * sendRequest passes a filter request to the presenter, and the presenter answers through the
 * ChechOutHistoryView callbacks below. On success, assetlist is replaced and pushed into both page
 * fragments. Typing in the search box filters assetlist into both pages. Sort direction lives in
 * string tags "0"/"1" on each tab and on the in/out underline views, and each tap flips the tag.
 */
package fragments;

import activities.LoginActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.List;

import models.SearchInInfo;

import mvp.models.CheckOutHistoryRequest;
import mvp.models.CheckOutHistoryResponse;
import mvp.models.CheckoutHistory;
import mvp.presenters.ChechOutHistoryPresenter;
import mvp.views.ChechOutHistoryView;

import ui.NonSwipeableViewPager;

import utils.CHECKOUT_Utils;

/**
 * Acts as the MVP view for ChechOutHistoryPresenter, so every presenter result ends in one of the
 * callbacks near the bottom of the class, each of which first hides the progress dialog.
 */
public class CheckOutHistoryFragment extends CHECKOUT_BaseFragment implements ChechOutHistoryView {

    @BindView(R.id.asset_checkout_parentLayout)
    LinearLayout parentLayout;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.assetin_layout)
    LinearLayout assetin_layout;

    @BindView(R.id.filter_dialog_imageButton)
    ImageView filter_imageButton;

    @BindView(R.id.outDateIV)
    ImageView outDateIV;

    @BindView(R.id.inDateIV)
    ImageView inDateIV;

    @BindView(R.id.in_view)
    View assetin_view;

    @BindView(R.id.out_view)
    View assetout_view;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager viewpager;

    @BindView(R.id.imageButtonClear)
    ImageButton imageButtonClear;

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;

    /**
     * Holds the last list loaded from the server. The search filters this list, and each
     * successful load swaps in a fresh copy.
     */
    ArrayList<CheckoutHistory> assetlist = new ArrayList<>();

    ArrayList<CheckoutHistory> originalAssetlist = new ArrayList<>();

    private ChechOutHistoryPresenter presenter;

    /**
     * Stops the filter button from stacking dialogs. It is set when a dialog opens and cleared
     * only in sendRequest, so further taps do nothing until a request is sent.
     */
    private boolean isDialogShowing = false;
    /**
     * Both pages use the same fragment class and differ only in which sort methods are called on
     * them. The borrower page sits at pager index 0 and the asset page at index 1.
     */
    private BorrowerNameAssetHistoryFragment assetNameFragment;
    private BorrowerNameAssetHistoryFragment borrowerNameFragment;
    private ViewPagerAdapter adapter;
    private TabLayout.Tab tab1;
    private boolean isTablet = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_asset_check_out_history, container, false);

        ButterKnife.bind(this, rootView);
        // Comes from a boolean resource, so the value depends on the resource qualifiers of the
        // device.
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Check-Out History");

        editTextSearch.setHint("Search by borrower name or asset name");

        tabLayout.setTabTextColors(Color.parseColor("#445C92"), Color.parseColor("#445C92"));
        tabLayout.setTag(R.string.avenir_medium);

        onSearchBtnHandle();

        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // The adapter must exist first: setupWithViewPager builds the tabs from its page titles,
        // and setUpTabClickListener does nothing while adapter is null.
        setupViewPager(viewpager);

        tabLayout.setupWithViewPager(viewpager);
        CHECKOUT_Utils.changeTabsFont(getActivity(), tabLayout);
        setUpTabClickListener();
        // Tag "0" on an underline view means the next tap on that date header sorts ascending.
        assetin_view.setTag("0");
        assetout_view.setTag("0");

        // Opens the filter dialog as soon as the screen is shown, so the user chooses a filter
        // before any list is loaded.
        showSortDialog();

        presenter = new ChechOutHistoryPresenter();
        presenter.attachMvpView(this);

        if (isTablet) {
            // A width of 0 with weight 3 lets the parent LinearLayout size the tab strip by weight
            // instead of by its content.
            LinearLayout.LayoutParams pams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
            tabLayout.setLayoutParams(pams);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewCreated has already built the adapter by this point in the lifecycle, so the two
        // current page fragments can be passed on here.
        dropPagesOtherThan(adapter.mFragmentList);
    }


    @OnClick(R.id.filter_dialog_imageButton)
    void showSortDialog() {
        if (!isDialogShowing) {
            isDialogShowing = true;
            CheckOutHistoryFilterDialogFragment dialog = new CheckOutHistoryFilterDialogFragment(this, prefsManager);
            dialog.show(getActivity().getSupportFragmentManager(), "Asset History");
        }
    }

    /**
     * Sorts a page by name whenever its tab is tapped. The tab tag records the direction, so that
     * repeated taps on the same tab alternate between ascending and descending.
     */
    private void setUpTabClickListener() {
        if (adapter != null) {

            try {
                if (tabLayout != null) {
                    // Both tabs start at "0". The catch covers getTabAt returning null when fewer
                    // than two tabs exist.
                    tabLayout.getTabAt(0).setTag("0");
                    tabLayout.getTabAt(1).setTag("0");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Extending ViewPagerOnTabSelectedListener keeps the page switching: each super call
            // moves the pager to the tapped tab.
            tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    tab.setTag("0");
                    assetin_view.setVisibility(View.INVISIBLE);
                    assetout_view.setVisibility(View.INVISIBLE);
                    // Restores the tab indicator that the date-header sorts made transparent,
                    // showing that the name column now drives the order.
                    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    // A newly selected tab sorts its page by name ascending and leaves its tag at
                    // "1".
                    if (tab.getPosition() == 1 && tab.getTag().toString().equals("0")) {
                        assetNameFragment.sortAssetNameAscending();
                        tab.setTag("1");
                    } else if (tab.getPosition() == 0) {
                        borrowerNameFragment.sortBorrowerNameAscending();
                        tab.setTag("1");
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    // A tab that loses selection goes back to "0", so its direction state starts
                    // fresh when it is selected again.
                    tab.setTag("0");
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);

                    tab1 = tab;
                    assetin_view.setVisibility(View.INVISIBLE);
                    assetout_view.setVisibility(View.INVISIBLE);
                    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    // Flips between two directions. Tab 0 with tag "0" sorts borrower descending
                    // and sets "1", then the next tap sorts ascending and sets "0". Tab 1 does the
                    // opposite: "0" gives ascending, "1" gives descending.
                    if (tab.getPosition() == 0) {
                        if (tab.getTag().toString().equals("0")) {
                            borrowerNameFragment.sortBorrowerNameDescending();
                            tab.setTag("1");
                        } else {
                            borrowerNameFragment.sortBorrowerNameAscending();
                            tab.setTag("0");
                        }
                    } else if (tab.getPosition() == 1) {
                        if (tab.getTag().toString().equals("0")) {
                            assetNameFragment.sortAssetNameAscending();
                            tab.setTag("1");
                        } else {
                            assetNameFragment.sortAssetNameDescending();
                            tab.setTag("0");
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void boBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }


    /**
     * Sorts the visible page by check-out date. It shows the out underline and hides the tab
     * indicator. The shared assetout_view tag picks the direction: "0" sorts ascending and sets
     * "1", "1" sorts descending and sets "0".
     */
    @OnClick({R.id.assetout_layout, R.id.outDateIV})
    void doCheckOutDateSorting() {
        assetin_view.setVisibility(View.INVISIBLE);
        assetout_view.setVisibility(View.VISIBLE);
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        // Only the page currently on screen is re-sorted. Because the tag is shared by both pages,
        // a toggle made on one page carries over to the other.
        if (viewpager.getCurrentItem() == 0) {
            if (assetout_view.getTag().equals("0")) {
                borrowerNameFragment.sortOutDateAscending();
                assetout_view.setTag("1");
            } else {
                borrowerNameFragment.sortOutDateDescending();
                assetout_view.setTag("0");
            }
        } else {
            if (assetout_view.getTag().equals("0")) {
                assetNameFragment.sortOutDateAscending();
                assetout_view.setTag("1");
            } else {
                assetNameFragment.sortOutDateDescending();
                assetout_view.setTag("0");
            }
        }
    }

    /**
     * Same as the check-out sort, but on check-in dates, using the in underline view and its own
     * tag, so the two date directions toggle independently.
     */
    @OnClick({R.id.assetin_layout, R.id.inDateIV})
    void doCheckInDateSorting() {
        assetin_view.setVisibility(View.VISIBLE);
        assetout_view.setVisibility(View.INVISIBLE);
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        if (viewpager.getCurrentItem() == 0) {
            if (assetin_view.getTag().equals("0")) {
                borrowerNameFragment.sortInDateAscending();
                assetin_view.setTag("1");
            } else {
                borrowerNameFragment.sortInDateDescending();
                assetin_view.setTag("0");
            }
        } else {
            if (assetin_view.getTag().equals("0")) {
                assetNameFragment.sortInDateAscending();
                assetin_view.setTag("1");
            } else {
                assetNameFragment.sortInDateDescending();
                assetin_view.setTag("0");
            }
        }
    }

    /**
     * Runs on every text change, including the empty text set by clearSearch. The clear button is
     * shown only while there is at least one character.
     */
    @OnTextChanged(value = R.id.editTextSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void searchRecipient(CharSequence charSequence) {

        if (charSequence != null && charSequence.toString().length() >= 1) {
            imageButtonClear.setVisibility(View.VISIBLE);
        } else {
            imageButtonClear.setVisibility(View.GONE);
        }

        SearchInInfo searchInInfo;
        SearchInInfo searchInInfo1;

        ArrayList<CheckoutHistory> searchResult = new ArrayList<>();

        // Match either the borrower's name or the asset's name
        for (CheckoutHistory item : assetlist) {

            // The preferred-name setting is read again for each item, so a change to it takes
            // effect on the next keystroke.
            boolean isPreferredEnable = prefsManager.get("is_preferred_name_enabled").equals("1");

            // One matcher is built from the borrower's first, last and preferred names and a
            // second from the asset name alone. A row is kept if either matcher accepts the query.
            searchInInfo = new SearchInInfo(item.getRecipientFirstName(), item.getRecipientLastName(), item.getPreferredName(), "", false, isPreferredEnable);
            searchInInfo1 = new SearchInInfo(item.getAssetName(), "", "", "", false, isPreferredEnable);

            if (charSequence != null) {
                if (CHECKOUT_Utils.isSearchSuccessful(searchInInfo, charSequence.toString(), true) ||
                        CHECKOUT_Utils.isSearchSuccessful(searchInInfo1, charSequence.toString(), true)) {
                    searchResult.add(item);
                }
            }
        }

        // Both pages get the same filtered list and are reset to name ascending. The date
        // underline tags keep their values.
        assetNameFragment.updateAdapter(searchResult);
        assetNameFragment.sortAssetNameAscending();

        borrowerNameFragment.updateAdapter(searchResult);
        borrowerNameFragment.sortBorrowerNameAscending();

    }

    @OnClick(R.id.imageButtonClear)
    void clearSearch() {
        // Setting the text fires searchRecipient with an empty query, which hides the clear button
        // and refilters.
        editTextSearch.setText("");
    }

    /**
     * Both pages are built around the current assetlist, in the order borrower, then asset. This
     * order sets the tab order and the indices the sort handlers check.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        borrowerNameFragment = new BorrowerNameAssetHistoryFragment(assetlist);
        adapter.addFragment(borrowerNameFragment, "Borrower Name");
        assetNameFragment = new BorrowerNameAssetHistoryFragment(assetlist);
        adapter.addFragment(assetNameFragment, "Asset Name");
        viewPager.setAdapter(adapter);
    }

    /**
     * Serves pages from fragments created up front, with titles kept in a parallel list at
     * matching indices. addFragment must be called before the adapter is set on the pager, because
     * getCount is read from these lists.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored instance instead of a new one, so the fields borrowerNameFragment and
         * assetNameFragment refer to the pages being shown.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onCheckOutHistoryListSuccess(CheckOutHistoryResponse response) {
        CHECKOUT_Utils.hideProgressDialog();

        // An empty result shows an alert but still goes on to load the empty list into both pages.
        if (response.getCheckoutHistory().size() <= 0) {
            CHECKOUT_Utils.showAlert(getActivity(), false, "There are no matching items.");
        }


        // Copies the response into a new list, so later searches filter the latest server result.
        assetlist = new ArrayList<>(response.getCheckoutHistory());
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        assetout_view.setVisibility(View.VISIBLE);


        // Both pages receive the same list, and only the visible one is sorted, by check-out date
        // ascending, with the out underline shown.
        borrowerNameFragment.updateAdapter(assetlist);
        assetNameFragment.updateAdapter(assetlist);

        // Sorts the page that is currently visible.
        if (viewpager.getCurrentItem() == 0) {
            borrowerNameFragment.sortOutDateAscending();
        } else {
            assetNameFragment.sortOutDateAscending();
        }

        // Setting "1" makes the next tap on the check-out header sort descending. For example:
        // load gives ascending, tap 1 gives descending, tap 2 gives ascending.
        assetout_view.setTag("1");
    }

    @Override
    public void onCheckOutHistoryListFailed(String error) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, error);
    }

    /**
     * Starts the login screen with the logout message as an extra. CLEAR_TOP with NEW_TASK plus
     * finish removes this screen from the back stack.
     */
    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Only the progress dialog is hidden here. onErrorCode below does the same and shows no
     * message.
     */
    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();

    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(String error) {
        CHECKOUT_Utils.hideProgressDialog();
    }


    /**
     * Sends a filter request to the presenter and re-enables the filter button. When offline, it
     * shows the no-network alert and sends nothing. A null request sends nothing and shows
     * nothing.
     */
    public void sendRequest(CheckOutHistoryRequest request) {
        isDialogShowing = false;
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        if (request != null) {
            // Stamps each request with the device type and app version just before sending, so
            // callers do not fill these in.
            request.setDevice_type(CHECKOUT_Utils.getDeviceType());
            request.setApp_version(CHECKOUT_Utils.getAppVersion());
            presenter.getCheckOutHistoryList(null, request);
        }
    }

    private void onSearchBtnHandle() {
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the event, because filtering
                // already happens on each text change. Other actions return false and keep the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CHECKOUT_Utils.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }
}
