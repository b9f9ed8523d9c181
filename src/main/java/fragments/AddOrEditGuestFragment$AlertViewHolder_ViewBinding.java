/*
 * Binds the alert dialog's holder fields to their views and releases them again. The constructor
 * looks up each view by id under the given root and casts it, failing if one is missing. unbind
 * clears the holder's fields and this object's own reference, so it can run only once per binding.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AddOrEditGuestFragment$AlertViewHolder_ViewBinding implements Unbinder {
  private AddOrEditGuestFragment.AlertViewHolder target;

  public AddOrEditGuestFragment$AlertViewHolder_ViewBinding(
      AddOrEditGuestFragment.AlertViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The title id comes from the butterknife library's R rather than the app's R, matching the
    // holder's annotation.
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOrEditGuestFragment.AlertViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.imageView = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
