/*
 * Wires a calendar view holder to its inflated layout. The constructor looks up each view under
 * the given root, stores it in a holder field, and attaches a listener that sends taps, spinner
 * selections or grid item clicks to a holder method. Each view that has a listener is also kept in
 * a field of this binding so that unbind can detach it later. The constructor must run first, and
 * unbind may run only once. After unbind, every holder view field is null and the views no longer
 * call into the holder.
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

public class CheckAssetOutTabFragment$CalenderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and callbacks. Unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private CheckAssetOutTabFragment.CalenderViewHolder target;

  private View viewPrevious;

  private View viewMonthText;

  private View viewYearText;

  private View viewNext;

  private View viewMonthSpinner;

  private View viewYearSpinner;

  private View viewGrid;

  public CheckAssetOutTabFragment$CalenderViewHolder_ViewBinding(
      final CheckAssetOutTabFragment.CalenderViewHolder target, View source) {
    this.target = target;

    // Reused for each lookup. findRequiredView throws IllegalStateException, naming the described
    // method, if the id is missing under source; castView throws if the view is not of the
    // requested class.
    View view;
    view = Utils.findRequiredView(source, R.id.previous, "method 'showPreviousMonth'");
    target.mImagePrevious = Utils.castView(view, R.id.previous, "field 'mImagePrevious'", TextView.class);
    viewPrevious = view;
    // The debouncing listener drops extra taps that arrive before the previous one has been
    // handled, so a fast double tap calls showPreviousMonth once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPreviousMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_month_spinner, "method 'openMonthSpinner'");
    target.textViewMonth = Utils.castView(view, R.id.textView_month_spinner, "field 'textViewMonth'", TextView.class);
    viewMonthText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openMonthSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_year_spinner, "method 'openYearSpinner'");
    target.textViewYear = Utils.castView(view, R.id.textView_year_spinner, "field 'textViewYear'", TextView.class);
    viewYearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openYearSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'showNextMonth'");
    target.mImageNext = Utils.castView(view, R.id.next, "field 'mImageNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showNextMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.month_spinner, "method 'getSelectedMonth'");
    target.mMonthSpinner = Utils.castView(view, R.id.month_spinner, "field 'mMonthSpinner'", Spinner.class);
    viewMonthSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        target.getSelectedMonth(parent, item, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    view = Utils.findRequiredView(source, R.id.year_spinner, "method 'getSelectedYear'");
    target.mYearSpinner = Utils.castView(view, R.id.year_spinner, "field 'mYearSpinner'", Spinner.class);
    viewYearSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        target.getSelectedYear(parent, item, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    view = Utils.findRequiredView(source, R.id.gridview, "method 'afterSelectingDay'");
    target.gridview = Utils.castView(view, R.id.gridview, "field 'gridview'", GridView.class);
    viewGrid = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        target.afterSelectingDay(parent, item, position, id);
      }
    });
    // Optional lookup: mainLayout is null when main_linear is absent, so holder code must check
    // it. It has no listener, so no field in this binding tracks it.
    target.mainLayout = Utils.findOptionalViewAsType(source, R.id.main_linear, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckAssetOutTabFragment.CalenderViewHolder target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePrevious = null;
    target.textViewMonth = null;
    target.textViewYear = null;
    target.mImageNext = null;
    target.mMonthSpinner = null;
    target.mYearSpinner = null;
    target.gridview = null;
    target.mainLayout = null;

    // The anonymous listeners capture the holder, so detaching them stops these views from keeping
    // it reachable after unbind.
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewMonthText.setOnClickListener(null);
    viewMonthText = null;
    viewYearText.setOnClickListener(null);
    viewYearText = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    ((AdapterView<?>) viewMonthSpinner).setOnItemSelectedListener(null);
    viewMonthSpinner = null;
    ((AdapterView<?>) viewYearSpinner).setOnItemSelectedListener(null);
    viewYearSpinner = null;
    ((AdapterView<?>) viewGrid).setOnItemClickListener(null);
    viewGrid = null;
  }
}
