/*
 * Lets the user edit an existing checkout. setValues fills the screen from the CheckedInAsset in
 * the "item" argument, and the user may change the due date through a calendar dialog, the notes,
 * the condition, up to three photos and a signature. onActivityResult stores each returned photo
 * in a slot field and starts CovertBase64Task, which turns every filled slot into base64 text;
 * deleteImage empties a slot. Saving passes the due date text to UpdateCheckAssetOutPresenter, and
 * onCredentialValidated builds the request from prefs, form fields, base64 strings and the
 * signature. setHandler must be called before back navigation, because back navigation notifies
 * that handler.
 */
package fragments;

import activities.CameraPreviewActivity2;
import activities.DrawSignatureActivity;
import activities.LoginActivity;

import adapters.CheckOutCalendarViewAdapter;
import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemSelected;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import listeners.UpdateCheckAssetOutHandler;

import models.SpinnerData;

import mvp.models.Attachment;
import mvp.models.CheckedInAsset;
import mvp.models.CheckoutImage;
import mvp.models.UpdateCheckAssetOutRequest;
import mvp.models.UpdateCheckAssetOutResponse;
import mvp.presenters.UpdateCheckAssetOutPresenter;
import mvp.views.UpdateCheckAssetOutView;

import signaturepad.SignaturePad;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

/**
 * Implements UpdateCheckAssetOutView so the presenter attached in onViewCreated can call back.
 * Every outcome callback except onCredentialValidated hides the progress dialog that
 * onSaveButtonClicked shows.
 */
public class UpdateCheckOutAssetFragment extends CHECKOUT_BaseFragment implements UpdateCheckAssetOutView {

    @BindView(R.id.borrower_name_TV)
    TextView borrower_name_TV;

    @BindView(R.id.date_check_out_TV)
    TextView date_check_out_TV;

    @BindView(R.id.due_date_TV)
    TextView due_date_TV;

    @BindView(R.id.imageView1Image)
    ImageView imageView1Image;

    @BindView(R.id.image1_progressbar)
    ProgressBar image1_progressbar;


    @BindView(R.id.frame_image1)
    FrameLayout frame_image1;

    @BindView(R.id.signatureImageView)
    ImageView signatureImageView;


    @BindView(R.id.signature_pad)
    SignaturePad signature_pad;


    /**
     * Phone signature area; setValues hides it on tablets, where the inline pad in tab_sign_layout
     * is used instead.
     */
    @BindView(R.id.mobile_sign_layout)
    FrameLayout mobile_sign_layoutFL;

    /**
     * Spacers beside the image frames. setValues makes them invisible as existing images appear:
     * image one hides gap3, image two hides gap2 and image three hides gap1. deleteImage makes
     * gap1 visible again.
     */
    @BindView(R.id.gap1)
    LinearLayout gap1;

    @BindView(R.id.gap2)
    LinearLayout gap2;

    @BindView(R.id.gap3)
    LinearLayout gap3;

    @BindView(R.id.imageView2Image)
    ImageView imageView2Image;

    @BindView(R.id.image2_progressbar)
    ProgressBar image2_progressbar;

    @BindView(R.id.frame_image2)
    FrameLayout frame_image2;

    @BindView(R.id.imageView3Image)
    ImageView imageView3Image;

    @BindView(R.id.image3_progressbar)
    ProgressBar image3_progressbar;

    @BindView(R.id.frame_image3)
    FrameLayout frame_image3;

    @BindView(R.id.item_tag_number_TV)
    TextView item_tag_number_TV;

    @BindView(R.id.asset_name_TV)
    TextView asset_name_TV;

    @BindView(R.id.changehistory_TV)
    TextView changehistory_TV;

    @BindView(R.id.chechoutnotesET)
    EditText chechoutnotesET;

    @BindView(R.id.parentlayoutLL)
    LinearLayout parentlayoutLL;

    @BindView(R.id.picturesTV)
    TextView picturesTV;

    @BindView(R.id.starIV)
    ImageView starIV;

    @BindView(R.id.image_pick1)
    ImageView image_pick1;

    @BindView(R.id.image_pick2)
    ImageView image_pick2;

    /**
     * Bound to image_pick3 and used as the preview for photo slot three, alongside image_pick1 and
     * image_pick2.
     */
    @BindView(R.id.image_pick3)
    ImageView image_pic3;

    @BindView(R.id.fl_1)
    FrameLayout fl_1;

    @BindView(R.id.fl_2)
    FrameLayout fl_2;

    @BindView(R.id.fl_3)
    FrameLayout fl_3;

    @BindView(R.id.imageButtonClose1)
    ImageView imageButtonClose1;

    @BindView(R.id.imageButtonClose2)
    ImageView imageButtonClose2;

    @BindView(R.id.imageButtonClose3)
    ImageView imageButtonClose3;

    @BindView(R.id.calendar_iv)
    ImageView calendar_iv;

    @BindView(R.id.parentLayoutLL)
    LinearLayout parentLayoutLL;

    @BindView(R.id.condition_spinner)
    Spinner condition_spinner;

    @BindView(R.id.condition_spinner_text)
    TextView condition_spinner_text;

    @BindView(R.id.mobile_clear_sign)
    ImageView mobile_clear_sign;

    private Dialog dialog;

    /**
     * Created and attached in onViewCreated. Saving and submitting both go through it, so they
     * rely on that step having run.
     */
    private UpdateCheckAssetOutPresenter updatePresenter;

    /**
     * On phones, this is set from the drawing activity's result and cleared by clearSignature. On
     * tablets, onCredentialValidated fills it from the signature pad at submission time.
     */
    private Bitmap mSignatureBitmap;

    @BindView(R.id.no_picture_view)
    TextView no_picture_view;

    @BindView(R.id.signature_lable_LL)
    LinearLayout signature_lable_LL;

    /**
     * Read from a bool resource in onCreateView, before onViewCreated calls setValues. It selects
     * the signature UI, the submission path for the signature and the spinner popup heights.
     */
    private boolean isTablet = false;

    //this is for image
    private static final int PERMISSIONS_REQUEST_CAMERA_CONSTANT = 4;
    /**
     * Request codes 1 to 3 are the photo slots, 4 is the permission request and 5 is the signature
     * activity. Keeping them distinct lets onActivityResult tell results apart, and the photo
     * codes double as the slot number sent to the camera.
     */
    private static final int DRAW_SIGNATURE_ACTIVITY_CONSTANT = 5;

