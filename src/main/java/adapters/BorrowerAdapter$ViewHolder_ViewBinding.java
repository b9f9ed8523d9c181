/*
 * Binds the three views of one borrower suggestion row onto a BorrowerAdapter.ViewHolder and later
 * releases them. The constructor finds each view in source by id and expected type, and unbind
 * clears them.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class BorrowerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BorrowerAdapter.ViewHolder target;

  public BorrowerAdapter$ViewHolder_ViewBinding(BorrowerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.itemnameTV = Utils.findRequiredViewAsType(source, R.id.itemnameTV, "field 'itemnameTV'", TextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowerAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.itemnameTV = null;
    target.idTV = null;
  }
}
