/*
 * Connects GuestAssetDetailsFragment to its inflated layout by looking up each view by id and
 * storing it in the matching field. No listeners are attached, so unbind only has to clear the
 * fields and drop its reference to the fragment. The constructor must run on a view that holds
 * every listed id with the expected type, and unbind may be called only once.
 */
package fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class GuestAssetDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private GuestAssetDetailsFragment target;

  /**
   * Fills every bound field of the fragment in one pass, in the same order the fields are
   * declared.
   */
  public GuestAssetDetailsFragment_ViewBinding(GuestAssetDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class; the
    // quoted text names the field in that error, so a layout change that drops or retypes a view
    // fails here rather than later.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.guest_asset_details_layout, "field 'parentLayout'", LinearLayout.class);
    // The text views for names, tag number, status, dates, conditions, notes and who checked the
    // item out or in come next, one id each.
    target.borrowerNameTV = Utils.findRequiredViewAsType(source, R.id.borrower_name_tv, "field 'borrowerNameTV'", TextView.class);
    target.assetNameTV = Utils.findRequiredViewAsType(source, R.id.asset_name_tv, "field 'assetNameTV'", TextView.class);
    target.itemTagNumberTV = Utils.findRequiredViewAsType(source, R.id.item_tag_number_tv, "field 'itemTagNumberTV'", TextView.class);
    target.checkOutStatusTV = Utils.findRequiredViewAsType(source, R.id.check_out_status_tv, "field 'checkOutStatusTV'", TextView.class);
    target.dateCheckOutTV = Utils.findRequiredViewAsType(source, R.id.date_check_out_tv, "field 'dateCheckOutTV'", TextView.class);
    target.dateDueTV = Utils.findRequiredViewAsType(source, R.id.date_due_tv, "field 'dateDueTV'", TextView.class);
    target.dateCheckInTV = Utils.findRequiredViewAsType(source, R.id.date_check_in_tv, "field 'dateCheckInTV'", TextView.class);
    // The check-out condition id is stored in checkoutNotificationTV, so that field holds the
    // condition view.
    target.checkoutNotificationTV = Utils.findRequiredViewAsType(source, R.id.checkout_condition_tv, "field 'checkoutNotificationTV'", TextView.class);
    target.checkInConditionTV = Utils.findRequiredViewAsType(source, R.id.check_in_condition_tv, "field 'checkInConditionTV'", TextView.class);
    target.checkOutNotesTV = Utils.findRequiredViewAsType(source, R.id.check_out_notes_tv, "field 'checkOutNotesTV'", TextView.class);
    target.checkInNotesTV = Utils.findRequiredViewAsType(source, R.id.check_in_notes_tv, "field 'checkInNotesTV'", TextView.class);
    target.checkInByTV = Utils.findRequiredViewAsType(source, R.id.check_in_by_tv, "field 'checkInByTV'", TextView.class);
    target.checkOutByTV = Utils.findRequiredViewAsType(source, R.id.check_out_by_tv, "field 'checkOutByTV'", TextView.class);
    // The notification list is the one ListView here; no adapter or item listener is set on it.
    target.notificationListView = Utils.findRequiredViewAsType(source, R.id.notification_listview, "field 'notificationListView'", ListView.class);
    // Check-out picture area: the no-picture text, then for each of the three slots the frame, its
    // progress bar and its image.
    target.checkOutNoPictureTV = Utils.findRequiredViewAsType(source, R.id.check_out_no_picture_view, "field 'checkOutNoPictureTV'", TextView.class);
    target.checkOut1FrameL = Utils.findRequiredViewAsType(source, R.id.frame_check_out_1, "field 'checkOut1FrameL'", FrameLayout.class);
    target.checkOut1Progressbar = Utils.findRequiredViewAsType(source, R.id.check_out_image1_progressbar, "field 'checkOut1Progressbar'", ProgressBar.class);
    target.checkOut1IV = Utils.findRequiredViewAsType(source, R.id.check_out_1_iv, "field 'checkOut1IV'", ImageView.class);
    target.checkOut2FrameL = Utils.findRequiredViewAsType(source, R.id.frame_check_out_2, "field 'checkOut2FrameL'", FrameLayout.class);
    target.checkOut2Progressbar = Utils.findRequiredViewAsType(source, R.id.check_out_image2_progressbar, "field 'checkOut2Progressbar'", ProgressBar.class);
    target.checkOut2IV = Utils.findRequiredViewAsType(source, R.id.check_out_2_iv, "field 'checkOut2IV'", ImageView.class);
    target.checkOut3FrameL = Utils.findRequiredViewAsType(source, R.id.frame_check_out_3, "field 'checkOut3FrameL'", FrameLayout.class);
    target.checkOut3Progressbar = Utils.findRequiredViewAsType(source, R.id.check_out_image3_progressbar, "field 'checkOut3Progressbar'", ProgressBar.class);
    target.checkOut3IV = Utils.findRequiredViewAsType(source, R.id.check_out_3_iv, "field 'checkOut3IV'", ImageView.class);
    // Check-in picture area follows the same order as the check-out one: no-picture text, then
    // frame, progress bar and image for each slot.
    target.checkInNoPictureTV = Utils.findRequiredViewAsType(source, R.id.check_in_no_picture_view, "field 'checkInNoPictureTV'", TextView.class);
    target.checkIn1FrameL = Utils.findRequiredViewAsType(source, R.id.frame_check_in_1, "field 'checkIn1FrameL'", FrameLayout.class);
    target.checkIn1ProgressBar = Utils.findRequiredViewAsType(source, R.id.check_in_1_progressbar, "field 'checkIn1ProgressBar'", ProgressBar.class);
    target.checkIn1IV = Utils.findRequiredViewAsType(source, R.id.check_in_1_iv, "field 'checkIn1IV'", ImageView.class);
    target.checkIn2FrameL = Utils.findRequiredViewAsType(source, R.id.frame_check_in_2, "field 'checkIn2FrameL'", FrameLayout.class);
    target.checkIn2ProgressBar = Utils.findRequiredViewAsType(source, R.id.check_in_2_progressbar, "field 'checkIn2ProgressBar'", ProgressBar.class);
    target.checkIn2IV = Utils.findRequiredViewAsType(source, R.id.check_in_2_iv, "field 'checkIn2IV'", ImageView.class);
    target.checkIn3FrameL = Utils.findRequiredViewAsType(source, R.id.frame_check_in_3, "field 'checkIn3FrameL'", FrameLayout.class);
    target.checkIn3ProgressBar = Utils.findRequiredViewAsType(source, R.id.check_in_3_progressbar, "field 'checkIn3ProgressBar'", ProgressBar.class);
    target.checkIn3IV = Utils.findRequiredViewAsType(source, R.id.check_in_3_iv, "field 'checkIn3IV'", ImageView.class);
  }

  /**
   * Throws IllegalStateException if bindings were already cleared, so it works once per binding.
   */
  @Override
  public void unbind() {
    GuestAssetDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call sees null and throws instead of
    // clearing again.
    this.target = null;

    // After these lines every bound field of the fragment is null; code that reaches these views
    // afterwards needs a new bind call first.
    target.parentLayout = null;
    target.borrowerNameTV = null;
    target.assetNameTV = null;
    target.itemTagNumberTV = null;
    target.checkOutStatusTV = null;
    target.dateCheckOutTV = null;
    target.dateDueTV = null;
    target.dateCheckInTV = null;
    target.checkoutNotificationTV = null;
    target.checkInConditionTV = null;
    target.checkOutNotesTV = null;
    target.checkInNotesTV = null;
    target.checkInByTV = null;
    target.checkOutByTV = null;
    target.notificationListView = null;
    target.checkOutNoPictureTV = null;
    target.checkOut1FrameL = null;
    target.checkOut1Progressbar = null;
    target.checkOut1IV = null;
    target.checkOut2FrameL = null;
    target.checkOut2Progressbar = null;
    target.checkOut2IV = null;
    target.checkOut3FrameL = null;
    target.checkOut3Progressbar = null;
    target.checkOut3IV = null;
    target.checkInNoPictureTV = null;
    target.checkIn1FrameL = null;
    target.checkIn1ProgressBar = null;
    target.checkIn1IV = null;
    target.checkIn2FrameL = null;
    target.checkIn2ProgressBar = null;
    target.checkIn2IV = null;
    target.checkIn3FrameL = null;
    target.checkIn3ProgressBar = null;
    target.checkIn3IV = null;
  }
}
