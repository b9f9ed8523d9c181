/*
 * Connects CompleteGuestListFragment's annotated fields and handlers to views in its inflated
 * layout. Required views are looked up and cast, failing when missing or of the wrong type;
 * guest_tabs alone is optional. The search box gets a TextWatcher that forwards onTextChanged to
 * searchAsset, and click listeners route the clear, add and both back targets to the fragment.
 * Each view that received a listener is kept in a field so unbind can detach exactly those
 * listeners and null the fragment's view fields.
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

public class CompleteGuestListFragment_ViewBinding implements Unbinder {
/**
 * Set to null by unbind, which makes a second unbind throw.
 */
private CompleteGuestListFragment target;

/**
 * Views that carry listeners, held only so unbind can remove them.
 */
private View view7f0a0326;
private TextWatcher view7f0a0326TextWatcher;
private View view7f0a011f;
private View view7f0a004a;
private View view7f0a0095;
private View view7f0a0231;

public CompleteGuestListFragment_ViewBinding(final CompleteGuestListFragment target, View source) {
this.target = target;

View view;
target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_list_parentLayout, "field 'parentLayout'", LinearLayout.class);
view = Utils.findRequiredView(source, R.id.search_guest_et, "field 'search_guest_et' and method 'searchAsset'");
target.search_guest_et = Utils.castView(view, R.id.search_guest_et, "field 'search_guest_et'", EditText.class);
view7f0a0326 = view;
// Only onTextChanged forwards, so searchAsset runs on every change, programmatic setText included.
view7f0a0326TextWatcher = new TextWatcher() {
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
((TextView) view).addTextChangedListener(view7f0a0326TextWatcher);
view = Utils.findRequiredView(source, R.id.clear_image_btn, "field 'clearTextIV'");
target.clearTextIV = Utils.castView(view, R.id.clear_image_btn, "field 'clearTextIV'", ImageView.class);
view7f0a011f = view;
// DebouncingOnClickListener drops clicks arriving together, so a rapid double tap runs clearSearch
// once.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.clearSearch();
}
});
target.tabLinearLayout = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tabLinearLayout'", LinearLayout.class);
target.noOfAssetsOrGuestCount = Utils.findRequiredViewAsType(source, R.id.asset_list_count, "field 'noOfAssetsOrGuestCount'", TextView.class);
target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NonSwipeableViewPager.class);
// The optional lookup yields null instead of throwing when the view is absent.
target.guestTabLayout = Utils.findOptionalViewAsType(source, R.id.guest_tabs, "field 'guestTabLayout'", TabLayout.class);
view = Utils.findRequiredView(source, R.id.add_guest_iv, "method 'addGuest'");
view7f0a004a = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.addGuest();
}
});
// The back icon and the left logo both route to goBack.
view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
view7f0a0095 = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.goBack();
}
});
view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
view7f0a0231 = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.goBack();
}
});
}

@Override
public void unbind() {
CompleteGuestListFragment target = this.target;
// Checking and nulling target first means any repeat call fails fast instead of touching views
// twice.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

// The fragment keeps no references to these views once its view is torn down.
target.parentLayout = null;
target.search_guest_et = null;
target.clearTextIV = null;
target.tabLinearLayout = null;
target.noOfAssetsOrGuestCount = null;
target.viewPager = null;
target.guestTabLayout = null;

((TextView) view7f0a0326).removeTextChangedListener(view7f0a0326TextWatcher);
view7f0a0326TextWatcher = null;
view7f0a0326 = null;
// Listeners are detached so these views no longer call back into the fragment.
view7f0a011f.setOnClickListener(null);
view7f0a011f = null;
view7f0a004a.setOnClickListener(null);
view7f0a004a = null;
view7f0a0095.setOnClickListener(null);
view7f0a0095 = null;
view7f0a0231.setOnClickListener(null);
view7f0a0231 = null;
}
}
