/*
 * Connects each field of a check-in row holder to its view in an inflated row, and later releases
 * those references. The constructor runs once per holder, reached from ButterKnife.bind in the
 * holder's own constructor, and assigns every field by looking up its id under the given source
 * view. unbind reverses this by nulling the same fields. The holder is the only shared state: it
 * is kept in target between the two calls, and unbind can succeed only once because it clears
 * target before touching the fields.
 */
package adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Implements Unbinder so the object returned from binding can later release the row views it
 * assigned.
 */
public class CheckAssetInListAdapter$LogAssetInViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null once unbind has run, which is what makes a
   * second unbind fail.
   */
  private CheckAssetInListAdapter.LogAssetInViewHolder target;

  /**
   * source must be the root of an inflated row, since every id below is searched among its views.
   * A layout that lacks any of these ids, or holds one as a different view class, makes
   * construction fail with an exception whose message quotes the field description string.
   */
  public CheckAssetInListAdapter$LogAssetInViewHolder_ViewBinding(CheckAssetInListAdapter.LogAssetInViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.row_log_out_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.logOutCheckbox = Utils.findRequiredViewAsType(source, R.id.log_out_checkbox, "field 'logOutCheckbox'", CheckBox.class);
    target.borrowerNameTV = Utils.findRequiredViewAsType(source, R.id.borrowerNameTV, "field 'borrowerNameTV'", TextView.class);
    target.asset_name_TV = Utils.findRequiredViewAsType(source, R.id.asset_name_TV, "field 'asset_name_TV'", TextView.class);
    target.tag_TV = Utils.findRequiredViewAsType(source, R.id.tag_TV, "field 'tag_TV'", TextView.class);
    target.due_dateTV = Utils.findRequiredViewAsType(source, R.id.due_dateTV, "field 'due_dateTV'", TextView.class);
    target.facilityTV = Utils.findRequiredViewAsType(source, R.id.facilityTV, "field 'facilityTV'", TextView.class);
    target.check_out_notes_TV = Utils.findRequiredViewAsType(source, R.id.check_out_notes_TV, "field 'check_out_notes_TV'", TextView.class);
    target.login_no_picture_view = Utils.findRequiredViewAsType(source, R.id.login_no_picture_view, "field 'login_no_picture_view'", TextView.class);
    target.frame_login_image1 = Utils.findRequiredViewAsType(source, R.id.frame_login_image1, "field 'frame_login_image1'", FrameLayout.class);
    target.login_image1_progressbar = Utils.findRequiredViewAsType(source, R.id.login_image1_progressbar, "field 'login_image1_progressbar'", ProgressBar.class);
    target.imageView1loginImage = Utils.findRequiredViewAsType(source, R.id.imageView1loginImage, "field 'imageView1loginImage'", ImageView.class);
    target.frame_login_image2 = Utils.findRequiredViewAsType(source, R.id.frame_login_image2, "field 'frame_login_image2'", FrameLayout.class);
    target.login_image2_progressbar = Utils.findRequiredViewAsType(source, R.id.login_image2_progressbar, "field 'login_image2_progressbar'", ProgressBar.class);
    target.imageView2loginImage = Utils.findRequiredViewAsType(source, R.id.imageView2loginImage, "field 'imageView2loginImage'", ImageView.class);
    target.frame_login_image3 = Utils.findRequiredViewAsType(source, R.id.frame_login_image3, "field 'frame_login_image3'", FrameLayout.class);
    target.login_image3_progressbar = Utils.findRequiredViewAsType(source, R.id.login_image3_progressbar, "field 'login_image3_progressbar'", ProgressBar.class);
    target.imageView3loginImage = Utils.findRequiredViewAsType(source, R.id.imageView3loginImage, "field 'imageView3loginImage'", ImageView.class);
    target.loginpicturesLayout = Utils.findRequiredViewAsType(source, R.id.loginpicturesLayout, "field 'loginpicturesLayout'", LinearLayout.class);
    // This id comes from the appcompat library's R class, not the app's, matching the holder's
    // annotation for expanded_menu. The row layout must therefore contain a view with that
    // appcompat id.
    target.expanded_menu = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.expanded_menu, "field 'expanded_menu'", LinearLayout.class);
    target.checkouenotesLL = Utils.findRequiredViewAsType(source, R.id.checkouenotesLL, "field 'checkouenotesLL'", LinearLayout.class);
    target.down_arrow_btn = Utils.findRequiredViewAsType(source, R.id.down_arrow_btn, "field 'down_arrow_btn'", ImageView.class);
    target.edit_button = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'edit_button'", ImageView.class);
    target.change_history_TV = Utils.findRequiredViewAsType(source, R.id.change_history_TV, "field 'change_history_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetInListAdapter.LogAssetInViewHolder target = this.target;
    // The check runs before anything is cleared, so a repeated unbind throws instead of quietly
    // nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so the holder must not
    // be used to reach views after unbind.
    target.parentLayout = null;
    target.logOutCheckbox = null;
    target.borrowerNameTV = null;
    target.asset_name_TV = null;
    target.tag_TV = null;
    target.due_dateTV = null;
    target.facilityTV = null;
    target.check_out_notes_TV = null;
    target.login_no_picture_view = null;
    target.frame_login_image1 = null;
    target.login_image1_progressbar = null;
    target.imageView1loginImage = null;
    target.frame_login_image2 = null;
    target.login_image2_progressbar = null;
    target.imageView2loginImage = null;
    target.frame_login_image3 = null;
    target.login_image3_progressbar = null;
    target.imageView3loginImage = null;
    target.loginpicturesLayout = null;
    target.expanded_menu = null;
    target.checkouenotesLL = null;
    target.down_arrow_btn = null;
    target.edit_button = null;
    target.change_history_TV = null;
  }
}
