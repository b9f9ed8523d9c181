/*
 * Drives one form screen that either creates a new asset or edits an existing one, chosen by the
 * "update_asset" argument. onViewCreated fills the spinners from cached lists and, in edit mode,
 * prefills the fields and up to three stored pictures. Tapping a picture frame opens a camera
 * activity, and the new bitmap comes back through the application instance. Submitting sends the
 * fields to a presenter for validation. CovertBase64Task then encodes the photos and posts an add
 * or update request. On success the cached app data is refreshed and a success dialog is shown;
 * dismissing it goes back, or on to the new asset's details.
 */
package fragments;

import activities.CameraPreviewActivity2;
import activities.LoginActivity;

import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;

import helpers.SingleTon;

import java.io.File;
import java.util.ArrayList;

import listeners.EventHandler;

import models.SpinnerData;

import mvp.models.AddAssetOutRequest;
import mvp.models.AddAssetOutResponse;
import mvp.models.AllCategory;
import mvp.models.AllFacility;
import mvp.models.AssetDetails;
import mvp.models.AssetPicture;
import mvp.models.Attachment;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.models.UpdateAssetRequest;
import mvp.models.UpdateAssetResponse;
import mvp.presenters.AddAssetOutPresenter;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.presenters.UpdateAssetPresenter;
import mvp.views.AddAssetOutView;
import mvp.views.RefreshAppDataView;
import mvp.views.UpdateAssetView;

import utils.CHECKOUT_Utils;

/**
 * Acts as the view for three presenters at once. Each callback that ends a request hides the
 * shared progress dialog shown in addOrUpdateAssetOutButton or CovertBase64Task.
 */
public class AddOrEditAssetFragment extends CHECKOUT_BaseFragment implements AddAssetOutView, UpdateAssetView, RefreshAppDataView {

    @BindView(R.id.gap1)
    LinearLayout gaplayout1;
    @BindView(R.id.gap2)
    LinearLayout gaplayout2;
    @BindView(R.id.gap3)
    LinearLayout gaplayout3;
    @BindView(R.id.value_each_et)
    EditText valueEachET;
    @BindView(R.id.asset_name_et)
    EditText assetNameET;
    @BindView(R.id.category_spinner)
    Spinner categorySpinner;
    @BindView(R.id.description_et)
    EditText descriptionET;
    @BindView(R.id.add_asset_out_btn)
    Button addButton;
    @BindView(R.id.loan_duration_et)
    EditText loanDurationET;
    @BindView(R.id.manufacturer_et)
    EditText manufacturerET;
    @BindView(R.id.notes_et)
    EditText notesET;
    @BindView(R.id.part_number_et)
    EditText partNumberET;
    @BindView(R.id.asseet_tag_number_ll)
    LinearLayout asseet_tag_number_ll;
    @BindView(R.id.add_asset_parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.category_tv)
    TextView categoryTV;

    @BindView(R.id.assetStatusSpinner)
    Spinner assetStatusSpinner;

    @BindView(R.id.asseet_tag_number_spinner)
    Spinner assetTagNumberSpinner;

    @BindView(R.id.assetStatusLL)
    LinearLayout assetStatusLL;

    @BindView(R.id.assetStatusTV)
    TextView assetStatusTV;

    @BindView(R.id.asseet_tag_number_tv)
    TextView asseetTagNumberTV;

    @BindView(R.id.tagNumberListParent)
    LinearLayout tagNumberListParent;

    @BindView(R.id.item_facility_spinner)
    AppCompatSpinner itemFacilitySpinner;

    @BindView(R.id.item_facility_layout)
    LinearLayout itemFacilityLayout;

    @BindView(R.id.item_facility_tv)
    TextView itemFacilityTV;

    @BindView(R.id.quantity_et)
    EditText quantityET;

    @BindView(R.id.quantity_tv_heading)
    TextView quantityTV;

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

    @BindView(R.id.imageButtonClose1)
    ImageView imageClose1;

    @BindView(R.id.imageButtonClose2)
    ImageView imageClose2;

    @BindView(R.id.imageButtonClose3)
    ImageView imageClose3;

    @BindView(R.id.image1_progressbar)
    ProgressBar progressbar1;

    @BindView(R.id.image2_progressbar)
    ProgressBar progressbar2;

    @BindView(R.id.image3_progressbar)
    ProgressBar progressbar3;

    /**
     * Request code for the camera and storage permission request. It differs from the picture
     * codes 1 to 3, so onRequestPermissionsResult can tell it apart.
     */
    private static final int REQUEST_ASSET_CAMERA_CONSTANT = 4;
    /**
     * Each slot code is used both as the startActivityForResult request code and as the
     * "key_photo_pos" extra. onActivityResult maps code 1, 2 or 3 back to bitmap1, bitmap2 or
     * bitmap3.
     */
    public static final int CLICK_PIC_ASSET_REQUEST_CODE_1 = 1;
    public static final int CLICK_PIC_ASSET_REQUEST_CODE_2 = 2;
    public static final int CLICK_PIC_ASSET_REQUEST_CODE_3 = 3;

    /**
     * Remembers which slot asked for the camera while the permission dialog is open, so the grant
     * callback opens the camera for that same slot.
     */
    private int clickPhotoRequestCode;

