/*
 * Wires the checkout history row holder to its views. The constructor looks up nine views by id
 * inside the inflated row and stores each one in the matching holder field. unbind later releases
 * those fields. Construction must come first, and unbind works only once, after which this binding
 * holds nothing.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AssetCheckOutHistoryAdapter$AssetChechOutHistoryViewHolder_ViewBinding implements Unbinder {
  private AssetCheckOutHistoryAdapter.AssetChechOutHistoryViewHolder target;

  public AssetCheckOutHistoryAdapter$AssetChechOutHistoryViewHolder_ViewBinding(
      AssetCheckOutHistoryAdapter.AssetChechOutHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // that drops one of these ids breaks row creation. The quoted string names the field in that
    // message.
    target.barrowernameTV = Utils.findRequiredViewAsType(source, R.id.borrower_tv, "field 'barrowernameTV'", TextView.class);
    target.assetnameTV = Utils.findRequiredViewAsType(source, R.id.asset_name_tv, "field 'assetnameTV'", TextView.class);
    target.asset_out_date_tv = Utils.findRequiredViewAsType(source, R.id.asset_out_date_tv, "field 'asset_out_date_tv'", TextView.class);
    target.assetinIV = Utils.findRequiredViewAsType(source, R.id.asset_in_iv, "field 'assetinIV'", ImageView.class);
    target.arrow_iv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrow_iv'", ImageView.class);
    target.asset_in_date_tv = Utils.findRequiredViewAsType(source, R.id.asset_in_date_tv, "field 'asset_in_date_tv'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_history_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.main_linear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'main_linear'", LinearLayout.class);
    target.checkInDateLinearL = Utils.findRequiredViewAsType(source, R.id.check_in_layout, "field 'checkInDateLinearL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssetCheckOutHistoryAdapter.AssetChechOutHistoryViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barrowernameTV = null;
    target.assetnameTV = null;
    target.asset_out_date_tv = null;
    target.assetinIV = null;
    target.arrow_iv = null;
    target.asset_in_date_tv = null;
    target.parentLayout = null;
    target.main_linear = null;
    target.checkInDateLinearL = null;
  }
}
