/*
 * Binds the footer holder's three views by id from the inflated footer view, using ButterKnife's
 * required-view lookup, which fails if a view is absent or of another type. unbind drops the
 * reference to the holder and nulls its fields so the footer views can be released; it works only
 * once per binding.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInTabFragment$FooterViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInTabFragment.FooterViewHolder target;

  public CheckAssetInTabFragment$FooterViewHolder_ViewBinding(
      CheckAssetInTabFragment.FooterViewHolder target, View source) {
    this.target = target;

    target.footerParentLayout = Utils.findRequiredViewAsType(source, R.id.footerParentLayout, "field 'footerParentLayout'", LinearLayout.class);
    target.spinnerImageView = Utils.findRequiredViewAsType(source, R.id.spinnerImageView, "field 'spinnerImageView'", ImageView.class);
    target.noMorePendingAssets = Utils.findRequiredViewAsType(source, R.id.noMorePendingAssets, "field 'noMorePendingAssets'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetInTabFragment.FooterViewHolder target = this.target;
    // The first unbind call cleared target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerParentLayout = null;
    target.spinnerImageView = null;
    target.noMorePendingAssets = null;
  }
}
