/*
 * Loads one asset's details through AssetDetailsPresenter and shows them: text fields, up to three
 * picture slots loaded with Glide, and the asset's items in a list sized to its content.
 * onViewCreated must run first. It fills the three slot lists, reads the assets privilege, builds
 * the items adapter over a list that is later refilled in place, attaches the presenter and sends
 * the first request. The presenter answers through onAssetDetailsSuccess, which stores the asset
 * in preferences and redraws everything, or through a failure callback that hides the progress
 * dialog. Picture taps, editing and adding all work from that last response.
 */
package fragments;

import activities.LoginActivity;

import adapters.ItemsAssetDetailsAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import listeners.EventHandler;

import models.SpinnerData;

import mvp.models.AssetDetails;
import mvp.models.AssetDetailsRequest;
import mvp.models.AssetDetailsResponse;
import mvp.models.AssetItem;
import mvp.models.AssetPicture;
import mvp.presenters.AssetDetailsPresenter;
import mvp.views.AssetDetailsView;

import ui.ExpandedListview;

import utils.CHECKOUT_Utils;

/**
 * Details of one asset, loaded by the "asset_id" argument from asset-details.php: the asset's
 * fields, up to three pictures, and its items with their availability. Editing the asset, adding
 * an item and editing an item need the "f" assets privilege; those screens report back through
 * onRefreshFragment, which reloads the details.
 */
public class AssetDetailsFragment extends CHECKOUT_BaseFragment implements AssetDetailsView, EventHandler {

    /**
     * Root of the layout; onViewCreated passes it to doApplyFont.
     */
    @BindView(R.id.asset_details_parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.asset_name_tv)
    TextView assetNameTV;

    @BindView(R.id.category_tv)
    TextView categoryTV;

    @BindView(R.id.description_tv)
    TextView descriptionTV;

    @BindView(R.id.quantity_tv)
    TextView quantityTV;

    @BindView(R.id.loan_duration_tv)
    TextView loanDurationTV;

    @BindView(R.id.value_each_tv)
    TextView valueEachTV;

    @BindView(R.id.manufacturer_tv)
    TextView manufacturerTV;

    @BindView(R.id.part_number_tv)
    TextView partNumberTV;

    @BindView(R.id.asset_status_tv)
    TextView assetStatusTV;

    @BindView(R.id.notes_tv)
    TextView notesTV;

    @BindView(R.id.asset_pictures_layout)
    LinearLayout assetPicturesLayout;

    @BindView(R.id.no_pictures_tv)
    TextView noPicturesTV;

    /**
     * Each of the three picture slots has a frame, an image and a progress bar, gathered into the
     * index-matched lists below.
     */
    @BindView(R.id.fl_1)
    FrameLayout frameImage1;

    @BindView(R.id.fl_2)
    FrameLayout frameImage2;

    @BindView(R.id.fl_3)
    FrameLayout frameImage3;

    @BindView(R.id.image_pick1)
    ImageView imagePick1;

    @BindView(R.id.image_pick2)
    ImageView imagePick2;

    @BindView(R.id.image_pick3)
    ImageView imagePick3;

    @BindView(R.id.image1_progressbar)
    ProgressBar image1ProgressBar;

    @BindView(R.id.image2_progressbar)
    ProgressBar image2ProgressBar;

    @BindView(R.id.image3_progressbar)
    ProgressBar image3ProgressBar;

    /**
     * Shows "Items (n)" with the count from the latest response.
     */
    @BindView(R.id.items_count_tv)
    TextView itemsCountTV;

    @BindView(R.id.asset_items_listview)
    ExpandedListview itemsListView;

    @BindView(R.id.no_items_tv)
    TextView noItemsTV;

    /**
     * Created and attached in onViewCreated; it reports back through the AssetDetailsView methods
     * below.
     */
    private AssetDetailsPresenter assetDetailsPresenter;

    /**
     * Read from the "asset_id" argument in onViewCreated and sent with every request, reloads
     * included.
     */
    private String assetId;

    /**
     * The last loaded asset; null until the first response, so editing and adding wait for it.
     */
    private AssetDetails assetDetails;

    /**
     * Refilled in place on each response, so the adapter built once keeps showing this instance.
     */
    private final ArrayList<AssetItem> assetItemList = new ArrayList<>();

