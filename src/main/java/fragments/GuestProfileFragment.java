/*
 * Shows one guest's profile above a list of that guest's checkouts. When the view is created, the
 * fragment reads the guest id from its arguments and asks one presenter for the guest's details.
 * The success callback fills the header, shows up to three pictures and then asks a second
 * presenter for the checkout list; that callback builds the list adapter and closes the progress
 * dialog opened for the first request. Header icons re-sort that list in place or open a
 * bounce-alert dialog, and edits made in a child fragment come back through onRefreshFragment,
 * which reloads the details.
 */
package fragments;

import activities.LoginActivity;

import adapters.BorrowerCheckoutListAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.Collections;

import listeners.EventHandler;

import mvp.models.BorrowerCheckoutList;
import mvp.models.BorrowerCheckoutListRequest;
import mvp.models.BorrowerCheckoutListResponse;
import mvp.models.GuestDetails;
import mvp.models.GuestDetailsRequest;
import mvp.models.GuestDetailsResponse;
import mvp.models.GuestPicture;
import mvp.presenters.BorrowerCheckoutListPresenter;
import mvp.presenters.GuestDetailsPresenter;
import mvp.views.BorrowerCheckoutListView;
import mvp.views.GuestDetailsView;

import sorting.SortBorrowerListByCheckOutDatesAscending;
import sorting.SortBorrowerListByCheckoutDatesDescending;
import sorting.SortByBorrowerListByCheckInDatesDescending;
import sorting.SortByBorrowerListCheckInDatesAscending;

import utils.CHECKOUT_Utils;

/**
 * Acts as the view for both presenters and as the event handler for the edit fragment it opens,
 * and it forwards refresh events to the handler given through setEventHandler.
 */
@SuppressWarnings("CanBeFinal")
public class GuestProfileFragment extends CHECKOUT_BaseFragment implements GuestDetailsView,EventHandler,BorrowerCheckoutListView{

    private GuestDetailsPresenter guestDetailsPresenter;

    private BorrowerCheckoutListPresenter borrowerCheckoutListPresenter;

    /**
     * Taken from the arguments under guest_id; it stays null when that argument is absent and is
     * sent as-is in the details request.
     */
    private String guestId;

    @BindView(R.id.guest_profile_parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.assets_listview)
    ListView borrowerListview;

    private BorrowerCheckoutListAdapter borrowerCheckoutListAdapter;

    /**
     * Holder for the list header; its views are bound in onCreateView and read by the callbacks
     * below.
     */
    private GuestViewHolder guestViewHolder;

    private GuestDetails guestDetails;

    /**
     * Checkout rows shown in the list; each load replaces this with the response list, and the
     * header icons sort it in place.
     */
    private ArrayList<BorrowerCheckoutList> borrowerList=new ArrayList<>();

    /**
     * The three view lists are index-aligned: entry i of each one belongs to picture slot i, for i
     * from 0 to 2.
     */
    private ArrayList<FrameLayout> frameImagesList=new ArrayList<>();

    private ArrayList<ProgressBar> progressBarImagesList=new ArrayList<>();

    private ArrayList<ImageView> imageViewImagesList=new ArrayList<>();

    /**
     * Pictures from the last details response; the picture click handlers read their entries by
     * slot index.
     */
    private ArrayList<GuestPicture> guestPicturesList=new ArrayList<>();

    /**
     * Set before a bounce dialog opens and cleared when it is dismissed, so repeated taps on a
     * bounce marker open only one dialog.
     */
    private boolean bouncedAlertIsShown;

    private Dialog dialog;

    /**
     * Bounce texts saved from the last details response, so that the dialog, opened later on a
     * tap, can show them.
     */
    private String email_bounce_alert,email_bounce_reason,phone_bounce_alert,phone_bounce_reason,
            phone_type_error,phone_type_reason,phone_bounced;
    /**
     * Guest privilege level from preferences; the empty default passes the edit check, which
     * blocks only n and r.
     */
    private String privilege_guests="";

    /**
     * Parent listener that receives refresh events from goBack and onRefreshFragment.
     */
    private EventHandler eventHandler;

