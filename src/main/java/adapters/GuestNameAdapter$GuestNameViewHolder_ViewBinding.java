/*
 * Binds the views of one guest row to a GuestNameAdapter.GuestNameViewHolder by id, and nulls the
 * same fields on unbind. Because target is cleared on the first unbind, a second call throws.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class GuestNameAdapter$GuestNameViewHolder_ViewBinding implements Unbinder {
  private GuestNameAdapter.GuestNameViewHolder target;

  public GuestNameAdapter$GuestNameViewHolder_ViewBinding(GuestNameAdapter.GuestNameViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the row. mainLayout is optional and stays
    // null when absent; getView touches it only on tablets.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.name_asset_list_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.mainLayout = Utils.findOptionalViewAsType(source, R.id.main_linear, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuestNameAdapter.GuestNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.firstText = null;
    target.secondText = null;
    target.mainLayout = null;
  }
}
