/*
 * Binds the bounce-alert holder's three fields to views found under a source view, and clears them
 * again on unbind; every lookup is optional, so a missing view leaves its field null instead of
 * failing.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class GuestProfileFragment$BounceAlertViewHolder_ViewBinding implements Unbinder {
  private GuestProfileFragment.BounceAlertViewHolder target;

  public GuestProfileFragment$BounceAlertViewHolder_ViewBinding(GuestProfileFragment.BounceAlertViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findOptionalViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.mAlert = Utils.findOptionalViewAsType(source, R.id.textView_bounce_alert, "field 'mAlert'", TextView.class);
    target.mReason = Utils.findOptionalViewAsType(source, R.id.textView_bounce_reason, "field 'mReason'", TextView.class);
  }

  /**
   * A second call throws because the target was already dropped; the fields are nulled so the
   * holder keeps no reference to the views.
   */
  @Override
  public void unbind() {
    GuestProfileFragment.BounceAlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.mAlert = null;
    target.mReason = null;
  }
}
