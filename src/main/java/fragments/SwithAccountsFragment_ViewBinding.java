/*
 * Connects SwithAccountsFragment to its inflated layout: the constructor fills the label and list
 * fields and routes clicks on the switch and back buttons to switchAccount and backClick. unbind
 * reverses this by clearing the fields and listeners and dropping the target, so a second unbind
 * throws IllegalStateException.
 */
package fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class SwithAccountsFragment_ViewBinding implements Unbinder {
  private SwithAccountsFragment target;

  /**
   * The clickable views are kept here because unbind has to remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewSwitchBtn;

  private View viewBackIcon;

  public SwithAccountsFragment_ViewBinding(final SwithAccountsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id.
    target.account_name_TV = Utils.findRequiredViewAsType(source, R.id.account_name_TV, "field 'account_name_TV'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.switch_btn, "method 'switchAccount'");
    viewSwitchBtn = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not send two switch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'backClick'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    SwithAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_name_TV = null;
    target.listview = null;

    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
