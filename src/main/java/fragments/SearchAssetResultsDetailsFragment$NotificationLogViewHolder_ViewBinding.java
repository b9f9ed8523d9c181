/*
 * Fills the four view fields of a NotificationLogViewHolder from one inflated log row and clears
 * them again on unbind. It attaches no click listeners, so unbind only nulls the holder fields.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class SearchAssetResultsDetailsFragment$NotificationLogViewHolder_ViewBinding implements Unbinder {
  private SearchAssetResultsDetailsFragment.NotificationLogViewHolder target;

  @UiThread
  public SearchAssetResultsDetailsFragment$NotificationLogViewHolder_ViewBinding(
      SearchAssetResultsDetailsFragment.NotificationLogViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time with the quoted field name if the row lacks that id or holds
    // a different view type.
    target.logParentLayout = Utils.findRequiredViewAsType(source, R.id.notifi_log_parentLayout, "field 'logParentLayout'", LinearLayout.class);
    target.dateSentTV = Utils.findRequiredViewAsType(source, R.id.date_sent_tv, "field 'dateSentTV'", TextView.class);
    target.notificationTypeTV = Utils.findRequiredViewAsType(source, R.id.notification_type_tv, "field 'notificationTypeTV'", TextView.class);
    target.modeTV = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAssetResultsDetailsFragment.NotificationLogViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logParentLayout = null;
    target.dateSentTV = null;
    target.notificationTypeTV = null;
    target.modeTV = null;
  }
}
