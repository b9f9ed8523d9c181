/*
 * Runs one checkout search when the view is created and turns the reply into a two-page tabbed
 * pager. onViewCreated resets the date sort tags, attaches a SearchCheckoutPresenter to this
 * fragment and calls doSearchCheckout, which takes the login values from prefsManager and the
 * criteria from the arguments. The presenter answers through the SearchCheckoutView callbacks
 * below. onSearchCheckoutSuccess fills searchResultsList, builds the pages and only then wires the
 * tab listener, so every sort handler relies on that order. The tags on the tabs and on the two
 * date views hold the shared sort direction that each tap reads and flips.
 */
package fragments;

import activities.LoginActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.List;

import mvp.models.SearchCheckoutRequest;
import mvp.models.SearchCheckoutResponse;
import mvp.models.SearchResults;
import mvp.presenters.SearchCheckoutPresenter;
import mvp.views.SearchCheckoutView;

import ui.NonSwipeableViewPager;

import utils.CHECKOUT_Utils;

/**
 * Results of the checkout search. It posts the criteria that SearchAssetsTabFragment passes as
 * arguments to search-checkouts.php and shows the matches in two tabs, by borrower name
 * (TagNumberSearchResultsFragment) and by asset name (AssetNameSearchResultsFragment), with
 * sorting on the tab's name and on the check-out and check-in dates. A row opens the checkout's
 * details.
 */
public class SearchResultsAssetFragment extends CHECKOUT_BaseFragment implements SearchCheckoutView {

    /**
     * Root of the layout whose text views get the app font in onViewCreated.
     */
    @BindView(R.id.search_results_asset_parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.results_tabs)
    TabLayout tabLayout;

    @BindView(R.id.results_viewpager)
    NonSwipeableViewPager viewpager;

    /**
     * Underline shown under the check-out date header while that date is the sort key; its tag
     * holds the direction of the next tap.
     */
    @BindView(R.id.out_date_view)
    View outDateView;

    /**
     * Same as outDateView, for the check-in date header.
     */
    @BindView(R.id.in_date_view)
    View inDateView;

    /**
     * Created and attached in onViewCreated, before doSearchCheckout uses it.
     */
    private SearchCheckoutPresenter searchCheckoutPresenter;

    /**
     * Each page gets its own copy of the results, since the pages sort their lists in place.
     */
    private final ArrayList<SearchResults> searchResultsList = new ArrayList<>();

    /**
     * Page 0. It stays null until results arrive; the tab listener is added only after it is set,
     * and the date handlers check adapter first.
     */
    private TagNumberSearchResultsFragment borrowerNameFragment;

    private AssetNameSearchResultsFragment assetNameFragment;

    /**
     * Null until onSearchCheckoutSuccess runs. The date-sort handlers and onViewStateRestored test
     * it to tell whether the pages exist yet.
     */
    private ViewPagerAdapter adapter;

