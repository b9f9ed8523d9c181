/*
 * Shows residents in a ListView ordered by unit and opens a resident's profile on tap, using
 * alphanumeric unit comparators in place of name ones. onViewCreated binds the adapter without
 * sorting, so rows stay in the order received until a sort method or updateAdapter runs. Sorting
 * reorders recipientList in place and notifies the adapter, which keeps row positions aligned with
 * list indices.
 */
package fragments;

import adapters.RecipientNameListAdapter;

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

import listeners.EventHandler;

import mvp.models.AllRecipientList;

import sorting.AlphaNueralSortAscending;
import sorting.AlphaNueralSortDecending;

import utils.CHECKOUT_Utils;

public class ResidentUnitFragment extends CHECKOUT_BaseFragment implements EventHandler {
    @BindView(R.id.recidentNameLV)
    ListView listView;
    /**
     * This is the same object as the list given to the constructor, so clear() in updateAdapter
     * also empties the caller's list. Passing this very list as sortedList would leave it empty.
     */
    ArrayList<AllRecipientList> recipientList;
    RecipientNameListAdapter adapter;
    private final CompleteResidentListFragment fragment;

    public ResidentUnitFragment(CompleteResidentListFragment completeResidentListFragment, ArrayList<AllRecipientList> sortedList) {
        this.recipientList = sortedList;
        fragment = completeResidentListFragment;
    }

    /**
     * Used by the system when it makes the page anew. It starts empty; its screen shows new pages.
     */
    public ResidentUnitFragment() {
        this(null, new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resident_unit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnItemClick(R.id.recidentNameLV)
    void showResidentProfile(final int position) {
        if(!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }else {
            ResidentProfileFragment residentProfileFragment = new ResidentProfileFragment();
            Bundle args = new Bundle();
            // position is used as an index into recipientList, which holds because sorts reorder
            // that list in place.
            args.putString("recipient_id", recipientList.get(position).getRecipientId());
            residentProfileFragment.setArguments(args);
            residentProfileFragment.setEventHandler(this);
            changeDetailsFragment(getActivity(), residentProfileFragment);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RecipientNameListAdapter(getActivity(), this.recipientList, false);
        listView.setAdapter(adapter);
    }

    public void sortGuestUnitAscending() {
        Collections.sort(this.recipientList, new AlphaNueralSortAscending());
        adapter.notifyDataSetChanged();
    }

    public void sortGuestUnitDescending() {
        Collections.sort(this.recipientList, new AlphaNueralSortDecending());
        adapter.notifyDataSetChanged();
    }

    public void updateAdapter(ArrayList<AllRecipientList> sortedList) {
        this.recipientList.clear();
        this.recipientList.addAll(sortedList);
        // updateAdapter always ends with the list ascending by unit, whatever order sortedList
        // had.
        sortGuestUnitAscending();
        if (this.adapter == null) {
            this.adapter = new RecipientNameListAdapter(getActivity(), this.recipientList, true);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshFragment(boolean status) {
        // Reloads the recipients from prefsManager and shows the count on the parent; for example,
        // 7 recipients gives "7 Results". It then asks the parent to refresh. The status argument
        // is not read.
        recipientList = (ArrayList<AllRecipientList>) CHECKOUT_Utils.getAllRecipientList(prefsManager);
        fragment.guestList_count.setText(recipientList.size() + " Results");
        fragment.onRefreshFragment(true);
    }
}
