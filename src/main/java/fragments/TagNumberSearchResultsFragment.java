/*
 * Lists search results for a tag number and opens an asset detail screen when a row is tapped. The
 * list passed to the constructor is kept by reference and shown through SearchResultsAdapter. Each
 * public sort method reorders it in place with a comparator and then calls notifyAdapter to redraw
 * and reset the empty-state views. An empty list hides the ListView and shows a no-results message
 * instead.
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

import sorting.SortByCheckInDateAscending;
import sorting.SortByCheckInDateDescending;
import sorting.SortByCheckOutDateAscending;
import sorting.SortByCheckOutDateDescending;
import sorting.SortBySearchBorrowerNameDescending;
import sorting.SortSearchBorrowerNameListByAscending;

public class TagNumberSearchResultsFragment extends CHECKOUT_BaseFragment {

    @BindView(R.id.tag_number_parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.tag_number_listview)
    ListView tagNumberListView;

    @BindView(R.id.no_data_available)
    TextView noDataAvailable;

    private boolean isTablet;
    /**
     * The same object given to the constructor is sorted in place, so the caller's list is
     * reordered too.
     */
    private final ArrayList<SearchResults> checkedInList;
    /**
     * Stays null when the list was empty at view creation, which is why notifyAdapter checks it.
     */
    private SearchResultsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_number_search_results, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnItemClick(R.id.tag_number_listview)
    void showAssetDetails(int position) {
        // The position indexes checkedInList directly, so it relies on the adapter showing rows in
        // that list's current order, including after a sort.
        String checkout_id = checkedInList.get(position).getCheckoutId();
        SearchAssetResultsDetailsFragment searchAssetResultsDetailsFragment = new SearchAssetResultsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkout_id", checkout_id);
        // The detail fragment receives only the checkout id, under the key "checkout_id".
        searchAssetResultsDetailsFragment.setArguments(bundle);
        changeDetailsFragment(getActivity(), searchAssetResultsDetailsFragment);
    }

    /**
     * The framework recreates fragments through a no-arg constructor; a fragment restored after
     * process death or a configuration change starts with an empty list.
     */
    public TagNumberSearchResultsFragment() {
        this(new ArrayList<SearchResults>());
    }

    public TagNumberSearchResultsFragment(ArrayList<SearchResults> checkedInList) {
        this.checkedInList = checkedInList;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tablet layouts are selected by a boolean resource; on tablets the rows are drawn with no
        // divider.
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);

        if (isTablet) {
            tagNumberListView.setDividerHeight(0);
        }

        // The adapter is created only for a non-empty list, with the stored timezone passed along
        // for showing dates.
        if (checkedInList.size() > 0) {
            noDataAvailable.setVisibility(View.GONE);
            tagNumberListView.setVisibility(View.VISIBLE);
            adapter = new SearchResultsAdapter(getActivity(), checkedInList, prefsManager.get("timezone"));
            tagNumberListView.setAdapter(adapter);

        } else {
            noDataAvailable.setVisibility(View.VISIBLE);
            tagNumberListView.setVisibility(View.GONE);

            noDataAvailable.setText("The are no matching results.");
        }
    }

    public void sortBySearchBorrowerNameAscending() {
        Collections.sort(checkedInList, new SortSearchBorrowerNameListByAscending());
        notifyAdapter();
    }

    public void sortBySearchBorrowerNameDescending() {
        Collections.sort(checkedInList, new SortBySearchBorrowerNameDescending());
        notifyAdapter();
    }


    public void sortCheckOutDateAscending() {
        Collections.sort(checkedInList, new SortByCheckOutDateAscending());
        notifyAdapter();

    }

    public void sortCheckOutDateDescending() {
        Collections.sort(checkedInList, new SortByCheckOutDateDescending());
        notifyAdapter();
    }

    public void sortCheckInDateAscending() {
        Collections.sort(checkedInList, new SortByCheckInDateAscending());
        notifyAdapter();
    }

    public void sortCheckInDateDescending() {
        Collections.sort(checkedInList, new SortByCheckInDateDescending());
        notifyAdapter();
    }

    /**
     * Applies the same empty and non-empty visibility rule as onViewCreated, so both states stay
     * consistent after every sort.
     */
    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (checkedInList.size() > 0) {
            noDataAvailable.setVisibility(View.GONE);
            tagNumberListView.setVisibility(View.VISIBLE);
        } else {
            noDataAvailable.setVisibility(View.VISIBLE);
            tagNumberListView.setVisibility(View.GONE);
            noDataAvailable.setText("The are no matching results.");
        }
    }
}
