/*
 * Binds the ListView of a BorrowerNameAssetHistoryFragment into its listView field and makes a row
 * tap call showAssetDetails with the row position. unbind() clears the field and removes the
 * listener.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class BorrowerNameAssetHistoryFragment_ViewBinding implements Unbinder {
  private BorrowerNameAssetHistoryFragment target;

  /**
   * Held so unbind can detach the item-click listener.
   */
  private View view11df;

  public BorrowerNameAssetHistoryFragment_ViewBinding(
      final BorrowerNameAssetHistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.assetItemsLV, "field 'listView' and method 'showAssetDetails'");
    target.listView = Utils.castView(view, R.id.assetItemsLV, "field 'listView'", ListView.class);
    view11df = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {

        target.showAssetDetails(p2);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowerNameAssetHistoryFragment target = this.target;
    // Bindings can be cleared once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) view11df).setOnItemClickListener(null);
    view11df = null;
  }
}
