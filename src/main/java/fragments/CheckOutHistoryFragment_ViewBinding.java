/*
 * Wires CheckOutHistoryFragment's annotated fields and handler methods to views in its inflated
 * layout, and undoes the wiring later. The constructor looks up each required view, assigns the
 * fields, and attaches click or text listeners that call the fragment's methods. Every view that
 * gets a listener is also kept in a field of this class, so that unbind can detach exactly those
 * listeners and clear all references.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brabevio.checkoutapp.R;

import ui.NonSwipeableViewPager;

/**
 * Created by ButterKnife.bind in onCreateView. The Unbinder it returns is the only handle for
 * releasing the bindings.
 */
public class CheckOutHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as released.
   */
  private CheckOutHistoryFragment target;

  /**
   * Each of these view fields holds a view that got a listener, kept only so that unbind can
   * remove that listener.
   */
  private View view7f0a0085;

  private View view7f0a0198;

  private View view7f0a02b3;

  private View view7f0a01f5;

  private View view7f0a01e2;

  private View view7f0a0161;

  /**
   * The watcher is kept so that unbind can remove exactly this instance from the search field.
   */
  private TextWatcher view7f0a0161TextWatcher;

  private View view7f0a0095;

  private View view7f0a0231;

  private View view7f0a0087;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type. The
   * description string names the field or method in the error message.
   */
  public CheckOutHistoryFragment_ViewBinding(final CheckOutHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_checkout_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    // The check-in header layout and the inDateIV icon both call doCheckInDateSorting. In the same
    // way, outDateIV and assetout_layout both call doCheckOutDateSorting.
    view = Utils.findRequiredView(source, R.id.assetin_layout, "field 'assetin_layout' and method 'doCheckInDateSorting'");
    target.assetin_layout = Utils.castView(view, R.id.assetin_layout, "field 'assetin_layout'", LinearLayout.class);
    view7f0a0085 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not flip a sort
    // direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckInDateSorting();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_dialog_imageButton, "field 'filter_imageButton' and method 'showSortDialog'");
    target.filter_imageButton = Utils.castView(view, R.id.filter_dialog_imageButton, "field 'filter_imageButton'", ImageView.class);
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.outDateIV, "field 'outDateIV' and method 'doCheckOutDateSorting'");
    target.outDateIV = Utils.castView(view, R.id.outDateIV, "field 'outDateIV'", ImageView.class);
    view7f0a02b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckOutDateSorting();
      }
    });
    view = Utils.findRequiredView(source, R.id.inDateIV, "field 'inDateIV' and method 'doCheckInDateSorting'");
    target.inDateIV = Utils.castView(view, R.id.inDateIV, "field 'inDateIV'", ImageView.class);
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckInDateSorting();
      }
    });
    // These underline views only take fields and no listener, so unbind has nothing to detach from
    // them.
    target.assetin_view = Utils.findRequiredView(source, R.id.in_view, "field 'assetin_view'");
    target.assetout_view = Utils.findRequiredView(source, R.id.out_view, "field 'assetout_view'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSwipeableViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageButtonClear, "field 'imageButtonClear' and method 'clearSearch'");
    target.imageButtonClear = Utils.castView(view, R.id.imageButtonClear, "field 'imageButtonClear'", ImageButton.class);
    view7f0a01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch' and method 'searchRecipient'");
    target.editTextSearch = Utils.castView(view, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    view7f0a0161 = view;
    // Only onTextChanged forwards to the fragment, matching the TEXT_CHANGED callback named on
    // searchRecipient. The before and after hooks are left empty.
    view7f0a0161TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchRecipient(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0161TextWatcher);
    // The back icon and the logo both call boBack and take no field, so they are looked up only to
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'boBack'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'boBack'");
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.assetout_layout, "method 'doCheckOutDateSorting'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckOutDateSorting();
      }
    });
  }

  @Override
  public void unbind() {
    CheckOutHistoryFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields, so they do not hold the destroyed view hierarchy. Any
    // later use of them in the fragment will throw a NullPointerException.
    target.parentLayout = null;
    target.tabLayout = null;
    target.search_layout = null;
    target.assetin_layout = null;
    target.filter_imageButton = null;
    target.outDateIV = null;
    target.inDateIV = null;
    target.assetin_view = null;
    target.assetout_view = null;
    target.viewpager = null;
    target.imageButtonClear = null;
    target.editTextSearch = null;

    // Detaches each stored listener before dropping the reference, so the views no longer call
    // into the fragment.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a02b3.setOnClickListener(null);
    view7f0a02b3 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
    ((TextView) view7f0a0161).removeTextChangedListener(view7f0a0161TextWatcher);
    // The search watcher is removed with removeTextChangedListener instead of a null click
    // listener, because EditText can hold several watchers.
    view7f0a0161TextWatcher = null;
    view7f0a0161 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
