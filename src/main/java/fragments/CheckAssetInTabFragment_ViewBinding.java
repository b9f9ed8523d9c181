/*
 * Connects a CheckAssetInTabFragment to its inflated layout. The constructor looks up each
 * required view under source and assigns it to the matching fragment field. It also attaches
 * listeners that forward search text changes and clicks on the clear, sort, log-in and scan views
 * to fragment methods. The views that carry listeners, plus the text watcher, are kept in fields
 * so unbind can detach them later. Call unbind once per binding; a second call throws
 * IllegalStateException.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInTabFragment_ViewBinding implements Unbinder {
  private CheckAssetInTabFragment target;

  private View view7f0a0161;

  /**
   * Kept so unbind can pass this exact instance to removeTextChangedListener, because removal only
   * matches the object that was added.
   */
  private TextWatcher view7f0a0161TextWatcher;

  private View view7f0a01e2;

  private View view7f0a0358;

  private View view7f0a0077;

  private View view7f0a0295;

  public CheckAssetInTabFragment_ViewBinding(final CheckAssetInTabFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source, so a layout lacking any of
    // these views fails during construction. The quoted string only names the field and method in
    // that error message.
    target.parentLayout = Utils
        .findRequiredViewAsType(source, R.id.asset_log_in_parent_layout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextSearch, "field 'searchET' and method 'onSearch'");
    target.searchET = Utils.castView(view, R.id.editTextSearch, "field 'searchET'", EditText.class);
    view7f0a0161 = view;
    view7f0a0161TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every text change passes the full current text to onSearch. The before and after
        // callbacks stay empty because only this one is needed.
        target.onSearch(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0161TextWatcher);
    view = Utils.findRequiredView(source, R.id.imageButtonClear, "field 'imageButtonClear' and method 'onClearSearchText'");
    target.imageButtonClear = Utils.castView(view, R.id.imageButtonClear, "field 'imageButtonClear'", ImageView.class);
    view7f0a01e2 = view;
    // DebouncingOnClickListener calls doClick, so every tap handler here is written in doClick
    // rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchText();
      }
    });
    target.assetLogInListview = Utils.findRequiredViewAsType(source, R.id.asset_log_out_listview, "field 'assetLogInListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.sort_dialog_imageButton, "field 'sort_dialog_imageButton' and method 'showSortDialog'");
    target.sort_dialog_imageButton = Utils.castView(view, R.id.sort_dialog_imageButton, "field 'sort_dialog_imageButton'", ImageView.class);
    view7f0a0358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_log_in_btn, "field 'asset_log_in_btn' and method 'assetLogInBtn'");
    target.asset_log_in_btn = Utils.castView(view, R.id.asset_log_in_btn, "field 'asset_log_in_btn'", Button.class);
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assetLogInBtn();
      }
    });
    target.spinnerImageView = Utils.findRequiredViewAsType(source, R.id.spinnerImageView, "field 'spinnerImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_icon, "field 'barcodeScanImage' and method 'openScanningPage'");
    target.barcodeScanImage = Utils.castView(view, R.id.next_icon, "field 'barcodeScanImage'", ImageView.class);
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openScanningPage();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its fields after this.target is
    // nulled. Nulling it first is what makes a repeated unbind hit the guard.
    CheckAssetInTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.searchET = null;
    target.imageButtonClear = null;
    target.assetLogInListview = null;
    target.sort_dialog_imageButton = null;
    target.asset_log_in_btn = null;
    target.spinnerImageView = null;
    target.barcodeScanImage = null;

    ((TextView) view7f0a0161).removeTextChangedListener(view7f0a0161TextWatcher);
    // The watcher was removed just above, so typing into the EditText no longer calls onSearch on
    // a fragment whose view fields are now null.
    view7f0a0161TextWatcher = null;
    view7f0a0161 = null;
    // Clearing each click listener before dropping the reference stops views that outlive this
    // binding from still calling into the fragment.
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
    view7f0a0358.setOnClickListener(null);
    view7f0a0358 = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
