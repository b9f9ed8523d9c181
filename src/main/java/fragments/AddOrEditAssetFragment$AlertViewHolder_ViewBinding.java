/*
 * Binds the four views of the alert dialog layout onto an AlertViewHolder's fields by id, and
 * unbind clears them again. The holder is filled once in the constructor and emptied once in
 * unbind.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AddOrEditAssetFragment$AlertViewHolder_ViewBinding implements Unbinder {
  private AddOrEditAssetFragment.AlertViewHolder target;

  @UiThread
  public AddOrEditAssetFragment$AlertViewHolder_ViewBinding(AddOrEditAssetFragment.AlertViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found in the source view, so a layout missing any of
    // these ids fails when the dialog is bound.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditAssetFragment.AlertViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.imageView = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
