/*
 * Binds the views of a CheckAssetInFragment and wires their events. Two spinners report the chosen
 * position to getSelectedCheckInCode and getFacilitiesSelectedItem, and their text labels and a
 * frame open the spinners through click handlers. Buttons call goBack, onSubmit and
 * showAdvOptions. Each view that gets a listener is also kept in a private field so unbind() can
 * remove that listener; unbind() then nulls every fragment field it set. A required id missing
 * from the layout makes the constructor throw; only the basic and advanced option layouts may be
 * absent.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInFragment_ViewBinding implements Unbinder {
  private CheckAssetInFragment target;

  /**
   * These private view fields exist only so unbind can detach the listener set on each; nothing
   * else in the class reads them.
   */
  private View view11a3;

  private View view1202;

  private View view11be;

  private View view1284;

  private View view116c;

  private View view9da;

  private View view718;

  private View viewef;

  private View viewed;

  public CheckAssetInFragment_ViewBinding(final CheckAssetInFragment target, View source) {
    this.target = target;

    View view;
    target.noofcheckoutscelectedTV = Utils.findRequiredViewAsType(source, R.id.noofcheckoutscelectedTV, "field 'noofcheckoutscelectedTV'", TextView.class);
    target.checkoutsLV = Utils.findRequiredViewAsType(source, R.id.checkoutsLV, "field 'checkoutsLV'", ListView.class);
    // The spinner reports only the selected position; nothing reaches the fragment when the
    // selection is cleared.
    view = Utils.findRequiredView(source, R.id.status_spinner, "field 'status_spinner' and method 'getSelectedCheckInCode'");
    target.status_spinner = Utils.castView(view, R.id.status_spinner, "field 'status_spinner'", Spinner.class);
    view11a3 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {

        target.getSelectedCheckInCode(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.statusTV, "field 'statusTV' and method 'performStatusSpinnerClick'");
    target.statusTV = Utils.castView(view, R.id.statusTV, "field 'statusTV'", TextView.class);
    view1202 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.performStatusSpinnerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facility_spinner, "field 'facility_spinner' and method 'getFacilitiesSelectedItem'");
    // Cast to AppCompatSpinner, so the layout must use that class or a subclass; otherwise
    // castView throws.
    target.facility_spinner = Utils.castView(view, R.id.facility_spinner, "field 'facility_spinner'", AppCompatSpinner.class);
    view11be = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {

        target.getFacilitiesSelectedItem(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.facilityTV, "field 'facilityTV' and method 'performFacilitiesSpinnerClick'");
    target.facilityTV = Utils.castView(view, R.id.facilityTV, "field 'facilityTV'", TextView.class);
    view1284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.performFacilitiesSpinnerClick();
      }
    });
    // adv_options_layout is required, unlike the two option layouts that follow it.
    target.adv_options_layout = Utils.findRequiredViewAsType(source, R.id.adv_options_layout, "field 'adv_options_layout'", LinearLayout.class);
    // These two are optional: when the layout lacks the id the field is set to null, so the
    // fragment has to check them before use.
    target.basicLayoutOptions = Utils.findOptionalViewAsType(source, R.id.basic_layout_options, "field 'basicLayoutOptions'", LinearLayout.class);
    target.advancedLayoutOptions = Utils.findOptionalViewAsType(source, R.id.advanced_layout_options, "field 'advancedLayoutOptions'", LinearLayout.class);
    target.check_out_notes_et = Utils.findRequiredViewAsType(source, R.id.check_out_notes_et, "field 'check_out_notes_et'", EditText.class);
    target.parentLayoutLL = Utils.findRequiredViewAsType(source, R.id.parentLayoutLL, "field 'parentLayoutLL'", LinearLayout.class);
    target.facilityLL = Utils.findRequiredViewAsType(source, R.id.facilityLL, "field 'facilityLL'", LinearLayout.class);
    // The back icon and the logo both call goBack; each keeps its own field because each holds its
    // own listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view116c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view9da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBTN, "method 'onSubmit'");
    view718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onSubmit();
      }
    });
    // The status frame is a second way, besides statusTV, to open the status spinner.
    view = Utils.findRequiredView(source, R.id.statusFL, "method 'performStatusSpinnerClick'");
    viewef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.performStatusSpinnerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_advanced_optionsTV, "method 'showAdvOptions'");
    viewed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.showAdvOptions();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAssetInFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the fragment must not use these views after
    // unbind.
    target.noofcheckoutscelectedTV = null;
    target.checkoutsLV = null;
    target.status_spinner = null;
    target.statusTV = null;
    target.facility_spinner = null;
    target.facilityTV = null;
    target.adv_options_layout = null;
    target.basicLayoutOptions = null;
    target.advancedLayoutOptions = null;
    target.check_out_notes_et = null;
    target.parentLayoutLL = null;
    target.facilityLL = null;

    ((AdapterView<?>) view11a3).setOnItemSelectedListener(null);
    view11a3 = null;
    view1202.setOnClickListener(null);
    view1202 = null;
    ((AdapterView<?>) view11be).setOnItemSelectedListener(null);
    view11be = null;
    view1284.setOnClickListener(null);
    view1284 = null;
    view116c.setOnClickListener(null);
    view116c = null;
    view9da.setOnClickListener(null);
    view9da = null;
    view718.setOnClickListener(null);
    view718 = null;
    viewef.setOnClickListener(null);
    viewef = null;
    viewed.setOnClickListener(null);
    viewed = null;
  }
}