    private Dialog dialog;
    private AddAssetOutPresenter addAssetOutPresenter;
    private UpdateAssetPresenter updateAssetPresenter;
    private RefreshAppDataPresenter refreshAppDataPresenter;
    /**
     * Photos taken in this session, one per slot; null means the slot has no new photo.
     * CovertBase64Task encodes each non-null one into an attachment.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;
    private String base64Str1, base64Str2, base64Str3;
    /**
     * These lists hold the spinner rows without the hint row that the hint adapter adds at the
     * top. Spinner position p therefore maps to list index p - 1.
     */
    ArrayList<SpinnerData> categorySpinnerList = new ArrayList<>(), assetStatusesList = new ArrayList<>(), facilitiesSpinnerList = new ArrayList<>(), assetTagNumberOptions = new ArrayList<>();
    private String selectedCategoryId, successMessage, selectedFacilityId;
    /**
     * isFromEdit picks between update and add throughout the class. isAlertShown stops showAlert
     * from opening a second dialog while one is open.
     */
    private boolean isFromEdit, isPermissionNotGranted, isCameraOpen,isAlertShown;

    /**
     * One entry per tag-number row, where the index equals the row's tag. It is rebuilt whenever
     * quantity or the tag-number option changes, and it is joined into the add request.
     */
    ArrayList<String> tagNumbersList = new ArrayList<>();

    private ArrayList<FrameLayout> frameImagesList = new ArrayList<>();
    private ArrayList<ImageView> imageViewImagesList = new ArrayList<>();
    private ArrayList<ProgressBar> progessBarImagesList = new ArrayList<>();
    /**
     * Pictures already stored for the edited asset, by slot. deleteImage blanks an entry's fields
     * instead of removing it, so slot indexes stay stable.
     */
    private ArrayList<AssetPicture> assetPicturesList = new ArrayList<>(3);
    private ArrayList<AssetPicture> originalAssetPicturesList = new ArrayList<>();
    private ArrayList<ImageView> closeImageList = new ArrayList<>();
    /**
     * Rebuilt from the non-null bitmaps on every submit, so the slots are packed: a photo only in
     * slot 3 becomes the first and only attachment.
     */
    private ArrayList<Attachment> pictureAttachmentList = new ArrayList<>(); // updated list of pictures
    private ArrayList<Attachment> updatedAssetPicturesList = new ArrayList<>();
    /**
     * Server picture ids that the user removed while editing; they are sent as removed image ids
     * in the update request.
     */
    private ArrayList<String> removedImagesList = new ArrayList<>();


    private EventHandler eventHandler;

    private boolean isTablet;
    private String addedAssetId;
    private AssetDetails assetDetails;
    private boolean isFacilityFirstTime = true;
    /**
     * Label prefix for tag-number rows; row i shows this text followed by i + 1.
     */
    private final String tagNumberName = "Tag Number for Item ";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_asset, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        // Resize mode keeps the form laid out above the soft keyboard, and the keyboard is asked
        // to appear when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // Only the mode flag comes from the arguments. In edit mode the asset itself is read from
        // stored preferences.
        if (getArguments() != null && getArguments().getBoolean("update_asset")) {

            assetDetails = CHECKOUT_Utils.getAssetDetailsList(prefsManager);
            isFromEdit = true;
            asseet_tag_number_ll.setVisibility(View.GONE);
            showCenterTextWithBackLogo("Edit Asset");
            addButton.setText("Save Changes");
            // Focus skips quantity in edit mode because the quantity field is disabled further
            // down.
            assetNameET.setNextFocusForwardId(R.id.description_et);

        } else {
            isFromEdit = false;
            showCenterTextWithBackLogo("Add New Asset");
            addButton.setText("Add Asset");
            assetNameET.setNextFocusForwardId(R.id.quantity_et);
            asseet_tag_number_ll.setVisibility(View.VISIBLE);

            assetTagNumberOptions = SpinnerData.getAssetTagNumberMenu();
            SpinnerMarkAdapter tagNumberAdapter = new SpinnerMarkAdapter(getActivity(), assetTagNumberOptions);
            SpinnerHintAdapter hintTagNumberAdapter = new SpinnerHintAdapter(
                    tagNumberAdapter,
                    R.layout.spinner_hint,
                    getActivity()
            );
            assetTagNumberSpinner.setAdapter(hintTagNumberAdapter);
            // Position 1 is the first real option after the hint row, so a new asset starts with
            // the first tag-number option selected.
            assetTagNumberSpinner.setSelection(1);
        }

