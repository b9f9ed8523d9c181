/*
 * Shows either assets or guests in one list, chosen by isFromAsset, and lets the host filter, sort
 * and open entries. The constructor receives the displayed list plus source lists. Asset sorts
 * refill assetList from originalAssetList or availableList before sorting, while guest sorts
 * reorder guestList as it is. onViewCreated builds the adapter for the chosen mode, and every sort
 * or update ends in notifyAdapter, which refreshes the rows and the empty-state text. A guest tap
 * opens a profile with this fragment as its EventHandler, and onRefreshFragment reloads guests
 * from stored preferences and forwards the refresh.
 */
package fragments;

import adapters.AssetNameAdapter;
import adapters.GuestNameAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.Collections;

import listeners.EventHandler;

import mvp.models.AllAssetList;
import mvp.models.AllGuestList;

import sorting.SortByAssetNameAscending;
import sorting.SortByAssetNameDescending;
import sorting.SortByAvailabilityAscending;
import sorting.SortByAvailabilityDescending;
import sorting.SortByGuestNameAscending;
import sorting.SortByGuestNameDescending;

import utils.CHECKOUT_Utils;

public class AssetOrGuestNameFragment extends CHECKOUT_BaseFragment implements EventHandler {

    private AssetNameAdapter assetNameAdapter;
    private GuestNameAdapter guestNameAdapter;
    private boolean isFromAsset, isTab;
    private boolean isAvailabilitySorting;
    /**
     * assetList is the list given to the adapter; originalAssetList and availableList are sources
     * that some sorts copy into it. They must be separate objects from assetList, or
     * clear-then-addAll would wipe their entries.
     */
    private ArrayList<AllAssetList> assetList, availableList, originalAssetList;
    private ArrayList<AllGuestList> guestList;
    @BindView(R.id.name_listview)
    ListView nameListview;
    @BindView(R.id.name_list_parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.no_list_available)
    TextView noListAvailableTV;

    /**
     * Called from onRefreshFragment and set only through setCompleteGuestListFragment, so that
     * setter must run before any refresh arrives.
     */
    private EventHandler completeGuestListFragmentHandler;

    public AssetOrGuestNameFragment(boolean isFromAsset, ArrayList<AllAssetList> originalAssetList, ArrayList<AllAssetList> assetList, ArrayList<AllAssetList> availableList,
                                    ArrayList<AllGuestList> guestList) {
        this.assetList = assetList;
        this.guestList = guestList;
        this.availableList = availableList;
        this.isFromAsset = isFromAsset;
        this.originalAssetList = originalAssetList;
    }

    /**
     * Used by the system when it makes the page anew. It starts empty; its screen shows new pages.
     */
    public AssetOrGuestNameFragment() {
        this(false, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_asset_list_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        isTab = getActivity().getResources().getBoolean(R.bool.isTablet);
        if (isTab) {
            nameListview.setDividerHeight(0);
        }
        if (isFromAsset) {
            if (assetList.size() > 0) {
                nameListview.setVisibility(View.VISIBLE);
                noListAvailableTV.setVisibility(View.GONE);
                // The "Name" string goes to the adapter with the list; the sibling fragment passes
                // "Availability" or "Email" here.
                assetNameAdapter = new AssetNameAdapter(getActivity(), assetList, "Name");
                nameListview.setAdapter(assetNameAdapter);
            } else {
                nameListview.setVisibility(View.GONE);
                noListAvailableTV.setVisibility(View.VISIBLE);
                noListAvailableTV.setText("No assets available");
            }
        } else {
            if (guestList.size() > 0) {
                nameListview.setVisibility(View.VISIBLE);
                noListAvailableTV.setVisibility(View.GONE);
                guestNameAdapter = new GuestNameAdapter(getActivity(), guestList, "Name");
                nameListview.setAdapter(guestNameAdapter);
            } else {
                nameListview.setVisibility(View.GONE);
                noListAvailableTV.setVisibility(View.VISIBLE);
                noListAvailableTV.setText("No guests available");
            }
        }

    }

    @OnItemClick(R.id.name_listview)
    void showAssetOrGuestNameDetails(int position) {
        // The network check comes first; a tap while offline only shows an alert and opens
        // nothing.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        } else {
            if (isFromAsset) {
                Bundle bundle = new Bundle();
                AssetDetailsFragment assetDetailsFragment = new AssetDetailsFragment();
                // position indexes assetList directly, so this relies on the list order matching
                // the rows the adapter shows.
                bundle.putString("asset_id", assetList.get(position).getAssetId());
                assetDetailsFragment.setArguments(bundle);
                changeDetailsFragment(getActivity(), assetDetailsFragment);
            } else {

                Bundle bundle = new Bundle();
                GuestProfileFragment guestProfileFragment = new GuestProfileFragment();
                bundle.putString("guest_id", guestList.get(position).getGuestId());
                // Registers this fragment as the profile's EventHandler, the interface whose
                // onRefreshFragment is implemented below.
                guestProfileFragment.setEventHandler(AssetOrGuestNameFragment.this);
                guestProfileFragment.setArguments(bundle);
                changeDetailsFragment(getActivity(), guestProfileFragment);
            }
        }
    }

