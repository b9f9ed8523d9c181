/*
 * Fills the nine view fields of SearchResultsAdapter.SearchResultsViewHolder from an inflated
 * row_checkout_history row and sets them back to null on unbind. The holder's constructor reaches
 * this class through ButterKnife.bind(this, view), which the adapter runs once for each newly
 * inflated row.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class SearchResultsAdapter$SearchResultsViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.SearchResultsViewHolder target;

  public SearchResultsAdapter$SearchResultsViewHolder_ViewBinding(
      SearchResultsAdapter.SearchResultsViewHolder target, View source) {
    this.target = target;

    // Several ids differ from their fields, such as borrower_tv for barrowernameTV,
    // asset_history_parentLayout for parentLayout and check_in_layout for checkInDateLinearL. Each
    // lookup throws, naming the quoted field, if the id is absent from the row or holds another
    // view class.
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
    SearchResultsAdapter.SearchResultsViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the holder again.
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
