/*
 * Shows a list of checkout history records and opens a details screen for the tapped record. The
 * record list is handed to the adapter once the view exists. After that, updateAdapter and each
 * sort method change that same list object in place and then tell the adapter to redraw, so a
 * row's position can serve as an index into assetlist. A tap passes the record's checkout id to a
 * new SearchAssetResultsDetailsFragment in its arguments bundle.
 */
package fragments;

import adapters.AssetCheckOutHistoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.Collections;

import mvp.models.CheckoutHistory;

import sorting.SortByAssetInDateAscending;
import sorting.SortByAssetInDateDescending;
import sorting.SortByAssetOutDateAscending;
import sorting.SortByAssetOutDateDescending;
import sorting.SortByBorrowerNameAscending;
import sorting.SortByBorrowerNameDescending;
import sorting.SortByHistoryAssetNameAscending;
import sorting.SortByHistoryAssetNameDescending;

public class BorrowerNameAssetHistoryFragment extends CHECKOUT_BaseFragment {

    ArrayList<CheckoutHistory> assetlist;
    AssetCheckOutHistoryAdapter adapter;
    @BindView(R.id.assetItemsLV)
    ListView listView;

    /**
     * Starts with an empty list, filled later through updateAdapter.
     */
    public BorrowerNameAssetHistoryFragment() {
        this.assetlist=new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so updateAdapter and the sorts also change the list the
     * caller holds.
     */
    public BorrowerNameAssetHistoryFragment(ArrayList<CheckoutHistory> assetlist) {
        this.assetlist=assetlist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_borrower_name_asset_history, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The adapter exists only from here on; updateAdapter or a sort called before the view is
        // created finds it null.
        adapter = new AssetCheckOutHistoryAdapter(getActivity(),assetlist, prefsManager.get("timezone"));
        listView.setAdapter(adapter);
    }

    @OnItemClick(R.id.assetItemsLV)
    void showAssetDetails(int position){
        SearchAssetResultsDetailsFragment searchByAssetResultsDetailsFragment = new SearchAssetResultsDetailsFragment();
        Bundle bundle = new Bundle();
        // The position indexes assetlist directly, which holds because updateAdapter and every
        // sort change this same object before the adapter is notified.
        bundle.putString("checkout_id", assetlist.get(position).getCheckoutId());
        searchByAssetResultsDetailsFragment.setArguments(bundle);
        changeDetailsFragment(getActivity(),searchByAssetResultsDetailsFragment);

    }


    public void updateAdapter(ArrayList<CheckoutHistory> newlist){
        // Clears and refills the existing list rather than assigning a new one, so the object
        // passed to the adapter stays the one that holds the data.
        assetlist.clear();
        assetlist.addAll(newlist);
        adapter.notifyDataSetChanged();
    }

    public void sortBorrowerNameAscending(){
        // Reorders in place; Collections.sort is stable, so records that compare equal keep their
        // previous relative order in the redraw.
        Collections.sort(assetlist,new SortByBorrowerNameAscending());
        adapter.notifyDataSetChanged();
    }

    public void sortBorrowerNameDescending(){
        Collections.sort(assetlist,new SortByBorrowerNameDescending());
        adapter.notifyDataSetChanged();
    }


    public void sortAssetNameAscending(){
        Collections.sort(assetlist,new SortByHistoryAssetNameAscending());
        adapter.notifyDataSetChanged();
    }

    public void sortAssetNameDescending(){
        Collections.sort(assetlist,new SortByHistoryAssetNameDescending());
        adapter.notifyDataSetChanged();
    }

    public void sortOutDateAscending(){
        Collections.sort(assetlist,new SortByAssetOutDateAscending());
        adapter.notifyDataSetChanged();
    }
    public void sortOutDateDescending(){
        Collections.sort(assetlist,new SortByAssetOutDateDescending());
        adapter.notifyDataSetChanged();
    }

    public void sortInDateAscending(){
        Collections.sort(assetlist,new SortByAssetInDateAscending());
        adapter.notifyDataSetChanged();
    }
    public void sortInDateDescending(){
        Collections.sort(assetlist,new SortByAssetInDateDescending());
        adapter.notifyDataSetChanged();
    }
}
