/*
 * Binds a ConditionViewHolder to the condition block and unbinds it. Binding fills the holder's
 * layout, star, spinner and label fields, sends spinner selections to
 * getSelectedConditionToSpinner, and sends taps on the label, the frame and the drop-down arrow to
 * openConditionSpinner. The four views that carry listeners are kept in fields so that unbind can
 * remove each listener and drop the reference. unbind throws if it has already run.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInFragment$ConditionViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInFragment.ConditionViewHolder target;

  /**
   * Kept only so that unbind can remove the item-selected listener that was set on this view.
   */
  private View conditionSpinnerView;

  private View conditionSpinnerTextView;

  private View conditionFrameLayoutView;

  private View conditionDropDownView;

  public CheckAssetInFragment$ConditionViewHolder_ViewBinding(
      final CheckAssetInFragment.ConditionViewHolder target, View source) {
    this.target = target;

    View view;
    // The layout and the star are optional lookups, so their fields become null when the ids are
    // absent. The spinner, label, frame and arrow are required and throw when absent.
    target.conditionParentLayout = Utils.findOptionalViewAsType(source, R.id.condition_parentlayout, "field 'conditionParentLayout'", LinearLayout.class);
    target.conditionStarIV = Utils.findOptionalViewAsType(source, R.id.condition_star, "field 'conditionStarIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.condition_spinner, "method 'getSelectedConditionToSpinner'");
    target.conditionSpinner = Utils.castView(view, R.id.condition_spinner, "field 'conditionSpinner'", Spinner.class);
    conditionSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the row view and row id are dropped.
        target.getSelectedConditionToSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_spinner_text, "method 'openConditionSpinner'");
    target.conditionTV = Utils.castView(view, R.id.condition_spinner_text, "field 'conditionTV'", TextView.class);
    conditionSpinnerTextView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap opens the spinner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConditionSpinner();
      }
    });
    // The frame and the arrow are bound for their clicks only; no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.condition_frame_layout, "method 'openConditionSpinner'");
    conditionFrameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConditionSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_drop_dowm, "method 'openConditionSpinner'");
    conditionDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConditionSpinner();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAssetInFragment.ConditionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first and listeners removed after. The listeners reach the holder only
    // through the target captured in the constructor, so removing them stops later UI events from
    // reaching a holder whose fields are now null.
    target.conditionParentLayout = null;
    target.conditionStarIV = null;
    target.conditionSpinner = null;
    target.conditionTV = null;

    ((AdapterView<?>) conditionSpinnerView).setOnItemSelectedListener(null);
    conditionSpinnerView = null;
    conditionSpinnerTextView.setOnClickListener(null);
    conditionSpinnerTextView = null;
    conditionFrameLayoutView.setOnClickListener(null);
    conditionFrameLayoutView = null;
    conditionDropDownView.setOnClickListener(null);
    conditionDropDownView = null;
  }
}
