/*
 * Supplies a grid of day cells for one month, with as many blank cells before day 1 as the month's
 * first weekday needs. The constructor pins the given Calendar to day 1 and calls refreshDays(),
 * which fills the days array that getCount, getItem and getView read. Each non-blank cell rebuilds
 * its own date from the year and month spinners, not from the stored Calendar. It then greys out
 * and disables days before today, highlights the day equal to the due date and shows today in red.
 * The days array changes only in refreshDays(), so it must run again after the month Calendar
 * changes.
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

import helpers.CHECKOUT_PrefsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import utils.CHECKOUT_Utils;

/**
 * The Custom Adapter Class
 */
public class CheckOutCalendarViewAdapter extends BaseAdapter {

    /**
     * Offset of the first day of the week
     */
    static final int FIRST_DAY_OF_WEEK = 0;
    /**
     * Save the Application Context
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
     * Save the Selected Date
     */
    public String mSelectedDate;
    /**
     * Days Title
     */
    public String[] days;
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
    private boolean check;
    /**
     * Spinner for Months
     */
    private Spinner monthSpinner;
    /**
     * Spinner for Year
     */
    private Spinner yearSpinner;
    /**
     * Manager for Preference
     */
    private CHECKOUT_PrefsManager prefsManager;
    /**
     * Datetime Format
     */
    private SimpleDateFormat currentDateTimeFormat;
    /**
     * Date Format
     */
    private SimpleDateFormat dateFormat;

    /**
     * Calendar View Adapter
     *
     * @param context
     * @param monthCalendar
     * @param selectedDate
     * @param dueDate
     * @param monthSpinner
     * @param yearSpinner
     */
    public CheckOutCalendarViewAdapter(Context context, Calendar monthCalendar, String selectedDate, String dueDate,
                                       Spinner monthSpinner, Spinner yearSpinner) {
        this.mContext = context;
        this.month = monthCalendar;
        // The caller's Calendar is changed in place to day 1, which refreshDays() needs to read
        // the weekday the month starts on.
        this.month.set(Calendar.DAY_OF_MONTH, 1);
        this.items = new ArrayList<>();
        mSelectedDate = selectedDate;
        calendar = Calendar.getInstance();
        // getView compares the converted due date, ignoring case, with each cell's MM/dd/yyyy
        // text, so only an exact text match highlights a cell.
        dateText = CHECKOUT_Utils.calenderDueDateFormat(dueDate);
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;

        this.prefsManager = prefsManager;

        currentDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        // Today's date is fixed when the adapter is built, so the greyed range and the red cell
        // follow that day.
        this.todayDate = dateFormat.format(calendar.getTimeInMillis());
        refreshDays();

    }

    /**
     * Left-pads each one-character entry with a zero, writing back into the caller's list, so "7"
     * becomes "07" and "12" stays. getView does not read this list, and refreshDays() empties it.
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

        ViewHolder viewHolder;

        // Inflates only when no recycled view is offered. The holder is kept in the view's tag so
        // reuse skips the lookups, and the font is applied only at inflation.
        if (convertView == null) {
            // initialize the view
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calendar_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            CHECKOUT_Utils.doApplyFont(mContext, mContext.getAssets(), viewHolder.parentLayout);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Blank lead-in cells have empty text and skip all the styling below.
        viewHolder.dayView.setText(days[position]);
        String date = days[position];
        if (date.isEmpty() == false) {
            Calendar datemethod = Calendar.getInstance();
            // The year spinner's selected item must parse as an integer, and the month spinner's
            // position is used directly as the zero-based Calendar month. For example, position 2
            // and cell "5" give text starting 03/05/.
            datemethod.set(Calendar.YEAR, Integer.parseInt(String.valueOf(yearSpinner.getSelectedItem())));
            datemethod.set(Calendar.MONTH, monthSpinner.getSelectedItemPosition());
            datemethod.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
            // Holds the whole cell date in MM/dd/yyyy form. The time of day from getInstance() is
            // dropped by the format.
            String currentYear = dateFormat.format(datemethod.getTime());

            if (monthSpinner != null && yearSpinner != null) {

                try {
                    // Both strings are parsed back to dates with the d pattern, which also reads
                    // two-digit days. Earlier days get the marketing colour and are disabled,
                    // while today and later days are black and enabled.
                    if (new SimpleDateFormat("MM/d/yyyy").parse(currentYear).compareTo(new SimpleDateFormat("MM/d/yyyy").parse(todayDate)) < 0) {
                        viewHolder.dayView.setTextColor(ActivityCompat.getColor(mContext, R.color.marketing_color));
                        viewHolder.dayView.setEnabled(false);
                    } else {
                        viewHolder.dayView.setTextColor(ActivityCompat.getColor(mContext, R.color.black));
                        viewHolder.dayView.setEnabled(true);
                    }
                    // The background is reset for each non-blank cell so a recycled view does not
                    // keep a due-date highlight.
                    viewHolder.parentLayout.setBackgroundColor(Color.parseColor("#EBEBEB"));
                    // The due-date match is checked first, so when the due date is today the cell
                    // shows white on the button colour rather than red text.
                    if (dateText != null && !dateText.isEmpty() && dateText.equalsIgnoreCase(currentYear)) {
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
        }
        // Two-digit month of the stored Calendar. For example, Calendar.MONTH 2 gives "3", then
        // "03". It is recomputed on every call and does not affect the returned view.
        monthAString = month.get(Calendar.MONTH) + 1 + "";
        if (monthAString.length() == 1) {
            monthAString = "0" + monthAString;
        }
        return convertView;
    }

    public void refreshDays() {
        // clear items
        items.clear();
        // add empty days at the beginning of a month
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstDay minus 1 is the number
        // of blanks before day 1 in a Sunday-first grid.
        firstDay = month.get(Calendar.DAY_OF_WEEK);

        if (firstDay == 1) {
            // A month that starts on Sunday needs no blanks. With FIRST_DAY_OF_WEEK at 0, the
            // length is just lastDay.
            days = new String[lastDay + (FIRST_DAY_OF_WEEK * 6)];
        } else {
            days = new String[lastDay + firstDay - 1];
        }

        int j;

        if (firstDay > 1) {

            // Writes firstDay blanks, one more than needed, and the fill loop then overwrites the
            // last of them with "1". For example, a 31-day month starting on Wednesday (4) gets 34
            // slots, with blanks at 0 to 2, day 1 at index 3 and day 31 at index 33.
            for (j = 0; j < firstDay - FIRST_DAY_OF_WEEK; j++) {
                days[j] = "";
            }
        } else {

            // Setting j to 1 makes the fill loop begin at index 0.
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
    static class ViewHolder {
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;
        @BindView(R.id.date)
        TextView dayView;

        /**
         * ButterKnife locates the binding class for this holder and fills parentLayout and dayView
         * from the inflated cell.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