    /**
     * Method to notify adapter. The views are null-checked before their visibility is updated.
     */
    private void notifyAdapter() {
        // Refreshes the adapter for the current mode. It then shows the list when the backing list
        // has entries, or hides it and shows the matching empty message when the list has 0
        // entries.
        if (isFromAsset) {
            if (assetNameAdapter != null) {
                assetNameAdapter.notifyDataSetChanged();
            }
            if (assetList.size() > 0) {
                if (nameListview != null) {
                    nameListview.setVisibility(View.VISIBLE);
                    noListAvailableTV.setVisibility(View.GONE);
                }
            } else {
                if (nameListview != null && noListAvailableTV != null) {
                    nameListview.setVisibility(View.GONE);
                    noListAvailableTV.setVisibility(View.VISIBLE);
                    noListAvailableTV.setText("No assets available");
                }
            }
        } else {
            if (guestNameAdapter != null) {
                guestNameAdapter.notifyDataSetChanged();
            }
            if (guestList.size() > 0) {
                if (nameListview != null) {
                    nameListview.setVisibility(View.VISIBLE);
                    noListAvailableTV.setVisibility(View.GONE);
                }
            } else {
                if (nameListview != null) {
                    nameListview.setVisibility(View.GONE);
                    noListAvailableTV.setVisibility(View.VISIBLE);
                    noListAvailableTV.setText("No guests available");
                }
            }
        }
    }

    /**
     * Filters rather than sorts: it hands searchItem and true to the adapter of the current mode
     * and returns the count that filter reports. It returns 0 when that adapter was never created.
     * Only the asset branch uses assetLists; guestItems is not read.
     */
    public long doSortList(String searchItem, ArrayList<AllAssetList> assetLists, ArrayList<AllGuestList> guestItems) {
        long count = 0;
        if (isFromAsset) {
            if (assetNameAdapter != null) {
                count = assetNameAdapter.filter(searchItem, true, assetLists);
            }
        } else {
            if (guestNameAdapter != null) {
                count = guestNameAdapter.filter(searchItem, true);
            }
        }
        return count;
    }

    public void sortAssetNameAscending(boolean fromSearch) {
        // With fromSearch false, assetList is first reset to every entry of originalAssetList;
        // with true, its current contents are sorted as they are. For example, if assetList holds
        // 3 entries and originalAssetList holds 10, false sorts all 10 and true sorts only the 3.
        if (!fromSearch) {
            assetList.clear();
            assetList.addAll(originalAssetList);
        }
        Collections.sort(assetList, new SortByAssetNameAscending());
        notifyAdapter();

    }

    public void sortGuestNameAscending() {
        Collections.sort(guestList, new SortByGuestNameAscending());
        notifyAdapter();
    }

    public void sortGuestNameDescending() {
        Collections.sort(guestList, new SortByGuestNameDescending());
        notifyAdapter();
    }

    public void sortAssetNameByDescending() {
        // Unlike the ascending variant, this always resets from originalAssetList, discarding any
        // narrower contents of assetList.
        assetList.clear();
        assetList.addAll(originalAssetList);
        Collections.sort(assetList, new SortByAssetNameDescending());
        notifyAdapter();

    }

    public void sortByAvailableDescending() {
        // Both availability sorts replace assetList with the entries of availableList. For
        // example, if availableList holds 4 entries and originalAssetList holds 10, the list shows
        // 4.
        assetList.clear();
        assetList.addAll(availableList);
        Collections.sort(assetList, new SortByAvailabilityDescending());
        notifyAdapter();
    }

    public void sortByAvailableAscending() {
        assetList.clear();
        assetList.addAll(availableList);
        Collections.sort(assetList, new SortByAvailabilityAscending());
        notifyAdapter();
    }

    @Override
    public void onRefreshFragment(boolean refresh) {
        // guestList is reassigned to the list returned by
        // CHECKOUT_Utils.getAllGuestList(prefsManager) rather than refilled in place. The refresh
        // is then forwarded with true whatever the refresh argument was.
        if (guestList != null) {
            guestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
            completeGuestListFragmentHandler.onRefreshFragment(true);
        }
    }

    public void setCompleteGuestListFragment(EventHandler fragmentEventHandler) {
        this.completeGuestListFragmentHandler = fragmentEventHandler;
    }

    public void updateAdapter(ArrayList<AllGuestList> allGuestLists) {
        // Refills guestList in place, so the list object given to the adapter in onViewCreated
        // keeps its identity. allGuestLists must be a different object from guestList, because
        // clear runs first and would empty both.
        guestList.clear();
        guestList.addAll(allGuestLists);
        notifyAdapter();
    }
}
