/*
 * Check-in form for a list of checked-out assets. onCreateView binds the fixed views;
 * onViewCreated then fills the asset list and the facility and status spinners, and
 * configureDynamicViews adds the condition, shelf and picture blocks according to stored form
 * settings, each bound to its own holder. Photos come back from a camera activity through the
 * application object and are Base64-encoded off the main thread. onSubmit packs them, together
 * with the selections kept in fields, into a CheckAssetInRequest for the presenter.
 * onCredentialsValidated sends a copy through addAssetOut, and on success an alert whose dismissal
 * refreshes the caller and pops the back stack.
 */
package fragments;

import activities.CameraPreviewActivity2;
import activities.LoginActivity;

import adapters.CheckAssetInAdapter;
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.brabevio.checkoutapp.R;

import java.io.File;
import java.util.ArrayList;

import listeners.EventHandler;

import models.SpinnerData;

import mvp.models.AllFacility;
import mvp.models.AllShelf;
import mvp.models.Attachment;
import mvp.models.CheckAssetInRequest;
import mvp.models.CheckAssetInResponse;
import mvp.models.CheckedInAsset;
import mvp.presenters.CheckInAssetPresenter;
import mvp.views.CheckAssetInView;

import utils.CHECKOUT_Utils;

/**
 * Implements CheckAssetInView so the presenter attached in onViewCreated can report back. Every
 * callback except getMvpContext and onCredentialsValidated hides the progress dialog that onSubmit
 * showed; onCredentialsValidated keeps it up while the send runs.
 */
public class CheckAssetInFragment extends CHECKOUT_BaseFragment implements CheckAssetInView {


    /**
     * Read from R.bool.isDeviceTablet in onCreate; the list height and the list background depend
     * on it.
     */
    private boolean isTablet;

    @BindView(R.id.parentLayoutLL)
    LinearLayout parentLayoutLL;

    @BindView(R.id.basic_layout_options)
    LinearLayout basicLayoutOptions;

    @BindView(R.id.advanced_layout_options)
    LinearLayout advancedLayoutOptions;

