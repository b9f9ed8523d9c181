/*
 * Binds a PicturesViewHolder to the block of three photo slots and unbinds it. For each slot N
 * from 1 to 3 it binds an optional gap and frame, a required pick image whose click calls
 * openOrClickImageN, and a required close image whose click calls imageCloseN. The parent layout
 * and the star are optional too. The six clickable views are held in fields so that unbind can
 * clear their click listeners after it nulls every holder field; a second unbind throws.
 */
package fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInFragment$PicturesViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInFragment.PicturesViewHolder target;

  /**
   * Each of the six View fields is the same object as the matching ImageView on the target. They
   * are kept here because unbind nulls the target's fields before it clears the listeners.
   */
  private View imagePick1View;

  private View imageClose1View;

  private View imagePick2View;

  private View imageClose2View;

  private View imagePick3View;

  private View imageClose3View;

  /**
   * A required lookup throws when its id is missing, so a picture layout lacking any of the six
   * clickable ids fails at bind time. An optional lookup leaves its field null instead.
   */
  public CheckAssetInFragment$PicturesViewHolder_ViewBinding(
      final CheckAssetInFragment.PicturesViewHolder target, View source) {
    this.target = target;

    View view;
    target.checkoutParentLayout = Utils.findOptionalViewAsType(source, R.id.checkout_parent_layout, "field 'checkoutParentLayout'", LinearLayout.class);
    target.pictureStarIV = Utils.findOptionalViewAsType(source, R.id.picture_star, "field 'pictureStarIV'", ImageView.class);
    target.gap1 = Utils.findOptionalViewAsType(source, R.id.gap1, "field 'gap1'", LinearLayout.class);
    target.pictureFrame1 = Utils.findOptionalViewAsType(source, R.id.fl_1, "field 'pictureFrame1'", FrameLayout.class);
    // The lookup's description names the handler method, and castView names the field, so an error
    // for a missing or mistyped view points at both.
    view = Utils.findRequiredView(source, R.id.image_pick1, "method 'openOrClickImage1'");
    target.imagePick1 = Utils.castView(view, R.id.image_pick1, "field 'imagePick1'", ImageView.class);
    imagePick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose1, "method 'imageClose1'");
    target.imageClose1IV = Utils.castView(view, R.id.imageButtonClose1, "field 'imageClose1IV'", ImageView.class);
    imageClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose1();
      }
    });
    // Slot 2 repeats the slot 1 pattern with the ids gap2, fl_2, image_pick2 and
    // imageButtonClose2.
    target.gap2 = Utils.findOptionalViewAsType(source, R.id.gap2, "field 'gap2'", LinearLayout.class);
    target.pictureFrame2 = Utils.findOptionalViewAsType(source, R.id.fl_2, "field 'pictureFrame2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_pick2, "method 'openOrClickImage2'");
    target.imagePick2 = Utils.castView(view, R.id.image_pick2, "field 'imagePick2'", ImageView.class);
    imagePick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose2, "method 'imageClose2'");
    target.imageClose2IV = Utils.castView(view, R.id.imageButtonClose2, "field 'imageClose2IV'", ImageView.class);
    imageClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose2();
      }
    });
    // Slot 3 repeats the same pattern with the ids gap3, fl_3, image_pick3 and imageButtonClose3.
    target.gap3 = Utils.findOptionalViewAsType(source, R.id.gap3, "field 'gap3'", LinearLayout.class);
    target.pictureFrame3 = Utils.findOptionalViewAsType(source, R.id.fl_3, "field 'pictureFrame3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_pick3, "method 'openOrClickImage3'");
    target.imagePick3 = Utils.castView(view, R.id.image_pick3, "field 'imagePick3'", ImageView.class);
    imagePick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose3, "method 'imageClose3'");
    target.imageClose3IV = Utils.castView(view, R.id.imageButtonClose3, "field 'imageClose3IV'", ImageView.class);
    imageClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose3();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAssetInFragment.PicturesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, including the optional ones that may
    // already be null.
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

    // Each listener is removed before its view reference is dropped, so a tap after unbind no
    // longer reaches the holder.
    imagePick1View.setOnClickListener(null);
    imagePick1View = null;
    imageClose1View.setOnClickListener(null);
    imageClose1View = null;
    imagePick2View.setOnClickListener(null);
    imagePick2View = null;
    imageClose2View.setOnClickListener(null);
    imageClose2View = null;
    imagePick3View.setOnClickListener(null);
    imagePick3View = null;
    imageClose3View.setOnClickListener(null);
    imageClose3View = null;
  }
}
