/*
 * Shows the full record of one checkout: borrower, asset, dates, conditions, notes, photos,
 * signature and notification history. onViewCreated reads the checkout id from the arguments,
 * builds a request from stored session values and hands it to a CheckoutDetailsPresenter, which
 * reports back through the CheckoutDetailsView callbacks below. onCheckoutDetailsSuccess fills the
 * bound views and loads at most three checkout and three check-in photos with Glide and the
 * signature with Picasso. It then resizes the signature once it is laid out and appends one row
 * per notification log entry. The parallel slot view lists and the two image lists share indices 0
 * to 2, and the photo click handlers rely on that pairing.
 */
package fragments;

import activities.LoginActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;
import com.squareup.picasso.Picasso;

import helpers.CHECKOUT_PrefsManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import mvp.models.CheckoutDetailsRequest;
import mvp.models.CheckoutDetailsResponse;
import mvp.models.CheckoutImage;
import mvp.presenters.CheckoutDetailsPresenter;
import mvp.views.CheckoutDetailsView;

import utils.CHECKOUT_Utils;

/**
 * Serves as the view for the presenter it creates; each failure callback, and the end of the
 * success callback, hides the progress dialog shown in onViewCreated.
 */
public class SearchAssetResultsDetailsFragment extends CHECKOUT_BaseFragment implements CheckoutDetailsView{

    @BindView(R.id.search_asset_details_parent_layout)
    LinearLayout parentLayout;

    //sections hides and show on behalf of isTablet variable.

    @BindView(R.id.second_linear)
    LinearLayout secondLinearLayout ;

    /**
     * Its background switches between the light colour and white depending on the borrower type.
     */
    @BindView(R.id.borrower_layout)
    LinearLayout borrowerLayout;

    @BindView(R.id.unit_number_layout)
    LinearLayout unitNumberLayout;

    @BindView(R.id.unit_number_view)
    View unitNumberView;

    /**
     * The heading starts as the configured recipient address label and is overwritten with
     * "Address" for borrowers who are not type "r".
     */
    @BindView(R.id.unit_number_tv)
    TextView unitNumberHeadingTV;

    @BindView(R.id.unit_number_value_tv)
    TextView unitNumberValueTV;

    @BindView(R.id.borrower_name_tv)
    TextView borrowerNameTV;

    @BindView(R.id.asset_tv)
    TextView assetNameTV;

    @BindView(R.id.item_tag_number_tv)
    TextView itemTagNumberTV;

    @BindView(R.id.check_out_status_tv)
    TextView checkOutStatusTV;

    @BindView(R.id.date_check_out_tv)
    TextView dateCheckOutTV;

    @BindView(R.id.date_check_in_tv)
    TextView dateCheckInTV;

    @BindView(R.id.date_due_tv)
    TextView dateDueTV;

    @BindView(R.id.facility_name_tv)
    TextView facilityNameTV;

    @BindView(R.id.checkin_facilityname_tv)
    TextView checkin_facilityname_tv;

    @BindView(R.id.check_out_notes_tv)
    TextView checkOutNotesTV;

    @BindView(R.id.check_in_notes_tv)
    TextView checkInNotesTV;

    @BindView(R.id.checkout_condition_tv)
    TextView checkoutConditionTV;

    @BindView(R.id.check_in_condition_tv)
    TextView checkInConditionTV;

    @BindView(R.id.check_out_by_tv)
    TextView checkOutByTV;

    @BindView(R.id.check_in_by_tv)
    TextView checkInByTV;

    @BindView(R.id.check_in_shelf_name_tv)
    TextView check_in_shelf_name_tv;

    @BindView(R.id.checkout_image1)
    ImageView checkoutImage1;

    @BindView(R.id.checkout_image2)
    ImageView checkoutImage2;

    @BindView(R.id.checkout_image3)
    ImageView checkoutImage3;

    @BindView(R.id.checkin_image1)
    ImageView checkInImage1;

