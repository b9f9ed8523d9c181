/*
 * Connects a CheckOutHistoryFilterDialogFragment to its layout's views. The constructor finds each
 * view by id under source, fills the fragment's view fields, and forwards spinner selections (as
 * positions) and debounced clicks to fragment methods. Every lookup here is required, so an absent
 * id or a mismatched view class throws during construction. Views with listeners are also kept
 * locally so unbind() can detach them; unbind() then nulls the fragment's fields and refuses a
 * second call.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckOutHistoryFilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null signals that the bindings were already
   * cleared.
   */
  private CheckOutHistoryFilterDialogFragment target;

  /**
   * Six of these views (close, update, both calendar icons, the filter-by frame and the asset
   * frame) have no fragment field and are kept only so their listeners can be removed.
   */
  private View assetTypeSpinnerView;

  private View filterBySpinnerView;

  private View facilityLayoutFlView;

  private View facilitySpinnerView;

  private View closeFilterIvView;

  private View updateBtnView;

  private View fromCalenderIvView;

  private View toCalenderIvView;

  private View filterByLayoutFlView;

  private View assetFlView;

  /**
   * Each description string names the fragment members tied to an id and appears in the exception
   * message if that lookup or cast fails.
   */
  public CheckOutHistoryFilterDialogFragment_ViewBinding(final CheckOutHistoryFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.filter_results_parentLayout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.asset_type_spinner, "field 'assetTypeSpinner' and method 'getVssetValue'");
    target.assetTypeSpinner = Utils.castView(view, R.id.asset_type_spinner, "field 'assetTypeSpinner'", Spinner.class);
    assetTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards only the chosen position: picking the first asset type calls getVssetValue(0).
        // onNothingSelected makes no call.
        target.getVssetValue(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.fromDateTV = Utils.findRequiredViewAsType(source, R.id.from_date_tv, "field 'fromDateTV'", TextView.class);
    target.assetTV = Utils.findRequiredViewAsType(source, R.id.assetTV, "field 'assetTV'", TextView.class);
    target.filterByTV = Utils.findRequiredViewAsType(source, R.id.filterByTV, "field 'filterByTV'", TextView.class);
    target.toDateTV = Utils.findRequiredViewAsType(source, R.id.to_date_tv, "field 'toDateTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_by_spinner, "field 'filterBySpinner' and method 'getFilterById'");
    target.filterBySpinner = Utils.castView(view, R.id.filter_by_spinner, "field 'filterBySpinner'", Spinner.class);
    filterBySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Same pattern: the filter-by spinner's position goes to getFilterById, and a cleared
        // selection is ignored.
        target.getFilterById(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.facilityTV = Utils.findRequiredViewAsType(source, R.id.facilityTV, "field 'facilityTV'", TextView.class);
    // Clicking the facility frame calls facilitiOnClick, while the facility spinner bound next
    // reports its selections separately through getFacilitiesSelectedItem.
    view = Utils.findRequiredView(source, R.id.facility_lauyoutFL, "field 'facility_lauyoutFL' and method 'facilitiOnClick'");
    target.facility_lauyoutFL = Utils.castView(view, R.id.facility_lauyoutFL, "field 'facility_lauyoutFL'", FrameLayout.class);
    facilityLayoutFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilitiOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facility_spinner, "field 'facility_spinner' and method 'getFacilitiesSelectedItem'");
    target.facility_spinner = Utils.castView(view, R.id.facility_spinner, "field 'facility_spinner'", AppCompatSpinner.class);
    facilitySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.getFacilitiesSelectedItem(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.facilities_text = Utils.findRequiredViewAsType(source, R.id.facilities_text, "field 'facilities_text'", TextView.class);
    target.facility_down_arrow = Utils.findRequiredViewAsType(source, R.id.facility_down_arrow, "field 'facility_down_arrow'", ImageView.class);
    // Bound for the click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.close_filter_iv, "method 'closeFilter'");
    closeFilterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'updateResults'");
    updateBtnView = view;
    // Debouncing means a fast double tap on the update button runs updateResults once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateResults();
      }
    });
    // The two calendar icons share the same debounced click pattern but call separate from-date
    // and to-date methods.
    view = Utils.findRequiredView(source, R.id.from_calender_iv, "method 'showFromDateCalendar'");
    fromCalenderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFromDateCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_calender_iv, "method 'showToDateCalendar'");
    toCalenderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showToDateCalendar();
      }
    });
    // The filter-by and asset frames get click handlers only; their stored views exist solely for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.filterBy_lauyoutFL, "method 'filterByOnClick'");
    filterByLayoutFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterByOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assetFL, "method 'assetOnClick'");
    assetFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assetOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckOutHistoryFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.assetTypeSpinner = null;
    target.fromDateTV = null;
    target.assetTV = null;
    target.filterByTV = null;
    target.toDateTV = null;
    target.filterBySpinner = null;
    target.facilityTV = null;
    target.facility_lauyoutFL = null;
    target.facility_spinner = null;
    target.facilities_text = null;
    target.facility_down_arrow = null;

    ((AdapterView<?>) assetTypeSpinnerView).setOnItemSelectedListener(null);
    assetTypeSpinnerView = null;
    ((AdapterView<?>) filterBySpinnerView).setOnItemSelectedListener(null);
    // Spinner views lose their selection listener and click views their click listener, each
    // before its local reference is nulled. This depends on the constructor having stored every
    // one of these views.
    filterBySpinnerView = null;
    facilityLayoutFlView.setOnClickListener(null);
    facilityLayoutFlView = null;
    ((AdapterView<?>) facilitySpinnerView).setOnItemSelectedListener(null);
    facilitySpinnerView = null;
    closeFilterIvView.setOnClickListener(null);
    closeFilterIvView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    fromCalenderIvView.setOnClickListener(null);
    fromCalenderIvView = null;
    toCalenderIvView.setOnClickListener(null);
    toCalenderIvView = null;
    filterByLayoutFlView.setOnClickListener(null);
    filterByLayoutFlView = null;
    // The asset frame is the last stored view. Once it is cleared, this object holds no view
    // references at all.
    assetFlView.setOnClickListener(null);
    assetFlView = null;
  }
}
