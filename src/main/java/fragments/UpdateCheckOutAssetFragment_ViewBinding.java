/*
 * Wires a fragment's views to its fields and handlers, then undoes that wiring on request. The
 * constructor looks up each view under the given root, stores it in a field of the target
 * fragment, and attaches a click or item-selected listener that calls a method on that fragment.
 * Each view that gets a listener is also kept in one of this object's own fields, so unbind can
 * later detach the listener. Calls must run in order: construct once with a fragment and its
 * inflated root, then call unbind exactly once. After unbind, the fragment's view fields are null
 * and these views no longer call back into it.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

import signaturepad.SignaturePad;

/**
 * Holds the only state unbind needs: the fragment being bound, plus every view that was given a
 * listener.
 */
public class UpdateCheckOutAssetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses null here to detect that it has
   * already run.
   */
  private UpdateCheckOutAssetFragment target;

  /**
   * Each viewNNN field keeps one view that had a listener attached, so unbind can remove that
   * listener; the names are used as they stand.
   */
  private View view2131296392;

  private View view2131296699;

  private View view2131296700;

  private View view2131296701;

  private View view2131296664;

  private View view2131296665;

  private View view2131296666;

  private View view2131296732;

  private View view2131296733;

  private View view2131296734;

  private View view2131296688;

  private View view2131296689;

  private View view2131296690;

  private View view2131296774;

  private View view2131296775;

  private View view2131296776;

  private View view2131296696;

  private View view2131296697;

  private View view2131296698;

  private View view2131296739;

  private View view2131296740;

  private View view2131296741;

  private View view2131296416;

  private View view2131296960;

  private View view2131296658;

  private View view2131297329;

  private View view2131296578;

  private View view2131296903;

  private View view2131296588;

  private View view2131296590;

  private View view2131297104;

  private View view2131297168;

  private View view2131297169;

  /**
   * The source is the inflated root that all lookups search, and the target receives both the
   * views and the callbacks. Any required view that is missing or of the wrong type throws
   * IllegalStateException partway through, leaving the fragment only partly bound.
   */
  public UpdateCheckOutAssetFragment_ViewBinding(final UpdateCheckOutAssetFragment target,
      View source) {
    this.target = target;

    View view;
    // This lookup finds the view by id and casts it to the given class in one step; the quoted
    // text is used only in the exception message when the view is absent or the cast fails.
    target.borrower_name_TV = Utils.findRequiredViewAsType(source, R.id.borrower_name_TV, "field 'borrower_name_TV'", TextView.class);
    target.asset_name_TV = Utils.findRequiredViewAsType(source, R.id.asset_name_TV, "field 'asset_name_TV'", TextView.class);
    target.item_tag_number_TV = Utils.findRequiredViewAsType(source, R.id.item_tag_number_TV, "field 'item_tag_number_TV'", TextView.class);
    target.date_check_out_TV = Utils.findRequiredViewAsType(source, R.id.date_check_out_TV, "field 'date_check_out_TV'", TextView.class);
    // This view needs both a field and a listener, so it is first found as a plain View, kept in
    // view2131296392 for unbind, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.due_date_TV, "field 'due_date_TV' and method 'openDueDateCalender'");
    target.due_date_TV = Utils.castView(view, R.id.due_date_TV, "field 'due_date_TV'", TextView.class);
    view2131296392 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first click's
    // handling has been reposted, so a quick double tap runs openDueDateCalender only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDueDateCalender();
      }
    });
    target.chechoutnotesET = Utils.findRequiredViewAsType(source, R.id.chechoutnotesET, "field 'chechoutnotesET'", EditText.class);
    target.no_picture_view = Utils.findRequiredViewAsType(source, R.id.no_picture_view, "field 'no_picture_view'", TextView.class);
    // Image slot 1 opens through three views: frame_image1, image1_progressbar and imageView1Image
    // all call openImage1. Slots 2 and 3 follow the same pattern, so a tap anywhere in a slot has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.frame_image1, "field 'frame_image1' and method 'openImage1'");
    target.frame_image1 = Utils.castView(view, R.id.frame_image1, "field 'frame_image1'", FrameLayout.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_image2, "field 'frame_image2' and method 'openImage2'");
    target.frame_image2 = Utils.castView(view, R.id.frame_image2, "field 'frame_image2'", FrameLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_image3, "field 'frame_image3' and method 'openImage3'");
    target.frame_image3 = Utils.castView(view, R.id.frame_image3, "field 'frame_image3'", FrameLayout.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage3();
      }
    });
    // The progress bar is clickable as well, so a tap lands on openImage1 even while the bar
    // covers the image.
    view = Utils.findRequiredView(source, R.id.image1_progressbar, "field 'image1_progressbar' and method 'openImage1'");
    target.image1_progressbar = Utils.castView(view, R.id.image1_progressbar, "field 'image1_progressbar'", ProgressBar.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image2_progressbar, "field 'image2_progressbar' and method 'openImage2'");
    target.image2_progressbar = Utils.castView(view, R.id.image2_progressbar, "field 'image2_progressbar'", ProgressBar.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image3_progressbar, "field 'image3_progressbar' and method 'openImage3'");
    target.image3_progressbar = Utils.castView(view, R.id.image3_progressbar, "field 'image3_progressbar'", ProgressBar.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView1Image, "field 'imageView1Image' and method 'openImage1'");
    target.imageView1Image = Utils.castView(view, R.id.imageView1Image, "field 'imageView1Image'", ImageView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2Image, "field 'imageView2Image' and method 'openImage2'");
    target.imageView2Image = Utils.castView(view, R.id.imageView2Image, "field 'imageView2Image'", ImageView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3Image, "field 'imageView3Image' and method 'openImage3'");
    target.imageView3Image = Utils.castView(view, R.id.imageView3Image, "field 'imageView3Image'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImage3();
      }
    });
    // The gap layouts are only stored on the fragment, with no listener, so unbind nulls them but
    // has no viewNNN field to clean up.
    target.gap1 = Utils.findRequiredViewAsType(source, R.id.gap1, "field 'gap1'", LinearLayout.class);
    target.gap2 = Utils.findRequiredViewAsType(source, R.id.gap2, "field 'gap2'", LinearLayout.class);
    target.gap3 = Utils.findRequiredViewAsType(source, R.id.gap3, "field 'gap3'", LinearLayout.class);
    // A second group of three slots calls openOrClickImage1 to 3. Slot 1, for example, is reached
    // from fl_1, image_pick1 and pickimage1_progressbar.
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl_1' and method 'openOrClickImage1'");
    target.fl_1 = Utils.castView(view, R.id.fl_1, "field 'fl_1'", FrameLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl_2' and method 'openOrClickImage2'");
    target.fl_2 = Utils.castView(view, R.id.fl_2, "field 'fl_2'", FrameLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "field 'fl_3' and method 'openOrClickImage3'");
    target.fl_3 = Utils.castView(view, R.id.fl_3, "field 'fl_3'", FrameLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick1, "field 'image_pick1' and method 'openOrClickImage1'");
    target.image_pick1 = Utils.castView(view, R.id.image_pick1, "field 'image_pick1'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick2, "field 'image_pick2' and method 'openOrClickImage2'");
    target.image_pick2 = Utils.castView(view, R.id.image_pick2, "field 'image_pick2'", ImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    // The id here is image_pick3, but the view is stored in target.image_pic3, and the error
    // messages use that field name.
    view = Utils.findRequiredView(source, R.id.image_pick3, "field 'image_pic3' and method 'openOrClickImage3'");
    target.image_pic3 = Utils.castView(view, R.id.image_pick3, "field 'image_pic3'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickimage1_progressbar, "field 'pickimage1_progressbar' and method 'openOrClickImage1'");
    target.pickimage1_progressbar = Utils.castView(view, R.id.pickimage1_progressbar, "field 'pickimage1_progressbar'", ProgressBar.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickimage2_progressbar, "field 'pickimage2_progressbar' and method 'openOrClickImage2'");
    target.pickimage2_progressbar = Utils.castView(view, R.id.pickimage2_progressbar, "field 'pickimage2_progressbar'", ProgressBar.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickimage3_progressbar, "field 'pickimage3_progressbar' and method 'openOrClickImage3'");
    target.pickimage3_progressbar = Utils.castView(view, R.id.pickimage3_progressbar, "field 'pickimage3_progressbar'", ProgressBar.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    // Each close button calls its own imageClose1, imageClose2 or imageClose3 handler, one per
    // picked-image slot.
    view = Utils.findRequiredView(source, R.id.imageButtonClose1, "field 'imageButtonClose1' and method 'imageClose1'");
    target.imageButtonClose1 = Utils.castView(view, R.id.imageButtonClose1, "field 'imageButtonClose1'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose2, "field 'imageButtonClose2' and method 'imageClose2'");
    target.imageButtonClose2 = Utils.castView(view, R.id.imageButtonClose2, "field 'imageButtonClose2'", ImageView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose3, "field 'imageButtonClose3' and method 'imageClose3'");
    target.imageButtonClose3 = Utils.castView(view, R.id.imageButtonClose3, "field 'imageButtonClose3'", ImageView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose3();
      }
    });
    // The due date row, its text and the calendar icon all call openDueDateCalender, so any of the
    // three opens the picker.
    view = Utils.findRequiredView(source, R.id.duedateLL, "field 'duedateLL' and method 'openDueDateCalender'");
    target.duedateLL = Utils.castView(view, R.id.duedateLL, "field 'duedateLL'", LinearLayout.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDueDateCalender();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_iv, "field 'calendar_iv' and method 'openDueDateCalender'");
    target.calendar_iv = Utils.castView(view, R.id.calendar_iv, "field 'calendar_iv'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDueDateCalender();
      }
    });
    target.picturesTV = Utils.findRequiredViewAsType(source, R.id.picturesTV, "field 'picturesTV'", TextView.class);
    // Optional lookups return null when the layout lacks the view, so parentlayoutLL,
    // mobile_sign_layoutFL, signatureImageView and the other optional fields below may be null,
    // and the fragment must check them before use.
    target.parentlayoutLL = Utils.findOptionalViewAsType(source, R.id.parentlayoutLL, "field 'parentlayoutLL'", LinearLayout.class);
    target.mobile_sign_layoutFL = Utils.findOptionalViewAsType(source, R.id.mobile_sign_layout, "field 'mobile_sign_layoutFL'", FrameLayout.class);
    target.signatureImageView = Utils.findOptionalViewAsType(source, R.id.signatureImageView, "field 'signatureImageView'", ImageView.class);
    // Although the sign layouts around it are optional, this view is required. Any layout used
    // must still contain mobile_clear_sign, or binding throws.
    view = Utils.findRequiredView(source, R.id.mobile_clear_sign, "method 'clearSignature'");
    target.mobile_clear_sign = Utils.castView(view, R.id.mobile_clear_sign, "field 'mobile_clear_sign'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSignature();
      }
    });
    // The tap-to-sign button is required too and calls onTapToSign.
    view = Utils.findRequiredView(source, R.id.btn_click_to_sign, "method 'onTapToSign'");
    target.btn_click_to_sign = Utils.castView(view, R.id.btn_click_to_sign, "field 'btn_click_to_sign'", Button.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapToSign();
      }
    });
    target.lable_signature = Utils.findOptionalViewAsType(source, R.id.lable_signature, "field 'lable_signature'", TextView.class);
    target.tab_sign_layout = Utils.findOptionalViewAsType(source, R.id.tab_sign_layout, "field 'tab_sign_layout'", FrameLayout.class);
    // The signature pad is looked up as its own view type, so a view with this id of any other
    // class fails the cast.
    target.signature_pad = Utils.findOptionalViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
    // The tab clear button calls clearSIgnatureab, which is separate from clearSignature bound to
    // mobile_clear_sign above.
    view = Utils.findRequiredView(source, R.id.tab_clear_sign, "method 'clearSIgnatureab'");
    target.tab_clear_sign = Utils.castView(view, R.id.tab_clear_sign, "field 'tab_clear_sign'", ImageView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSIgnatureab();
      }
    });
    target.textView_sign_here = Utils.findOptionalViewAsType(source, R.id.textView_sign_here, "field 'textView_sign_here'", TextView.class);
    // This id differs from parentlayoutLL above only in letter case. It is a separate required
    // view, bound to a separate field.
    target.parentLayoutLL = Utils.findRequiredViewAsType(source, R.id.parentLayoutLL, "field 'parentLayoutLL'", LinearLayout.class);
    // The spinner gets an item-selected listener instead of a click listener, so it is cast to
    // AdapterView. Only the position is passed on; the row view and row id are dropped. Android
    // spinners usually also report the initial selection once laid out, so
    // getSelectedConditionToSpinner can run without any user input.
    view = Utils.findRequiredView(source, R.id.condition_spinner, "field 'condition_spinner' and method 'getSelectedConditionToSpinner'");
    target.condition_spinner = Utils.castView(view, R.id.condition_spinner, "field 'condition_spinner'", Spinner.class);
    view2131296578 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.getSelectedConditionToSpinner(p2);
      }

      // Clearing the selection does nothing, so the fragment keeps whatever condition it last
      // received.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The condition text and the drop-down view below both call openConditionSpinner, so either
    // one opens the same spinner.
    view = Utils.findRequiredView(source, R.id.condition_spinner_text, "field 'condition_spinner_text' and method 'openConditionSpinner'");
    target.condition_spinner_text = Utils.castView(view, R.id.condition_spinner_text, "field 'condition_spinner_text'", TextView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConditionSpinner();
      }
    });
    // These views get no listener; they are only stored for the fragment to fill or show.
    target.starIV = Utils.findRequiredViewAsType(source, R.id.starIV, "field 'starIV'", ImageView.class);
    target.changehistory_TV = Utils.findRequiredViewAsType(source, R.id.changehistory_TV, "field 'changehistory_TV'", TextView.class);
    target.signature_lable_LL = Utils.findRequiredViewAsType(source, R.id.signature_lable_LL, "field 'signature_lable_LL'", LinearLayout.class);
    target.disclaimerLL = Utils.findRequiredViewAsType(source, R.id.disclaimer_ll, "field 'disclaimerLL'", LinearLayout.class);
    target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.signature_disclaimer_text, "field 'disclaimerText'", TextView.class);
    // Listener-only views like this get no fragment field, so the viewNNN field is the only
    // reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.condition_drop_dowm, "method 'openConditionSpinner'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConditionSpinner();
      }
    });
    // The back icon and the logo view below both call goBack.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Saving runs only through this button's onSaveButtonClicked. Debouncing keeps a rapid double
    // tap from calling it twice.
    view = Utils.findRequiredView(source, R.id.saveBTN, "method 'onSaveButtonClicked'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCheckOutAssetFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means that any later call trips the guard above,
    // even though the cleanup below has not run yet.
    this.target = null;

    // Each fragment field set in the constructor is nulled, including the optional ones, so the
    // fragment no longer holds views. Any later use of these fields by the fragment throws
    // NullPointerException.
    target.borrower_name_TV = null;
    target.asset_name_TV = null;
    target.item_tag_number_TV = null;
    target.date_check_out_TV = null;
    target.due_date_TV = null;
    target.chechoutnotesET = null;
    target.no_picture_view = null;
    target.frame_image1 = null;
    target.frame_image2 = null;
    target.frame_image3 = null;
    target.image1_progressbar = null;
    target.image2_progressbar = null;
    target.image3_progressbar = null;
    target.imageView1Image = null;
    target.imageView2Image = null;
    target.imageView3Image = null;
    target.gap1 = null;
    target.gap2 = null;
    target.gap3 = null;
    target.fl_1 = null;
    target.fl_2 = null;
    target.fl_3 = null;
    target.image_pick1 = null;
    target.image_pick2 = null;
    target.image_pic3 = null;
    target.pickimage1_progressbar = null;
    target.pickimage2_progressbar = null;
    target.pickimage3_progressbar = null;
    target.imageButtonClose1 = null;
    target.imageButtonClose2 = null;
    target.imageButtonClose3 = null;
    target.duedateLL = null;
    target.calendar_iv = null;
    target.picturesTV = null;
    target.parentlayoutLL = null;
    target.mobile_sign_layoutFL = null;
    target.signatureImageView = null;
    target.mobile_clear_sign = null;
    target.btn_click_to_sign = null;
    target.lable_signature = null;
    target.tab_sign_layout = null;
    target.signature_pad = null;
    target.tab_clear_sign = null;
    target.textView_sign_here = null;
    target.parentLayoutLL = null;
    target.condition_spinner = null;
    target.condition_spinner_text = null;
    target.starIV = null;
    target.changehistory_TV = null;
    target.signature_lable_LL = null;
    target.disclaimerLL = null;
    target.disclaimerText = null;

    // Each listener closes over the fragment, so removing it stops a detached view from keeping
    // the fragment reachable or calling into it. Nulling the field then drops this object's own
    // hold on the view.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    ((AdapterView<?>) view2131296578).setOnItemSelectedListener(null);
    view2131296578 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    // The save button is released last; once this returns, none of the views set up in the
    // constructor can call back into the fragment.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
