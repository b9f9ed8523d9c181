/*
 * Ties an UpdateNameEmailFragment to its inflated view. The constructor fills the four view fields
 * and sets a click listener on each of three views, and unbind undoes both. The three clickable
 * views are kept in fields so that unbind can remove their listeners. unbind works once; a second
 * call throws IllegalStateException.
 */
package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Binds the fragment's inputs and routes clicks on submit_btn, back_icon and left_brabevio_logo to
 * the fragment's methods.
 */
public class UpdateNameEmailFragment_ViewBinding implements Unbinder {
  private UpdateNameEmailFragment target;

  private View view2131362679;

  private View view2131361941;

  private View view2131362353;

  public UpdateNameEmailFragment_ViewBinding(final UpdateNameEmailFragment target, View source) {
    this.target = target;

    View view;
    target.updateNameET = Utils.findRequiredViewAsType(source, R.id.update_name_et, "field 'updateNameET'", EditText.class);
    target.updateEmailET = Utils.findRequiredViewAsType(source, R.id.update_email_et, "field 'updateEmailET'", EditText.class);
    target.updateCellphoneET = Utils.findRequiredViewAsType(source, R.id.update_cellphone_et, "field 'updateCellphoneET'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doSubmit'");
    view2131362679 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls doSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'back'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This view also calls back(), so either of the two header views leaves the screen.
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
    UpdateNameEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateNameET = null;
    target.updateEmailET = null;
    target.updateCellphoneET = null;
    target.parentLayout = null;

    // Listeners are removed before the fields are cleared, so the views stop holding this target
    // through their listeners.
    view2131362679.setOnClickListener(null);
    view2131362679 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362353.setOnClickListener(null);
    view2131362353 = null;
  }
}
