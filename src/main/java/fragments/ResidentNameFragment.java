/*
 * Shows residents in a ListView sorted by name and opens a resident's profile on tap. The list
 * passed to the constructor is kept as recipientList and handed to the adapter. Sorting reorders
 * that list in place and notifies the adapter, so row positions match list indices when a tap is
 * resolved. onViewCreated must run before any sort method, since those methods use the adapter it
 * creates. CompleteResidentListFragment is the parent that receives result counts and refresh
 * requests.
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

import sorting.SortByResidentNameAscending;
import sorting.SortByResidentNameDescending;

import utils.CHECKOUT_Utils;

public class ResidentNameFragment extends CHECKOUT_BaseFragment implements EventHandler {
    @BindView(R.id.recidentNameLV)
    ListView listView;
    /**
     * This is the same object the caller passed in, so clear() in updateAdapter also empties the
     * caller's list. A sortedList that is this very object would be emptied before addAll copies
     * from it.
     */
    ArrayList<AllRecipientList> recipientList;
    RecipientNameListAdapter adapter;
    private final CompleteResidentListFragment fragment;
    private boolean isPreferredNameEnabled;

    public ResidentNameFragment(CompleteResidentListFragment completeResidentListFragment, ArrayList<AllRecipientList> sortedList) {
        this.recipientList = sortedList;
        fragment = completeResidentListFragment;
    }

    /**
     * Used by the system when it makes the page anew. It starts empty; its screen shows new pages.
     */
    public ResidentNameFragment() {
        this(null, new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resident_name, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the stored string "1" turns preferred names on. The flag is read before the first
        // sort because both comparators take it.
        isPreferredNameEnabled=prefsManager.get("is_preferred_name_enabled").equals("1");
        adapter = new RecipientNameListAdapter(getActivity(), this.recipientList, true);
        listView.setAdapter(adapter);
        sortGuestNameAscending();

    }

    @OnItemClick(R.id.recidentNameLV)
    void showResidentProfile(final int position) {
        if(!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }else {
            ResidentProfileFragment residentProfileFragment = new ResidentProfileFragment();
            Bundle args = new Bundle();
            // position indexes recipientList directly, which holds because sorting reorders that
            // list in place.
            args.putString("recipient_id", recipientList.get(position).getRecipientId());
            residentProfileFragment.setArguments(args);
            // Registering this fragment as the profile's EventHandler routes its onRefreshFragment
            // callback back here.
            residentProfileFragment.setEventHandler(this);
            changeDetailsFragment(getActivity(), residentProfileFragment);
        }
    }


    public void sortGuestNameAscending() {
        Collections.sort(this.recipientList, new SortByResidentNameAscending(isPreferredNameEnabled));
        adapter.notifyDataSetChanged();
    }

    public void sortGuestNameDescending() {
        Collections.sort(this.recipientList, new SortByResidentNameDescending(isPreferredNameEnabled));
        adapter.notifyDataSetChanged();
    }

    public void updateAdapter(ArrayList<AllRecipientList> sortedList) {
        this.recipientList.clear();
        this.recipientList.addAll(sortedList);
        sortGuestNameAscending();
        if (this.adapter == null) {
            this.adapter = new RecipientNameListAdapter(getActivity(), this.recipientList, true);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshFragment(boolean status) {
        recipientList = (ArrayList<AllRecipientList>) CHECKOUT_Utils.getAllRecipientList(prefsManager);
        adapter.notifyDataSetChanged();
        // For example, 12 recipients gives "12 Results". The status argument is not read, and the
        // parent is always asked to refresh with true.
        fragment.guestList_count.setText(recipientList.size() + " Results");
        fragment.onRefreshFragment(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
