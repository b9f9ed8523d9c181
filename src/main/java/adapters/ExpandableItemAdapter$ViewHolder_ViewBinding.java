/*
 * Fills the row's ViewHolder fields with views looked up by id under the given root, using
 * ButterKnife, and clears them again on unbind.
 */
package adapters;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ExpandableItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpandableItemAdapter.ViewHolder target;

  /**
   * Each lookup finds the view by id under source and fails with an exception naming the field if
   * it is missing or of another type, so a layout lacking any of these ids cannot be bound.
   */
  public ExpandableItemAdapter$ViewHolder_ViewBinding(ExpandableItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.row_item_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.itemACTV = Utils.findRequiredViewAsType(source, R.id.item_atcv, "field 'itemACTV'", AutoCompleteTextView.class);
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.removeIcon, "field 'removeIcon'", ImageView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
    target.extraIcon = Utils.findRequiredViewAsType(source, R.id.extraIcon, "field 'extraIcon'", ImageView.class);
    target.itemnameTV = Utils.findRequiredViewAsType(source, R.id.itemnameTV, "field 'itemnameTV'", TextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    target.selectedLL = Utils.findRequiredViewAsType(source, R.id.selectedLL, "field 'selectedLL'", LinearLayout.class);
    target.scannericon = Utils.findRequiredViewAsType(source, R.id.scannericon, "field 'scannericon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableItemAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than passing silently, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target and every view reference lets the row views be collected once the holder is
    // unbound.
    this.target = null;

    target.parentLayout = null;
    target.itemACTV = null;
    target.removeIcon = null;
    target.addIcon = null;
    target.extraIcon = null;
    target.itemnameTV = null;
    target.idTV = null;
    target.selectedLL = null;
    target.scannericon = null;
  }
}
