/*
 * Binds the two views of a CheckAssetInFilterAdapter.ViewHolder from an inflated row and later
 * clears them. The constructor fails with an exception if either id is missing or has the wrong
 * type.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInFilterAdapter.ViewHolder target;

  public CheckAssetInFilterAdapter$ViewHolder_ViewBinding(CheckAssetInFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.patentLL = Utils.findRequiredViewAsType(source, R.id.patentLL, "field 'patentLL'", ViewGroup.class);
    target.itemTV = Utils.findRequiredViewAsType(source, R.id.itemTV, "field 'itemTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetInFilterAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patentLL = null;
    target.itemTV = null;
  }
}
