/*
 * Shows the stored recipient list in a two-tab pager, one page sorted by name and one by unit,
 * with a live search box above it. onViewCreated loads the list from preferences, builds the pager
 * through setListToAdapter and then wires the tab and search listeners. onRefreshFragment repeats
 * the load and rebuild when a child screen calls back through EventHandler. Typed text is
 * debounced, filtered on a background thread against recipientList and pushed into both pages, and
 * updateUI swaps the pager for an empty-result message when the count is zero. Tab tags record
 * sort direction, so reselecting a tab toggles ascending and descending order.
 */
package fragments;

import android.graphics.Color;
import android.os.Bundle;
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

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.brabevio.checkoutapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listeners.EventHandler;

import models.SearchInInfo;

import mvp.models.AllRecipientList;

import ui.NonSwipeableViewPager;

import utils.CHECKOUT_Utils;

public class CompleteResidentListFragment extends CHECKOUT_BaseFragment implements EventHandler {
    @BindView(R.id.residentList_parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.guest_search_ET)
    EditText guest_search_ET;
    @BindView(R.id.guestlist_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NonSwipeableViewPager viewpager;
    @BindView(R.id.guestList_count)
    TextView guestList_count;
    @BindView(R.id.imageButtonClear)
    ImageView imageButtonClear;
    @BindView(R.id.noresidentavailable)
    TextView noresidentavailable;
    @BindView(R.id.tab_linear)
    LinearLayout tabLinearLayout;
    /**
     * Full list read from preferences. The search filter always scans this list, so each query is
     * matched against every entry rather than narrowing the previous result.
     */
    private ArrayList<AllRecipientList> recipientList;
    /**
     * Passed into each SearchInInfo so the search helper knows whether preferred names take part
     * in matching.
     */
    private boolean isPreferredNameEnabled;
    private TabLayout.Tab tab1;
    /**
     * Stays empty when the preference key is absent; doAddResident only blocks the codes "n" and
     * "r", so an empty value lets the user add.
     */
    private String privilege_resident = "";
    /**
     * Recreated on every setListToAdapter call; onViewStateRestored reads its page list, so it
     * must exist by then.
     */
    private ViewPagerAdapter adapter;

    /**
     * Held so the tab listener and the search subscriber can re-sort and refill the pages
     * directly; both are replaced each time the pager is rebuilt.
     */
    private ResidentNameFragment nameFragment;
    private ResidentUnitFragment unitFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resident_list, container, false);
        // Binds the annotated fields and click handlers; every view field is null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the exact stored value "1" enables preferred-name matching; any other value
        // disables it.
        isPreferredNameEnabled = prefsManager.get("is_preferred_name_enabled").equals("1");

        findToolbarViews(view);
        showCenterTextWithBackLogo(CHECKOUT_Utils.getRecipientTypeLabel(prefsManager) + " List");
        guest_search_ET.setHint("Search by " + CHECKOUT_Utils.getRecipientTypeLabel(prefsManager) + " name or " + CHECKOUT_Utils.getRecipientAddress1Label(prefsManager));


        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        // The same colour is given for normal and selected states, so selecting a tab does not
        // change its text colour.
        tabLayout.setTabTextColors(Color.parseColor("#445C92"),
                Color.parseColor("#445C92"));
        tabLayout.setTag(R.string.avenir_medium);
        // The helper's result is cast to ArrayList; any other List implementation would throw
        // ClassCastException here.
        recipientList = (ArrayList<AllRecipientList>) CHECKOUT_Utils.getAllRecipientList(prefsManager);
        updateUI(recipientList.size());

        guestList_count.setText(recipientList.size() + " Results");


        // Builds both pages from copies of recipientList, so it has to follow the load above.
        setListToAdapter();

        if (prefsManager.contains("privilege_core_recipients")) {
            privilege_resident = prefsManager.get("privilege_core_recipients");
        }

        onSearchBtnHandle();

        CHECKOUT_Utils.changeTabsFont(getActivity(), tabLayout);

