/*
 * Shows a searchable, sortable asset list as a single "Name" page inside a non-swipeable pager.
 * onViewCreated loads every stored asset from preferences and derives the subset whose available
 * quantity is not "0". It resets the stored sort and filter choices and builds the pager, whose
 * page is an AssetOrGuestNameFragment given the original, working, available and guest lists.
 * Search text, tab reselection and the filter dialog (through doUpdateList) then drive that page's
 * sort and filter methods and rewrite the results count. nameFragment and adapter exist only after
 * setupViewPager has run.
 */
package fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.List;

import mvp.models.AllAssetList;
import mvp.models.AllGuestList;

import ui.NonSwipeableViewPager;

import utils.CHECKOUT_Utils;

public class CompleteAssetsListFragment extends CHECKOUT_BaseFragment {

    @BindView(R.id.asset_list_parentLayout)
    LinearLayout parentLayout;

    @BindView(R.id.search_asset_et)
    EditText searchAssetET;

    @BindView(R.id.clear_image_btn)
    ImageView clearTextIV;

    @BindView(R.id.tab_linear)
    LinearLayout tabLinearLayout;

    @BindView(R.id.asset_tabs)
    TabLayout assetTabLayout;

    @BindView(R.id.asset_list_count)
    TextView noOfAssetsOrGuestCount;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager viewPager;

    @BindView(R.id.noassetsTV)
    TextView noassetsTV;

    /**
     * Passed to the name page but left empty by this class.
     */
    private ArrayList<AllGuestList> guestList = new ArrayList<>();
    /**
     * Working list shown by the name page; search refills this same instance in place with
     * clear/addAll rather than reassigning it.
     */
    private ArrayList<AllAssetList> assetList = new ArrayList<>();
    /**
     * Assets whose available quantity is not "0", rebuilt on each onViewCreated.
     */
    private ArrayList<AllAssetList> availableList = new ArrayList<>();
    /**
     * Unfiltered list of every stored asset, used as the search source when the available filter
     * is off.
     */
    private ArrayList<AllAssetList> originalAssetList = new ArrayList<>();

