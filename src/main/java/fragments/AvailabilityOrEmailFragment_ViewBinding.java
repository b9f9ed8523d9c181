/*
 * Connects an AvailabilityOrEmailFragment to its inflated layout. The constructor looks up the
 * parent layout, the list and the empty-list text by id and stores them in the fragment's fields.
 * It also makes a tap on a list row call showAssetOrGuestNameDetails with that row's position.
 * unbind() clears those fields and the listener, and works only once.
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

public class AvailabilityOrEmailFragment_ViewBinding implements Unbinder {
  private AvailabilityOrEmailFragment target;

  /**
   * Kept only so unbind can remove the item-click listener from the list.
   */
  private View view11df;

  public AvailabilityOrEmailFragment_ViewBinding(final AvailabilityOrEmailFragment target,
      View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.availability_list_parent_layout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.availability_listview, "field 'availabilityListview' and method 'showAssetOrGuestNameDetails'");
    target.availabilityListview = Utils.castView(view, R.id.availability_listview, "field 'availabilityListview'", ListView.class);
    view11df = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {

        // Only the row position is passed on; the row view and row id are ignored.
        target.showAssetOrGuestNameDetails(p2);
      }
    });
    target.noListAvailableTV = Utils.findRequiredViewAsType(source, R.id.no_list_available, "field 'noListAvailableTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailabilityOrEmailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.availabilityListview = null;
    target.noListAvailableTV = null;

    ((AdapterView<?>) view11df).setOnItemClickListener(null);
    view11df = null;
  }
}
