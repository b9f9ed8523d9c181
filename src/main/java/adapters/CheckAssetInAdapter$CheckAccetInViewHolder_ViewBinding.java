/*
 * Binds the two side-by-side halves of a check-in row onto a
 * CheckAssetInAdapter.CheckAccetInViewHolder. Each half has a container, a name text, a close text
 * view and an asset name text. The second half is only shown on tablets, but both are always
 * looked up, so the layout must contain all eight ids. unbind clears every field once.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInAdapter$CheckAccetInViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInAdapter.CheckAccetInViewHolder target;

  public CheckAssetInAdapter$CheckAccetInViewHolder_ViewBinding(
      CheckAssetInAdapter.CheckAccetInViewHolder target, View source) {
    this.target = target;

    // Several ids differ from their fields, for example R.id.recidentNameTV1 feeds residentNameTV1
    // and R.id.accetnameTV1 feeds assetnameTV1; keep each pair in step when renaming.
    target.residentNameTV1 = Utils.findRequiredViewAsType(source, R.id.recidentNameTV1, "field 'residentNameTV1'", TextView.class);
    target.parentLayoutLL1 = Utils.findRequiredViewAsType(source, R.id.parentLayoutLL1, "field 'parentLayoutLL1'", LinearLayout.class);
    target.closebtn1 = Utils.findRequiredViewAsType(source, R.id.closebtn1, "field 'closebtn1'", TextView.class);
    target.assetnameTV1 = Utils.findRequiredViewAsType(source, R.id.accetnameTV1, "field 'assetnameTV1'", TextView.class);
    target.residentNameTV2 = Utils.findRequiredViewAsType(source, R.id.recidentNameTV2, "field 'residentNameTV2'", TextView.class);
    target.parentLayoutLL2 = Utils.findRequiredViewAsType(source, R.id.parentLayoutLL2, "field 'parentLayoutLL2'", LinearLayout.class);
    target.closebtn2 = Utils.findRequiredViewAsType(source, R.id.closebtn2, "field 'closebtn2'", TextView.class);
    target.assetnameTV2 = Utils.findRequiredViewAsType(source, R.id.accetnameTV2, "field 'assetnameTV2'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetInAdapter.CheckAccetInViewHolder target = this.target;
    // A second unbind throws because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.residentNameTV1 = null;
    target.parentLayoutLL1 = null;
    target.closebtn1 = null;
    target.assetnameTV1 = null;
    target.residentNameTV2 = null;
    target.parentLayoutLL2 = null;
    target.closebtn2 = null;
    target.assetnameTV2 = null;
  }
}
