/*
 * Connects the views of the calendar popup to a CalenderViewHolder. The constructor finds each
 * view by id in `source`, stores it in the holder's field, and routes its click, item-selected or
 * item-click event to the matching holder method. Each view that gets a listener is also kept in a
 * field here. That lets `unbind` detach the listeners and clear both the holder's fields and these
 * ones. `unbind` works once per instance.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckOutHistoryFilterDialogFragment$CalenderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. `unbind` sets it to null, and that is how a second `unbind` is
     * detected.
     */
    private CheckOutHistoryFilterDialogFragment.CalenderViewHolder target;

    /**
     * Each of these View fields holds a view that received a listener. They are kept only so that
     * `unbind` can remove those listeners.
     */
    private View view7f0a02d8;

    private View view7f0a03a8;

    private View view7f0a03ad;

    private View view7f0a0294;

    private View view7f0a026c;

    private View view7f0a01c7;

    private View view7f0a03fc;

    public CheckOutHistoryFilterDialogFragment$CalenderViewHolder_ViewBinding(CheckOutHistoryFilterDialogFragment.CalenderViewHolder target,
            View source) {
        this.target = target;

        View view;
        // `findRequiredView` fails when the id is absent from `source`. The quoted text is the
        // description ButterKnife puts in that error, naming the field or method that needed the
        // view.
        view = Utils.findRequiredView(source, R.id.previous, "method 'showPreviousMonth'");
        target.mImagePrevious = Utils.castView(view, R.id.previous, "field 'mImagePrevious'", TextView.class);
        view7f0a02d8 = view;
        // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself
        // after the previous one, so a burst of taps in quick succession calls the holder method
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPreviousMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_month_spinner, "method 'openMonthSpinner'");
        target.textViewMonth = Utils.castView(view, R.id.textView_month_spinner, "field 'textViewMonth'", TextView.class);
        view7f0a03a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMonthSpinner();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_year_spinner, "method 'openYearSpinner'");
        target.textViewYear = Utils.castView(view, R.id.textView_year_spinner, "field 'textViewYear'", TextView.class);
        view7f0a03ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openYearSpinner();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'showNextMonth'");
        target.mImageNext = Utils.castView(view, R.id.next, "field 'mImageNext'", TextView.class);
        view7f0a0294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNextMonth();
            }
        });
        // Android also reports selections made in code, after layout. So `getSelectedMonth` runs
        // when the dialog sets this spinner, not only when the user picks a month. The row id `p3`
        // is not passed on, and `onNothingSelected` does nothing.
        view = Utils.findRequiredView(source, R.id.month_spinner, "method 'getSelectedMonth'");
        target.mMonthSpinner = Utils.castView(view, R.id.month_spinner, "field 'mMonthSpinner'", Spinner.class);
        view7f0a026c = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.getSelectedMonth(p0, p1, p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
         });
        view = Utils.findRequiredView(source, R.id.year_spinner, "method 'getSelectedYear'");
        target.mYearSpinner = Utils.castView(view, R.id.year_spinner, "field 'mYearSpinner'", Spinner.class);
        view7f0a03fc = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.getSelectedYear(p0, p1, p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
         });
        // Taps on grid cells pass all four arguments, including the row id, to
        // `afterSelectingDay`.
        view = Utils.findRequiredView(source, R.id.gridview, "method 'afterSelectingDay'");
        target.gridview = Utils.castView(view, R.id.gridview, "field 'gridview'", GridView.class);
        view7f0a01c7 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.afterSelectingDay(p0, p1, p2, p3);
            }
        });
        // `mainLayout` is optional. `findOptionalViewAsType` leaves it null instead of failing
        // when `main_linear` is absent, and since it gets no listener it has no view field here.
        target.mainLayout = Utils.findOptionalViewAsType(source, R.id.main_linear, "field 'mainLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckOutHistoryFilterDialogFragment.CalenderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing `target` before anything else makes any later `unbind` fail at the check above.
        this.target = null;

        // Nulling the holder's fields stops the holder from keeping the dialog's views reachable.
        target.mImagePrevious = null;
        target.textViewMonth = null;
        target.textViewYear = null;
        target.mImageNext = null;
        target.mMonthSpinner = null;
        target.mYearSpinner = null;
        target.gridview = null;
        target.mainLayout = null;

        // Listeners go before the references, because each anonymous listener holds `target` and
        // would keep it reachable from its view.
        view7f0a02d8.setOnClickListener(null);
        view7f0a02d8 = null;
        view7f0a03a8.setOnClickListener(null);
        view7f0a03a8 = null;
        view7f0a03ad.setOnClickListener(null);
        view7f0a03ad = null;
        view7f0a0294.setOnClickListener(null);
        view7f0a0294 = null;
        ((AdapterView<?>) view7f0a026c).setOnItemSelectedListener(null);
        view7f0a026c = null;
        ((AdapterView<?>) view7f0a03fc).setOnItemSelectedListener(null);
        view7f0a03fc = null;
        ((AdapterView<?>) view7f0a01c7).setOnItemClickListener(null);
        view7f0a01c7 = null;
    }
}
