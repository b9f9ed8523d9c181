/*
 * Binds the container, title, message and two button text views of the remove-confirmation dialog
 * onto a CheckAssetInAdapter.AlertViewHolder. In confirmAlert the source is the dialog's content,
 * so the layout must already be set on the dialog before binding. unbind nulls every field once,
 * and a repeat call throws.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInAdapter.AlertViewHolder target;

  public CheckAssetInAdapter$AlertViewHolder_ViewBinding(CheckAssetInAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    target.textView_message = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'textView_message'", TextView.class);
    target.positive_button = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positive_button'", TextView.class);
    // The field and id names are used exactly as spelled, so both must change together.
    target.negetive_button = Utils.findRequiredViewAsType(source, R.id.negetive_button, "field 'negetive_button'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetInAdapter.AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.textView_title = null;
    target.textView_message = null;
    target.positive_button = null;
    target.negetive_button = null;
  }
}
