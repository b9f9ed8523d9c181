/*
 * Binds ResidentUnitFragment's ListView, which uses the same recidentNameLV id as the name list,
 * and sends each row tap's position to showResidentProfile. The view is kept in view7f0a02e8 so
 * unbind can detach its item click listener. unbind clears the fragment's listView first and
 * throws IllegalStateException if called again.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ResidentUnitFragment_ViewBinding implements Unbinder {
  private ResidentUnitFragment target;

  private View view7f0a02e8;

  public ResidentUnitFragment_ViewBinding(ResidentUnitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recidentNameLV, "field 'listView' and method 'showResidentProfile'");
    target.listView = Utils.castView(view, R.id.recidentNameLV, "field 'listView'", ListView.class);
    view7f0a02e8 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.showResidentProfile(position);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentUnitFragment target = this.target;
    // The first call nulled target, so this check is what rejects a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) view7f0a02e8).setOnItemClickListener(null);
    view7f0a02e8 = null;
  }
}