    /**
     * Built once per view and given the privilege value read just before it, so a later privilege
     * change reaches it only when the view is recreated.
     */
    private ItemsAssetDetailsAdapter itemsAdapter;

    /**
     * These three lists are filled in slot order (1, 2, 3) in onViewCreated, so index i in each
     * refers to the same picture slot.
     */
    private final ArrayList<FrameLayout> frameImagesList = new ArrayList<>();

    private final ArrayList<ProgressBar> progressBarImagesList = new ArrayList<>();

    private final ArrayList<ImageView> imageViewImagesList = new ArrayList<>();

    /**
     * Copy of the latest response's pictures, including any beyond the third; index i is what slot
     * i shows and what a tap on slot i opens.
     */
    private final ArrayList<AssetPicture> assetPicturesList = new ArrayList<>();

    /**
     * Empty means no privilege value was stored; only "f" (any case) allows changes.
     */
    private String privilege_assets = "";

    /**
     * A public constructor with no arguments lets Android recreate the fragment, which is why the
     * asset id travels in the arguments bundle.
     */
    public AssetDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_details, container, false);
        // Fills every @BindView field and wires the @OnClick methods; all later code assumes these
        // fields are set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Asset Details");
        showNextImage(R.drawable.ic_edit_icon);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // Cleared before refilling because onViewCreated runs again for each new view. Appending
        // instead would grow the lists past three and leave index 0 to 2 pointing at views from
        // the old layout.
        frameImagesList.clear();
        frameImagesList.add(frameImage1);
        frameImagesList.add(frameImage2);
        frameImagesList.add(frameImage3);

        imageViewImagesList.clear();
        imageViewImagesList.add(imagePick1);
        imageViewImagesList.add(imagePick2);
        imageViewImagesList.add(imagePick3);

        progressBarImagesList.clear();
        progressBarImagesList.add(image1ProgressBar);
        progressBarImagesList.add(image2ProgressBar);
        progressBarImagesList.add(image3ProgressBar);

        // When no value is stored, the default empty value stays, and every privilege check below
        // treats that as lacking the privilege.
        if (prefsManager.contains("privilege_checkout_assets")) {
            privilege_assets = prefsManager.get("privilege_checkout_assets");
        }

        // The list sits inside the scroll view, so it is measured at its full height.
        itemsListView.setExpanded(true);
        // The adapter receives this fragment, so it can call editItem, and the same list object
        // that onAssetDetailsSuccess refills.
        itemsAdapter = new ItemsAssetDetailsAdapter(getActivity(), this, assetItemList, privilege_assets);
        itemsListView.setAdapter(itemsAdapter);

        // A new presenter for each view, attached before the first request so its callbacks have a
        // view to reach.
        assetDetailsPresenter = new AssetDetailsPresenter();
        assetDetailsPresenter.attachMvpView(this);

        // Throws if the fragment was created without arguments.
        assetId = getArguments().getString("asset_id");

        doGetAssetDetails();
    }

    public void doGetAssetDetails() {
        // When offline, no request is sent and the screen keeps whatever the last response drew;
        // the dialog is hidden so none stays open after this early return.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        CHECKOUT_Utils.showProgressDialog(getActivity());

        // Built fresh on each call from the values stored in preferences at that moment, so a
        // reload uses the current session.
        AssetDetailsRequest assetDetailsRequest = new AssetDetailsRequest();
        assetDetailsRequest.setAccountId(prefsManager.get("account_id"));
        assetDetailsRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        assetDetailsRequest.setSessionId(prefsManager.get("session_id"));
        assetDetailsRequest.setAssetId(assetId);
        assetDetailsRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        assetDetailsRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        // Results return through onAssetDetailsSuccess or one of the failure callbacks, each of
        // which hides the progress dialog.
        assetDetailsPresenter.getAssetDetails(null, assetDetailsRequest);
    }

    /**
     * Called by ItemsAssetDetailsAdapter, which has already checked the privilege. Items are
     * listed only once the asset has loaded, so assetDetails is set here.
     */
    public void editItem(AssetItem assetItem) {
        // The whole item travels as a Serializable argument, with the asset name added for the
        // item screen.
        AddorEditItemFragment fragment = new AddorEditItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item_details", assetItem);
        bundle.putString("asset_name", assetDetails.getAssetName());
        fragment.setArguments(bundle);
        // The item screen reports back through onRefreshFragment, which reloads these details.
        fragment.setEventHandler(AssetDetailsFragment.this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick(R.id.add_item_tv)
    void addItem() {
        // The stored value is compared ignoring case, so "F" passes, while the default or any
        // other text shows the alert instead of opening the screen.
        if (!privilege_assets.equalsIgnoreCase("f")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else if (assetDetails != null) {
            AddorEditItemFragment fragment = new AddorEditItemFragment();
            Bundle bundle = new Bundle();
            // Adding sends only the asset id and name, with no item_details, unlike editItem.
            bundle.putString("asset_id", assetDetails.getAssetId());
            bundle.putString("asset_name", assetDetails.getAssetName());
            fragment.setArguments(bundle);
            fragment.setEventHandler(AssetDetailsFragment.this);
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    @OnClick(R.id.next_icon)
    void editAsset() {
        if (!privilege_assets.equalsIgnoreCase("f")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else if (assetDetails != null) {
            // The edit screen reads the asset from preferences, where onAssetDetailsSuccess saved
            // it; the argument only selects edit mode.
            AddOrEditAssetFragment fragment = new AddOrEditAssetFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("update_asset", true);
            fragment.setArguments(bundle);
            fragment.setEventHandler(AssetDetailsFragment.this);
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    /**
     * Both the toolbar back icon and the logo leave the screen; the keyboard is hidden first so it
     * does not stay open on the previous screen.
     */
    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * The slot handlers map to zero-based indexes: image_pick1 is 0, image_pick2 is 1 and
     * image_pick3 is 2.
     */
    @OnClick(R.id.image_pick1)
    void openOrClickImage1() {
        showPicture(0);
    }

    @OnClick(R.id.image_pick2)
    void openOrClickImage2() {
        showPicture(1);
    }

    @OnClick(R.id.image_pick3)
    void openOrClickImage3() {
        showPicture(2);
    }

    /**
     * Opens the picture of slot index full size; a slot without a picture does nothing.
     */
    private void showPicture(int index) {
        // Example: with two pictures, a tap on the third slot calls showPicture(2); a size of 2 is
        // not greater than 2, so nothing opens. A file URL that is null or the text "null" is
        // skipped as well.
        if (assetPicturesList.size() > index && assetPicturesList.get(index) != null
                && assetPicturesList.get(index).getFileUrl() != null
                && !assetPicturesList.get(index).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(assetPicturesList.get(index).getFileUrl(), getActivity());
        }
    }

    @Override
    public void onAssetDetailsSuccess(AssetDetailsResponse assetDetailsResponse) {
        // Replaces the previous asset, so editing and adding after this point use the new data.
        assetDetails = assetDetailsResponse.getAssetDetails();

        // The edit screen reads the asset back from here, through CHECKOUT_Utils.getAssetDetailsList.
        prefsManager.saveObject(Pref_Keys.ASSET_DETAILS, assetDetails, AssetDetails.class);

        // Every field goes through setValue, so a missing or "null" value clears the view instead
        // of keeping text from an earlier load.
        setValue(assetNameTV, assetDetails.getAssetName());
        setValue(categoryTV, assetDetails.getAssetCategoryName());
        setValue(descriptionTV, assetDetails.getAssetDescription());
        setValue(quantityTV, assetDetails.getAssetQuantity());
        setValue(loanDurationTV, assetDetails.getAssetLoanDuration());
        setValue(valueEachTV, assetDetails.getAssetValue());
        setValue(manufacturerTV, assetDetails.getAssetManufacturer());
        setValue(partNumberTV, assetDetails.getAssetPartNumber());
        setValue(notesTV, assetDetails.getAssetNotes());

        // The status is shown by the name the edit screen's status list gives its value.
        assetStatusTV.setText("");
        // The loop does not stop at a match, so the last matching entry wins. A null or unknown
        // status matches nothing and leaves the empty text set above, because equalsIgnoreCase
        // returns false for null.
        for (SpinnerData status : SpinnerData.getAssetStatusList()) {
            if (status.getValue().equalsIgnoreCase(assetDetails.getAssetStatus())) {
                assetStatusTV.setText(status.getName());
            }
        }

        // Runs after assetDetails is set, because showPictures reads it.
        showPictures();

        // Cleared and refilled rather than replaced, because the adapter holds this list instance;
        // a null item list leaves it empty.
        assetItemList.clear();
        if (assetDetailsResponse.getAssetItems() != null) {
            assetItemList.addAll(assetDetailsResponse.getAssetItems());
        }
        // Example: an empty reply gives "Items (0)", shows noItemsTV and hides the list; three
        // items give "Items (3)" and the reverse.
        itemsCountTV.setText("Items (" + assetItemList.size() + ")");
        if (assetItemList.size() > 0) {
            noItemsTV.setVisibility(View.GONE);
            itemsListView.setVisibility(View.VISIBLE);
        } else {
            noItemsTV.setVisibility(View.VISIBLE);
            itemsListView.setVisibility(View.GONE);
        }
        // Tells the adapter about the refill; without it the list would keep drawing the earlier
        // rows.
        itemsAdapter.notifyDataSetChanged();

        // Hidden only after every view has been updated.
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Fills up to three picture slots; pictures beyond the third are not shown.
     */
    private void showPictures() {
        assetPicturesList.clear();
        // asset_pictures stays null when the key is missing from the reply.
        if (assetDetails.getAssetPictures() != null) {
            assetPicturesList.addAll(assetDetails.getAssetPictures());
        }

        // Hide all three slots first so a reload with fewer pictures leaves no stale slot visible.
        for (int i = 0; i < 3; i++) {
            // The three lists share indexes, so slot i's image, frame and bar are hidden together.
            imageViewImagesList.get(i).setVisibility(View.GONE);
            frameImagesList.get(i).setVisibility(View.GONE);
            progressBarImagesList.get(i).setVisibility(View.GONE);
        }

        if (assetPicturesList.size() > 0) {
            assetPicturesLayout.setVisibility(View.VISIBLE);
            noPicturesTV.setVisibility(View.GONE);
            // Clears Glide's memory cache so pictures replaced on the server are fetched again.
            Glide.get(getActivity()).clearMemory();
            // Example: with five pictures, slots 0 to 2 are filled and the loop ends when i
            // reaches 3. The fourth and fifth pictures stay in assetPicturesList, but no slot
            // shows them. Each slot's bar stays visible until its own load ends.
            for (int i = 0; i < assetPicturesList.size() && i < 3; i++) {
                frameImagesList.get(i).setVisibility(View.VISIBLE);
                imageViewImagesList.get(i).setVisibility(View.VISIBLE);
                progressBarImagesList.get(i).setVisibility(View.VISIBLE);
                // Captured copy of i for the listener, which runs after the loop has moved on.
                final int index = i;
                Glide.with(getActivity())
                        .load(assetPicturesList.get(i).getFileUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBarImagesList.get(index).setVisibility(View.GONE);
                                // Returning false lets Glide continue with its usual failure
                                // handling on the target; only the bar is hidden here, so the slot
                                // stays visible without a picture.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // image ready, hide progress now
                                progressBarImagesList.get(index).setVisibility(View.GONE);
                                // Returning false lets Glide put the drawable into the ImageView
                                // itself.
                                return false;
                            }
                        })
                        .into(imageViewImagesList.get(i));
            }
        } else {
            assetPicturesLayout.setVisibility(View.GONE);
            noPicturesTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The server can send the literal text "null"; it is shown like a missing value, as empty.
     */
    private void setValue(TextView textView, String value) {
        // Example: null, "null" and "NULL" all give an empty view, while any other text is shown
        // as it is.
        if (value != null && !value.equalsIgnoreCase("null")) {
            textView.setText(value);
        } else {
            textView.setText("");
        }
    }

    @Override
    public void onAssetDetailsFailed(String message) {
        // Hides the dialog, then shows the presenter's message; the fields keep the values from
        // the last successful load.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        // The flags bring up the login screen in a new task with the activities above it cleared,
        // and key_logout carries the message for it; finishing this activity keeps back from
        // returning here.
        CHECKOUT_Utils.hideProgressDialog();
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only hides the dialog; onErrorCode does the same, and neither shows an alert.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // The presenter gets the hosting activity as its context, which is null while the fragment
        // is detached.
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
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Called back by the asset and item edit screens after a change; reloads the details.
     */
    @Override
    public void onRefreshFragment(boolean refreshNeed) {
        // A false value means the other screen made no change, so nothing is reloaded.
        if (refreshNeed) {
            doGetAssetDetails();
        }
    }
}
