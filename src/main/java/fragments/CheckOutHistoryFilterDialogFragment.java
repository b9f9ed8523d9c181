/*
 * Shows a filter dialog for checkout history. The user picks a filter-by value, an asset type, a
 * facility when there is more than one, and a from/to date range. Update turns these into a
 * CheckOutHistoryRequest for the CheckOutHistoryFragment that opened the dialog. Dates are kept as
 * MM-dd-yyyy text in two text views. Tapping one opens a separate calendar Dialog, whose views sit
 * in the inner CalenderViewHolder. Its month spinner, year spinner and day grid write back through
 * `setMethod` into the text view chosen by `mButtonId`. `onViewCreated` must finish before any
 * click handler runs, because it fills the spinner lists and both date texts.
 */
package fragments;

import adapters.CheckOutHistoryFilterCalendarAdapter;
import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brabevio.checkoutapp.R;

import helpers.CHECKOUT_PrefsManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import models.SpinnerData;

import mvp.models.AllFacility;
import mvp.models.CheckOutHistoryRequest;

import utils.CHECKOUT_Utils;

public class CheckOutHistoryFilterDialogFragment extends DialogFragment {
    CHECKOUT_PrefsManager prefsManager;
    private Dialog dialog;
    private boolean isTablet;
    /**
     * Values of the chosen spinner rows. An empty string means nothing has been chosen yet, and
     * `sendRequest` then falls back to the first row of each list.
     */
    String checkOutStatusValue = "";
    String facilityValue = "";
    String filterByValue = "";
    @BindView(R.id.filter_results_parentLayout)
    LinearLayout parentLayout;

    /**
     * Receives the finished request. It is null only after the no-argument constructor;
     * `onViewCreated` then dismisses at once and `onDestroy` sends nothing.
     */
    private final CheckOutHistoryFragment fragment;

    @BindView(R.id.filter_by_spinner)
    Spinner filterBySpinner;
    @BindView(R.id.asset_type_spinner)
    Spinner assetTypeSpinner;
    @BindView(R.id.from_date_tv)
    TextView fromDateTV;
    @BindView(R.id.to_date_tv)
    TextView toDateTV;
    @BindView(R.id.facilities_text)
    TextView facilities_text;
    @BindView(R.id.facility_spinner)
    AppCompatSpinner facility_spinner;
    @BindView(R.id.facility_down_arrow)
    ImageView facility_down_arrow;
    @BindView(R.id.facility_lauyoutFL)
    FrameLayout facility_lauyoutFL;
    @BindView(R.id.assetTV)
    TextView assetTV;
    @BindView(R.id.facilityTV)
    TextView facilityTV;
    @BindView(R.id.filterByTV)
    TextView filterByTV;
    private SimpleDateFormat simpleDateFormat;
    /**
     * `mDay` is the day text last taken by the calendar, such as "05". `mStartDate` and `mEndDate`
     * are the MM-dd-yyyy texts last written to the two date views.
     */
    private String mDay, selectedAssetType, mStartDate, mEndDate;
    private String[] mMonthList;
    /**
     * `mMonth` (0-based spinner position) and `mYear` stay null until the month or year spinner
     * reports a selection. Until both are set, `setMethod` changes only the day.
     */
    private Integer mMonth, mYear;
    /**
     * `temp` is the date the calendar grid is built around. `mPreviousCalendar` and
     * `mNextCalendar` back the from and to texts. `mCurrentCalendar` is stepped by the
     * previous/next controls.
     */
    private Calendar temp, mCurrentCalendar, mPreviousCalendar, mNextCalendar, currentDateCal;
    private Dialog mCalendarDialog;
    private CheckOutHistoryFilterCalendarAdapter mCalendarAdapter;
    /**
     * 1 while the from date is being edited, 2 for the to date. `showCalendarMethod` and
     * `setMethod` both branch on it.
     */
    private int mButtonId;
    /**
     * Holder of the calendar dialog opened last. `showCalendarDialog` replaces it on each call,
     * and the month-step handlers move its spinners.
     */
    public CalenderViewHolder calendarViewHolder;
    private boolean isFromDate;
    private WindowManager.LayoutParams wmlp;
    private String[] mYearList;
    private ArrayList<String> yearList = new ArrayList<>();
    private String sendDate;
    private String sendDateString;
    /**
     * Pattern of both date texts, for example month 3, day 9 of year Y is written 03-09-Y.
     * `formatDate` and the range check parse with it.
     */
    private static final String uidateformat = "MM-dd-yyyy";
    private String selectedFilterBy;
    private String selectedTime;

