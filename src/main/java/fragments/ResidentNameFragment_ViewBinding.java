/*
 * Binds ResidentNameFragment's resident ListView and forwards each row tap's position to
 * showResidentProfile. The list is found by id, cast to ListView, and stored both in the fragment
 * and in view7f0a02e8. unbind may run once; it clears the fragment field, detaches the item click
 * listener and drops the stored view.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class ResidentNameFragment_ViewBinding implements Unbinder {
  private ResidentNameFragment target;

  private View view7f0a02e8;

  public ResidentNameFragment_ViewBinding(ResidentNameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recidentNameLV, "field 'listView' and method 'showResidentProfile'");
    target.listView = Utils.castView(view, R.id.recidentNameLV, "field 'listView'", ListView.class);
    view7f0a02e8 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The row id argument is ignored; only the position is passed on.
        target.showResidentProfile(position);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) view7f0a02e8).setOnItemClickListener(null);
    view7f0a02e8 = null;
  }
}
