/*
 * Binds ResidentProfileFragment's layout. It fills parentLayout and borrowerListview and routes
 * borrower row taps to showBorrowerItemDetails by position. Taps on back_icon and
 * left_brabevio_logo go to goBack, and taps on next_icon go to doEditProfile. The four views with
 * listeners are kept in fields so unbind can detach them. unbind may run once; a second call
 * throws IllegalStateException.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ResidentProfileFragment_ViewBinding implements Unbinder {
  private ResidentProfileFragment target;

  private View view7f0a00a1;

  private View view7f0a0095;

  private View view7f0a0231;

  private View view7f0a0295;

  public ResidentProfileFragment_ViewBinding(final ResidentProfileFragment target,
      View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.resident_profile_parent_layout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.borrower_listview, "field 'borrowerListview' and method 'showBorrowerItemDetails'");
    target.borrowerListview = Utils.castView(view, R.id.borrower_listview, "field 'borrowerListview'", ListView.class);
    // The list gets an item click listener rather than a click listener, so unbind must cast it
    // back to AdapterView to clear it.
    view7f0a00a1 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.showBorrowerItemDetails(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view7f0a0095 = view;
    // This listener is debounced: a tap that arrives before the previous click's reset has run is
    // dropped, so a double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_icon, "method 'doEditProfile'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doEditProfile();
      }
    });
  }

  @Override
  public void unbind() {
    ResidentProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners. The listeners capture target, so removing them ends the
    // views' hold on the fragment.
    target.parentLayout = null;
    target.borrowerListview = null;

    ((AdapterView<?>) view7f0a00a1).setOnItemClickListener(null);
    view7f0a00a1 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
