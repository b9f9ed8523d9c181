/*
 * Connects FilterResultsAssetListDialogFragment to its inflated layout. The constructor looks up
 * each view by id, fills the fragment's three view fields and attaches click listeners that call
 * its four handlers. The four view fields keep the clicked views so that unbind can detach the
 * listeners and clear everything it set.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class FilterResultsAssetListDialogFragment_ViewBinding implements Unbinder {
  private FilterResultsAssetListDialogFragment target;

  private View view2131361884;

  private View view2131361938;

  private View view2131362084;

  private View view2131362136;

  public FilterResultsAssetListDialogFragment_ViewBinding(
      final FilterResultsAssetListDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.parentlayout = Utils.findRequiredViewAsType(source, R.id.asset_filter_results_parentLayout, "field 'parentlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_items, "field 'allItemsTV' and method 'selectOrUnSelectAllItems'");
    target.allItemsTV = Utils.castView(view, R.id.all_items, "field 'allItemsTV'", TextView.class);
    view2131361884 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the main thread
    // has handled the first, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrUnSelectAllItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.available_items, "field 'availableItemsTV' and method 'selectOrUnSelectAvailableItems'");
    target.availableItemsTV = Utils.castView(view, R.id.available_items, "field 'availableItemsTV'", TextView.class);
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrUnSelectAvailableItems();
      }
    });
    // The close icon gets only a listener, since the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.close_filter_iv, "method 'closeDialog'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'doGetUpdatedList'");
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetUpdatedList();
      }
    });
  }

  /**
   * A second call throws because target is already null; after the first call the fragment's view
   * fields are null and none of the four views call back into it.
   */
  @Override
  public void unbind() {
    FilterResultsAssetListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentlayout = null;
    target.allItemsTV = null;
    target.availableItemsTV = null;

    view2131361884.setOnClickListener(null);
    view2131361884 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
  }
}
