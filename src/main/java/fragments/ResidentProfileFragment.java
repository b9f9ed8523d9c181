/*
 * Shows one resident's details and checkout history, with sorting, opening a checkout, editing and
 * going back. onCreateView binds the layout and adds the header, held by a separate
 * ResidentViewHolder, to the list. onViewCreated attaches both presenters, reads the resident id,
 * the sort tags and the privilege, then requests the details. The details success fills the header
 * and chains the checkout list request, whose success installs a new borrowerList and adapter that
 * the header's sort controls then reorder in place. Refreshes go up through eventHandler to the
 * screen that opened this one, and come back down as a reload.
 */
package fragments;

import activities.LoginActivity;

import adapters.BorrowerCheckoutListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.Collections;

import listeners.EventHandler;

import mvp.models.BorrowerCheckoutList;
import mvp.models.BorrowerCheckoutListRequest;
import mvp.models.BorrowerCheckoutListResponse;
import mvp.models.RecipientDetails;
import mvp.models.RecipientDetailsRequest;
import mvp.models.RecipientDetailsResponse;
import mvp.presenters.BorrowerCheckoutListPresenter;
import mvp.presenters.RecipientDetailsPresenter;
import mvp.views.BorrowerCheckoutListView;
import mvp.views.RecipientDetailsView;

import sorting.SortBorrowerListByCheckOutDatesAscending;
import sorting.SortBorrowerListByCheckoutDatesDescending;
import sorting.SortByBorrowerListAssetNameAscending;
import sorting.SortByBorrowerListAssetNameDescending;
import sorting.SortByBorrowerListByCheckInDatesDescending;
import sorting.SortByBorrowerListCheckInDatesAscending;

import utils.CHECKOUT_Utils;

/**
 * Profile of one resident (recipient): loads it by the "recipient_id" argument from
 * get-recipient.php, then lists the resident's checkouts. The resident's details sit in the list
 * header, so list positions are offset by one.
 */
@SuppressWarnings("CanBeFinal")
public class ResidentProfileFragment extends CHECKOUT_BaseFragment implements RecipientDetailsView, EventHandler, BorrowerCheckoutListView {

    /**
     * Created and attached in onViewCreated; doGetRecipientDetails must not run before that, and
     * the same holds for the list presenter.
     */
    private RecipientDetailsPresenter recipientDetailsPresenter;

    private BorrowerCheckoutListPresenter borrowerCheckoutListPresenter;

    /**
     * Stays null if the "recipient_id" argument is absent; the request is then sent with a null
     * id.
     */
    private String recipientId;

    /**
     * Declared here because the base class keeps its own parentLayout private; the binding writes
     * this one.
     */
    @BindView(R.id.resident_profile_parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.borrower_listview)
    ListView borrowerListview;

    /**
     * Null until the first non-empty checkout list; a new one is built on every later non-empty
     * response.
     */
    private BorrowerCheckoutListAdapter borrowerCheckoutListAdapter;

    /**
     * Created once in onCreateView; the header's click handlers reach their views through this
     * field.
     */
    private ResidentViewHolder residentViewHolder;

    /**
     * The last loaded resident; null until the first details response, so editing waits for it.
     */
    private RecipientDetails recipientDetails;

    /**
     * Replaced, not refilled, on each list response, so the adapter built in that response holds
     * this same instance and sorting it in place reorders the rows shown.
     */
    private ArrayList<BorrowerCheckoutList> borrowerList = new ArrayList<>();

    /**
     * Empty means no privilege value was stored; only "n" or "r" (any case) block editing.
     */
    private String privilege_resident = "";

    /**
     * Set by the screen that opens this profile. goBack and onRefreshFragment call it without a
     * null check, so it must be set before either can run.
     */
    private EventHandler eventHandler;

