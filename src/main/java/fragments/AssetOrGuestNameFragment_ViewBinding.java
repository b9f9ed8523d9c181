/*
 * Connects AssetOrGuestNameFragment to its layout. It finds the parent layout, list view and
 * empty-state text by id in source, casts each to its field type, and makes list item clicks call
 * showAssetOrGuestNameDetails with the clicked position. unbind nulls the three fields and removes
 * the click listener; a second call throws IllegalStateException because target is already null.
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

public class AssetOrGuestNameFragment_ViewBinding implements Unbinder {
  private AssetOrGuestNameFragment target;

  private View view7f0a028e;

  public AssetOrGuestNameFragment_ViewBinding(final AssetOrGuestNameFragment target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.name_list_parent_layout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.name_listview, "field 'nameListview' and method 'showAssetOrGuestNameDetails'");
    target.nameListview = Utils.castView(view, R.id.name_listview, "field 'nameListview'", ListView.class);
    // Kept so unbind can detach the click listener from the same view it was set on.
    view7f0a028e = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showAssetOrGuestNameDetails(p2);
      }
    });
    target.noListAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_list_available, "field 'noListAvailableTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetOrGuestNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.nameListview = null;
    target.noListAvailableTV = null;

    ((AdapterView<?>) view7f0a028e).setOnItemClickListener(null);
    view7f0a028e = null;
  }
}
