/*
 * Finds the four views of the alert dialog inside a given root view and stores them in an
 * AlertViewHolder, then sets them back to null in unbind. findRequiredViewAsType fails if an id is
 * missing or a view has another type.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class UpdateNameEmailFragment$AlertViewHolder_ViewBinding implements Unbinder {
  private UpdateNameEmailFragment.AlertViewHolder target;

  public UpdateNameEmailFragment$AlertViewHolder_ViewBinding(UpdateNameEmailFragment.AlertViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The title is looked up by an id from the binding library's R class, not the app's.
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateNameEmailFragment.AlertViewHolder target = this.target;
    // Unbinding works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.imageView = null;
    target.mTitle = null;
    target.mMessage = null;
  }
}
