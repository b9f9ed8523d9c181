/*
 * Binds the two views of one calendar cell onto a CheckOutCalendarViewAdapter.ViewHolder and later
 * clears them. The constructor fills the holder's fields from the cell's view, and unbind() sets
 * them back to null.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckOutCalendarViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutCalendarViewAdapter.ViewHolder target;

  public CheckOutCalendarViewAdapter$ViewHolder_ViewBinding(CheckOutCalendarViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the cell's view or has a different
    // view type.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dayView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckOutCalendarViewAdapter.ViewHolder target = this.target;
    // It nulls target before clearing the fields, so only the first unbind() succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.dayView = null;
  }
}
