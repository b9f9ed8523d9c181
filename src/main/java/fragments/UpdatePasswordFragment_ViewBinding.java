/*
 * Connects UpdatePasswordFragment's annotated fields to the views in the inflated layout by id,
 * and attaches click listeners that call doUpdatePassword and back. The constructor does all
 * lookups and wiring in one pass; unbind reverses it by clearing the fields and detaching the
 * listeners. findRequiredView and findRequiredViewAsType fail when an id is missing or of the
 * wrong type, so the layout must contain every bound id.
 */
package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind; a null target marks the bindings as already cleared.
   */
  private UpdatePasswordFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131362679;

  private View view2131361941;

  private View view2131362353;

  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.updatePasswrodET = Utils.findRequiredViewAsType(source, R.id.update_password_et, "field 'updatePasswrodET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordET'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.spec_charsTV = Utils.findRequiredViewAsType(source, R.id.spec_charsTV, "field 'spec_charsTV'", TextView.class);
    target.upper_caseTV = Utils.findRequiredViewAsType(source, R.id.upper_caseTV, "field 'upper_caseTV'", TextView.class);
    target.lowercaseTV = Utils.findRequiredViewAsType(source, R.id.lowercaseTV, "field 'lowercaseTV'", TextView.class);
    target.eightcharsTV = Utils.findRequiredViewAsType(source, R.id.eightcharsTV, "field 'eightcharsTV'", TextView.class);
    target.oneNumTV = Utils.findRequiredViewAsType(source, R.id.oneNumTV, "field 'oneNumTV'", TextView.class);
    target.blank_spacesTV = Utils.findRequiredViewAsType(source, R.id.blank_spacesTV, "field 'blank_spacesTV'", TextView.class);
    target.specialCharTV = Utils.findRequiredViewAsType(source, R.id.specialCharTV, "field 'specialCharTV'", TextView.class);
    target.repeatingCharTV = Utils.findRequiredViewAsType(source, R.id.repeatingCharTV, "field 'repeatingCharTV'", TextView.class);
    target.previousPassTV = Utils.findRequiredViewAsType(source, R.id.previousPassTV, "field 'previousPassTV'", TextView.class);
    target.textPasswordWarning = Utils.findRequiredViewAsType(source, R.id.textPasswordWarning, "field 'textPasswordWarning'", TextView.class);
    // Submit calls doUpdatePassword through a debouncing listener, which turns rapid repeated taps
    // into one call.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doUpdatePassword'");
    view2131362679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdatePassword();
      }
    });
    // The back icon and the logo below each get their own listener, and both call the same back
    // method.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'back'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'back'");
    view2131362353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment no longer holds views from a destroyed
    // layout.
    target.updatePasswrodET = null;
    target.confirmPasswordET = null;
    target.parentLayout = null;
    target.spec_charsTV = null;
    target.upper_caseTV = null;
    target.lowercaseTV = null;
    target.eightcharsTV = null;
    target.oneNumTV = null;
    target.blank_spacesTV = null;
    target.specialCharTV = null;
    target.repeatingCharTV = null;
    target.previousPassTV = null;
    target.textPasswordWarning = null;

    // Each listener is detached before its reference is dropped, so the views no longer refer to
    // the target.
    view2131362679.setOnClickListener(null);
    view2131362679 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362353.setOnClickListener(null);
    view2131362353 = null;
  }
}
