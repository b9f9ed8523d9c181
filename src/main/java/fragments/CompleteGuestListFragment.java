/*
 * Shows the stored guest list on two tabbed pages, a name page and an email page, with a live
 * search box and a result count. Guests are read from prefsManager into guestList, which feeds the
 * pages, and into originalGuestList, which search filters before pushing the matches to both pages
 * through updateAdapter. Selecting and reselecting a tab toggles ascending and descending sorts on
 * that tab's page. onRefreshFragment is the EventHandler callback handed to
 * AddOrEditGuestFragment; it reloads both lists and rebuilds the pager.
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

import androidx.annotation.Nullable;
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
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.List;

import listeners.EventHandler;

import models.SearchInInfo;

import mvp.models.AllGuestList;

import ui.NonSwipeableViewPager;

import utils.CHECKOUT_Utils;

public class CompleteGuestListFragment extends CHECKOUT_BaseFragment implements EventHandler {

@BindView(R.id.asset_list_parentLayout)
LinearLayout parentLayout;
@BindView(R.id.search_guest_et)
EditText search_guest_et;
@BindView(R.id.clear_image_btn)
ImageView clearTextIV;
@BindView(R.id.tab_linear)
LinearLayout tabLinearLayout;
@BindView(R.id.asset_list_count)
TextView noOfAssetsOrGuestCount;
@BindView(R.id.viewpager)
NonSwipeableViewPager viewPager;
/**
 * Bound optionally, so it stays null if the layout has no guest_tabs view; onViewCreated and the
 * tab code call it without a check, so the layout must provide it.
 */
@Nullable
@BindView(R.id.guest_tabs)
TabLayout guestTabLayout;
/**
 * Adapter and both page fields are replaced on every setupViewPager call; search and sorting
 * always act on the latest pair.
 */
private GuestViewPagerAdapter adapter;
private AssetOrGuestNameFragment nameFragment;
private AvailabilityOrEmailFragment emailFrag;
private long listSize;
/**
 * guestList is handed to the pages, while originalGuestList stays unfiltered so that deleting
 * search characters widens the results again; each list is loaded by its own getAllGuestList call.
 */
private ArrayList<AllGuestList> guestList = new ArrayList<>();
private ArrayList<AllGuestList> originalGuestList = new ArrayList<>();
private boolean isFirstTime;
private TabLayout.Tab tab1;
/**
 * Defaults to empty, which addGuest treats as allowed when the preference is absent.
 */
private String privilege_guests = "";

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
View v = inflater.inflate(R.layout.fragment_guest_list, container, false);
ButterKnife.bind(this, v);
return v;
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
findToolbarViews(view);
guestTabLayout.setVisibility(View.VISIBLE);
showCenterTextWithBackLogo("Guest List");
search_guest_et.setHint("Search by guest name");
CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
guestTabLayout.setTabTextColors(Color.parseColor("#445C92"), Color.parseColor("#445C92"));
guestTabLayout.setTag(R.string.avenir_medium);
// The dialog covers loading and pager setup and is hidden again further down this method.
CHECKOUT_Utils.showProgressDialog(getActivity());
guestList.clear();
// The cast requires getAllGuestList to return an ArrayList; any other List type throws
// ClassCastException here.
guestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
originalGuestList.clear();
originalGuestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
listSize = guestList.size();
noOfAssetsOrGuestCount.setText(listSize + " Results");
isFirstTime = true;
setListToAdapter();
if (guestList.size() > 0) {
setListToAdapter();
} else {
setupViewPager(viewPager);
guestTabLayout.setupWithViewPager(viewPager);
adapter.notifyDataSetChanged();
}
if (prefsManager.contains("privilege_checkout_guests")) {
privilege_guests = prefsManager.get("privilege_checkout_guests");
}
CHECKOUT_Utils.hideProgressDialog();
onSearchBtnHandle();
CHECKOUT_Utils.changeTabsFont(getActivity(), guestTabLayout);

}

@Override
public void onViewStateRestored(Bundle savedInstanceState) {
super.onViewStateRestored(savedInstanceState);
dropPagesOtherThan(adapter.mFragmentList);
}

@OnClick(R.id.add_guest_iv)
void addGuest() {
// Any value other than "n" or "r", case-insensitive and including the empty default, opens the add
// screen with this fragment as its EventHandler; "n" or "r" only shows the privilege alert.
if (!privilege_guests.equalsIgnoreCase("n") && !privilege_guests.equalsIgnoreCase("r")) {
AddOrEditGuestFragment addOrEditGuestFragment = new AddOrEditGuestFragment();
addOrEditGuestFragment.setEventHandler(this);
changeDetailsFragment(getActivity(), addOrEditGuestFragment);
} else {
CHECKOUT_Utils.hideProgressDialog();
CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
}
}

/**
 * Runs through the bound TextWatcher on every edit, including setText("") from clearSearch, tab
 * selection and refresh. Each guest is tested on first name, last name, an empty string and
 * address1 via isSearchSuccessful; a null text matches nothing. Example: with 12 stored guests of
 * which 3 match "an", the count reads "3 Results" and both pages show those 3.
 */
