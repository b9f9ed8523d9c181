/*
 * Binds the parent layout, item name and id text views of an autocomplete row into the adapter's
 * holder, and unbind releases them once.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class AutocompleteCustomArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutocompleteCustomArrayAdapter.ViewHolder target;

  public AutocompleteCustomArrayAdapter$ViewHolder_ViewBinding(AutocompleteCustomArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type makes this lookup throw, so the row layout must define all
    // three views.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.itemnameTV = Utils.findRequiredViewAsType(source, R.id.itemnameTV, "field 'itemnameTV'", TextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AutocompleteCustomArrayAdapter.ViewHolder target = this.target;
    // Unbind after unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.itemnameTV = null;
    target.idTV = null;
  }
}
