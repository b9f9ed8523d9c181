/*
 * Binds ContactUsFragment's layout and its four input fields to their views and routes clicks on
 * the back icon, the logo and the submit button to goBack and submitContactUs. The three clicked
 * views are kept in fields so unbind can remove their listeners. findRequiredView throws during
 * construction when an id is missing from the layout.
 */
package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View view2131361941;

  private View view2131362353;

  private View view2131362680;

  /**
   * Back icon and logo share goBack; each listener is a DebouncingOnClickListener, so a fast
   * double tap on submit sends once.
   */
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.contact_us_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneET'", EditText.class);
    target.messageET = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view2131362353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_contact_us_btn, "method 'submitContactUs'");
    view2131362680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitContactUs();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.nameET = null;
    target.emailET = null;
    target.phoneET = null;
    target.messageET = null;

    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362353.setOnClickListener(null);
    view2131362353 = null;
    view2131362680.setOnClickListener(null);
    view2131362680 = null;
  }
}
