/*
 * Connects ForgotPassword's layout, logo and email fields to views by id, and sends clicks on the
 * reset button and never-mind text to resetAccount and neverMind through debounced listeners.
 * unbind clears the fields and listeners once and throws if called again.
 */
package activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View view7f0a02f9;

  private View view7f0a0292;

  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.forgot_pwd_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_my_account_btn, "method 'resetAccount'");
    // Kept so unbind can remove this listener; the local view is reassigned for the next button.
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.never_mind_tv, "method 'neverMind'");
    view7f0a0292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.neverMind();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    // A null target means unbind already ran; it throws rather than clearing the same fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.logoImage = null;
    target.emailET = null;

    // Removing the listeners drops the anonymous classes holding the final target, so the views
    // stop referencing the activity through them.
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
  }
}
