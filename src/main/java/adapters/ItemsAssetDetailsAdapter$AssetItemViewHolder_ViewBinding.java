/*
 * Binds the five views of an asset item row to an ItemsAssetDetailsAdapter.AssetItemViewHolder by
 * id, and nulls the same fields on unbind. A second unbind throws because the first one clears
 * target.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ItemsAssetDetailsAdapter$AssetItemViewHolder_ViewBinding implements Unbinder {
  private ItemsAssetDetailsAdapter.AssetItemViewHolder target;

  public ItemsAssetDetailsAdapter$AssetItemViewHolder_ViewBinding(
      ItemsAssetDetailsAdapter.AssetItemViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so a row layout missing any of these ids fails with an
    // exception at binding time rather than later with a null field.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.row_item_asset_details_parentL, "field 'parentLayout'", LinearLayout.class);
    target.tagNumberTV = Utils.findRequiredViewAsType(source, R.id.tag_number_tv, "field 'tagNumberTV'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.editItemIV = Utils.findRequiredViewAsType(source, R.id.edit_item, "field 'editItemIV'", ImageView.class);
    target.facility = Utils.findRequiredViewAsType(source, R.id.facility, "field 'facility'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemsAssetDetailsAdapter.AssetItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tagNumberTV = null;
    target.itemStatus = null;
    target.editItemIV = null;
    target.facility = null;
  }
}
