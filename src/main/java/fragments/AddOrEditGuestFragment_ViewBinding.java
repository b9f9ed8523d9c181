/*
 * Connects AddOrEditGuestFragment's fields and click methods to its inflated layout. The
 * constructor looks up each id in source and writes the typed view into the fragment's field. For
 * a clickable view it also installs a listener that calls the fragment method, and it keeps that
 * view here. unbind reverses this in two passes: the fragment's fields become null, then the
 * listeners are removed from the views kept here. The constructor needs the layout already
 * inflated, and unbind can run only once.
 */
package fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Butter Knife binding for AddOrEditGuestFragment. It fills the fragment's view fields and wires
 * the click handlers, and unbind undoes both. Each clickable view is also kept here so unbind can
 * detach its listener after the fragment's fields are cleared.
 */
public class AddOrEditGuestFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which sets it to null as the sign that the bindings are cleared.
   */
  private AddOrEditGuestFragment target;

  /**
   * The clickable views are kept here because unbind clears the fragment's fields before it
   * removes the listeners.
   */
  private View guestBtnView;

  private View imagePick1View;

  private View imagePick2View;

  private View imagePick3View;

  private View imageClose1View;

  private View imageClose2View;

  private View imageClose3View;

  /**
   * The two toolbar views have no fragment field, so these references are the only way unbind can
   * reach them.
   */
  private View toolbarBackView;

  private View toolbarBackLogoView;

  /**
   * Every view is found with findRequiredView*, so binding fails at once if an id is missing from
   * the layout. The message string names the field or method in that error.
   */
  public AddOrEditGuestFragment_ViewBinding(AddOrEditGuestFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView and castView are called separately, so
    // the same View goes both into the fragment's field and into this object's own field.
    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.add_guest_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.first_name_et, "field 'firstNameET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.last_name_et, "field 'lastNameET'", EditText.class);
    target.cellphoneET = Utils.findRequiredViewAsType(source, R.id.cellphone_et, "field 'cellphoneET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressET'", EditText.class);
    target.notesET = Utils.findRequiredViewAsType(source, R.id.notes_et, "field 'notesET'", EditText.class);
    target.checkBoxNotifyText = Utils.findRequiredViewAsType(source, R.id.checkBoxNotifyText, "field 'checkBoxNotifyText'", CheckBox.class);
    target.checkBoxNotifyEmail = Utils.findRequiredViewAsType(source, R.id.checkBoxNotifyEmail, "field 'checkBoxNotifyEmail'", CheckBox.class);
    // One button serves both add and update; the fragment method decides which.
    view = Utils.findRequiredView(source, R.id.add_new_guest_btn, "field 'guestBtn' and method 'addNewGuest'");
    target.guestBtn = Utils.castView(view, R.id.add_new_guest_btn, "field 'guestBtn'", Button.class);
    guestBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls addNewGuest
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's parameter, captured by the listener and not the field.
        // unbind therefore removes the listener instead of relying on the field becoming null.
        target.addNewGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick1, "field 'imagePick1' and method 'openOrClickImage1'");
    target.imagePick1 = Utils.castView(view, R.id.image_pick1, "field 'imagePick1'", ImageView.class);
    imagePick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick2, "field 'imagePick2' and method 'openOrClickImage2'");
    target.imagePick2 = Utils.castView(view, R.id.image_pick2, "field 'imagePick2'", ImageView.class);
    imagePick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick3, "field 'imagePick3' and method 'openOrClickImage3'");
    target.imagePick3 = Utils.castView(view, R.id.image_pick3, "field 'imagePick3'", ImageView.class);
    imagePick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    // Each close button pairs with the image slot of the same number (1 to 3).
    view = Utils.findRequiredView(source, R.id.imageButtonClose1, "field 'imageClose1' and method 'imageClose1'");
    target.imageClose1 = Utils.castView(view, R.id.imageButtonClose1, "field 'imageClose1'", ImageView.class);
    imageClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose2, "field 'imageClose2' and method 'imageClose2'");
    target.imageClose2 = Utils.castView(view, R.id.imageButtonClose2, "field 'imageClose2'", ImageView.class);
    imageClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose3, "field 'imageClose3' and method 'imageClose3'");
    target.imageClose3 = Utils.castView(view, R.id.imageButtonClose3, "field 'imageClose3'", ImageView.class);
    imageClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose3();
      }
    });
    // The gap layouts, frames and progress bars for slots 1 to 3 are not clickable, so they are
    // bound only to fields.
    target.gaplayout1 = Utils.findRequiredViewAsType(source, R.id.gap1, "field 'gaplayout1'", LinearLayout.class);
    target.gaplayout2 = Utils.findRequiredViewAsType(source, R.id.gap2, "field 'gaplayout2'", LinearLayout.class);
    target.gaplayout3 = Utils.findRequiredViewAsType(source, R.id.gap3, "field 'gaplayout3'", LinearLayout.class);
    target.frameImage1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'frameImage1'", FrameLayout.class);
    target.frameImage2 = Utils.findRequiredViewAsType(source, R.id.fl_2, "field 'frameImage2'", FrameLayout.class);
    target.frameImage3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'frameImage3'", FrameLayout.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.image1_progressbar, "field 'progressbar1'", ProgressBar.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.image2_progressbar, "field 'progressbar2'", ProgressBar.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.image3_progressbar, "field 'progressbar3'", ProgressBar.class);
    // The toolbar's back arrow and logo both call goBack.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'goBack'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_logo, "method 'goBack'");
    toolbarBackLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * May be called only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared right away and the fragment's fields are
    // cleared through the copy.
    AddOrEditGuestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the fragment is null, so fragment code that runs later must
    // not use them.
    target.parentLayout = null;
    target.firstNameET = null;
    target.lastNameET = null;
    target.cellphoneET = null;
    target.emailET = null;
    target.addressET = null;
    target.notesET = null;
    target.checkBoxNotifyText = null;
    target.checkBoxNotifyEmail = null;
    target.guestBtn = null;
    target.imagePick1 = null;
    target.imagePick2 = null;
    target.imagePick3 = null;
    target.imageClose1 = null;
    target.imageClose2 = null;
    target.imageClose3 = null;
    target.gaplayout1 = null;
    target.gaplayout2 = null;
    target.gaplayout3 = null;
    target.frameImage1 = null;
    target.frameImage2 = null;
    target.frameImage3 = null;
    target.progressbar1 = null;
    target.progressbar2 = null;
    target.progressbar3 = null;

    // Each listener captures the fragment, so removing it from the kept view stops the view from
    // reaching the fragment.
    guestBtnView.setOnClickListener(null);
    guestBtnView = null;
    imagePick1View.setOnClickListener(null);
    imagePick1View = null;
    imagePick2View.setOnClickListener(null);
    imagePick2View = null;
    imagePick3View.setOnClickListener(null);
    imagePick3View = null;
    imageClose1View.setOnClickListener(null);
    imageClose1View = null;
    imageClose2View.setOnClickListener(null);
    imageClose2View = null;
    imageClose3View.setOnClickListener(null);
    imageClose3View = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarBackLogoView.setOnClickListener(null);
    toolbarBackLogoView = null;
  }
}
