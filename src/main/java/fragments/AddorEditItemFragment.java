/*
 * Screen for creating a new item under an asset or editing an existing one, with up to three
 * photos, shelf, facility, condition, availability, status and notes. onViewCreated picks the mode
 * from the arguments, fills the spinners from cached lists and, when editing, preloads the item's
 * values and picture URLs. Submitting asks the presenter to check the fields. Its success callback
 * starts a background task that base64-encodes the taken photos and then sends an add or update
 * request, whose outcome returns through the AddItemView callbacks. Photo slots share state across
 * three parallel view lists, the itemPictureList entries, the bitmap fields and the bitmaps stored
 * on the application object.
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
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import listeners.EventHandler;

import models.SpinnerData;

import mvp.models.AddItemRequest;
import mvp.models.AddItemResponse;
import mvp.models.AllCondition;
import mvp.models.AllFacility;
import mvp.models.AllShelf;
import mvp.models.AssetItem;
import mvp.models.Attachment;
import mvp.models.ItemPicture;
import mvp.presenters.AddItemPresenter;
import mvp.views.AddItemView;

import utils.CHECKOUT_Utils;

public class AddorEditItemFragment extends CHECKOUT_BaseFragment implements AddItemView {

    /**
     * Codes 1 to 3 identify the photo slot a camera result belongs to; the same number is passed
     * to the camera screen as "key_photo_pos". Code 4 is used only for the runtime permission
     * request.
     */
    private static final int CLICK_ITEM_PIC_GUEST_REQUEST_CODE_1 = 1;
    private static final int CLICK_ITEM_PIC_GUEST_REQUEST_CODE_2 = 2;
    private static final int CLICK_ITEM_PIC_GUEST_REQUEST_CODE_3 = 3;
    private static final int REQUEST_ITEM_CAMERA_CONSTANT = 4;

    @BindView(R.id.asset_name_tv)
    TextView assetNameTV;

    @BindView(R.id.add_item_parentLayout)
    LinearLayout parentLayout;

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

    @BindView(R.id.shelfET)
    AutoCompleteTextView shelfET;

    @BindView(R.id.shelfclear)
    ImageView shelfclear;

    @BindView(R.id.add_item)
    Button addItemBtn;

    @BindView(R.id.image1_progressbar)
    ProgressBar progressbar1;

    @BindView(R.id.image2_progressbar)
    ProgressBar progressbar2;

    @BindView(R.id.image3_progressbar)
    ProgressBar progressbar3;

    /**
     * Slot code saved while permissions are being asked for, so onRequestPermissionsResult can
     * open the camera for that same slot.
     */
    private int clickPhotoRequestCode;

    @BindView(R.id.gap1)
    LinearLayout gaplayout1;

    @BindView(R.id.gap2)
    LinearLayout gaplayout2;

    @BindView(R.id.gap3)
    LinearLayout gaplayout3;

    @BindView(R.id.imageButtonClose1)
    ImageView imageClose1;

    @BindView(R.id.imageButtonClose2)
    ImageView imageClose2;

    @BindView(R.id.imageButtonClose3)
    ImageView imageClose3;

    @BindView(R.id.availability_spinner)
    Spinner availabilitySpinner;

    @BindView(R.id.tag_number_et)
    EditText tagNumberET;

    @BindView(R.id.item_serial_no_et)
    EditText itemSerialNumberET;

    @BindView(R.id.item_facility_spinner)
    AppCompatSpinner itemFacilitySpinner;

    @BindView(R.id.itemstatus_spinner)
    Spinner itemstatus_spinner;

    @BindView(R.id.item_condition_spinner)
    Spinner itemConditionSpinner;

    @BindView(R.id.itemstatus_tv)
    TextView itemstatus_tv;

    @BindView(R.id.item_condition_tv)
    TextView itemConditionTV;

    @BindView(R.id.item_facility_tv)
    TextView itemFacilityTV;

    @BindView(R.id.availability_tv)
    TextView availabilityTV;

    @BindView(R.id.notes_et)
    EditText notesET;

    @BindView(R.id.itemstatus_layout)
    LinearLayout itemstatus_layout;


    @BindView(R.id.item_tag_number_heading_tv)
    TextView itemTagNumberHeadingTV;

    @BindView(R.id.item_tag_no_type_spinner)
    Spinner itemTagNumberTypeSpinner;

    @BindView(R.id.item_tag_no_type_tv)
    TextView itemTagNumberTypeTV;

    @BindView(R.id.item_tag_no_linear)
    LinearLayout itemTagNumberLayout;

    @BindView(R.id.item_tag_number_tv)
    TextView itemTagNumberTV;

    @BindView(R.id.assetnameTV)
    TextView assetnameTV;

    /**
     * Server pictures of the item being edited, by slot index. deleteImage blanks an entry's URL,
     * name and id in place rather than removing it, so the list indices keep matching the slots.
     */
    private ArrayList<ItemPicture> itemPictureList = new ArrayList<>();
    /**
     * These four lists are filled in onViewCreated with the slot views in order 1 to 3, so a
     * slot's frame, image, progress bar and close button are all reached by the same 0-based
     * index.
     */
    private ArrayList<FrameLayout> frameImagesList = new ArrayList<>();
    private ArrayList<ImageView> imageViewImagesList = new ArrayList<>();
    private ArrayList<ProgressBar> progessBarImagesList = new ArrayList<>();
    private ArrayList<ImageView> closeImageList = new ArrayList<>();
    private ArrayList<SpinnerData> facilitiesSpinnerList = new ArrayList<>();
    private ArrayList<SpinnerData> conditionSpinnerList = new ArrayList<>();
    private ArrayList<SpinnerData> itemStatusList = new ArrayList<>();
    private ArrayList<SpinnerData> availabilityList = new ArrayList<>();
    private ArrayList<SpinnerData> tagNumberTypeList = new ArrayList<>();
    /**
     * Filled by CovertBase64Task with one entry per slot whose bitmap is set, in slot order. Empty
     * slots are skipped, so list positions need not match slot numbers: a photo only in slot 3
     * ends up at index 0.
     */
    private ArrayList<Attachment> itemPictureAttachmentList = new ArrayList<>();
    /**
     * Server ids of pictures the user removed while editing; sent with the update request so the
     * server can delete them.
     */
    private ArrayList<String> removedItemPicturesList = new ArrayList<>();

    /**
     * Photos taken in this session, one per slot; a non-null value means the slot holds a new
     * picture to upload.
     */
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Bitmap bitmap3;
    private boolean isCameraOpen;
    private boolean isFromEdit;

    /**
     * Base64 text of each slot's photo, set in CovertBase64Task and cleared by deleteImage.
     */
    private String base64Str1;
    private String base64Str2;
    private String base64Str3;

    private AddItemPresenter addItemPresenter;

    private String assetId, assetName;
    private String selectedConditionId;
    private String selectedAvailability;
    /**
     * Starts as an empty string rather than null because addItemInList compares it with "" to
     * decide whether the shelf must be resolved from the typed text.
     */
    private String selectedShelfId = "";
    private String selectedFacilityId;
    private String selectedItemStatusId;
    private String selectedTagNumberType;

    private boolean isAlertShown, isTablet;

    private EventHandler eventHandler;
    private AssetItem itemDetails;
    /**
     * Cached shelves loaded in onViewCreated; used to map between the shelf names shown in the
     * text field and the shelf ids sent to the server.
     */
    ArrayList<AllShelf> allShelfsList;

    /**
     * Set when the edited item's shelf id matches a cached shelf; otherwise the raw stored value
     * is shown as the text.
     */
    private boolean isShelfMatched = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_item, container, false);
        // Binding fills every @BindView field and wires the click, focus and text handlers; every
        // other method here relies on this having run.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);

        // Loaded before the mode check because edit mode later looks the item's shelf up in this
        // list.
        allShelfsList = (ArrayList<AllShelf>) CHECKOUT_Utils.getAllShelvesList(prefsManager);

        // Edit mode when an "item_details" object is passed, add mode when only an "asset_id" is
        // given. In edit mode the asset name and tag number are shown in the hint colour without
        // drawables, and the status row is made visible.
        if (getArguments() != null && getArguments().getSerializable("item_details") != null) {
            isFromEdit = true;
            assetnameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            itemstatus_layout.setVisibility(View.VISIBLE);
            itemDetails = (AssetItem) getArguments().getSerializable("item_details");
            showCenterTextWithBackLogo("Edit Item");
            addItemBtn.setText("Save Changes");
            assetNameTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
            assetNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            itemTagNumberHeadingTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tagNumberET.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint_color));

        } else if (getArguments().getString("asset_id") != null) {
            isFromEdit = false;
            assetId = getArguments().getString("asset_id");
            showCenterTextWithBackLogo("Add New Item");
            addItemBtn.setText("Add New Item");

        }

        // Each list is cleared before filling because the view can be created again while the
        // fragment instance and its lists persist; without clearing they would grow past three and
        // slot indices would point at old views.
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

        // Both modes read the asset name from the arguments.
        assetName = getArguments().getString("asset_name");
        assetNameTV.setText(assetName);

        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // The presenter reports results back through this fragment's AddItemView methods, so it is
        // attached before any submission can happen.
        addItemPresenter = new AddItemPresenter();
        addItemPresenter.attachMvpView(this);

        ArrayList<AllFacility> allFacilityList = (ArrayList<AllFacility>) CHECKOUT_Utils.getAllFacilityList(prefsManager);
        facilitiesSpinnerList.clear();
        // Each selection spinner wraps a SpinnerMarkAdapter in a SpinnerHintAdapter; the selection
        // handlers below read the backing list at position minus one to line up with the wrapped
        // adapter.
        facilitiesSpinnerList = SpinnerData.getFacilitiesSpinnerData(allFacilityList, false);
        SpinnerMarkAdapter spinnerArrayAdapter = new SpinnerMarkAdapter(getActivity(),
                facilitiesSpinnerList);
        SpinnerHintAdapter hintAdapter = new SpinnerHintAdapter(spinnerArrayAdapter, R.layout.spinner_hint, getActivity());
        itemFacilitySpinner.setAdapter(hintAdapter);

        CHECKOUT_Utils.setSpinnerHeight(getActivity(), itemFacilitySpinner, facilitiesSpinnerList.size());

        ArrayList<AllCondition> allConditionList = (ArrayList<AllCondition>) CHECKOUT_Utils.getAllConditionList(prefsManager);
        conditionSpinnerList.clear();
        conditionSpinnerList = SpinnerData.getConditionSpinnerData(allConditionList);
        SpinnerMarkAdapter adapter = new SpinnerMarkAdapter(getActivity(),
                conditionSpinnerList);
        SpinnerHintAdapter spinnerHintAdapter = new SpinnerHintAdapter(adapter, R.layout.spinner_hint, getActivity());
        itemConditionSpinner.setAdapter(spinnerHintAdapter);

        itemStatusList.clear();
        itemStatusList = SpinnerData.getIemStatusList();
        SpinnerMarkAdapter adapter2 = new SpinnerMarkAdapter(getActivity(),
                itemStatusList);
        SpinnerHintAdapter spinnerHintAdapter2 = new SpinnerHintAdapter(adapter2, R.layout.spinner_hint, getActivity());
        itemstatus_spinner.setAdapter(spinnerHintAdapter2);

        availabilityList.clear();
        availabilityList = SpinnerData.getAvailabilityStatusSpinnerData();
        SpinnerMarkAdapter adapter3 = new SpinnerMarkAdapter(getActivity(),
                availabilityList);
        SpinnerHintAdapter spinnerHintAdapter3 = new SpinnerHintAdapter(adapter3, R.layout.spinner_hint, getActivity());
        availabilitySpinner.setAdapter(spinnerHintAdapter3);
        // Preselects whichever availability entry the data marks as selected, so a new item
        // already has an availability value even if the user never opens that spinner.
        for (SpinnerData spinnerData : availabilityList) {
            if (spinnerData.isSelected()) {
                availabilityTV.setText(spinnerData.getName());
                selectedAvailability = spinnerData.getValue();
            }
        }

        // Shelf names feed the autocomplete; a threshold of 1 shows suggestions after the first
        // typed character.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_hint, getSelves(allShelfsList));
        shelfET.setThreshold(1);
        shelfET.setAdapter(arrayAdapter);
        shelfET.setDropDownBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_log_pkg_out_selected_white));
        shelfET.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the picked suggestion text back to a shelf id by case-insensitive name
                // match; with duplicate names the last matching shelf wins.
                for (AllShelf shelf : allShelfsList) {
                    if (shelf.getShelf().equalsIgnoreCase(shelfET.getAdapter().getItem(position).toString()))
                        selectedShelfId = shelf.getShelfId();
                }
            }
        });


        // This spinner uses a plain SpinnerMarkAdapter without the hint wrapper, so
        // showSpinnerTagNumberType indexes its list with the position directly. The tag field
        // stays hidden until a type other than "0" is chosen.
        tagNumberTypeList.clear();
        tagNumberTypeList = SpinnerData.getTagNumberTypeSpinnerData();
        SpinnerMarkAdapter tagNumberTypeAdapter = new SpinnerMarkAdapter(getActivity(),
                tagNumberTypeList);
        itemTagNumberTypeSpinner.setAdapter(tagNumberTypeAdapter);
        itemTagNumberTypeSpinner.setSelection(0);
        tagNumberET.setVisibility(View.GONE);
        itemTagNumberTV.setVisibility(View.GONE);

        /*Set previously filled details*/
        if (isFromEdit) {
            itemPictureList.clear();
            // Only the first three pictures get slots; any further entries are skipped by the i <
            // 3 check.
            itemPictureList.addAll(itemDetails.getItemPictures());
            if (itemPictureList.size() > 0) {
                int size = itemPictureList.size();
                for (int i = 0; i < size; i++) {
                    if (i < 3) {
                        // A URL that is null or the literal text "null" counts as no picture: that
                        // slot shows its frame with the camera image instead of loading anything.
                        if (itemPictureList.get(i) != null && itemPictureList.get(i).getFileUrl() != null &&
                                !itemPictureList.get(i).getFileUrl().equalsIgnoreCase("null")) {
                            frameImagesList.get(i).setVisibility(View.VISIBLE);
                            closeImageList.get(i).setVisibility(View.VISIBLE);
                            progessBarImagesList.get(i).setVisibility(View.VISIBLE);

                            final int finalI = i;
                            // The slot's progress bar is hidden only when Glide delivers the
                            // image. Both listener methods return false so Glide still sets the
                            // image or error itself; on failure the bar stays visible.
                            Glide.with(getActivity()).load(itemPictureList.get(i).getFileUrl()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progessBarImagesList.get(finalI).setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(imageViewImagesList.get(i));
                        } else {
                            frameImagesList.get(i).setVisibility(View.VISIBLE);
                            imageViewImagesList.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            itemTagNumberTV.setVisibility(View.VISIBLE);
            assetId = itemDetails.getAssetId();
            itemTagNumberLayout.setVisibility(View.GONE);
            tagNumberET.setVisibility(View.VISIBLE);
            tagNumberET.setText(itemDetails.getItemTagNumber());
            itemSerialNumberET.setText(itemDetails.getItemSerialNumber());
            selectedConditionId = itemDetails.getItemConditionId();
            // Each of these loops marks exactly the entries whose value equals the item's stored
            // id, ignoring case, as selected and shows that entry's name. If none match, the label
            // keeps its hint text and only the field holds the stored id.
            for (int i = 0; i < conditionSpinnerList.size(); i++) {
                if (conditionSpinnerList.get(i).getValue().equalsIgnoreCase(selectedConditionId)) {
                    conditionSpinnerList.get(i).setSelected(true);
                    itemConditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                    itemConditionTV.setText(conditionSpinnerList.get(i).getName());
                } else {
                    conditionSpinnerList.get(i).setSelected(false);
                }
            }

            selectedAvailability = itemDetails.getItemAvailability();
            for (int i = 0; i < availabilityList.size(); i++) {
                if (availabilityList.get(i).getValue().equalsIgnoreCase(selectedAvailability)) {
                    availabilityList.get(i).setSelected(true);
                    availabilityTV.setText(availabilityList.get(i).getName());
                } else {
                    availabilityList.get(i).setSelected(false);
                }
            }

            selectedFacilityId = itemDetails.getItemFacilityId();
            for (int i = 0; i < facilitiesSpinnerList.size(); i++) {
                if (facilitiesSpinnerList.get(i).getValue().equalsIgnoreCase(selectedFacilityId)) {
                    facilitiesSpinnerList.get(i).setSelected(true);
                    itemFacilityTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                    itemFacilityTV.setText(facilitiesSpinnerList.get(i).getName());
                } else {
                    facilitiesSpinnerList.get(i).setSelected(false);
                }
            }

            selectedItemStatusId = itemDetails.getItemStatus();
            for (int i = 0; i < itemStatusList.size(); i++) {
                if (itemStatusList.get(i).getValue().equalsIgnoreCase(selectedItemStatusId)) {
                    itemStatusList.get(i).setSelected(true);
                    itemstatus_tv.setText(itemStatusList.get(i).getName());
                } else {
                    itemStatusList.get(i).setSelected(false);
                }
            }

            selectedShelfId = itemDetails.getItemShelf();
            // Shelf ids are matched to cached shelf names; when none matches, the stored value
            // itself is shown so it is still visible and is sent back unchanged if left alone.
            for (AllShelf shelf : allShelfsList) {
                if (shelf.getShelfId().equalsIgnoreCase(selectedShelfId)) {
                    shelfET.setText(shelf.getShelf());
                    isShelfMatched = true;
                }
            }
            if (!isShelfMatched)
                shelfET.setText(selectedShelfId);

            // The tag number cannot be changed in edit mode; the update request reuses
            // itemDetails' tag number rather than the field's text.
            tagNumberET.setEnabled(false);
            notesET.setText(itemDetails.getItemNotes());
        }

        // Popup heights depend on the list sizes, so they are set only after every list has its
        // final contents.
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), itemConditionSpinner, conditionSpinnerList.size());
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), itemFacilitySpinner, facilitiesSpinnerList.size());
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), availabilitySpinner, availabilityList.size());
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), itemstatus_spinner, itemStatusList.size());
    }

    @OnClick(R.id.shelfclear)
    void clearShelf() {
        // onFocusChanged runs first; setText("") then fires searchRecipient, which hides the clear
        // icon (length 0 is under 2) and resets selectedShelfId.
        onFocusChanged(true);
        shelfET.setText("");
    }

    @OnFocusChange(R.id.shelfET)
    void onFocusChanged(boolean hasFocus) {
        // The clear icon appears only while the field is focused and holds at least two
        // characters, e.g. "A" hides it and "A1" shows it.
        if (hasFocus && shelfET.isFocused()) {
            if (shelfET.getText().toString().length() >= 2)
                shelfclear.setVisibility(View.VISIBLE);
            else
                shelfclear.setVisibility(View.GONE);

        } else {
            shelfclear.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fl_1)
    void openOrClickImage1() {

        // Tap priority per slot: an existing server picture is previewed by URL, else a newly
        // taken bitmap is previewed, else the camera opens for this slot.
        if (itemPictureList.size() >= 1 && itemPictureList.get(0) != null
                && itemPictureList.get(0).getFileUrl() != null
                && !itemPictureList.get(0).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(itemPictureList.get(0).getFileUrl(), getActivity());
        } else if (bitmap1 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap1, getActivity());
        } else
            showCameraAlert(1);
    }

    @OnClick(R.id.fl_2)
    void openOrClickImage2() {
        if (itemPictureList.size() >= 2 && itemPictureList.get(1) != null
                && itemPictureList.get(1).getFileUrl() != null
                && !itemPictureList.get(1).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(itemPictureList.get(1).getFileUrl(), getActivity());
        } else if (bitmap2 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap2, getActivity());
        } else
            showCameraAlert(2);
    }

    @OnClick(R.id.fl_3)
    void openOrClickImage3() {
        // Slot 3 requires exactly three pictures in the list, where the first two slots use a
        // minimum size check.
        if (itemPictureList.size() == 3 && itemPictureList.get(2) != null
                && itemPictureList.get(2).getFileUrl() != null
                && !itemPictureList.get(2).getFileUrl().equalsIgnoreCase("null")) {
            CHECKOUT_Utils.showImageAlert(itemPictureList.get(2).getFileUrl(), getActivity());
        } else if (bitmap3 != null) {
            CHECKOUT_Utils.showImageAlert(bitmap3, getActivity());
        } else
            showCameraAlert(3);

    }

    /**
     * The close buttons map to 0-based slot indices for deleteImage.
     */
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
     * Called from the keyboard broadcast; when the keyboard hides, dropping focus fires
     * onFocusChanged(false), which hides the clear icon.
     */
    private void onKeyBoardOpen(boolean isShow) {
        if (!isShow) {
            if (shelfET.isFocused())
                shelfET.clearFocus();
        }
    }

    /**
     * Any position other than 1 or 2 falls through to slot 3.
     */
    private void showCameraAlert(int pos) {
        if (pos == 1)
            openCameraPickPhoto(CLICK_ITEM_PIC_GUEST_REQUEST_CODE_1);
        else if (pos == 2)
            openCameraPickPhoto(CLICK_ITEM_PIC_GUEST_REQUEST_CODE_2);
        else
            openCameraPickPhoto(CLICK_ITEM_PIC_GUEST_REQUEST_CODE_3);
    }

    private void openCameraPickPhoto(int code) {
        Intent intent;
        // From Android 6.0 camera and storage access are runtime permissions; if either is
        // missing, both are requested and the camera opens later from onRequestPermissionsResult.
        // Older versions open the camera at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                clickPhotoRequestCode = code;
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ITEM_CAMERA_CONSTANT);
            } else {
                isCameraOpen = true;
                intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                intent.putExtra("key_photo_pos", code);
                // The slot code is both the activity request code and the extra, so
                // onActivityResult knows which slot to fill.
                startActivityForResult(intent, code);
            }
        } else {
            isCameraOpen = true;
            intent = new Intent(getActivity(), CameraPreviewActivity2.class);
            intent.putExtra("key_photo_pos", code);
            startActivityForResult(intent, code);
        }
    }

    /**
     * Resets a slot to its empty state: clears the local bitmap and base64 text, restores the
     * camera icon, hides the close button and clears the application object's stored bitmap for
     * the slot.
     */
    private void deleteImage(int pos) {
        CHECKOUT_Application app = CHECKOUT_Application.getAppInstance();

        if (pos == 0) {
            bitmap1 = null;
            base64Str1 = null;
            gaplayout1.setVisibility(View.VISIBLE);
            imageViewImagesList.get(pos).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(pos).setVisibility(View.VISIBLE);
            closeImageList.get(pos).setVisibility(View.GONE);
            // For slots backed by a server picture, its id is recorded for removal and the entry
            // is blanked in place; the size check keeps the index inside the list when the item
            // has fewer pictures than slots.
            if (itemPictureList.size() >= 1) {
                removedItemPicturesList.add(itemPictureList.get(pos).getItemPictureId());
                itemPictureList.get(pos).setFileUrl(null);
                itemPictureList.get(pos).setFileName(null);
                itemPictureList.get(pos).setItemPictureId(null);
            }
            app.setBitmap1(null);

        } else if (pos == 1) {
            bitmap2 = null;
            base64Str2 = null;
            gaplayout2.setVisibility(View.VISIBLE);
            imageViewImagesList.get(pos).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(pos).setVisibility(View.VISIBLE);
            closeImageList.get(pos).setVisibility(View.GONE);
            if (itemPictureList.size() >= 2) {
                removedItemPicturesList.add(itemPictureList.get(pos).getItemPictureId());
                itemPictureList.get(pos).setFileUrl(null);
                itemPictureList.get(pos).setFileName(null);
                itemPictureList.get(pos).setItemPictureId(null);
            }
            app.setBitmap2(null);
        } else if (pos == 2) {
            bitmap3 = null;
            base64Str3 = null;
            gaplayout3.setVisibility(View.VISIBLE);
            imageViewImagesList.get(pos).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(pos).setVisibility(View.VISIBLE);
            closeImageList.get(pos).setVisibility(View.GONE);
            if (itemPictureList.size() >= 3) {
                removedItemPicturesList.add(itemPictureList.get(pos).getItemPictureId());
                itemPictureList.get(pos).setFileUrl(null);
                itemPictureList.get(pos).setFileName(null);
                itemPictureList.get(pos).setItemPictureId(null);
            }
            app.setBitmap3(null);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_ITEM_CAMERA_CONSTANT) {
            try {
                // Index 0 is the camera result and index 1 storage, matching the request order;
                // both must be granted. An empty results array throws here and is caught and
                // logged, so no camera opens.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    isCameraOpen = true;
                    Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                    // Reuses the slot saved in openCameraPickPhoto before the request.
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
        Calendar cal = Calendar.getInstance();
        // Only RESULT_OK updates a slot; a cancelled capture leaves it unchanged. The picture
        // comes from the application object's per-slot bitmap, not from the returned intent.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == CLICK_ITEM_PIC_GUEST_REQUEST_CODE_1) {
                bitmap1 = CHECKOUT_Application.getAppInstance().getBitmap1();
                imagePick1.setImageBitmap(bitmap1);
                imageClose1.setVisibility(View.VISIBLE);
            } else if (requestCode == CLICK_ITEM_PIC_GUEST_REQUEST_CODE_2) {
                bitmap2 = CHECKOUT_Application.getAppInstance().getBitmap2();
                imagePick2.setImageBitmap(bitmap2);
                imageClose2.setVisibility(View.VISIBLE);
            } else if (requestCode == CLICK_ITEM_PIC_GUEST_REQUEST_CODE_3) {
                bitmap3 = CHECKOUT_Application.getAppInstance().getBitmap3();
                imagePick3.setImageBitmap(bitmap3);
                imageClose3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns whole kilobytes using the byte count call the running version offers; integer
     * division truncates, e.g. 1,000,000 bytes gives 976.
     */
    public static int getBitmapSizeInKB(Bitmap bitmap) {
        int size;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            size = bitmap.getRowBytes() * bitmap.getHeight();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            size = bitmap.getByteCount();
        } else {
            size = bitmap.getAllocationByteCount();
        }
        size = size / 1024;
        return size;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is kept only if the caller passes
     * proportional sizes; e.g. 1200 to 600 wide is a factor of 0.5. A null bitmap throws.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int newWidth, int newHeight) throws NullPointerException {
        if (image == null) {
            throw new NullPointerException("Inputted Bitmap is NULL");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
    }

    /**
     * Scales to 600 pixels wide keeping the ratio, e.g. 1200x900 becomes 600x450 (600*900/1200),
     * gets the bytes through a temp.jpg file in the app directory and returns them base64-encoded.
     * Any exception yields null.
     */
    private String getBase64String(Bitmap bitmap) {
        try {
            int width = 600;
            int height = width * bitmap.getHeight() / bitmap.getWidth();
            Bitmap wantedWidthBitmap = getResizedBitmap(bitmap, width, height);
            File f = new File(CHECKOUT_Utils.getAppDirPath(getActivity()), "temp.jpg");
            String encodedStr;

            byte[] file = CHECKOUT_Utils.getFileSize(wantedWidthBitmap, getActivity(), f);
            encodedStr = Base64.encodeToString(file, Base64.DEFAULT);
            return encodedStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Optional
    @OnClick({R.id.item_tag_number_type, R.id.item_tag_no_type_spinner, R.id.item_tag_number_type_left_drawable})
    void showTagNumberTypeSpinner() {
        itemTagNumberTypeSpinner.performClick();
    }


    /**
     * Tapping the label, its icon or the spinner all open the same spinner popup.
     */
    @OnClick({R.id.item_condition_spinner, R.id.item_condition, R.id.item_condition_left_drawable})
    void showItemConditionSpinner() {
        itemConditionSpinner.performClick();
    }

    @OnClick({R.id.itemstatus_spinner, R.id.itemstatus, R.id.itemstatus_left_drawable})
    void showItemStatusSpinner() {
        itemstatus_spinner.performClick();
    }

    /**
     * The keyboard is hidden first so it does not cover the popup.
     */
    @OnClick({R.id.availability_spinner, R.id.availability_status, R.id.availability_left_drawable})
    void showAvailabilitySpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        availabilitySpinner.performClick();
    }

    @OnClick({R.id.item_facility_spinner, R.id.item_facility_tv, R.id.item_facility_left_drawable})
    void openItemFacilitySpinner() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        itemFacilitySpinner.performClick();
    }

    /**
     * Stores the value and shows the name of the facility at the spinner position, then marks only
     * the matching backing entry as selected. The list index is position - 1, so position 1 is
     * entry 0. Nothing happens while the spinner has no selected item.
     */
    void showSpinnerItemFacility(int position) {
        if (itemFacilitySpinner.getSelectedItem() != null) {
            selectedFacilityId = ((SpinnerData) itemFacilitySpinner.getItemAtPosition(position)).getValue();
            itemFacilityTV.setTextColor(getActivity().getResources().getColor(R.color.text));
            itemFacilityTV.setText(((SpinnerData) itemFacilitySpinner.getItemAtPosition(position)).getName());
            itemFacilitySpinner.setSelection(position);
            for (SpinnerData data : facilitiesSpinnerList) {
                data.setSelected(false);
            }
            facilitiesSpinnerList.get(position - 1).setSelected(true);
        }
    }

    /**
     * Same scheme for availability: value and label come from the spinner position, and the
     * backing entry at position - 1 becomes the only selected one.
     */
    void showSpinnerAvailability(int position) {
        if (availabilitySpinner.getSelectedItem() != null) {
            selectedAvailability = ((SpinnerData) availabilitySpinner.getItemAtPosition(position)).getValue();
            availabilityTV.setText(((SpinnerData) availabilitySpinner.getItemAtPosition(position)).getName());
            availabilitySpinner.setSelection(position);
            for (SpinnerData availability : availabilityList) {
                availability.setSelected(false);
            }
            availabilityList.get(position - 1).setSelected(true);
        }
    }

    /**
     * Ignored in edit mode, where the tag is fixed. A value of "0" hides the tag number field and
     * any other value shows it. The list index is the position itself because this spinner has no
     * hint wrapper.
     */
    @Optional
    void showSpinnerTagNumberType(int position) {
        if (itemTagNumberTypeSpinner.getSelectedItem() != null) {
            if (!isFromEdit) {
                selectedTagNumberType = ((SpinnerData) itemTagNumberTypeSpinner.getItemAtPosition(position)).getValue();
                if (selectedTagNumberType.equalsIgnoreCase("0")) {
                    tagNumberET.setVisibility(View.GONE);
                } else {
                    tagNumberET.setVisibility(View.VISIBLE);
                }
                itemTagNumberTypeTV.setText(((SpinnerData) itemTagNumberTypeSpinner.getItemAtPosition(position)).getName());
                itemTagNumberTypeSpinner.setSelection(position);
                for (SpinnerData tagNumberType : tagNumberTypeList) {
                    tagNumberType.setSelected(false);
                }
                tagNumberTypeList.get(position).setSelected(true);
            }
        }
    }

    /**
     * Condition follows the facility scheme: value and label from the spinner position, backing
     * list entry at position - 1 marked as the only selected one.
     */
    void showSpinnerCondition(int position) {
        if (itemConditionSpinner.getSelectedItem() != null) {
            selectedConditionId = ((SpinnerData) itemConditionSpinner.getItemAtPosition(position)).getValue();
            itemConditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
            itemConditionTV.setText(((SpinnerData) itemConditionSpinner.getItemAtPosition(position)).getName());
            itemConditionSpinner.setSelection(position);
            for (SpinnerData data : conditionSpinnerList) {
                data.setSelected(false);
            }
            conditionSpinnerList.get(position - 1).setSelected(true);
        }
    }

    /**
     * Item status follows the same position - 1 mapping; its value is sent only for edits.
     */
    void onItemStatusSelected(int position) {
        if (itemstatus_spinner.getSelectedItem() != null) {
            selectedItemStatusId = ((SpinnerData) itemstatus_spinner.getItemAtPosition(position)).getValue();
            itemstatus_tv.setText(((SpinnerData) itemstatus_spinner.getItemAtPosition(position)).getName());
            itemstatus_spinner.setSelection(position);
            for (SpinnerData data : itemStatusList) {
                data.setSelected(false);
            }
            itemStatusList.get(position - 1).setSelected(true);
        }
    }

    /**
     * Submission path: checks connectivity, shows the progress dialog, resolves the shelf, then
     * asks the presenter to validate. The presenter answers with an onEmpty callback, which hides
     * the dialog and alerts, or with onCredentialsValidated, which starts the upload task.
     */
    @OnClick(R.id.add_item)
    void addItemInList() {
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        } else CHECKOUT_Utils.showProgressDialog(getActivity());

        // With no id picked from the dropdown, the typed text is used; if it equals a cached shelf
        // name ignoring case it becomes that shelf's id, otherwise the text itself is sent. E.g.
        // typing "rack a" with a shelf "Rack A" of id "17" sends "17".
        if (selectedShelfId.equalsIgnoreCase("")) {
            if (shelfET.getText() != null) {
                selectedShelfId = shelfET.getText().toString();
                for (AllShelf shelf : allShelfsList) {
                    if (shelf.getShelf().equalsIgnoreCase(selectedShelfId))
                        selectedShelfId = shelf.getShelfId();
                }
            }
        }

        // Every branch passes the same arguments; any rule that differs by mode or tag type lies
        // in the presenter.
        if (isFromEdit)
            addItemPresenter.doCheckCredentials(selectedTagNumberType, tagNumberET.getText().toString().trim(),
                    itemSerialNumberET.getText().toString().trim(), selectedConditionId, selectedFacilityId);
        else {
            if (selectedTagNumberType != null && selectedTagNumberType.equalsIgnoreCase("1")) {
                addItemPresenter.doCheckCredentials(selectedTagNumberType, tagNumberET.getText().toString().trim(),
                        itemSerialNumberET.getText().toString().trim(), selectedConditionId, selectedFacilityId);
            } else {
                addItemPresenter.doCheckCredentials(selectedTagNumberType, tagNumberET.getText().toString().trim(),
                        itemSerialNumberET.getText().toString().trim(), selectedConditionId, selectedFacilityId);
            }
        }
    }

    @Override
    public void onEmptyTagNumberType() {
        // Each empty-field callback hides the progress dialog shown at submit before showing its
        // alert, so the user can correct the field and submit again.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter tag number.");
    }

    @Override
    public void onEmptySerialNumber() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter serial number.");
    }

    @Override
    public void onEmptyItemCondition() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter item condition.");
    }

    @Override
    public void onEmptyItemFacility() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select facility.");
    }

    @Override
    public void onCredentialsValidated(String tagNumberType, String tagNumber, String serialNumber, String condition, String facility) {
        // Encoding runs off the main thread; the request itself is sent from the task's
        // onPostExecute.
        new CovertBase64Task().execute();
    }

    @Override
    public void onAddItemSuccess(AddItemResponse res) {
        CHECKOUT_Utils.hideProgressDialog();
        // Uses this fragment's own showAlert, whose dismissal refreshes the previous screen and
        // pops back; failures use the shared helper and keep the form open.
        showAlert(getActivity(), true, res.getApiMessage());
    }

    @Override
    public void onAddItemFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // Clears the task back to the login screen with a logout message and finishes the current
        // activity.
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(i);
        getActivity().finish();
    }

    /**
     * The handler is called when the success alert is dismissed with more than one back stack
     * entry, so it must be set before then.
     */
    public void setEventHandler(EventHandler handler) {
        this.eventHandler = handler;
    }

    @Override
    public void onServerError() {
        // Only the progress dialog is hidden; no alert is shown for this case or for onErrorCode.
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

    @OnClick({R.id.toolbar_left_drawable, R.id.back_layout})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Holder whose four fields are filled by ButterKnife from the alert dialog's layout in
     * showAlert.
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

    /**
     * isAlertShown stops a second alert from opening while one is showing; it is reset in the
     * dismiss listener. A null context shows nothing.
     */
    public void showAlert(Context context, boolean isSuccess, String message) {
        if (!isAlertShown) {
            isAlertShown = true;
            if (context != null) {
                try {
                    int screenCode = context.getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

                    final Dialog mDialog = new Dialog(context, R.style.DialogTheme);
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mDialog.setContentView(R.layout.alert_layout);
                    // Tapping outside does not close the dialog; it closes when its content layout
                    // is tapped.
                    mDialog.setCanceledOnTouchOutside(false);

                    AddorEditItemFragment.AlertViewHolder mHolder = new AddorEditItemFragment.AlertViewHolder();
                    // Binding to the dialog looks the holder's views up in the dialog's content,
                    // through the generated binding class.
                    ButterKnife.bind(mHolder, mDialog);

                    CHECKOUT_Utils.doApplyFont(context, context.getAssets(), mHolder.parentLayout);
                    if (!isSuccess) {
                        mHolder.mTitle.setText("Oops!");
                        mHolder.mTitle.setTextColor(context.getResources().getColor(R.color.info_color));
                        mHolder.imageView.setImageResource(R.drawable.ic_info_icon);
                    } else {
                        mHolder.mTitle.setText("Success!");
                        mHolder.mTitle.setTextColor(context.getResources().getColor(R.color.success_color));
                        mHolder.imageView.setImageResource(R.drawable.ic_success_icon);
                    }
                    mHolder.mMessage.setText(message);

                    mHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });

                    if (mDialog.getWindow() != null) {

                        // Width is 75% of the screen width on tablets and 90% otherwise, e.g. a
                        // 1080 px wide phone gives 972 px; height wraps the content.
                        int width;
                        if (context.getResources().getBoolean(R.bool.isTablet))
                            width = (int) (screenCode * .75f);
                        else {
                            width = (int) (screenCode * 0.9f);
                        }
                        mDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                        mDialog.show();
                        // On dismiss: allow new alerts, hide the keyboard and, when this fragment
                        // sits above another back stack entry, ask the handler to refresh and pop
                        // back to the previous screen.
                        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isAlertShown = false;
                                CHECKOUT_Utils.hideKeyboard(getActivity());
                                if (getFragmentManager().getBackStackEntryCount() > 1) {
                                    eventHandler.onRefreshFragment(true);
                                    getFragmentManager().popBackStack();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Encoding runs in doInBackground; the request is built in onPostExecute on the main thread,
     * where the form fields can be read.
     */
    class CovertBase64Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CHECKOUT_Utils.showProgressDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Cleared so a retry does not resend photos from an earlier run.
            itemPictureAttachmentList.clear();
            if (bitmap1 != null) {
                base64Str1 = CHECKOUT_Utils.getBase64FromBitmap(bitmap1);
                Attachment attachment1 = new Attachment();
                attachment1.setImageData(base64Str1);
                attachment1.setType("jpg");
                itemPictureAttachmentList.add(attachment1);
            }

            if (bitmap2 != null) {
                base64Str2 = CHECKOUT_Utils.getBase64FromBitmap(bitmap2);
                Attachment attachment2 = new Attachment();
                attachment2.setImageData(base64Str2);
                attachment2.setType("jpg");
                itemPictureAttachmentList.add(attachment2);
            }

            if (bitmap3 != null) {
                base64Str3 = CHECKOUT_Utils.getBase64FromBitmap(bitmap3);
                Attachment attachment3 = new Attachment();
                attachment3.setImageData(base64Str3);
                attachment3.setType("jpg");
                itemPictureAttachmentList.add(attachment3);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Session values come from prefsManager. New items are always sent with status "1";
            // edits send the chosen status.
            AddItemRequest request = new AddItemRequest();
            request.setAccountId(prefsManager.get("account_id"));
            request.setSessionId(prefsManager.get("session_id"));
            request.setUserId(prefsManager.get("user_id"));
            request.setAuthenticationToken(prefsManager.get("authentication_token"));
            request.setAssetId(assetId);
            request.setItemAvailability(selectedAvailability);
            request.setItemConditionId(selectedConditionId);
            request.setItemFacilityId(selectedFacilityId);
            request.setItemNotes(notesET.getText().toString().trim());
            request.setItemSerialNumber(itemSerialNumberET.getText().toString().trim());
            request.setItemShelf(selectedShelfId);
            if (isFromEdit)
                request.setItemStatus(selectedItemStatusId);
            else request.setItemStatus("1");
            // Empty lists rather than null are sent when there is nothing to attach or remove.
            if (itemPictureAttachmentList.size() > 0) {
                request.setAttachments(itemPictureAttachmentList);
            } else request.setAttachments(new ArrayList<Attachment>());
            // Updates carry the item id, the original tag number and the removed picture ids; adds
            // carry the tag type and, only for type "1", the typed tag number.
            if (isFromEdit) {
                request.setItemTagNumber(itemDetails.getItemTagNumber());
                request.setItemId(itemDetails.getItemId());
                if (removedItemPicturesList.size() > 0) {
                    request.setRemovedImageIdsList(removedItemPicturesList);
                } else request.setRemovedImageIdsList(new ArrayList<String>());
                request.setDevice_type(CHECKOUT_Utils.getDeviceType());
                request.setApp_version(CHECKOUT_Utils.getAppVersion());
                addItemPresenter.updateItem(null, request);
            } else {
                request.setItemTagNumberType(selectedTagNumberType);
                if ("1".equalsIgnoreCase(selectedTagNumberType)) {
                    request.setItemTagNumber(tagNumberET.getText().toString().trim());
                }
                request.setDevice_type(CHECKOUT_Utils.getDeviceType());
                request.setApp_version(CHECKOUT_Utils.getAppVersion());
                addItemPresenter.addItem(null, request);
            }
        }
    }

    /**
     * Shelf names in the same order as the list; an empty list gives an empty array.
     */
    private String[] getSelves(ArrayList<AllShelf> allShelfsList) {
        String[] strings = new String[allShelfsList.size()];
        for (int i = 0; i < allShelfsList.size(); i++) {
            strings[i] = allShelfsList.get(i).getShelf();
        }
        return strings;
    }

    @OnTextChanged(R.id.shelfET)
    void searchRecipient(CharSequence s) {
        // Any edit invalidates a dropdown-picked shelf id, so addItemInList resolves the shelf
        // from the text again unless a suggestion is picked afterwards.
        shelfclear.setVisibility(s.toString().length() >= 2 ? View.VISIBLE : View.GONE);
        selectedShelfId = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the tablet flag, then registers for the keyboard visibility broadcast, which
        // onDestroy unregisters.
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                    new IntentFilter("keyboard_broadcast_receiver_action"));
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * Reads "is_keyboard_open" from the local broadcast; a missing extra counts as closed, which
     * clears the shelf field's focus.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                onKeyBoardOpen(intent.getBooleanExtra("is_keyboard_open", false));
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        }
    };
}
