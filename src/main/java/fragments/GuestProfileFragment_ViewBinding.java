/*
 * Connects GuestProfileFragment to its inflated layout. It fills parentLayout and
 * borrowerListview, sends a tap on a list row to showAssetDetails with that row's position, sends
 * the next icon to editGuest, and sends both the back icon and the left logo to goBack. It keeps
 * the four views with listeners so that unbind can detach them.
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

public class GuestProfileFragment_ViewBinding implements Unbinder {
  private GuestProfileFragment target;

  private View view2131361928;

  private View view2131362453;

  private View view2131361941;

  private View view2131362353;

  public GuestProfileFragment_ViewBinding(final GuestProfileFragment target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.guest_profile_parent_layout, "field 'parentLayout'", LinearLayout.class);
    // The assets list view fills the borrowerListview field and also takes the item listener.
    view = Utils.findRequiredView(source, R.id.assets_listview, "field 'borrowerListview' and method 'showAssetDetails'");
    target.borrowerListview = Utils.castView(view, R.id.assets_listview, "field 'borrowerListview'", ListView.class);
    view2131361928 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showAssetDetails(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_icon, "method 'editGuest'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // A second view wired to goBack, so the logo and the back icon do the same thing.
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view2131362353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Throws if called twice. The list view is cast back to AdapterView so its item listener can be
   * removed, while the other three views have their click listeners removed.
   */
  @Override
  public void unbind() {
    GuestProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.borrowerListview = null;

    ((AdapterView<?>) view2131361928).setOnItemClickListener(null);
    view2131361928 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362353.setOnClickListener(null);
    view2131362353 = null;
  }
}