    public static final int CLICK_PHOTO_REQUEST_CODE_1 = 1;
    public static final int CLICK_PHOTO_REQUEST_CODE_2 = 2;
    public static final int CLICK_PHOTO_REQUEST_CODE_3 = 3;

    /**
     * A null bitmap marks an empty photo slot. openOrClickImage methods preview a filled slot and
     * open the camera for an empty one.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;

    private boolean isCameraOpen;

    /**
     * Written by CovertBase64Task, cleared by deleteImage and read by onCredentialValidated to
     * build the attachments.
     */
    private String base64Str1, base64Str2, base64Str3;

    File file1 = null;
    File file2 = null;
    File file3 = null;

    /**
     * Remembers which photo slot asked for the camera while the permission request is pending.
     * onRequestPermissionsResult only receives the permission request code, so it relies on this
     * field.
     */
    private int clickPhotoRequestCode;

    @BindView(R.id.pickimage1_progressbar)
    ProgressBar pickimage1_progressbar;

    @BindView(R.id.pickimage2_progressbar)
    ProgressBar pickimage2_progressbar;

    @BindView(R.id.pickimage3_progressbar)
    ProgressBar pickimage3_progressbar;

    @BindView(R.id.signature_disclaimer_text)
    TextView disclaimerText;

    @BindView(R.id.disclaimer_ll)
    LinearLayout disclaimerLL;

    /**
     * The asset being edited, read from the arguments in onViewCreated. The openImage methods and
     * onCredentialValidated read its images and checkout id later.
     */
    CheckedInAsset checkedInAsset = null;

    @BindView(R.id.lable_signature)
    TextView lable_signature;

    @BindView(R.id.textView_sign_here)
    TextView textView_sign_here;

    /**
     * Phone signing happens in a separate activity; its result comes back to onActivityResult
     * under code 5.
     */
    @OnClick(R.id.btn_click_to_sign)
    void onTapToSign() {
        Intent drawSign = new Intent(getActivity(), DrawSignatureActivity.class);
        startActivityForResult(drawSign, DRAW_SIGNATURE_ACTIVITY_CONSTANT);
    }

    /**
     * Tablet path. It empties the pad and shows the hint again; the onSigned listener set in
     * setValues hides the hint once drawing starts.
     */
    @OnClick(R.id.tab_clear_sign)
    void clearSIgnatureab() {
        signature_pad.clear();
        textView_sign_here.setVisibility(View.VISIBLE);
    }

    /**
     * Phone path. With the bitmap dropped, onCredentialValidated sends an empty signature string,
     * so no signature is submitted.
     */
    @OnClick(R.id.mobile_clear_sign)
    void clearSignature() {
        mSignatureBitmap = null;
        signatureImageView.setVisibility(View.GONE);
        signature_lable_LL.setVisibility(View.GONE);
        btn_click_to_sign.setVisibility(View.VISIBLE);

    }

    @BindView(R.id.btn_click_to_sign)
    Button btn_click_to_sign;


    @BindView(R.id.tab_sign_layout)
    FrameLayout tab_sign_layout;

    @BindView(R.id.tab_clear_sign)
    ImageView tab_clear_sign;

    @BindView(R.id.duedateLL)
    LinearLayout duedateLL;

    /**
     * Month names come from resources and are indexed by month spinner position 0 to 11. mYearList
     * is an array copy of yearList, rebuilt each time the dialog opens.
     */
    private String[] mMonthList;
    private String[] mYearList;
    private ArrayList<String> yearList = new ArrayList<>();
    UpdateCheckAssetOutHandler updateCheckAssetOutHandler;

    /**
     * mCurrentCalendar is stepped by the previous and next arrows. temp is the month the grid
     * adapter shows and is changed by spinner selections.
     */
    private Calendar mCurrentCalendar;
    private Calendar mPreviousCalendar;

    /**
     * Parts of the picked date: mDay is day-of-month text, mMonth a 0-based spinner position and
     * mYear a full year. A null month or year means that spinner has not reported a selection yet.
     */
    private String mStartDate;
    private String mDay;
    private Integer mMonth;
    private Integer mYear;

    /**
     * Built from duedateformat in onViewCreated. It formats both the picked date and the default
     * due date used when the field is empty.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Replaced by a new holder, bound to a new dialog, each time the calendar opens.
     */
    public CalenderViewHolder calendarViewHolder;
    private Dialog mCalendarDialog;
    private Calendar temp;
    private Calendar currentDateCal;
    private String dueDateString;

    /**
     * Text format of due_date_TV. showCalendarMethod splits the text on "-" and relies on the
     * month-day-year order, and formatDate parses the same pattern.
     */
    private final String duedateformat = "MM-dd-yyyy";


    /**
     * Built in onViewCreated from the stored condition list. Entries carry a selected flag that
     * the mark adapter can show.
     */
    private ArrayList<SpinnerData> conditionSpinnerList;
    private String selectedConditionId;

