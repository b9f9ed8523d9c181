/*
 * Wires an AlertViewHolder to an alert layout: the constructor looks up four required views in the
 * source view and stores them on the holder, and unbind() clears them again. Each lookup fails
 * when its id is absent or the view has another type.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AddOrEditResidentFragment$AlertViewHolder_ViewBinding implements Unbinder {
  private AddOrEditResidentFragment.AlertViewHolder target;

  @UiThread
  public AddOrEditResidentFragment$AlertViewHolder_ViewBinding(
      AddOrEditResidentFragment.AlertViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The title id comes from butterknife.R, not the app's R, which matches the holder's
    // @BindView.
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOrEditResidentFragment.AlertViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.imageView = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
