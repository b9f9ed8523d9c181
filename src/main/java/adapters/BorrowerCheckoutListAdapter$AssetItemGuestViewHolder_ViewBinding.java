/*
 * Binds the container and three text views of a checked-out asset row onto a
 * BorrowerCheckoutListAdapter.AssetItemGuestViewHolder, and clears them again on unbind. Each
 * lookup requires the view to exist with the given id and type.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class BorrowerCheckoutListAdapter$AssetItemGuestViewHolder_ViewBinding implements Unbinder {
  private BorrowerCheckoutListAdapter.AssetItemGuestViewHolder target;

  public BorrowerCheckoutListAdapter$AssetItemGuestViewHolder_ViewBinding(
      BorrowerCheckoutListAdapter.AssetItemGuestViewHolder target, View source) {
    this.target = target;

    // The field name differs from its id, asset_item_guest_parentlayout, so renaming either one
    // must keep the pair matched here.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_item_guest_parentlayout, "field 'parentLayout'", LinearLayout.class);
    target.assetNameTV = Utils.findRequiredViewAsType(source, R.id.asset_name_tv, "field 'assetNameTV'", TextView.class);
    target.checkout_date_tv = Utils.findRequiredViewAsType(source, R.id.checkout_date_tv, "field 'checkout_date_tv'", TextView.class);
    target.checkin_date_tv = Utils.findRequiredViewAsType(source, R.id.checkin_date_tv, "field 'checkin_date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowerCheckoutListAdapter.AssetItemGuestViewHolder target = this.target;
    // After the first unbind the target is null, so any further call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.assetNameTV = null;
    target.checkout_date_tv = null;
    target.checkin_date_tv = null;
  }
}
