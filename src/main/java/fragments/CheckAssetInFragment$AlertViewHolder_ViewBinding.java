/*
 * Connects the views of the alert dialog layout to the fields of an AlertViewHolder, and later
 * disconnects them. The constructor looks up each view by id inside the given source view and
 * throws if a view is missing or has the wrong type. unbind may run only once, because a second
 * call throws.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInFragment$AlertViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInFragment.AlertViewHolder target;

  public CheckAssetInFragment$AlertViewHolder_ViewBinding(CheckAssetInFragment.AlertViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The title is looked up by an id from the butterknife package's R class, not the app's own R.
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetInFragment.AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.imageView = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
