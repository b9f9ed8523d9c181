/*
 * Binds the four views of an asset list row into AssetNameAdapter's holder by id. unbind clears
 * those fields, so the holder no longer points at the row.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AssetNameAdapter$AssetNameViewHolder_ViewBinding implements Unbinder {
  private AssetNameAdapter.AssetNameViewHolder target;

  public AssetNameAdapter$AssetNameViewHolder_ViewBinding(AssetNameAdapter.AssetNameViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw if an id is missing from the row or the view has another type, so the row
    // layout must define all four.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.name_asset_list_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLayout'", LinearLayout.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetNameAdapter.AssetNameViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.mainLayout = null;
    target.firstText = null;
    target.secondText = null;
  }
}