    public SearchResultsAssetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_search_results_asset, container, false);
        // Binds the @BindView fields and @OnClick methods; it must run before onViewCreated
        // touches any of those fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Search Results");
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // Normal and selected text share one color, so only the indicator marks the active tab;
        // sortByTab and the date handlers recolor that indicator.
        tabLayout.setTabTextColors(Color.parseColor("#445C92"), Color.parseColor("#445C92"));
        tabLayout.setTag(R.string.avenir_medium);

        // Tag "0" means the next tap sorts ascending and "1" descending; the tags toggle on each
        // tap.
        outDateView.setTag("0");
        inDateView.setTag("0");

        // Attached before doSearchCheckout so the reply's callbacks reach this fragment.
        searchCheckoutPresenter = new SearchCheckoutPresenter();
        searchCheckoutPresenter.attachMvpView(this);

        doSearchCheckout();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The pages are made only when the results come.
        dropPagesOtherThan(adapter == null ? new ArrayList<Fragment>() : adapter.mFragmentList);
    }

    /**
     * Sends the criteria exactly as the search screen passed them; empty ones are sent empty.
     */
    public void doSearchCheckout() {
        // When offline, no request is made and no pages are built, so adapter stays null and the
        // date taps do nothing.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        CHECKOUT_Utils.showProgressDialog(getActivity());

        // Throws if the fragment was created without arguments.
        Bundle args = getArguments();

        SearchCheckoutRequest request = new SearchCheckoutRequest();
        // The session values come from prefsManager; only the search criteria come from the
        // arguments.
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setAssetName(args.getString("asset_name"));
        request.setBorrowerName(args.getString("borrower_name"));
        request.setItemTagNumber(args.getString("item_tag_number"));
        request.setCondition(args.getString("condition"));
        request.setFacilities(args.getString("facilities"));
        request.setCheckOutNotes(args.getString("check_out_notes"));
        request.setCheckInNotes(args.getString("check_in_notes"));
        request.setSearchLogicAsset(args.getString("search_logic_asset"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        // The reply arrives later through onSearchCheckoutSuccess or one of the failure callbacks
        // below.
        searchCheckoutPresenter.searchCheckout(null, request);
    }

    /**
     * Page order sets the meaning of getCurrentItem(): 0 is borrower name and 1 is asset name.
     * The pages are built only once the results are in, because each page builds its list
     * adapter from the list it is given when its view is created.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages live inside this fragment. Each call
        // replaces the adapter and both page fields with new instances.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        borrowerNameFragment = new TagNumberSearchResultsFragment(new ArrayList<>(searchResultsList));
        adapter.addFragment(borrowerNameFragment, "Borrower Name");
        assetNameFragment = new AssetNameSearchResultsFragment(new ArrayList<>(searchResultsList));
        adapter.addFragment(assetNameFragment, "Asset Name");
        viewPager.setAdapter(adapter);
    }

    /**
     * Selecting a tab sorts its page by its name ascending; tapping the selected tab again flips
     * the order. Either hides the date underlines, since the name is then the sort key.
     */
    private void setUpTabClickListener() {
        // Both tabs start at "0", so the first tap on either one sorts ascending.
        tabLayout.getTabAt(0).setTag("0");
        tabLayout.getTabAt(1).setTag("0");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab resets its tag, so switching tabs always starts ascending.
                // Example: select Asset Name, which sorts ascending and leaves "1"; tap it again,
                // which sorts descending and leaves "0".
                tab.setTag("0");
                sortByTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab being left is reset too, so returning to it starts fresh.
                tab.setTag("0");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                sortByTab(tab);
            }
        });
    }

    private void sortByTab(TabLayout.Tab tab) {
        // Hiding both date underlines and restoring the indicator color shows that the name is now
        // the sort key.
        outDateView.setVisibility(View.INVISIBLE);
        inDateView.setVisibility(View.INVISIBLE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        boolean ascending = tab.getTag().toString().equals("0");
        // A tab at a position other than 0 or 1 sorts nothing, but its tag is still flipped below.
        if (tab.getPosition() == 0) {
            if (ascending) {
                borrowerNameFragment.sortBySearchBorrowerNameAscending();
            } else {
                borrowerNameFragment.sortBySearchBorrowerNameDescending();
            }
        } else if (tab.getPosition() == 1) {
            if (ascending) {
                assetNameFragment.sortAssetNameAscending();
            } else {
                assetNameFragment.sortAssetNameByDescending();
            }
        }
        tab.setTag(ascending ? "1" : "0");
    }

    @OnClick({R.id.out_date_layout, R.id.out_date_iv})
    void doCheckOutDateSorting() {
        // Nothing to sort until the results have built the pages.
        if (adapter == null) return;
        // A transparent indicator keeps either tab from looking like the sort key while a date is.
        inDateView.setVisibility(View.INVISIBLE);
        outDateView.setVisibility(View.VISIBLE);
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        // One tag serves both pages and is not reset when the page changes. Example: page 0 sorts
        // ascending and leaves "1"; switch to page 1 and tap, and page 1 sorts descending.
        boolean ascending = outDateView.getTag().equals("0");
        // Any page other than 0 is treated as the asset-name page.
        if (viewpager.getCurrentItem() == 0) {
            if (ascending) {
                borrowerNameFragment.sortCheckOutDateAscending();
            } else {
                borrowerNameFragment.sortCheckOutDateDescending();
            }
        } else {
            if (ascending) {
                assetNameFragment.sortCheckOutDateAscending();
            } else {
                assetNameFragment.sortCheckOutDateDescending();
            }
        }
        outDateView.setTag(ascending ? "1" : "0");
    }

    @OnClick({R.id.in_date_layout, R.id.in_date_iv})
    void doCheckInDateSorting() {
        // Same guard as for the check-out date: there are no pages to sort before the results
        // arrive.
        if (adapter == null) return;
        inDateView.setVisibility(View.VISIBLE);
        outDateView.setVisibility(View.INVISIBLE);
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        boolean ascending = inDateView.getTag().equals("0");
        if (viewpager.getCurrentItem() == 0) {
            if (ascending) {
                borrowerNameFragment.sortCheckInDateAscending();
            } else {
                borrowerNameFragment.sortCheckInDateDescending();
            }
        } else {
            if (ascending) {
                assetNameFragment.sortCheckInDateAscending();
            } else {
                assetNameFragment.sortCheckInDateDescending();
            }
        }
        inDateView.setTag(ascending ? "1" : "0");
    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void goBack() {
        // The keyboard is hidden before the back press leaves the screen.
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * getItem returns the instances stored by addFragment rather than new ones, so
     * borrowerNameFragment and assetNameFragment are the pages the pager shows.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The two lists stay in step by index, so a page's title sits at the same position as the
         * page.
         */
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
    public void onSearchCheckoutSuccess(SearchCheckoutResponse searchCheckoutResponse) {
        CHECKOUT_Utils.hideProgressDialog();

        // Clearing first means a repeated success replaces the list instead of adding to it.
        searchResultsList.clear();
        // search_results stays null when the key is missing from the reply.
        if (searchCheckoutResponse.getSearchResults() != null) {
            searchResultsList.addAll(searchCheckoutResponse.getSearchResults());
        }

        // The results come in the server's order; the pages show "no matching results" when the
        // list is empty.
        setupViewPager(viewpager);
        // This must follow setupViewPager: the tabs are made from the adapter's page titles, and
        // setUpTabClickListener needs tabs 0 and 1 to exist.
        tabLayout.setupWithViewPager(viewpager);
        // Runs after setupWithViewPager, because only then do the tab views exist.
        CHECKOUT_Utils.changeTabsFont(getActivity(), tabLayout);
        setUpTabClickListener();
    }

    @Override
    public void onSearchCheckoutFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // The message from the server is shown as it is.
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // Sends the user to LoginActivity with a logout message, clears the activities above it,
        // then finishes the host activity.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only the progress dialog is hidden; no alert is shown and no pages are built.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // The presenter gets the host activity as its context.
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
    public void onErrorCode(String code) {
        // Like onServerError, this only hides the progress dialog.
        CHECKOUT_Utils.hideProgressDialog();
    }
}
