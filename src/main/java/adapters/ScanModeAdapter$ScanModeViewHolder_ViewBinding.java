/*
 * Fills the four view fields of ScanModeAdapter.ScanModeViewHolder from an inflated
 * row_scan_mode_asset row and nulls them again on unbind. The ScanModeViewHolder constructor
 * reaches this class through ButterKnife.bind(this, view).
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ScanModeAdapter$ScanModeViewHolder_ViewBinding implements Unbinder {
  private ScanModeAdapter.ScanModeViewHolder target;

  public ScanModeAdapter$ScanModeViewHolder_ViewBinding(ScanModeAdapter.ScanModeViewHolder target,
      View source) {
    this.target = target;

    // The ids recidentNameTV, parentLayoutLL1 and accetnameTV differ from the field names, so
    // renaming one in the layout needs the same change here and in the holder's @BindView
    // annotation.
    target.residentNameTV = Utils.findRequiredViewAsType(source, R.id.recidentNameTV, "field 'residentNameTV'", TextView.class);
    target.parentlayoutLL = Utils.findRequiredViewAsType(source, R.id.parentLayoutLL1, "field 'parentlayoutLL'", LinearLayout.class);
    target.closebtn = Utils.findRequiredViewAsType(source, R.id.closebtn, "field 'closebtn'", TextView.class);
    target.assetnameTV = Utils.findRequiredViewAsType(source, R.id.accetnameTV, "field 'assetnameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanModeAdapter.ScanModeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.residentNameTV = null;
    target.parentlayoutLL = null;
    target.closebtn = null;
    target.assetnameTV = null;
  }
}
