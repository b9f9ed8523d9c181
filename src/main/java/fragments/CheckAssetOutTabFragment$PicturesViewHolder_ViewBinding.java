/*
 * Binds a pictures view holder with three image slots to its layout. Each slot has an optional gap
 * container and frame, looked up without listeners. Each slot also has a required pick image and a
 * required close image, whose taps call that slot's open-or-click and close methods. The parent
 * layout, star icon and picturesTV are optional and may be null. Views that carry listeners are
 * kept in fields here so that unbind can detach them after nulling every holder field; unbind may
 * run only once.
 */
package fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetOutTabFragment$PicturesViewHolder_ViewBinding implements Unbinder {
  private CheckAssetOutTabFragment.PicturesViewHolder target;

  private View viewImagePick1;

  private View viewImageClose1;

  private View viewImagePick2;

  private View viewImageClose2;

  private View viewImagePick3;

  private View viewImageClose3;

  public CheckAssetOutTabFragment$PicturesViewHolder_ViewBinding(
      final CheckAssetOutTabFragment.PicturesViewHolder target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of throwing when the id is missing, so holder
    // code must null-check every optional field before use.
    target.checkoutParentLayout = Utils.findOptionalViewAsType(source, R.id.checkout_parent_layout, "field 'checkoutParentLayout'", LinearLayout.class);
    target.pictureStarIV = Utils.findOptionalViewAsType(source, R.id.picture_star, "field 'pictureStarIV'", ImageView.class);
    target.gap1 = Utils.findOptionalViewAsType(source, R.id.gap1, "field 'gap1'", LinearLayout.class);
    target.pictureFrame1 = Utils.findOptionalViewAsType(source, R.id.fl_1, "field 'pictureFrame1'", FrameLayout.class);
    // Required lookup: if image_pick1 is missing under source, binding fails with an
    // IllegalStateException whose message names openOrClickImage1.
    view = Utils.findRequiredView(source, R.id.image_pick1, "method 'openOrClickImage1'");
    target.imagePick1 = Utils.castView(view, R.id.image_pick1, "field 'imagePick1'", ImageView.class);
    viewImagePick1 = view;
    // The tap handlers take no arguments, so the holder tells the slots apart only by which
    // numbered method runs. For slot 1, the pick view calls openOrClickImage1 and the close view
    // calls imageClose1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose1, "method 'imageClose1'");
    target.imageClose1IV = Utils.castView(view, R.id.imageButtonClose1, "field 'imageClose1IV'", ImageView.class);
    viewImageClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imageClose1();
      }
    });
    // Slot 2 repeats the slot 1 pattern with its own ids and methods, and slot 3 below does the
    // same.
    target.gap2 = Utils.findOptionalViewAsType(source, R.id.gap2, "field 'gap2'", LinearLayout.class);
    target.pictureFrame2 = Utils.findOptionalViewAsType(source, R.id.fl_2, "field 'pictureFrame2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_pick2, "method 'openOrClickImage2'");
    target.imagePick2 = Utils.castView(view, R.id.image_pick2, "field 'imagePick2'", ImageView.class);
    viewImagePick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose2, "method 'imageClose2'");
    target.imageClose2IV = Utils.castView(view, R.id.imageButtonClose2, "field 'imageClose2IV'", ImageView.class);
    viewImageClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imageClose2();
      }
    });
    target.gap3 = Utils.findOptionalViewAsType(source, R.id.gap3, "field 'gap3'", LinearLayout.class);
    target.pictureFrame3 = Utils.findOptionalViewAsType(source, R.id.fl_3, "field 'pictureFrame3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_pick3, "method 'openOrClickImage3'");
    target.imagePick3 = Utils.castView(view, R.id.image_pick3, "field 'imagePick3'", ImageView.class);
    viewImagePick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openOrClickImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose3, "method 'imageClose3'");
    target.imageClose3IV = Utils.castView(view, R.id.imageButtonClose3, "field 'imageClose3IV'", ImageView.class);
    viewImageClose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imageClose3();
      }
    });
    // Looked up last and given no listener, so unbind only nulls the holder field and has nothing
    // to detach.
    target.picturesTV = Utils.findOptionalViewAsType(source, R.id.picturesTV, "field 'picturesTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAssetOutTabFragment.PicturesViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkoutParentLayout = null;
    target.pictureStarIV = null;
    target.gap1 = null;
    target.pictureFrame1 = null;
    target.imagePick1 = null;
    target.imageClose1IV = null;
    target.gap2 = null;
    target.pictureFrame2 = null;
    target.imagePick2 = null;
    target.imageClose2IV = null;
    target.gap3 = null;
    target.pictureFrame3 = null;
    target.imagePick3 = null;
    target.imageClose3IV = null;
    target.picturesTV = null;

    // Only the six pick and close views had listeners, so only they are detached. Their anonymous
    // listeners capture the holder and would otherwise keep it reachable from the views.
    viewImagePick1.setOnClickListener(null);
    viewImagePick1 = null;
    viewImageClose1.setOnClickListener(null);
    viewImageClose1 = null;
    viewImagePick2.setOnClickListener(null);
    viewImagePick2 = null;
    viewImageClose2.setOnClickListener(null);
    viewImageClose2 = null;
    viewImagePick3.setOnClickListener(null);
    viewImagePick3 = null;
    viewImageClose3.setOnClickListener(null);
    viewImageClose3 = null;
  }
}
