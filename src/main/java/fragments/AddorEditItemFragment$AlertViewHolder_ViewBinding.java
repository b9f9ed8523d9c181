/*
 * Binds the alert dialog's holder: the constructor looks up four required views by id in the given
 * source and stores them in the holder's fields, and unbind later clears those fields again.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AddorEditItemFragment$AlertViewHolder_ViewBinding implements Unbinder {
  private AddorEditItemFragment.AlertViewHolder target;

  public AddorEditItemFragment$AlertViewHolder_ViewBinding(
      AddorEditItemFragment.AlertViewHolder target, View source) {
    this.target = target;

    target.parentLayout =
        Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AddorEditItemFragment.AlertViewHolder target = this.target;
    // Clearing the target first makes a second unbind call throw instead of touching the holder
    // again; nulling the fields afterwards lets the holder drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.imageView = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
