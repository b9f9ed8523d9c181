/*
 * Binds a condition view holder to its layout. Two optional views, the parent layout and the star
 * icon, are looked up without listeners. The condition spinner reports each selected position to
 * the holder, and three separate views (a text label, a frame and a drop-down icon) all open that
 * spinner when tapped. Views with listeners are also held here so that unbind can detach them.
 * Unbind nulls the holder's fields and may run only once.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetOutTabFragment$ConditionViewHolder_ViewBinding implements Unbinder {
  private CheckAssetOutTabFragment.ConditionViewHolder target;

  private View viewConditionSpinner;

  private View viewConditionText;

  private View viewConditionFrame;

  private View viewConditionDropDown;

  public CheckAssetOutTabFragment$ConditionViewHolder_ViewBinding(
      final CheckAssetOutTabFragment.ConditionViewHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, so these two fields may stay null and
    // holder code must check them before use.
    target.conditionParentLayout = Utils.findOptionalViewAsType(source, R.id.condition_parentlayout, "field 'conditionParentLayout'", LinearLayout.class);
    target.conditionStarIV = Utils.findOptionalViewAsType(source, R.id.condition_star, "field 'conditionStarIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.condition_spinner, "method 'getSelectedConditionToSpinner'");
    target.conditionSpinner = Utils.castView(view, R.id.condition_spinner, "field 'conditionSpinner'", Spinner.class);
    viewConditionSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        target.getSelectedConditionToSpinner(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    view = Utils.findRequiredView(source, R.id.condition_spinner_text, "method 'openConditionSpinner'");
    target.conditionTV = Utils.castView(view, R.id.condition_spinner_text, "field 'conditionTV'", TextView.class);
    viewConditionText = view;
    // This listener and the next two all call openConditionSpinner. Tapping the label, the frame
    // around it or the drop-down icon therefore gives the same result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openConditionSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_frame_layout, "method 'openConditionSpinner'");
    target.condition_frame_layout = Utils.castView(view, R.id.condition_frame_layout, "field 'condition_frame_layout'", FrameLayout.class);
    viewConditionFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openConditionSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_drop_dowm, "method 'openConditionSpinner'");
    target.condition_drop_dowm = Utils.castView(view, R.id.condition_drop_dowm, "field 'condition_drop_dowm'", ImageView.class);
    viewConditionDropDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openConditionSpinner();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAssetOutTabFragment.ConditionViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionParentLayout = null;
    target.conditionStarIV = null;
    target.conditionSpinner = null;
    target.conditionTV = null;
    target.condition_frame_layout = null;
    target.condition_drop_dowm = null;

    ((AdapterView<?>) viewConditionSpinner).setOnItemSelectedListener(null);
    viewConditionSpinner = null;
    viewConditionText.setOnClickListener(null);
    viewConditionText = null;
    viewConditionFrame.setOnClickListener(null);
    viewConditionFrame = null;
    viewConditionDropDown.setOnClickListener(null);
    viewConditionDropDown = null;
  }
}