        // Subscribed after the pager exists because its subscriber writes into nameFragment and
        // unitFragment.
        searchImplementation();

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored runs after onViewCreated, so adapter here is the one just built from
        // the current list.
        dropPagesOtherThan(adapter.mFragmentList);
    }

    @OnClick(R.id.add_resident_iv)
    void doAddResident() {
        // The privilege codes "n" and "r", in any letter case, block adding and show an alert;
        // every other value opens the add screen.
        if (privilege_resident.equalsIgnoreCase("n") ||
                privilege_resident.equalsIgnoreCase("r")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
            return;
        }

        AddOrEditResidentFragment addOrEditResidentFragment = new AddOrEditResidentFragment();
        // Hands this fragment to the add/edit screen as its EventHandler, giving it
        // onRefreshFragment to call back.
        addOrEditResidentFragment.setEventHandler(CompleteResidentListFragment.this);
        changeDetailsFragment(getActivity(), addOrEditResidentFragment);

    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void goBack() {
        if (getActivity() != null)
            CHECKOUT_Utils.hideKeyboard(getActivity());

        getActivity().onBackPressed();
    }

    @Override
    public void onRefreshFragment(boolean isResidentListChanged) {
        // Emptying the field also feeds an empty query into the debounced search stream about 400
        // ms later.
        guest_search_ET.setText("");

        // Hidden here at once because the search stream only updates the clear button after its
        // debounce.
        imageButtonClear.setVisibility(View.GONE);
        recipientList = (ArrayList<AllRecipientList>) CHECKOUT_Utils.getAllRecipientList(prefsManager);
        guestList_count.setText(recipientList.size() + " Results");

        setListToAdapter();

        // Runs after setListToAdapter, which forces the pager visible, so this empty-list check
        // decides final visibility.
        updateUI(recipientList.size());

    }



    /**
     * Each page gets its own shallow copy of recipientList, so sorting inside one page does not
     * reorder the other page or the master list. Insertion order fixes positions: 0 is the name
     * page and 1 the unit page, which the tab listener relies on.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(nameFragment = new ResidentNameFragment(this, new ArrayList<>(recipientList)), "Name");
        adapter.addFragment(unitFragment = new ResidentUnitFragment(this, new ArrayList<>(recipientList)),
                CHECKOUT_Utils.getRecipientAddress1LabelWithAsh(prefsManager));
        viewPager.setAdapter(adapter);

    }

    /**
     * Change tab click
     */
    private void setUpTabClickListener() {
        // Both tabs start tagged "0", meaning the next reselect sorts descending; a missing tab
        // only logs its exception.
        try {
            tabLayout.getTabAt(0).setTag("0");
            tabLayout.getTabAt(1).setTag("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each callback calls super so the pager still follows tab selection, then applies sorting
        // on top.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);

                // A newly selected tab always starts in the ascending state, matching the
                // ascending sort applied below.
                tab.setTag("0");

                // Selecting a tab clears the search, so the newly sorted page is shown unfiltered
                // once the debounce fires.
                guest_search_ET.setText("");

                if (tab.getPosition() == 0) {
                    nameFragment.sortGuestNameAscending();
                } else if (tab.getPosition() == 1) {
                    unitFragment.sortGuestUnitAscending();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);

                tab.setTag("0");

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
                tab1 = tab;

                // Tag "0" means currently ascending. Example on the name tab: select it
                // (ascending, "0"), tap again (descending, tag "1"), tap once more (ascending, tag
                // "0").
                if (tab.getPosition() == 0) {

                    if (tab.getTag().toString().equals("0") ) {
                        nameFragment.sortGuestNameDescending();
                        tab.setTag("1");
                    } else {
                        nameFragment.sortGuestNameAscending();
                        tab.setTag("0");
                    }
                } else if (tab.getPosition() == 1) {
                    if (tab.getTag().toString().equals("0")) {
                        unitFragment.sortGuestUnitDescending();
                        tab.setTag("1");
                    } else {
                        unitFragment.sortGuestUnitAscending();
                        tab.setTag("0");
                    }
                }
            }
        });
    }


    /**
     * Creates and adds the Tabs to the tabLayout and set adapter
     */

    public void setListToAdapter() {

        // Every call builds a new adapter and new page fragments rather than updating the old
        // ones; any exception is only logged.
        try {
            tabLinearLayout.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);

            setupViewPager(viewpager);
            // setupWithViewPager recreates the tabs from the adapter's page titles, which is why
            // tab tags and the listener are set again right after.
            tabLayout.setupWithViewPager(viewpager);

            setUpTabClickListener();
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.imageButtonClear)
    void clearSearchText() {
        guest_search_ET.setText("");
    }


    /**
     * A zero count shows the message, e.g. a plural description "Residents" yields "No matching
     * residents found"; any positive count brings back the pager. The tab strip is not touched
     * here.
     */
    private void updateUI(int count) {
        if (count == 0) {
            noresidentavailable.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            String msg = "No matching " + CHECKOUT_Utils.getPluralRecipientTypeDesc(prefsManager).toLowerCase() + " found";
            noresidentavailable.setText(msg);

        } else {
            noresidentavailable.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Serves a fixed set of page fragments built before the adapter is set on the pager; getItem
     * returns those instances instead of creating new ones, and titles stay paired with fragments
     * by index.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Also read by onViewStateRestored through the adapter field.
         */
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * On search button click
     */
    private void onSearchBtnHandle() {
        // Consumes only the keyboard's search action, which just hides the keyboard because
        // filtering already runs as the user types; other actions return false for default
        // handling.
        guest_search_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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

    private void searchImplementation() {
        // RxTextView emits the current text on subscribe and on each change; debounce keeps only
        // the last event of a 400 ms pause. The first map runs on the main thread because it
        // changes the clear button, the filter then moves to the computation scheduler, and
        // results return to the main thread for the view updates.
        RxTextView.textChangeEvents(guest_search_ET)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Trimmed, so a query of only spaces counts as empty and hides the clear
                        // button.
                        String query = textViewTextChangeEvent.text().toString().trim();
                        if (query.length() >= 1) {
                            imageButtonClear.setVisibility(View.VISIBLE);
                        } else {
                            imageButtonClear.setVisibility(View.GONE);
                        }
                        return query;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Function<String, ArrayList<AllRecipientList>>() {
                    @Override
                    public ArrayList<AllRecipientList> apply(String query) {
                        ArrayList<AllRecipientList> filteredModelList = new ArrayList<>();
                        for (AllRecipientList model : recipientList) {

                            // Matching is left to the helper, given first, last and preferred
                            // names, address1 and the preferred-name flag read in onViewCreated;
                            // matches keep the master list order.
                            SearchInInfo info = new SearchInInfo(model.getFirstName(), model.getLastName(),
                                    model.getPreferredName(), model.getAddress1(), true, isPreferredNameEnabled);
                            if (query != null && CHECKOUT_Utils.isSearchSuccessful(info, query.toString(), true)) {
                                filteredModelList.add(model);
                            }
                        }
                        return filteredModelList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<AllRecipientList>>() {
                    @Override
                    public void accept(ArrayList<AllRecipientList> allRecipientLists) {
                        // The count text, both pages and the empty message are all updated from
                        // the same filtered list instance.
                        guestList_count.setText(allRecipientLists.size() + " Results");

                        nameFragment.updateAdapter(allRecipientLists);
                        unitFragment.updateAdapter(allRecipientLists);
                        updateUI(allRecipientLists.size());
                    }
                });
    }

}
