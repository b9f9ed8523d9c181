/*
 * Connects CompleteAssetsListFragment's annotated fields and handlers to its inflated view. The
 * constructor looks up each required view by id, casts it into the fragment's field, and attaches
 * a text watcher and debounced click listeners that forward to searchAsset, clearSearch,
 * showDialog and goBack. unbind reverses this by nulling the fragment's fields and detaching every
 * listener from the views it kept.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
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

public class CompleteAssetsListFragment_ViewBinding implements Unbinder {
  private CompleteAssetsListFragment target;

  /**
   * The views are kept here so that unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View searchAssetETView;
  private TextWatcher searchAssetETTextWatcher;
  private View clearTextIVView;
  private View filterResultsView;
  private View backIconView;
  private View logoView;

  public CompleteAssetsListFragment_ViewBinding(final CompleteAssetsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_list_parentLayout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_asset_et, "field 'searchAssetET' and method 'searchAsset'");
    target.searchAssetET = Utils.castView(view, R.id.search_asset_et, "field 'searchAssetET'", EditText.class);
    searchAssetETView = view;
    // Only onTextChanged forwards, and it fires on every edit, including setText calls made by the
    // fragment itself.
    searchAssetETTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchAsset(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchAssetETTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_image_btn, "field 'clearTextIV'");
    target.clearTextIV = Utils.castView(view, R.id.clear_image_btn, "field 'clearTextIV'", ImageView.class);
    clearTextIVView = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.tabLinearLayout = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tabLinearLayout'", LinearLayout.class);
    target.assetTabLayout = Utils.findRequiredViewAsType(source, R.id.asset_tabs, "field 'assetTabLayout'", TabLayout.class);
    target.noOfAssetsOrGuestCount = Utils.findRequiredViewAsType(source, R.id.asset_list_count, "field 'noOfAssetsOrGuestCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.noassetsTV = Utils.findRequiredViewAsType(source, R.id.noassetsTV, "field 'noassetsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.asset_filter_results_iv, "method 'showDialog'");
    filterResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    // The back icon and the logo both route to goBack.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteAssetsListFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.searchAssetET = null;
    target.clearTextIV = null;
    target.tabLinearLayout = null;
    target.assetTabLayout = null;
    target.noOfAssetsOrGuestCount = null;
    target.viewPager = null;
    target.noassetsTV = null;

    ((TextView) searchAssetETView).removeTextChangedListener(searchAssetETTextWatcher);
    searchAssetETTextWatcher = null;
    searchAssetETView = null;
    clearTextIVView.setOnClickListener(null);
    clearTextIVView = null;
    filterResultsView.setOnClickListener(null);
    filterResultsView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
