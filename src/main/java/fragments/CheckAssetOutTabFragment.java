/*
 * Runs an asset check-out form. The user picks a borrower (recipient or guest) from stored lists,
 * a facility, item rows and optional reservations, then sets a due date, a condition, up to three
 * photos and a signature, and submits. Preference flags read in configureViews decide whether the
 * condition, pictures and signature sections appear, where they appear, and whether each is
 * required. As the user edits, most form state is written into SingleTon's tab-1 backup object,
 * and restoreData rebuilds the screen from it when the view is created again. On submit, photos
 * are encoded on an AsyncTask, onPostExecute builds a CheckAssetOutRequest and passes it to the
 * presenter to validate, and the presenter answers through onCredentialsValidated, the onEmpty
 * callbacks or the error callbacks.
 */
package fragments;

import activities.CameraPreviewActivity2;
import activities.DrawSignatureActivity;
import activities.LoginActivity;

import adapters.BorrowerAdapter;
import adapters.CheckOutCalendarViewAdapter;
import adapters.ExpandableItemAdapter;
import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.brabevio.checkoutapp.R;

import helpers.SingleTon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import models.CheckAssetOutDataBackUp;
import models.ExpandableListViewModel;
import models.SpinnerData;

import mvp.models.AllFacility;
import mvp.models.AllGuestList;
import mvp.models.AllRecipientList;
import mvp.models.Attachment;
import mvp.models.BorrowerList;
import mvp.models.CheckAssetOutRequest;
import mvp.models.CheckAssetOutResponse;
import mvp.models.ItemDetail;
import mvp.models.ReservedItemList;
import mvp.models.ReservedItemResponse;
import mvp.models.ReservedItemsRequest;
import mvp.presenters.CheckAssetOutPresenter;
import mvp.presenters.ReservedItemPresenter;
import mvp.views.CheckAssetOutView;
import mvp.views.ReservedItemView;

import signaturepad.SignaturePad;

import sorting.SortBorrowerNameByAscending;

import ui.ExpandedListview;
import ui.MyScrollView;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

/**
 * Acts as the view for two presenters: CheckAssetOutPresenter validates and sends the check-out,
 * and ReservedItemPresenter loads the reservations of the chosen borrower. Both are created and
 * attached in onViewCreated, so their callbacks can only arrive after that point.
 */
public class CheckAssetOutTabFragment extends CHECKOUT_BaseFragment implements CheckAssetOutView , ReservedItemView {

    @BindView(R.id.asset_log_out_parent_layout)
    LinearLayout parentLayout;

    //Due Date ...
    @BindView(R.id.due_date_tv)
    TextView dueDateTV;
    @BindView(R.id.due_date_LL)
    LinearLayout due_date_LL;

    //Basic And Advanced Options...
    @BindView(R.id.basic_layout_options)
    LinearLayout basicLayoutOptions;
    @BindView(R.id.advanced_layout_options)
    LinearLayout advancedLayoutOptions;

    //Advanced Options...
    @BindView(R.id.adv_options_layout)
    LinearLayout advOptionsLayout;
    @BindView(R.id.show_adv_options_tv)
    TextView show_adv_options_tv;

    @BindView(R.id.scrolView)
    MyScrollView scrolView;

    @BindView(R.id.borrower_name_actv)
    AutoCompleteTextView borrowerNameACTV;
    @BindView(R.id.borrowerNameFL)
    FrameLayout borrowerNameFL;
    @BindView(R.id.borrower_selected_layout)
    LinearLayout borrowerSelectedLayout;
    @BindView(R.id.borrower_name_tv)
    TextView borrowerNameTV;
    @BindView(R.id.borrowerClearIV)
    ImageView borrowerClearIV;
    @BindView(R.id.reservedItemsTV)
    TextView reservedItemsTV;

    //Facilities Spinner......................
    @BindView(R.id.facilities_spinner)
    AppCompatSpinner facilitiesSpinner;
    @BindView(R.id.facilities_text)
    TextView facilitiesTV;
    @BindView(R.id.facilityLL)
    LinearLayout facilityLL;
    @BindView(R.id.facilityheadingTV)
    TextView facilityheadingTV;
    @BindView(R.id.facilities_frame_layout)
    FrameLayout facilities_frame_layout;

    //Check Out button
    @BindView(R.id.check_out_btn)
    Button check_out_btn;

    @BindView(R.id.check_out_notes_et)
    EditText checkOutNotesET;




    //Expandable View............................
    @BindView(R.id.item_listview)
    ExpandedListview itemListview;

    @BindView(R.id.ll_reserveditems)
    LinearLayout reserveditemsLL;


    /**
     * Built over itemRows in onViewCreated with this fragment passed in. itemRows is the same list
     * object stored in the backup, so clearing that list and calling notifyDataSetChanged updates
     * the adapter and the backup together.
     */
    private ExpandableItemAdapter expandableItemAdapter;
    /**
     * When true, submit sends the one date shown in dueDateTV. When false, the due dates are
     * derived from each selected row's loan duration.
     */
    private boolean isDueDateManuallySelected=false;
    /**
     * When true, submit sends selectedConditionId as the only condition. When false, it sends one
     * condition per selected row, using 0 where a row has none.
     */
    private boolean isConditionManuallySelected=false;

    /**
     * Filled only by configureViews, so it stays null when the condition option is "0". Its order
     * matches the condition spinner with one position of offset, as getSelectedConditionToSpinner
     * shows.
     */
    private ArrayList<SpinnerData> conditionSpinnerList;
    /**
     * Replaced in onViewCreated by the list built from the stored facilities. Its selected flags
     * are kept in step with the spinner by handleFacilityChanged and restoreData.
     */
    private ArrayList<SpinnerData> facilitiesSpinnerList = new ArrayList<>();

    /**
     * Item rows shown in the expandable list. onViewCreated and resetValues reduce it to a single
     * blank row, and updateDueDate reads only the first row.
     */
    private ArrayList<ExpandableListViewModel> itemRows = new ArrayList<>();
    /**
     * An empty string means no condition. When the condition was picked by hand, submit parses
     * this value with Integer.valueOf.
     */
    private String selectedConditionId = "";
    /**
     * Created in showCalendarMethod. refreshCalendar posts onto it, so the calendar dialog must
     * have been opened before the month can be refreshed.
     */
    private Handler handler;

    //random arraylist item to mark calender days
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Read from resources in onCreateView. It chooses the inline signature pad (tablet) or the
     * separate drawing screen (phone), and it also sets the list row height.
     */
    private boolean isTablet = false;
    /**
     * Set by configureViews when the picture option is "1". It only controls the red star shown
     * next to the section.
     */
    private boolean isPicturesRequired;
    private boolean isSignatureRequired;
    private boolean isConditionRequired;
    /**
     * A new dialog is created on each showCalendarDialog call. setMethod dismisses it once an
     * acceptable day is picked.
     */
    private Dialog mCalendarDialog;
    /**
     * mYear and mMonth stay null until a year or month spinner selection is made. mMonth is the
     * 0-based spinner position.
     */
    private Integer mYear;
    private Integer mMonth;
    /**
     * Day of month as text. showCalendarMethod seeds it from the current due date, and a tap on a
     * grid cell replaces it.
     */
    private String mDay;

    /**
     * The three request codes also serve as photo slot numbers. Each is sent to the camera screen
     * as "key_photo_pos" and chooses bitmap1, bitmap2 or bitmap3 when the result comes back.
     */
    public static final int CLICK_PHOTO_REQUEST_CODE_1 = 1;
    public static final int CLICK_PHOTO_REQUEST_CODE_2 = 2;
    public static final int CLICK_PHOTO_REQUEST_CODE_3 = 3;

    /**
     * Holds the slot number while the permission request is open, so onRequestPermissionsResult
     * knows which slot to open the camera for.
     */
    private int clickPhotoRequestCode;
    private static final int PERMISSIONS_REQUEST_CAMERA_CONSTANT = 4;
    private static final int DRAW_SIGNATURE_ACTIVITY_CONSTANT = 5;

    /**
     * A null value marks an empty photo slot. Submit sends an attachment only for slots whose
     * Base64 string ended up non-empty.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;
    /**
     * On phones this holds the drawn signature returned by the drawing screen. On tablets
     * getSignatureBase64 fills it from the signature pad.
     */
    private Bitmap mSignatureBitmap;
    public static boolean  isFromCameraAct = false;
    /**
     * Written on the background thread by CovertBase64Task and set back to null by deleteImage.
     */
    private String base64Str1, base64Str2, base64Str3;

    public CalenderViewHolder calendarViewHolder;
    private PicturesViewHolder picturesViewHolder;
    private ConditionViewHolder conditionViewHolder;
    private SignatureViewHolder signatureViewHolder;

    /**
     * Calendar state. mCurrentCalendar is moved by the previous and next buttons, temp is the
     * calendar handed to the grid adapter and changed by the month and year spinners, and
     * mPreviousCalendar is rebuilt by setMethod from the picked day.
     */
    private CheckOutCalendarViewAdapter mCalendarAdapter;
    private SimpleDateFormat dateFormat;
    private String[] mMonthList;
    private String[] mYearList;
    private Calendar mCurrentCalendar;
    private Calendar mPreviousCalendar;
    private Calendar temp;

    private String dueDateString;
    BorrowerAdapter borrowerAdapter;
    /**
     * borrowerList backs the autocomplete adapter. borrowerOriginalList keeps the full copy, so
     * closing the selected borrower can refill borrowerList.
     */
    private ArrayList<BorrowerList> borrowerList = new ArrayList<>();
    private ArrayList<BorrowerList> borrowerOriginalList = new ArrayList<>();
    private String borrowerId;
    /**
     * Set to "r" for a recipient and "g" for a guest. It is sent with borrowerId on both the
     * reservation request and the check-out request.
     */
    private String borrowerType;
    /**
     * The value "all" is checked for in onCheckAssetOutSuccess, which records it as a preference
     * flag.
     */
    private String selectedFacilityId;
    private CheckAssetOutPresenter checkAssetOutPresenter;
    private ReservedItemPresenter reservedItemPresenter;
    /**
     * Reused by the submit path when the due dates come from rows. It holds yyyy-MM-dd strings in
     * row order.
     */
    private ArrayList<String> selectedDueDate = new ArrayList<String>();

    private String str_signature_base64string="";

    /**
     * Year strings for the calendar's year spinner, rebuilt on each dialog open as the current
     * year minus 15 through plus 15, which gives 31 entries.
     */
    private ArrayList<String> yearList = new ArrayList<>();


    /**
     * Makes getFacilitiesSelectedItem skip its first call, so that call does not reset the form.
     */
    private boolean isFacilityFirstTime = true;
    private Calendar currentDateCal;
    private String mStartDate;
    /**
     * Kept so configureSignatureView can remove the earlier signature view from its container
     * before it inflates a new one.
     */
    View signatureView = null;

    /**
     * Only the value "f" (any case) lets the user use the form. Any other value, including the
     * empty default, leads to showNoAccessDailog.
     */
    private String privilege_checkout_checkuts ="";

    /**
     * Matches the reserved-item checkboxes one to one. Each checkbox's tag is its index in this
     * list, and that is how the check listeners find their item.
     */
    ArrayList<ReservedItemList> reserveditems = new ArrayList<>();
    private BroadcastReceiver mMessageReceiver;


