/*
 * Supplies day cells for a month grid. refreshDays() lays them out as blank cells for the weekdays
 * before day 1, then one cell per day. Each non-blank cell rebuilds its date from the year and
 * month spinners and formats it as MM-dd-yyyy. That text is compared with the due date and today's
 * date to choose the cell's colours. Past days stay enabled, and blank cells are explicitly
 * disabled and restyled so recycled views show no leftovers.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import utils.CHECKOUT_Utils;

/**
 * The Custom Adapter Class
 */
public class CheckOutHistoryFilterCalendarAdapter extends BaseAdapter {

    /**
     * Offset of the first day of the week
     */
    static final int FIRST_DAY_OF_WEEK = 0;
    /**
     * Save  the Application Context
     */
    private Context mContext;

    /**
     * Calendar Instance
     */
    private Calendar month;

    /**
     * Save the Items
     */
    private ArrayList<String> items;
    /**
     * Calendar Instance
     */
    private Calendar calendar;
    /**
     * Save the Current Date
     */
    private String todayDate;
    /**
     * Save the Date Text
     */
    private String dateText;
    /**
     * Save the Day of Week of the First Day of Month
     */
    private int firstDay;
    /**
     * Save the Two-Digit Month Number
     */
    private String monthAString;
    /**
     * Save the Selected Date
     */
    public String mSelectedDate;
    /**
     * Days Title
     */
    public String[] days;
    /**
     * Spinner for Months
     */
    private Spinner monthSpinner;
    /**
     * Spinner for Year
     */
    private Spinner yearSpinner;
    /**
     * Date Format
     */
    private SimpleDateFormat dateFormat;

    /**
     * Calendar View Adapter
     *
     * @param context
     * @param monthCalendar
     * @param selectedDateA
     * @param dueDate
     * @param monthSpinner
     * @param yearSpinner
     */
    public CheckOutHistoryFilterCalendarAdapter(Context context, Calendar monthCalendar, String selectedDateA, String dueDate,
                                                Spinner monthSpinner, Spinner yearSpinner) {
        this.mContext = context;
        this.month = monthCalendar;
        // The caller's Calendar is changed in place to day 1, so refreshDays() reads the weekday
        // the month starts on.
        this.month.set(Calendar.DAY_OF_MONTH, 1);
        this.items = new ArrayList<>();
        mSelectedDate = selectedDateA;
        calendar = Calendar.getInstance();
        // Stored unconverted, so it highlights a cell only when it is MM-dd-yyyy text equal,
        // ignoring case, to that cell's formatted date.
        dateText = dueDate;
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;
        // One pattern serves both todayDate and each cell's date, so the today and due-date checks
        // are plain string comparisons.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        this.todayDate = dateFormat.format(calendar.getTimeInMillis());
        refreshDays();
    }