        // Emptied on each view creation so that removed ids from an earlier view of this fragment
        // are not sent again.
        removedImagesList.clear();
        // Each presenter gets this fragment as its view before any request can be made through it.
        addAssetOutPresenter = new AddAssetOutPresenter();
        addAssetOutPresenter.attachMvpView(this);
        updateAssetPresenter = new UpdateAssetPresenter();
        updateAssetPresenter.attachMvpView(this);
        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);

        // Default loan duration for a new asset; edit mode overwrites it with the stored value
        // below.
        loanDurationET.setText("7");

        ArrayList<AllCategory> allCategoriesList = (ArrayList<AllCategory>) CHECKOUT_Utils.getAllCategoriesList(prefsManager);
        ArrayList<AllFacility> allFacilityList = (ArrayList<AllFacility>) CHECKOUT_Utils.getAllFacilityList(prefsManager);

        categorySpinnerList.clear();
        // clear() empties the old list object, and the field is then pointed at the new list that
        // SpinnerData builds.
        categorySpinnerList = SpinnerData.getCategorySpinnerData(allCategoriesList);

        facilitiesSpinnerList.clear();
        facilitiesSpinnerList = SpinnerData.getFacilitiesSpinnerData(allFacilityList, false);

        SpinnerMarkAdapter categoryAdapter = new SpinnerMarkAdapter(getActivity(), categorySpinnerList);
        SpinnerHintAdapter hintCategoryAdapter = new SpinnerHintAdapter(
                categoryAdapter,
                R.layout.spinner_hint,
                getActivity()
        );
        categorySpinner.setAdapter(hintCategoryAdapter);

        SpinnerMarkAdapter facilityAdapter = new SpinnerMarkAdapter(getActivity(), facilitiesSpinnerList);
        SpinnerHintAdapter hintFacilityAdapter = new SpinnerHintAdapter(
                facilityAdapter,
                R.layout.spinner_hint,
                getActivity()
        );
        itemFacilitySpinner.setAdapter(hintFacilityAdapter);
        CHECKOUT_Utils.setSpinnerHeight(getActivity(), itemFacilitySpinner, facilitiesSpinnerList.size());

        assetStatusesList = SpinnerData.getAssetStatusList();

        SpinnerMarkAdapter adapter = new SpinnerMarkAdapter(getActivity(), assetStatusesList);
        SpinnerHintAdapter hintAdapter = new SpinnerHintAdapter(
                adapter,
                R.layout.spinner_hint,
                getActivity()
        );
        assetStatusSpinner.setAdapter(hintAdapter);

        // Slot-indexed view lists let the picture code reach the frame, image, progress bar and
        // close button of a slot by a 0-based index.
        frameImagesList.clear();
        frameImagesList.add(frameImage1);
        frameImagesList.add(frameImage2);
        frameImagesList.add(frameImage3);

        imageViewImagesList.clear();
        imageViewImagesList.add(imagePick1);
        imageViewImagesList.add(imagePick2);
        imageViewImagesList.add(imagePick3);

        progessBarImagesList.clear();
        progessBarImagesList.add(progressbar1);
        progessBarImagesList.add(progressbar2);
        progessBarImagesList.add(progressbar3);

        closeImageList.clear();
        closeImageList.add(imageClose1);
        closeImageList.add(imageClose2);
        closeImageList.add(imageClose3);

        if (isFromEdit) {
            assetStatusLL.setVisibility(View.VISIBLE);
            itemFacilityLayout.setVisibility(View.GONE);
            assetNameET.setText(assetDetails.getAssetName());
            manufacturerET.setText(assetDetails.getAssetManufacturer());
            partNumberET.setText(assetDetails.getAssetPartNumber());
            loanDurationET.setText(assetDetails.getAssetLoanDuration());
            valueEachET.setText(assetDetails.getAssetValue());
            quantityET.setText(assetDetails.getAssetQuantity());
            notesET.setText(assetDetails.getAssetNotes());
            descriptionET.setText(assetDetails.getAssetDescription());
            quantityET.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_color));

            assetPicturesList.clear();
            assetPicturesList.addAll(assetDetails.getAssetPictures());

            originalAssetPicturesList.clear();
            originalAssetPicturesList.addAll(assetDetails.getAssetPictures());

            // Only the first three stored pictures are shown. A picture counts as present when its
            // URL is non-null and is not the literal text "null".
            if (assetPicturesList.size() > 0) {
                int size = assetPicturesList.size();
                for (int i = 0; i < size; i++) {
                    if (i < 3) {
                        if (assetPicturesList.get(i) != null && assetPicturesList.get(i).getFileUrl() != null && !assetPicturesList.get(i).getFileUrl().equalsIgnoreCase("null")) {
                            frameImagesList.get(i).setVisibility(View.VISIBLE);
                            closeImageList.get(i).setVisibility(View.VISIBLE);
                            progessBarImagesList.get(i).setVisibility(View.VISIBLE);
                            // The loop index is copied into an effectively final local so the
                            // anonymous listener can capture it.
                            int finalI = i;
                            // Glide loads the URL into the slot's image. The progress bar is
                            // hidden only once the image is ready; on failure the listener returns
                            // false, leaving Glide's own handling in place and the bar visible.
                            Glide.with(getActivity()).load(assetPicturesList.get(i).getFileUrl())
                                    .listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            progessBarImagesList.get(finalI).setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(imageViewImagesList.get(i));
                        } else {
                            // A slot without a usable URL still shows its frame and placeholder
                            // image, so the user can take a new photo there.
                            frameImagesList.get(i).setVisibility(View.VISIBLE);
                            imageViewImagesList.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Marks the stored category as selected and records its id. A save without touching
            // the category spinner then still sends the original category.
            String categoryId = assetDetails.getAssetCategoryId();
            if (categoryId != null && !categoryId.equalsIgnoreCase("null") && !categoryId.isEmpty()) {
                for (int i = 0; i < allCategoriesList.size(); i++) {
                    if (categorySpinnerList.get(i).getValue().equalsIgnoreCase(categoryId)) {
                        categorySpinnerList.get(i).setSelected(true);
                        categoryTV.setText(categorySpinnerList.get(i).getName());
                        selectedCategoryId = categorySpinnerList.get(i).getValue();
                    } else {
                        categorySpinnerList.get(i).setSelected(false);
                    }
                }
            }

            // The spinner selection adds 1 to the list index to skip the hint row. For example,
            // the status at list index 2 becomes spinner position 3.
            for (SpinnerData data : assetStatusesList) {
                if (data.getValue().equals(assetDetails.getAssetStatus())) {
                    data.setSelected(true);
                    assetStatusTV.setText(data.getName());
                    assetStatusSpinner.setSelection(assetStatusesList.indexOf(data) + 1);
                } else {
                    data.setSelected(false);
                }

            }
            // Quantity cannot be changed while editing: its heading icon is removed and the field
            // is disabled.
            quantityTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            quantityET.setEnabled(false);
            quantityET.clearFocus();
        }
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), itemFacilitySpinner, facilitiesSpinnerList.size());
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), categorySpinner, categorySpinnerList.size());
    }

    /**
     * Every change to quantity rebuilds all tag-number rows, which discards any tag numbers
     * already typed.
     */
    @OnTextChanged(R.id.quantity_et)
    void onQuantityChanged(CharSequence text) {
        updateTagNumberList();
    }

    @OnClick(R.id.asseetTagNumberLayout)
    void openAssetTagNumber() {
        // Tapping the visible row opens the dropdown of the tag-number spinner behind it.
        assetTagNumberSpinner.performClick();
    }

    /**
     * Checks run in order: a stored server picture is shown full size; otherwise a new photo is
     * shown; only an empty slot opens the camera.
     */
    @OnClick(R.id.fl_1)
    void openOrClickImage1() {
        if (assetPicturesList.size() >= 1 && assetPicturesList.get(0) != null && assetPicturesList.get(0).getFileUrl() != null && !assetPicturesList.get(0).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(assetPicturesList.get(0).getFileUrl(), getActivity());
            return;
        }

        if (bitmap1 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap1, getActivity());
        } else {
            openCameraAt(1);
        }
    }

    @OnClick(R.id.asset_status_layout)
    void onAssetStatusClicked() {
        assetStatusSpinner.performClick();
    }

    @OnClick(R.id.fl_2)
    void openOrClickImage2() {
        if (assetPicturesList.size() >= 2 && assetPicturesList.get(1) != null && assetPicturesList.get(1).getFileUrl() != null && !assetPicturesList.get(1).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(assetPicturesList.get(1).getFileUrl(), getActivity());
            return;
        } else if (bitmap2 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap2, getActivity());
        } else {
            openCameraAt(2);
        }
    }

    @OnClick(R.id.fl_3)
    void openOrClickImage3() {
        if (assetPicturesList.size() == 3 && assetPicturesList.get(2) != null && assetPicturesList.get(2).getFileUrl() != null && !assetPicturesList.get(2).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(assetPicturesList.get(2).getFileUrl(), getActivity());
            return;
        } else if (bitmap3 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap3, getActivity());
        } else {
            openCameraAt(3);
        }
    }

    @OnClick(R.id.imageButtonClose1)
    void imageClose1() {
        deleteImage(0);
    }

    @OnClick(R.id.imageButtonClose2)
    void imageClose2() {
        deleteImage(1);
    }

    @OnClick(R.id.imageButtonClose3)
    void imageClose3() {
        deleteImage(2);
    }

    /**
     * Maps slot 1 or 2 to its request code; any other value falls through to slot 3.
     */
    private void openCameraAt(int position) {
        if (position == 1) {
            openCameraPickPhoto(CLICK_PIC_ASSET_REQUEST_CODE_1);
        } else if (position == 2) {
            openCameraPickPhoto(CLICK_PIC_ASSET_REQUEST_CODE_2);
        } else {
            openCameraPickPhoto(CLICK_PIC_ASSET_REQUEST_CODE_3);
        }
    }

    /**
     * From API 23, camera and storage permission are both checked at runtime. If either is
     * missing, the slot code is saved and both are requested, and the camera opens later from
     * onRequestPermissionsResult. Below API 23 the camera opens at once.
     */
    private void openCameraPickPhoto(int CAMERA_REQUEST_CODE) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                this.clickPhotoRequestCode = CAMERA_REQUEST_CODE;
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_ASSET_CAMERA_CONSTANT);

            } else {
                // The photo comes back through onActivityResult, keyed by the same code that was
                // passed here as the request code.
                isCameraOpen = true;
                Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                intent.putExtra("key_photo_pos", CAMERA_REQUEST_CODE);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);

            }
        } else {
            isCameraOpen = true;
            Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
            intent.putExtra("key_photo_pos", CAMERA_REQUEST_CODE);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Clears a slot in three places: the local bitmap and base64 string, the views (back to the
     * camera icon with the close button hidden), and the application's shared bitmap. If the slot
     * held a server picture, its id is added to removedImagesList and the entry's URL, name and id
     * are set to null, so later taps treat the slot as empty.
     */
    private void deleteImage(int position) {
        CHECKOUT_Application appInstance = CHECKOUT_Application.getAppInstance();
        if (position == 0) {
            bitmap1 = null;
            base64Str1 = null;

            gaplayout1.setVisibility(View.VISIBLE);
            imageViewImagesList.get(position).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(position).setVisibility(View.VISIBLE);
            closeImageList.get(position).setVisibility(View.GONE);

            // The size check covers slots beyond the stored pictures. For example, with one stored
            // picture, deleting slot 2 records no removed id.
            if (assetPicturesList.size() >= 1) {
                removedImagesList.add(assetPicturesList.get(position).getCheckoutItemPicturesId());
                assetPicturesList.get(position).setFileUrl(null);
                assetPicturesList.get(position).setFileName(null);
                assetPicturesList.get(position).setCheckoutItemPicturesId(null);
            }
            appInstance.setBitmap1(null);
        } else if (position == 1) {
            bitmap2 = null;
            base64Str2 = null;
            gaplayout2.setVisibility(View.VISIBLE);
            imageViewImagesList.get(position).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(position).setVisibility(View.VISIBLE);
            closeImageList.get(position).setVisibility(View.GONE);

            if (assetPicturesList.size() >= 2) {
                removedImagesList.add(assetPicturesList.get(position).getCheckoutItemPicturesId());
                assetPicturesList.get(position).setFileUrl(null);
                assetPicturesList.get(position).setFileName(null);
                assetPicturesList.get(position).setCheckoutItemPicturesId(null);
            }
            appInstance.setBitmap2(null);
        } else if (position == 2) {
            bitmap3 = null;
            base64Str3 = null;

            gaplayout3.setVisibility(View.VISIBLE);
            imageViewImagesList.get(position).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(position).setVisibility(View.VISIBLE);
            closeImageList.get(position).setVisibility(View.GONE);

            if (assetPicturesList.size() >= 3) {
                removedImagesList.add(assetPicturesList.get(position).getCheckoutItemPicturesId());
                assetPicturesList.get(position).setFileUrl(null);
                assetPicturesList.get(position).setFileName(null);
                assetPicturesList.get(position).setCheckoutItemPicturesId(null);
            }
            appInstance.setBitmap3(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the order of the request, index 0 for camera and index 1 for
        // storage, and both must be granted. Any exception while reading them, such as from an
        // empty array, is caught and logged.
        if (requestCode == REQUEST_ASSET_CAMERA_CONSTANT) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    isCameraOpen = true;
                    Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                    intent.putExtra("key_photo_pos", clickPhotoRequestCode);
                    startActivityForResult(intent, clickPhotoRequestCode);
                } else {
                    // Only records the refusal. Tapping the slot again goes back through
                    // openCameraPickPhoto and asks for the permissions again.
                    isPermissionNotGranted = true;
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
        CHECKOUT_Application appInstance = CHECKOUT_Application.getAppInstance();
        // The camera activity hands the photo over through the application instance, not the
        // Intent, and only the bitmap for the returned slot code is read. A cancelled result
        // leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CLICK_PIC_ASSET_REQUEST_CODE_1) {
                bitmap1 = appInstance.getBitmap1();
                imagePick1.setImageBitmap(bitmap1);
                imageClose1.setVisibility(View.VISIBLE);
            } else if (requestCode == CLICK_PIC_ASSET_REQUEST_CODE_2) {
                bitmap2 = appInstance.getBitmap2();
                imagePick2.setImageBitmap(bitmap2);
                imageClose2.setVisibility(View.VISIBLE);
            } else if (requestCode == CLICK_PIC_ASSET_REQUEST_CODE_3) {
                bitmap3 = appInstance.getBitmap3();
                imagePick3.setImageBitmap(bitmap3);
                imageClose3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the size API that the running platform offers: row bytes times height before API 12,
     * byte count before API 19, and allocation size after that. For example, a 600x400 ARGB_8888
     * bitmap is 600*4*400 = 960000 bytes, which integer division turns into 937 KB.
     */
    public static int getBitmapSizeInKB(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return bitmap.getByteCount() / 1024;
        } else {
            return bitmap.getAllocationByteCount() / 1024;
        }
    }


    /**
     * Scales each axis separately, so aspect ratio is kept only if the caller passes matching
     * sizes. For example, 1200x800 to 600x400 gives a factor of 0.5 on both axes. A null bitmap
     * throws at once.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) throws NullPointerException {
        if (bm == null) {
            throw new NullPointerException("Inputted Bitmap is NULL");
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Scales to a width of 600 and keeps the height in proportion, so 1200x900 becomes 600x450.
     * The bytes that CHECKOUT_Utils.getFileSize returns for temp.jpg in the app directory are
     * Base64-encoded, and any exception yields null.
     */
    private String getBase64String(Bitmap temp) {
        File mFile1;
        Bitmap mBitmap;
        try {
            int newWidth = 600;
            mBitmap = getResizedBitmap(temp, newWidth, (temp.getHeight() * newWidth) / temp.getWidth());
            mFile1 = new File(CHECKOUT_Utils.getAppDirPath(getActivity()), "temp.jpg");
            byte[] fileBytes = CHECKOUT_Utils.getFileSize(mBitmap, getActivity(), mFile1);

            String b64 = Base64.encodeToString(fileBytes, Base64.DEFAULT);
            return b64;
        } catch (Exception exx) {
            exx.printStackTrace();
            return null;
        }
    }

    /**
     * The edit-mode dismiss path in showAlert calls onRefreshFragment on this handler.
     */
    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * All three views open the same category spinner after hiding the keyboard.
     */
    @OnClick({R.id.categoryArrowRight, R.id.categoryArrowLeft, R.id.categoryLayout})
    void openCategorySpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        categorySpinner.performClick();
    }

    @OnClick({R.id.item_facility_tv, R.id.item_facility_layout, R.id.item_facility_spinner})
    void openItemFacilitySpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        itemFacilitySpinner.performClick();
    }


    /**
     * Shows the label and flags the spinner item itself rather than a list entry by index, so no
     * hint offset is applied here.
     */
    void onAssetStatusSelected(int position) {
        if (assetStatusSpinner.getSelectedItem() != null) {
            assetStatusTV.setText(((SpinnerData) assetStatusSpinner.getItemAtPosition(position)).getName());
            for (SpinnerData data : assetStatusesList) {
                data.setSelected(false);
            }
            ((SpinnerData) assetStatusSpinner.getItemAtPosition(position)).setSelected(true);
        }
    }

    /**
     * A change of tag-number option rebuilds the rows through updateTagNumberList, so any option
     * other than "1" hides them.
     */
    void onAssetTagItemSelected() {
        if (assetTagNumberSpinner.getSelectedItem() != null) {
            asseetTagNumberTV.setText(((SpinnerData) assetTagNumberSpinner.getSelectedItem()).getName());
            for (SpinnerData data : assetTagNumberOptions) {
                data.setSelected(false);
            }
            ((SpinnerData) assetTagNumberSpinner.getSelectedItem()).setSelected(true);
            updateTagNumberList();
        }
    }

    /**
     * Stores the chosen category's id, shows its name and marks the matching list row. position
     * must be at least 1: position 0 is the hint row and would map to index -1.
     */
    void showSpinnerCategory(int position) {
        if (categorySpinner.getSelectedItem() != null) {
            selectedCategoryId = ((SpinnerData) categorySpinner.getItemAtPosition(position)).getValue();
            categoryTV.setText(((SpinnerData) categorySpinner.getItemAtPosition(position)).getName());
            categorySpinner.setSelection(position);
            for (SpinnerData data : categorySpinnerList) {
                data.setSelected(false);
            }
            // spinner positions are shifted by one against the list because of the hint row
            categorySpinnerList.get(position - 1).setSelected(true);
        }
    }

    /**
     * Same pattern as the category handler: position must be at least 1 so that position - 1 is a
     * valid index into facilitiesSpinnerList.
     */
    void showSpinnerItemFacility(int position) {
        if (itemFacilitySpinner.getSelectedItem() != null) {
            selectedFacilityId = ((SpinnerData) itemFacilitySpinner.getItemAtPosition(position)).getValue();
            itemFacilityTV.setText(((SpinnerData) itemFacilitySpinner.getItemAtPosition(position)).getName());
            itemFacilitySpinner.setSelection(position);
            for (SpinnerData data : facilitiesSpinnerList) {
                data.setSelected(false);
            }
            facilitiesSpinnerList.get(position - 1).setSelected(true);
        }

    }


    /**
     * Checks the network first. When online, it shows progress and passes the trimmed name and
     * selected ids to the presenter for the current mode, which answers through an onEmpty...
     * callback or onCredentialsValidated. The add path also passes the tag-number option value, or
     * "" when nothing is selected, and the live tagNumbersList.
     */
    @OnClick(R.id.add_asset_out_btn)
    void addOrUpdateAssetOutButton() {
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        CHECKOUT_Utils.showProgressDialog(getActivity());
        if (isFromEdit)
            updateAssetPresenter.doCheckCredentials(assetNameET.getText().toString().trim(), selectedCategoryId);
        else
            addAssetOutPresenter.doCheckCredentials(assetNameET.getText().toString().trim(), selectedCategoryId, selectedFacilityId, quantityET.getText().toString().trim(), assetTagNumberSpinner.getSelectedItem() != null ? ((SpinnerData) assetTagNumberSpinner.getSelectedItem()).getValue() : "", tagNumbersList);


    }

    @Override
    public void onEmptyAssetName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter asset name.");
    }

    @Override
    public void onEmptyCategory() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select category.");
    }

    /**
     * Edit-mode validation passed; encoding and sending continue in CovertBase64Task.
     */
    @Override
    public void onCredentialsValidated(String assetName, String categoryId) {
        new CovertBase64Task().execute();
    }

    /**
     * After a successful save the whole cached app data is refreshed first, and the server message
     * is kept until the success dialog can show it.
     */
    @Override
    public void onUpdateAssetSuccess(UpdateAssetResponse assetEditResponse) {
        successMessage = assetEditResponse.getApiMessage();
        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        refreshAppDataPresenter.getRefreshAppData(null, request);
    }

    @Override
    public void onUpdateAssetFailed(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, errorMessage);
    }

    @Override
    public void onEmptyItemFacility() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select facility.");
    }

    @Override
    public void onEmptyQuantity() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter quantity.");
    }

    @Override
    public void onEmptyTagNumberList() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "The tag number is required.");
    }

    @Override
    public void onDuplicateTagNumbers() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Tag numbers must be unique.");
    }

    /**
     * Add-mode validation passed; the same background task builds the add request instead, because
     * isFromEdit is false.
     */
    @Override
    public void onCredentialsValidated(String assetName, String categoryId, String facilityId, String quantity) {
        new CovertBase64Task().execute();

    }

    /**
     * Keeps the new asset id so the dismiss handler can open its details, and sets the shared
     * asset-added flag.
     */
    @Override
    public void onAddAssetOutSuccess(AddAssetOutResponse assetOutResponse) {
        successMessage = assetOutResponse.getApiMessage();
        addedAssetId = assetOutResponse.getAssetId();
        SingleTon.getInstance().setAssetAdded(true);
        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        refreshAppDataPresenter.getRefreshAppData(null, request);

    }

    @Override
    public void onAddAssetOutFailed(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, errorMessage);
    }

    @Override
    public void onRefreshAppDataFail(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, errorMessage);
    }


    /**
     * Overwrites every cached list and setting in preferences with the fresh data, then hides
     * progress and shows the kept success message. Add and edit both end here.
     */
    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse appDataResponse) {
        CHECKOUT_Utils.saveUserProfile(prefsManager, appDataResponse.getUserProfile());
        CHECKOUT_Utils.saveAccountDetails(prefsManager, appDataResponse.getAccountDetails());
        CHECKOUT_Utils.saveAllGuestList(appDataResponse.getAllGuestList(), prefsManager);
        CHECKOUT_Utils.saveAllAssetList(appDataResponse.getAssetList(), prefsManager);
        CHECKOUT_Utils.saveAllCategoriesList(appDataResponse.getAllCategories(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes1(appDataResponse.getAllCheckinCodes().get1(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes2(appDataResponse.getAllCheckinCodes().get2(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes3(appDataResponse.getAllCheckinCodes().get3(), prefsManager);
        CHECKOUT_Utils.saveAllFacilityList(appDataResponse.getAllFacilities(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientList(appDataResponse.getAllRecipientList(), prefsManager);
        CHECKOUT_Utils.saveAllSettings(prefsManager, appDataResponse.getAllSettings());
        CHECKOUT_Utils.saveAllShelvesList(appDataResponse.getAllShelves(), prefsManager);
        CHECKOUT_Utils.saveAllConditionList(appDataResponse.getAllConditions(), prefsManager);
        CHECKOUT_Utils.saveAllItemsList(appDataResponse.getItemList(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientTypes(appDataResponse.getRecipientTypes(), prefsManager);
        CHECKOUT_Utils.saveUserPrivileges(prefsManager, appDataResponse.getUserPrivileges());
        CHECKOUT_Utils.saveAllLinkedAccounts(appDataResponse.getLinkedAccounts(), prefsManager);
        CHECKOUT_Utils.saveAccountSettings(prefsManager,appDataResponse);
        CHECKOUT_Utils.hideProgressDialog();
        showAlert(getActivity(), true, successMessage);

    }

    /**
     * Clears the task down to the login screen, passes a logout message, and finishes the current
     * activity.
     */
    @Override
    public void onSessionExpired(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();

    }

    /**
     * Server errors and error codes only hide the progress dialog and show nothing to the user.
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
    public void onError(Throwable throwable) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(throwable));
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

    @OnClick({R.id.back_logo, R.id.back_logo_main})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Shows a custom success or failure dialog, and isAlertShown drops any further call until the
     * open one is dismissed. Dismissing also navigates: edit mode asks the host to refresh and
     * pops back, while add mode clears the back stack and opens the new asset's details.
     */
    public void showAlert(Context context, boolean isSuccess, String message) {
        if (isAlertShown) return;
        isAlertShown=true;
        if (context != null) {
            try {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                int height = context.getResources().getDisplayMetrics().heightPixels;
                final Dialog dialog = new Dialog(context, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_layout);
                dialog.setCanceledOnTouchOutside(false);
                AlertViewHolder holder = new AlertViewHolder();
                ButterKnife.bind(holder, dialog);
                CHECKOUT_Utils.doApplyFont(context, context.getAssets(), holder.parentLayout);
                if (!isSuccess) {
                    holder.mTitle.setText("Oops!");
                    holder.mTitle.setTextColor(context.getResources().getColor(R.color.info_color));
                    holder.imageView.setImageResource(R.drawable.ic_info_icon);
                } else {
                    holder.mTitle.setText("Success!");
                    holder.mTitle.setTextColor(context.getResources().getColor(R.color.success_color));
                    holder.imageView.setImageResource(R.drawable.ic_success_icon);
                }
                holder.mMessage.setText(message);
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (dialog.getWindow() == null) return;
                // Width is 75% of the screen on tablets and 90% otherwise; for example, a 1080 px
                // wide phone gives 972 px.
                int widthDialog = context.getResources().getBoolean(R.bool.isTablet) ? (int) (0.75f * width) : (int) (0.9f * width);
                dialog.getWindow().setLayout(widthDialog, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isAlertShown=false;
                        CHECKOUT_Utils.hideKeyboard(getActivity());
                        if (isFromEdit) {
                            // Pops only when another entry lies beneath, so with a single entry no
                            // refresh is sent and the screen stays.
                            if (getFragmentManager().getBackStackEntryCount() > 1) {
                                eventHandler.onRefreshFragment(true);
                                getFragmentManager().popBackStack();
                            }
                        } else {
                            AssetDetailsFragment assetDetailsFragment = new AssetDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("asset_id", addedAssetId);
                            assetDetailsFragment.setArguments(bundle);

                            // Pops every entry back to the root, then adds the details fragment on
                            // a fresh entry. commitAllowingStateLoss lets this commit run even
                            // after state has been saved, and executePendingTransactions applies
                            // it at once.
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.add(R.id.realtabcontent, assetDetailsFragment);
                            fragmentTransaction.commitAllowingStateLoss();
                            getActivity().getSupportFragmentManager().executePendingTransactions();
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Registers for the local keyboard broadcast for the fragment's whole life; onDestroy
     * unregisters the same receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("keyboard_broadcast_receiver_action"));
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }
    }

    /**
     * When the broadcast reports the keyboard closed, clears focus from the focused EditText. For
     * a tag-number row, this also triggers its duplicate check.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean isKeyboardOpen = intent.getBooleanExtra("is_keyboard_open", false);
                if (!isKeyboardOpen) {
                    View v = getActivity().getCurrentFocus();
                    if (v instanceof EditText) {
                        ((EditText) v).clearFocus();
                    }
                }
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
        }
    };

    /**
     * Rebuilds the tag-number rows from scratch. Rows appear only in add mode with tag option "1"
     * and a quantity above 0, one row per unit; otherwise the container is hidden. Values typed
     * before a rebuild are lost.
     */
    private void updateTagNumberList() {

        // Empty text counts as 0. A non-numeric or out-of-range value makes Integer.valueOf throw
        // NumberFormatException.
        int quantity = Integer.valueOf(quantityET.getText().toString().length() > 0 ? quantityET.getText().toString() : "0");

        if(!isFromEdit) {
            // The add path selected position 1 in onViewCreated, so a selected item is expected
            // here.
            if (((SpinnerData) assetTagNumberSpinner.getSelectedItem()).getValue().equals("1") && quantityET.getText().toString().length() > 0 && quantity > 0) {
                tagNumbersList.clear();
                tagNumberListParent.removeAllViews();
                for (int i = 0; i < quantity; i++) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.tag_number_row, null);

                    EditText editText = view.findViewById(R.id.tagNumberET);
                    TextView textView = view.findViewById(R.id.tagnumberTV);

                    // Rows are labelled from 1; for example, the third row reads "Tag Number for
                    // Item 3".
                    textView.setText(tagNumberName + String.valueOf(i + 1));
                    // The row index stored as the tag ties each EditText to its entry in
                    // tagNumbersList.
                    editText.setTag(i);

                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each keystroke stores the trimmed text at this row's index, so the
                            // list mirrors what the rows show.
                            tagNumbersList.set((Integer) editText.getTag(), s.toString().trim());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // When a non-empty row loses focus and its value also appears at
                            // another index, the alert is shown and this row is blanked. For
                            // example, with rows A, B, A, whichever A row loses focus is cleared.
                            if (!hasFocus) {
                                if (!tagNumbersList.get((Integer) v.getTag()).isEmpty()) {
                                    if (tagNumbersList.indexOf(tagNumbersList.get((Integer) v.getTag())) != tagNumbersList.lastIndexOf(tagNumbersList.get((Integer) v.getTag()))) {
                                        CHECKOUT_Utils.showAlert(getActivity(), false, "Tag numbers must be unique.");
                                        ((EditText) v).setText("");
                                        tagNumbersList.set((Integer) v.getTag(), "");

                                    }
                                }
                            }
                        }
                    });

                    // One empty entry per row keeps the list size equal to quantity, so row tag i
                    // always has an entry at index i.
                    tagNumbersList.add("");
                    tagNumberListParent.addView(view);
                }
                tagNumberListParent.setVisibility(View.VISIBLE);
            } else {
                tagNumberListParent.setVisibility(View.GONE);
            }
        }
        else {
            tagNumberListParent.setVisibility(View.GONE);
        }

        System.gc();

    }

    /**
     * Encodes the new photos off the main thread. It then builds and sends the request on the main
     * thread in onPostExecute, reading the field values at that moment.
     */
    class CovertBase64Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CHECKOUT_Utils.showProgressDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Emptied on every run so that resubmitting after a failure does not send photos
            // twice.
            pictureAttachmentList.clear();
            if (bitmap1 != null) {
                base64Str1 = CHECKOUT_Utils.getBase64FromBitmap(bitmap1);
                Attachment pictureAttachment = new Attachment();
                pictureAttachment.setImageData(base64Str1);
                pictureAttachment.setType("jpg");
                pictureAttachmentList.add(pictureAttachment);

            }
            if (bitmap2 != null) {
                base64Str2 = CHECKOUT_Utils.getBase64FromBitmap(bitmap2);
                Attachment pictureAttachment = new Attachment();
                pictureAttachment.setImageData(base64Str2);
                pictureAttachment.setType("jpg");
                pictureAttachmentList.add(pictureAttachment);

            }
            if (bitmap3 != null) {
                base64Str3 = CHECKOUT_Utils.getBase64FromBitmap(bitmap3);
                Attachment pictureAttachment = new Attachment();
                pictureAttachment.setImageData(base64Str3);
                pictureAttachment.setType("jpg");
                pictureAttachmentList.add(pictureAttachment);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (!isFromEdit) {

                AddAssetOutRequest request = new AddAssetOutRequest();
                request.setAccountId(prefsManager.get("account_id"));
                request.setAssetCategoryId(selectedCategoryId);
                request.setAssetDescription(descriptionET.getText().toString().trim());
                request.setAssetLoanDuration(loanDurationET.getText().toString().trim());
                request.setAssetManufacturer(manufacturerET.getText().toString().trim());
                request.setAssetName(assetNameET.getText().toString().trim());
                request.setAssetNotes(notesET.getText().toString().trim());
                request.setAssetPartNumber(partNumberET.getText().toString().trim());
                request.setAssetQuantity(quantityET.getText().toString().trim());
                request.setAssetValue(valueEachET.getText().toString().trim());
                request.setAuthenticationToken(prefsManager.get("authentication_token"));
                request.setItemFacilityId(selectedFacilityId);
                request.setSessionId(prefsManager.get("session_id"));
                request.setUserId(prefsManager.get("user_id"));
                // Tag numbers are joined with "#&#"; for example, ["A1","A2"] becomes "A1#&#A2",
                // and an empty list gives "".
                request.setAssetItemTagNumberType(((SpinnerData)assetTagNumberSpinner.getSelectedItem()).getValue());
                request.setItemTagNumbers(TextUtils.join("#&#", tagNumbersList));

                // The shared list itself goes into the request; when no photos were taken, a fresh
                // empty list is sent instead.
                if (pictureAttachmentList.size() > 0) {
                    request.setAttachments(pictureAttachmentList);
                } else {
                    request.setAttachments(new ArrayList<>());
                }

                request.setDevice_type(CHECKOUT_Utils.getDeviceType());
                request.setApp_version(CHECKOUT_Utils.getAppVersion());
                addAssetOutPresenter.addAssetOut(null, request);
            } else {
                UpdateAssetRequest request = new UpdateAssetRequest();
                request.setAuthenticationToken(prefsManager.get("authentication_token"));
                request.setSessionId(prefsManager.get("session_id"));
                request.setUserId(prefsManager.get("user_id"));
                request.setAccountId(prefsManager.get("account_id"));
                request.setAssetName(assetNameET.getText().toString().trim());
                // The asset id comes from the details loaded in onViewCreated.
                request.setAssetId(assetDetails.getAssetId());
                request.setAssetQuantity(quantityET.getText().toString().trim());
                request.setAssetDescription(descriptionET.getText().toString().trim());
                request.setAssetCategoryId(selectedCategoryId);
                request.setAssetLoanDuration(loanDurationET.getText().toString().trim());
                request.setAssetManufacturer(manufacturerET.getText().toString().trim());
                request.setAssetNotes(notesET.getText().toString().trim());
                request.setAssetPartNumber(partNumberET.getText().toString().trim());
                // Status is read from the spinner's selected item, which onViewCreated set from
                // the stored status.
                request.setAssetStatus(((SpinnerData) assetStatusSpinner.getSelectedItem()).getValue());

                if (pictureAttachmentList.size() > 0) {
                    request.setAttachments(pictureAttachmentList);
                } else {
                    request.setAttachments(new ArrayList<>());
                }

                // Sends the ids of server pictures removed through deleteImage, or an empty list
                // when none were removed.
                if (removedImagesList.size() > 0) {
                    request.setRemovedImageIdsList(removedImagesList);
                } else {
                    request.setRemovedImageIdsList(new ArrayList<>());
                }
                request.setAssetValue(valueEachET.getText().toString().trim());
                request.setDevice_type(CHECKOUT_Utils.getDeviceType());
                request.setApp_version(CHECKOUT_Utils.getAppVersion());
                updateAssetPresenter.updateAsset(null, request);
            }
        }
    }

    /**
     * Views of the alert layout; showAlert binds a new holder to each dialog it opens.
     */
    public class AlertViewHolder {

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(butterknife.R.id.title)
        TextView mTitle;

        @BindView(R.id.message)
        TextView mMessage;
    }
}