    /**
     * Android recreates fragments through this public no-argument constructor, so state comes from
     * the arguments and not from constructor parameters.
     */
    public ResidentProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Header views are bound into a separate holder because they live in the list header, not
        // in the fragment layout.
        View view = inflater.inflate(R.layout.fragment_resident_profile, container, false);
        ButterKnife.bind(this, view);
        // Must follow the bind above, since borrowerListview is the parent passed for layout
        // parameters; attachToRoot is false because addHeaderView attaches the header.
        View headerView = inflater.inflate(R.layout.header_resident_profile, borrowerListview, false);
        residentViewHolder = new ResidentViewHolder();
        ButterKnife.bind(residentViewHolder, headerView);
        // Fonts are applied to the header separately because it is not inside the fragment layout
        // that onViewCreated styles.
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), residentViewHolder.headerParentLayout);
        if (borrowerListview != null) {
            // Not selectable, so the header never reaches showBorrowerItemDetails.
            borrowerListview.addHeaderView(headerView, null, false);

            // No rows until the checkout list arrives; the header still shows.
            borrowerListview.setAdapter(null);
        }
        return view;
    }

    @OnItemClick(R.id.borrower_listview)
    void showBorrowerItemDetails(int position) {
        // the list has a header view at position 0
        int pos = position - 1;
        SearchAssetResultsDetailsFragment searchAssetDetailsFragment = new SearchAssetResultsDetailsFragment();
        Bundle bundle = new Bundle();
        // Tapping the third row (position 3) reads borrowerList.get(2). This lines up with the
        // rows only while borrowerList is the list the current adapter shows, which every sort
        // keeps true.
        bundle.putString("checkout_id", borrowerList.get(pos).getCheckoutId());
        searchAssetDetailsFragment.setArguments(bundle);
        changeDetailsFragment(getActivity(), searchAssetDetailsFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        // The title is the recipient type label from preferences followed by " Profile".
        showCenterTextWithBackLogo(CHECKOUT_Utils.getRecipientTypeLabel(prefsManager) + " Profile");
        showNextImage(R.drawable.ic_edit_icon);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // The unit heading text also comes from preferences, so the header uses the account's own
        // label.
        residentViewHolder.unitHeadingTV.setText(CHECKOUT_Utils.getRecipientAddress1Label(prefsManager));

        // Both presenters are attached before the first request below, since their callbacks
        // arrive on this fragment.
        recipientDetailsPresenter = new RecipientDetailsPresenter();
        recipientDetailsPresenter.attachMvpView(this);

        borrowerCheckoutListPresenter = new BorrowerCheckoutListPresenter();
        borrowerCheckoutListPresenter.attachMvpView(this);

        // Throws if the fragment was created without arguments.
        if (getArguments().getString("recipient_id") != null) {
            recipientId = getArguments().getString("recipient_id");
        }

        // Tag "1" means the next click sorts descending; each click flips it via setTagToViews.
        residentViewHolder.descendingSortIV.setTag("1");
        residentViewHolder.ascendingSortIV.setTag("1");
        // Asset name starts at "0", so its first click sorts ascending, while both date icons
        // start at "1" and sort descending first.
        residentViewHolder.assetNameTV.setTag("0");

        // Without a stored "privilege_core_recipients" value the empty default stays and editing
        // is allowed.
        if (prefsManager.contains("privilege_core_recipients")) {
            privilege_resident = prefsManager.get("privilege_core_recipients");
        }

        // Starts the chain; the checkout list is requested only from the details success.
        doGetRecipientDetails();
    }

    public void doGetRecipientDetails() {
        // Offline, no request is made and the profile stays empty; any dialog left open by an
        // earlier load is hidden first.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlertFinish(getActivity(), false, getActivity().getString(R.string.no_network_message));
            return;
        }
        // This dialog covers both requests: a details success leaves it open, and the checkout
        // list success or any failure callback hides it.
        CHECKOUT_Utils.showProgressDialog(getActivity());

        RecipientDetailsRequest recipientDetailsRequest = new RecipientDetailsRequest();

        recipientDetailsRequest.setAccountId(prefsManager.get("account_id"));
        recipientDetailsRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        recipientDetailsRequest.setSessionId(prefsManager.get("session_id"));
        recipientDetailsRequest.setRecipientId(recipientId);
        recipientDetailsRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        recipientDetailsRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        // Results return through onRecipientDetailsSuccess or one of the failure callbacks, each of
        // which hides the progress dialog.
        recipientDetailsPresenter.getRecipientDetails(null, recipientDetailsRequest);
    }

    /**
     * Shows no dialog of its own and runs inside the one opened by doGetRecipientDetails; offline,
     * it hides that dialog and shows the no-network alert instead.
     */
    public void doGetBorrowerCheckoutList(String borrowerId) {
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        BorrowerCheckoutListRequest borrowerCheckoutListRequest = new BorrowerCheckoutListRequest();
        borrowerCheckoutListRequest.setAccountId(prefsManager.get("account_id"));
        borrowerCheckoutListRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        borrowerCheckoutListRequest.setSessionId(prefsManager.get("session_id"));
        borrowerCheckoutListRequest.setBorrowerId(borrowerId);
        // "r" marks the borrower as a resident (recipient).
        borrowerCheckoutListRequest.setBorrowerType("r");
        borrowerCheckoutListRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        borrowerCheckoutListRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        // Results come back through onBorrowerCheckoutListSuccess or the shared failure callbacks.
        borrowerCheckoutListPresenter.getBorrowerCheckoutList(null, borrowerCheckoutListRequest);
    }

    /**
     * Handles the next icon. If the details have not loaded yet and the privilege allows editing,
     * the click does nothing.
     */
    @OnClick(R.id.next_icon)
    void doEditProfile() {
        // Privilege "n" or "r" blocks editing; any other value, including empty, allows it once
        // details have loaded.
        if (privilege_resident.equalsIgnoreCase("n") || privilege_resident.equalsIgnoreCase("r")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else if (recipientDetails != null) {
            AddOrEditResidentFragment fragment = new AddOrEditResidentFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("resident", recipientDetails);
            fragment.setArguments(bundle);
            // The edit screen reports back through onRefreshFragment, which reloads this profile.
            fragment.setEventHandler(ResidentProfileFragment.this);
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void goBack() {
        // Without a back stack, only the keyboard is hidden and the screen stays.
        CHECKOUT_Utils.hideKeyboard(getActivity());
        // eventHandler must have been set via setEventHandler, or this throws whenever there is a
        // back stack.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // The opener is told to refresh before this fragment is popped, since the opener is
            // the screen shown next.
            eventHandler.onRefreshFragment(true);
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onRecipientDetailsSuccess(RecipientDetailsResponse recipientDetailsResponse) {

        // Kept for doEditProfile; each reload replaces it.
        recipientDetails = recipientDetailsResponse.getRecipientDetails();

        // Only the stored text "1" enables preferred names; a missing value is handled because
        // "1".equals accepts null.
        boolean isPreferredNameEnabled = "1".equals(prefsManager.get("is_preferred_name_enabled"));
        residentViewHolder.residentNameTV.setText(CHECKOUT_Utils.provideRecipientFullName(recipientDetails.getFirstName(),
                recipientDetails.getLastName(), recipientDetails.getPreferredName(), isPreferredNameEnabled));

        // The server can send the literal text "null"; it is treated like a missing value.
        if (recipientDetails.getAddress1() != null && !recipientDetails.getAddress1().equalsIgnoreCase("null")
                && !recipientDetails.getAddress1().isEmpty()) {
            residentViewHolder.unitTV.setText(recipientDetails.getAddress1());
        } else {
            // A missing unit is shown blank, unlike email and phone below, which get placeholder
            // text.
            residentViewHolder.unitTV.setText("");
        }

        if (recipientDetails.getEmail() != null && !recipientDetails.getEmail().equalsIgnoreCase("null")
                && !recipientDetails.getEmail().isEmpty()) {
            residentViewHolder.emailIdTV.setText(recipientDetails.getEmail());
        } else {
            residentViewHolder.emailIdTV.setText("No Email");
        }

        if (recipientDetails.getCellphone() != null && !recipientDetails.getCellphone().equalsIgnoreCase("null")
                && !recipientDetails.getCellphone().isEmpty()) {
            // A leading space separates the number from whatever precedes it in the layout.
            residentViewHolder.phoneNumberTV.setText(" " + recipientDetails.getCellphone());
        } else {
            residentViewHolder.phoneNumberTV.setText("No Cellphone");
        }

        // Green background only when opted in and not opted out; every other pair, including
        // unknown values, gets red.
        if ("1".equals(recipientDetails.getSendCheckoutNonmarketingEmail())
                && "0".equals(recipientDetails.getStopCheckoutNonmarketingEmail())) {
            residentViewHolder.optTypeEmailTV.setBackground(getResources().getDrawable(R.drawable.bg_sample));
        } else {
            residentViewHolder.optTypeEmailTV.setBackground(getResources().getDrawable(R.drawable.bg_sample_red));
        }

        // Text opt-in follows the same rule as email. For example, send "1" with stop "0" gives
        // green, and send "1" with stop "1" gives red.
        if ("1".equals(recipientDetails.getSendCheckoutNonmarketingText())
                && "0".equals(recipientDetails.getStopCheckoutNonmarketingText())) {
            residentViewHolder.optTypeTextTV.setBackground(getResources().getDrawable(R.drawable.bg_sample));
        } else {
            residentViewHolder.optTypeTextTV.setBackground(getResources().getDrawable(R.drawable.bg_sample_red));
        }

        // Chained here so the list request uses the id the server returned.
        doGetBorrowerCheckoutList(recipientDetails.getRecipientId());
    }

    @Override
    public void onRecipientDetailsFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onBorrowerCheckoutListSuccess(BorrowerCheckoutListResponse borrowerCheckoutListResponse) {
        // Clearing first empties the old list object, which the current adapter still holds,
        // before the field is pointed at the new one.
        borrowerList.clear();
        // Throws if the response holds a list that is not an ArrayList.
        borrowerList = (ArrayList<BorrowerCheckoutList>) borrowerCheckoutListResponse.getBorrowerCheckoutList();
        // Example: a response with three checkouts hides the empty text and shows three rows below
        // the header; a response with zero shows the empty text.
        if (borrowerList.size() > 0) {
            residentViewHolder.noAssetsTV.setVisibility(View.GONE);
            // A new adapter is built for each response and given the stored timezone; sorting then
            // works on the list passed in here.
            borrowerCheckoutListAdapter = new BorrowerCheckoutListAdapter(getActivity(), borrowerList, prefsManager.get("timezone"));
            borrowerListview.setAdapter(borrowerCheckoutListAdapter);
        } else {
            residentViewHolder.noAssetsTV.setVisibility(View.VISIBLE);
            // An empty result drops the old rows, so a reload after the last checkout was
            // closed shows none.
            borrowerListview.setAdapter(null);
        }

        // This closes the dialog opened in doGetRecipientDetails, on both the empty and the
        // non-empty branch.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onBorrowerCheckoutListFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // Session expiry sends the user to the login screen. CLEAR_TOP with NEW_TASK removes
        // activities above an existing LoginActivity, the extra carries the message under
        // "key_logout", and this activity then finishes.
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only hides the dialog; no message is shown for a server error.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(String errorCode) {
        // The error code is ignored; only the dialog is hidden.
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Called back by the edit screen: passes the refresh on to the list that opened this profile,
     * then reloads the profile.
     */
    @Override
    public void onRefreshFragment(boolean isRefresh) {
        // The opener is told even when isRefresh is false; only the reload depends on the flag.
        eventHandler.onRefreshFragment(isRefresh);
        if (isRefresh) {
            doGetRecipientDetails();
        }
    }

    /**
     * Must be called by the opener before this fragment can handle back or a refresh.
     */
    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Flips a "0"/"1" tag; any other tag is left unchanged. Throws if the tag is null.
     */
    public void setTagToViews(View view) {
        if (view.getTag().equals("0")) {
            view.setTag("1");
        } else if (view.getTag().equals("1")) {
            view.setTag("0");
        }
        view.invalidate();
    }

    /**
     * Each sort reorders borrowerList in place, the list the adapter holds, so a redraw is enough.
     */
    public void sortByCheckOutDateAscending() {
        // The comparators decide the order; Collections.sort is stable, so rows that compare equal
        // keep their current relative order.
        Collections.sort(borrowerList, new SortBorrowerListByCheckOutDatesAscending());
        notifyAdapter();
    }

    public void sortByCheckOutDateDescending() {
        Collections.sort(borrowerList, new SortBorrowerListByCheckoutDatesDescending());
        notifyAdapter();
    }

    public void sortByCheckInDateAscending() {
        Collections.sort(borrowerList, new SortByBorrowerListCheckInDatesAscending());
        notifyAdapter();
    }

    public void sortByCheckInDateDescending() {
        Collections.sort(borrowerList, new SortByBorrowerListByCheckInDatesDescending());
        notifyAdapter();
    }

    public void sortByAssetNameAscending() {
        Collections.sort(borrowerList, new SortByBorrowerListAssetNameAscending());
        notifyAdapter();
    }

    public void sortByAssetNameDescending() {
        Collections.sort(borrowerList, new SortByBorrowerListAssetNameDescending());
        notifyAdapter();
    }

    public void notifyAdapter() {
        // Before the first non-empty list the adapter is null, so sorting only reorders
        // borrowerList and nothing is redrawn.
        if (borrowerCheckoutListAdapter != null) {
            borrowerCheckoutListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds views from the list header; its click handlers call back into the fragment.
     */
    public class ResidentViewHolder {
        @BindView(R.id.header_resident_parent_layout)
        LinearLayout headerParentLayout;

        @BindView(R.id.profile_name_tv)
        TextView residentNameTV;

        @BindView(R.id.unit_heading_tv)
        TextView unitHeadingTV;

        @BindView(R.id.unit_tv)
        TextView unitTV;

        @BindView(R.id.email_tv)
        TextView emailIdTV;

        @BindView(R.id.phone_tv)
        TextView phoneNumberTV;

        @BindView(R.id.opt_type_text_tv)
        TextView optTypeTextTV;

        @BindView(R.id.opt_type_email_tv)
        TextView optTypeEmailTV;

        @BindView(R.id.asset_name_tv)
        TextView assetNameTV;

        @BindView(R.id.no_assets_tv)
        TextView noAssetsTV;

        @BindView(R.id.descending_sort_iv)
        ImageView descendingSortIV;

        @BindView(R.id.ascending_sort_iv)
        ImageView ascendingSortIV;

        @OnClick(R.id.asset_name_tv)
        void assetNameSortList() {
            // Tag "0" sorts by asset name ascending, "1" descending, then the tag flips.
            if (residentViewHolder.assetNameTV.getTag().equals("0")) {
                sortByAssetNameAscending();
            } else {
                sortByAssetNameDescending();
            }
            // Trace: the first click finds the "0" set in onViewCreated, sorts ascending and sets
            // "1"; the second click sorts descending and sets "0" again.
            setTagToViews(residentViewHolder.assetNameTV);
        }

        @OnClick(R.id.descending_sort_iv)
        void descendingSortList() {
            // Tag "0" sorts by checkout date ascending, "1" descending, then the tag flips for the
            // next click.
            if (residentViewHolder.descendingSortIV.getTag().equals("0")) {
                sortByCheckOutDateAscending();
            } else {
                sortByCheckOutDateDescending();
            }
            setTagToViews(residentViewHolder.descendingSortIV);
        }

        /**
         * Sorts by check-in date using the same tag rule as the checkout date icon; it starts at
         * "1", so the first click sorts descending and sets "0".
         */
        @OnClick(R.id.ascending_sort_iv)
        void ascendingSortList() {
            if (residentViewHolder.ascendingSortIV.getTag().equals("0")) {
                sortByCheckInDateAscending();
            } else {
                sortByCheckInDateDescending();
            }
            setTagToViews(residentViewHolder.ascendingSortIV);
        }
    }
}