    /**
     * Keeps the fragment that receives the request, and the prefs manager that `sendRequest` and
     * `buildCheckOutHistoryUI` read stored values from.
     */
    public CheckOutHistoryFilterDialogFragment(CheckOutHistoryFragment fragment, CHECKOUT_PrefsManager prefsManager) {
        this.fragment = fragment;
        this.prefsManager = prefsManager;
    }

    /** Used by the system when it makes the dialog anew, without the screen that opened it. */
    public CheckOutHistoryFilterDialogFragment() {
        this(null, null);
    }

    /**
     * Rows behind the three spinners. Their values fill the request, and their first rows are the
     * fallbacks in `sendRequest`.
     */
    private ArrayList<SpinnerData> facilitiesSpinnerList = new ArrayList<>();
    private ArrayList<SpinnerData> assetCheckoutSpinnerList = new ArrayList<>();
    private ArrayList<SpinnerData> filterBySpinnerList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it. `ButterKnife.bind` fills the @BindView
        // fields and hooks the @OnClick methods, so both work from `onViewCreated` on.
        View view = inflater.inflate(R.layout.dialog_filter_results_check_out_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made anew by the system without the screen that opened it: closed, and that screen
        // opens a new one.
        if (fragment == null) {
            dismiss();
            return;
        }
        buildCheckOutHistoryUI();

        dialog = getDialog();
        // The back button closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // On tablets the content gets 100-pixel side padding, and the window background is made
        // transparent.
        if (isTablet) {
            parentLayout.setPadding(100, 0, 100, 0);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Calendar view initialization
        mCurrentCalendar = Calendar.getInstance();
        // These start at the current time. `getMethod` later moves `mPreviousCalendar` back seven
        // days to form the default range.
        mPreviousCalendar = Calendar.getInstance();
        mNextCalendar = Calendar.getInstance();
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        filterBySpinnerList.clear();
        // The field now points at the list returned by `getFilterBySpinnerData`. Row 0 is selected
        // and its name shown, and the asset list below is set up the same way.
        filterBySpinnerList = SpinnerData.getFilterBySpinnerData();
        SpinnerMarkAdapter spinnerMarkAdapter = new SpinnerMarkAdapter(getActivity(), filterBySpinnerList);
        SpinnerHintAdapter hintAdapter = new SpinnerHintAdapter(spinnerMarkAdapter, R.layout.spinner_hint, getActivity());
        filterBySpinner.setAdapter(hintAdapter);
        filterBySpinner.setSelection(0);
        filterByTV.setText(filterBySpinnerList.get(0).getName());

        assetCheckoutSpinnerList.clear();
        assetCheckoutSpinnerList = SpinnerData.getAssetSpinnerData();
        SpinnerMarkAdapter spinnerMarkAdapter1 = new SpinnerMarkAdapter(getActivity(), assetCheckoutSpinnerList);
        SpinnerHintAdapter hintAdapter1 = new SpinnerHintAdapter(spinnerMarkAdapter1, R.layout.spinner_hint, getActivity());
        assetTypeSpinner.setAdapter(hintAdapter1);
        assetTypeSpinner.setSelection(0);
        assetTV.setText(assetCheckoutSpinnerList.get(0).getName());
        // The popup height follows the number of facility rows built in `buildCheckOutHistoryUI`.
        CHECKOUT_Utils.setSpinnersPopupHeight(getActivity(), facility_spinner, facilitiesSpinnerList.size());

        // Must run here: `showCalendarMethod` splits these date texts, so both must hold
        // MM-dd-yyyy text before any calendar opens.
        getMethod();
    }

    @OnClick(R.id.ivHeaderClose)
    void closeFilter() {
        // Dismissing the dialog also ends this DialogFragment, so `onDestroy` runs afterwards.
        dialog.dismiss();
    }

    @OnClick(R.id.update_btn)
    void updateResults() {
        // The progress indicator is hidden in this class only when the range is rejected.
        CHECKOUT_Utils.showProgressDialog(getActivity());
        doCheckBetweenAndDateValidation();

    }

    /**
     * Parses both texts as MM-dd-yyyy and compares them. A from date later than the to date shows
     * an alert and keeps the dialog open. An equal or earlier from date sends the request and
     * dismisses. Example: from 05-10-Y and to 05-03-Y compare above 0, so the alert appears; two
     * equal texts pass.
     */
    private void doCheckBetweenAndDateValidation() {

        Date firstDate = null;
        Date secondDate = null;
        try {
            firstDate = new SimpleDateFormat(uidateformat).parse(fromDateTV.getText().toString().trim());
            secondDate = new SimpleDateFormat(uidateformat).parse(toDateTV.getText().toString().trim());

            if (firstDate.compareTo(secondDate) > 0) {
                CHECKOUT_Utils.hideProgressDialog();
                CHECKOUT_Utils.showAlert(getActivity(), false, "Please select valid between date");
            } else {
                sendRequest();
                dialog.dismiss();
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites MM-dd-yyyy text as yyyy-MM-dd for the request, so 07-04-Y becomes Y-07-04. Text
     * that does not parse throws ParseException.
     */
    public static String formatDate(String validDate) throws ParseException {
        final Date date = new SimpleDateFormat(uidateformat).parse(validDate);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Fills unset values from the first row of each list, then builds the request. It uses the
     * account id, token and session id from prefs, both dates in yyyy-MM-dd, and the facility
     * value. The filter-by value goes into `checkoutStatus`, and the asset-type value goes into
     * `dateFilter`.
     */
    private void sendRequest() {
        try {
            if (filterByValue.equalsIgnoreCase("")) {
                if (filterBySpinnerList.size() > 0)
                    filterByValue = filterBySpinnerList.get(0).getValue();
            }

            if (checkOutStatusValue.equalsIgnoreCase("")) {
                // This one has no size check. `onViewCreated` already read row 0 of this list, so
                // it has at least one row by now.
                checkOutStatusValue = assetCheckoutSpinnerList.get(0).getValue();
            }

            // This may already be set by `buildCheckOutHistoryUI`, from a flagged facility row or
            // the only one.
            if (facilityValue.equalsIgnoreCase("")) {
                if (facilitiesSpinnerList.size() > 0)
                    facilityValue = facilitiesSpinnerList.get(0).getValue();
            }

            CheckOutHistoryRequest request = new CheckOutHistoryRequest();
            request.setAccountId(prefsManager.get("account_id"));
            request.setAuthenticationToken(prefsManager.get("authentication_token"));
            request.setSessionId(prefsManager.get("session_id"));
            request.setCheckoutStatus(filterByValue);
            request.setDateFilter(checkOutStatusValue);
            request.setStartDate(formatDate(fromDateTV.getText().toString()));
            request.setEndDate(formatDate(toDateTV.getText().toString()));
            request.setFacilityId(facilityValue);
            // If either date fails to parse, `formatDate` throws before this line, and the
            // fragment gets no request.
            fragment.sendRequest(request);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.from_date_tv)
    void showFromDateCalendar() {
        // Selects the from text as the one the calendar reads its start date from and writes the
        // picked date to.
        mButtonId = 1;
        showCalendarDialog();
    }

    @OnClick(R.id.to_date_tv)
    void showToDateCalendar() {
        mButtonId = 2;
        showCalendarDialog();
    }

    /**
     * Writes the calendar's current choice into the text chosen by `mButtonId`. When both `mYear`
     * and `mMonth` are set, the whole date is set. Otherwise only the day changes, within the
     * current month and year. Example: `mYear` Y, `mMonth` 2 and `mDay` "15" give 03-15-Y, because
     * Calendar months count from 0. Calendar is lenient by default, so day 31 in a 30-day month
     * rolls over to the next month's 1st.
     */
    private void setMethod() {
        if (mButtonId == 1) {
            mPreviousCalendar = Calendar.getInstance();
            if (mYear != null && mMonth != null)
                mPreviousCalendar.set(mYear, mMonth, Integer.valueOf(mDay));
            else
                mPreviousCalendar.set(Calendar.DATE, Integer.valueOf(mDay));
            mStartDate = simpleDateFormat.format(mPreviousCalendar.getTime()).toString();
            fromDateTV.setText(mStartDate);
        } else if (mButtonId == 2) {
            mNextCalendar = Calendar.getInstance();

            Log.v("date", mYear + " " + mMonth + " " + mDay);
            if (mYear != null && mMonth != null)
                mNextCalendar.set(mYear, mMonth, Integer.valueOf(mDay));
            else
                mNextCalendar.set(Calendar.DATE, Integer.valueOf(mDay));
            mEndDate = simpleDateFormat.format(mNextCalendar.getTime()).toString();
            toDateTV.setText(mEndDate);
        }
    }

    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {
            items.clear();

            for (int i = 0; i < 31; i++) {
                if (new Random().nextInt(10) > 7) {
                    items.add(Integer.toString(i));
                }
            }
            mCalendarAdapter.setItems(items);
            mCalendarAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Created in `showCalendarMethod`. `refreshCalendar` posts to it, so it is null until a
     * calendar has been opened.
     */
    private Handler handler;
    private ArrayList<String> items = new ArrayList<>();

    /**
     * Builds a new Dialog and holder on each call and shows it. `setContentView` must come before
     * `ButterKnife.bind`, which looks the views up in that content. Binding must come before
     * `showCalendarMethod`, which reads the holder's grid and spinners. Width is 80% of the screen
     * width on tablets and 85% elsewhere; for example, a 1080-pixel-wide phone gets 918.
     */
    public void showCalendarDialog() {
        mCalendarDialog = new Dialog(getActivity());
        mCalendarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCalendarDialog.setContentView(R.layout.calendar);
        calendarViewHolder = new CalenderViewHolder();
        ButterKnife.bind(calendarViewHolder, mCalendarDialog);
        mCalendarDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams wmlp = mCalendarDialog.getWindow().getAttributes();
        // Clearing FLAG_DIM_BEHIND leaves the filter dialog underneath undimmed.
        mCalendarDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), calendarViewHolder.mainLayout);
        showCalendarMethod();

        // The calendar's top-left corner is placed at the on-screen position of `fromDateTV`.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        int[] location = new int[2];
        fromDateTV.getLocationOnScreen(location);
        wmlp.x = location[0];
        wmlp.y = location[1];

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        if (mCalendarDialog != null && mCalendarDialog.getWindow() != null) {
            final int width;
            boolean isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
            if (isTablet) {
                width = (int) (widthPixels * 0.80f);
            } else {
                width = (int) (widthPixels * 0.85f);
            }
            mCalendarDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            mCalendarDialog.getWindow().setAttributes(wmlp);
            mCalendarDialog.show();
        }
    }

    public void setLocationOfCalendar(View textView) {
        wmlp = mCalendarDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        wmlp.x = location[0];
        wmlp.y = location[1];
    }

    /**
     * Prepares the calendar for the date text chosen by `mButtonId`. It builds year choices around
     * the current year and splits the text into month, day and year. It sets `temp` to that date
     * and creates the grid adapter. It then selects the matching month and year in the spinners.
     * Example: "03-15-Y" splits into month "03", `mDay` "15" and year Y, so `temp` gets month
     * index 2 and the month spinner gets position 2.
     */
    private void showCalendarMethod() {
        temp = Calendar.getInstance();
        currentDateCal = Calendar.getInstance();
        mMonthList = getResources().getStringArray(R.array.month);
        String month = mMonthList[mCurrentCalendar.get(Calendar.MONTH)];
        int year = mCurrentCalendar.get(Calendar.YEAR);
        if (yearList != null)
            yearList.clear();
        // With current year Y, the list runs from Y-15 to Y+15: 31 strings, with Y at position 15.
        int yearsSpan = 15;
        for (int i = year - yearsSpan; i <= year + yearsSpan; i++) {
            yearList.add(String.valueOf(i));
        }
        mYearList = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            mYearList[i] = yearList.get(i);
        }
        if (mButtonId == 1) {
            String dates = fromDateTV.getText().toString();
            // `split("-")` on MM-dd-yyyy text gives month, day and year at indexes 0, 1 and 2.
            String[] date = dates.split("-");
            mDay = date[1];
            month = date[0];
            year = Integer.parseInt(date[2]);
        } else if (mButtonId == 2) {
            String dates = toDateTV.getText().toString();
            String[] date = dates.split("-");
            mDay = date[1];
            month = date[0];
            year = Integer.parseInt(date[2]);
        }

        // month here is 1-based text, but Calendar months are 0-based, so 1 is subtracted here,
        // as for the month spinner below.
        temp.set(year, Integer.valueOf(month) - 1, Integer.valueOf(mDay));

        if (mButtonId == 1)
            mCalendarAdapter = new CheckOutHistoryFilterCalendarAdapter(getActivity(), temp, mDay, fromDateTV.getText().toString().trim(), calendarViewHolder.mMonthSpinner, calendarViewHolder.mYearSpinner);
        else
            mCalendarAdapter = new CheckOutHistoryFilterCalendarAdapter(getActivity(), temp, mDay, toDateTV.getText().toString().trim(), calendarViewHolder.mMonthSpinner, calendarViewHolder.mYearSpinner);
        calendarViewHolder.gridview.setAdapter(mCalendarAdapter);
        ArrayAdapter<String> madapter = new ArrayAdapter<String>(getActivity(), R.layout.calendar_spinner_item, mMonthList);

        CHECKOUT_Utils.setSpinnerPopUpHeight(calendarViewHolder.mMonthSpinner, isTablet, mMonthList.length);
        calendarViewHolder.mMonthSpinner.setAdapter(madapter);
        ArrayAdapter<String> madapter2 = new ArrayAdapter<String>(getActivity(), R.layout.calendar_spinner_item, mYearList);

        CHECKOUT_Utils.setSpinnerPopUpHeight(calendarViewHolder.mYearSpinner, isTablet, mYearList.length);
        calendarViewHolder.mYearSpinner.setAdapter(madapter2);
        // These selections reach the listeners once the spinners are laid out. `getSelectedMonth`
        // and `getSelectedYear` then run and rewrite the date text through `setMethod`.
        calendarViewHolder.mMonthSpinner.setSelection(Integer.parseInt(month) - 1);
        calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
        // `getPosition` finds the year text among the 31 entries. A date text in the current year
        // lands at position 15.
        int yearPosition = madapter2.getPosition(String.valueOf(year));
        calendarViewHolder.mYearSpinner.setSelection(yearPosition);
        calendarViewHolder.textViewYear.setText(calendarViewHolder.mYearSpinner.getSelectedItem().toString());
        // Created here on the main thread and kept, because `refreshCalendar` posts to the same
        // handler.
        handler = new Handler();
        handler.post(calendarUpdater);
    }

    @OnClick(R.id.facilities_text)
    void facilitiOnClick() {
        // Opens the facility spinner's popup through `performClick`, as if the spinner itself had
        // been tapped.
        facility_spinner.performClick();
    }

    @OnClick(R.id.filter_by_spinner)
    void filterByOnClick() {
        filterBySpinner.performClick();
    }

    @OnClick(R.id.assetTV)
    void assetOnClick() {
        // Tapping the asset text opens the asset-type spinner's popup in the same way.
        assetTypeSpinner.performClick();
    }

    /**
     * Holds one calendar dialog's views. As an inner class, its handlers read and change the
     * fragment's `temp`, `mDay`, `mMonth`, `mYear` and `mCurrentCalendar` directly. A new holder
     * is created and bound for each calendar dialog.
     */
    public class CalenderViewHolder {
        @BindView(R.id.gridview)
        GridView gridview;
        @BindView(R.id.previous)
        TextView mImagePrevious;
        @BindView(R.id.next)
        TextView mImageNext;
        @BindView(R.id.textView_month_spinner)
        TextView textViewMonth;
        @BindView(R.id.textView_year_spinner)
        TextView textViewYear;
        @BindView(R.id.month_spinner)
        Spinner mMonthSpinner;
        @BindView(R.id.year_spinner)
        Spinner mYearSpinner;
        @BindView(R.id.main_linear)
        LinearLayout mainLayout;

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

        /**
         * Receives a 0-based month position. It moves `temp` to that month and rebuilds the grid,
         * shows the month's name, records `mMonth`, and then rewrites the date text. Example:
         * position 0 sets `temp` to Calendar.JANUARY and `mMonth` to 0.
         */
        void getSelectedMonth(AdapterView<?> parent, View view, int position) {

            temp.set(Calendar.MONTH, position);

            refreshCalendar();
            textViewMonth.setText(mMonthList[position]);
            mMonth = mMonthSpinner.getSelectedItemPosition();
            setMethod();
        }

        /**
         * The position indexes `mYearList`. With current year Y, position 0 means Y-15. `temp`,
         * the year text and `mYear` all take that year before `setMethod` rewrites the date text.
         */
        void getSelectedYear(AdapterView<?> parent, View view, int position) {

            temp.set(Calendar.YEAR, Integer.parseInt(mYearList[position]));
            refreshCalendar();
            textViewYear.setText(mYearList[position]);
            mYear = Integer.valueOf(mYearSpinner.getSelectedItem().toString());
            setMethod();
        }

        /**
         * A cell with empty text is ignored, and the calendar stays open. Any other cell's text
         * becomes `mDay`, the date text is rewritten, and the calendar closes.
         */
        @OnItemClick(R.id.gridview)
        void afterSelectingDay(AdapterView<?> parent, View v, int position, long id) {

            if (!gridview.getItemAtPosition(position).toString().isEmpty()) {
                mDay = gridview.getItemAtPosition(position).toString();
                setMethod();
                mCalendarDialog.dismiss();
            }
        }

        /**
         * Steps `mCurrentCalendar` back one month, wrapping from its first month to the last month
         * of the year before. It then moves the spinners the same way: month position 5 becomes 4.
         * Position 0 becomes month 11 of the previous year entry if there is one; otherwise
         * Previous is disabled. Next is re-enabled whenever position 0 was reached. The spinner
         * changes reach `getSelectedMonth` and `getSelectedYear`, which move `temp` and the date
         * text.
         */
        @OnClick(R.id.previous)
        void showPreviousMonth() {
            if ((mCurrentCalendar.get(Calendar.MONTH)) == mCurrentCalendar.getActualMinimum(Calendar.MONTH)) {
                mCurrentCalendar.set((mCurrentCalendar.get(Calendar.YEAR) - 1), mCurrentCalendar.getActualMaximum(Calendar.MONTH), 1);
            } else {
                mCurrentCalendar.set(Calendar.MONTH, mCurrentCalendar.get(Calendar.MONTH) - 1);

            }
            refreshCalendar();
            int month = calendarViewHolder.mMonthSpinner.getSelectedItemPosition();
            if (month > 0) {
                calendarViewHolder.mMonthSpinner.setSelection(month - 1);
                calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
            } else {
                int year = calendarViewHolder.mYearSpinner.getSelectedItemPosition();
                if (year < yearList.size()) {
                    if (year > 0) {
                        calendarViewHolder.mMonthSpinner.setSelection(11);
                        calendarViewHolder.mYearSpinner.setSelection(year - 1);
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
         * Mirror of `showPreviousMonth`. Month position 11 wraps to 0 of the next year entry while
         * the year position is below 30 of the 31 entries. Otherwise Next is disabled. Previous is
         * re-enabled whenever position 11 was reached.
         */
        @OnClick(R.id.next)
        void showNextMonth() {
            if ((mCurrentCalendar.get(Calendar.MONTH)) == mCurrentCalendar.getActualMaximum(Calendar.MONTH)) {
                mCurrentCalendar.set((mCurrentCalendar.get(Calendar.YEAR) + 1), mCurrentCalendar.getActualMinimum(Calendar.MONTH), 1);
            } else {
                mCurrentCalendar.set(Calendar.MONTH, mCurrentCalendar.get(Calendar.MONTH) + 1);
            }
            refreshCalendar();
            int year = calendarViewHolder.mYearSpinner.getSelectedItemPosition();
            int month = calendarViewHolder.mMonthSpinner.getSelectedItemPosition();
            if (month < 11) {
                calendarViewHolder.mMonthSpinner.setSelection(month + 1);
                calendarViewHolder.textViewMonth.setText(calendarViewHolder.mMonthSpinner.getSelectedItem().toString());
            } else {
                if (year < (yearList.size() - 1)) {

                    calendarViewHolder.mMonthSpinner.setSelection(0);
                    calendarViewHolder.mYearSpinner.setSelection(year + 1);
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
     * Rebuilds the adapter's days and redraws the grid. It needs `mCalendarAdapter` and `handler`
     * from `showCalendarMethod`, so it may run only after a calendar has opened.
     */
    public void refreshCalendar() {
        mCalendarAdapter.refreshDays();
        mCalendarAdapter.notifyDataSetChanged();
        handler.post(calendarUpdater); // generate some random calendar items
    }

    /**
     * Sets the default range: seven days back as the from date, and the current date as the to
     * date, both as MM-dd-yyyy. The format stored here is also the one `setMethod` uses, so this
     * must run before any day is picked.
     */
    private void getMethod() {
        simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy");
        // Adding to DAY_OF_YEAR crosses month and year borders. The 5th, after a 30-day month,
        // gives the 28th of that month.
        mPreviousCalendar.add(Calendar.DAY_OF_YEAR, -7);
        mStartDate = simpleDateFormat.format(mPreviousCalendar.getTime());

        mEndDate = simpleDateFormat.format(mNextCalendar.getTime());
        fromDateTV.setText(mStartDate);
        toDateTV.setText(mEndDate);
    }

    /**
     * Takes a spinner position. It shows that row's name, reselects it, stores its value as
     * `facilityValue`, and flags only list entry position - 1 as selected; for example, position 3
     * flags entry 2. It does nothing while the spinner has no selected item.
     */
    void getFacilitiesSelectedItem(int position) {
        if (facility_spinner.getSelectedItem() != null) {
            facilities_text.setText(((SpinnerData) facility_spinner.getItemAtPosition(position)).getName());
            facility_spinner.setSelection(position);
            facilityValue = ((SpinnerData) facility_spinner.getItemAtPosition(position)).getValue();
            for (SpinnerData data : facilitiesSpinnerList) {
                data.setSelected(false);
            }

            facilitiesSpinnerList.get((position - 1)).setSelected(true);
        }

    }

    /**
     * Same steps as `getFacilitiesSelectedItem`, for the asset-type spinner. The row's value goes
     * to `checkOutStatusValue`, and entry position - 1 of `assetCheckoutSpinnerList` is flagged.
     */
    void getVssetValue(int position) {
        if (assetTypeSpinner.getSelectedItem() != null) {
            assetTV.setText(((SpinnerData) assetTypeSpinner.getItemAtPosition(position)).getName());
            assetTypeSpinner.setSelection(position);
            checkOutStatusValue = ((SpinnerData) assetTypeSpinner.getItemAtPosition(position)).getValue();
            for (SpinnerData data : assetCheckoutSpinnerList) {
                data.setSelected(false);
            }

            assetCheckoutSpinnerList.get((position - 1)).setSelected(true);
        }
    }

    /**
     * Same steps again for the filter-by spinner. The row's value goes to `filterByValue`, and
     * entry position - 1 of `filterBySpinnerList` is flagged.
     */
    void getFilterById(int position) {
        if (filterBySpinner.getSelectedItem() != null) {
            filterByTV.setText(((SpinnerData) filterBySpinner.getItemAtPosition(position)).getName());
            filterBySpinner.setSelection(position);
            filterByValue = ((SpinnerData) filterBySpinner.getItemAtPosition(position)).getValue();
            for (SpinnerData data : filterBySpinnerList) {
                data.setSelected(false);
            }

            filterBySpinnerList.get((position - 1)).setSelected(true);
        }
    }

    /**
     * Fills the facility spinner from the facility list stored in prefs. With one row or none, the
     * facility label and layout are hidden. A single row also becomes `facilityValue`. Any row
     * flagged as selected then sets the text and `facilityValue`, and the last flagged row wins
     * when there are several.
     */
    private void buildCheckOutHistoryUI() {

        facilityTV.setVisibility(View.VISIBLE);
        facility_lauyoutFL.setVisibility(View.VISIBLE);
        ArrayList<AllFacility> allFacilityList = (ArrayList<AllFacility>) CHECKOUT_Utils.getAllFacilityList(prefsManager);

        facilitiesSpinnerList.clear();
        facilitiesSpinnerList = SpinnerData.getFacilitiesWithSelected(allFacilityList, true, prefsManager);

        SpinnerMarkAdapter spinnerMarkAdapter = new SpinnerMarkAdapter(getActivity(), facilitiesSpinnerList);
        SpinnerHintAdapter hintAdapter = new SpinnerHintAdapter(spinnerMarkAdapter, R.layout.spinner_hint, getActivity());
        facility_spinner.setAdapter(hintAdapter);

        if (facilitiesSpinnerList != null && facilitiesSpinnerList.size() <= 1) {
            facilityTV.setVisibility(View.GONE);
            facility_lauyoutFL.setVisibility(View.GONE);
        }

        if (facilitiesSpinnerList != null && facilitiesSpinnerList.size() == 1) {
            facilityValue = facilitiesSpinnerList.get(0).getValue();

        }

        for (SpinnerData spValue : facilitiesSpinnerList) {
            if (spValue.isSelected()) {
                facilities_text.setText(spValue.getName());
                facilityValue = spValue.getValue();
            }
        }
        CHECKOUT_Utils.setSpinnerHeight(getActivity(), facility_spinner, facilitiesSpinnerList.size());
    }

    /**
     * Every destruction of a dialog that has a fragment sends null to it, including after Update
     * has already sent a real request. A dialog recreated without a fragment sends nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment.sendRequest(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title: asked for here, as the dialog already holds its content by onViewCreated.
        setStyle(STYLE_NO_TITLE, 0);
        // Read here so that `onViewCreated` (padding) and `showCalendarMethod` (popup heights)
        // both find it set.
        isTablet = getResources().getBoolean(R.bool.isDeviceTablet);
    }
}
