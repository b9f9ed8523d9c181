/*
 * Connects the views of the add-or-edit-item layout to fields of an AddorEditItemFragment and
 * routes their user events to methods on that fragment. The constructor finds each view under the
 * given root, casts it, and stores it in the fragment. It also keeps a private reference to every
 * view that gets a listener, so that listener can be removed later. Spinner selections, clicks,
 * focus changes and text edits on the shelf box all call straight into the fragment. unbind must
 * run once, after the views are no longer needed; it nulls the fragment's view fields and detaches
 * every listener, and a second call throws.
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps the instance and calls
 * unbind on it when the fragment's views go away.
 */
public class AddorEditItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and callbacks. The constructor sets it and unbind nulls it,
   * and unbind relies on that null value to detect a repeated call.
   */
  private AddorEditItemFragment target;

  /**
   * Each View field from here down holds a widget that got a listener, kept only so unbind can
   * detach that listener. Widgets the fragment uses only through its own fields have no mirror
   * here.
   */
  private View itemTagNumberTypeSpinnerView;
  private View itemTagNumberTypeTVView;
  private View itemConditionSpinnerView;
  private View itemConditionTVView;
  private View itemFacilitySpinnerView;
  private View itemFacilityTVView;
  private View availabilitySpinnerView;
  private View availabilityTVView;
  private View addItemBtnView;
  private View shelfETView;
  /**
   * The exact watcher instance passed to addTextChangedListener. removeTextChangedListener needs
   * that same object, so it is stored rather than rebuilt in unbind.
   */
  private TextWatcher shelfTextWatcher;
  private View imagePick1View;
  private View imagePick2View;
  private View imagePick3View;
  private View imageClose1View;
  private View imageClose2View;
  private View imageClose3View;
  private View itemstatusSpinnerView;
  private View itemstatusTVView;
  private View shelfclearView;
  /**
   * This field and itemTagNumberTypeDownArrowView can stay null because their views are looked up
   * without a requirement. Every other frame and arrow field is non-null once the constructor
   * returns.
   */
  private View itemTagNumberTypeFrameView;
  private View itemTagNumberTypeDownArrowView;
  private View itemConditionFrameView;
  private View itemConditionDownArrowView;
  private View itemstatusFrameView;
  private View itemstatusDownArrowView;
  private View availabilityFrameView;
  private View availabilityDownArrowView;
  private View itemFacilityFrameView;
  private View itemFacilityDownArrowView;
  private View backIconView;
  private View logoView;

  /**
   * source is the root view to search. Utils.findRequiredView and findRequiredViewAsType throw
   * IllegalStateException, quoting the description string, when an id is missing. castView throws
   * when the view has the wrong type. A layout lacking a required id therefore fails here instead
   * of causing a later NullPointerException in the fragment.
   */
  public AddorEditItemFragment_ViewBinding(final AddorEditItemFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.add_item_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.assetNameTV = Utils.findRequiredViewAsType(source, R.id.asset_name_tv, "field 'assetNameTV'", TextView.class);
    // Reused for each widget that needs both a field and a listener. The order is: find it, cast
    // it into the fragment's field, remember it for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.item_tag_no_type_spinner, "field 'itemTagNumberTypeSpinner'");
    target.itemTagNumberTypeSpinner = Utils.castView(view, R.id.item_tag_no_type_spinner, "field 'itemTagNumberTypeSpinner'", Spinner.class);
    itemTagNumberTypeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the zero-based position of the chosen entry in the spinner's adapter; the row view
        // and row id are dropped. Android spinners also report their initial selection once laid
        // out, so this can run before the user touches anything.
        target.showSpinnerTagNumberType(p2);
      }

      // A cleared selection is ignored; the fragment only hears about positions that were chosen.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tag_no_type_tv, "field 'itemTagNumberTypeTV'");
    target.itemTagNumberTypeTV = Utils.castView(view, R.id.item_tag_no_type_tv, "field 'itemTagNumberTypeTV'", TextView.class);
    itemTagNumberTypeTVView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post has run on
    // the main thread. That flag is shared by every such listener, so a tap on any bound view
    // briefly blocks clicks on all the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTagNumberTypeSpinner();
      }
    });
    // Optional lookup: if the inflated layout has no tag_number_et, the field is set to null
    // instead of throwing. Fragment code that reads tagNumberET has to allow for null.
    target.tagNumberET = Utils.findOptionalViewAsType(source, R.id.tag_number_et, "field 'tagNumberET'", EditText.class);
    target.itemSerialNumberET = Utils.findRequiredViewAsType(source, R.id.item_serial_no_et, "field 'itemSerialNumberET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_condition_spinner, "field 'itemConditionSpinner' and method 'showSpinnerCondition'");
    target.itemConditionSpinner = Utils.castView(view, R.id.item_condition_spinner, "field 'itemConditionSpinner'", Spinner.class);
    itemConditionSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showSpinnerCondition(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.item_condition_tv, "field 'itemConditionTV' and method 'showItemConditionSpinner'");
    target.itemConditionTV = Utils.castView(view, R.id.item_condition_tv, "field 'itemConditionTV'", TextView.class);
    itemConditionTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItemConditionSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_facility_spinner, "field 'itemFacilitySpinner' and method 'showSpinnerItemFacility'");
    // Unlike the other spinners, this one is cast to AppCompatSpinner. castView throws if the view
    // found under this id is not an AppCompatSpinner.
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
    view = Utils.findRequiredView(source, R.id.item_facility_tv, "field 'itemFacilityTV' and method 'openItemFacilitySpinner'");
    target.itemFacilityTV = Utils.castView(view, R.id.item_facility_tv, "field 'itemFacilityTV'", TextView.class);
    itemFacilityTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openItemFacilitySpinner();
      }
    });
    target.notesET = Utils.findRequiredViewAsType(source, R.id.notes_et, "field 'notesET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.availability_spinner, "field 'availabilitySpinner' and method 'showSpinnerAvailability'");
    target.availabilitySpinner = Utils.castView(view, R.id.availability_spinner, "field 'availabilitySpinner'", Spinner.class);
    availabilitySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showSpinnerAvailability(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.availability_tv, "field 'availabilityTV' and method 'showAvailabilitySpinner'");
    target.availabilityTV = Utils.castView(view, R.id.availability_tv, "field 'availabilityTV'", TextView.class);
    availabilityTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAvailabilitySpinner();
      }
    });
    // The add button's click hands control to addItemInList. Because of the shared debounce flag,
    // a second tap in quick succession is dropped rather than calling it twice.
    view = Utils.findRequiredView(source, R.id.add_item, "field 'addItemBtn' and method 'addItemInList'");
    target.addItemBtn = Utils.castView(view, R.id.add_item, "field 'addItemBtn'", Button.class);
    addItemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItemInList();
      }
    });
    target.itemTagNumberLayout = Utils.findRequiredViewAsType(source, R.id.item_tag_no_linear, "field 'itemTagNumberLayout'", LinearLayout.class);
    target.itemTagNumberTV = Utils.findRequiredViewAsType(source, R.id.item_tag_number_tv, "field 'itemTagNumberTV'", TextView.class);
    // shelfET gets two independent listeners, one for focus and one for text. Both forward into
    // the fragment, and the description names both methods so that a missing view's error mentions
    // them.
    view = Utils.findRequiredView(source, R.id.shelfET, "field 'shelfET', method 'onFocusChanged', and method 'searchRecipient'");
    target.shelfET = Utils.castView(view, R.id.shelfET, "field 'shelfET'", AutoCompleteTextView.class);
    shelfETView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when the box gains focus and false when it loses it.
        target.onFocusChanged(p1);
      }
    });
    shelfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every change to the box's text, including changes made in code through setText.
        // p0 is the whole current text, not just the inserted characters. For example, typing "B"
        // after "A1" passes "A1B".
        target.searchRecipient(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(shelfTextWatcher);
    // The image frames are optional, so any of the three may be null when its id is absent from
    // the layout.
    target.frameImage1 = Utils.findOptionalViewAsType(source, R.id.fl_1, "field 'frameImage1'", FrameLayout.class);
    target.frameImage2 = Utils.findOptionalViewAsType(source, R.id.fl_2, "field 'frameImage2'", FrameLayout.class);
    target.frameImage3 = Utils.findOptionalViewAsType(source, R.id.fl_3, "field 'frameImage3'", FrameLayout.class);
    // Required because it gets a click handler, so the description names only the method. castView
    // still stores the view in imagePick1, so the fragment can reach it through that field as
    // well.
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
    // Close icons follow the same pattern as the pick views. Each one calls the imageCloseN method
    // with its own index, so closing slot 1 never calls the handler for another slot.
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
    // The gap layouts and progress bars below are optional like the frames. Each of these six
    // fields is null when its id is missing.
    target.gaplayout1 = Utils.findOptionalViewAsType(source, R.id.gap1, "field 'gaplayout1'", LinearLayout.class);
    target.gaplayout2 = Utils.findOptionalViewAsType(source, R.id.gap2, "field 'gaplayout2'", LinearLayout.class);
    target.gaplayout3 = Utils.findOptionalViewAsType(source, R.id.gap3, "field 'gaplayout3'", LinearLayout.class);
    // One progress bar per image slot, bound by matching index. A missing one leaves only that
    // slot's field null.
    target.progressbar1 = Utils.findOptionalViewAsType(source, R.id.image1_progressbar, "field 'progressbar1'", ProgressBar.class);
    target.progressbar2 = Utils.findOptionalViewAsType(source, R.id.image2_progressbar, "field 'progressbar2'", ProgressBar.class);
    target.progressbar3 = Utils.findOptionalViewAsType(source, R.id.image3_progressbar, "field 'progressbar3'", ProgressBar.class);
    target.itemTagNumberHeadingTV = Utils.findRequiredViewAsType(source, R.id.item_tag_number_heading_tv, "field 'itemTagNumberHeadingTV'", TextView.class);
    target.itemstatus_layout = Utils.findRequiredViewAsType(source, R.id.itemstatus_layout, "field 'itemstatus_layout'", LinearLayout.class);
    target.assetnameTV = Utils.findRequiredViewAsType(source, R.id.assetnameTV, "field 'assetnameTV'", TextView.class);
    // The status spinner passes the selected position to onItemStatusSelected. Its text view,
    // frame and down arrow all call showItemStatusSpinner, so tapping any of them opens the same
    // picker.
    view = Utils.findRequiredView(source, R.id.itemstatus_spinner, "field 'itemstatus_spinner' and method 'onItemStatusSelected'");
    target.itemstatus_spinner = Utils.castView(view, R.id.itemstatus_spinner, "field 'itemstatus_spinner'", Spinner.class);
    itemstatusSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemStatusSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.itemstatus_tv, "field 'itemstatus_tv' and method 'showItemStatusSpinner'");
    target.itemstatus_tv = Utils.castView(view, R.id.itemstatus_tv, "field 'itemstatus_tv'", TextView.class);
    itemstatusTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItemStatusSpinner();
      }
    });
    // Tapping the clear icon next to the shelf box calls clearShelf. If that method changes the
    // box's text, the shelf watcher above will also fire.
    view = Utils.findRequiredView(source, R.id.shelfclear, "field 'shelfclear' and method 'clearShelf'");
    target.shelfclear = Utils.castView(view, R.id.shelfclear, "field 'shelfclear'", ImageView.class);
    shelfclearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearShelf();
      }
    });
    // This frame and the down arrow after it use plain findViewById rather than a required lookup.
    // When a view is absent, no listener is attached and its field stays null, and unbind checks
    // for that.
    view = source.findViewById(R.id.item_tag_no_type_frame);
    if (view != null) {
      itemTagNumberTypeFrameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showTagNumberTypeSpinner();
        }
      });
    }
    // Same optional handling as the frame above. When present, it opens the same tag number type
    // picker as the text view.
    view = source.findViewById(R.id.item_tag_no_type_down_arrow);
    if (view != null) {
      itemTagNumberTypeDownArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showTagNumberTypeSpinner();
        }
      });
    }
    // From here on, frames and arrows are required lookups. Each one only calls the same method as
    // its row's text view, which widens the area that responds to a tap.
    view = Utils.findRequiredView(source, R.id.item_condition_frame, "method 'showItemConditionSpinner'");
    itemConditionFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItemConditionSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_condition_down_arrow, "method 'showItemConditionSpinner'");
    itemConditionDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItemConditionSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemstatus_frame, "method 'showItemStatusSpinner'");
    itemstatusFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItemStatusSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemstatus_down_arrow, "method 'showItemStatusSpinner'");
    itemstatusDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItemStatusSpinner();
      }
    });
    // The availability frame and arrow both call showAvailabilitySpinner, matching
    // availabilityTV's click.
    view = Utils.findRequiredView(source, R.id.availability_frame, "method 'showAvailabilitySpinner'");
    availabilityFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAvailabilitySpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.availability_down_arrow, "method 'showAvailabilitySpinner'");
    availabilityDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAvailabilitySpinner();
      }
    });
    // The facility frame and arrow both call openItemFacilitySpinner, matching itemFacilityTV's
    // click.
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
    // The back icon and the logo below both call goBack, so either one leaves the screen.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Must be called exactly once. A second call finds target already null and throws. Fragment
   * fields are cleared first, then every stored listener is detached and its reference dropped.
   */
  @Override
  public void unbind() {
    AddorEditItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any other work means a repeated call fails at the check above instead of
    // touching views that were already released.
    this.target = null;

    // Nulls every field the constructor set, including optional ones that may already be null.
    // After this the fragment must not read its view fields.
    target.parentLayout = null;
    target.assetNameTV = null;
    target.itemTagNumberTypeSpinner = null;
    target.itemTagNumberTypeTV = null;
    target.tagNumberET = null;
    target.itemSerialNumberET = null;
    target.itemConditionSpinner = null;
    target.itemConditionTV = null;
    target.itemFacilitySpinner = null;
    target.itemFacilityTV = null;
    target.notesET = null;
    target.availabilitySpinner = null;
    target.availabilityTV = null;
    target.addItemBtn = null;
    target.itemTagNumberLayout = null;
    target.itemTagNumberTV = null;
    target.shelfET = null;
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
    target.itemTagNumberHeadingTV = null;
    target.itemstatus_layout = null;
    target.assetnameTV = null;
    target.itemstatus_spinner = null;
    target.itemstatus_tv = null;
    target.shelfclear = null;

    ((AdapterView<?>) itemTagNumberTypeSpinnerView).setOnItemSelectedListener(null);
    itemTagNumberTypeSpinnerView = null;
    // Click listeners are replaced with null rather than a no-op, so the widget no longer holds a
    // reference to a listener that captures the fragment.
    itemTagNumberTypeTVView.setOnClickListener(null);
    itemTagNumberTypeTVView = null;
    ((AdapterView<?>) itemConditionSpinnerView).setOnItemSelectedListener(null);
    itemConditionSpinnerView = null;
    itemConditionTVView.setOnClickListener(null);
    itemConditionTVView = null;
    ((AdapterView<?>) itemFacilitySpinnerView).setOnItemSelectedListener(null);
    itemFacilitySpinnerView = null;
    itemFacilityTVView.setOnClickListener(null);
    itemFacilityTVView = null;
    ((AdapterView<?>) availabilitySpinnerView).setOnItemSelectedListener(null);
    availabilitySpinnerView = null;
    availabilityTVView.setOnClickListener(null);
    availabilityTVView = null;
    addItemBtnView.setOnClickListener(null);
    addItemBtnView = null;
    // The shelf box had two listeners attached. Both are removed, and the watcher is removed by
    // the same stored instance before that reference is dropped.
    shelfETView.setOnFocusChangeListener(null);
    ((TextView) shelfETView).removeTextChangedListener(shelfTextWatcher);
    shelfTextWatcher = null;
    shelfETView = null;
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
    ((AdapterView<?>) itemstatusSpinnerView).setOnItemSelectedListener(null);
    itemstatusSpinnerView = null;
    itemstatusTVView.setOnClickListener(null);
    itemstatusTVView = null;
    shelfclearView.setOnClickListener(null);
    shelfclearView = null;
    // Only the views bound through findViewById need a null check. The required ones cannot be
    // null here, because the constructor would have thrown before finishing.
    if (itemTagNumberTypeFrameView != null) {
      itemTagNumberTypeFrameView.setOnClickListener(null);
      itemTagNumberTypeFrameView = null;
    }
    if (itemTagNumberTypeDownArrowView != null) {
      itemTagNumberTypeDownArrowView.setOnClickListener(null);
      itemTagNumberTypeDownArrowView = null;
    }
    itemConditionFrameView.setOnClickListener(null);
    itemConditionFrameView = null;
    itemConditionDownArrowView.setOnClickListener(null);
    itemConditionDownArrowView = null;
    itemstatusFrameView.setOnClickListener(null);
    itemstatusFrameView = null;
    itemstatusDownArrowView.setOnClickListener(null);
    itemstatusDownArrowView = null;
    availabilityFrameView.setOnClickListener(null);
    availabilityFrameView = null;
    availabilityDownArrowView.setOnClickListener(null);
    availabilityDownArrowView = null;
    itemFacilityFrameView.setOnClickListener(null);
    itemFacilityFrameView = null;
    itemFacilityDownArrowView.setOnClickListener(null);
    itemFacilityDownArrowView = null;
    // The back icon and logo listeners are detached last; after this no view in the layout keeps a
    // reference to the fragment through this binding.
    backIconView.setOnClickListener(null);
    backIconView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
