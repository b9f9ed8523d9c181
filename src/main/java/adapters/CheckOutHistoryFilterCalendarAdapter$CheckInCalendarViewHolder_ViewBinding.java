/*
 * Fills the parentLayout and dayView fields of a
 * CheckOutHistoryFilterCalendarAdapter.CheckInCalendarViewHolder from a calendar cell's view,
 * failing if either id is absent or has the wrong type. unbind() later nulls both fields so the
 * holder no longer refers to the cell.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckOutHistoryFilterCalendarAdapter$CheckInCalendarViewHolder_ViewBinding implements Unbinder {
  private CheckOutHistoryFilterCalendarAdapter.CheckInCalendarViewHolder target;

  public CheckOutHistoryFilterCalendarAdapter$CheckInCalendarViewHolder_ViewBinding(CheckOutHistoryFilterCalendarAdapter.CheckInCalendarViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dayView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckOutHistoryFilterCalendarAdapter.CheckInCalendarViewHolder target = this.target;
    // It clears target before the fields, so only the first unbind() succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.dayView = null;
  }
}