    @BindView(R.id.checkin_image2)
    ImageView checkInImage2;

    @BindView(R.id.checkin_image3)
    ImageView checkInImage3;

    @BindView(R.id.signature_iv)
    ImageView signatureIV;

    @BindView(R.id.no_sign_tv)
    TextView noSignatureTV;

    @BindView(R.id.checkout_image1_progressbar)
    ProgressBar checkoutImage1ProgressBar;

    @BindView(R.id.frame_checkout_image1)
    FrameLayout checkoutImage1FrameL;

    @BindView(R.id.checkout_image2_progressbar)
    ProgressBar checkoutImage2ProgressBar;

    @BindView(R.id.frame_checkout_image2)
    FrameLayout checkoutImage2FrameL;

    @BindView(R.id.checkout_image3_progressbar)
    ProgressBar checkoutImage3ProgressBar;

    @BindView(R.id.frame_checkout_image3)
    FrameLayout checkoutImage3FrameL;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.signature_frameLayout)
    FrameLayout mSignatureFrameLayout;

    @BindView(R.id.signature_progress_bar)
    ProgressBar signatureProgressBar;

    @BindView(R.id.checkout_no_picture_view)
    TextView checkOutNoPicView;

    @BindView(R.id.checkin_no_picture_view)
    TextView checkInNoPicView;

    @BindView(R.id.check_in_pictures_layout)
    LinearLayout checkInPicturesLayout;


    @BindView(R.id.checkin_image1_progressbar)
    ProgressBar checkInImage1ProgressBar;

    @BindView(R.id.frame_checkin_image1)
    FrameLayout checkInImage1FrameL;

    @BindView(R.id.checkin_image2_progressbar)
    ProgressBar checkInImage2ProgressBar;

    @BindView(R.id.frame_checkin_image2)
    FrameLayout checkInImage2FrameL;

    @BindView(R.id.checkin_image3_progressbar)
    ProgressBar checkInImage3ProgressBar;

    @BindView(R.id.frame_checkin_image3)
    FrameLayout checkInImage3FrameL;

    /**
     * These lists and their check-out counterparts hold the slot views in matching order, so index
     * i names the same slot's image, spinner and frame in each list.
     */
    private ArrayList<ProgressBar> checkInPicsProgressBarList = new ArrayList<>();
    private ArrayList<FrameLayout> checkInPicsFrameLList = new ArrayList<>();
    private ArrayList<ImageView> checkInPicsImageViewList = new ArrayList<>();


    private ArrayList<ProgressBar> checkOutPicsProgressBarList = new ArrayList<>();
    private ArrayList<FrameLayout> checkOutPicsFrameLList = new ArrayList<>();
    private ArrayList<ImageView> checkOutPicsImageViewList = new ArrayList<>();
    /**
     * Photo records from the last successful response. The click handlers read the full-size file
     * from here, so this list may hold more entries than the three slots shown.
     */
    private ArrayList<CheckoutImage> checkOutPicImagesList = new ArrayList<>();
    private ArrayList<CheckoutImage> checkInPicImagesList = new ArrayList<>();

    /**
     * Read only by FullImageViewHolder, which dismisses it when it is set.
     */
    private Dialog dialog;
    String dateFormat =  "MMMM d, yyyy h:mm a";

    private String checkoutId;

    private CheckoutDetailsPresenter detailsPresenter;

    /**
     * Read from preferences in onViewCreated; the date formatting reads the preference directly
     * rather than this field.
     */
    private String timezone;

    /**
     * Decides where notification rows are appended: secondLinearLayout on tablets, mainLayout
     * otherwise.
     */
    private boolean isTablet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;

        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_search_asset_results_details, container,
                false);

        // Binding here, before onViewCreated runs, makes every @BindView field and @OnClick
        // handler usable for the rest of the view's life.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);
        showCenterTextWithBackLogo("Check-Out Details");

        // Applies the app font to the whole details layout; each notification row added later gets
        // the same call on its own.
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(),parentLayout);

        unitNumberHeadingTV.setText(CHECKOUT_Utils.getRecipientAddress1Label(prefsManager));

        // A resource boolean, so the value follows whichever resource qualifier the device
        // matches.
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);

        timezone = prefsManager.get("timezone");

        signatureProgressBar.setVisibility(View.GONE);

        detailsPresenter = new CheckoutDetailsPresenter();

        // Attached before the request is sent so that results have a view to report to.
        detailsPresenter.attachMvpView(this);

        // get data when arguments is not null

        if(this.getArguments() != null){
            // Without arguments checkoutId stays null and the request goes out with a null id.
            checkoutId = getArguments().getString("checkout_id");

        }

        // add checkin and checkout images in list to show progressbar, when image is loading from server
        checkInPicsImageViewList.clear();
        // Each list is cleared before it is refilled because the fragment's fields outlive its
        // view; without clearing, a recreated view would leave stale views at indices 0 to 2.
        checkInPicsImageViewList.add(checkInImage1);
        checkInPicsImageViewList.add(checkInImage2);
        checkInPicsImageViewList.add(checkInImage3);

        checkInPicsProgressBarList.clear();
        checkInPicsProgressBarList.add(checkInImage1ProgressBar);
        checkInPicsProgressBarList.add(checkInImage2ProgressBar);
        checkInPicsProgressBarList.add(checkInImage3ProgressBar);

        checkInPicsFrameLList.clear();
        checkInPicsFrameLList.add(checkInImage1FrameL);
        checkInPicsFrameLList.add(checkInImage2FrameL);
        checkInPicsFrameLList.add(checkInImage3FrameL);

        checkOutPicsFrameLList.clear();
        checkOutPicsFrameLList.add(checkoutImage1FrameL);
        checkOutPicsFrameLList.add(checkoutImage2FrameL);
        checkOutPicsFrameLList.add(checkoutImage3FrameL);

        checkOutPicsImageViewList.clear();
        checkOutPicsImageViewList.add(checkoutImage1);
        checkOutPicsImageViewList.add(checkoutImage2);
        checkOutPicsImageViewList.add(checkoutImage3);


        checkOutPicsProgressBarList.clear();
        checkOutPicsProgressBarList.add(checkoutImage1ProgressBar);
        checkOutPicsProgressBarList.add(checkoutImage2ProgressBar);
        checkOutPicsProgressBarList.add(checkoutImage3ProgressBar);

        // Shown before the network check; every path after it, including the offline branch, hides
        // it again.
        CHECKOUT_Utils.showProgressDialog(getActivity());

        CheckoutDetailsRequest checkoutDetailsRequest = new CheckoutDetailsRequest();
        checkoutDetailsRequest.setSessionId(prefsManager.get("session_id"));
        checkoutDetailsRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        checkoutDetailsRequest.setCheckoutId(checkoutId);
        checkoutDetailsRequest.setAccountId(prefsManager.get("account_id"));
        checkoutDetailsRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        checkoutDetailsRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        // When offline no request is made and only the no-network alert appears.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        } else {
            // The first argument is passed as null; results arrive through the callbacks further
            // down.
            detailsPresenter.getCheckoutDetails(null, checkoutDetailsRequest);
        }

    }

    @Optional
    @OnClick(R.id.checkout_image1)
    void openCheckOutImage1(){
        // Opens the full-size photo only when slot 0 is visible and the response supplied at least
        // one checkout image; the next two handlers do the same for indices 1 and 2.
        if(checkOutPicsImageViewList.get(0).getVisibility() == View.VISIBLE && checkOutPicImagesList.size()>=1)
            CHECKOUT_Utils.showImageAlert(checkOutPicImagesList.get(0).getFileLong(),getActivity());
    }

    @Optional
    @OnClick(R.id.checkout_image2)
    void openCheckOutImage2(){
        if(checkOutPicsImageViewList.get(1).getVisibility() == View.VISIBLE && checkOutPicImagesList !=null && checkOutPicImagesList.size()>=2)
            CHECKOUT_Utils.showImageAlert(checkOutPicImagesList.get(1).getFileLong(),getActivity());
    }

    @Optional
    @OnClick(R.id.checkout_image3)
    void openCheckOutImage3(){
        if(checkOutPicsImageViewList.get(2).getVisibility() == View.VISIBLE && checkOutPicImagesList !=null && checkOutPicImagesList.size()>=3)
            CHECKOUT_Utils.showImageAlert(checkOutPicImagesList.get(2).getFileLong(),getActivity());
    }

    @Optional
    @OnClick(R.id.checkin_image1)
    void openCheckinImage1(){
        // The same guard for check-in photos, written as size greater than the index: above 0 for
        // slot 0, above 1 for slot 1, above 2 for slot 2.
        if(checkInPicImagesList !=null && checkInPicImagesList.size()>0 && checkInPicsImageViewList.get(0).getVisibility() == View.VISIBLE )
            CHECKOUT_Utils.showImageAlert(checkInPicImagesList.get(0).getFileLong(),getActivity());
    }

    @Optional
    @OnClick(R.id.checkin_image2)
    void openCheckinImage2(){
        if(checkInPicImagesList !=null && checkInPicImagesList.size()>1 && checkInPicsImageViewList.get(1).getVisibility() == View.VISIBLE )
            CHECKOUT_Utils.showImageAlert(checkInPicImagesList.get(1).getFileLong(),getActivity());
    }

    @Optional
    @OnClick(R.id.checkin_image3)
    void openCheckinImage3(){
        if(checkInPicImagesList !=null && checkInPicImagesList.size()>2 && checkInPicsImageViewList.get(2).getVisibility() == View.VISIBLE)
            CHECKOUT_Utils.showImageAlert(checkInPicImagesList.get(2).getFileLong(),getActivity());
    }

    /**
     * Bound to both toolbar back icons; the keyboard is hidden before the activity handles back.
     */
    @OnClick({R.id.img_toolbar_back,R.id.img_toolbar_back_with_logo})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }



    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();

        Intent i = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP closes the activities above an existing login instance in the task. Finishing
        // the host afterwards keeps the user from returning to the expired screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The message is passed to the login screen under the key_logout extra.
        i.putExtra("key_logout", "Your session has expired. Please log in again.");

        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Server errors, like error codes below, only dismiss the progress dialog; no alert is
        // shown.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();

        // The alert text comes from CHECKOUT_Utils.getErrorMessage for the throwable.
        CHECKOUT_Utils.showAlert(getActivity(), false,
                CHECKOUT_Utils.getErrorMessage(e));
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

    @Override
    public void onCheckoutDetailsSuccess(CheckoutDetailsResponse response) {

        // Borrower type "r", in any case, is a recipient: it shows the recipient name, a light
        // background and the address-1 row. Any other value is treated as a guest and shows the
        // plain address under an "Address" heading.
        if (response.getCheckoutDetails().getBorrowerType().equalsIgnoreCase("r")) {

            borrowerNameTV.setText(response.getCheckoutDetails().getRecipientFullName());

            borrowerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_light_color));

            unitNumberLayout.setVisibility(View.VISIBLE);
            unitNumberView.setVisibility(View.VISIBLE);

            unitNumberValueTV.setText(response.getCheckoutDetails().getAddress1());

        } else {

            // The guest branch leaves the visibility of unitNumberLayout and unitNumberView as the
            // layout defines it.
            borrowerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

            borrowerNameTV.setText(response.getCheckoutDetails().getGuestFullName());

            unitNumberHeadingTV.setText("Address");
            unitNumberValueTV.setText( response.getCheckoutDetails().getAddress());


        }

        checkin_facilityname_tv.setText(response.getCheckoutDetails().getCheckinFacilityName());

        check_in_shelf_name_tv.setText(response.getCheckoutDetails().getCheckinShelfName());

        assetNameTV.setText(response.getCheckoutDetails().getAssetName());

        itemTagNumberTV.setText(response.getCheckoutDetails().getItemTagNumber());

        checkOutStatusTV.setText(response.getCheckoutDetails().getCheckoutStatus());


        // The timestamp is converted to the user's zone, dotted or lowercase am/pm markers become
        // AM or PM, and a space and a zone suffix from getTimeZoneTYPE are appended. For example,
        // a result ending "2:30 p.m." ends "2:30 PM" before the suffix is added. If conversion
        // fails the string is empty, so only the space and the suffix appear.
        String dateCheckOut =  getLocalDate_and_Time(response.getCheckoutDetails().getDateCheckout(),prefsManager).replace("a.m.", "AM")
                .replace("am", "AM")
                .replace("p.m.", "PM")
                .replace("pm", "PM") + " "
                +CHECKOUT_Utils.getTimeZoneTYPE(prefsManager.get("timezone"), response.getCheckoutDetails().getDateCheckout());
        dateCheckOutTV.setText(dateCheckOut);

        checkOutByTV.setText(response.getCheckoutDetails().getCheckedOutBy());


        // Check-in date and check-in user are written only when present, so an open checkout keeps
        // the layout's default text in those fields.
        if(response.getCheckoutDetails().getDateCheckin()!=null && !response.getCheckoutDetails().getDateCheckin().isEmpty()){

            String dateCheckIn =  getLocalDate_and_Time(response.getCheckoutDetails().getDateCheckin(),prefsManager).replace("a.m.", "AM")
                    .replace("am", "AM")
                    .replace("p.m.", "PM")
                    .replace("pm", "PM") + " "
                    +CHECKOUT_Utils.getTimeZoneTYPE(prefsManager.get("timezone"), response.getCheckoutDetails().getDateCheckin());

            dateCheckInTV.setText(dateCheckIn);

        }

        if(response.getCheckoutDetails().getCheckedInBy()!=null && !response.getCheckoutDetails().getCheckedInBy().isEmpty()){

            checkInByTV.setText(response.getCheckoutDetails().getCheckedInBy());

        }

        // The due date is shown as a date only, without any zone conversion.
        dateDueTV.setText(getFormattedDate1(response.getCheckoutDetails().getDateDue()));

        facilityNameTV.setText(response.getCheckoutDetails().getItemFacilityName());

        checkOutNotesTV.setText(response.getCheckoutDetails().getCheckoutNotes());

        checkInNotesTV.setText(response.getCheckoutDetails().getCheckinNotes());

        checkoutConditionTV.setText(response.getCheckoutDetails().getConditionName());

        checkInConditionTV.setText(response.getCheckoutDetails().getCheckinConditionName());

        /* if checkout images and signature available.*/


        checkOutPicImagesList.clear();

        // The image list is cleared just above, so the click handlers never see photos from an
        // earlier response.
        if (response.getCheckoutDetails().getCheckoutImages() != null && response.getCheckoutDetails().getCheckoutImages().size() > 0) {

            checkOutPicImagesList.addAll(response.getCheckoutDetails().getCheckoutImages());

            if (checkOutPicImagesList.size() > 0) {

                checkOutNoPicView.setVisibility(View.GONE);

                int loopSize = checkOutPicImagesList.size();

                for (int i = 0; i < loopSize; i++) {


                    // Only three slots exist, so indices from 3 up are skipped. With two images,
                    // for example, slots 0 and 1 are made visible and slot 2 keeps its layout
                    // visibility.
                    if (i < 3) {

                        checkOutPicsFrameLList.get(i).setVisibility(View.VISIBLE);

                        // Copied to a final local because the listener runs later and must hide
                        // the spinner of its own slot.
                        final int position = i;

                        Glide.with(getActivity())
                                .load(checkOutPicImagesList.get(i).getFileLong())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        // Returning false lets Glide carry on with its normal
                                        // failure handling.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        // This slot's spinner hides only once the drawable is
                                        // ready; returning false then lets Glide put it into the
                                        // ImageView.
                                        checkOutPicsProgressBarList.get(position).setVisibility(View.GONE);

                                        return false;
                                    }
                                })
                                .into(checkOutPicsImageViewList.get(i));

                    }

                }

            } else {
                checkOutNoPicView.setVisibility(View.VISIBLE);
            }


        }

        checkInPicImagesList.clear();

        // Check-in photos go through the same steps against the check-in lists.
        if (response.getCheckoutDetails().getCheckinImages() != null && response.getCheckoutDetails().getCheckinImages().size() > 0) {

            checkInPicImagesList.addAll(response.getCheckoutDetails().getCheckinImages());

            if (checkInPicImagesList.size() > 0) {

                checkInNoPicView.setVisibility(View.GONE);

                int loopSize = checkInPicImagesList.size();

                for (int i = 0; i < loopSize; i++) {

                    if (i < 3) {

                        checkInPicsFrameLList.get(i).setVisibility(View.VISIBLE);

                        final int position = i;

                        Glide.with(getActivity())
                                .load(checkInPicImagesList.get(i).getFileLong())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        checkInPicsProgressBarList.get(position).setVisibility(View.GONE);

                                        return false;
                                    }
                                })
                                .into(checkInPicsImageViewList.get(i));

                    }

                }

            } else {
                checkInNoPicView.setVisibility(View.VISIBLE);
            }


        }

        // A signature is shown only when the list is non-empty and its first entry has a non-null
        // getFileLong value and a non-empty picture id; otherwise the no-signature text takes its
        // place.
        if (response.getCheckoutDetails().getEsignature() != null && response.getCheckoutDetails().getEsignature().size() > 0
                && response.getCheckoutDetails().getEsignature().get(0).getFileLong() != null && !response.getCheckoutDetails().getEsignature().get(0).getCheckoutPictureId().isEmpty()) {

            signatureIV.setVisibility(View.VISIBLE);
            noSignatureTV.setVisibility(View.GONE);

            Picasso.with(getActivity())
                    .load(response.getCheckoutDetails().getEsignature().get(0).getFileLong())
                    .into(signatureIV, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                            // Resizing starts only after a successful load; on error the view
                            // keeps its current size.
                            onSignatureSuccessfullyLoaded(signatureIV);
                        }

                        @Override
                        public void onError() {
                        }
                    });

        } else {

            signatureIV.setVisibility(View.GONE);
            noSignatureTV.setVisibility(View.VISIBLE);
        }


        // Rows are appended, not replaced, so each successful response adds another full set of
        // log rows to the container.
        if(response.getCheckoutDetails().getNotificationLog()!=null && response.getCheckoutDetails().getNotificationLog().size()>0){

            NotificationLogViewHolder notificationLogViewHolder;

            LayoutInflater layoutInflater = getActivity().getLayoutInflater();

            for(int i = 0;i<response.getCheckoutDetails().getNotificationLog().size() ;i++){

                // Inflated without a parent; addView below gives the row the container's default
                // layout params.
                View view = layoutInflater.inflate(R.layout.layout_notification_log,null);

                notificationLogViewHolder = new NotificationLogViewHolder();

                ButterKnife.bind(notificationLogViewHolder,view);

                CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(),notificationLogViewHolder.logParentLayout);

                notificationLogViewHolder.dateSentTV.setText(response.getCheckoutDetails().getNotificationLog().get(i).getDateSent());
                notificationLogViewHolder.notificationTypeTV.setText(response.getCheckoutDetails().getNotificationLog().get(i).getNotificationType());
                notificationLogViewHolder.modeTV.setText(response.getCheckoutDetails().getNotificationLog().get(i).getMode());

                // Even indices get the light background and odd ones white, so rows 0 and 2 are
                // light and row 1 is white.
                if(i%2==0){
                    notificationLogViewHolder.logParentLayout.setBackgroundColor(getResources().getColor(R.color.background_light_color));
                }else{

                    notificationLogViewHolder.logParentLayout.setBackgroundColor(getResources().getColor(R.color.white));

                }

                if(isTablet){
                    secondLinearLayout.addView(view);
                }else {
                    mainLayout.addView(view);
                }
            }

        }

        // Hidden last, after every view is filled and the image loads have started.
        CHECKOUT_Utils.hideProgressDialog();

    }

    /**
     * Scales the signature view to fill the frame's width while keeping its current
     * height-to-width ratio, then sizes the frame to the image height plus 4 pixels.
     */
    private void onSignatureSuccessfullyLoaded(final ImageView imageView) {


        try {

            // The work waits for a global layout pass so that measured sizes are available; the
            // listener stays registered, so it runs again on later layout passes.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    try {

                        int actualHeight = imageView.getHeight();
                        int actualWidth = imageView.getWidth();

                        // For example, a view 100 high and 400 wide gives 0.25; with a frame 604
                        // wide the image becomes 600 by 150 and the frame 154 high.
                        float cons = (float) actualHeight / (float) actualWidth;

                        int width = mSignatureFrameLayout.getWidth() - 4;
                        int dynamicHeight = Math.round(width * cons);

                        imageView.getLayoutParams().height = dynamicHeight;
                        imageView.getLayoutParams().width = width;

                        mSignatureFrameLayout.getLayoutParams().height = dynamicHeight + 4;

                        imageView.requestLayout();
                        mSignatureFrameLayout.requestLayout();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCheckoutDetailsFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();

        CHECKOUT_Utils.showAlert(getActivity(), false,
                message);
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string to month name, day and year. Parsing and formatting
     * both use the device zone, so the day does not shift. A null or unparsable input is returned
     * unchanged.
     */
    private String getFormattedDate1(String date)
    {
        String finalDate = "";

        try {

            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = input.parse(date);

            SimpleDateFormat output = new SimpleDateFormat("MMMM d, yyyy");
            finalDate = output.format(date1);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            finalDate = date;
        }

        return finalDate;
    }

    /**
     * Holder filled by ButterKnife.bind for each inflated notification log row.
     */
    public class NotificationLogViewHolder {

        @BindView(R.id.notifi_log_parentLayout)
        LinearLayout logParentLayout;

        @BindView(R.id.date_sent_tv)
        TextView dateSentTV ;

        @BindView(R.id.notification_type_tv)
        TextView notificationTypeTV ;

        @BindView(R.id.mode_tv)
        TextView modeTV;
    }

    /**
     * Holder for a full-image layout; a click on its frame or its image dismisses the fragment's
     * dialog field when one is set.
     */
    public class FullImageViewHolder {

        @BindView(R.id.image_frameLayout)
        FrameLayout frameLayout;

        @BindView(R.id.imageFullView)
        ImageView imageView;

        @BindView(R.id.progressbar)
        ProgressBar progressBar;

        @OnClick({R.id.image_frameLayout,R.id.imageFullView})
        void clickedOnImage(){

            if (dialog != null)
                dialog.dismiss();

        }

    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp as wall-clock time in America/Los_Angeles and
     * formats it as "MMMM d, yyyy h:mm a" in the zone stored under the timezone preference. For
     * example, 14:30 there becomes 5:30 PM for a user set to America/New_York. Any exception,
     * including one caused by a null input, yields an empty string.
     */
    public static String getLocalDate_and_Time(String utcTimeIS, CHECKOUT_PrefsManager prefsManager) {
        String date = "";
        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));

            Date utcFormatted = simpleDateFormat.parse(utcTimeIS);


            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM d, yyyy h:mm a");

            // TimeZone.getTimeZone falls back to GMT for an unrecognised id, so a bad preference
            // gives GMT output rather than an error.
            simpleDateFormat1.setTimeZone(TimeZone.getTimeZone(prefsManager.get("timezone")));

            date = simpleDateFormat1.format(utcFormatted);

        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }


}
