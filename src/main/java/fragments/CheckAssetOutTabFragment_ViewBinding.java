/*
 * Connects a CheckAssetOutTabFragment to the views of its inflated layout. The constructor looks
 * up each view under source by resource id, stores it in the fragment's fields, and routes spinner
 * selection, focus, text and click events to fragment methods. Views that carry listeners are also
 * kept in this object's own fields, so unbind() can detach exactly those listeners later.
 * Construction must come before unbind(), and unbind() may run only once; after it, the fragment's
 * view fields are null and must not be used.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

import ui.ExpandedListview;
import ui.MyScrollView;

public class CheckAssetOutTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null to mark the bindings as
   * cleared.
   */
  private CheckAssetOutTabFragment target;

  /**
   * Each View field below holds a view that received a listener, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View facilitiesSpinnerView;

  /**
   * Stored because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher borrowerNameTextWatcher;

  private View borrowerNameActvView;

  private TextWatcher checkOutNotesTextWatcher;

  private View checkOutNotesEtView;

  private View facilitiesFrameLayoutView;

  private View dueDateLlView;

  private View showAdvOptionsTvView;

  private View checkOutBtnView;

  private View borrowerClearIvView;

  /**
   * The fragment has no field for this view; it is kept here only so its click listener can be
   * removed.
   */
  private View borrowerCloseIvView;

  /**
   * Required lookups throw IllegalStateException naming the quoted member when the id is missing
   * from source. Optional lookups leave the fragment field null instead, so fragment code must
   * null-check those fields.
   */
  public CheckAssetOutTabFragment_ViewBinding(final CheckAssetOutTabFragment target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findOptionalViewAsType(source, R.id.asset_log_out_parent_layout, "field 'parentLayout'", LinearLayout.class);
    // The view is fetched once as a plain View, so the same reference serves the typed field, the
    // listener and later unbinding; castView throws if it is not an AppCompatSpinner.
    view = Utils.findRequiredView(source, R.id.facilities_spinner, "method 'getFacilitiesSelectedItem'");
    target.facilitiesSpinner = Utils.castView(view, R.id.facilities_spinner, "field 'facilitiesSpinner'", AppCompatSpinner.class);
    facilitiesSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded: choosing the third entry calls
        // getFacilitiesSelectedItem(2). The row view and id are dropped, and onNothingSelected
        // makes no call.
        target.getFacilitiesSelectedItem(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.facilitiesTV = Utils.findOptionalViewAsType(source, R.id.facilities_text, "field 'facilitiesTV'", TextView.class);
    // One view carries three handlers, which is why the description names three methods.
    view = Utils.findRequiredView(source, R.id.borrower_name_actv, "method 'onFocusChanged', method 'searchBorrower', and method 'onBorrowerNameTextChanged'");
    target.borrowerNameACTV = Utils.castView(view, R.id.borrower_name_actv, "field 'borrowerNameACTV'", AutoCompleteTextView.class);
    borrowerNameActvView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Passes only whether the field gained (true) or lost (false) focus.
        target.onFocusChanged(p1);
      }
    });
    borrowerNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit with the whole current text, not just the changed span, and before
        // afterTextChanged for the same edit. A keystroke therefore calls searchBorrower and then
        // onBorrowerNameTextChanged.
        target.searchBorrower(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Editable is a CharSequence, so this castParam check always passes.
        target.onBorrowerNameTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onBorrowerNameTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(borrowerNameTextWatcher);
    // The views bound from here on are optional and may stay null if the layout lacks their ids.
    target.itemListview = Utils.findOptionalViewAsType(source, R.id.item_listview, "field 'itemListview'", ExpandedListview.class);
    target.borrowerSelectedLayout = Utils.findOptionalViewAsType(source, R.id.borrower_selected_layout, "field 'borrowerSelectedLayout'", LinearLayout.class);
    target.borrowerNameTV = Utils.findOptionalViewAsType(source, R.id.borrower_name_tv, "field 'borrowerNameTV'", TextView.class);
    target.dueDateTV = Utils.findOptionalViewAsType(source, R.id.due_date_tv, "field 'dueDateTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_out_notes_et, "method 'checkOutNotesChanged'");
    target.checkOutNotesET = Utils.castView(view, R.id.check_out_notes_et, "field 'checkOutNotesET'", EditText.class);
    checkOutNotesEtView = view;
    checkOutNotesTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged is forwarded, so checkOutNotesChanged sees the settled text once
        // per edit.
        target.checkOutNotesChanged(Utils.castParam(p0, "afterTextChanged", 0, "checkOutNotesChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(checkOutNotesTextWatcher);
    target.basicLayoutOptions = Utils.findOptionalViewAsType(source, R.id.basic_layout_options, "field 'basicLayoutOptions'", LinearLayout.class);
    target.advancedLayoutOptions = Utils.findOptionalViewAsType(source, R.id.advanced_layout_options, "field 'advancedLayoutOptions'", LinearLayout.class);
    target.advOptionsLayout = Utils.findOptionalViewAsType(source, R.id.adv_options_layout, "field 'advOptionsLayout'", LinearLayout.class);
    target.facilityheadingTV = Utils.findOptionalViewAsType(source, R.id.facilityheadingTV, "field 'facilityheadingTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facilities_frame_layout, "method 'openFacilitiesSpinner'");
    target.facilities_frame_layout = Utils.castView(view, R.id.facilities_frame_layout, "field 'facilities_frame_layout'", FrameLayout.class);
    facilitiesFrameLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the current
    // click's frame has passed. A quick double tap therefore opens the spinner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFacilitiesSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_date_LL, "field 'due_date_LL' and method 'openCalendar'");
    target.due_date_LL = Utils.castView(view, R.id.due_date_LL, "field 'due_date_LL'", LinearLayout.class);
    dueDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_adv_options_tv, "field 'show_adv_options_tv' and method 'showAdvOptions'");
    target.show_adv_options_tv = Utils.castView(view, R.id.show_adv_options_tv, "field 'show_adv_options_tv'", TextView.class);
    showAdvOptionsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAdvOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_out_btn, "field 'check_out_btn' and method 'assetCheckOut'");
    target.check_out_btn = Utils.castView(view, R.id.check_out_btn, "field 'check_out_btn'", Button.class);
    checkOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing keeps a fast double tap from calling assetCheckOut twice.
        target.assetCheckOut();
      }
    });
    // These five views are required and typed in one call; a missing id or a wrong view class
    // throws while binding.
    target.facilityLL = Utils.findRequiredViewAsType(source, R.id.facilityLL, "field 'facilityLL'", LinearLayout.class);
    target.scrolView = Utils.findRequiredViewAsType(source, R.id.scrolView, "field 'scrolView'", MyScrollView.class);
    target.reserveditemsLL = Utils.findRequiredViewAsType(source, R.id.ll_reserveditems, "field 'reserveditemsLL'", LinearLayout.class);
    target.reservedItemsTV = Utils.findRequiredViewAsType(source, R.id.reservedItemsTV, "field 'reservedItemsTV'", TextView.class);
    target.borrowerNameFL = Utils.findRequiredViewAsType(source, R.id.borrowerNameFL, "field 'borrowerNameFL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.borrowerClearIV, "field 'borrowerClearIV' and method 'clearShelf'");
    target.borrowerClearIV = Utils.castView(view, R.id.borrowerClearIV, "field 'borrowerClearIV'", ImageView.class);
    borrowerClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This icon's click calls clearShelf, not a method named after the borrower field.
        target.clearShelf();
      }
    });
    // Only a click listener is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.borrower_close_iv, "method 'closeBorrowerSelectedText'");
    borrowerCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBorrowerSelectedText();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAssetOutTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.facilitiesSpinner = null;
    target.facilitiesTV = null;
    target.borrowerNameACTV = null;
    target.itemListview = null;
    target.borrowerSelectedLayout = null;
    target.borrowerNameTV = null;
    target.dueDateTV = null;
    target.checkOutNotesET = null;
    target.basicLayoutOptions = null;
    target.advancedLayoutOptions = null;
    target.advOptionsLayout = null;
    target.facilityheadingTV = null;
    target.facilities_frame_layout = null;
    target.due_date_LL = null;
    target.show_adv_options_tv = null;
    target.check_out_btn = null;
    target.facilityLL = null;
    target.scrolView = null;
    target.reserveditemsLL = null;
    target.reservedItemsTV = null;
    target.borrowerNameFL = null;
    target.borrowerClearIV = null;

    ((AdapterView<?>) facilitiesSpinnerView).setOnItemSelectedListener(null);
    facilitiesSpinnerView = null;
    // The borrower field loses both its focus listener and its watcher. The watcher reference is
    // dropped only after removal, because removal needs that exact instance.
    borrowerNameActvView.setOnFocusChangeListener(null);
    ((TextView) borrowerNameActvView).removeTextChangedListener(borrowerNameTextWatcher);
    borrowerNameTextWatcher = null;
    borrowerNameActvView = null;
    ((TextView) checkOutNotesEtView).removeTextChangedListener(checkOutNotesTextWatcher);
    checkOutNotesTextWatcher = null;
    checkOutNotesEtView = null;
    // Each click view has its listener set to null before the local reference is cleared, so
    // unbind() relies on the constructor having stored every one of these views.
    facilitiesFrameLayoutView.setOnClickListener(null);
    facilitiesFrameLayoutView = null;
    dueDateLlView.setOnClickListener(null);
    dueDateLlView = null;
    showAdvOptionsTvView.setOnClickListener(null);
    showAdvOptionsTvView = null;
    checkOutBtnView.setOnClickListener(null);
    checkOutBtnView = null;
    borrowerClearIvView.setOnClickListener(null);
    borrowerClearIvView = null;
    borrowerCloseIvView.setOnClickListener(null);
    borrowerCloseIvView = null;
  }
}
