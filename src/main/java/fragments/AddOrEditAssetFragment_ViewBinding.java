/*
 * Connects the add-or-edit asset screen's views to the fragment. The constructor finds each view
 * in the inflated hierarchy and stores it in a field on the target fragment. It also attaches
 * listeners that forward clicks, spinner selections and quantity edits to fragment methods. Every
 * view that got a listener is also kept in this class's own fields, so unbind can remove exactly
 * those listeners. The constructor must run before the fragment uses any bound field, and unbind
 * may be called only once, when the fragment's views go away.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * One instance belongs to one fragment and one view tree.
 */
public class AddOrEditAssetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to detect a binding that was
   * already released.
   */
  private AddOrEditAssetFragment target;

  /**
   * Each View field below holds the exact view a listener was attached to, so unbind can detach it
   * without a new lookup; the frame, arrow, back-icon and logo views have no matching fragment
   * field and are referenced only here.
   */
  private View categorySpinnerView;

  private View categoryTVView;

  private View itemFacilitySpinnerView;

  private View itemFacilityTVView;

  private View quantityETView;

  /**
   * Kept because a TextView can hold several watchers and removal needs this same instance; a null
   * argument, as used for click listeners, would not remove it.
   */
  private TextWatcher quantityTextWatcher;

  private View addButtonView;

  private View imagePick1View;

  private View imagePick2View;

  private View imagePick3View;

  private View imageClose1View;

  private View imageClose2View;

  private View imageClose3View;

  private View assetStatusSpinnerView;

  private View assetTagNumberSpinnerView;

  private View assetTagNumberFLView;

  private View assetStatusFLView;

  private View categoryDownArrowView;

  private View categoryFrameView;

  private View itemFacilityFrameView;

  private View itemFacilityDownArrowView;

  private View backIconView;

  private View leftBrabevioLogoView;

  /**
   * Every lookup searches under source. Required lookups throw if the id is absent or the view is
   * not of the expected class, and the quoted description goes into the message, so a layout that
   * drops or retypes one of these ids fails here at bind time.
   */
  public AddOrEditAssetFragment_ViewBinding(AddOrEditAssetFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.add_asset_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.assetNameET = Utils.findRequiredViewAsType(source, R.id.asset_name_et, "field 'assetNameET'", EditText.class);
    // Scratch reference reused for each view that needs both a field and a listener; it is copied
    // into a per-view field before being overwritten.
    View view;
    // Only the selected position reaches showSpinnerCategory; the row id is dropped. Android
    // spinners can report the initially selected item once they are laid out, so this handler may
    // run without any tap.
    view = Utils.findRequiredView(source, R.id.category_spinner, "field 'categorySpinner' and method 'showSpinnerCategory'");
    target.categorySpinner = Utils.castView(view, R.id.category_spinner, "field 'categorySpinner'", Spinner.class);
    categorySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showSpinnerCategory(p2);
      }

      // A cleared selection is ignored, so the fragment keeps whatever its last
      // showSpinnerCategory call set.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The label opens the same spinner as the category arrow and frame bound further down, giving
    // three touch targets for one action. DebouncingOnClickListener suppresses clicks that arrive
    // in quick succession after an accepted one, so a fast double tap normally reaches
    // openCategorySpinner once.
    view = Utils.findRequiredView(source, R.id.category_tv, "field 'categoryTV' and method 'openCategorySpinner'");
    target.categoryTV = Utils.castView(view, R.id.category_tv, "field 'categoryTV'", TextView.class);
    categoryTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCategorySpinner();
      }
    });
    // castView checks the class against AppCompatSpinner here, so the layout must supply that
    // widget or a subclass of it.
    view = Utils.findRequiredView(source, R.id.item_facility_spinner, "field 'itemFacilitySpinner' and method 'showSpinnerItemFacility'");
    target.itemFacilitySpinner = Utils.castView(view, R.id.item_facility_spinner, "field 'itemFacilitySpinner'", AppCompatSpinner.class);
    itemFacilitySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showSpinnerItemFacility(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Mirrors the category group: the label, frame and arrow all call openItemFacilitySpinner.
    view = Utils.findRequiredView(source, R.id.item_facility_tv, "field 'itemFacilityTV' and method 'openItemFacilitySpinner'");
    target.itemFacilityTV = Utils.castView(view, R.id.item_facility_tv, "field 'itemFacilityTV'", TextView.class);
    itemFacilityTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openItemFacilitySpinner();
      }
    });
    target.manufacturerET = Utils.findRequiredViewAsType(source, R.id.manufacturer_et, "field 'manufacturerET'", EditText.class);
    target.partNumberET = Utils.findRequiredViewAsType(source, R.id.part_number_et, "field 'partNumberET'", EditText.class);
    target.loanDurationET = Utils.findRequiredViewAsType(source, R.id.loan_duration_et, "field 'loanDurationET'", EditText.class);
    // onTextChanged receives the whole current text with the edit applied, not just the inserted
    // characters. Typing 3 after 12 passes 123, and clearing the field passes an empty sequence,
    // which onQuantityChanged has to cope with.
    view = Utils.findRequiredView(source, R.id.quantity_et, "field 'quantityET' and method 'onQuantityChanged'");
    target.quantityET = Utils.castView(view, R.id.quantity_et, "field 'quantityET'", EditText.class);
    quantityETView = view;
    quantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onQuantityChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(quantityTextWatcher);
    target.valueEachET = Utils.findRequiredViewAsType(source, R.id.value_each_et, "field 'valueEachET'", EditText.class);
    target.notesET = Utils.findRequiredViewAsType(source, R.id.notes_et, "field 'notesET'", EditText.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionET'", EditText.class);
    // With debouncing, a fast double tap on this button normally results in one
    // addOrUpdateAssetOutButton call.
    view = Utils.findRequiredView(source, R.id.add_asset_out_btn, "field 'addButton' and method 'addOrUpdateAssetOutButton'");
    target.addButton = Utils.castView(view, R.id.add_asset_out_btn, "field 'addButton'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateAssetOutButton();
      }
    });
    target.itemFacilityLayout = Utils.findRequiredViewAsType(source, R.id.item_facility_layout, "field 'itemFacilityLayout'", LinearLayout.class);
    target.quantityTV = Utils.findRequiredViewAsType(source, R.id.quantity_tv_heading, "field 'quantityTV'", TextView.class);
    // Optional lookups return null instead of throwing when the id is absent. frameImage1 to
    // frameImage3, and the gap layouts and progress bars below, may therefore be null, and
    // fragment code must check them before use.
    target.frameImage1 = Utils.findOptionalViewAsType(source, R.id.fl_1, "field 'frameImage1'", FrameLayout.class);
    target.frameImage2 = Utils.findOptionalViewAsType(source, R.id.fl_2, "field 'frameImage2'", FrameLayout.class);
    target.frameImage3 = Utils.findOptionalViewAsType(source, R.id.fl_3, "field 'frameImage3'", FrameLayout.class);
    // The three image slots follow one pattern: the pick view calls openOrClickImageN and the
    // close button calls imageCloseN, with the same N as the slot.
    view = Utils.findRequiredView(source, R.id.image_pick1, "method 'openOrClickImage1'");
    target.imagePick1 = Utils.castView(view, R.id.image_pick1, "field 'imagePick1'", ImageView.class);
    imagePick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick2, "method 'openOrClickImage2'");
    target.imagePick2 = Utils.castView(view, R.id.image_pick2, "field 'imagePick2'", ImageView.class);
    imagePick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick3, "method 'openOrClickImage3'");
    target.imagePick3 = Utils.castView(view, R.id.image_pick3, "field 'imagePick3'", ImageView.class);
    imagePick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose1, "method 'imageClose1'");
    target.imageClose1 = Utils.castView(view, R.id.imageButtonClose1, "field 'imageClose1'", ImageView.class);
    imageClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose2, "method 'imageClose2'");
    target.imageClose2 = Utils.castView(view, R.id.imageButtonClose2, "field 'imageClose2'", ImageView.class);
    imageClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose3, "method 'imageClose3'");
    target.imageClose3 = Utils.castView(view, R.id.imageButtonClose3, "field 'imageClose3'", ImageView.class);
    imageClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClose3();
      }
    });
    target.gaplayout1 = Utils.findOptionalViewAsType(source, R.id.gap1, "field 'gaplayout1'", LinearLayout.class);
    target.gaplayout2 = Utils.findOptionalViewAsType(source, R.id.gap2, "field 'gaplayout2'", LinearLayout.class);
    target.gaplayout3 = Utils.findOptionalViewAsType(source, R.id.gap3, "field 'gaplayout3'", LinearLayout.class);
    // Each progress bar is matched to an image slot by number; if the layout has no bar for a
    // slot, that field stays null.
    target.progressbar1 = Utils.findOptionalViewAsType(source, R.id.image1_progressbar, "field 'progressbar1'", ProgressBar.class);
    target.progressbar2 = Utils.findOptionalViewAsType(source, R.id.image2_progressbar, "field 'progressbar2'", ProgressBar.class);
    target.progressbar3 = Utils.findOptionalViewAsType(source, R.id.image3_progressbar, "field 'progressbar3'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.assetStatusSpinner, "field 'assetStatusSpinner' and method 'onAssetStatusSelected'");
    target.assetStatusSpinner = Utils.castView(view, R.id.assetStatusSpinner, "field 'assetStatusSpinner'", Spinner.class);
    assetStatusSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAssetStatusSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.assetStatusTV = Utils.findRequiredViewAsType(source, R.id.assetStatusTV, "field 'assetStatusTV'", TextView.class);
    target.asseet_tag_number_ll = Utils.findRequiredViewAsType(source, R.id.asseet_tag_number_ll, "field 'asseet_tag_number_ll'", LinearLayout.class);
    // onAssetTagItemSelected receives no position, unlike the other spinner handlers, so the
    // fragment must read the spinner's selection itself if it needs it.
    view = Utils.findRequiredView(source, R.id.asseet_tag_number_spinner, "field 'assetTagNumberSpinner' and method 'onAssetTagItemSelected'");
    target.assetTagNumberSpinner = Utils.castView(view, R.id.asseet_tag_number_spinner, "field 'assetTagNumberSpinner'", Spinner.class);
    assetTagNumberSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAssetTagItemSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.asseetTagNumberTV = Utils.findRequiredViewAsType(source, R.id.asseet_tag_number_tv, "field 'asseetTagNumberTV'", TextView.class);
    target.tagNumberListParent = Utils.findRequiredViewAsType(source, R.id.tagNumberListParent, "field 'tagNumberListParent'", LinearLayout.class);
    target.assetStatusLL = Utils.findRequiredViewAsType(source, R.id.assetStatusLL, "field 'assetStatusLL'", LinearLayout.class);
    // This view and the ones that follow only receive a click listener and get no fragment field,
    // so this class holds their sole reference for unbinding.
    view = Utils.findRequiredView(source, R.id.asseet_tag_number_fl, "method 'openAssetTagNumber'");
    assetTagNumberFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAssetTagNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.assetStatusFL, "method 'onAssetStatusClicked'");
    assetStatusFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssetStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_down_arrow, "method 'openCategorySpinner'");
    categoryDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCategorySpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_frame, "method 'openCategorySpinner'");
    categoryFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCategorySpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_facility_frame, "method 'openItemFacilitySpinner'");
    itemFacilityFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openItemFacilitySpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_facility_down_arrow, "method 'openItemFacilitySpinner'");
    itemFacilityDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openItemFacilitySpinner();
      }
    });
    // The back icon and the logo both lead to goBack.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    leftBrabevioLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Runs in two stages: first the fragment's view fields are nulled, then every listener the
   * constructor added is removed. The listeners captured the constructor's target parameter, not
   * this.target, so clearing the field alone would leave each view still holding the fragment;
   * detaching them breaks that link.
   */
  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call finds
    // null and throws rather than touching released views.
    AddOrEditAssetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field the constructor set is cleared, including optional ones that may
    // already be null; fragment code must not use them after this.
    target.parentLayout = null;
    target.assetNameET = null;
    target.categorySpinner = null;
    target.categoryTV = null;
    target.itemFacilitySpinner = null;
    target.itemFacilityTV = null;
    target.manufacturerET = null;
    target.partNumberET = null;
    target.loanDurationET = null;
    target.quantityET = null;
    target.valueEachET = null;
    target.notesET = null;
    target.descriptionET = null;
    target.addButton = null;
    target.itemFacilityLayout = null;
    target.quantityTV = null;
    target.frameImage1 = null;
    target.frameImage2 = null;
    target.frameImage3 = null;
    target.imagePick1 = null;
    target.imagePick2 = null;
    target.imagePick3 = null;
    target.imageClose1 = null;
    target.imageClose2 = null;
    target.imageClose3 = null;
    target.gaplayout1 = null;
    target.gaplayout2 = null;
    target.gaplayout3 = null;
    target.progressbar1 = null;
    target.progressbar2 = null;
    target.progressbar3 = null;
    target.assetStatusSpinner = null;
    target.assetStatusTV = null;
    target.asseet_tag_number_ll = null;
    target.assetTagNumberSpinner = null;
    target.asseetTagNumberTV = null;
    target.tagNumberListParent = null;
    target.assetStatusLL = null;

    ((AdapterView<?>) categorySpinnerView).setOnItemSelectedListener(null);
    categorySpinnerView = null;
    // Each view loses the listener the constructor gave it before its reference here is dropped:
    // spinners get a null item-selected listener, the others a null click listener.
    categoryTVView.setOnClickListener(null);
    categoryTVView = null;
    ((AdapterView<?>) itemFacilitySpinnerView).setOnItemSelectedListener(null);
    itemFacilitySpinnerView = null;
    itemFacilityTVView.setOnClickListener(null);
    itemFacilityTVView = null;
    ((TextView) quantityETView).removeTextChangedListener(quantityTextWatcher);
    // The watcher was removed by instance just above; it has to be cleared only after that
    // removal, because once it is null it can no longer be passed to removeTextChangedListener.
    quantityTextWatcher = null;
    quantityETView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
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
    ((AdapterView<?>) assetStatusSpinnerView).setOnItemSelectedListener(null);
    assetStatusSpinnerView = null;
    ((AdapterView<?>) assetTagNumberSpinnerView).setOnItemSelectedListener(null);
    assetTagNumberSpinnerView = null;
    assetTagNumberFLView.setOnClickListener(null);
    assetTagNumberFLView = null;
    assetStatusFLView.setOnClickListener(null);
    assetStatusFLView = null;
    categoryDownArrowView.setOnClickListener(null);
    categoryDownArrowView = null;
    categoryFrameView.setOnClickListener(null);
    categoryFrameView = null;
    itemFacilityFrameView.setOnClickListener(null);
    itemFacilityFrameView = null;
    itemFacilityDownArrowView.setOnClickListener(null);
    itemFacilityDownArrowView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    leftBrabevioLogoView.setOnClickListener(null);
    leftBrabevioLogoView = null;
  }
}