@OnTextChanged(R.id.search_guest_et)
void searchAsset(CharSequence s) {
if (s != null && s.toString().length() >= 1) {
clearTextIV.setVisibility(View.VISIBLE);
} else {
clearTextIV.setVisibility(View.GONE);
}
ArrayList<AllGuestList> filterList = new ArrayList<>();
for (AllGuestList list : originalGuestList) {
SearchInInfo searchInInfo = new SearchInInfo(list.getFirstName(), list.getLastName(), "", list.getAddress1(), true, false);
if (s != null && CHECKOUT_Utils.isSearchSuccessful(searchInInfo, s.toString(), true)) {
filterList.add(list);
}
}
noOfAssetsOrGuestCount.setText(filterList.size() + " Results");
// Requires setupViewPager to have run, since both page fields are created there.
nameFragment.updateAdapter(filterList);
emailFrag.updateAdapter(filterList);
}

@Optional
@OnClick(R.id.clear_image_btn)
void clearSearch() {
search_guest_et.setText("");
clearTextIV.setVisibility(View.GONE);
}

@OnClick({R.id.back_icon, R.id.left_brabevio_logo})
void goBack() {
if (getActivity() != null)
CHECKOUT_Utils.hideKeyboard(getActivity());
getActivity().onBackPressed();
}

/**
 * Rebuilds the pager with fresh page fragments from the current guestList and re-attaches the
 * tabs; any exception is printed and swallowed, leaving the previous pages in place.
 */
public void setListToAdapter() {
try {
tabLinearLayout.setVisibility(View.VISIBLE);
viewPager.setVisibility(View.VISIBLE);
setupViewPager(viewPager);
guestTabLayout.setupWithViewPager(viewPager);
setUpTabClickListener();
adapter.notifyDataSetChanged();
} catch (Exception e) {
e.printStackTrace();
}
}

// Each tab's tag ("0"/"1") holds the sort order to toggle on reselection.
private void setUpTabClickListener() {
try {
// setupWithViewPager creates new tabs, so their sort tags start again at "0" after every rebuild.
guestTabLayout.getTabAt(0).setTag("0");
guestTabLayout.getTabAt(1).setTag("0");
} catch (Exception e) {
e.printStackTrace();
}
// Extending ViewPagerOnTabSelectedListener and calling super keeps tab taps switching the pager
// page.
guestTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
@Override
public void onTabUnselected(TabLayout.Tab tab) {
super.onTabUnselected(tab);
tab.setTag("0");
}

@Override
public void onTabSelected(TabLayout.Tab tab) {
super.onTabSelected(tab);
tab.setTag("0");
// Clearing the text here re-runs searchAsset with an empty query on the pages.
search_guest_et.setText("");
clearTextIV.setVisibility(View.GONE);
if (guestList.size() > 0) {
// Trace for the email tab: selecting it sorts ascending and sets "1", a reselect then sorts
// descending and sets "0". The name tab sorts ascending and keeps "0", so its first reselect goes
// descending.
if (tab.getPosition() == 1 && tab.getTag().toString().equals("0")) {
emailFrag.sortByEmailAscending();
tab.setTag("1");
} else if (tab.getPosition() == 0) {
nameFragment.sortGuestNameAscending();
}
}
}

@Override
public void onTabReselected(TabLayout.Tab tab) {
super.onTabReselected(tab);
tab1 = tab;
guestTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
if (tab.getPosition() == 0) {
if (tab.getTag().toString().equals("0")) {
nameFragment.sortGuestNameDescending();
tab.setTag("1");
} else {
nameFragment.sortGuestNameAscending();
tab.setTag("0");
}
} else if (tab.getPosition() == 1) {
if (tab.getTag().toString().equals("0")) {
emailFrag.sortByEmailAscending();
tab.setTag("1");
} else {
emailFrag.sortByEmailDescending();
tab.setTag("0");
}
}
}
});
}

/**
 * Page order defines positions 0 = Name and 1 = Email, which the tab handlers depend on; both
 * pages get the same guestList reference.
 */
private void setupViewPager(ViewPager viewPager) {
adapter = new GuestViewPagerAdapter(getChildFragmentManager());
nameFragment = new AssetOrGuestNameFragment(false, null, null, null, guestList);
nameFragment.setCompleteGuestListFragment(this);
adapter.addFragment(nameFragment, "Name");
emailFrag = new AvailabilityOrEmailFragment(false, null, guestList);
emailFrag.setCompleteGuestListFragment(this);
adapter.addFragment(emailFrag, "Email");
viewPager.setAdapter(adapter);
}

@Override
public void onRefreshFragment(boolean isRefreshNow) {
// The search is cleared before the reload, so searchAsset runs first against the old pages.
search_guest_et.setText("");
clearTextIV.setVisibility(View.GONE);
guestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
originalGuestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
noOfAssetsOrGuestCount.setText(guestList.size() + " Results");
setListToAdapter();
}

private void onSearchBtnHandle() {
search_guest_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
@Override
public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
// Returning true consumes the search key; it only hides the keyboard because filtering already
// happens per keystroke.
if (actionId == EditorInfo.IME_ACTION_SEARCH) {
CHECKOUT_Utils.hideKeyboard(getActivity());
return true;
}
return false;
}
});
}
/**
 * getItem hands back the stored instances, so nameFragment and emailFrag are the pages actually
 * shown; the title list is indexed in parallel and supplies the tab labels.
 */
class GuestViewPagerAdapter extends FragmentStatePagerAdapter {
private final List<Fragment> mFragmentList = new ArrayList<>();
private final List<String> mFragmentTitleList = new ArrayList<>();

public GuestViewPagerAdapter(FragmentManager manager) {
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
}
