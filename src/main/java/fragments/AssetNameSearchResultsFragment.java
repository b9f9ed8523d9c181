/*
 * Shows a caller-supplied list of search results, lets the host re-sort it, and opens one result
 * on tap. onCreateView inflates the layout and binds the three views. onViewCreated applies the
 * font and builds the adapter over checkedInList. Each public sort method reorders that same list
 * in place, then calls notifyAdapter to refresh the rows and the empty-state text. A row tap reads
 * the entry at the tapped position and opens a details fragment with its checkout id.
 */
package fragments;

import adapters.SearchResultsAdapter;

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

import mvp.models.SearchResults;

import sorting.SortByAssetNameSearchAscending;
import sorting.SortByAssetNameSearchDescending;
import sorting.SortByCheckInDateAscending;
import sorting.SortByCheckInDateDescending;
import sorting.SortByCheckOutDateAscending;
import sorting.SortByCheckOutDateDescending;

import utils.CHECKOUT_Utils;

public class AssetNameSearchResultsFragment extends CHECKOUT_BaseFragment {

    private SearchResultsAdapter searchAdapter;
    private boolean isTablet;
    /**
     * Final reference to the caller's list, which is also the list handed to the adapter. Sorting
     * reorders it in place, so the caller sees the new order too.
     */
    private final ArrayList<SearchResults> checkedInList;
    @BindView(R.id.no_data_available)
    TextView noDataAvailable;
    @BindView(R.id.asset_name_listview)
    ListView nameListView;

    @BindView(R.id.asset_name_parent_layout)
    LinearLayout parentLayout;

    public AssetNameSearchResultsFragment(ArrayList<SearchResults> checkedInList) {
        this.checkedInList = checkedInList;
    }

    /**
     * Used by the system when it recreates the fragment. The list starts empty.
     */
    public AssetNameSearchResultsFragment() {
        this.checkedInList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager. Binding must run right after
        // inflation so the @BindView fields are set before onViewCreated reads them.
        View view=inflater.inflate(R.layout.fragment_asset_name_search_results,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnItemClick(R.id.asset_name_listview)
    void showAssetItemDetails(int position){
        SearchAssetResultsDetailsFragment searchAssetResultsDetailsFragment= new SearchAssetResultsDetailsFragment();
        Bundle bundle= new Bundle();
        // The click position is used directly as an index into checkedInList, so row order must
        // match list order. Every sort method keeps the two in step by notifying the adapter after
        // reordering.
        bundle.putString("checkout_id",checkedInList.get(position).getCheckoutId());
        searchAssetResultsDetailsFragment.setArguments(bundle);
        changeDetailsFragment(getActivity(),searchAssetResultsDetailsFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        // Tablet layouts drop the divider between rows by setting its height to 0.
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            nameListView.setDividerHeight(0);
        }
        // Only a non-empty list gets an adapter. With 0 results, searchAdapter stays null and the
        // text view shows the empty message instead of the list.
        if (checkedInList.size() > 0) {
            noDataAvailable.setVisibility(View.GONE);
            nameListView.setVisibility(View.VISIBLE);
            // The adapter also receives the value stored under "timezone" in the base fragment's
            // prefsManager.
            searchAdapter = new SearchResultsAdapter(getActivity(),checkedInList,prefsManager.get("timezone"));
            nameListView.setAdapter(searchAdapter);
        } else {
            noDataAvailable.setVisibility(View.VISIBLE);
            nameListView.setVisibility(View.GONE);
            noDataAvailable.setText("The are no matching results.");
        }
    }

    public void sortAssetNameAscending(){
        // Each sort reorders checkedInList in place with its comparator, then refreshes through
        // notifyAdapter; the other five sort methods follow the same pattern.
        Collections.sort(checkedInList, new SortByAssetNameSearchAscending());
        notifyAdapter();
    }

    public void sortAssetNameByDescending(){
        Collections.sort(checkedInList, new SortByAssetNameSearchDescending());
        notifyAdapter();
    }

    public void sortCheckOutDateAscending(){
        Collections.sort(checkedInList, new SortByCheckOutDateAscending());
        notifyAdapter();
    }

    public void sortCheckOutDateDescending(){
        Collections.sort(checkedInList, new SortByCheckOutDateDescending());
        notifyAdapter();
    }

    public void sortCheckInDateAscending(){
        Collections.sort(checkedInList, new SortByCheckInDateAscending());
        notifyAdapter();
    }

    public void sortCheckInDateDescending(){
        Collections.sort(checkedInList, new SortByCheckInDateDescending());
        notifyAdapter();
    }

    public void notifyAdapter(){
        // searchAdapter is null when the list was empty in onViewCreated, so the data-change call
        // is skipped, but the visibility switch below still runs.
        if(searchAdapter!=null){
            searchAdapter.notifyDataSetChanged();
        }
        if (checkedInList.size() > 0) {
            noDataAvailable.setVisibility(View.GONE);
            nameListView.setVisibility(View.VISIBLE);
        } else {
            noDataAvailable.setVisibility(View.VISIBLE);
            nameListView.setVisibility(View.GONE);
            noDataAvailable.setText("The are no matching results.");
        }
    }
}
