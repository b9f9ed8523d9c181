/*
 * Fills the five view fields of ScanModeAdapter.AlertViewHolder from a source view and sets them
 * back to null on unbind. ButterKnife.bind(holder, dialog) in ScanModeAdapter.confirmAlert reaches
 * this constructor, so the dialog content must already come from a layout holding all five ids.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ScanModeAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  private ScanModeAdapter.AlertViewHolder target;

  public ScanModeAdapter$AlertViewHolder_ViewBinding(ScanModeAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or holds another view
    // class; confirmAlert catches that and shows no dialog.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    target.textView_message = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'textView_message'", TextView.class);
    target.positive_button = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positive_button'", TextView.class);
    target.negetive_button = Utils.findRequiredViewAsType(source, R.id.negetive_button, "field 'negetive_button'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanModeAdapter.AlertViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.textView_title = null;
    target.textView_message = null;
    target.positive_button = null;
    target.negetive_button = null;
  }
}