    /**
     * Left-pads one-character entries with a zero in the caller's own list, so "9" becomes "09".
     * getView never reads items, and refreshDays() empties it.
     */
    public void setItems(ArrayList<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    /**
     * Get Count of Days
     */
    @Override
    public int getCount() {
        return days.length;
    }

    /**
     * Get Day
     */
    @Override
    public Object getItem(int position) {
        return days[position];
    }

    /**
     * Get Item ID
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Initialize the View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckInCalendarViewHolder viewHolder;

        // Inflates only without a recycled view. The holder rides in the view's tag, and the font
        // is applied once at inflation.
        if (convertView == null) {
            // initialize the view
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calendar_item, null);
            viewHolder = new CheckInCalendarViewHolder(convertView);
            convertView.setTag(viewHolder);
            CHECKOUT_Utils.doApplyFont(mContext, mContext.getAssets(), viewHolder.parentLayout);
        } else {
            viewHolder = (CheckInCalendarViewHolder) convertView.getTag();
        }

        viewHolder.dayView.setText(days[position]);
        String date = days[position];
        if (!date.isEmpty()) {
            Calendar datemethod = Calendar.getInstance();
            // The year must parse as an integer from the selected item, and the month spinner
            // position is taken as the zero-based Calendar month. For example, position 11 and
            // cell "25" give text starting 12-25-.
            datemethod.set(Calendar.YEAR, Integer.parseInt(String.valueOf(yearSpinner.getSelectedItem())));
            datemethod.set(Calendar.MONTH, monthSpinner.getSelectedItemPosition());
            datemethod.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
            String currentYear = dateFormat.format(datemethod.getTime());

            if (monthSpinner != null && yearSpinner != null) {
                try {
                    // Each non-blank cell is reset to enabled, a grey background and black text
                    // before the checks, so a view recycled from a highlighted or blank cell loses
                    // its old look.
                    viewHolder.dayView.setEnabled(true);
                    viewHolder.parentLayout.setBackgroundColor(Color.parseColor("#EBEBEB"));
                    viewHolder.dayView.setTextColor(ActivityCompat.getColor(mContext, R.color.black));

                    // A due-date match takes priority over today and gives white text on the
                    // button colour. Today alone only turns the text red.
                    if (dateText != null && dateText.equalsIgnoreCase(currentYear)) {
                        viewHolder.parentLayout.setBackgroundColor(ActivityCompat.getColor(mContext, R.color.button_bg));
                        viewHolder.dayView.setTextColor(ActivityCompat.getColor(mContext, R.color.white));
                        viewHolder.dayView.setEnabled(true);
                    } else if (currentYear.equalsIgnoreCase(todayDate)) {
                        viewHolder.dayView.setEnabled(true);
                        viewHolder.dayView.setTextColor(ActivityCompat.getColor(mContext, R.color.red));
                        if (viewHolder.parentLayout != null) {
                            viewHolder.parentLayout.setBackgroundColor(Color.parseColor("#EBEBEB"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Recomputed only for non-blank cells. For example, Calendar.MONTH 0 gives "01". It
            // does not affect the returned view.
            monthAString = month.get(Calendar.MONTH) + 1 + "";
            if (monthAString.length() == 1) {
                monthAString = "0" + monthAString;
            }
        } else {
            // Blank lead-in cells are disabled and given the calendar_date_bg text colour on the
            // grey background.
            viewHolder.dayView.setEnabled(false);
            viewHolder.parentLayout.setBackgroundColor(Color.parseColor("#EBEBEB"));
            viewHolder.dayView.setTextColor(ActivityCompat.getColor(mContext, R.color.calendar_date_bg));
        }

        return convertView;
    }

    public void refreshDays() {
        // clear items
        items.clear();
        // add empty days at the beginning of a month
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so firstDay minus 1 blanks come
        // before day 1.
        firstDay = month.get(Calendar.DAY_OF_WEEK);

        if (firstDay == 1) {
            days = new String[lastDay + (FIRST_DAY_OF_WEEK * 6)];
        } else {
            days = new String[lastDay + firstDay - 1];
        }

        int j;

        if (firstDay > 1) {

            // Writes firstDay blanks, and the fill loop then overwrites the last with "1". For
            // example, a 30-day month starting on Friday (6) gets 35 slots, with blanks at 0 to 4,
            // day 1 at index 5 and day 30 at index 34.
            for (j = 0; j < firstDay - FIRST_DAY_OF_WEEK; j++) {
                days[j] = "";
            }
        } else {

            // For a Sunday start, the array is exactly lastDay long and filling begins at index 0.
            j = 1;
        }

        // the first day of the month takes the last empty slot
        int dayNumber = 1;
        for (int i = j - 1; i < days.length; i++) {
            days[i] = "" + dayNumber;
            dayNumber++;
        }

        int actMonth = month.get(Calendar.MONTH);
    }

    /**
     * Holds the views of a calendar cell
     */
    static class CheckInCalendarViewHolder {
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;
        @BindView(R.id.date)
        TextView dayView;

        public CheckInCalendarViewHolder(View view) {
            // ButterKnife fills parentLayout and dayView from the inflated cell through this
            // holder's binding class.
            ButterKnife.bind(this, view);
        }
    }

}