    @BindView(R.id.noofcheckoutscelectedTV)
    TextView noofcheckoutscelectedTV;
    @BindView(R.id.checkoutsLV)
    ListView checkoutsLV;
    @BindView(R.id.facilityLL)
    LinearLayout facilityLL;
    @BindView(R.id.facilityTV)
    TextView facilityTV;
    @BindView(R.id.facility_spinner)
    AppCompatSpinner facility_spinner;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.status_spinner)
    Spinner status_spinner;
    @BindView(R.id.adv_options_layout)
    LinearLayout adv_options_layout;
    @BindView(R.id.check_out_notes_et)
    EditText check_out_notes_et;
    CheckAssetInAdapter adapter;
    /**
     * The same list object is handed to CheckAssetInAdapter and read again by onSubmit to collect
     * checkout ids, so the ids sent are those in the list at submit time.
     */
    ArrayList<CheckedInAsset> assets;
    /**
     * The spinner handlers read this list at position - 1, so spinner position 1 maps to list
     * index 0. setSpinnerData replaces the list object, so the initial empty list only guards
     * reads made before it runs.
     */
    private ArrayList<SpinnerData> facilitiesSpinnerList = new ArrayList<>();
    private ArrayList<SpinnerData> conditionSpinnerList = new ArrayList<>();
    private ArrayList<SpinnerData> checkInCodesSpinnerList = new ArrayList<>();

    private boolean isCameraOpen = false;
    /**
     * Set in configureDynamicViews: true for setting "1", false for "2" or "3". Here they decide
     * only whether each block's star icon shows.
     */
    private boolean isConditionRequired, isPicturesRequired, isShelfRequired;
    /**
     * onSubmit puts these ids into the request unchanged. The facility and check-in code ids are
     * first set in setSpinnerData. selectedShelfId is reset by searchRecipient on every edit of
     * the shelf text.
     */
    private String selectedfacilityid = ""
            , selectedConditionId = ""
            , selectedCheckinCodeId = "", selectedShelfId = "";
    /**
     * Each holder is created anew in configureDynamicViews. A holder whose block was not inflated
     * is never bound, so its view fields stay null.
     */
    private PicturesViewHolder picturesViewHolder;
    private ConditionViewHolder conditionViewHolder;
    private ShelfViewHolder shelfViewHolder;
    /**
     * Loaded from preferences when the shelf block is shown. getSelves builds the suggestion
     * strings from it, and the item-click handler matches the chosen text back to an entry.
     */
    ArrayList<AllShelf> allShelfsList;

    EventHandler eventHandler;
    /**
     * Created in onViewCreated. onAddAssetInSuccess posts the automatic dismiss on it, and a tap
     * on the alert removes all of its pending callbacks.
     */
    private Handler handler;
    /**
     * Holds the most recent alert built by showAlert(Context, boolean, String). The delayed
     * dismiss and the tap handler both act on whatever it holds when they run.
     */
    private Dialog dialog;
    private CheckInAssetPresenter presenter;

    /**
     * Each value serves both as the startActivityForResult request code and as the photo slot sent
     * as "key_photo_pos". onActivityResult and deleteImage map it back to bitmap1, bitmap2 or
     * bitmap3.
     */
    public static final int CLICK_PHOTO_REQUEST_CODE_1 = 1;
    public static final int CLICK_PHOTO_REQUEST_CODE_2 = 2;
    public static final int CLICK_PHOTO_REQUEST_CODE_3 = 3;

    /**
     * Request code for the camera and storage permission prompt; onRequestPermissionsResult acts
     * only on this code.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA_CONSTANT = 4;
    /**
     * Remembers which slot asked while the permission prompt is open, because the permission
     * result carries only the permission request code.
     */
    private int clickPhotoRequestCode;

    /**
     * A non-null bitmapN means slot N holds a photo: tapping the slot shows the photo instead of
     * opening the camera, and CovertBase64Task encodes it.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;
    /**
     * Written on the worker thread by CovertBase64Task and read by onSubmit. A slot whose string
     * is null or empty adds no attachment.
     */
    private String base64Str1, base64Str2, base64Str3;

    // Receives keyboard open/close broadcasts
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A broadcast without the extra counts as a close, which drops focus from the
                // shelf field.
                onKeyBoardOpen(intent.getBooleanExtra("is_keyboard_open", false));
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        }
    };

    /**
     * Keeps the caller's list by reference. onCreate falls back to the saved state only when
     * assets is still null.
     */
    public CheckAssetInFragment(ArrayList<CheckedInAsset> assets, EventHandler eventHandler) {
        this.assets = assets;
        this.eventHandler = eventHandler;
    }

    /**
     * Used by the system when it makes the form anew: the assets come back from the saved state,
     * and the Check-in list, which the system does not hand back, is told to refresh through the
     * broadcast that it listens to.
     */
    public CheckAssetInFragment() {
        this.eventHandler = new EventHandler() {
            @Override
            public void onRefreshFragment(boolean refreshNeed) {
                // getActivity() is read when the refresh fires, not when this handler is built, so
                // the fragment must be attached at that moment.
                getActivity().sendBroadcast(new Intent(CheckAssetInTabFragment.ON_TAB2_SELECTED));
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the list when the system rebuilds the fragment through the
        // no-argument constructor. Each CheckedInAsset must be serializable when the bundle is
        // written.
        outState.putSerializable("assets", assets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This restore relies on a bundle that onSaveInstanceState wrote earlier.
        if (assets == null) {
            assets = (ArrayList<CheckedInAsset>) savedInstanceState.getSerializable("assets");
        }
        // Read here, before any view exists, because setListViewHeight and onViewCreated need it.
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        try {
            // Register to receive messages.
            // We are registering an observer (mMessageReceiver) to receive Intents
            // with actions named "keyboard_broadcast_receiver_action".
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                    new IntentFilter("keyboard_broadcast_receiver_action"));
        } catch (Exception e) {
            // If registration fails, the error is logged and the form runs without keyboard
            // events.
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregister since the fragment is about to be destroyed.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_check_asset_in, container, false);
        // Fills the fragment's @BindView fields and hooks its @OnClick methods. The condition,
        // shelf and picture holders are bound separately in configureDynamicViews.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The view must be focusable in touch mode and hold focus to receive key events. Back then
     * refreshes the caller before leaving, and returning true consumes the key.
     */
    private void doBackButtonHandle() {
        // instruct the app to pay attention to the back button call backs
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // handle back button's click listener
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        eventHandler.onRefreshFragment(true);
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
     * Only asks the caller to refresh; unlike goBack, it does not leave the form.
     */
    public void handleBackButton() {
        try {
            eventHandler.onRefreshFragment(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a close event acts: it clears focus from the shelf field, and onFocusChanged(false)
     * then hides the clear icon.
     */
    private void onKeyBoardOpen(boolean isOpen) {
        // handle Keyboard Close
        if (!isOpen) {
            if (shelfViewHolder != null) {
                if (shelfViewHolder.shelfET.isFocused()) {
                    shelfViewHolder.shelfET.clearFocus();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Check Asset In");
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayoutLL);
        // The adapter shares the assets list, so later changes to that list show up once the
        // adapter is notified.
        adapter = new CheckAssetInAdapter(assets, getActivity(), this);
        checkoutsLV.setAdapter(adapter);
        updateAssetsCount();
        setListViewHeight();
        setSpinnerData();
        // Must run before the popup heights are set below, because that step reads
        // conditionViewHolder and the condition list that configureDynamicViews fills.
        configureDynamicViews();
        presenter = new CheckInAssetPresenter();
        presenter.attachMvpView(this);
        checkoutsLV.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch to the ListView's own handling, so the list
                // still scrolls while its parent is held off.
                return false;
            }
        });
        // The list background is set only on tablets, and only from API 16, where setBackground
        // exists.
        if (isTablet) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                checkoutsLV.setBackground(this.getResources().getDrawable(R.drawable.bg_et));
            }
        }
        // Built on the main thread in onViewCreated, so the delayed dismiss posted to it runs
        // there.
        handler = new Handler();

        // Popup heights are sized from the item counts of the lists filled above.
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), conditionViewHolder.conditionSpinner, conditionSpinnerList.size());
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), facility_spinner, facilitiesSpinnerList.size());

    }

    @OnClick({R.id.ll_appbackbutton, R.id.toolBack})
    void goBack() {
        // The refresh is requested before the back press, so the caller updates as this form
        // closes.
        eventHandler.onRefreshFragment(true);
        getActivity().onBackPressed();
    }

    @OnClick(R.id.continueLL)
    void onSubmit() {
        // The network check comes before the progress dialog, so an offline tap never leaves a
        // spinner showing; the hide clears any dialog still open from earlier.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        CHECKOUT_Utils.showProgressDialog(getActivity());
        ArrayList<Attachment> attachments = new ArrayList<>();
        // Slots are checked in order and empty ones are skipped, each kept one typed jpg. For
        // example, photos in slots 1 and 3 give a two-item list: slot 1, then slot 3.
        if (base64Str1 != null && base64Str1.length() > 0) {
            Attachment attachment1 = new Attachment();
            attachment1.setImageData(base64Str1);
            attachment1.setType("jpg");
            attachments.add(attachment1);
        }
        if (base64Str2 != null && base64Str2.length() > 0) {
            Attachment attachment2 = new Attachment();
            attachment2.setImageData(base64Str2);
            attachment2.setType("jpg");
            attachments.add(attachment2);
        }
        if (base64Str3 != null && base64Str3.length() > 0) {
            Attachment attachment3 = new Attachment();
            attachment3.setImageData(base64Str3);
            attachment3.setType("jpg");
            attachments.add(attachment3);
        }
        ArrayList<String> checkedIds = new ArrayList<>();
        // Checkout ids keep the order of the assets list.
        for (CheckedInAsset asset : assets) {
            checkedIds.add(asset.getCheckoutId());
        }
        CheckAssetInRequest request = new CheckAssetInRequest();
        // The account, user, session, token and the four form settings come from stored
        // preferences, not from anything on this form.
        request.setAccountId(prefsManager.get("account_id"));
        request.setAttachments(attachments);
        request.setUserId(prefsManager.get("user_id"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setCheckoutIds(checkedIds);
        request.setCheckinNotification(prefsManager.get("check_in_form_notification"));
        request.setCheckinFormShelf(prefsManager.get("check_in_form_shelf"));
        request.setCheckinFormPicture(prefsManager.get("check_in_form_picture"));
        request.setCheckinFormCondition(prefsManager.get("check_in_form_condition"));
        // These three ids are the ones last recorded by the spinner handlers or by setSpinnerData.
        request.setCheckinConditionId(selectedConditionId);
        request.setCheckinCodeId(selectedCheckinCodeId);
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setCheckinFacilityId(selectedfacilityid);
        // shelfViewHolder is never null after configureDynamicViews; shelfET is null when the
        // shelf block was not inflated, so the shelf id is left unset. A shelf picked from the
        // list sends its id; typed text that picked none is sent as it is.
        if (shelfViewHolder.shelfET != null) {
            request.setCheckinShelfId(selectedShelfId.isEmpty() ? shelfViewHolder.shelfET.getText().toString() : selectedShelfId);
        }
        // The notes are sent even when empty, as an empty string.
        if (check_out_notes_et.getText() != null) {
            request.setCheckinNotes(check_out_notes_et.getText().toString());
        }
        // The progress dialog stays up until one of the view callbacks hides it.
        presenter.doCheckCredentials(request);

    }

    /**
     * The row forwards its tap so the spinner's popup opens from anywhere in it.
     */
    @OnClick({R.id.ll_facilities})
    void performFacilitiesSpinnerClick() {
        facility_spinner.performClick();
    }

    /**
     * Both the status row and its drop-down arrow open the same popup.
     */
    @OnClick({R.id.ll_status_dd, R.id.ll_status})
    void performStatusSpinnerClick() {
        status_spinner.performClick();
    }

    /**
     * The layout's tag holds its open state as "0" or "1", so the tag must be set before the first
     * tap. For example, tag "0" makes the options visible and stores "1".
     */
    @OnClick(R.id.adv_button)
    void showAdvOptions() {
        if (adv_options_layout.getTag().toString().equalsIgnoreCase("0")) {
            adv_options_layout.setVisibility(View.VISIBLE);
            adv_options_layout.setTag("1");
        } else {
            adv_options_layout.setVisibility(View.GONE);
            adv_options_layout.setTag("0");
        }
    }

    /**
     * Maps spinner position p to list index p - 1; for example, position 3 selects list item 2.
     * All marks are cleared first so that exactly one facility stays marked. The label turns to
     * the normal text color and the id is stored for onSubmit.
     */
    void getFacilitiesSelectedItem(int position) {
        if (facility_spinner.getSelectedItem() != null) {
            String selected = facilitiesSpinnerList.get(position - 1).getName();
            for (SpinnerData facility : facilitiesSpinnerList) {
                facility.setSelected(false);
            }
            facilitiesSpinnerList.get(position - 1).setSelected(true);
            facilityTV.setTextColor(getActivity().getResources().getColor(R.color.text));
            facilityTV.setText(selected);
            selectedfacilityid = facilitiesSpinnerList.get(position - 1).getValue();
        }
    }

    /**
     * Uses the same p - 1 mapping as the facility handler, clearing every mark and then marking
     * the chosen code. The status label and selectedCheckinCodeId follow the choice.
     */
    void getSelectedCheckInCode(int position) {
        if (status_spinner.getSelectedItem() != null) {
            String selected = checkInCodesSpinnerList.get(position - 1).getName();
            for (SpinnerData shiptoSpinner : checkInCodesSpinnerList) {
                shiptoSpinner.setSelected(false);
            }
            checkInCodesSpinnerList.get(position - 1).setSelected(true);
            statusTV.setText(selected);
            selectedCheckinCodeId = checkInCodesSpinnerList.get(position - 1).getValue();
        }
    }

    /**
     * Resizes the list first, then shows the count: 1 gives "1 item Selected", 5 gives "5 items
     * Selected", and 0 gives "No items found."
     */
    public void updateAssetsCount() {
        setListViewHeight();
        if (assets.size() == 1) {
            noofcheckoutscelectedTV.setText(assets.size() + " item Selected");
        } else if (assets.size() > 0) {
            noofcheckoutscelectedTV.setText(assets.size() + " items Selected");
        } else
            noofcheckoutscelectedTV.setText("No items found.");
    }

    /**
     * Heights are in pixels from getDimension. A phone with 4 or more items gets a fixed height. A
     * phone with 1 to 3 items gets n times the item height plus 80; with an item height of 100, 2
     * items give 280. A tablet always gets three rows plus 7, whatever the count. A phone with no
     * items hides the list.
     */
    private void setListViewHeight() {
        if (!isTablet && assets.size() >= 4) {
            checkoutsLV.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.pkg_details_listview_height)));
        } else if (!isTablet && assets.size() > 0 && assets.size() < 4) {
            checkoutsLV.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) ((assets.size() * getResources().getDimension(R.dimen.pkg_details_list_item_height)) + 80.0F)));
        } else if (isTablet) {
            checkoutsLV.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (((getResources().getDimension(R.dimen.pkg_details_list_item_height)) * 3) + 7.0F)));
        } else if (!isTablet && assets.size() == 0) {
            checkoutsLV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_CONSTANT) {
            // Indices 0 and 1 match the order CAMERA, WRITE_EXTERNAL_STORAGE used in
            // openCameraPickPhoto. If the request is cancelled grantResults is empty and is
            // treated as denied.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //Camera Permission Granted
                isCameraOpen = true;
                // Uses the slot saved in clickPhotoRequestCode by openCameraPickPhoto, both as the
                // extra and as the request code for the result.
                Intent i = new Intent(getActivity(), CameraPreviewActivity2.class);
                i.putExtra("key_photo_pos", clickPhotoRequestCode);
                startActivityForResult(i, clickPhotoRequestCode);
            } else {
                // Until you grant the permission, you cannot take photo
                showToast("Until you grant the permissions, You cannot take photos");
            }
        }
    }


    /**
     * Both spinners wrap a SpinnerMarkAdapter in a SpinnerHintAdapter. The facility label and id
     * come from the marked facility in the stored list. The status label and id default to the
     * first stored check-in code, so at least one code must be stored.
     */
    private void setSpinnerData() {
        //..............spinner population and selection........................//
        //.............Reading values from Preferences..................//
        ArrayList<AllFacility> allFacilityList = (ArrayList) CHECKOUT_Utils.getAllFacilityList(prefsManager);
        facilitiesSpinnerList.clear();
        facilitiesSpinnerList = SpinnerData.getFacilitiesWithSelected(allFacilityList, false, prefsManager);
        SpinnerMarkAdapter facilitiesSpinnerMarkAdapter = new SpinnerMarkAdapter(getActivity(), facilitiesSpinnerList);
        SpinnerHintAdapter spinnerHintAdapter = new SpinnerHintAdapter(facilitiesSpinnerMarkAdapter, R.layout.spinner_hint, getActivity());
        facility_spinner.setAdapter(spinnerHintAdapter);
        // If several facilities are marked, the last one wins, since each overwrites the label and
        // the id.
        for (SpinnerData data : facilitiesSpinnerList) {
            if (data.isSelected()) {
                facilityTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                facilityTV.setText(data.getName());
                selectedfacilityid = data.getValue();
            }
        }
        // With 0 or 1 facilities the row is hidden. A single marked facility still supplies
        // selectedfacilityid.
        if (facilitiesSpinnerList.size() <= 1) {
            facilityLL.setVisibility(View.GONE);
        } else {
            facilityLL.setVisibility(View.VISIBLE);
        }

        CHECKOUT_Utils.setSpinnerHeight(getActivity(), facility_spinner, facilitiesSpinnerList.size());
        //..............spinner population and selection........................//
        //.............Reading values from Preferences..................//
        checkInCodesSpinnerList.clear();
        checkInCodesSpinnerList = (ArrayList) CHECKOUT_Utils.getAllCheckInCodes(prefsManager);
        SpinnerMarkAdapter checkInCodesSpinnerMarkAdapter = new SpinnerMarkAdapter(getActivity(), checkInCodesSpinnerList);
        SpinnerHintAdapter staHintSpinnerAdapter = new SpinnerHintAdapter(checkInCodesSpinnerMarkAdapter, R.layout.spinner_hint, getActivity());
        status_spinner.setAdapter(staHintSpinnerAdapter);

        // The default status is set on the label and the id only; the spinner's own selection is
        // left as it is.
        statusTV.setText(checkInCodesSpinnerList.get(0).getName());
        selectedCheckinCodeId = checkInCodesSpinnerList.get(0).getValue();
    }

    /**
     * Returns one string per shelf, in list order. The item-click handler matches by text rather
     * than by index, because the drop-down shows a filtered subset whose positions differ from the
     * list.
     */
    private String[] getSelves(ArrayList<AllShelf> allShelfsList) {
        String[] tmpShelves = new String[allShelfsList.size()];
        for (int i = 0; i < allShelfsList.size(); i++) {
            AllShelf shelf = allShelfsList.get(i);
            String tmp = shelf.getShelf();
            tmpShelves[i] = tmp;
        }
        return tmpShelves;
    }

    /**
     * Each slot code passes through unchanged; any value other than 1 or 2 goes to slot 3.
     */
    private void showAlert(int clickPhotoRequest) {
        if (clickPhotoRequest == CLICK_PHOTO_REQUEST_CODE_1) {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_1);
        } else if (clickPhotoRequest == CLICK_PHOTO_REQUEST_CODE_2) {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_2);
        } else {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_3);
        }
    }

    /**
     * From API 23 both the camera and the storage permission must be granted at runtime. If either
     * is missing, both are requested and the slot waits in clickPhotoRequestCode. Below API 23 the
     * grants come at install, so the camera opens at once. The camera activity gets the slot as
     * "key_photo_pos" and as the request code, and leaves the photo in the application object for
     * onActivityResult.
     */
    private void openCameraPickPhoto(int clickPhotoRequestCode1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                clickPhotoRequestCode = clickPhotoRequestCode1;
                // Check Camera Permissions
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_CAMERA_CONSTANT);
            } else {
                //Camera Permission Granted
                isCameraOpen = true;
                Intent i = new Intent(getActivity(), CameraPreviewActivity2.class);
                i.putExtra("key_photo_pos", clickPhotoRequestCode1);
                startActivityForResult(i, clickPhotoRequestCode1);
            }
        } else {
            //Camera Permission Granted
            isCameraOpen = true;
            Intent i = new Intent(getActivity(), CameraPreviewActivity2.class);
            i.putExtra("key_photo_pos", clickPhotoRequestCode1);
            startActivityForResult(i, clickPhotoRequestCode1);
        }
    }


    /**
     * Clears only the slot that was closed. Every slot that is empty afterwards is then reset:
     * camera icon shown, close icon hidden, and the application object's copy cleared, so
     * onActivityResult cannot pick up an old photo. Only slot 1 also shows its gap view.
     */
    private void deleteImage(int clickPhotoRequestCode) {
        CHECKOUT_Application app_ref = CHECKOUT_Application.getAppInstance();
        if (clickPhotoRequestCode == CLICK_PHOTO_REQUEST_CODE_1) {
            bitmap1 = null;
            base64Str1 = null;
        } else if (clickPhotoRequestCode == CLICK_PHOTO_REQUEST_CODE_2) {
            bitmap2 = null;
            base64Str2 = null;
        } else if (clickPhotoRequestCode == CLICK_PHOTO_REQUEST_CODE_3) {
            bitmap3 = null;
            base64Str3 = null;
        }
        if (bitmap1 == null) {
            picturesViewHolder.gap1.setVisibility(View.VISIBLE);
            picturesViewHolder.imagePick1.setImageResource(R.drawable.ic_camera_icon);
            picturesViewHolder.imageClose1IV.setVisibility(View.GONE);
            app_ref.setBitmap1(null);
        }
        if (bitmap2 == null) {
            picturesViewHolder.imagePick2.setImageResource(R.drawable.ic_camera_icon);
            picturesViewHolder.imageClose2IV.setVisibility(View.GONE);
            app_ref.setBitmap2(null);
        }
        if (bitmap3 == null) {
            picturesViewHolder.imagePick3.setImageResource(R.drawable.ic_camera_icon);
            picturesViewHolder.imageClose3IV.setVisibility(View.GONE);
            app_ref.setBitmap3(null);
        }
    }

    /**
     * Each onEmpty callback hides the progress dialog from onSubmit and shows a failure alert
     * naming the missing input.
     */
    @Override
    public void onEmptyStatus() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select status.");
    }

    @Override
    public void onEmptyFacility() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select facility.");
    }

    @Override
    public void onEmptyCondition() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select condition.");
    }

    @Override
    public void onEmptyAttachments() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please take a picture.");
    }

    @Override
    public void onEmptyShelf() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter shelf.");
    }

    @Override
    public void onEmptyCheckOutNotes() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter check-in notes.");

    }

    @Override
    public void onEmptyCheckInIds() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select an item to check-in.");
    }

    /**
     * Copies, one field at a time, the same fifteen fields that onSubmit sets. A field added to
     * the request must also be copied here, or it is dropped before sending. The progress dialog
     * stays up while the send runs.
     */
    @Override
    public void onCredentialsValidated(CheckAssetInRequest checkAssetInRequest) {
        CheckAssetInRequest tmp_object = new CheckAssetInRequest();
        tmp_object.setAccountId(checkAssetInRequest.getAccountId());
        tmp_object.setSessionId(checkAssetInRequest.getSessionId());
        tmp_object.setAuthenticationToken(checkAssetInRequest.getAuthenticationToken());
        tmp_object.setUserId(checkAssetInRequest.getUserId());
        tmp_object.setCheckinCodeId(checkAssetInRequest.getCheckinCodeId());
        tmp_object.setCheckinShelfId(checkAssetInRequest.getCheckinShelfId());
        tmp_object.setCheckinNotes(checkAssetInRequest.getCheckinNotes());
        tmp_object.setCheckinNotification(checkAssetInRequest.getCheckinNotification());
        tmp_object.setCheckinFormCondition(checkAssetInRequest.getCheckinFormCondition());
        tmp_object.setCheckinFormPicture(checkAssetInRequest.getCheckinFormPicture());
        tmp_object.setCheckinFormShelf(checkAssetInRequest.getCheckinFormShelf());
        tmp_object.setAttachments(checkAssetInRequest.getAttachments());
        tmp_object.setCheckoutIds(checkAssetInRequest.getCheckoutIds());
        tmp_object.setCheckinConditionId(checkAssetInRequest.getCheckinConditionId());
        tmp_object.setCheckinFacilityId(checkAssetInRequest.getCheckinFacilityId());
        presenter.addAssetOut(null, tmp_object);
    }

    /**
     * The five-second dismiss is posted before showAlert builds the dialog. Because the runnable
     * reads the dialog field only when it fires, it closes the dialog built just after.
     */
    @Override
    public void onAddAssetInSuccess(CheckAssetInResponse checkAssetInResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        //dismiss prompt automatically after 5 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismissing by timer or by tap both reach onDialogDismiss through the listener
                // set in showAlert.
                dialog.dismiss();
            }
        }, 5000);
        showAlert(getActivity(), true, checkAssetInResponse.getApiMessage());
    }

    /**
     * In the shown code only onAddAssetInSuccess calls this method; failure alerts go through
     * CHECKOUT_Utils.showAlert, so only a success refreshes the caller and pops the back stack
     * from here. The dialog has no title bar and ignores touches outside it. Any exception while
     * building it is printed and no dialog appears.
     */
    public void showAlert(Context context, boolean isSuccess, String message) {
        if (context != null) {
            try {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                int height = context.getResources().getDisplayMetrics().heightPixels;
                dialog = new Dialog(context, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_layout);
                dialog.setCanceledOnTouchOutside(false);
                final AlertViewHolder holder = new AlertViewHolder();
                // Looks the views up in the dialog's content, through the AlertViewHolder binding
                // class.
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
                // A tap anywhere in the content cancels the pending automatic dismiss and then
                // closes the dialog.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        dialog.dismiss();
                    }
                });
                if (dialog != null && dialog.getWindow() != null) {
                    int popupWindowDimen;
                    // This local flag comes from R.bool.isTablet and hides the field of the same
                    // name, which comes from R.bool.isDeviceTablet.
                    boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
                    if (isTablet) {
                        // tablet
                        popupWindowDimen = (int) (width * 0.75F);
                    } else {
                        // The width is a share of the screen width: for a 1080 px screen, 0.9
                        // gives 972 px on a phone and 0.75 gives 810 px on a tablet. The height
                        // wraps its content.
                        popupWindowDimen = (int) (0.9F * width);
                    }
                    dialog.getWindow().setLayout(popupWindowDimen, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                    // The dismiss listener is attached after show, so every later dismiss runs
                    // onDialogDismiss.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            onDialogDismiss();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDialogDismiss() {
        // to update info
        eventHandler.onRefreshFragment(true);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // popBackStack only queues the pop, so the entry count does not drop during the loop, and
        // one pop is queued per entry. For example, three entries queue three pops and empty the
        // stack.
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack();
        }
    }

    @Override
    public void onAddAssetInFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent logOutIntent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TOP removes activities above an existing LoginActivity. The
        // host activity is then finished, so Back cannot return to this form.
        logOutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        logOutIntent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(logOutIntent);
        getActivity().finish();
    }

    /**
     * Only hides the progress dialog; no message is shown.
     */
    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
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
    public void onErrorCode(String code) {
        CHECKOUT_Utils.hideProgressDialog();
    }


    /**
     * Each of the three blocks follows its own stored setting: "1" puts it in the basic options
     * and marks it required, "2" puts it in the basic options as optional, "3" puts it in the
     * advanced options as optional, and "0" leaves it out.
     */
    private void configureDynamicViews() {
        LayoutInflater inflater = null;
        View dynamicsViewHierarchy = null;
        String conditionSettings = prefsManager.get("check_in_form_condition");
        conditionViewHolder = new ConditionViewHolder();
        if (conditionSettings.equalsIgnoreCase("1")) {
            isConditionRequired = true;
            inflater = LayoutInflater.from(getActivity());
            // Inflating against the parent without attaching gives the block that parent's layout
            // params; addView then attaches it.
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_condition, basicLayoutOptions, false);
            basicLayoutOptions.addView(dynamicsViewHierarchy);
        } else if (conditionSettings.equalsIgnoreCase("2")) {
            isConditionRequired = false;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_condition, basicLayoutOptions, false);
            basicLayoutOptions.addView(dynamicsViewHierarchy);
        } else if (conditionSettings.equalsIgnoreCase("3")) {
            isConditionRequired = false;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_condition, advancedLayoutOptions, false);
            advancedLayoutOptions.addView(dynamicsViewHierarchy);
        }

        if (!conditionSettings.equalsIgnoreCase("0")) {
            // Binding to the block just inflated means the holder's ids resolve only inside that
            // block.
            ButterKnife.bind(conditionViewHolder, dynamicsViewHierarchy);
            CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), conditionViewHolder.conditionParentLayout);
            ArrayList allConditionList = (ArrayList) CHECKOUT_Utils.getAllConditionList(prefsManager);
            // Replaces the condition list that the popup-height call in onViewCreated reads, and
            // that getSelectedConditionToSpinner marks.
            conditionSpinnerList = SpinnerData.getConditionSpinnerData(allConditionList);
            SpinnerMarkAdapter spinnerMarkAdapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList);
            SpinnerHintAdapter spinnerHintAdapter = new SpinnerHintAdapter(spinnerMarkAdapter, R.layout.spinner_hint, getActivity());
            conditionViewHolder.conditionSpinner.setAdapter(spinnerHintAdapter);
            // Shows the "Select One" placeholder in grey until a selection recolors it.
            conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.yash_color));
            conditionViewHolder.conditionTV.setText("Select One");
            if (isConditionRequired) {
                conditionViewHolder.conditionStarIV.setVisibility(View.VISIBLE);
            } else {
                conditionViewHolder.conditionStarIV.setVisibility(View.GONE);
            }
        }


        String shelfSettings = prefsManager.get("check_in_form_shelf");
        shelfViewHolder = new ShelfViewHolder();
        // Cleared so that the shelf bind below can only see the shelf block inflated here.
        dynamicsViewHierarchy = null;
        if (shelfSettings.equalsIgnoreCase("1")) {
            isShelfRequired = true;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_shelf, basicLayoutOptions, false);
            basicLayoutOptions.addView(dynamicsViewHierarchy);
        } else if (shelfSettings.equalsIgnoreCase("2")) {
            isShelfRequired = false;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_shelf, basicLayoutOptions, false);
            basicLayoutOptions.addView(dynamicsViewHierarchy);
        } else if (shelfSettings.equalsIgnoreCase("3")) {
            isShelfRequired = false;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_shelf, advancedLayoutOptions, false);
            advancedLayoutOptions.addView(dynamicsViewHierarchy);
        }
        if (!shelfSettings.equalsIgnoreCase("0")) {
            ButterKnife.bind(shelfViewHolder, dynamicsViewHierarchy);
            CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), shelfViewHolder.shelf_parentlayout);
            allShelfsList = (ArrayList) CHECKOUT_Utils.getAllShelvesList(prefsManager);
            ArrayAdapter<String> shelfAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_hint, getSelves(allShelfsList));
            // With a threshold of 1, suggestions appear from the first typed character.
            shelfViewHolder.shelfET.setThreshold(1);
            shelfViewHolder.shelfET.setAdapter(shelfAdapter);
            shelfViewHolder.shelfET.setDropDownBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_log_pkg_out_selected_white));
            shelfViewHolder.shelfET.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Matches the chosen text without regard to case; if two shelves share a name,
                    // the last one wins. The text view replaces its text before it calls this
                    // listener, so the id set here survives the reset in searchRecipient.
                    for (AllShelf shelf : allShelfsList)
                        if (shelf.getShelf().equalsIgnoreCase(shelfViewHolder.shelfET.getAdapter().getItem(position).toString())) {
                            selectedShelfId = shelf.getShelfId();
                        }

                    CHECKOUT_Utils.hideKeyboard(getActivity());
                }
            });
            if (isShelfRequired) {
                shelfViewHolder.condition_star.setVisibility(View.VISIBLE);
            } else {
                shelfViewHolder.condition_star.setVisibility(View.GONE);
            }
        }
        // Same pattern for the picture block, with the required flag shown by pictureStarIV.
        String picturesSettings = prefsManager.get("check_in_form_picture");
        picturesViewHolder = new PicturesViewHolder();
        dynamicsViewHierarchy = null;
        if (picturesSettings.equalsIgnoreCase("1")) {
            isPicturesRequired = true;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_checkout_pictures, basicLayoutOptions, false);
            basicLayoutOptions.addView(dynamicsViewHierarchy);
        } else if (picturesSettings.equalsIgnoreCase("2")) {
            isPicturesRequired = false;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_checkout_pictures, basicLayoutOptions, false);
            basicLayoutOptions.addView(dynamicsViewHierarchy);
        } else if (picturesSettings.equalsIgnoreCase("3")) {
            isPicturesRequired = false;
            inflater = LayoutInflater.from(getActivity());
            dynamicsViewHierarchy = inflater.inflate(R.layout.layout_checkout_pictures, advancedLayoutOptions, false);
            advancedLayoutOptions.addView(dynamicsViewHierarchy);
        }
        if (!picturesSettings.equalsIgnoreCase("0")) {
            ButterKnife.bind(picturesViewHolder, dynamicsViewHierarchy);
            CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), picturesViewHolder.checkoutParentLayout);
            if (isPicturesRequired) {
                picturesViewHolder.pictureStarIV.setVisibility(View.VISIBLE);
            } else {
                picturesViewHolder.pictureStarIV.setVisibility(View.GONE);
            }
        }


    }

    /**
     * An inner class, so its handlers can write the fragment's selectedShelfId.
     */
    public class ShelfViewHolder {
        @BindView(R.id.shelf_parentlayout)
        LinearLayout shelf_parentlayout;
        @BindView(R.id.shelfTV)
        TextView shelfTV;
        @BindView(R.id.condition_star)
        ImageView condition_star;
        @BindView(R.id.shelfET)
        AutoCompleteTextView shelfET;
        @BindView(R.id.shelfclear)
        ImageView shelfclear;

        /**
         * onFocusChanged(true) runs first and sets the icon from the current text. Clearing the
         * text then fires searchRecipient, which hides the icon at length 0 and resets the shelf
         * id.
         */
        @OnClick(R.id.shelfclear)
        void clearShelf() {
            onFocusChanged(true);
            shelfET.setText("");
        }

        /**
         * The clear icon shows only while the field has focus and holds at least 2 characters; for
         * example, "A1" shows it and "A" hides it.
         */
        @OnFocusChange(R.id.shelfET)
        void onFocusChanged(boolean focused) {
            if (focused) {
                if (shelfET.isFocused()) {
                    if (shelfET.getText().toString().length() >= 2) {
                        shelfclear.setVisibility(View.VISIBLE);
                    } else {
                        shelfclear.setVisibility(View.GONE);
                    }
                } else {
                    shelfclear.setVisibility(View.GONE);
                }
            } else {
                shelfclear.setVisibility(View.GONE);
            }
        }

        /**
         * Every edit, including the setText in clearShelf, resets selectedShelfId, so onSubmit
         * sends the typed text unless a suggestion is picked afterwards.
         */
        @OnTextChanged(value = R.id.shelfET, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void searchRecipient(CharSequence text) {
            if (text.toString().length() >= 2) {
                shelfclear.setVisibility(View.VISIBLE);
            } else {
                shelfclear.setVisibility(View.GONE);
            }
            selectedShelfId = "";
        }
    }

    /**
     * Its handlers write the fragment's selectedConditionId and mark entries in
     * conditionSpinnerList.
     */
    public class ConditionViewHolder {
        @BindView(R.id.condition_parentlayout)
        LinearLayout conditionParentLayout;
        @BindView(R.id.condition_spinner_text)
        TextView conditionTV;
        @BindView(R.id.condition_star)
        ImageView conditionStarIV;
        @BindView(R.id.condition_spinner)
        Spinner conditionSpinner;

        /**
         * The keyboard is hidden first, so it does not cover the popup.
         */
        @OnClick({R.id.condition_spinner_text, R.id.condition_frame_layout, R.id.condition_drop_dowm})
        void openConditionSpinner() {
            CHECKOUT_Utils.hideKeyboard(getActivity());
            conditionSpinner.performClick();
        }

        /**
         * The name and the id come from the adapter item at position p, cast to SpinnerData, while
         * the mark goes to list index p - 1; for example, p = 2 marks index 1. Clearing all marks
         * first keeps a single condition marked.
         */
        @OnItemSelected(R.id.condition_spinner)
        void getSelectedConditionToSpinner(int position) {
            if (conditionSpinner.getSelectedItem() != null) {
                selectedConditionId = ((SpinnerData) conditionSpinner.getItemAtPosition(position)).getValue();
                conditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                conditionTV.setText(((SpinnerData) conditionSpinner.getItemAtPosition(position)).getName());
                conditionSpinner.setSelection(position);
                for (SpinnerData spinnerData : conditionSpinnerList) {
                    spinnerData.setSelected(false);
                }
                conditionSpinnerList.get(position - 1).setSelected(true);
            }
        }
    }

    /**
     * Each pick image either shows the stored photo or starts capture for its slot; each close
     * image empties its slot through deleteImage.
     */
    public class PicturesViewHolder {
        @BindView(R.id.checkout_parent_layout)
        LinearLayout checkoutParentLayout;
        @BindView(R.id.picture_star)
        ImageView pictureStarIV;


        @BindView(R.id.gap1)
        LinearLayout gap1;
        @BindView(R.id.fl_1)
        FrameLayout pictureFrame1;
        @BindView(R.id.image_pick1)
        ImageView imagePick1;
        @BindView(R.id.imageButtonClose1)
        ImageView imageClose1IV;

        @BindView(R.id.gap2)
        LinearLayout gap2;
        @BindView(R.id.fl_2)
        FrameLayout pictureFrame2;
        @BindView(R.id.image_pick2)
        ImageView imagePick2;
        @BindView(R.id.imageButtonClose2)
        ImageView imageClose2IV;

        @BindView(R.id.gap3)
        LinearLayout gap3;
        @BindView(R.id.fl_3)
        FrameLayout pictureFrame3;
        @BindView(R.id.image_pick3)
        ImageView imagePick3;
        @BindView(R.id.imageButtonClose3)
        ImageView imageClose3IV;


        /**
         * A null bitmap means the slot is empty, so the tap opens the camera; otherwise it shows
         * the photo.
         */
        @OnClick(R.id.image_pick1)
        void openOrClickImage1() {
            if (bitmap1 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap1, getActivity());
            } else {
                showAlert(CLICK_PHOTO_REQUEST_CODE_1);
            }
        }

        @OnClick(R.id.image_pick2)
        void openOrClickImage2() {
            if (bitmap2 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap2, getActivity());
            } else {
                showAlert(CLICK_PHOTO_REQUEST_CODE_2);
            }
        }

        @OnClick(R.id.image_pick3)
        void openOrClickImage3() {
            if (bitmap3 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap3, getActivity());
            } else {
                showAlert(CLICK_PHOTO_REQUEST_CODE_3);
            }
        }

        /**
         * The close handlers pass their slot's request code, which deleteImage maps back to the
         * bitmap and the string.
         */
        @OnClick(R.id.imageButtonClose1)
        void imageClose1() {
            deleteImage(CLICK_PHOTO_REQUEST_CODE_1);
        }

        @OnClick(R.id.imageButtonClose2)
        void imageClose2() {
            deleteImage(CLICK_PHOTO_REQUEST_CODE_2);
        }

        @OnClick(R.id.imageButtonClose3)
        void imageClose3() {
            deleteImage(CLICK_PHOTO_REQUEST_CODE_3);
        }
    }

    /**
     * Static because it uses no fragment state; showAlert binds a new one to each dialog.
     */
    public static class AlertViewHolder {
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
     * Acts only on RESULT_OK. It reads the photo the camera activity left in the application
     * object for the slot named by the request code, shows it with its close icon, and then
     * re-encodes the slots. Any exception is logged under "Camera".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == CLICK_PHOTO_REQUEST_CODE_1) {
                    bitmap1 = CHECKOUT_Application.getAppInstance().getBitmap1();
                    picturesViewHolder.imagePick1.setImageBitmap(bitmap1);
                    picturesViewHolder.imageClose1IV.setVisibility(View.VISIBLE);
                } else if (requestCode == CLICK_PHOTO_REQUEST_CODE_2) {
                    bitmap2 = CHECKOUT_Application.getAppInstance().getBitmap2();
                    picturesViewHolder.imagePick2.setImageBitmap(bitmap2);
                    picturesViewHolder.imageClose2IV.setVisibility(View.VISIBLE);
                } else if (requestCode == CLICK_PHOTO_REQUEST_CODE_3) {
                    bitmap3 = CHECKOUT_Application.getAppInstance().getBitmap3();
                    picturesViewHolder.imagePick3.setImageBitmap(bitmap3);
                    picturesViewHolder.imageClose3IV.setVisibility(View.VISIBLE);
                }
                // Starts the Base64 encode once the bitmap fields above are assigned.
                new CheckAssetInFragment.CovertBase64Task().execute();

            } catch (Exception e) {
                Log.e("Camera", e.getMessage());
            }
        }
    }


    /**
     * Shows the progress dialog before the work and hides it after.
     */
    class CovertBase64Task extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CHECKOUT_Utils.showProgressDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Every non-null slot is encoded on each run, not only the slot that just changed.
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
     * Scales the bitmap to 600 px wide, keeping its ratio, then writes it to temp.jpg in the app
     * directory through getFileSize and encodes the returned bytes. It returns null when any step
     * throws.
     */
    private String getBase64String(Bitmap bitmap) {
        String base64 = null;
        Bitmap bmp = null;
        try {
            int width = 600; // Resize width
            // Integer math multiplies before dividing: a 4000×3000 bitmap gives 3000 × 600 / 4000
            // = 450.
            int height = bitmap.getHeight() * 600 / bitmap.getWidth(); //Keep same ratio of original image
            // resize the bitmap to fixed width
            bmp = getResizedBitmap(bitmap, width, height);
            File file = new File(CHECKOUT_Utils.getAppDirPath(getActivity()), "temp.jpg");
            // getFileSize receives both the bitmap and the target file, and its bytes are what
            // gets encoded.
            byte[] fileSize = CHECKOUT_Utils.getFileSize(bmp, getActivity(), file);
            base64 = Base64.encodeToString(fileSize, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * A null bitmap throws with a message instead of failing inside the scale math.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) throws NullPointerException {
        if (bm == null) {
            throw new NullPointerException("Inputted Bitmap is NULL");
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        // The factors are target over source; for example, 1200 to 600 gives 0.5. createBitmap
        // with filtering on smooths the result.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, true);
    }

    /**
     * Picks the byte count by API level: before 12, row bytes times height; from 12 to 18,
     * getByteCount; from 19, getAllocationByteCount, which can exceed the pixel bytes when the
     * memory is reused. Division truncates: a 600×450 ARGB_8888 bitmap is 1,080,000 bytes, which
     * gives 1054 KB.
     */
    public static int getBitmapSizeInKB(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
        }
        if (Build.VERSION.SDK_INT < 19) {
            return bitmap.getByteCount() / 1024;
        }
        return bitmap.getAllocationByteCount() / 1024;
    }


}
