/*
 * Connects CompleteResidentListFragment to its inflated layout: the constructor looks up each
 * required view, stores it in the fragment's fields and installs click listeners that call the
 * fragment's handler methods, and unbind reverses all of it. The four view fields keep the clicked
 * views so unbind can detach their listeners. findRequiredView throws when an id is absent from
 * the layout, and unbind may succeed only once.
 */
package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.checkoutapp.R;

import ui.NonSwipeableViewPager;

public class CompleteResidentListFragment_ViewBinding implements Unbinder {
  private CompleteResidentListFragment target;

  private View view2131362274;

  private View view2131361873;

  private View view2131361941;

  private View view2131362353;

  public CompleteResidentListFragment_ViewBinding(final CompleteResidentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.residentList_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.guest_search_ET = Utils.findRequiredViewAsType(source, R.id.guest_search_ET, "field 'guest_search_ET'", EditText.class);
    target.tabLinearLayout = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tabLinearLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.guestlist_tabs, "field 'tabLayout'", TabLayout.class);
    target.guestList_count = Utils.findRequiredViewAsType(source, R.id.guestList_count, "field 'guestList_count'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
    // The clear button is both a bound field and a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.imageButtonClear, "field 'imageButtonClear' and method 'clearSearchText'");
    target.imageButtonClear = Utils.castView(view, R.id.imageButtonClear, "field 'imageButtonClear'", ImageView.class);
    view2131362274 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset is posted, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchText();
      }
    });
    target.noresidentavailable = Utils.findRequiredViewAsType(source, R.id.noresidentavailable, "field 'noresidentavailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_resident_iv, "method 'doAddResident'");
    view2131361873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddResident();
      }
    });
    // The back icon and the logo both route to goBack.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view2131362353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteResidentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.guest_search_ET = null;
    target.tabLinearLayout = null;
    target.tabLayout = null;
    target.guestList_count = null;
    target.viewpager = null;
    target.imageButtonClear = null;
    target.noresidentavailable = null;

    view2131362274.setOnClickListener(null);
    view2131362274 = null;
    view2131361873.setOnClickListener(null);
    view2131361873 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362353.setOnClickListener(null);
    view2131362353 = null;
  }
}
