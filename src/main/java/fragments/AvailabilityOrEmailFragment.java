/*
 * Shows assets or guests in one list, chosen by isFromAsset, passing "Availability" or "Email" to
 * the adapter. onViewCreated builds the adapter for the chosen mode, the sort methods reorder the
 * displayed list in place, and doSortList hands a search term to the adapter's filter. Each change
 * ends in notifyAdapter, which refreshes the rows and switches between the list and the
 * empty-state text. Guest taps open a profile with this fragment as its EventHandler, and
 * onRefreshFragment reloads guests from preferences and passes the refresh on to the handler given
 * through setCompleteGuestListFragment.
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

import sorting.SortByAvailabilityAscending;
import sorting.SortByAvailabilityDescending;
import sorting.SortByEmailAscending;
import sorting.SortByEmailDescending;

import utils.CHECKOUT_Utils;

public class AvailabilityOrEmailFragment extends CHECKOUT_BaseFragment implements EventHandler{


    private AssetNameAdapter assetNameAdapter;
    private GuestNameAdapter guestNameAdapter;
    private ArrayList<AllGuestList> guestList;
    private final ArrayList<AllAssetList> assetList, originalAssetList;
    private boolean isFromAsset, isTab;
    @BindView(R.id.availability_listview) ListView availabilityListview;
    @BindView(R.id.availability_list_parent_layout) LinearLayout parentLayout;
    @BindView(R.id.no_list_available) TextView noListAvailableTV;
    /**
     * Package-private and set only through setCompleteGuestListFragment; onRefreshFragment calls
     * it, so it must be set before that runs.
     */
    EventHandler completeGuestListFragmentHandler;

    public AvailabilityOrEmailFragment(boolean isFromAsset, ArrayList<AllAssetList> assetList, ArrayList<AllGuestList> guestList) {
        this.assetList = assetList;
        // originalAssetList is the same list object as assetList, not a copy. Sorting assetList
        // therefore also reorders originalAssetList, and doSortList passes the displayed list
        // itself to the adapter's filter.
        this.originalAssetList = this.assetList;
        this.guestList = guestList;
        this.isFromAsset = isFromAsset;
    }

    /**
     * Used by the system when it makes the page anew. It starts empty; its screen shows new pages.
     */
    public AvailabilityOrEmailFragment() {
        this(false, new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view =  inflater.inflate(R.layout.fragment_availability_asset_list_tab,container, false);
       ButterKnife.bind(this,view);
       return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        isTab = getActivity().getResources().getBoolean(R.bool.isTablet);
        if (isTab) {
            availabilityListview.setDividerHeight(0);
        }
        if (isFromAsset){
            // An empty list leaves assetNameAdapter null, so later notifies skip the data-change
            // call and doSortList returns 0.
            if (assetList.size()>0){
                availabilityListview.setVisibility(View.VISIBLE);
                noListAvailableTV.setVisibility(View.GONE);
                assetNameAdapter = new AssetNameAdapter(getActivity(),assetList,"Availability");
                availabilityListview.setAdapter(assetNameAdapter);
            }else{
                availabilityListview.setVisibility(View.GONE);
                noListAvailableTV.setVisibility(View.VISIBLE);
                noListAvailableTV.setText("No assets available");
            }
        }else{
            if (guestList.size()>0){
                availabilityListview.setVisibility(View.VISIBLE);
                noListAvailableTV.setVisibility(View.GONE);
                guestNameAdapter = new GuestNameAdapter(getActivity(),guestList,"Email");
                availabilityListview.setAdapter(guestNameAdapter);
            }else{
                availabilityListview.setVisibility(View.GONE);
                noListAvailableTV.setVisibility(View.VISIBLE);
                noListAvailableTV.setText("No guests available");
            }
        }
    }

    @OnItemClick(R.id.availability_listview)
    void showAssetOrGuestNameDetails(int position) {
        if (!CHECKOUT_Utils.isOnline(getActivity())){
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }else{
            if (isFromAsset){
                Bundle bundle= new Bundle();
                AssetDetailsFragment assetDetailsFragment= new AssetDetailsFragment();
                // position indexes assetList directly, so row order must match list order. The
                // sort methods keep this true by notifying the adapter after each reorder.
                bundle.putString("asset_id",assetList.get(position).getAssetId());
                assetDetailsFragment.setArguments(bundle);
                changeDetailsFragment(getActivity(),assetDetailsFragment);
            }else{

                Bundle bundle= new Bundle();
                GuestProfileFragment guestProfileFragment= new GuestProfileFragment();
                bundle.putString("guest_id",guestList.get(position).getGuestId());
                guestProfileFragment.setArguments(bundle);
                // Registers this fragment as the profile's EventHandler, whose onRefreshFragment
                // is implemented below.
                guestProfileFragment.setEventHandler(AvailabilityOrEmailFragment.this);
                changeDetailsFragment(getActivity(),guestProfileFragment);
            }
        }
    }

    public void sortByAvailabilityAscending(){

        // Availability sorts reorder assetList in place without refilling it from another list.
        Collections.sort(assetList,new SortByAvailabilityAscending());
        notifyAdapter();

    }

    public void sortByAvailabilityDescending(){
        Collections.sort(assetList,new SortByAvailabilityDescending());
        notifyAdapter();
    }

    public void sortByEmailAscending(){
        // Email sorts reorder guestList in place with the given comparator before refreshing
        // through notifyAdapter.
        Collections.sort(guestList,new SortByEmailAscending());
        notifyAdapter();
    }

    public void sortByEmailDescending(){
        Collections.sort(guestList,new SortByEmailDescending());
        notifyAdapter();
    }

    /**
     * Filters rather than sorts: it passes searchItem, false and, for assets, originalAssetList to
     * the current mode's adapter. It returns the count that filter reports, or 0 when no adapter
     * was created.
     */
    public long doSortList(String searchItem) {
        long count = 0;
        if(isFromAsset){
        if (assetNameAdapter!=null){
            count = assetNameAdapter.filter(searchItem,false,originalAssetList);
        }
        }else{
            if (guestNameAdapter!=null){
            count = guestNameAdapter.filter(searchItem,false);
        }}
        return count;
    }


    /**
     * Method to notify adapter. The list view is null-checked before the visibility is updated.
     */
    private void notifyAdapter(){
        // Notifies the current mode's adapter if one exists. It then shows the list for a
        // non-empty backing list, or the mode's empty message when the list has 0 entries.
        if (isFromAsset){
            if (assetNameAdapter!=null){
                assetNameAdapter.notifyDataSetChanged();
            }
            if (assetList.size()>0){
                if (availabilityListview!=null){
                    availabilityListview.setVisibility(View.VISIBLE);
                    noListAvailableTV.setVisibility(View.GONE);
                }
            }else{
                if (availabilityListview!=null){
                    availabilityListview.setVisibility(View.GONE);
                    noListAvailableTV.setVisibility(View.VISIBLE);
                    noListAvailableTV.setText("No assets available");
                }
            }
        }else{
            if (guestNameAdapter!=null){
                guestNameAdapter.notifyDataSetChanged();
            }
            if (guestList.size()>0){
                if (availabilityListview!=null){
                    availabilityListview.setVisibility(View.VISIBLE);
                    noListAvailableTV.setVisibility(View.GONE);
                }
            }else{
                if (availabilityListview!=null){
                    availabilityListview.setVisibility(View.GONE);
                    noListAvailableTV.setVisibility(View.VISIBLE);
                    noListAvailableTV.setText("No guests available");
                }
            }
        }
    }

    @Override
    public void onRefreshFragment(boolean status) {
        if (guestList != null) {
            // guestList is reassigned to the result of
            // CHECKOUT_Utils.getAllGuestList(prefsManager) rather than refilled. The refresh is
            // forwarded with true whatever status was passed in.
            guestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
            completeGuestListFragmentHandler.onRefreshFragment(true);
        }
    }

    public void setCompleteGuestListFragment(EventHandler event){
        this.completeGuestListFragmentHandler = event;
    }

    public void updateAdapter(ArrayList<AllGuestList> allGuestLists) {
        // Refills the existing guestList in place. allGuestLists must be a different object from
        // guestList, because clear runs first and would empty both.
        guestList.clear();
        guestList.addAll(allGuestLists);
        notifyAdapter();
    }
}
