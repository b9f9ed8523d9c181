/*
 * Wires SearchResultsAssetFragment to its inflated view. The constructor looks up each required
 * view, stores five of them in the fragment's fields and attaches click listeners that call the
 * fragment's handlers; unbind undoes all of it. The binding must be created after inflation and
 * unbound only once, since a second unbind throws.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;
import com.google.android.material.tabs.TabLayout;

import ui.NonSwipeableViewPager;

/**
 * Binds SearchResultsAssetFragment's layout: the tabs, the pager, the two date sort controls
 * (layout and icon each) with their underlines, and the back controls.
 */
public class SearchResultsAssetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  private SearchResultsAssetFragment target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener.
   */
  private View viewOutDateLayout;

  private View viewOutDateIcon;

  private View viewInDateLayout;

  private View viewInDateIcon;

  private View viewBackIcon;

  private View viewBackLogo;

  public SearchResultsAssetFragment_ViewBinding(final SearchResultsAssetFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field or method in that message.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.search_results_asset_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.results_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.results_viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
    target.outDateView = Utils.findRequiredView(source, R.id.out_date_view, "field 'outDateView'");
    target.inDateView = Utils.findRequiredView(source, R.id.in_date_view, "field 'inDateView'");
    // The layout and the icon both call the same handler, so a tap on either sorts by check-out
    // date.
    view = Utils.findRequiredView(source, R.id.out_date_layout, "method 'doCheckOutDateSorting'");
    viewOutDateLayout = view;
    // Debouncing drops a second click arriving right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target, so the fragment stays reachable from this view
        // until unbind removes the listener.
        target.doCheckOutDateSorting();
      }
    });
    view = Utils.findRequiredView(source, R.id.out_date_iv, "method 'doCheckOutDateSorting'");
    viewOutDateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckOutDateSorting();
      }
    });
    view = Utils.findRequiredView(source, R.id.in_date_layout, "method 'doCheckInDateSorting'");
    viewInDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckInDateSorting();
      }
    });
    view = Utils.findRequiredView(source, R.id.in_date_iv, "method 'doCheckInDateSorting'");
    viewInDateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckInDateSorting();
      }
    });
    // The back icon and the logo both lead to goBack.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    viewBackLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsAssetFragment target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields become null, so the fragment's handlers must not use them after unbind.
    target.parentLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.outDateView = null;
    target.inDateView = null;

    // Removing each listener releases the target captured inside it.
    viewOutDateLayout.setOnClickListener(null);
    viewOutDateLayout = null;
    viewOutDateIcon.setOnClickListener(null);
    viewOutDateIcon = null;
    viewInDateLayout.setOnClickListener(null);
    viewInDateLayout = null;
    viewInDateIcon.setOnClickListener(null);
    viewInDateIcon = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewBackLogo.setOnClickListener(null);
    viewBackLogo = null;
  }
}
