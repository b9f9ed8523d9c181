/*
 * Wires the guest profile header holder to its views. The constructor looks up each field under
 * the source view. For seven clickable views it also attaches a click listener that calls back
 * into the holder, and it remembers each of those views. Required lookups fail at once when the
 * view is absent, while optional ones leave the field null. unbind reverses both steps by nulling
 * the holder's fields and detaching the remembered listeners, and it may run only once per
 * binding.
 */
package fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class GuestProfileFragment$GuestViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private GuestProfileFragment.GuestViewHolder target;

  /**
   * Each of the seven View fields keeps one click target only so that unbind can remove its
   * listener; none of them is read anywhere else.
   */
  private View view2131361962;

  private View view2131361963;

  private View view2131362122;

  private View view2131361887;

  private View view2131362289;

  private View view2131362290;

  private View view2131362291;

  public GuestProfileFragment$GuestViewHolder_ViewBinding(final GuestProfileFragment.GuestViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookup, so a layout without this view stops binding here with an exception instead
    // of leaving the field null.
    target.headerParentLayout = Utils.findRequiredViewAsType(source, R.id.header_profile_parent_layout, "field 'headerParentLayout'", LinearLayout.class);
    // Optional lookups such as this one return null when the id is missing, so code using the
    // field must cope with null.
    target.guestNameTV = Utils.findOptionalViewAsType(source, R.id.profile_name_tv, "field 'guestNameTV'", TextView.class);
    target.phoneNumberTV = Utils.findOptionalViewAsType(source, R.id.phone_tv, "field 'phoneNumberTV'", TextView.class);
    target.assetNameTV = Utils.findOptionalViewAsType(source, R.id.asset_name_tv, "field 'assetNameTV'", TextView.class);
    target.emailIdTV = Utils.findOptionalViewAsType(source, R.id.email_tv, "field 'emailIdTV'", TextView.class);
    // The view is fetched once, cast to the field type and reused as the listener target, so one
    // lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bouncing_alert_phone_iv, "method 'showPhoneAlert'");
    target.bouncedPhoneAlert = Utils.castView(view, R.id.bouncing_alert_phone_iv, "field 'bouncedPhoneAlert'", TextView.class);
    view2131361963 = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread, so a fast double tap normally reaches the holder's method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.bouncing_alert_email_iv, "method 'showEmailAlert'");
    target.bouncedEmailAlert = Utils.castView(view, R.id.bouncing_alert_email_iv, "field 'bouncedEmailAlert'", TextView.class);
    view2131361962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEmailAlert();
      }
    });
    target.noAssetsTV = Utils.findOptionalViewAsType(source, R.id.no_assets_tv, "field 'noAssetsTV'", TextView.class);
    // This icon's handler, descendingSortList, toggles a sort by check-out date in the fragment.
    view = Utils.findRequiredView(source, R.id.descending_sort_iv, "method 'descendingSortList'");
    target.descendingSortIV = Utils.castView(view, R.id.descending_sort_iv, "field 'descendingSortIV'", ImageView.class);
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.descendingSortList();
      }
    });
    // This icon's handler, ascendingSortList, toggles a sort by check-in date rather than by
    // check-out date.
    view = Utils.findRequiredView(source, R.id.ascending_sort_iv, "method 'ascendingSortList'");
    target.ascendingSortIV = Utils.castView(view, R.id.ascending_sort_iv, "field 'ascendingSortIV'", ImageView.class);
    view2131361887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ascendingSortList();
      }
    });
    // The frames, image views and progress bars are bound as numbered triples, which the fragment
    // later puts into lists at index 0 to 2.
    target.frameImage1 = Utils.findOptionalViewAsType(source, R.id.fl_1, "field 'frameImage1'", FrameLayout.class);
    target.frameImage2 = Utils.findOptionalViewAsType(source, R.id.fl_2, "field 'frameImage2'", FrameLayout.class);
    target.frameImage3 = Utils.findOptionalViewAsType(source, R.id.fl_3, "field 'frameImage3'", FrameLayout.class);
    // Each picture slot has its own handler, which shows the picture at the matching list index.
    view = Utils.findRequiredView(source, R.id.image_pick1, "method 'openOrClickImage1'");
    target.imagePick1 = Utils.castView(view, R.id.image_pick1, "field 'imagePick1'", ImageView.class);
    view2131362289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick2, "method 'openOrClickImage2'");
    target.imagePick2 = Utils.castView(view, R.id.image_pick2, "field 'imagePick2'", ImageView.class);
    view2131362290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick3, "method 'openOrClickImage3'");
    target.imagePick3 = Utils.castView(view, R.id.image_pick3, "field 'imagePick3'", ImageView.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    target.guestPicturesLayout = Utils.findOptionalViewAsType(source, R.id.guest_pictures_layout, "field 'guestPicturesLayout'", LinearLayout.class);
    target.optTypeTextTV = Utils.findOptionalViewAsType(source, R.id.opt_type_text_tv, "field 'optTypeTextTV'", TextView.class);
    target.optTypeEmailTV = Utils.findOptionalViewAsType(source, R.id.opt_type_email_tv, "field 'optTypeEmailTV'", TextView.class);
    target.image1ProgressBar = Utils.findOptionalViewAsType(source, R.id.image1_progressbar, "field 'image1ProgressBar'", ProgressBar.class);
    target.image2ProgressBar = Utils.findOptionalViewAsType(source, R.id.image2_progressbar, "field 'image2ProgressBar'", ProgressBar.class);
    target.image3ProgressBar = Utils.findOptionalViewAsType(source, R.id.image3_progressbar, "field 'image3ProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GuestProfileFragment.GuestViewHolder target = this.target;
    // Throws on a second unbind because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder outlive its views without keeping them reachable.
    target.headerParentLayout = null;
    target.guestNameTV = null;
    target.phoneNumberTV = null;
    target.assetNameTV = null;
    target.emailIdTV = null;
    target.bouncedPhoneAlert = null;
    target.bouncedEmailAlert = null;
    target.noAssetsTV = null;
    target.descendingSortIV = null;
    target.ascendingSortIV = null;
    target.frameImage1 = null;
    target.frameImage2 = null;
    target.frameImage3 = null;
    target.imagePick1 = null;
    target.imagePick2 = null;
    target.imagePick3 = null;
    target.guestPicturesLayout = null;
    target.optTypeTextTV = null;
    target.optTypeEmailTV = null;
    target.image1ProgressBar = null;
    target.image2ProgressBar = null;
    target.image3ProgressBar = null;

    // Listeners are removed from the remembered views; otherwise each view would keep its
    // anonymous listener, and through it the holder.
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131361887.setOnClickListener(null);
    view2131361887 = null;
    view2131362289.setOnClickListener(null);
    view2131362289 = null;
    view2131362290.setOnClickListener(null);
    view2131362290 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
  }
}
