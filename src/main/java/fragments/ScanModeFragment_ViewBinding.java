/*
 * Connects the three @BindView fields of ScanModeFragment to views in its inflated layout, and
 * clears them again on unbind.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ScanModeFragment_ViewBinding implements Unbinder {
  private ScanModeFragment target;

  public ScanModeFragment_ViewBinding(ScanModeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the error message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listViewScannedList, "field 'mListView'", ListView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout2, "field 'textLayout'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanModeFragment target = this.target;
    // unbind works once: it drops the target and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.textLayout = null;
    target.parentLayout = null;
  }
}