    public GuestProfileFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_guest_profile, container, false);
        ButterKnife.bind(this,view);
        // The header is inflated against the list so it gets list layout parameters, but it is not
        // attached here; addHeaderView attaches it below.
        View headerView = inflater.inflate(R.layout.header_guest_profile,borrowerListview,false);
        guestViewHolder=new GuestViewHolder();
        // The header gets its own holder because its views are not under the fragment's root view
        // that was just bound.
        ButterKnife.bind(guestViewHolder,headerView);
        CHECKOUT_Utils.doApplyFont(getActivity(),getActivity().getAssets(),guestViewHolder.headerParentLayout);
        CHECKOUT_Utils.doApplyFont(getActivity(),getActivity().getAssets(),parentLayout);
        if(borrowerListview!=null)
        {
            // Passing false makes the header non-selectable, so item clicks fire only for checkout
            // rows; it is added before any adapter is set, which older platform versions require.
            borrowerListview.addHeaderView(headerView, null, false);

            // No adapter until the checkout list arrives; onBorrowerCheckoutListSuccess sets the
            // real one.
            borrowerListview.setAdapter(null);

            borrowerListview.smoothScrollToPosition(0);
        }
        return view;
    }

    @OnItemClick(R.id.assets_listview)
    void showAssetDetails(int position)
    {
        // the list has a header view at position 0
        int pos = position - 1;
        // Example: tapping the first checkout row gives position 1 and index 0, and that row's
        // checkout id is passed to the details fragment.
        SearchAssetResultsDetailsFragment searchAssetDetailsFragment=new SearchAssetResultsDetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putString("checkout_id",borrowerList.get(pos).getCheckoutId());
        searchAssetDetailsFragment.setArguments(bundle);
        changeDetailsFragment(getActivity(),searchAssetDetailsFragment);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Guest Profile");
        showNextImage(R.drawable.ic_edit_icon);
        CHECKOUT_Utils.doApplyFont(getActivity(),getActivity().getAssets(),parentLayout);

        //fill views collection
        frameImagesList.clear();
        // Filled in slot order, so index i of all three lists refers to the same picture slot;
        // clearing first keeps each list at three entries if the view is created again.
        frameImagesList.add(guestViewHolder.frameImage1);
        frameImagesList.add(guestViewHolder.frameImage2);
        frameImagesList.add(guestViewHolder.frameImage3);

        imageViewImagesList.clear();
        imageViewImagesList.add(guestViewHolder.imagePick1);
        imageViewImagesList.add(guestViewHolder.imagePick2);
        imageViewImagesList.add(guestViewHolder.imagePick3);

        progressBarImagesList.clear();
        progressBarImagesList.add(guestViewHolder.image1ProgressBar);
        progressBarImagesList.add(guestViewHolder.image2ProgressBar);
        progressBarImagesList.add(guestViewHolder.image3ProgressBar);

        // Presenters are created and attached before the first request so that their callbacks
        // reach this fragment.
        guestDetailsPresenter=new GuestDetailsPresenter();
        guestDetailsPresenter.attachMvpView(this);

        borrowerCheckoutListPresenter = new BorrowerCheckoutListPresenter();
        borrowerCheckoutListPresenter.attachMvpView(this);

        if(getArguments().getString("guest_id")!=null)
        {
            guestId=getArguments().getString("guest_id");
        }

        // Both sort icons start with tag 1, so the first tap on either one sorts descending and
        // flips the tag to 0.
        guestViewHolder.descendingSortIV.setTag("1");
        guestViewHolder.ascendingSortIV.setTag("1");
        guestViewHolder.assetNameTV.setTag("0");

        if (prefsManager.contains("privilege_checkout_guests")) {
            privilege_guests=prefsManager.get("privilege_checkout_guests");
        }

        // Starts the load chain: details first, then the checkout list from the details callback.
        doGetGuestDetails();
    }

    /**
     * Sends the details request with session values from preferences. When offline, it closes any
     * progress dialog, shows the no-network message and sends nothing. The progress dialog opened
     * here stays up until the checkout-list callback or an error callback hides it.
     */
    public void doGetGuestDetails()
    {
        if(!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlertFinish(getActivity(), false, getActivity().getString(R.string.no_network_message));
            return;
        }
        CHECKOUT_Utils.showProgressDialog(getActivity());

        GuestDetailsRequest guestDetailsRequest=new GuestDetailsRequest();

        guestDetailsRequest.setAccountId(prefsManager.get("account_id"));
        guestDetailsRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        guestDetailsRequest.setGuestId(guestId);
        guestDetailsRequest.setSessionId(prefsManager.get("session_id"));
        guestDetailsRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        guestDetailsRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        guestDetailsPresenter.getGuestDetails(null,guestDetailsRequest);

    }



    /**
     * Called from the details success callback with the returned guest id, with the borrower type
     * fixed to g. It opens no progress dialog of its own and relies on the one from
     * doGetGuestDetails; when offline it hides that dialog before alerting.
     */
    public void doGetBorrowerCheckoutList(String borrowerId)
    {
        if(!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        BorrowerCheckoutListRequest borrowerCheckoutListRequest = new BorrowerCheckoutListRequest();
        borrowerCheckoutListRequest.setAccountId(prefsManager.get("account_id"));
        borrowerCheckoutListRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        borrowerCheckoutListRequest.setSessionId(prefsManager.get("session_id"));
        borrowerCheckoutListRequest.setBorrowerId(borrowerId);
        borrowerCheckoutListRequest.setBorrowerType("g");
        borrowerCheckoutListRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        borrowerCheckoutListRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        borrowerCheckoutListPresenter.getBorrowerCheckoutList(null,borrowerCheckoutListRequest);

    }


    @OnClick(R.id.guest_edit)
    void editGuest()
    {
        // Privilege n or r, compared without regard to case, blocks editing with an alert;
        // otherwise nothing happens until details have loaded, because guestDetails is null before
        // then.
        if (privilege_guests.equalsIgnoreCase("n") || privilege_guests.equalsIgnoreCase("r")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else if (guestDetails != null) {
            AddOrEditGuestFragment fragment = new AddOrEditGuestFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("guest", guestDetails);
            fragment.setArguments(bundle);
            // The child fragment gets this fragment as its event handler, so a save there can
            // reach onRefreshFragment here.
            fragment.setEventHandler(GuestProfileFragment.this);
            changeDetailsFragment(getActivity(), fragment);
        }
    }


    @OnClick({R.id.back_layout, R.id.backImageView})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        // Only when there is something to pop does it tell the parent to refresh and then pop this
        // fragment.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            eventHandler.onRefreshFragment(true);
            getFragmentManager().popBackStack();
        }
    }
    @Override
    public void onGuestDetailsSuccess(GuestDetailsResponse guestDetailsResponse)
    {

        guestDetails=guestDetailsResponse.getGuestDetails();
        guestPicturesList.clear();
        guestPicturesList.addAll(guestDetailsResponse.getGuestDetails().getGuestPictures());
        // All three slots are hidden first so that pictures from an earlier load do not stay
        // visible.
        for(int i=0;i<3;i++)
        {
                imageViewImagesList.get(i).setVisibility(View.GONE);
                frameImagesList.get(i).setVisibility(View.GONE);
                progressBarImagesList.get(i).setVisibility(View.GONE);
        }


        if (guestPicturesList.size() > 0) {
            guestViewHolder.guestPicturesLayout.setVisibility(View.VISIBLE);

            if (guestPicturesList.size() > 0) {
                // Clearing Glide's memory cache makes these loads skip the in-memory copies.
                Glide.get(getActivity()).clearMemory();
                // at least one image exists
                guestViewHolder.guestPicturesLayout.setVisibility(View.VISIBLE);
                final int len = guestPicturesList.size();
                                for (int i=0;i<len; i++)
                {
                    // Only the first three pictures get a slot; with five pictures, indexes 3 and
                    // 4 are skipped.
                    if (i < 3)
                    {
                        frameImagesList.get(i).setVisibility(View.VISIBLE);
                        imageViewImagesList.get(i).setVisibility(View.VISIBLE);
                        // The loop index is copied to a final local so the listener can hide the
                        // matching progress bar.
                        final int index = i;
                        Glide.with(getActivity())
                                .load(guestPicturesList.get(i).getFileUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide apply its normal failure
                                        // handling to the image view.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // image ready, hide progress now
                                        progressBarImagesList.get(index).setVisibility(View.GONE);
                                        return false;   // return false if you want Glide to handle everything else.
                                    }
                                })
                                .into(imageViewImagesList.get(i));
                    }
                }
            } else {
                guestViewHolder.guestPicturesLayout.setVisibility(View.GONE);
            }
        }

        else {
            guestViewHolder.guestPicturesLayout.setVisibility(View.GONE);
        }

        // The text null counts as missing. Both names give "First Last", a first name alone is
        // shown by itself, and with no first name the text view is left unchanged.
        if((guestDetailsResponse.getGuestDetails().getFirstName()!=null &&
                !guestDetailsResponse.getGuestDetails().getFirstName().equalsIgnoreCase("null")) &&
                (guestDetailsResponse.getGuestDetails().getLastName()!=null &&
                        !guestDetailsResponse.getGuestDetails().getLastName().equalsIgnoreCase("null"))){

                guestViewHolder.guestNameTV.setText(guestDetailsResponse.getGuestDetails().getFirstName()+" "+guestDetailsResponse.getGuestDetails().getLastName());
            }
        else if((guestDetailsResponse.getGuestDetails().getFirstName()!=null &&
                !guestDetailsResponse.getGuestDetails().getFirstName().equalsIgnoreCase("null"))){

            guestViewHolder.guestNameTV.setText(guestDetailsResponse.getGuestDetails().getFirstName());
        }

        // A missing value, the text null or an empty string shows No Email instead.
        if(guestDetailsResponse.getGuestDetails().getEmail()!=null &&
                !guestDetailsResponse.getGuestDetails().getEmail().equalsIgnoreCase("null") && !guestDetailsResponse.getGuestDetails().getEmail().isEmpty())
        {
                guestViewHolder.emailIdTV.setText(guestDetailsResponse.getGuestDetails().getEmail());
        }
        else
        {
                guestViewHolder.emailIdTV.setText("No Email");
        }

        if(guestDetailsResponse.getGuestDetails().getCellphone()!=null &&
                        !guestDetailsResponse.getGuestDetails().getCellphone().equalsIgnoreCase("null") && !guestDetailsResponse.getGuestDetails().getCellphone().isEmpty())
        {
                // The number is shown with a leading space; a missing value, the text null or an
                // empty string gives No Cellphone.
                guestViewHolder.phoneNumberTV.setText(" "+guestDetailsResponse.getGuestDetails().getCellphone());
        }
        else
        {
                guestViewHolder.phoneNumberTV.setText("No Cellphone");
        }

        // Bounce markers are shown only for the value 1 and are otherwise made invisible, which
        // keeps their space in the layout.
        if((guestDetailsResponse.getGuestDetails().getEmailBounced()!=null &&
                !guestDetailsResponse.getGuestDetails().getEmailBounced().equalsIgnoreCase("null")) &&
                (guestDetailsResponse.getGuestDetails().getEmailBounced().equals("1")))
        {
            guestViewHolder.bouncedEmailAlert.setVisibility(View.VISIBLE);
        }
        else
        {
            guestViewHolder.bouncedEmailAlert.setVisibility(View.INVISIBLE);
        }

        if((guestDetailsResponse.getGuestDetails().getCellphoneBounced()!=null &&
                !guestDetailsResponse.getGuestDetails().getCellphoneBounced().equalsIgnoreCase("null")) &&
                (guestDetailsResponse.getGuestDetails().getCellphoneBounced().equals("1")))
        {
            guestViewHolder.bouncedPhoneAlert.setVisibility(View.VISIBLE);
        }
        else
        {
            guestViewHolder.bouncedPhoneAlert.setVisibility(View.INVISIBLE);
        }

            // Saved for showBouncingAlertDialog, which reads them when a marker is tapped.
            email_bounce_alert=guestDetailsResponse.getGuestDetails().getEmailBouncedAlert();
            email_bounce_reason=guestDetailsResponse.getGuestDetails().getEmailBounceReason();
        phone_bounce_alert=guestDetailsResponse.getGuestDetails().getCellphoneBouncedAlert();
        phone_bounce_reason=guestDetailsResponse.getGuestDetails().getCellphoneBounceReason();

        String email_opt_in=guestDetailsResponse.getGuestDetails().getSendCheckoutNonmarketingEmail();
        String email_opt_out=guestDetailsResponse.getGuestDetails().getStopCheckoutNonmarketingEmail();
        String text_opt_in=guestDetailsResponse.getGuestDetails().getSendCheckoutNonmarketingText();
        String text_opt_out=guestDetailsResponse.getGuestDetails().getStopCheckoutNonmarketingText();

            // A channel counts as opted in only when its send flag is 1 and its stop flag is 0;
            // any other pair, such as 1 and 1, gets the red background.
            if(email_opt_in.equals("1") && email_opt_out.equals("0"))
            {
                // setBackground exists from API 16, so older devices keep the background from the
                // layout.
                if(Build.VERSION.SDK_INT>=16) {
                    guestViewHolder.optTypeEmailTV.setBackground(getResources().getDrawable(R.drawable.bg_sample));
                }
            }
            else
            {
                if(Build.VERSION.SDK_INT>=16) {
                    guestViewHolder.optTypeEmailTV.setBackground(getResources().getDrawable(R.drawable.bg_sample_red));
                }
            }

            if(text_opt_in.equals("1") && text_opt_out.equals("0"))
            {
                if(Build.VERSION.SDK_INT>=16) {
                    guestViewHolder.optTypeTextTV.setBackground(getResources().getDrawable(R.drawable.bg_sample));
                }
            }
            else
            {
                if(Build.VERSION.SDK_INT>=16) {
                    guestViewHolder.optTypeTextTV.setBackground(getResources().getDrawable(R.drawable.bg_sample_red));
                }
            }

            // Chains the second request; its callbacks close the progress dialog opened by
            // doGetGuestDetails.
            doGetBorrowerCheckoutList(guestDetails.getGuestId());



    }
    @Override
    public void onBorrowerCheckoutListSuccess(BorrowerCheckoutListResponse borrowerCheckoutListResponse)
    {
            borrowerList.clear();
            // The field now refers to the response's list, which is the one the sort methods
            // reorder afterwards.
            borrowerList=(ArrayList<BorrowerCheckoutList>) borrowerCheckoutListResponse.getBorrowerCheckoutList();
        if(borrowerList.size() > 0) {
            guestViewHolder.noAssetsTV.setVisibility(View.GONE);
            // A new adapter is built for each non-empty response, using the stored timezone.
            borrowerCheckoutListAdapter = new BorrowerCheckoutListAdapter(getActivity(), borrowerList, prefsManager.get("timezone"));
                borrowerListview.setAdapter(borrowerCheckoutListAdapter);
        }
        else {
            // With no rows, the empty message is shown and any earlier adapter is only told to
            // refresh.
            guestViewHolder.noAssetsTV.setVisibility(View.VISIBLE);
                if(borrowerCheckoutListAdapter != null){
                    borrowerCheckoutListAdapter.notifyDataSetChanged();
                }
        }

        // Closes the progress dialog opened by doGetGuestDetails.
        CHECKOUT_Utils.hideProgressDialog();
    }
    @Override
    public void onBorrowerCheckoutListFailed(String message)
    {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }
    @Override
    public void onGuestDetailsFailed(String message)
    {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    /**
     * Sends the user to login with a task-clearing intent and the expiry message, then finishes
     * the current activity.
     */
    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent i=new Intent(getActivity(),LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("key_logout","Your session has expired. Please log in again.");
        startActivity(i);
        getActivity().finish();
    }


    /**
     * Only hides the progress dialog; no message is shown.
     */
    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }


    @Override
    public Context getMvpContext() {
        return getActivity();
    }


    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(),false, CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    /**
     * Only hides the progress dialog; the error code is not shown.
     */
    @Override
    public void onErrorCode(String errorCode) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Called by the edit fragment. The event is passed up to the parent first, and a true flag
     * also reloads this guest's details.
     */
    @Override
    public void onRefreshFragment(boolean isRefresh) {
        eventHandler.onRefreshFragment(isRefresh);
        if (isRefresh) {
            doGetGuestDetails();
        }

    }

    /**
     * Flips a tag between 0 and 1 and leaves any other tag as it is; for example, a sort icon at 1
     * becomes 0 after its first tap.
     */
    public void setTagToViews(View view)
    {
        if(view.getTag().equals("0"))
        {
            view.setTag("1");
        }
        else if(view.getTag().equals("1"))
        {
            view.setTag("0");
        }
        view.invalidate();
    }

    /**
     * Each of the four sort methods reorders borrowerList in place with the named comparator and
     * then refreshes the adapter, which does nothing before the list has loaded.
     */
    public void sortByCheckOutDateAscending()
    {
        Collections.sort(borrowerList,new SortBorrowerListByCheckOutDatesAscending());
        notifyAdapter();
    }
    public void sortByCheckOutDateDescending()
    {
        Collections.sort(borrowerList,new SortBorrowerListByCheckoutDatesDescending());
        notifyAdapter();
    }
    public void sortByCheckInDateAscending()
    {
        Collections.sort(borrowerList, new SortByBorrowerListCheckInDatesAscending());
        notifyAdapter();
    }
    public void sortByCheckInDateDescending()
    {
        Collections.sort(borrowerList,new SortByBorrowerListByCheckInDatesDescending());
        notifyAdapter();
    }
    public void notifyAdapter()
    {
        if(borrowerCheckoutListAdapter != null){
            borrowerCheckoutListAdapter.notifyDataSetChanged();
        }
    }
    @SuppressWarnings("ConstantConditions")
    private void showBouncingAlertDialog(boolean isEmail)
    {
       try {

        int width = (int)(getResources().getDisplayMetrics().widthPixels);
        BounceAlertViewHolder bounceAlertViewHolder;
        // A new dialog is built on every call, and binding the holder to the dialog finds the
        // views of the content set just before.
        Dialog dialog=new Dialog(getActivity(), R.style.DialogTheme);
        bounceAlertViewHolder=new BounceAlertViewHolder();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bounce_layout);
        // Touches outside do not close it, but a tap on the dialog's own layout does, through the
        // listener below.
        dialog.setCanceledOnTouchOutside(false);
        ButterKnife.bind(bounceAlertViewHolder, dialog);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), bounceAlertViewHolder.parentLayout);
        if(isEmail)
        {
            bounceAlertViewHolder.mAlert.setVisibility(View.VISIBLE);
            bounceAlertViewHolder.mReason.setVisibility(View.VISIBLE);
            bounceAlertViewHolder.mAlert.setText("Bounce alert: \n" + email_bounce_alert);

            // Without a usable reason, the reason view keeps its text from the layout.
            if (email_bounce_reason != null && !email_bounce_reason.equalsIgnoreCase("null")) {
                bounceAlertViewHolder.mReason.setText("Bounce reason: \n" + email_bounce_reason);
            }

        }
        else
        {
            bounceAlertViewHolder.mAlert.setVisibility(View.VISIBLE);
            bounceAlertViewHolder.mReason.setVisibility(View.VISIBLE);
            bounceAlertViewHolder.mAlert.setText("Bounce alert: \n" + phone_bounce_alert);

            if (phone_bounce_reason != null && !phone_bounce_reason.equalsIgnoreCase("null")) {
                // The phone reason gets a second line only when phone_type_error is 1.
                if(phone_type_error!=null && !phone_type_error.isEmpty() && phone_type_error.equals("1")) {
                    bounceAlertViewHolder.mReason.setText("Bounce reason: \n" + phone_bounce_reason+"\n"+phone_type_reason);
                }
                else {
                    bounceAlertViewHolder.mReason.setText("Bounce reason: \n" + phone_bounce_reason);
                }
            }
        }
        bounceAlertViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() == null)
            return;
        // Width follows the screen: 75 percent on tablets and 90 percent otherwise, so a
        // 1080-pixel screen gives 810 or 972 pixels.
        int dialogWidth = getResources().getBoolean(R.bool.isTablet) ? (int) (width * 0.75f)
                : (int) (width * 0.90f);
        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Dismissing clears the flag so that the next tap on a marker can open a dialog again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bouncedAlertIsShown=false;
            }
        });
    }catch (Exception ex){
           // Any exception while building the dialog is printed, and the dialog is not shown.
           ex.printStackTrace();
        }
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Header views and click handlers; as an inner class, it reads and changes the fragment's
     * fields directly.
     */
    public class GuestViewHolder
    {
        @BindView(R.id.header_profile_parent_layout)
        LinearLayout headerParentLayout;

        @BindView(R.id.profile_name_tv)
        TextView guestNameTV;

        @BindView(R.id.phone_tv)
        TextView phoneNumberTV;

        @BindView(R.id.asset_name_tv)
        TextView assetNameTV;

        @BindView(R.id.email_tv)
        TextView emailIdTV;

        @BindView(R.id.bouncing_alert_phone_iv)
        TextView bouncedPhoneAlert;

        @BindView(R.id.bouncing_alert_email_iv)
        TextView bouncedEmailAlert;

        @BindView(R.id.no_assets_tv)
        TextView noAssetsTV;

        @BindView(R.id.descending_sort_iv)
        ImageView descendingSortIV;

        @BindView(R.id.ascending_sort_iv)
        ImageView ascendingSortIV;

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

        @BindView(R.id.guest_pictures_layout)
        LinearLayout guestPicturesLayout;

        @BindView(R.id.opt_type_text_tv)
        TextView optTypeTextTV;

        @BindView(R.id.opt_type_email_tv)
        TextView optTypeEmailTV;

        @BindView(R.id.image1_progressbar)
        ProgressBar image1ProgressBar;

        @BindView(R.id.image2_progressbar)
        ProgressBar image2ProgressBar;

        @BindView(R.id.image3_progressbar)
        ProgressBar image3ProgressBar;

        @OnClick(R.id.bouncing_alert_phone_iv)
        void showPhoneAlert()
        {
            // The flag is set before the dialog is built, so a second tap that arrives in the
            // meantime is ignored.
            if(!bouncedAlertIsShown) {
                bouncedAlertIsShown = true;
                showBouncingAlertDialog(false);
            }
        }

        @OnClick(R.id.bouncing_alert_email_iv)
        void showEmailAlert()
        {
            if(!bouncedAlertIsShown) {
                bouncedAlertIsShown = true;
                showBouncingAlertDialog(true);
            }
        }

        /**
         * Toggles the sort by check-out date: tag 0 sorts ascending and tag 1 sorts descending,
         * then the tag flips for the next tap.
         */
        @OnClick(R.id.descending_sort_iv)
        void descendingSortList()
        {
            if(guestViewHolder.descendingSortIV.getTag().equals("0"))
            {
                sortByCheckOutDateAscending();
            }
            else
            {
                sortByCheckOutDateDescending();
            }
            setTagToViews(guestViewHolder.descendingSortIV);
        }

        /**
         * The same toggle, applied to check-in dates.
         */
        @OnClick(R.id.ascending_sort_iv)
        void ascendingSortList()
        {
            if(guestViewHolder.ascendingSortIV.getTag().equals("0"))
            {
                sortByCheckInDateAscending();
            }
            else
            {
                sortByCheckInDateDescending();
            }
            setTagToViews(guestViewHolder.ascendingSortIV);
        }


        /**
         * Opens the first picture only when it exists and has a usable address; the text null
         * counts as no address.
         */
        @OnClick(R.id.image_pick1)
        void openOrClickImage1()
        {
            if((guestPicturesList.size() >= 1)  && (guestPicturesList.get(0) !=null) &&
                    ( guestPicturesList.get(0).getFileUrl()!= null)
                    && !guestPicturesList.get(0).getFileUrl().equalsIgnoreCase("null"))
            {
                CHECKOUT_Utils.showImageAlert(guestPicturesList.get(0).getFileUrl(), getActivity());
            }
        }

        @OnClick(R.id.image_pick2)
        void openOrClickImage2()
        {
            if((guestPicturesList.size() >= 2)  && (guestPicturesList.get(1) !=null) &&
                    ( guestPicturesList.get(1).getFileUrl()!= null)
                    && !guestPicturesList.get(1).getFileUrl().equalsIgnoreCase("null"))
            {
                CHECKOUT_Utils.showImageAlert(guestPicturesList.get(1).getFileUrl(), getActivity());
            }
        }

        /**
         * Opens the third picture when the list size is 3 and that entry has a usable address.
         */
        @OnClick(R.id.image_pick3)
        void openOrClickImage3()
        {
            if((guestPicturesList.size() == 3)  && (guestPicturesList.get(2) !=null) &&
                    ( guestPicturesList.get(2).getFileUrl()!= null)
                    && !guestPicturesList.get(2).getFileUrl().equalsIgnoreCase("null"))
            {
                CHECKOUT_Utils.showImageAlert(guestPicturesList.get(2).getFileUrl(), getActivity());
            }
        }

    }

    /**
     * Holder for the bounce dialog's views, bound again each time a dialog is built.
     */
    public class BounceAlertViewHolder
    {
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.textView_bounce_alert)
        TextView mAlert;

        @BindView(R.id.textView_bounce_reason)
        TextView mReason;

        public BounceAlertViewHolder()
        {

        }
    }

}