    /**
     * Clears the borrower field's focus when the keyboard closes. The focus-change handler then
     * hides the clear icon.
     */
    private void onKeyBoardOpen(boolean isKeyBoardOpen) {
        if (!isKeyBoardOpen && borrowerNameACTV.isFocused()) {
            borrowerNameACTV.clearFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens for local broadcasts about the keyboard. A missing extra counts as the keyboard
        // being closed.
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    boolean isKeyBoardOpen = intent.getBooleanExtra("is_keyboard_open", false);
                    onKeyBoardOpen(isKeyBoardOpen);
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }
            }
        };
        try {
            // Registered here in onCreate and unregistered in onDestroy, so the receiver lives as
            // long as the fragment instance.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    mMessageReceiver,
                    new IntentFilter("keyboard_broadcast_receiver_action")
            );
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Paired with the registration in onCreate. An exception here is only logged.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then binds every @BindView field and the
        // @OnClick, @OnTextChanged, @OnFocusChange and @OnItemClick handlers to this view.
        final View view = inflater.inflate(R.layout.fragment_check_asset_out_tab, null);
        ButterKnife.bind(this, view);
        // Read here, before onViewCreated, because configureViews and setListViewHeight depend on
        // it.
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order of the following steps matters. The presenters, facility list, borrower list
        // and item rows must exist before configureViews builds the optional sections. The
        // privilege check then disables whatever was built, and restoreData runs last because it
        // writes into all of them.
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);
        showLogoInCenter();
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        if (prefsManager.contains("privilege_checkout_checkouts")) {
            privilege_checkout_checkuts = prefsManager.get("privilege_checkout_checkouts");
        }

        checkAssetOutPresenter = new CheckAssetOutPresenter();
        checkAssetOutPresenter.attachMvpView(this);

        reservedItemPresenter = new ReservedItemPresenter();
        reservedItemPresenter.attachMvpView(this);


        mCurrentCalendar = Calendar.getInstance();
        mPreviousCalendar = Calendar.getInstance();

        Calendar.getInstance();

        // Format of the text shown in dueDateTV. showCalendarMethod splits that text on "-" in
        // month, day, year order.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        isConditionManuallySelected=false;
        isDueDateManuallySelected=false;

        ArrayList<AllFacility> allFacilityList= (ArrayList<AllFacility>) CHECKOUT_Utils.getAllFacilityList(prefsManager);
        facilitiesSpinnerList.clear();
        facilitiesSpinnerList = SpinnerData.getFacilitiesWithSelected(allFacilityList, false, prefsManager);
        SpinnerMarkAdapter facilitiesAdapter = new SpinnerMarkAdapter(getActivity(), facilitiesSpinnerList);
        // The facility adapter is wrapped in a hint adapter. For that reason other code maps
        // spinner position p to list index p - 1 and sets the spinner to list index + 1.
        facilitiesSpinner.setAdapter(new SpinnerHintAdapter(facilitiesAdapter, R.layout.spinner_hint, getActivity()));


        // If several entries are marked selected, the last one wins, both for the label and for
        // selectedFacilityId.
        for (SpinnerData spinnerData : facilitiesSpinnerList) {
            if (spinnerData.isSelected()) {
                facilitiesTV.setText(spinnerData.getName());
                selectedFacilityId = spinnerData.getValue();
            }
        }

        // With one facility or none, the picker and its heading are hidden. With exactly one, that
        // facility's id is used whether or not it was marked selected.
        if (facilitiesSpinnerList != null && facilitiesSpinnerList.size() <= 1) {
            facilityLL.setVisibility(View.GONE);
            facilities_frame_layout.setVisibility(View.GONE);
            facilityheadingTV.setVisibility(View.GONE);
        }
        if (facilitiesSpinnerList != null && facilitiesSpinnerList.size() == 1) {
            SpinnerData spinnerData = facilitiesSpinnerList.get(0);
            selectedFacilityId = spinnerData.getValue();
        }


        setBorrowerList();

        if (Build.VERSION.SDK_INT <= 23) {
            // On API 23 and below, focus is given to the row views ahead of the list itself, so
            // edit fields inside the rows can take focus.
            itemListview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            itemListview.setFocusable(false);
        }

        // A fresh one-row list is built first. It is then replaced by the backup's rows when the
        // backup has any, so rows survive the view being recreated.
        itemRows.clear();
        addItem();


        if (SingleTon.getInstance().getTab1BackUp().getItemRows() != null) {
            itemRows = SingleTon.getInstance().getTab1BackUp().getItemRows();
        }


        expandableItemAdapter = new ExpandableItemAdapter(this, itemRows);
        // Stores the adapter's list back into the backup, so later changes to itemRows are seen
        // through the backup as well.
        SingleTon.getInstance().getTab1BackUp().setItemRows(itemRows);


        // Sets a fixed list height from the row count. setListViewHeight also runs updateDueDate,
        // so the due date and condition are derived from the restored first row.
        setListViewHeight();
        itemListview.setAdapter(expandableItemAdapter);
        itemListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lets the parent scroll view keep intercepting touches that start on the list.
                // Returning false lets the list handle the event as usual.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });



        configureViews();
        borrowerNameFL.setVisibility(View.VISIBLE);
        borrowerSelectedLayout.setVisibility(View.GONE);
        // Suggestions appear after two typed characters. The clear icon logic uses the same
        // two-character limit.
        borrowerNameACTV.setThreshold(2);
        Collections.sort(borrowerList, new SortBorrowerNameByAscending());
        borrowerAdapter = new BorrowerAdapter(this, R.layout.autocompletetextviewmodel, borrowerList);
        borrowerNameACTV.setAdapter(borrowerAdapter);

        borrowerNameACTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                BorrowerList borrower = borrowerList.get(i);


                borrowerNameACTV.setText("");
                borrowerNameFL.setVisibility(View.GONE);
                borrowerSelectedLayout.setVisibility(View.VISIBLE);
                if (borrower.isRecipient()) {
                    borrowerId = borrower.getRecipientId();
                    borrowerType = "r";
                    // The "1" preference turns on preferred names when the recipient's name is
                    // formatted.
                    boolean isPreferredNameEnabled = prefsManager.get("is_preferred_name_enabled").equals("1");
                    String recipientName = CHECKOUT_Utils.provideFormattedRecipientName(borrower.getRecipientFirstName(),borrower.getRecipientLastName(),borrower.getPreferredName(),isPreferredNameEnabled);

                    borrowerNameTV.setText(recipientName + " " + "--" + " " + (borrower.getRecipientAddress1()!=null?borrower.getRecipientAddress1():""));
                } else {
                    borrowerId = borrower.getGuestId();
                    borrowerType = "g";
                    borrowerNameTV.setText(borrower.getGuestFullName());
                }

                // The borrower's id, shown name and type go into the backup, so restoreData can
                // show the selection again without looking it up.
                SingleTon.getInstance().getTab1BackUp().setBorrowerId(borrowerId);
                SingleTon.getInstance().getTab1BackUp().setBorrowerName(borrowerNameTV.getText().toString());
                SingleTon.getInstance().getTab1BackUp().setBorrowerType(borrowerType);
                // Loads the reservations for the new borrower at the current facility. The result
                // comes back in onReservedItemSuccess or in one of the error callbacks.
                getReservedItems();
                CHECKOUT_Utils.hideKeyboard(getActivity(), borrowerNameACTV);

            }
        });
        borrowerNameACTV.setDropDownBackgroundResource(R.drawable.spinner_list);


        // Without the "f" privilege, the alert is shown and the controls are disabled. Otherwise
        // scrolling is switched on.
        if (!privilege_checkout_checkuts.equalsIgnoreCase("f")) {
            showNoAccessDailog();
        }else {
            scrolView.setScrolling(true);

        }

        if (conditionSpinnerList != null) {
            // Popup heights are sized from the item counts. The condition one is skipped when the
            // condition section was not configured.
            CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), conditionViewHolder.conditionSpinner, conditionSpinnerList.size());
        }
        CHECKOUT_Utils.setSpinnerHeight(getActivity(), facilitiesSpinner, facilitiesSpinnerList.size());


        // Runs last so it can overwrite the defaults set above with the saved backup state.
        restoreData();


    }
    /**
     * Shows the clear icon only while the field has focus and holds at least two characters, the
     * same limit as the suggestion threshold.
     */
    @OnFocusChange(R.id.borrower_name_actv)
    void onFocusChanged(boolean focus) {
        if (focus && borrowerNameACTV.isFocused() && borrowerNameACTV.getText().toString().length() >= 2)
            borrowerClearIV.setVisibility(View.VISIBLE);
        else
            borrowerClearIV.setVisibility(View.GONE);
    }

    @OnClick(R.id.borrowerClearIV)
    void clearShelf() {
        // Calling onFocusChanged(true) first updates the icon for the old text. Clearing the text
        // then fires searchBorrower, which hides the icon again because the length is 0.
        onFocusChanged(true);
        borrowerNameACTV.setText("");

    }

    @OnTextChanged(value = R.id.borrower_name_actv, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onBorrowerNameTextChanged(CharSequence search) {
    }

    /**
     * Runs on every text change and shows the clear icon once the text reaches two characters.
     */
    @OnTextChanged(R.id.borrower_name_actv)
    void searchBorrower(CharSequence search) {
        borrowerClearIV.setVisibility(search.toString().length() >= 2 ? View.VISIBLE : View.GONE);
    }

    private void getReservedItems(){
        // The session values come from stored preferences. The progress dialog shown below is
        // hidden by onReservedItemSuccess or by whichever error callback the presenter calls.
        ReservedItemsRequest request = new ReservedItemsRequest();

        request.setUserId(prefsManager.get("user_id"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));

        request.setBorrowerId(borrowerId);
        request.setBorrowerType(borrowerType);
        request.setFacilityId(selectedFacilityId);

        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        CHECKOUT_Utils.showProgressDialog(getActivity());
        reservedItemPresenter.getReservedItems(null,request);
    }

    @OnClick(R.id.close_borrower_selected_tv)
    void closeBorrowerSelectedText() {
        borrowerNameFL.setVisibility(View.VISIBLE);
        borrowerSelectedLayout.setVisibility(View.GONE);
        borrowerNameTV.setText("");
        borrowerId = "";
        borrowerType = "";
        borrowerList.clear();
        borrowerList.addAll(borrowerOriginalList);
        updateReservedItems(null);
        SingleTon.getInstance().getTab1BackUp().setBorrowerId(borrowerId);
        SingleTon.getInstance().getTab1BackUp().setBorrowerType(borrowerType);
        SingleTon.getInstance().getTab1BackUp().setBorrowerName("");

    }

    @Override
    public void onReservedItemSuccess(ReservedItemResponse response) {
        CHECKOUT_Utils.hideProgressDialog();
        // The response goes straight to updateReservedItems, which handles a null or empty item
        // list.
        updateReservedItems(response);
    }

    public void setDropDownHeight(int length) {
        // Caps the dropdown at four rows, each the edit-text height plus 5 px. For example, with a
        // 40 px height, 3 matches give 135 px, and 10 matches give 4 × 45 = 180 px.
        try {
            if (length > 4)
                borrowerNameACTV.setDropDownHeight((int) ((getResources().getDimension(R.dimen.edittext_height) + 5) * 4));
            else
                borrowerNameACTV.setDropDownHeight((int) (length * (getResources().getDimension(R.dimen.edittext_height)+5)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    private void configureViews() {


        //1 = Required, 2 = Optional, 3 = Advanced Options, 0 = Hide.

        String conditionOptions = prefsManager.get("check_out_form_condition");
        // Each optional section reads its preference code. "1" and "2" put it in the basic
        // options, "3" in the advanced options, and "0" leaves it out. Only "1" sets the required
        // flag.
        conditionViewHolder = new ConditionViewHolder();
        View conditionView = null;


        if (conditionOptions.equalsIgnoreCase("1")) {
            isConditionRequired=true;
            conditionView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_condition, basicLayoutOptions, false);
            basicLayoutOptions.addView(conditionView);
        } else if (conditionOptions.equalsIgnoreCase("2")) {
            isConditionRequired=false;
            conditionView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_condition, basicLayoutOptions, false);
            basicLayoutOptions.addView(conditionView);
        } else if (conditionOptions.equalsIgnoreCase("3")) {
            isConditionRequired=false;
            conditionView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_condition, advancedLayoutOptions, false);
            advancedLayoutOptions.addView(conditionView);
        }

        if (!(conditionOptions.equalsIgnoreCase("0"))) {
            // ButterKnife binds the holder's fields to the inflated section. The condition list is
            // then loaded, the hint "Select One" is shown, and refreshConditionList("") clears any
            // selected marks.
            ButterKnife.bind(conditionViewHolder, conditionView);
            CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), conditionViewHolder.conditionParentLayout);
            conditionSpinnerList = SpinnerData.getConditionSpinnerData((ArrayList) CHECKOUT_Utils.getAllConditionList(prefsManager));
            SpinnerMarkAdapter conditionAdapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList) ;
            if (isNotNull(conditionViewHolder.conditionSpinner) && isNotNull(conditionViewHolder.conditionTV)) {
                conditionViewHolder.conditionSpinner.setAdapter(new SpinnerHintAdapter(conditionAdapter, R.layout.spinner_hint, getActivity()));
                conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.yash_color));
                conditionViewHolder.conditionTV.setText("Select One");
                refreshConditionList("");
                // The star marks the field as required. The actual required check happens when the
                // presenter validates the request.
                if(isConditionRequired)
                {
                    conditionViewHolder.conditionStarIV.setVisibility(View.VISIBLE);
                }
                else
                {
                    conditionViewHolder.conditionStarIV.setVisibility(View.GONE);
                }


            }

        }


        String pictureOptions = prefsManager.get("check_out_form_picture");
        picturesViewHolder = new PicturesViewHolder();
        View picturesView = null;
        if (pictureOptions.equalsIgnoreCase("1")) {
            isPicturesRequired=true;
            picturesView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_checkout_pictures, basicLayoutOptions, false);
            basicLayoutOptions.addView(picturesView);
        } else if (pictureOptions.equalsIgnoreCase("2")) {
            isPicturesRequired=false;
            picturesView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_checkout_pictures, basicLayoutOptions, false);
            basicLayoutOptions.addView(picturesView);
        } else if (pictureOptions.equalsIgnoreCase("3")) {
            isPicturesRequired=false;
            picturesView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_checkout_pictures, advancedLayoutOptions, false);
            advancedLayoutOptions.addView(picturesView);
        }

        if (!(pictureOptions.equalsIgnoreCase("0"))) {
            // The same codes apply to the pictures section. Its parent layout gets a 20 px top
            // margin wherever it is placed.
            ButterKnife.bind(picturesViewHolder, picturesView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 20, 0, 0);
            picturesViewHolder.checkoutParentLayout.setLayoutParams(params);
            CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), picturesViewHolder.checkoutParentLayout);
            if(isPicturesRequired) {
                picturesViewHolder.pictureStarIV.setVisibility(View.VISIBLE);
            } else {
                picturesViewHolder.pictureStarIV.setVisibility(View.GONE);
            }
        }

        // The signature section is configured separately because resetValues calls
        // configureSignatureView again to get a fresh, empty signature view.
        configureSignatureView();

    }

    private void configureSignatureView() {
        // Called from configureViews and from resetValues. Before inflating, it removes any
        // earlier signatureView that sits in the same container, so a reset does not stack copies.
        // Tablets sign on an inline pad. Phones use a button that opens DrawSignatureActivity.
        try {

            String signatureOptions = prefsManager.get("check_out_form_signature");
            signatureViewHolder = new SignatureViewHolder();
            if (signatureOptions.equalsIgnoreCase("1")) {
                isSignatureRequired=true;

                if (signatureView != null) {
                    if (signatureView.getParent() == basicLayoutOptions)
                        basicLayoutOptions.removeView(signatureView);
                }
                signatureView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tap_signature, basicLayoutOptions, false);
                basicLayoutOptions.addView(signatureView);
            } else if (signatureOptions.equalsIgnoreCase("2")) {
                isSignatureRequired=false;

                if (signatureView != null) {
                    if (signatureView.getParent() == basicLayoutOptions)
                        basicLayoutOptions.removeView(signatureView);
                }
                signatureView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tap_signature, basicLayoutOptions, false);
                basicLayoutOptions.addView(signatureView);
            } else if (signatureOptions.equalsIgnoreCase("3")) {
                isSignatureRequired=false;
                if (signatureView != null) {
                    if (signatureView.getParent() == advancedLayoutOptions)
                        advancedLayoutOptions.removeView(signatureView);
                }
                signatureView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tap_signature, advancedLayoutOptions, false);
                advancedLayoutOptions.addView(signatureView);
            }

            if (!(signatureOptions.equalsIgnoreCase("0"))) {
                ButterKnife.bind(signatureViewHolder, signatureView);
                showDisclaimerText();
                CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), signatureViewHolder.parentlayoutLL);

                if (isTablet) {
                    signatureViewHolder.tab_sign_layout.setVisibility(View.VISIBLE);
                    signatureViewHolder.mobile_sign_layoutFL.setVisibility(View.GONE);

                    signatureViewHolder.signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                        @Override
                        public void onStartSigning() {
                        }

                        @Override
                        public void onSigned() {
                            signatureViewHolder.textView_sign_here.setVisibility(View.GONE);
                            SingleTon.getInstance().getTab1BackUp().setSignatureBitmap(signatureViewHolder.signature_pad.getTransparentSignatureBitmap());
                        }

                        @Override
                        public void onClear() {
                        }
                    });
                } else
                {
                    // On phones the signature label stays hidden until a drawn signature returns
                    // in onActivityResult.
                    signatureViewHolder.signature_lable_LL.setVisibility(View.GONE);
                    signatureViewHolder.tab_sign_layout.setVisibility(View.GONE);
                }

                if (isSignatureRequired) {
                    signatureViewHolder.starIV.setVisibility(View.VISIBLE);
                } else {
                    signatureViewHolder.starIV.setVisibility(View.GONE);
                }

            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void showDisclaimerText()
    {
        // A preference value of "1" shows the disclaimer text. Touching the page lets the scroll
        // view intercept again. Touching the disclaimer stops the parent from intercepting, so the
        // text scrolls by itself through ScrollingMovementMethod. Any exception is ignored.
        try {
            if(prefsManager.get("show_checkout_disclaimer") !=null && prefsManager.get("show_checkout_disclaimer").equals("1") )
            {
                signatureViewHolder.disclaimerLL.setVisibility(View.VISIBLE);
                signatureViewHolder.signatureDisclaimerText.setText(prefsManager.get("checkout_disclaimer_text",""));
                scrolView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        signatureViewHolder.signatureDisclaimerText.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                });

                signatureViewHolder.signatureDisclaimerText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        signatureViewHolder.signatureDisclaimerText.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

                signatureViewHolder.signatureDisclaimerText.setMovementMethod(new ScrollingMovementMethod());
            }
            else
            {
                signatureViewHolder.disclaimerLL.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }

    }


    private void showAlert(int photoNumber) {


        // Maps photo numbers to request codes: 1 and 2 map directly, and any other number opens
        // slot 3.
        if (photoNumber == 1) {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_1);
        } else if (photoNumber == 2) {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_2);
        } else {
            openCameraPickPhoto(CLICK_PHOTO_REQUEST_CODE_3);
        }
    }

    private void openCameraPickPhoto(int clickPhotoRequestCode) {

        // From API 23 the camera screen needs both camera and storage permissions. If either is
        // missing, the slot is remembered and both are requested, and onRequestPermissionsResult
        // opens the camera once they are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            this.clickPhotoRequestCode = clickPhotoRequestCode;
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CAMERA_CONSTANT);
        } else {
            // The slot goes in as both the extra and the request code. onActivityResult then reads
            // the captured bitmap from the application instance, not from the result intent.
            Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
            intent.putExtra("key_photo_pos", clickPhotoRequestCode);
            startActivityForResult(intent, clickPhotoRequestCode);
        }

    }

    private void deleteImage(int clickPhotoRequest) {
        // Clears one slot, then resets the camera icon, close button and application bitmap of
        // every slot that is now empty. For example, deleteImage(2) while slot 1 is also empty
        // resets both slots. All three bitmaps are written back to the backup.
        CHECKOUT_Application application = CHECKOUT_Application.getAppInstance();
        if (clickPhotoRequest == 1) {
            bitmap1 = null;
            base64Str1 = null;

        } else if (clickPhotoRequest == 2) {
            bitmap2 = null;
            base64Str2 = null;

        } else if (clickPhotoRequest == 3) {
            bitmap3 = null;
            base64Str3 = null;

        }


        // The slots are only touched when the pictures section was bound. Only slot 1 has a gap
        // view that becomes visible.
        if (bitmap1 == null && picturesViewHolder != null && picturesViewHolder.imagePick1 != null) {
            picturesViewHolder.gap1.setVisibility(View.VISIBLE);
            picturesViewHolder.imagePick1.setImageResource(R.drawable.ic_camera_icon);
            picturesViewHolder.imageClose1IV.setVisibility(View.GONE);
            application.setBitmap1(null);

        }
        if (bitmap2 == null && picturesViewHolder != null && picturesViewHolder.imagePick2 != null) {
            picturesViewHolder.imagePick2.setImageResource(R.drawable.ic_camera_icon);
            picturesViewHolder.imageClose2IV.setVisibility(View.GONE);
            application.setBitmap2(null);

        }


        if (bitmap3 == null && picturesViewHolder != null && picturesViewHolder.imagePick3 != null) {
            picturesViewHolder.imagePick3.setImageResource(R.drawable.ic_camera_icon);
            picturesViewHolder.imageClose3IV.setVisibility(View.GONE);
            application.setBitmap3(null);

        }


        SingleTon.getInstance().getTab1BackUp().setBitmap1(bitmap1);
        SingleTon.getInstance().getTab1BackUp().setBitmap2(bitmap2);
        SingleTon.getInstance().getTab1BackUp().setBitmap3(bitmap3);


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The photo request expects two results in the order requested, camera then storage. The
        // barcode request expects one. An empty result array throws inside the try and is only
        // logged.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA_CONSTANT:
                try {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getActivity(), CameraPreviewActivity2.class);
                        intent.putExtra("key_photo_pos", clickPhotoRequestCode);
                        startActivityForResult(intent, clickPhotoRequestCode);
                    } else {
                        showToast("Until you grant the permissions, You cannot take photos");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("CAMERAPERMISSION",e.getMessage());
                }
                break;

            // camera permission for the barcode scanner
            case ExpandableItemAdapter.REQUEST_CAMERA_PERMISSION:
                try {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                        // Once the permission is granted, the adapter's scan action runs again.
                        expandableItemAdapter.onScanClicked();
                    } else {
                        showToast("Until you grant the permissions, You cannot take photos");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("CAMERAPERMISSION",e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. Photo bitmaps are taken from the application instance,
        // the signature from the static CHECKOUT_Constants.Extra_Keys.IMAGE, and the barcode text
        // from the "scan_result" extra under request code 333.
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK)

        {
            if (requestCode == CLICK_PHOTO_REQUEST_CODE_1) {

                bitmap1 = CHECKOUT_Application.getAppInstance().getBitmap1();
                SingleTon.getInstance().getTab1BackUp().setBitmap1(bitmap1);
                picturesViewHolder.imagePick1.setImageBitmap(bitmap1);
                picturesViewHolder.imageClose1IV.setVisibility(View.VISIBLE);


            } else if (requestCode == CLICK_PHOTO_REQUEST_CODE_2) {
                bitmap2 = CHECKOUT_Application.getAppInstance().getBitmap2();
                SingleTon.getInstance().getTab1BackUp().setBitmap2(bitmap2);
                picturesViewHolder.imagePick2.setImageBitmap(bitmap2);
                picturesViewHolder.imageClose2IV.setVisibility(View.VISIBLE);


            } else if (requestCode == CLICK_PHOTO_REQUEST_CODE_3) {
                bitmap3 = CHECKOUT_Application.getAppInstance().getBitmap3();
                SingleTon.getInstance().getTab1BackUp().setBitmap3(bitmap3);
                picturesViewHolder.imagePick3.setImageBitmap(bitmap3);
                picturesViewHolder.imageClose3IV.setVisibility(View.VISIBLE);


            } else if (requestCode == DRAW_SIGNATURE_ACTIVITY_CONSTANT) {

                try {

                    // The drawn bitmap is stored in the backup, and the phone layout switches from
                    // the sign button to the image with its clear button and label.
                    mSignatureBitmap = CHECKOUT_Constants.Extra_Keys.IMAGE;
                    SingleTon.getInstance().getTab1BackUp().setSignatureBitmap(mSignatureBitmap);
                    signatureViewHolder.mobile_clear_sign.setVisibility(View.VISIBLE);
                    signatureViewHolder.btn_click_to_sign.setVisibility(View.GONE);
                    signatureViewHolder.signatureImageView.setVisibility(View.VISIBLE);
                    signatureViewHolder.signature_lable_LL.setVisibility(View.VISIBLE);
                    if (mSignatureBitmap != null)
                        signatureViewHolder.signatureImageView.setImageBitmap(mSignatureBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // barcode scan result
            else if(requestCode == 333){

                try {
                    String result = data.getStringExtra("scan_result");
                    expandableItemAdapter.setScanResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    public static int getBitmapSizeInKB(Bitmap bitmap) {
        // Picks the byte count the running API offers, then divides by 1024. For example, a 600 ×
        // 800 ARGB_8888 bitmap uses 4 bytes per pixel: 1,920,000 bytes, or 1875 KB.
        if (Build.VERSION.SDK_INT < 12) {
            return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
        } else if (Build.VERSION.SDK_INT < 19) {
            return bitmap.getByteCount() / 1024;
        } else {
            return bitmap.getAllocationByteCount() / 1024;
        }
    }

    public static Bitmap getResizedBitmap(Bitmap image, int bitmapWidth, int bitmapHeight) throws NullPointerException {


        if (image == null) {
            throw new NullPointerException("Inputted Bitmap is NULL");
        }

        int width = image.getWidth();
        int height = image.getHeight();
        float scaleWidth = bitmapWidth;
        scaleWidth /= width;
        float scaleHeight = bitmapHeight;
        scaleHeight /= height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                image, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    private String getBase64String(Bitmap bitmap) {

        // The width is fixed at 600 and the height keeps the aspect ratio using integer math. For
        // example, 3000 × 4000 gives 4000 × 600 / 3000 = 800. On any exception it returns null, so
        // submit leaves that photo out.
        try {
            int width = 600;
            int height = bitmap.getHeight() * width / bitmap.getWidth();
            Bitmap resizedBitmap = getResizedBitmap(bitmap, width, height);

            return CHECKOUT_Utils.getBase64FromBitmap(resizedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public void addItem() {
        // A blank, unselected row with empty name, tag and asset id. Submit skips rows whose asset
        // id or item id is empty.
        ExpandableListViewModel item = new ExpandableListViewModel();
        item.setSelected(false);
        item.setItemName("");
        item.setItemTagNumber("");
        item.setAssetId("");
        item.setItemList(new ArrayList<>());

        itemRows.add(item);
    }

    @OnClick(R.id.calendar_open_img_due_date)
    void openCalendar() {
        showCalendarDialog();

    }

    @OnClick(R.id.show_adv_options_tv)
    void showAdvOptions() {
        // The layout's tag records whether it is shown: "0" means hidden, and the code switches
        // between "0" and "1".
        if (advOptionsLayout.getTag().toString().equalsIgnoreCase("0")) {
            advOptionsLayout.setVisibility(View.VISIBLE);
            advOptionsLayout.setTag("1");
        } else {
            advOptionsLayout.setTag("0");
            advOptionsLayout.setVisibility(View.GONE);
        }

    }
    private void setSpinnerHeight() {
    }


    @OnClick(R.id.facilities_frame_layout)
    void openFacilitiesSpinner() {
        // The frame acts as the visible button. Hiding the keyboard first keeps the popup from
        // opening behind it.
        CHECKOUT_Utils.hideKeyboard(getActivity());
        facilitiesSpinner.performClick();
    }

    void getFacilitiesSelectedItem(int position) {

        // Only the first call after creation is skipped. Every later call resets the form through
        // handleFacilityChanged.
        if (isFacilityFirstTime) {
            isFacilityFirstTime = false;
        } else {
            handleFacilityChanged(position);
        }

    }

    private void handleFacilityChanged(int position) {

        try {
            // The position is a spinner position, so list index position - 1 is marked selected.
            // For example, the third listed facility arrives as position 3 and marks index 2. The
            // item rows drop back to one blank row, the saved due date and condition are cleared,
            // and reservations are fetched again when a borrower is chosen.
            if (facilitiesSpinner.getSelectedItem() != null) {
                selectedFacilityId = ((SpinnerData) facilitiesSpinner.getItemAtPosition(position)).getValue();
                SingleTon.getInstance().getTab1BackUp().setFacilityId(selectedFacilityId);
                facilitiesTV.setText(((SpinnerData) facilitiesSpinner.getItemAtPosition(position)).getName());
                for (SpinnerData data : facilitiesSpinnerList) {
                    data.setSelected(false);
                }
                facilitiesSpinnerList.get(position - 1).setSelected(true);
                itemRows.clear();
                addItem();
                expandableItemAdapter.notifyDataSetChanged();
                setListViewHeight();
                SingleTon.getInstance().getTab1BackUp().setDueDateManuallySelected(false);
                SingleTon.getInstance().getTab1BackUp().setConditionManuallySelected(false);
                SingleTon.getInstance().getTab1BackUp().setConditionId("");
                SingleTon.getInstance().getTab1BackUp().setDueDateString("");

                if (borrowerId != null && !borrowerId.isEmpty()) {
                    getReservedItems();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onEmptyFacilities() {
        // Each onEmpty callback comes from the presenter's check of the request and hides the
        // progress dialog shown by assetCheckOut before it alerts.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select facility.");
    }

    @Override
    public void onEmptyBorrowerName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter borrower name.");
    }

    @Override
    public void onEmptyItem() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select item.");
    }

    @Override
    public void onEmptyDueDate() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select due date.");
    }

    @Override
    public void onEmptyCondition() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please select condition.");
    }

    @Override
    public void onEmptyPictures() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please take a picture.");
    }

    @Override
    public void onEmptySignature() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please sign to check-out selected item(s).");
    }






    @Override
    public void onCheckAssetOutSuccess(CheckAssetOutResponse checkInResponse) {

        // The value "all" is stored as a boolean flag. In both branches the facility id is also
        // saved as current_saved_facility, which restoreData compares against later. The form is
        // then reset and the server message shown.
        if (selectedFacilityId.equalsIgnoreCase("all")) {
            prefsManager.saveBoolean("all_facility_selected", true);
        } else {
            prefsManager.saveBoolean("all_facility_selected", false);
            prefsManager.save("current_saved_facility", selectedFacilityId);
        }
        prefsManager.save("current_saved_facility", selectedFacilityId);




        resetValues();

        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), true, checkInResponse.getApiMessage());

    }

    @Override
    public void onCheckAssetOutFail(String apiMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, apiMessage);
    }

    @Override
    public void onCredentialsValidated(CheckAssetOutRequest request, boolean hasSignature) {


        // The signature is encoded only after the presenter accepts the request, and only when one
        // exists. That work runs on the main thread, unlike the photos.
        if (hasSignature) {
            request.setCheckoutSignature(getSignatureBase64());
            request.setSubmitSignature("Yes");
        }

        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        // The null first argument matches the reservation call in getReservedItems.
        checkAssetOutPresenter.checkAssetOut(null, request);
    }

    @Override
    public void onSessionExpired(String apiMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        // Opens the login screen as a new task with the older screens cleared above it. The
        // message is passed under the "key_logout" key, and the host activity is closed.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String call_from = "key_logout";
        String msg = "Your session has expired. Please log in again.";
        intent.putExtra(call_from, msg);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only hides the dialog, so no message is shown here.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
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
    public void onErrorCode(String apiMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, apiMessage);
    }

    /**
     * @param flag true when a day was picked in the calendar grid
     */
    private void setMethod(boolean flag) {
        // Builds a date from the picked year, month and day. If either mYear or mMonth is still
        // null, only the day of the current month is changed. mStartDate gets the MM-dd-yyyy text.
        // For example, month index 2 with day "5" formats as 03-05-yyyy.
        mPreviousCalendar = Calendar.getInstance();


        if(mYear!=null && mMonth!=null) {
            mPreviousCalendar.set(mYear, mMonth, Integer.valueOf(mDay));
        }
        else
        {
            mPreviousCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(mDay));
        }
        mStartDate = dateFormat.format(mPreviousCalendar.getTime());
        // Only a grid tap (flag true) can set the due date, and only when the picked moment is not
        // earlier than now. Otherwise the dialog stays open. A spinner change just recomputes
        // mStartDate.
        if (flag) {
            if (mPreviousCalendar.getTime().compareTo(Calendar.getInstance().getTime()) >= 0) {
            dueDateTV.setText(mStartDate);
            SingleTon.getInstance().getTab1BackUp().setDueDateString(dueDateTV.getText().toString());
            isDueDateManuallySelected=true;
            SingleTon.getInstance().getTab1BackUp().setDueDateManuallySelected(isDueDateManuallySelected);
            mCalendarDialog.dismiss();
            }
        }
    }



    private void setBorrowerList() {
        // Every recipient is listed before every guest, each copied into a new BorrowerList and
        // tagged with its type. onViewCreated sorts the list by name afterwards. The same entries
        // are then copied to borrowerOriginalList so the full list can be restored.
        ArrayList<AllRecipientList> allRecipientLists = (ArrayList<AllRecipientList>) CHECKOUT_Utils.getAllRecipientList(prefsManager);
        for (int i = 0; i < allRecipientLists.size(); i++) {
            allRecipientLists.get(i).setRecipient(true);
        }

        //Allguests...........................
        ArrayList<AllGuestList> allGuestList = (ArrayList<AllGuestList>) CHECKOUT_Utils.getAllGuestList(prefsManager);
        for (int i = 0; i < allGuestList.size(); i++) {
            allGuestList.get(i).setRecipient(false);
        }
        borrowerList.clear();


        for (int i = 0; i < allRecipientLists.size(); i++) {
            BorrowerList recipientBorrower = new BorrowerList();
            recipientBorrower.setRecipientId(allRecipientLists.get(i).getRecipientId());
            recipientBorrower.setRecipient(true);
            recipientBorrower.setRecipientAddress1(allRecipientLists.get(i).getAddress1());
            recipientBorrower.setRecipientCellphone(allRecipientLists.get(i).getCellphone());
            recipientBorrower.setRecipientEmail(allRecipientLists.get(i).getEmail());
            recipientBorrower.setRecipientFirstName(allRecipientLists.get(i).getFirstName());
            recipientBorrower.setRecipientFullName(allRecipientLists.get(i).getFullName());
            recipientBorrower.setRecipientLastName(allRecipientLists.get(i).getLastName());
            recipientBorrower.setPreferredName(allRecipientLists.get(i).getPreferredName());
            borrowerList.add(recipientBorrower);
        }

        for (int i = 0; i < allGuestList.size(); i++) {
            BorrowerList guestBorrower = new BorrowerList();
            guestBorrower.setGuestAddedByUser(allGuestList.get(i).getAddedByUser());
            guestBorrower.setGuestAddress1(allGuestList.get(i).getAddress1());
            guestBorrower.setGuestCellphone(allGuestList.get(i).getCellphone());
            guestBorrower.setGuestCellphoneBounced(allGuestList.get(i).getCellphoneBounced());
            guestBorrower.setGuestCellphoneBounceReason(allGuestList.get(i).getCellphoneBounceReason());
            guestBorrower.setGuestCellphoneBouncedDate(allGuestList.get(i).getCellphoneBouncedDate());
            guestBorrower.setGuestCellphoneDigits(allGuestList.get(i).getCellphoneDigits());
            guestBorrower.setGuestDateAdded(allGuestList.get(i).getDateAdded());
            guestBorrower.setGuestDateModified(allGuestList.get(i).getDateModified());
            guestBorrower.setGuestEmail(allGuestList.get(i).getEmail());
            guestBorrower.setGuestEmailBounced(allGuestList.get(i).getEmailBounced());
            guestBorrower.setGuestEmailBouncedDate(allGuestList.get(i).getEmailBouncedDate());
            guestBorrower.setGuestEmailBounceReason(allGuestList.get(i).getCellphoneBounceReason());
            guestBorrower.setGuestFileUrl(allGuestList.get(i).getFileUrl());
            guestBorrower.setGuestFirstName(allGuestList.get(i).getFirstName());
            guestBorrower.setGuestFullName(allGuestList.get(i).getFullName());
            guestBorrower.setGuestId(allGuestList.get(i).getGuestId());
            guestBorrower.setGuestLastName(allGuestList.get(i).getLastName());
            guestBorrower.setGuestModifiedByUser(allGuestList.get(i).getModifiedByUser());
            guestBorrower.setGuestNotes(allGuestList.get(i).getGuestNotes());
            guestBorrower.setGuestPhoneType(allGuestList.get(i).getPhoneType());
            guestBorrower.setGuestStatus(allGuestList.get(i).getGuestStatus());
            guestBorrower.setRecipient(false);
            borrowerList.add(guestBorrower);
        }
        borrowerOriginalList.clear();
        borrowerOriginalList.addAll(borrowerList);


    }

    public boolean isDueDateManuallySelected() {
        // The setters below also write the flag to the backup, so a rebuilt view keeps the choice.
        return isDueDateManuallySelected;
    }

    public void setDueDateManuallySelected(boolean dueDateManuallySelected) {
        isDueDateManuallySelected = dueDateManuallySelected;
        SingleTon.getInstance().getTab1BackUp().setDueDateManuallySelected(isDueDateManuallySelected);
    }

    public boolean isConditionManuallySelected() {
        return isConditionManuallySelected;
    }

    public void setConditionManuallySelected(boolean conditionManuallySelected) {
        isConditionManuallySelected = conditionManuallySelected;
        SingleTon.getInstance().getTab1BackUp().setConditionManuallySelected(isConditionManuallySelected);
    }

    private void restoreReservedItems(ArrayList<ReservedItemList> reservedItemList)
    {
        reservedItemsTV.setVisibility(View.VISIBLE);
        reserveditemsLL.setVisibility(View.VISIBLE);
        reserveditems = new ArrayList<>();
        for (ReservedItemList reservedItem : reservedItemList)
        {
            View v = getActivity().getLayoutInflater().inflate(R.layout.reserved_items_row, null);
            CheckBox cb = (CheckBox) v.findViewById(R.id.reserved_item_cb);
            LinearLayout parentLayout = (LinearLayout) v.findViewById(R.id.parentLayout);
            CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
            cb.setText(reservedItem.getAssetName() + " (" + reservedItem.getItemTagNumber()+")");
            cb.setTag(reservedItemList.indexOf(reservedItem));

            cb.setChecked(reservedItem.isSelected());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int index = ((int)buttonView.getTag());
                    ReservedItemList reservedItem =reserveditems.get(index);
                    reservedItem.setSelected(isChecked);
                    // Reservations only decide the due date and condition while the first item row
                    // is not selected. A chosen item row takes priority.
                    if(itemRows.size() >0 && !itemRows.get(0).isSelected()) {
                        updateReservedItemData();
                    }
                }
            });

            reserveditems.add(reservedItem);
            reserveditemsLL.addView(v);


        }
        SingleTon.getInstance().getTab1BackUp().setReservedItemLists(reserveditems);
    }

    private void updateReservedItems(ReservedItemResponse response) {
        // Removes the old rows first. A null response or an empty list hides the section and
        // recomputes from reservations, which clears the date and condition. Otherwise there is
        // one checkbox per item, tagged with its response index, and the list is saved to the
        // backup.
        try {
            reserveditems.clear();
            reserveditemsLL.removeAllViews();

            if (response == null || response.getItemList() == null || response.getItemList().size() == 0) {
                reservedItemsTV.setVisibility(View.GONE);
                reserveditemsLL.setVisibility(View.GONE);
                if(itemRows.size() >0 && !itemRows.get(0).isSelected()) {
                    updateReservedItemData();
                }
                return;
            }
            reservedItemsTV.setVisibility(View.VISIBLE);
            reserveditemsLL.setVisibility(View.VISIBLE);

            for (final ReservedItemList reservedItem : response.getItemList()) {
                View v = getActivity().getLayoutInflater().inflate(R.layout.reserved_items_row, null);
                CheckBox cb = (CheckBox) v.findViewById(R.id.reserved_item_cb);


                LinearLayout parentLayout = (LinearLayout) v.findViewById(R.id.parentLayout);
                CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

                cb.setText(reservedItem.getAssetName() + " (" + reservedItem.getItemTagNumber() + ")");
                cb.setTag(response.getItemList().indexOf(reservedItem));
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = ((int) buttonView.getTag());
                        ReservedItemList reservedItem = reserveditems.get(index);
                        reservedItem.setSelected(isChecked);
                        if (itemRows.size() > 0 && !itemRows.get(0).isSelected()) {
                            updateReservedItemData();
                        }
                    }
                });

                reserveditems.add(reservedItem);
                reserveditemsLL.addView(v);


            }
            SingleTon.getInstance().getTab1BackUp().setReservedItemLists(reserveditems);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    public void updateReservedItemData() {



        ReservedItemList reservedItem = null;
        for(ReservedItemList item :reserveditems)
        {
            if(item.isSelected())
            {
                reservedItem = item;
                break;
            }
        }

        isConditionManuallySelected=false;
        isDueDateManuallySelected=false;
        SingleTon.getInstance().getTab1BackUp().setDueDateManuallySelected(isDueDateManuallySelected);
        SingleTon.getInstance().getTab1BackUp().setConditionManuallySelected(isConditionManuallySelected);

        SpinnerMarkAdapter conditionSpinneradapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList);
        if (isNotNull(conditionViewHolder.conditionSpinner)) {
            conditionViewHolder.conditionSpinner.setAdapter(new SpinnerHintAdapter(conditionSpinneradapter, R.layout.spinner_hint, getActivity()));
        }

        if (reservedItem == null) {
            dueDateTV.setText("");
            SingleTon.getInstance().getTab1BackUp().setDueDateString(dueDateTV.getText().toString());
            if (conditionViewHolder !=null && conditionViewHolder.conditionTV != null) {
                conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.yash_color));
                conditionViewHolder.conditionTV.setText("Select One");
                refreshConditionList("");
            }
            selectedConditionId= "";
            SingleTon.getInstance().getTab1BackUp().setConditionId(selectedConditionId);

        } else {


            if (reservedItem.getAssetLoanDuration() != null) {

                // The due date is today plus the loan duration in days. For example, a duration of
                // "7" shows the date one week ahead, in MM-dd-yyyy form.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, Integer.valueOf(reservedItem.getAssetLoanDuration()));
                dueDateTV.setText(DateFormat.format("MM-dd-yyyy", c.getTime()).toString());
                SingleTon.getInstance().getTab1BackUp().setDueDateString(dueDateTV.getText().toString());
            }

            if (isNotNull(conditionViewHolder.conditionTV) ){

                conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                conditionViewHolder.conditionTV.setText(getConditionName(reservedItem.getItemConditionId()));
                refreshConditionList(reservedItem.getItemConditionId()!=null?reservedItem.getItemConditionId():"");
            }
            SingleTon.getInstance().getTab1BackUp().setConditionId(reservedItem.getItemConditionId());

        }
    }

    private void refreshConditionList(String selectedConditionId) {
        // Marks each condition whose value equals the id, ignoring case, and clears all the
        // others. Callers pass "" to mean no condition.
        for(SpinnerData spinnerData : conditionSpinnerList) {
            if(selectedConditionId.equalsIgnoreCase(spinnerData.getValue())) {
                spinnerData.setSelected(true);
            }
            else {
                spinnerData.setSelected(false);
            }

        }
    }

    private String getConditionName(String conditionId) {
        // A null id, or one missing from the list, returns "".
        if(conditionId == null) {
           return "";
        }
        for(SpinnerData spinnerData : conditionSpinnerList) {
                if(conditionId.equals(spinnerData.getValue())) {
                     return spinnerData.getName();
                }

        }
        return "";
    }

    private void showNoAccessDailog() {
        // Shows the alert, stops page scrolling and makes the main controls unclickable. Each
        // optional section is only touched if it was bound, so leaving a section out through
        // configureViews does not matter here.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        parentLayout.setClickable(false);
        scrolView.setEnabled(false);
        scrolView.setScrolling(false);

        borrowerNameACTV.setFocusable(false);
        if (conditionViewHolder != null && conditionViewHolder.conditionTV != null && isNotNull(conditionViewHolder.condition_frame_layout) && isNotNull(conditionViewHolder.condition_drop_dowm)) {
            conditionViewHolder.condition_frame_layout.setClickable(false);
            conditionViewHolder.conditionTV.setClickable(false);
            conditionViewHolder.condition_drop_dowm.setClickable(false);
        }
        if (picturesViewHolder != null && picturesViewHolder.imagePick1 != null) {
            picturesViewHolder.imagePick1.setClickable(false);
            picturesViewHolder.imagePick2.setClickable(false);
            picturesViewHolder.imagePick3.setClickable(false);
            picturesViewHolder.imageClose1IV.setClickable(false);
            picturesViewHolder.imageClose2IV.setClickable(false);
            picturesViewHolder.imageClose3IV.setClickable(false);
        }
        if (signatureViewHolder != null && signatureViewHolder.btn_click_to_sign != null) {
            signatureViewHolder.btn_click_to_sign.setClickable(false);
            signatureViewHolder.mobile_clear_sign.setClickable(false);
            signatureViewHolder.tab_clear_sign.setClickable(false);
        }
        show_adv_options_tv.setClickable(false);
        check_out_btn.setClickable(false);
        due_date_LL.setClickable(false);
        facilities_frame_layout.setClickable(false);



    }

    @OnTextChanged(value = R.id.check_out_notes_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void checkOutNotesChanged(CharSequence search) {
        // Every change of the notes, including the setText calls in restoreData and resetValues,
        // is copied to the backup.
        SingleTon.getInstance().getTab1BackUp().setCheckoutNotes(search.toString());
    }




    /**
     * Bound by ButterKnife in configureSignatureView. As an inner class, its click handlers can
     * reach the fragment's fields and start activities for the fragment.
     */
    public class SignatureViewHolder {

        @BindView(R.id.parentlayoutLL)
        LinearLayout parentlayoutLL;
        @BindView(R.id.signatureImageView)
        ImageView signatureImageView;
        @BindView(R.id.mobile_sign_layout)
        FrameLayout mobile_sign_layoutFL;
        @BindView(R.id.mobile_clear_sign)
        ImageView mobile_clear_sign;
        @BindView(R.id.btn_click_to_sign)
        Button btn_click_to_sign;
        @BindView(R.id.signature_pad)
        SignaturePad signature_pad;
        @BindView(R.id.tab_sign_layout)
        FrameLayout tab_sign_layout;
        @BindView(R.id.tab_clear_sign)
        ImageView tab_clear_sign;
        @BindView(R.id.lable_signature)
        TextView lable_signature;
        @BindView(R.id.starIV)
        ImageView starIV;
        @BindView(R.id.textView_sign_here)
        TextView textView_sign_here;
        @BindView(R.id.signature_lable_LL)
        LinearLayout signature_lable_LL;
        @BindView(R.id.disclaimer_ll)
        LinearLayout disclaimerLL;
        @BindView(R.id.signature_disclaimer_text)
        TextView signatureDisclaimerText;

        @OnClick(R.id.btn_click_to_sign)
        void onTapToSign() {
            // The result comes back to the fragment's onActivityResult under
            // DRAW_SIGNATURE_ACTIVITY_CONSTANT.
            Intent i = new Intent(getActivity(), DrawSignatureActivity.class);
            startActivityForResult(i, DRAW_SIGNATURE_ACTIVITY_CONSTANT);
        }

        @OnClick(R.id.tab_clear_sign)
        void clearSIgnatureab() {
            // Clears the tablet pad, shows the hint again, and drops the saved bitmap so
            // restoreData will not redraw it.
            signature_pad.clear();
            textView_sign_here.setVisibility(View.VISIBLE);
            SingleTon.getInstance().getTab1BackUp().setSignatureBitmap(null);
        }
        @OnClick(R.id.mobile_clear_sign)
        void clearSignature()
        {
            // Clears the phone signature, so isSIgnatureEmpty becomes true and the sign button
            // shows again.
            mSignatureBitmap = null;
            SingleTon.getInstance().getTab1BackUp().setSignatureBitmap(mSignatureBitmap);
            signature_lable_LL.setVisibility(View.GONE);
            signatureImageView.setVisibility(View.GONE);
            btn_click_to_sign.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tapping a slot shows its photo when one exists and starts a capture when it does not. Each
     * close button empties its slot through deleteImage.
     */
    public class PicturesViewHolder {


        @BindView(R.id.checkout_parent_layout)
        LinearLayout checkoutParentLayout;

        @BindView(R.id.image_pick1)
        ImageView imagePick1;
        @BindView(R.id.image_pick2)
        ImageView imagePick2;
        @BindView(R.id.image_pick3)
        ImageView imagePick3;
        @BindView(R.id.imageButtonClose1)
        ImageView imageClose1IV;
        @BindView(R.id.imageButtonClose2)
        ImageView imageClose2IV;
        @BindView(R.id.imageButtonClose3)
        ImageView imageClose3IV;
        @BindView(R.id.fl_1)
        FrameLayout pictureFrame1;
        @BindView(R.id.fl_2)
        FrameLayout pictureFrame2;
        @BindView(R.id.fl_3)
        FrameLayout pictureFrame3;
        @BindView(R.id.picture_star)
        ImageView pictureStarIV;
        @BindView(R.id.picturesTV)
        TextView picturesTV;
        @BindView(R.id.gap1)
        LinearLayout gap1;
        @BindView(R.id.gap2)
        LinearLayout gap2;
        @BindView(R.id.gap3)
        LinearLayout gap3;



        @OnClick(R.id.image_pick1)
        void openOrClickImage1() {
            if (bitmap1 != null) {

                CHECKOUT_Utils.showImageAlert(bitmap1, getActivity());


            } else {
                showAlert(1);
            }

        }

        @OnClick(R.id.image_pick2)
        void openOrClickImage2() {
            if (bitmap2 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap2, getActivity());

            } else {
                showAlert(2);
            }

        }

        @OnClick(R.id.image_pick3)
        void openOrClickImage3() {
            if (bitmap3 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap3, getActivity());

            } else {
                showAlert(3);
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


    }

    public class ConditionViewHolder {

        @BindView(R.id.condition_parentlayout)
        LinearLayout conditionParentLayout;
        @BindView(R.id.condition_spinner)
        Spinner conditionSpinner;
        @BindView(R.id.condition_spinner_text)
        TextView conditionTV;
        @BindView(R.id.condition_star)
        ImageView conditionStarIV;

        @BindView(R.id.condition_frame_layout)
        FrameLayout condition_frame_layout;

        @BindView(R.id.condition_drop_dowm)
        ImageView condition_drop_dowm;



        /**
         * The arrow, the frame and the label all open the hidden condition spinner.
         */
        @OnClick({R.id.condition_drop_dowm,R.id.condition_frame_layout,R.id.condition_spinner_text})
        void openConditionSpinner() {
            CHECKOUT_Utils.hideKeyboard(getActivity());
            conditionSpinner.performClick();
        }

        void getSelectedConditionToSpinner(int position)
        {
            // Marks the condition as picked by hand. The position includes the hint offset, so
            // list index position - 1 is marked. For example, position 1 marks the first
            // condition.
            if(conditionSpinner.getSelectedItem() !=null) {
                isConditionManuallySelected=true;
                SingleTon.getInstance().getTab1BackUp().setConditionManuallySelected(isConditionManuallySelected);
                selectedConditionId = ((SpinnerData) conditionSpinner.getItemAtPosition(position)).getValue();
                SingleTon.getInstance().getTab1BackUp().setConditionId(selectedConditionId);
                conditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                conditionTV.setText(((SpinnerData) conditionSpinner.getItemAtPosition(position)).getName());
                conditionSpinner.setSelection(position);
                for (SpinnerData data : conditionSpinnerList) {
                    data.setSelected(false);
                }
                conditionSpinnerList.get(position - 1).setSelected(true);
            }
        }
    }


    /**
     * Bound to the calendar dialog each time it opens. The month and year spinners and the
     * previous and next buttons move through months, and a grid tap picks the day.
     */
    public class CalenderViewHolder {
        @BindView(R.id.main_linear)
        LinearLayout mainLayout;
        @BindView(R.id.month_spinner)
        Spinner mMonthSpinner;
        @BindView(R.id.textView_month_spinner)
        TextView textViewMonth;
        @BindView(R.id.textView_year_spinner)
        TextView textViewYear;
        @BindView(R.id.year_spinner)
        Spinner mYearSpinner;
        @BindView(R.id.previous)
        TextView mImagePrevious;
        @BindView(R.id.next)
        TextView mImageNext;
        @BindView(R.id.gridview)
        GridView gridview;
        public int top;
        public int bottom;

        @OnClick(R.id.textView_month_spinner)
        void openMonthSpinner() {
            mMonthSpinner.performClick();
        }

        @OnClick(R.id.textView_year_spinner)
        void openYearSpinner() {
            mYearSpinner.performClick();
        }

        void getSelectedMonth(AdapterView<?> parent, View view, int position) {
            // The position is the 0-based month. temp moves to that month, the grid is refreshed,
            // and setMethod(false) recomputes mStartDate without closing the dialog.
            temp.set(Calendar.MONTH, position);
            refreshCalendar();
            textViewMonth.setText(mMonthList[position]);
            mMonth = mMonthSpinner.getSelectedItemPosition();
            setMethod(false);
        }

        void getSelectedYear(AdapterView<?> parent, View view, int position) {

            // Parses the year text from mYearList at that position, moves temp to that year, and
            // refreshes the grid.
            temp.set(Calendar.YEAR, (Integer.parseInt(mYearList[position])));
            refreshCalendar();
            textViewYear.setText(mYearList[position]);
            mYear = Integer.valueOf(mYearSpinner.getSelectedItem().toString());
            setMethod(false);
        }

        @OnItemClick(R.id.gridview)
        void afterSelectingDay(AdapterView<?> parent, View view, int position, long id) {
            // Cells with empty text are skipped. A cell with a day number triggers
            // setMethod(true), which sets the date and closes the dialog when the day is not in
            // the past.
            if (!gridview.getItemAtPosition(position).toString().isEmpty())

            {
                mDay = gridview.getItemAtPosition(position).toString();
                setMethod(true);

            }

        }

        @OnClick(R.id.previous)
        void showPreviousMonth() {
            // Going back from January moves to December of the previous year. The spinners are
            // then stepped to match. At month position 0 the year spinner moves back one and the
            // month goes to 11. At the first year, the previous button is disabled instead.
            if (mCurrentCalendar.get(Calendar.MONTH) ==
                    mCurrentCalendar.getActualMinimum(Calendar.MONTH)) {
                mCurrentCalendar.set((mCurrentCalendar.get(Calendar.YEAR) - 1),
                        mCurrentCalendar.getActualMaximum(Calendar.MONTH), 1);
            } else {
                mCurrentCalendar.set(Calendar.MONTH,
                        mCurrentCalendar.get(Calendar.MONTH) - 1);
            }
            refreshCalendar();
            int position = calendarViewHolder.mMonthSpinner.getSelectedItemPosition();
            if (position > 0) {
                calendarViewHolder.mMonthSpinner.setSelection(position - 1);
                calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
            } else {
                int yearspinnerPostition = calendarViewHolder.mYearSpinner.getSelectedItemPosition();
                if(yearspinnerPostition  < yearList.size() ){
                    if(yearspinnerPostition>0) {
                        calendarViewHolder.mMonthSpinner.setSelection(11);
                        calendarViewHolder.mYearSpinner.setSelection((yearspinnerPostition-1));
                        calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
                        calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());
                    }
                    else { mImagePrevious.setEnabled(false); }
                    mImageNext.setEnabled(true);
                }

            }
        }

        @OnClick(R.id.next)
        void showNextMonth() {
            // Mirror of showPreviousMonth: December wraps to January of the next year. At month
            // position 11 the year spinner steps forward, or, at the last year entry, the next
            // button is disabled.
            if (mCurrentCalendar.get(Calendar.MONTH) ==
                    mCurrentCalendar.getActualMaximum(Calendar.MONTH)) {
                mCurrentCalendar.set((mCurrentCalendar.get(Calendar.YEAR) + 1),
                        mCurrentCalendar.getActualMinimum(Calendar.MONTH), 1);
            } else {
                mCurrentCalendar.set(Calendar.MONTH,
                        mCurrentCalendar.get(Calendar.MONTH) + 1);
            }
            refreshCalendar();
            int yearspinnerPostition = calendarViewHolder.mYearSpinner.getSelectedItemPosition();
            int position = calendarViewHolder.mMonthSpinner.getSelectedItemPosition();
            if (position < 11) {
                calendarViewHolder.mMonthSpinner.setSelection(position + 1);
                calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
            }
            else {
                if(yearspinnerPostition  < yearList.size()-1 ){
                    calendarViewHolder.mMonthSpinner.setSelection(0);
                    calendarViewHolder.mYearSpinner.setSelection(yearspinnerPostition+1);
                    calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
                    calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());
                }
                else { mImageNext.setEnabled(false); }
                mImagePrevious.setEnabled(true);
            }
        }



    }

    // runnable for calendar
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {
            items.clear();

            // For each day index 0 to 30, a new random value from 0 to 9 keeps the index when it
            // is 8 or 9, so about one index in five is marked. The adapter then redraws.
            for (int i = 0; i < 31; i++) {
                Random r = new Random();
                int randInt = r.nextInt(10);
                if (randInt > 7)
                    items.add(Integer.toString(i));
            }
            mCalendarAdapter.setItems(items);
            mCalendarAdapter.notifyDataSetChanged();
        }
    };
    public void showCalendarDialog() {

        // Builds a new titleless dialog each time and binds a new CalenderViewHolder to it. The
        // background is transparent and nothing behind it is dimmed.
        mCalendarDialog = new Dialog(getActivity());
        mCalendarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCalendarDialog.setContentView(R.layout.calendar);

        calendarViewHolder = new CalenderViewHolder();

        ButterKnife.bind(calendarViewHolder, mCalendarDialog);


        mCalendarDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp =
                mCalendarDialog.getWindow().getAttributes();
        mCalendarDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), calendarViewHolder.mainLayout);

        showCalendarMethod();
        // The dialog's top-left corner is placed at the due date field's position on screen. Its
        // width is 80% of the screen on tablets and 85% on phones, so a 1080 px phone gives 918
        // px.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        int[] parentPos = new int[2];
        dueDateTV.getLocationOnScreen(parentPos);
        wmlp.x = parentPos[0]; // x position
        wmlp.y = parentPos[1]; // y position

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (mCalendarDialog != null && mCalendarDialog.getWindow() != null) {

            if (getResources().getBoolean(R.bool.isDeviceTablet)) {
                width = (int) (width * 0.8F);
            } else {
                width = (int) (width * 0.85F);
            }
            mCalendarDialog.getWindow().setLayout(width, height);
            mCalendarDialog.getWindow().setAttributes(wmlp);
            mCalendarDialog.show();
        }
    }


    private void showCalendarMethod() {

        // The year list runs from 15 years before to 15 years after mCurrentCalendar's year. The
        // due date text (or today when it is empty) is split on "-" as month, day, year. For
        // example, "03-09-yyyy" gives month "03" and mDay "09", and temp is set to month index 2.
        temp = Calendar.getInstance();
        currentDateCal =  Calendar.getInstance();

        mMonthList = this.getResources().getStringArray(R.array.month);
        int currentyear = mCurrentCalendar.get(Calendar.YEAR);



        int year=15;
        int top = currentyear - year;
        int bottom = currentyear+year;

        if(yearList !=null)
        {yearList.clear();}

        for (int i = top; i <= bottom; i++) {
            yearList.add(String.valueOf(i));
        }
        mYearList = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            mYearList[i] = yearList.get(i);
        }

        if(dueDateTV.getText().toString().isEmpty()) {
            dueDateString = dateFormat.format(currentDateCal.getTime());
        }

        else
        {
            dueDateString = dueDateTV.getText().toString();
        }
        String dateParts[] = dueDateString.split("-");
        mDay = dateParts[1];
        String month = dateParts[0];
        int year1 = Integer.parseInt(dateParts[2]);
        temp.set(year1, Integer.valueOf(month) - 1, Integer.valueOf(mDay));


        // The adapter receives temp, the day, the current due date text and both spinners, so
        // later changes to temp show up in the grid after refreshDays.
        mCalendarAdapter = new CheckOutCalendarViewAdapter(getActivity(), temp, mDay,dueDateTV.getText().toString().trim(),calendarViewHolder.mMonthSpinner,calendarViewHolder.mYearSpinner);

        // Set gridApdater to gridview via CalendarAdapter
        calendarViewHolder.gridview.setAdapter(mCalendarAdapter);

        // for month adapter
        ArrayAdapter<String> adapterMonth = new ArrayAdapter<>(getActivity(),
                R.layout.calendar_spinner_item, mMonthList);

        CHECKOUT_Utils.setSpinnerPopUpHeight(calendarViewHolder.mMonthSpinner, isTablet, mMonthList.length);

        calendarViewHolder.mMonthSpinner.setAdapter(adapterMonth);

        // for year adapter
        ArrayAdapter<String> adapterYear = new ArrayAdapter<>(getActivity(),
                R.layout.calendar_spinner_item, mYearList);

        CHECKOUT_Utils.setSpinnerPopUpHeight(calendarViewHolder.mYearSpinner, isTablet, mYearList.length);
        calendarViewHolder.mYearSpinner.setAdapter(adapterYear);

        // The spinners start on the due date's month and year. The labels are copied from the
        // spinners' selected items.
        calendarViewHolder.mMonthSpinner.setSelection(Integer.parseInt(month) - 1);
        calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
        int spinnerpostion = adapterYear.getPosition(String.valueOf(year1));

        calendarViewHolder.mYearSpinner.setSelection(spinnerpostion);
        calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());

        // Created here so refreshCalendar, which reuses it, only works after the dialog has been
        // set up.
        handler = new Handler();
        handler.post(calendarUpdater); // generate some random calendar items
    }

    public void refreshCalendar() {
        // Recomputes the grid from the adapter's calendar, then posts a new random marking.
        mCalendarAdapter.refreshDays();
        mCalendarAdapter.notifyDataSetChanged();
        handler.post(calendarUpdater); // generate some random calendar items
    }


    @OnClick(R.id.check_out_btn)
    void assetCheckOut() {

       // When offline, the user gets the network alert and nothing is sent. Otherwise the keyboard
       // is hidden and the encoding task starts.
       if(! CHECKOUT_Utils.isOnline(getActivity()) )
       {
           CHECKOUT_Utils.hideProgressDialog();
           CHECKOUT_Utils.showNoNetworkAlert(getActivity());
           return;
       }

        CHECKOUT_Utils.hideKeyboard(getActivity());
        CHECKOUT_Utils.showProgressDialog(getActivity());
        new CovertBase64Task().execute();

    }

    // Converting Base64 to background Thread
    class CovertBase64Task extends AsyncTask<Void, Void, Void> {
        /**
         * Photo encoding runs on a worker thread, and onPostExecute builds and validates the
         * request back on the UI thread.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CHECKOUT_Utils.showProgressDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each slot has its own try, so one failing photo does not stop the others. A null
            // result means that slot sends no attachment.
            try {
                if (bitmap1 != null) {
                    base64Str1 = getBase64String(bitmap1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (bitmap2 != null) {
                    base64Str2 = getBase64String(bitmap2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (bitmap3 != null) {
                    base64Str3 = getBase64String(bitmap3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);



            // Runs on the UI thread once encoding is done. It gathers the items, attachments, form
            // flags, conditions, due dates, borrower and notes into a new request.
            CheckAssetOutRequest request = new CheckAssetOutRequest();
            ArrayList<ItemDetail> itemDetails = new ArrayList<>();

            request.setUserId(prefsManager.get("user_id"));
            request.setSessionId(prefsManager.get("session_id"));
            request.setAccountId(prefsManager.get("account_id"));
            request.setAuthenticationToken(prefsManager.get("authentication_token"));




            // Item rows are sent with reservation id "0" and only when both asset id and item id
            // are non-empty.
            for(ExpandableListViewModel model :itemRows)
            {
                ItemDetail itemDetail = new ItemDetail();
                itemDetail.setAssetId(model.getAssetId());
                itemDetail.setItemId(model.getItemId());
                itemDetail.setReservationId("0");
                if (!(itemDetail.getAssetId().equalsIgnoreCase("")) && !(itemDetail.getItemId().equalsIgnoreCase(""))) {
                    itemDetails.add(itemDetail);
                }
            }


            // Reservations are added after the item rows, each with its own reservation id, and
            // only when its checkbox is checked.
            for(ReservedItemList model :reserveditems)
            {
                ItemDetail itemDetail = new ItemDetail();
                itemDetail.setAssetId(model.getAssetId());
                itemDetail.setItemId(model.getItemId());
                itemDetail.setReservationId(model.getReservationId());
                if (!(itemDetail.getAssetId().equalsIgnoreCase("")) && !(itemDetail.getItemId().equalsIgnoreCase(""))&& model.isSelected()) {
                    itemDetails.add(itemDetail);
                }
            }
               request.setItemDetails(itemDetails);


            // Attachments follow slot order, 1 to 3. A null or empty Base64 string is skipped, and
            // each attachment is typed "jpg".
            ArrayList<Attachment> attachments = new ArrayList<>();
            if(base64Str1!=null && !base64Str1.isEmpty()){
                Attachment attachment = new Attachment();
                attachment.setImageData(base64Str1);
                attachment.setType("jpg");
                attachments.add(attachment);
            }

            if(base64Str2!=null && !base64Str2.isEmpty()){
                Attachment attachment = new Attachment();
                attachment.setImageData(base64Str2);
                attachment.setType("jpg");
                attachments.add(attachment);
            }

            if(base64Str3!=null && !base64Str3.isEmpty()){
                Attachment attachment = new Attachment();
                attachment.setImageData(base64Str3);
                attachment.setType("jpg");
                attachments.add(attachment);
            }

            request.setAttachments(attachments);

            // Only whether a signature exists is decided here. The signature itself is encoded
            // later in onCredentialsValidated.
            boolean hasSignature = !isSIgnatureEmpty();

            // The form option codes are sent with the request, so the check on the other side
            // knows which fields were required.
            request.setCheckoutNotification(prefsManager.get("check_out_form_notification"));
            request.setCheckoutFormSignature(prefsManager.get("check_out_form_signature"));
            request.setCheckoutFormPicture(prefsManager.get("check_out_form_picture"));
            request.setCheckoutFormCondition(prefsManager.get("check_out_form_condition"));

            request.setCheckoutFacilityId(selectedFacilityId);

            ArrayList<Integer> conditionArrayList = new ArrayList<>();
            // A condition picked by hand is sent as one value. Otherwise there is one entry per
            // selected row, item rows first and then reservations, with 0 where there is none. For
            // example, two selected rows with condition "2" and no condition give [2, 0].
            if(isConditionManuallySelected)
            {
                conditionArrayList.add(Integer.valueOf(selectedConditionId));
                request.setCheckoutConditionId(conditionArrayList);
            }
            else
            {
                for(ExpandableListViewModel model :itemRows)
                {
                    if(model.isSelected() && model.getSelectedItem()!=null && model.getSelectedItem().getItemConditionId()!=null) {
                        conditionArrayList.add(Integer.valueOf(model.getSelectedItem().getItemConditionId()));
                    }else if(model.isSelected()){
                        conditionArrayList.add(0);
                    }
                }
                for(ReservedItemList model :reserveditems)
                {
                    if(model.isSelected() && model.getItemConditionId()!=null) {
                        conditionArrayList.add(Integer.valueOf(model.getItemConditionId()));
                    }else if(model.isSelected()){
                        conditionArrayList.add(0);
                    }
                }
                request.setCheckoutConditionId(conditionArrayList);

            }

            // A manual due date is sent as one yyyy-MM-dd value. Otherwise one date is sent per
            // selected row that has a loan duration, in row order, each being today + that
            // duration; with none, the due date counts as empty.
            if(isDueDateManuallySelected && (dueDateTV.getText()!=null && !dueDateTV.getText().toString().equalsIgnoreCase("")))
            {

                // If the text cannot be parsed, the exception is only logged and no due date is
                // set on the request.
                try {

                    ArrayList<String> selectedDueDate =new ArrayList<>();
                    selectedDueDate.add(CHECKOUT_Utils.formatDueDate(dueDateTV.getText().toString()));
                    request.setDateDue(selectedDueDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            else {
                // The shared list is cleared and refilled. For example, a loan duration of "14"
                // adds the date 14 days from today.
                selectedDueDate.clear();
                for (ExpandableListViewModel model : itemRows) {
                    if (model.isSelected() && model.getLoneDuration() != null) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, Integer.valueOf(model.getLoneDuration()));
                        String dueDate = DateFormat.format("yyyy-MM-dd", c.getTime()).toString();
                        selectedDueDate.add(dueDate);
                    }
                }
                for(ReservedItemList model:reserveditems)
                {
                    if(model.isSelected() && model.getAssetLoanDuration() != null) {

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, Integer.valueOf(model.getAssetLoanDuration()));
                        String dueDate = DateFormat.format("yyyy-MM-dd", c.getTime()).toString();
                        selectedDueDate.add(dueDate);

                    }
                }
                request.setDateDue(selectedDueDate);
            }


            request.setBorrowerType(borrowerType);
            request.setBorrowerId(borrowerId);

            if (checkOutNotesET.getText() != null) {
                request.setCheckoutNotes(checkOutNotesET.getText().toString());
            }

            // The presenter checks the request. It then calls onCredentialsValidated to send it,
            // or one of the onEmpty callbacks, which hide the progress dialog.
            checkAssetOutPresenter.checkCredentials(request, hasSignature);


        }

    }

    private Bitmap overlay(Bitmap bmp2) {
        // Makes a new bitmap the size of the signature. The background image, scaled to screen
        // width by 300 px, is drawn at the origin and cropped to the bitmap's bounds. The
        // signature goes on top, then a 2 px light gray border around the edge, with radius 0 so
        // the corners are square.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_grid_latest);

        bg = Bitmap.createScaledBitmap(bg,  width, 300, true);
        canvas.drawBitmap(bg, 0, 0, null);
        canvas.drawBitmap(bmp2, new Matrix(), null);
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setAntiAlias(true);

        Rect rect = new Rect(0, 0, bmOverlay.getWidth(), bmOverlay.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, 0, 0, paint);
        return bmOverlay;
    }
    public static String formatDate(String dueDate) throws ParseException {
        // Converts MM-dd-yyyy text to yyyy-MM-dd. For example, "03-09-yyyy" becomes "yyyy-03-09".
        // Text that does not parse throws ParseException to the caller.
        SimpleDateFormat dt = new SimpleDateFormat("MM-dd-yyyy");
        Date d = dt.parse(dueDate);
        SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = dt1.format(d);
        return date;
    }

    // reset all the given inputs
    private void resetValues() {

        // A new backup object replaces the old one. Later backup calls write into it, and it
        // shares the adapter's row list.
        SingleTon.getInstance().setTab1BackUp(new CheckAssetOutDataBackUp());
        SingleTon.getInstance().getTab1BackUp().setItemRows(itemRows);
        // Order matters. The backup has already been replaced, so deleteImage, the notes change
        // and closeBorrowerSelectedText write into the new object. The photos and signature are
        // cleared, the rows drop to one blank row, the borrower and reservations are removed, the
        // condition goes back to its hint, and the signature view is inflated again.
        isConditionManuallySelected =false;
        selectedDueDate.clear();
        isDueDateManuallySelected =false;

        deleteImage(1);
        deleteImage(2);
        deleteImage(3);

        str_signature_base64string = "";
        mSignatureBitmap = null;
        SignatureViewHolder svh = signatureViewHolder;
        // Tablets clear the pad and show its hint. Phones hide the drawn image and show the sign
        // button again.
        if (isTablet && svh != null && svh.signature_pad != null && svh.textView_sign_here != null) {
            svh.signature_pad.clear();
            svh.textView_sign_here.setVisibility(View.VISIBLE);
        }
        else if (svh != null && svh.signature_lable_LL != null && svh.signatureImageView != null && svh.btn_click_to_sign != null) {
            svh.signature_lable_LL.setVisibility(View.GONE);
            svh.signatureImageView.setVisibility(View.GONE);
            svh.btn_click_to_sign.setVisibility(View.VISIBLE);

        }
        checkOutNotesET.setText("");
        dueDateTV.setText("");
        itemRows.clear();
        addItem();

        expandableItemAdapter.notifyDataSetChanged();
        setListViewHeight();

        // Also clears the reservation rows and writes the empty borrower to the new backup.
        closeBorrowerSelectedText();

        selectedConditionId = null;
        if (conditionViewHolder != null && conditionViewHolder.conditionTV != null) {
            conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.yash_color));
            conditionViewHolder.conditionTV.setText("Select One");
            refreshConditionList("");
            for (SpinnerData data : conditionSpinnerList) {
                data.setSelected(false);
            }
        }

        // Builds a new signature view in place of the old one, so no strokes or images remain.
        configureSignatureView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the list position held by SingleTon each time the fragment resumes.
        SingleTon.getInstance().setmListPosition(0);
    }

    public void setListViewHeight(){

        // The list sits inside the scroll view, so it gets a fixed height of row height × row
        // count. Phones add 25 px, and tablets use the edit-text height plus 5 per row. For
        // example, 60 px rows × 3 on a phone give 205 px. updateDueDate runs after every height
        // change.
        if(!isTablet)
        {
            itemListview.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(getResources().getDimension(R.dimen.pkg_details_list_item_height) * itemRows.size() + 25)));
        }
        else
        {
            itemListview.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)((getResources().getDimension(R.dimen.edittext_height)+5) * itemRows.size())));
        }


        updateDueDate();

    }

    public void updateDueDate()
    {
        // When the first row is not selected, the due date and condition are cleared and the
        // condition spinner gets a fresh adapter.
        if (itemRows.size()> 0 && !itemRows.get(0).isSelected()) {

            dueDateTV.setText("");
            selectedDueDate.clear();
            selectedConditionId = "";
            isDueDateManuallySelected =false;
            if (conditionViewHolder !=null && conditionViewHolder.conditionTV != null && conditionViewHolder.conditionSpinner!=null) {
                SpinnerMarkAdapter conditionSpinneradapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList);
                conditionViewHolder.conditionSpinner.setAdapter(new SpinnerHintAdapter(conditionSpinneradapter, R.layout.spinner_hint, getActivity()));
                conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.yash_color));
                conditionViewHolder.conditionTV.setText("Select One");
                refreshConditionList("");

            }
        }


        // With a single row, choices made by hand are dropped, so that row's values apply.
        if (itemRows.size() == 1) {
            isConditionManuallySelected = false;
            isDueDateManuallySelected = false;

        }

        // Without a date picked by hand, the due date is today plus the first row's loan duration
        // in days, shown as MM-dd-yyyy and saved to the backup.
        if (itemRows.size()> 0 && !isDueDateManuallySelected) {
            if (itemRows.get(0).getLoneDuration() != null) {

                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, Integer.valueOf(itemRows.get(0).getLoneDuration()));
                dueDateTV.setText(DateFormat.format("MM-dd-yyyy", c.getTime()).toString());
                SingleTon.getInstance().getTab1BackUp().setDueDateString(dueDateTV.getText().toString());
            }

        }

        // The condition comes from the first row's selected item unless one was picked by hand. A
        // null id or "0" counts as no condition and puts the hint back.
        if (!isConditionManuallySelected && itemRows.get(0).getSelectedItem() != null && itemRows.get(0).getSelectedItem().getItemConditionId()!=null && !itemRows.get(0).getSelectedItem().getItemConditionId().equalsIgnoreCase("0")) {
            if (conditionViewHolder != null && conditionViewHolder.conditionTV != null) {

                conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                conditionViewHolder.conditionTV.setText(itemRows.get(0).getSelectedItem().getItemConditionName());
                refreshConditionList(itemRows.get(0).getSelectedItem().getItemConditionId());
                SingleTon.getInstance().getTab1BackUp().setConditionId(itemRows.get(0).getSelectedItem().getItemConditionId());
                return;
            }
            }else if(!isConditionManuallySelected && itemRows.get(0).getSelectedItem() != null && (itemRows.get(0).getSelectedItem().getItemConditionId() == null || itemRows.get(0).getSelectedItem().getItemConditionId().equalsIgnoreCase("0"))){
                    if (conditionViewHolder != null && conditionViewHolder.conditionTV != null && conditionViewHolder.conditionSpinner!=null) {
                        SpinnerMarkAdapter conditionSpinnerAdapter = new SpinnerMarkAdapter(getActivity(), conditionSpinnerList);
                        conditionViewHolder.conditionSpinner.setAdapter(new SpinnerHintAdapter(conditionSpinnerAdapter, R.layout.spinner_hint, getActivity()));
                        conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.yash_color));
                        conditionViewHolder.conditionTV.setText("Select One");
                        refreshConditionList("");
                        selectedConditionId = "";
                        SingleTon.getInstance().getTab1BackUp().setConditionId(selectedConditionId);
                    }

             }

    }

    private boolean isNotNull(View view) {
        return view != null;
    }

    public String getSelectedFacilityId() {
        return selectedFacilityId;
    }

    private void restoreData() {
        // Runs only when the backup is not marked refreshed. If it is marked, the flag is cleared
        // and the fresh form is kept. Otherwise it puts back the photos, reservations, manual
        // flags, signature, due date, borrower, condition, notes and facility from the backup.
        try {
            if (!SingleTon.getInstance().getTab1BackUp().isDataRefreshed()) {
                if (SingleTon.getInstance().getTab1BackUp().getBitmap1() != null && picturesViewHolder != null) {
                    bitmap1 = SingleTon.getInstance().getTab1BackUp().getBitmap1();
                    picturesViewHolder.imagePick1.setImageBitmap(bitmap1);
                    picturesViewHolder.imageClose1IV.setVisibility(View.VISIBLE);
                }
                if (SingleTon.getInstance().getTab1BackUp().getBitmap2() != null && picturesViewHolder != null) {
                    bitmap2 = SingleTon.getInstance().getTab1BackUp().getBitmap2();
                    picturesViewHolder.imagePick2.setImageBitmap(bitmap2);
                    picturesViewHolder.imageClose2IV.setVisibility(View.VISIBLE);
                }
                if (SingleTon.getInstance().getTab1BackUp().getBitmap3() != null && picturesViewHolder != null) {
                    bitmap3 = SingleTon.getInstance().getTab1BackUp().getBitmap3();
                    picturesViewHolder.imagePick3.setImageBitmap(bitmap3);
                    picturesViewHolder.imageClose3IV.setVisibility(View.VISIBLE);
                }

                if(SingleTon.getInstance().getTab1BackUp().getReservedItemLists()!=null && SingleTon.getInstance().getTab1BackUp().getReservedItemLists().size() >0)
                {
                    restoreReservedItems(SingleTon.getInstance().getTab1BackUp().getReservedItemLists());
                }

                isDueDateManuallySelected = SingleTon.getInstance().getTab1BackUp().isDueDateManuallySelected();
                isConditionManuallySelected = SingleTon.getInstance().getTab1BackUp().isConditionManuallySelected();

                // Phones show the saved bitmap as an image with its clear button. Tablets draw it
                // back onto the pad.
                if (!isTablet && SingleTon.getInstance().getTab1BackUp().getSignatureBitmap() != null && this.signatureViewHolder != null) {
                    mSignatureBitmap = SingleTon.getInstance().getTab1BackUp().getSignatureBitmap();
                    signatureViewHolder.mobile_clear_sign.setVisibility(View.VISIBLE);
                    signatureViewHolder.btn_click_to_sign.setVisibility(View.GONE);
                    signatureViewHolder.signatureImageView.setVisibility(View.VISIBLE);
                    signatureViewHolder.signature_lable_LL.setVisibility(View.VISIBLE);
                    if (mSignatureBitmap != null)
                        signatureViewHolder.signatureImageView.setImageBitmap(mSignatureBitmap);

                } else if (isTablet && SingleTon.getInstance().getTab1BackUp().getSignatureBitmap() != null) {
                    if (signatureViewHolder != null) {
                        signatureViewHolder.signature_pad.setSignatureBitmap(SingleTon.getInstance().getTab1BackUp().getSignatureBitmap());
                    }

                }

                if (SingleTon.getInstance().getTab1BackUp().getDueDateString() != null && !SingleTon.getInstance().getTab1BackUp().getDueDateString().isEmpty()) {
                    dueDateTV.setText(SingleTon.getInstance().getTab1BackUp().getDueDateString());
                }

                if (SingleTon.getInstance().getTab1BackUp().getBorrowerId() != null && !SingleTon.getInstance().getTab1BackUp().getBorrowerId().isEmpty()) {
                    borrowerNameACTV.setText("");
                    borrowerNameFL.setVisibility(View.GONE);
                    borrowerSelectedLayout.setVisibility(View.VISIBLE);
                    borrowerId = SingleTon.getInstance().getTab1BackUp().getBorrowerId();
                    borrowerType = SingleTon.getInstance().getTab1BackUp().getBorrowerType();
                    borrowerNameTV.setText(SingleTon.getInstance().getTab1BackUp().getBorrowerName());
                }

                if (SingleTon.getInstance().getTab1BackUp().getConditionId() != null && !SingleTon.getInstance().getTab1BackUp().getConditionId().isEmpty()) {
                    selectedConditionId = SingleTon.getInstance().getTab1BackUp().getConditionId();
                    conditionViewHolder.conditionTV.setTextColor(getActivity().getResources().getColor(R.color.text));
                    conditionViewHolder.conditionTV.setText(getConditionName(SingleTon.getInstance().getTab1BackUp().getConditionId()));
                }
                checkOutNotesET.setText(SingleTon.getInstance().getTab1BackUp().getCheckoutNotes());


                if (SingleTon.getInstance().getTab1BackUp().getFacilityId() != null && !SingleTon.getInstance().getTab1BackUp().getFacilityId().isEmpty()) {
                    // The saved facility is kept unless the backup says the facility changed and
                    // the backup id differs from current_saved_facility, which is neither empty
                    // nor "all". In that case the stored facility is adopted and the form is reset
                    // through handleFacilityChanged. Spinner position is list index + 1 because of
                    // the hint row.
                    if(!(SingleTon.getInstance().getTab1BackUp().isFacilityChanged() && !SingleTon.getInstance().getTab1BackUp().getFacilityId().equals(prefsManager.get("current_saved_facility")) && !prefsManager.get("current_saved_facility").isEmpty() && !prefsManager.get("current_saved_facility").equals("all")))
                    {
                        for (SpinnerData data : facilitiesSpinnerList) {
                            if (data.getValue().equals(SingleTon.getInstance().getTab1BackUp().getFacilityId())) {
                                data.setSelected(true);
                                facilitiesTV.setText(data.getName());
                                selectedFacilityId = data.getValue();
                                facilitiesSpinner.setSelection(facilitiesSpinnerList.indexOf(data) + 1);
                            } else {
                                data.setSelected(false);
                            }

                        }

                    }
                    else
                    {
                        SingleTon.getInstance().getTab1BackUp().setFacilityChanged(false);
                        SingleTon.getInstance().getTab1BackUp().setFacilityId(prefsManager.get("current_saved_facility"));
                        for (SpinnerData data : facilitiesSpinnerList) {
                            if (data.getValue().equals(SingleTon.getInstance().getTab1BackUp().getFacilityId())) {
                                data.setSelected(true);
                                facilitiesTV.setText(data.getName());
                                selectedFacilityId = data.getValue();
                                facilitiesSpinner.setSelection(facilitiesSpinnerList.indexOf(data) + 1);
                                handleFacilityChanged(facilitiesSpinnerList.indexOf(data) + 1);
                            } else {
                                data.setSelected(false);
                            }
                        }
                    }


                }
                else if (selectedFacilityId != null && !selectedFacilityId.isEmpty()) {
                    // With no facility in the backup but one already chosen, that facility is
                    // selected on the spinner, and handleFacilityChanged resets the rows and
                    // stores it in the backup.
                    for (SpinnerData data : facilitiesSpinnerList) {
                        if (data.getValue().equals(selectedFacilityId)) {
                            data.setSelected(true);
                            facilitiesTV.setText(data.getName());
                            selectedFacilityId = data.getValue();
                            facilitiesSpinner.setSelection(facilitiesSpinnerList.indexOf(data) + 1);
                            handleFacilityChanged(facilitiesSpinnerList.indexOf(data) + 1);

                        } else {
                            data.setSelected(false);
                        }
                    }

                }

            }
            else
            {
                SingleTon.getInstance().getTab1BackUp().setDataRefreshed(false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleBackupFromAdapter()
    {
        // Clears the saved due date and condition and both manual flags, in the fields and in the
        // backup, so the next updateDueDate derives both values again.
        SingleTon.getInstance().getTab1BackUp().setConditionId("");
        SingleTon.getInstance().getTab1BackUp().setDueDateString("");
        isDueDateManuallySelected = false;
        isConditionManuallySelected = false;
        SingleTon.getInstance().getTab1BackUp().setConditionManuallySelected(isConditionManuallySelected);
        SingleTon.getInstance().getTab1BackUp().setDueDateManuallySelected(isDueDateManuallySelected);
    }

    // signature related methods...
    private String getSignatureBase64() {
        // Tablets take the pad's transparent bitmap, lay it over the background with overlay, save
        // it to the backup and encode it. Phones copy the drawn bitmap, add a 5 px light gray
        // border and encode it. An empty signature gives "".
        if (isTablet) {
            if (signatureViewHolder.signature_pad != null && !signatureViewHolder.signature_pad.isEmpty()) {
                mSignatureBitmap = signatureViewHolder.signature_pad.getTransparentSignatureBitmap();
                mSignatureBitmap = overlay(mSignatureBitmap);
                SingleTon.getInstance().getTab1BackUp().setSignatureBitmap(mSignatureBitmap);
                str_signature_base64string = CHECKOUT_Utils.getBase64FromBitmap(mSignatureBitmap);
            } else {
                str_signature_base64string = "";
            }
        } else {

            if (mSignatureBitmap != null) {
                // The copy is made mutable because a Canvas can only draw into a mutable bitmap.
                mSignatureBitmap =mSignatureBitmap.copy(mSignatureBitmap.getConfig(), true);
                Canvas canvas = new Canvas(mSignatureBitmap);
                canvas.drawBitmap(mSignatureBitmap, new Matrix(), null);
                Paint paint = new Paint();

                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                paint.setAntiAlias(true);

                Rect rect = new Rect(0, 0, mSignatureBitmap.getWidth(), mSignatureBitmap.getHeight());
                RectF rectF = new RectF(rect);
                signatureViewHolder.signatureImageView.setPadding(0,0,0,0);
                canvas.drawRoundRect(rectF, 0, 0, paint);
                str_signature_base64string = CHECKOUT_Utils.getBase64FromBitmap(mSignatureBitmap);
            } else {
                str_signature_base64string = "";
            }
        }

        return str_signature_base64string;
    }

    private boolean isSIgnatureEmpty() {
        boolean isSignatureEmpty=true;
        // Tablets ask the pad whether it is empty, and a missing pad counts as empty. Phones count
        // a null drawn bitmap as empty.
        if( isTablet) {
            isSignatureEmpty = signatureViewHolder.signature_pad == null || signatureViewHolder.signature_pad.isEmpty();
        }
        else {
            isSignatureEmpty = mSignatureBitmap == null;
        }

        return  isSignatureEmpty;
    }
}