    /**
     * Hides the keyboard, then opens the dropdown in code, so tapping the label text opens the
     * same popup as tapping the spinner.
     */
    @OnClick({R.id.condition_spinner_text, R.id.condition_spinner})
    void openConditionSpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        condition_spinner.performClick();
    }

    @OnItemSelected(R.id.condition_spinner)
    void getSelectedConditionToSpinner(int position) {
        // A null selected item means nothing has been picked, and then nothing changes.
        if (condition_spinner.getSelectedItem() != null) {
            selectedConditionId = ((SpinnerData) condition_spinner.getItemAtPosition(position)).getValue();
            condition_spinner_text.setTextColor(getActivity().getResources().getColor(R.color.text));
            condition_spinner_text.setText(((SpinnerData) condition_spinner.getItemAtPosition(position)).getName());
            condition_spinner.setSelection(position);
            // Clears every flag and then marks one entry, so at most one is selected. The list
            // index is the position minus one; for example, adapter position 3 marks list entry 2.
            for (SpinnerData spinnerData : conditionSpinnerList) {
                spinnerData.setSelected(false);
            }
            conditionSpinnerList.get(position - 1).setSelected(true);
        }
    }


    /**
     * Tells the handler to refresh its list before leaving, the same steps the hardware back key
     * takes in doBackButtonHandle.
     */
    @OnClick({R.id.backLable, R.id.backIV1})
    void goBack() {
        updateCheckAssetOutHandler.doUpdateList();
        getActivity().onBackPressed();

    }

    /**
     * Must be called before any back navigation or successful save, because those paths call
     * doUpdateList on this handler without a null check.
     */
    public void setHandler(final UpdateCheckAssetOutHandler updateCheckAssetOutHandler) {
        this.updateCheckAssetOutHandler = updateCheckAssetOutHandler;
    }

    @OnClick({R.id.duedateLL, R.id.calendar_iv, R.id.due_date_TV})
    void openDueDateCalender() {
        showCalendarDialog();
    }

    /**
     * Same pattern for all three slots: a filled slot opens a preview of the taken photo, and an
     * empty one goes to the camera through showAlert with the slot number.
     */
    @OnClick({R.id.pickimage1_progressbar, R.id.image_pick1, R.id.fl_1})
    void openOrClickImage1() {
        if (bitmap1 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap1, getActivity());
        } else {
            showAlert(1);
        }
    }

    @OnClick({R.id.pickimage2_progressbar, R.id.image_pick2, R.id.fl_2})
    void openOrClickImage2() {
        if (bitmap2 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap2, getActivity());
        } else {
            showAlert(2);
        }
    }

    @OnClick({R.id.pickimage3_progressbar, R.id.image_pick3, R.id.fl_3})
    void openOrClickImage3() {
        if (bitmap3 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap3, getActivity());
        } else {
            showAlert(3);
        }
    }

    /**
     * Existing server images use list indexes 0, 1 and 2 for the three frames. The size check
     * keeps a shorter list from being indexed, and a null URL makes the tap do nothing.
     */
    @OnClick({R.id.image1_progressbar, R.id.imageView1Image, R.id.frame_image1})
    void openImage1() {
        if (checkedInAsset.getCheckoutImages() != null && checkedInAsset.getCheckoutImages().size() > 0) {
            if (checkedInAsset.getCheckoutImages().get(0).getFileLong() != null) {
                CHECKOUT_Utils.showImageAlert(checkedInAsset.getCheckoutImages().get(0).getFileLong(), getActivity());
            }
        }
    }

    @OnClick({R.id.image2_progressbar, R.id.imageView2Image, R.id.frame_image2})
    void openImage2() {
        if (checkedInAsset.getCheckoutImages() != null && checkedInAsset.getCheckoutImages().size() > 1) {
            if (checkedInAsset.getCheckoutImages().get(1).getFileLong() != null) {
                CHECKOUT_Utils.showImageAlert(checkedInAsset.getCheckoutImages().get(1).getFileLong(), getActivity());
            }
        }
    }

    @OnClick({R.id.image3_progressbar, R.id.imageView3Image, R.id.frame_image3})
    void openImage3() {
        if (checkedInAsset.getCheckoutImages() != null && checkedInAsset.getCheckoutImages().size() > 2) {
            if (checkedInAsset.getCheckoutImages().get(2).getFileLong() != null) {
                CHECKOUT_Utils.showImageAlert(checkedInAsset.getCheckoutImages().get(2).getFileLong(), getActivity());
            }
        }

    }

    @OnClick(R.id.imageButtonClose1)
    void imageClose1() {
        deleteImage(1);
    }

    @OnClick(R.id.imageButtonClose2)
    void imageClose2() {
        deleteImage(2);
    }

    @OnClick(R.id.imageButtonClose3)
    void imageClose3() {
        deleteImage(3);
    }


    /**
     * When offline, it hides any dialog and warns without contacting the presenter. When online,
     * the progress dialog stays up until an outcome callback hides it; the request itself is built
     * only in onCredentialValidated.
     */
    @OnClick(R.id.save_checkout_BTN)
    void onSaveButtonClicked() {
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        } else {
            CHECKOUT_Utils.showProgressDialog(getActivity());
            updatePresenter.doCheckCredentials(due_date_TV.getText().toString());
        }
    }

    public UpdateCheckOutAssetFragment() {
    }


    /**
     * Rebuilds items on each run. For each of 31 indexes, n is a draw from 0 to 9 minus 5, and the
     * index is added only when n exceeds 2, that is, when the draw is 8 or 9. The resulting list
     * replaces the adapter's items.
     */
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {
            items.clear();

            Random rand = new Random();
            for (int i = 0; i < 31; i++) {
                int n = rand.nextInt(10);
                n -= 5;
                if (n > 2) {
                    items.add(Integer.toString(i));
                }
            }
            mCalendarAdapter.setItems(items);
            mCalendarAdapter.notifyDataSetChanged();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used.
        final View view = inflater.inflate(R.layout.fragment_update_check_out_asset, container, false);
        ButterKnife.bind(this, view);
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Update Check-out Transaction");
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayoutLL);
        // The arguments must hold a Serializable under "item". setValues runs only when that is
        // present.
        checkedInAsset = (CheckedInAsset) getArguments().getSerializable("item");
        if (checkedInAsset != null)

        {
            setValues();
        }

        // The calendars and dateFormat are created here, after setValues, which does not use them.
        // The calendar dialog needs them.
        mCurrentCalendar = Calendar.getInstance();
        mPreviousCalendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat(duedateformat);

        updatePresenter = new UpdateCheckAssetOutPresenter();
        updatePresenter.attachMvpView(this);

        conditionSpinnerList = SpinnerData.getConditionSpinnerData((ArrayList) CHECKOUT_Utils.getAllConditionList(prefsManager));

        SpinnerMarkAdapter adapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList);
        // The hint adapter wraps the mark adapter so the spinner can show the spinner_hint layout
        // as its first row.
        SpinnerHintAdapter spinnerHintAdapter = new SpinnerHintAdapter(adapter, R.layout.spinner_hint, getActivity());
        condition_spinner.setAdapter(spinnerHintAdapter);
        condition_spinner_text.setText("Select One");
        // Marks every entry whose name matches the asset's condition name, ignoring case. A null
        // name or the literal text "null" leaves the "Select One" hint. If several names match,
        // the last one sets selectedConditionId.
        for (SpinnerData spinnerData : conditionSpinnerList) {
            if (checkedInAsset.getItemConditionName() != null && !checkedInAsset.getItemConditionName().equalsIgnoreCase("null")) {
                if (checkedInAsset.getItemConditionName().equalsIgnoreCase(spinnerData.getName())) {
                    condition_spinner_text.setTextColor(getActivity().getResources().getColor(R.color.text));
                    condition_spinner_text.setText(spinnerData.getName());
                    selectedConditionId = spinnerData.getValue();
                    spinnerData.setSelected(true);
                }
            }
        }

        // Sizes the condition dropdown from the number of entries.
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), condition_spinner, conditionSpinnerList.size());
        // Installed last, once the view has been created, because it puts the key listener and
        // focus on the fragment's root view.
        doBackButtonHandle();
    }

    private void setValues() {

        // Any existing e-signature hides parentlayoutLL; an empty list shows it.
        if(checkedInAsset.getEsignature().size() > 0){
            parentlayoutLL.setVisibility(View.GONE);
        }else {
            parentlayoutLL.setVisibility(View.VISIBLE);
        }

        starIV.setVisibility(View.GONE);
        // Tablets get the inline pad and the label; phones hide both and keep the button that
        // opens DrawSignatureActivity.
        if (isTablet) {
            tab_sign_layout.setVisibility(View.VISIBLE);
            signature_lable_LL.setVisibility(View.VISIBLE);
            mobile_sign_layoutFL.setVisibility(View.GONE);
            signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                @Override
                public void onStartSigning() {
                }

                @Override
                public void onSigned() {
                    textView_sign_here.setVisibility(View.GONE);
                }

                @Override
                public void onClear() {
                }

            });
        } else {
            signature_lable_LL.setVisibility(View.GONE);
            tab_sign_layout.setVisibility(View.GONE);
        }

        // Borrower type "r" shows the recipient name and "g" the guest name, both compared
        // ignoring case. Any other type leaves the text as the layout sets it.
        if (checkedInAsset.getBorrowerType().equalsIgnoreCase("r")) {
            borrower_name_TV.setText(checkedInAsset.getRecipientFullName());
        } else if (checkedInAsset.getBorrowerType().equalsIgnoreCase("g")) {
            borrower_name_TV.setText(checkedInAsset.getGuestFullName());
        }

        asset_name_TV.setText(checkedInAsset.getAssetName());
        item_tag_number_TV.setText(checkedInAsset.getItemTagNumber());

        CHECKOUT_Utils.getFormattedDate(checkedInAsset.getDateCheckout());
        // The time zone label is appended after the local date and time when the text is built.
        String format = CHECKOUT_Utils.getTimeZoneTYPE(prefsManager.get("timezone"), checkedInAsset.getDateCheckout());
        String dateAndTime = SearchAssetResultsDetailsFragment.getLocalDate_and_Time(checkedInAsset.getDateCheckout(), prefsManager);
        // The replacements are case-sensitive, so text that already reads "AM" or "PM" passes
        // unchanged, while "10:30 a.m." becomes "10:30 AM".
        dateAndTime = dateAndTime.replace("a.m.", "AM");
        dateAndTime = dateAndTime.replace("am", "AM");
        dateAndTime = dateAndTime.replace("p.m.", "PM");
        dateAndTime = dateAndTime.replace("pm", "PM");
        String date = dateAndTime + " " + format;
        date_check_out_TV.setText(date);
        changehistory_TV.setText(checkedInAsset.getChangeHistory());

        // The calendar dialog and formatDate later read this text back in MM-dd-yyyy form.
        due_date_TV.setText(CHECKOUT_Utils.getDueDate(checkedInAsset.getDateDue()));

        if (checkedInAsset.getCheckoutNotes() != null) {
            chechoutnotesET.setText(checkedInAsset.getCheckoutNotes());
        }

        // Each of the first three images gets its frame when its URL is non-null; entries beyond
        // three are not shown. no_picture_view is hidden only by a first image, and picturesTV
        // only by a third.
        if (checkedInAsset.getCheckoutImages() != null) {
            if (checkedInAsset.getCheckoutImages().size() > 0) {
                if (checkedInAsset.getCheckoutImages().get(0).getFileLong() != null) {
                    no_picture_view.setVisibility(View.GONE);
                    frame_image1.setVisibility(View.VISIBLE);
                    loadImage(checkedInAsset.getCheckoutImages().get(0).getFileLong(), imageView1Image, image1_progressbar);
                    gap3.setVisibility(View.INVISIBLE);
                }

            }

            if (checkedInAsset.getCheckoutImages().size() > 1) {
                if (checkedInAsset.getCheckoutImages().get(1).getFileLong() != null) {
                    frame_image2.setVisibility(View.VISIBLE);
                    loadImage(checkedInAsset.getCheckoutImages().get(1).getFileLong(), imageView2Image, image2_progressbar);
                    gap2.setVisibility(View.INVISIBLE);
                }

            }

            if (checkedInAsset.getCheckoutImages().size() > 2) {
                if (checkedInAsset.getCheckoutImages().get(2).getFileLong() != null) {
                    frame_image3.setVisibility(View.VISIBLE);
                    loadImage(checkedInAsset.getCheckoutImages().get(2).getFileLong(), imageView3Image, image3_progressbar);
                    gap1.setVisibility(View.INVISIBLE);
                    picturesTV.setVisibility(View.GONE);
                }
            }
        }

        /**
         * disclaimer text setting
         */
        if (prefsManager.get("show_checkout_disclaimer") != null && prefsManager.get("show_checkout_disclaimer").
                equals("1")) {
            // The disclaimer is shown only when the stored flag equals "1"; a missing flag or any
            // other value hides it.
            disclaimerLL.setVisibility(View.VISIBLE);
            disclaimerText.setText(prefsManager.get("checkout_disclaimer_text", ""));
        } else {
            disclaimerLL.setVisibility(View.GONE);
        }
    }

    /**
     * Uses mCalendarAdapter and handler, both created in showCalendarMethod, so it depends on the
     * calendar dialog having been opened.
     */
    public void refreshCalendar() {
        mCalendarAdapter.refreshDays();
        mCalendarAdapter.notifyDataSetChanged();
        handler.post(calendarUpdater); // generate some random calendar items
    }

    private CheckOutCalendarViewAdapter mCalendarAdapter;
    private Handler handler;
    private ArrayList<String> items = new ArrayList<String>();


    /**
     * Both callbacks return false, so Glide still puts the result into imageView itself. The
     * progress bar is hidden only on success and stays visible after a failed load.
     */
    private void loadImage(String url, ImageView imageView, ProgressBar img1_pro) {
        Glide.with(getActivity()).load(url).listener(new RequestListener<Drawable>() {
                                                         @Override
                                                         public boolean onLoadFailed
                                                                 (GlideException
                                                                          e, Object model, Target<Drawable>
                                                                          target, boolean
                                                                          isFirstResource) {
                                                             return false;
                                                         }

                                                         @Override
                                                         public boolean onResourceReady
                                                                 (Drawable resource, Object
                                                                         model, Target<Drawable>
                                                                         target, DataSource
                                                                         dataSource, boolean
                                                                         isFirstResource) {
                                                             img1_pro.setVisibility(View.GONE);
                                                             return false;
                                                         }
                                                     }
        ).into(imageView);
    }

    /**
     * Builds the picked date from mYear, mMonth and mDay. With mYear set, mMonth 6 and mDay "9",
     * it gives the 9th of July of that year. If the month or year is missing, only the day
     * changes, on the current month and year. mDay must be numeric text.
     */
    private void setMethod(boolean setDueDate) {

        mPreviousCalendar = Calendar.getInstance();
        if (mYear != null && mMonth != null) {
            mPreviousCalendar.set(mYear, mMonth, Integer.valueOf(mDay));
        } else {
            mPreviousCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(mDay));
        }
        Calendar cal = Calendar.getInstance();
        // mStartDate is always updated in MM-dd-yyyy form, even when the due date itself is not
        // changed.
        mStartDate = dateFormat.format(mPreviousCalendar.getTime());
        if (setDueDate) {
            // The picked date is accepted only if it is not earlier than the moment cal was
            // created. Otherwise the field keeps its text and the dialog stays open.
            if (mPreviousCalendar.getTime().compareTo(cal.getTime()) >= 0) {
                due_date_TV.setText(mStartDate);
                mCalendarDialog.dismiss();
            }
        }
    }


    /**
     * Prepares the open dialog: it builds the month and year lists, reads the starting date from
     * the due date field or today, creates the grid adapter and moves both spinners to that date.
     */
    @SuppressLint("SimpleDateFormat")
    private void showCalendarMethod() {
        temp = Calendar.getInstance();
        currentDateCal = Calendar.getInstance();
        mMonthList = getResources().getStringArray(R.array.month);
        int year = mCurrentCalendar.get(Calendar.YEAR);
        if (yearList != null) {
            yearList.clear();
        }

        // Covers 31 years around the calendar year: for current year Y, the entries run from Y-15
        // to Y+15, positions 0 to 30, with Y at position 15.
        for (int i = year - 15; i <= year + 15; i++) {
            yearList.add(String.valueOf(i));
        }

        mYearList = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            mYearList[i] = yearList.get(i);
        }

        // An empty field falls back to today, formatted the same way as the field.
        if (due_date_TV.getText().toString().isEmpty()) {
            dueDateString = dateFormat.format(currentDateCal.getTime());
        } else {
            dueDateString = due_date_TV.getText().toString();
        }

        // For MM-dd-yyyy text, parts 0, 1 and 2 are the month, the day and the year. Text in any
        // other shape fails when it is parsed here.
        String[] strings = dueDateString.toString().split("-");
        mDay = strings[1];
        String m = strings[0];
        int y = Integer.parseInt(strings[2]);

        // The month field is set from the 1-based text month while Calendar months are 0-based, so
        // 1 is subtracted here, as for the month spinner below.
        temp.set(y, Integer.valueOf(m) - 1, Integer.valueOf(mDay));

        // The adapter receives temp and both spinners, so the grid shows the month that temp
        // holds.
        mCalendarAdapter = new CheckOutCalendarViewAdapter(getActivity(), temp, mDay, due_date_TV.getText().toString().trim(), calendarViewHolder.mMonthSpinner, calendarViewHolder.mYearSpinner);

        calendarViewHolder.gridview.setAdapter(mCalendarAdapter);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.calendar_spinner_item, mMonthList);
        CHECKOUT_Utils.setSpinnerPopUpHeight(calendarViewHolder.mMonthSpinner, isTablet, mMonthList.length);
        calendarViewHolder.mMonthSpinner.setAdapter(adapter);

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.calendar_spinner_item, mYearList);
        CHECKOUT_Utils.setSpinnerPopUpHeight(calendarViewHolder.mYearSpinner, isTablet, mYearList.length);
        calendarViewHolder.mYearSpinner.setAdapter(yearAdapter);

        /*Spinner setting*/
        calendarViewHolder.mMonthSpinner.setSelection(Integer.parseInt(m) - 1);
        // The month spinner was just moved to the 0-based position, so text month "07" selects
        // position 6; the label copies that entry.
        calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
        // Finds the due year's index among the 31 year strings so the year spinner starts on it.
        int spinnerPosition = yearAdapter.getPosition(String.valueOf(y));
        calendarViewHolder.mYearSpinner.setSelection(spinnerPosition);
        calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());

        // A new Handler is created on each opening on the calling thread's looper; calendarUpdater
        // is then posted to run after this method returns.
        handler = new Handler();
        handler.post(calendarUpdater); // generate some calendar items
    }

    /**
     * ******************************* method for cam access/runtime permission ***************************************
     */
    private void showAlert(int num) {

        // Slot 1 and slot 2 map to their own request codes, and any other number falls through to
        // slot 3.
        if (num == 1) {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_1);
        } else if (num == 2) {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_2);
        } else {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_3);
        }
    }

    /**
     * Opens the camera for one photo slot, or asks for permissions first and resumes in
     * onRequestPermissionsResult.
     */
    private void openCameraPickPhoto(int requestCode) {

        try {
            // From Android M on, both camera and storage permission are required. If either is
            // missing, both are requested and the slot is remembered. Below M, permissions are
            // granted at install, so the camera opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || getActivity().
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                clickPhotoRequestCode = requestCode;
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.
                                permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_CAMERA_CONSTANT);
            } else {
                isCameraOpen = true;
                Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                // The request code doubles as the slot number handed to the camera activity under
                // "key_photo_pos".
                intent.putExtra("key_photo_pos", requestCode);
                startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            Log.e("Camera", e.getMessage());
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_CONSTANT) {
            try {
                // grantResults follows the requested order, camera then storage, and both must be
                // granted. An empty result array, as when the request is cancelled, throws an
                // index error that the catch logs.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    isCameraOpen = true;
                    Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                    intent.putExtra("key_photo_pos", clickPhotoRequestCode);
                    startActivityForResult(intent, clickPhotoRequestCode);
                } else {
                    showToast("Until you grant the permissions, You cannot take photos");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("CAMERAPERMISSION", e.getMessage());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only RESULT_OK is handled; a cancelled camera or signature activity leaves the slots and
        // signature unchanged.
        if (resultCode == Activity.RESULT_OK) {
            try {

                if (requestCode == CLICK_PHOTO_REQUEST_CODE_1) {
                    // The photo is read from the application instance rather than from the
                    // returned Intent.
                    bitmap1 = CHECKOUT_Application.getAppInstance().getBitmap1();
                    image_pick1.setImageBitmap(bitmap1);
                    imageButtonClose1.setVisibility(View.VISIBLE);
                } else if (requestCode == CLICK_PHOTO_REQUEST_CODE_2) {
                    bitmap2 = CHECKOUT_Application.getAppInstance().getBitmap2();
                    image_pick2.setImageBitmap(bitmap2);
                    imageButtonClose2.setVisibility(View.VISIBLE);
                } else if (requestCode == CLICK_PHOTO_REQUEST_CODE_3) {
                    bitmap3 = CHECKOUT_Application.getAppInstance().getBitmap3();
                    image_pic3.setImageBitmap(bitmap3);
                    imageButtonClose3.setVisibility(View.VISIBLE);
                } else if (requestCode == DRAW_SIGNATURE_ACTIVITY_CONSTANT) {
                    try {
                        // The signature is read from the static field
                        // CHECKOUT_Constants.Extra_Keys.IMAGE. The signature views are shown even
                        // when it is null; only the image is skipped.
                        mSignatureBitmap = CHECKOUT_Constants.Extra_Keys.IMAGE;
                        mobile_clear_sign.setVisibility(View.VISIBLE);
                        btn_click_to_sign.setVisibility(View.GONE);
                        signatureImageView.setVisibility(View.VISIBLE);
                         signature_lable_LL.setVisibility(View.VISIBLE);
                        if (mSignatureBitmap != null) {
                            signatureImageView.setImageBitmap(mSignatureBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The conversion runs asynchronously and reads the bitmap fields, which are
                // assigned above on the main thread before it starts.
                new CovertBase64Task().execute();
            } catch (Exception e) {
                Log.e("Camera", e.getMessage());
            }
        }


    }


    private String getBase64String(Bitmap bitmap) {
        String base64EncodedString;
        try {
            Bitmap bmp = bitmap;
            int widthSize = 600;
            // Width is fixed at 600 and height keeps the aspect ratio: a 1200 by 900 bitmap
            // becomes 600 by 450. Any failure, including a null bitmap, returns null.
            int heightSize = bmp.getHeight() * widthSize / bmp.getWidth();
            Bitmap resized = getResizedBitmap(bmp, widthSize, heightSize);
            File file = new File(CHECKOUT_Utils.getAppDirPath(getActivity()), ("temp" + ".jpg"));
            byte[] byteArrayImage = CHECKOUT_Utils.getFileSize(resized, getActivity(), file);
            base64EncodedString = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            return base64EncodedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) throws NullPointerException {
        if (bm == null) {
            throw new NullPointerException("Inputted Bitmap is NULL");
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        // The two scale factors are applied separately, so a 1200 by 900 bitmap asked to be 600 by
        // 450 scales by 0.5 on both axes. A null bitmap throws before this point.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    public static int getBitmapSizeInKB(Bitmap bmp) {

        int imageSizeInKB;

        // Picks the byte count call available at each API level. The integer division means sizes
        // under 1024 bytes give 0; for example, 600 by 450 at 4 bytes per pixel is 1,080,000
        // bytes, or 1054 KB.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            imageSizeInKB = bmp.getRowBytes() * bmp.getHeight();
            imageSizeInKB = imageSizeInKB / 1024;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            imageSizeInKB = bmp.getByteCount();
            imageSizeInKB = imageSizeInKB / 1024;
        } else {
            imageSizeInKB = bmp.getAllocationByteCount();
            imageSizeInKB = imageSizeInKB / 1024;
        }

        return imageSizeInKB;
    }


    /**
     * The progress dialog is shown on the main thread, each non-null bitmap is encoded in the
     * background and the dialog is hidden when encoding ends. Strings for empty slots are left as
     * they are; deleteImage clears those.
     */
    class CovertBase64Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CHECKOUT_Utils.showProgressDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (bitmap1 != null) {
                base64Str1 = CHECKOUT_Utils.getBase64FromBitmap(bitmap1);
            }

            if (bitmap2 != null) {
                base64Str2 = CHECKOUT_Utils.getBase64FromBitmap(bitmap2);
            }

            if (bitmap3 != null) {
                base64Str3 = CHECKOUT_Utils.getBase64FromBitmap(bitmap3);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            CHECKOUT_Utils.hideProgressDialog();
        }
    }


    /**
     * Empties the given slot's bitmap, base64 string and file. Any other number changes no slot
     * but still runs the UI reset below.
     */
    private void deleteImage(final int num) {
        final CHECKOUT_Application checkApp = CHECKOUT_Application.getAppInstance();

        if (num == 1) {
            bitmap1 = null;
            base64Str1 = null;
            file1 = null;
        } else if (num == 2) {

            bitmap2 = null;
            base64Str2 = null;
            file2 = null;
        } else if (num == 3) {
            bitmap3 = null;
            base64Str3 = null;
            file3 = null;
        }

        // Every slot that is now empty, not only the one just deleted, gets the camera icon back,
        // loses its close button and has the application's stored bitmap cleared. Only slot 1 also
        // shows its spacer again.
        if (bitmap1 == null) {
            gap1.setVisibility(View.VISIBLE);
            image_pick1.setImageResource(R.drawable.ic_camera_icon);
            imageButtonClose1.setVisibility(View.GONE);
            checkApp.setBitmap1(null);
        }

        if (bitmap2 == null) {
            image_pick2.setImageResource(R.drawable.ic_camera_icon);
            imageButtonClose2.setVisibility(View.GONE);
            checkApp.setBitmap2(null);
        }

        if (bitmap3 == null) {
            image_pic3.setImageResource(R.drawable.ic_camera_icon);
            imageButtonClose3.setVisibility(View.GONE);
            checkApp.setBitmap3(null);
        }
    }


    /**
     * An inner class, so its handlers can read and change the fragment's calendar fields.
     * showCalendarDialog binds it to each new dialog.
     */
    public class CalenderViewHolder {
        public int top, bottom;
        @BindView(R.id.previous)
        TextView mImagePrevious;

        @BindView(R.id.textView_month_spinner)
        TextView textViewMonth;

        @BindView(R.id.textView_year_spinner)
        TextView textViewYear;

        @BindView(R.id.next)
        TextView mImageNext;

        @BindView(R.id.month_spinner)
        Spinner mMonthSpinner;

        @BindView(R.id.year_spinner)
        Spinner mYearSpinner;

        @BindView(R.id.gridview)
        GridView gridview;

        @BindView(R.id.main_linear)
        LinearLayout mainLayout;


        @OnClick({R.id.textView_month_spinner})
        void openMonthSpinner() {
            mMonthSpinner.performClick();
        }

        @OnClick({R.id.textView_year_spinner})
        void openYearSpinner() {
            mYearSpinner.performClick();
        }

        /**
         * i is the 0-based month. temp is moved first so the refreshed grid shows the new month;
         * then mMonth is stored and setMethod(false) updates mStartDate without closing the
         * dialog.
         */
        @OnItemSelected(R.id.month_spinner)
        void getSelectedMonth(AdapterView<?> adapterView, View view, int i) {
            temp.set(Calendar.MONTH, i);
            refreshCalendar();

            textViewMonth.setText(mMonthList[i]);
            mMonth = mMonthSpinner.getSelectedItemPosition();
            setMethod(false);
        }

        /**
         * The year comes from the string at the chosen position. temp, the label and mYear are
         * updated, and setMethod(false) recomputes mStartDate without closing the dialog.
         */
        @OnItemSelected(R.id.year_spinner)
        void getSelectedYear(AdapterView<?> adapterView, View view, int i) {
            temp.set(Calendar.YEAR, Integer.parseInt(mYearList[i]));
            refreshCalendar();

            textViewYear.setText(mYearList[i]);
            mYear = Integer.valueOf(mYearSpinner.getSelectedItem().toString());
            setMethod(false);
        }

        /**
         * Cells with empty text are skipped. A tapped number becomes mDay, and setMethod(true) may
         * set the due date and close the dialog.
         */
        @OnItemClick(R.id.gridview)
        void afterSelectingDay(AdapterView<?> adapterView, View view, int i, long l) {
            if (!gridview.getItemAtPosition(i).toString().isEmpty()) {
                mDay = gridview.getItemAtPosition(i).toString();
                setMethod(true);
            }
        }

        /**
         * mCurrentCalendar wraps from January to December of the previous year. The spinners move
         * back one month: from month position 0, they move to December of the previous year entry,
         * and on the first year entry the previous arrow is disabled.
         */
        @OnClick({R.id.previous})
        void showPreviousMonth() {
            if (mCurrentCalendar.get(Calendar.MONTH) == mCurrentCalendar.getActualMinimum(Calendar.MONTH)) {
                mCurrentCalendar.set(mCurrentCalendar.get(Calendar.YEAR) - 1, mCurrentCalendar.getActualMaximum(Calendar.MONTH), 1);
            } else {
                mCurrentCalendar.set(Calendar.MONTH, mCurrentCalendar.get(Calendar.MONTH) - 1);
            }
            refreshCalendar();
            int monthPos = calendarViewHolder.mMonthSpinner.getSelectedItemPosition();
            if (monthPos > 0) {
                calendarViewHolder.mMonthSpinner.setSelection(monthPos - 1);
                calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
            } else {
                // monthPos is reused here to hold the year spinner position.
                monthPos = calendarViewHolder.mYearSpinner.getSelectedItemPosition();
                if (monthPos < yearList.size()) {
                    if (monthPos > 0) {
                        calendarViewHolder.mMonthSpinner.setSelection(11);
                        calendarViewHolder.mYearSpinner.setSelection(monthPos - 1);
                        calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
                        calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());
                    } else {
                        mImagePrevious.setEnabled(false);
                    }
                    mImageNext.setEnabled(true);
                }
            }
        }

        /**
         * Mirrors showPreviousMonth: mCurrentCalendar wraps from December to January of the next
         * year, and the spinners move forward one month.
         */
        @OnClick({R.id.next})
        void showNextMonth() {
            if (mCurrentCalendar.get(Calendar.MONTH) == mCurrentCalendar
                    .getActualMaximum(Calendar.MONTH)) {
                mCurrentCalendar.set((mCurrentCalendar.get(Calendar.YEAR) + 1),
                        mCurrentCalendar.getActualMinimum(Calendar.MONTH), 1);
            } else {
                mCurrentCalendar.set(Calendar.MONTH,
                        mCurrentCalendar.get(Calendar.MONTH) + 1);
            }
            refreshCalendar();
            int yearPos = calendarViewHolder.mYearSpinner.getSelectedItemPosition();
            int monthPos = calendarViewHolder.mMonthSpinner.getSelectedItemPosition();
            if (monthPos < 11) {
                calendarViewHolder.mMonthSpinner.setSelection(monthPos + 1);
                calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
            } else {
                // On the last year entry, the spinners stay put and the next arrow is disabled; in
                // both branches previous is re-enabled.
                if (yearPos < yearList.size() - 1) {
                    calendarViewHolder.mMonthSpinner.setSelection(0);
                    calendarViewHolder.mYearSpinner.setSelection(yearPos + 1);
                    calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
                    calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());
                } else {
                    mImageNext.setEnabled(false);
                }
                mImagePrevious.setEnabled(true);
            }
        }


    }

    /**
     * Filled by onCredentialValidated; an empty string means no signature.
     */
    private String str_signature_base64string = "";


    @Override
    public void onInvalidDueDate() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please Enter Valed Due Date");
    }

    /**
     * A null activity means the fragment is detached, and then no request is built.
     */
    @Override
    public void onCredentialValidated() {
        if (getActivity() != null) {

            UpdateCheckAssetOutRequest updateRequest = new UpdateCheckAssetOutRequest();
            updateRequest.setAccountId(prefsManager.get("account_id"));
            updateRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
            updateRequest.setSessionId(prefsManager.get("session_id"));
            updateRequest.setCheckoutId(checkedInAsset.getCheckoutId());

            updateRequest.setUserId(prefsManager.get("user_id"));
            if (chechoutnotesET.getText() != null) {
                updateRequest.setCheckoutNotes(chechoutnotesET.getText().toString());
            }
            // Due date text that cannot be parsed leaves the request's due date unset; the request
            // is still sent.
            try {
                updateRequest.setDateDue(formatDate(due_date_TV.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Attachments follow slot order and skip empty slots; with slots 1 and 3 filled, the
            // list has two entries.
            ArrayList<Attachment> attachmentList = new ArrayList<>();
            if (base64Str1 != null && !base64Str1.isEmpty() && base64Str1.length() > 0) {
                Attachment attachment = new Attachment();
                attachment.setType("jpg");
                attachment.setImageData(base64Str1);
                attachmentList.add(attachment);
            }

            if (base64Str2 != null && !base64Str2.isEmpty() && base64Str2.length() > 0) {
                Attachment attachment = new Attachment();
                attachment.setType("jpg");
                attachment.setImageData(base64Str2);
                attachmentList.add(attachment);

            }

            if (base64Str3 != null && !base64Str3.isEmpty() && base64Str3.length() > 0) {
                Attachment attachment = new Attachment();
                attachment.setType("jpg");
                attachment.setImageData(base64Str3);
                attachmentList.add(attachment);

            }

            updateRequest.setAttachments(attachmentList);

            // A tablet signature is taken from the pad and laid over the grid background. A phone
            // signature is the bitmap returned by the drawing activity.
            if (isTablet) {
                if (!signature_pad.isEmpty()) {
                    mSignatureBitmap = signature_pad.getTransparentSignatureBitmap();
                    mSignatureBitmap = overlay(mSignatureBitmap);
                    str_signature_base64string = CHECKOUT_Utils.getBase64FromBitmap(mSignatureBitmap);
                } else {
                    str_signature_base64string = "";
                }
            } else {
                if(mSignatureBitmap != null){
                    // A Canvas needs a mutable bitmap. The light gray 5 px rectangle is drawn into
                    // mSignatureBitmap itself, so each save draws it again on the same bitmap.
                    Canvas canvas = new Canvas(mSignatureBitmap);
                    canvas.drawBitmap(mSignatureBitmap, new Matrix(), null);
                    Paint paint = new Paint();
                    paint.setStrokeWidth(5f);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    paint.setAntiAlias(true);
                    final Rect rect = new Rect(0, 0, mSignatureBitmap.getWidth(), mSignatureBitmap.getHeight());
                    final RectF rectF = new RectF(rect);
                    signatureImageView.setPadding(0, 0, 0, 0);
                    canvas.drawRoundRect(rectF, 0, 0, paint);
                    str_signature_base64string = CHECKOUT_Utils.getBase64FromBitmap(mSignatureBitmap);
                }else {
                    str_signature_base64string = "";
                }
            }

            // The signature and the "Yes" flag are sent only when the encoded text is longer than
            // 10 characters, so the empty string used for no signature does not qualify.
            if (str_signature_base64string != null) {
                  if(str_signature_base64string.length() > 10){
                      updateRequest.setCheckoutSignature(str_signature_base64string);
                      updateRequest.setSubmitSignature("Yes");
                  }
            }


            // The condition id is attached only when one has been chosen.
            if (selectedConditionId != null && selectedConditionId != "")
                updateRequest.setCheckoutConditionId(selectedConditionId);

            updateRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
            updateRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
            // Sends the request with null as the first argument; the result comes back through the
            // success or failure callbacks below.
            updatePresenter.updateCheckInAsset(null, updateRequest);
        }
    }

    /**
     * Passed to the success alert; it leaves this screen through the activity's back handling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getActivity().onBackPressed();
        }
    };

    /**
     * The handler's list is refreshed before the alert, so it is up to date when the runnable goes
     * back.
     */
    @Override
    public void onUpdateAssetInSuccess(UpdateCheckAssetOutResponse updateRes) {
        updateCheckAssetOutHandler.doUpdateList();
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), true, updateRes.getApiMessage(), runnable);
        CHECKOUT_Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onUpdateAssetInFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    /**
     * Opens the login screen with flags that start a new task and clear activities above it,
     * passes the message under "key_logout" and finishes this activity.
     */
    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", message);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Only the progress dialog is hidden; no message is shown.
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
    public void onError(Throwable error) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(error));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(final String errorCode) {
        CHECKOUT_Utils.hideProgressDialog();

    }

    /**
     * Converts MM-dd-yyyy text to yyyy-MM-dd. SimpleDateFormat is lenient by default, so an
     * out-of-range month such as 13 rolls into the next year instead of failing; text it cannot
     * parse throws ParseException.
     */
    public static String formatDate(String inputDate) throws ParseException {
        // Parse the input date string to a Date object
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy");
        Date date = inputFormat.parse(inputDate);

        // Format the date to the desired output format
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        return outputFormat.format(date);
    }


    /**
     * The result has the signature's size and config. The grid background is scaled to the screen
     * width by 300 px and drawn at the top-left, with anything beyond the bitmap clipped; the
     * signature is drawn over it, then a 2 px light gray border.
     */
    private Bitmap overlay(Bitmap bmp1) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height1 = metrics.heightPixels;
        int width1 = metrics.widthPixels;
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_grid_latest);
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(myBitmap, width1, 300, true);
        canvas.drawBitmap(scaleBitmap, 0, 0, null);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        Paint paint = new Paint();
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bmOverlay.getWidth(), bmOverlay.getHeight());
        final RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, 0, 0, paint);
        return bmOverlay;
    }

    /**
     * The root view must be focusable in touch mode and hold focus, or key events never reach this
     * listener. The back key is consumed after refreshing the handler's list and going back; other
     * keys pass through.
     */
    private void doBackButtonHandle() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        updateCheckAssetOutHandler.doUpdateList();
                        getActivity().onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A new dialog and holder are made on each opening. The holder is bound before
     * showCalendarMethod because that method fills the holder's spinners and grid.
     */
    public void showCalendarDialog() {
        mCalendarDialog = new Dialog(getActivity());
        mCalendarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCalendarDialog.setContentView(R.layout.calendar);
        calendarViewHolder = new CalenderViewHolder();
        ButterKnife.bind(calendarViewHolder, mCalendarDialog);
        mCalendarDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = mCalendarDialog.getWindow().getAttributes();
        mCalendarDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), calendarViewHolder.mainLayout);
        showCalendarMethod();

        // anchor the dialog at the due date field
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Anchors the dialog's top-left corner at due_date_TV's screen position.
        int[] location = new int[2];
        due_date_TV.getLocationOnScreen(location);
        layoutParams.x = location[0];
        layoutParams.y = location[1];

        int width = getResources().getDisplayMetrics().widthPixels;

        // The width is 80 percent of the screen on tablets and 85 percent on phones; a 1080 px
        // wide phone gets 918 px.
        if (mCalendarDialog != null && mCalendarDialog.getWindow() != null) {
            boolean isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
            int dialogWidth = 0;
            if (isTablet) {
                dialogWidth = (int) (width * 0.80f);
            } else {
                dialogWidth = (int) (width * 0.85f);
            }
            mCalendarDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            mCalendarDialog.getWindow().setAttributes(layoutParams);
            mCalendarDialog.show();
        }
    }

}
