/*
 * Connects AssetNameSearchResultsFragment to its layout. The constructor finds each required view
 * by id in source, casts it and stores it in the matching fragment field, then routes list item
 * clicks to showAssetItemDetails with the clicked position. unbind reverses this once: it nulls
 * the fields and detaches the click listener, and it throws IllegalStateException if called again.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AssetNameSearchResultsFragment_ViewBinding implements Unbinder {
  private AssetNameSearchResultsFragment target;

  private View view7f0a007d;

  public AssetNameSearchResultsFragment_ViewBinding(final AssetNameSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.asset_name_listview, "field 'nameListView' and method 'showAssetItemDetails'");
    target.nameListView = Utils.castView(view, R.id.asset_name_listview, "field 'nameListView'", ListView.class);
    // The list view is kept in this field so unbind can remove the click listener from the same
    // view later.
    view7f0a007d = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showAssetItemDetails(p2);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_name_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.noDataAvailable = Utils.findRequiredViewAsType(source, R.id.no_data_available, "field 'noDataAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetNameSearchResultsFragment target = this.target;
    // target is cleared first, so a second call fails here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameListView = null;
    target.parentLayout = null;
    target.noDataAvailable = null;

    ((AdapterView<?>) view7f0a007d).setOnItemClickListener(null);
    view7f0a007d = null;
  }
}
