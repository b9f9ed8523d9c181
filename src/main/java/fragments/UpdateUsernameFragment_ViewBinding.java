/*
 * Connects the username screen's views and click handlers to the fragment. The constructor stores
 * the text field and root layout on the fragment. It also wires the submit button to
 * doUpdateusername and both the back icon and the logo to back. Each clicked view is kept in a
 * field so unbind can detach its listener and drop the fragment's view references.
 */
package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class UpdateUsernameFragment_ViewBinding implements Unbinder {
  private UpdateUsernameFragment target;

  /**
   * These three fields hold the views that received listeners. They let unbind remove exactly
   * those listeners.
   */
  private View view7f0a0377;

  private View view7f0a0095;

  private View view7f0a0231;

  public UpdateUsernameFragment_ViewBinding(final UpdateUsernameFragment target, View source) {
    this.target = target;

    View view;
    target.updateUsernameET = Utils.findRequiredViewAsType(source, R.id.update_user_name_et, "field 'updateUsernameET'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doUpdateusername'");
    view7f0a0377 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doUpdateusername();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'back'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    // The logo and the back icon share one handler, so both navigate back.
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'back'");
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUsernameFragment target = this.target;
    // Unbinding twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateUsernameET = null;
    target.parentLayout = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the fragment.
    view7f0a0377.setOnClickListener(null);
    view7f0a0377 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
  }
}