    private ViewPagerAdapter adapter;
    private TabLayout.Tab tab1;
    /**
     * assetListSize is the number shown in the results label; listSize holds the match count
     * returned by the last search.
     */
    private long assetListSize, listSize;
    /**
     * The single pager page; stays null until setupViewPager runs.
     */
    private AssetOrGuestNameFragment nameFragment;
    /**
     * Mirrors the all-items versus available-items choice last passed to doUpdateList.
     */
    private boolean isAllItemsSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assets_list, container, false);
        // Binding also attaches the search text watcher, so text events can arrive before
        // onViewCreated has built the adapter.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);
        showCenterTextWithBackLogo("Assets List");

        assetTabLayout.setVisibility(View.VISIBLE);
        searchAssetET.setHint("Search by asset name");
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        // The same colour is used for the selected and unselected states, so tab text does not
        // change colour on selection.
        assetTabLayout.setTabTextColors(Color.parseColor("#445C92"), Color.parseColor("#445C92"));
        assetTabLayout.setTag(R.string.avenir_medium);

        CHECKOUT_Utils.showProgressDialog(getActivity());

        assetList.clear();
        // The cast requires getAllAssetList to return an ArrayList; any other List type throws
        // ClassCastException here.
        assetList = (ArrayList<AllAssetList>) CHECKOUT_Utils.getAllAssetList(prefsManager);
        if (assetList.size() == 0) {
            noassetsTV.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            noassetsTV.setVisibility(View.GONE);
        }

        originalAssetList.clear();
        // Loaded a second time so that search has an unfiltered source to rebuild the working list
        // from.
        originalAssetList = (ArrayList<AllAssetList>) CHECKOUT_Utils.getAllAssetList(prefsManager);

        availableList.clear();
        for (int i = 0; i < originalAssetList.size(); i++) {
            // Example: quantities "0", "2" and "5" keep only the last two assets. The comparison
            // is on the string, not on a parsed number.
            if (!originalAssetList.get(i).getAvailableQuantity().equalsIgnoreCase("0")) {
                availableList.add(originalAssetList.get(i));
            }
        }

        // Every view creation starts with an ascending all-items sort and the available filter
        // off; searchAsset reads this boolean.
        prefsManager.save("all_items", "ASC");
        isAllItemsSelected = true;
        prefsManager.saveBoolean("is_available_items_selected", false);

        if (assetList.size() > 0) {
            setListToAdapter();
        } else {
            // The pager is still built when there are no assets, so adapter and nameFragment are
            // non-null for the later handlers.
            setupViewPager(viewPager);
            assetTabLayout.setupWithViewPager(viewPager);
            adapter.notifyDataSetChanged();

            // Colour 0 is fully transparent, which hides the tab indicator.
            assetTabLayout.setSelectedTabIndicatorColor(0);
        }
        assetListSize = assetList.size();

        noOfAssetsOrGuestCount.setText(assetListSize + " Results");
        CHECKOUT_Utils.hideProgressDialog();
        onSearchBtnHandle();

        CHECKOUT_Utils.changeTabsFont(getActivity(),assetTabLayout);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Depends on adapter having been created in onViewCreated, which runs before this
        // callback.
        dropPagesOtherThan(adapter.mFragmentList);
    }

    @OnClick(R.id.asset_filter_results_iv)
    void showDialog() {
        // The dialog receives this fragment and the same preferences store that doUpdateList reads
        // the sort order from.
        FilterResultsAssetListDialogFragment assetListFragment =
                new FilterResultsAssetListDialogFragment(this, prefsManager);
        assetListFragment.show(getActivity().getSupportFragmentManager(), "Asset List Fragment");
    }

    /**
     * Applies the all-items or available-items choice. It sets the count label from the matching
     * list and sorts the name page by the "all_items" or "available_items" preference: "ASC" in
     * any case sorts ascending, and anything else sorts descending.
     */
    public void doUpdateList(boolean isAllItemsSelected) {
        this.isAllItemsSelected = isAllItemsSelected;
        if (isAllItemsSelected) {
            noOfAssetsOrGuestCount.setText(assetListSize + " Results");
            if (prefsManager.get("all_items").equalsIgnoreCase("ASC")) {
                nameFragment.sortAssetNameAscending(false);
            } else {
                nameFragment.sortAssetNameByDescending();
            }
        } else {
            noOfAssetsOrGuestCount.setText(availableList.size() + " Results");
            if (prefsManager.get("available_items").equalsIgnoreCase("ASC")) {
                nameFragment.sortByAvailableAscending();
            } else {
                nameFragment.sortByAvailableDescending();
            }
        }
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Filters the asset list by the search query and updates the result count
     */
    @OnTextChanged(R.id.search_asset_et)
    void searchAsset(CharSequence text) {
        // Skips events that fire before setupViewPager has created the adapter and nameFragment.
        if (adapter != null) {
            if (TextUtils.isEmpty(text.toString())) {
                searchAssetET.setCursorVisible(true);
                clearTextIV.setVisibility(View.GONE);
            } else {
                searchAssetET.setCursorVisible(true);
                clearTextIV.setVisibility(View.VISIBLE);
            }
            // Only the first page filters. On any other page, the label is simply rewritten with
            // the existing count.
            if (viewPager.getCurrentItem() == 0) {
                // The working list is restored from the available or the full list, depending on
                // the stored flag. Then doSortList filters with the query and returns the match
                // count.
                if (prefsManager.hasKey("is_available_items_selected") && prefsManager.getBoolean("is_available_items_selected")) {
                    assetList.clear();
                    assetList.addAll(availableList);
                    listSize = nameFragment.doSortList(text.toString(), availableList, null);
                } else {
                    assetList.clear();
                    assetList.addAll(originalAssetList);
                    listSize = nameFragment.doSortList(text.toString(), originalAssetList, null);
                }
                nameFragment.sortAssetNameAscending(true);
                // Example: a query matching 3 of 10 assets gives listSize 3, so the label reads "3
                // Results".
                assetListSize = listSize;
                if (tab1 != null) {
                    // Search always leaves the list ascending, so the reselect toggle is reset to
                    // match.
                    tab1.setTag("0");
                }
            }
            noOfAssetsOrGuestCount.setText(assetListSize + " Results");
        }
    }

    @Optional
    @OnClick(R.id.clear_image_btn)
    void clearSearch() {
        // Setting empty text fires searchAsset, which restores the unfiltered list for the current
        // filter.
        searchAssetET.setText("");
        clearTextIV.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void goBack() {
        // The null check guards only the keyboard call; onBackPressed still runs on the activity.
        if (getActivity() != null) {
            CHECKOUT_Utils.hideKeyboard(getActivity());
        }
        getActivity().onBackPressed();
    }

    private void setListToAdapter() {
        try {
            tabLinearLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            setupViewPager(viewPager);
            assetTabLayout.setupWithViewPager(viewPager);
            setUpTabClickListener();
            // Starts in ascending order, matching the "0" tags set in setUpTabClickListener.
            nameFragment.sortAssetNameAscending(false);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method handles the tab click event and sort the list accordingly
     */
    private void setUpTabClickListener() {
        try {
            if (assetTabLayout != null) {
                // Tag "0" means the tab's list is currently ascending and "1" means descending.
                // Exceptions here are caught so that the listener below is still registered.
                assetTabLayout.getTabAt(0).setTag("0");
                assetTabLayout.getTabAt(1).setTag("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        assetTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                tab.setTag("0");
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                tab.setTag("0");
                // Clearing the search fires searchAsset, so the unfiltered list is restored before
                // the ascending sort below.
                searchAssetET.setText("");
                clearTextIV.setVisibility(View.GONE);
                if (assetList.size() > 0) {
                    nameFragment.sortAssetNameAscending(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
                tab1 = tab;
                if (tab.getPosition() == 0) {
                    // Each reselect of tab 0 toggles the order: a tag of "0" sorts descending and
                    // stores "1", and the next reselect sorts ascending and stores "0".
                    if (tab.getTag().toString().equals("0")) {
                        nameFragment.sortAssetNameByDescending();
                        tab.setTag("1");
                    } else {
                        nameFragment.sortAssetNameAscending(false);
                        tab.setTag("0");
                    }
                }
            }
        });
    }

    /**
     * Added fragments to view pager and set data from a fragment to another with help of constructor
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The page is handed the same list instances this fragment later mutates, and nameFragment
        // is captured for the handlers above.
        adapter.addFragment(nameFragment = new AssetOrGuestNameFragment(true,
                originalAssetList, assetList, availableList, guestList), "Name");
        viewPager.setAdapter(adapter);
    }

    /**
     * This methods handles the keyboard search button and hides the keyboard on clicking it
     */
    private void onSearchBtnHandle() {
        searchAssetET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions return false so that
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CHECKOUT_Utils.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Holds the pages and their titles in two parallel lists, where index i of one matches index i
     * of the other.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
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
         * Pages must be added before setAdapter, because getCount reads the list size.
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
}
