/*
 * Connects SearchAssetsTabFragment's annotated fields and handlers to the views of its inflated
 * layout. ButterKnife.bind in the fragment's onCreateView builds it from the fragment and its root
 * view. The constructor finds each view by id, casts it into the matching fragment field, and, for
 * views with handlers, attaches a listener that forwards to the fragment method. Each view given a
 * listener is also kept in a private field so that unbind can detach it. unbind then drops every
 * fragment reference, after which the binding cannot be used again.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class SearchAssetsTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchAssetsTabFragment target;

  /**
   * These fields keep the views that received a listener, only so unbind can remove it. Those for
   * optional views stay null when the layout lacks the id.
   */
  private View view7f0a012d;

  private View view7f0a012e;

  private View view7f0a0181;

  private View view7f0a0182;

  private View view7f0a032a;

  private View view7f0a032b;

  private View view7f0a0322;

  private View view7f0a0344;

  private View view7f0a012a;

  private View view7f0a0129;

  private View view7f0a0180;

  private View view7f0a017f;

  private View view7f0a0329;

  private View view7f0a0328;

  @UiThread
  public SearchAssetsTabFragment_ViewBinding(final SearchAssetsTabFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of throwing when the id is absent, so these
    // fragment fields can be null.
    target.parentLayout = Utils.findOptionalViewAsType(source, R.id.search_asset_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.assetNameET = Utils.findOptionalViewAsType(source, R.id.asset_name_et, "field 'assetNameET'", EditText.class);
    target.borrowerNameET = Utils.findOptionalViewAsType(source, R.id.borrower_name_et, "field 'borrowerNameET'", EditText.class);
    target.itemTagNumberET = Utils.findOptionalViewAsType(source, R.id.item_tag_number_et, "field 'itemTagNumberET'", EditText.class);
    // Optional views that also carry a handler use findViewById plus castView. The field may be
    // null, and the listener is attached only when the view exists.
    view = source.findViewById(R.id.condition_spinner);
    target.conditionSpinner = Utils.castView(view, R.id.condition_spinner, "field 'conditionSpinner'", Spinner.class);
    if (view != null) {
      view7f0a012d = view;
      ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.setSelectedConditionSpinner(p2);
        }

        // Clearing the selection is ignored, so the fragment keeps its last chosen value.
        @Override
        public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    }
    view = source.findViewById(R.id.condition_spinner_text);
    target.conditionSpinnerTV = Utils.castView(view, R.id.condition_spinner_text, "field 'conditionSpinnerTV'", TextView.class);
    if (view != null) {
      view7f0a012e = view;
      // DebouncingOnClickListener forwards to doClick but drops further clicks until it re-enables
      // itself, so a quick double tap opens the popup once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showConditionSpinner();
        }
      });
    }
    view = source.findViewById(R.id.facilities_spinner);
    // Cast to AppCompatSpinner to match the type of the fragment field.
    target.facilitiesSpinner = Utils.castView(view, R.id.facilities_spinner, "field 'facilitiesSpinner'", AppCompatSpinner.class);
    if (view != null) {
      view7f0a0181 = view;
      ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.setSelectedFacilitiesSpinner(p2);
        }

        @Override
        public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    }
    view = source.findViewById(R.id.facilities_spinner_text);
    target.facilitiesSpinnerTV = Utils.castView(view, R.id.facilities_spinner_text, "field 'facilitiesSpinnerTV'", TextView.class);
    if (view != null) {
      view7f0a0182 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showFacilitiesSpinner();
        }
      });
    }
    target.checkOutNotesET = Utils.findOptionalViewAsType(source, R.id.check_out_notes_et, "field 'checkOutNotesET'", EditText.class);
    target.checkInNotesET = Utils.findOptionalViewAsType(source, R.id.check_in_notes_et, "field 'checkInNotesET'", EditText.class);
    view = source.findViewById(R.id.search_logic_spinner);
    target.searchLogicSpinner = Utils.castView(view, R.id.search_logic_spinner, "field 'searchLogicSpinner'", Spinner.class);
    if (view != null) {
      // Kept so unbind can clear the item-selected listener on the search logic spinner.
      view7f0a032a = view;
      ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.setSelectedSearchLogicSpinner(p2);
        }

        @Override
        public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    }
    view = source.findViewById(R.id.search_logic_spinner_text);
    target.searchLogicSpinnerTV = Utils.castView(view, R.id.search_logic_spinner_text, "field 'searchLogicSpinnerTV'", TextView.class);
    if (view != null) {
      view7f0a032b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showSearchLogicSpinner();
        }
      });
    }
    target.advOptionsSearchLayout = Utils.findOptionalViewAsType(source, R.id.adv_options_search_layout, "field 'advOptionsSearchLayout'", LinearLayout.class);
    // The search button and the advanced-options label are required: findRequiredView throws when
    // either is missing. Their fields and saved views are therefore never null after construction.
    view = Utils.findRequiredView(source, R.id.search_checkout_btn, "field 'search_checkout_btn' and method 'getSearchCheckoutList'");
    target.search_checkout_btn = Utils.castView(view, R.id.search_checkout_btn, "field 'search_checkout_btn'", Button.class);
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchCheckoutList();
      }
    });
    // The message names both the field and the handler method, so a missing view reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.show_adv_options_tv, "field 'show_adv_options_tv' and method 'showAdvOptions'");
    target.show_adv_options_tv = Utils.castView(view, R.id.show_adv_options_tv, "field 'show_adv_options_tv'", TextView.class);
    view7f0a0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAdvOptions();
      }
    });
    // The frame layouts and drop-down arrows have no fragment field. They only get click
    // listeners, each routed to the same show method as the matching label.
    view = source.findViewById(R.id.condition_frame_layout);
    if (view != null) {
      view7f0a012a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showConditionSpinner();
        }
      });
    }
    view = source.findViewById(R.id.condition_drop_dowm);
    if (view != null) {
      view7f0a0129 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showConditionSpinner();
        }
      });
    }
    view = source.findViewById(R.id.facilities_frame_layout);
    if (view != null) {
      view7f0a0180 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showFacilitiesSpinner();
        }
      });
    }
    view = source.findViewById(R.id.facilities_drop_dowm);
    if (view != null) {
      view7f0a017f = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showFacilitiesSpinner();
        }
      });
    }
    view = source.findViewById(R.id.search_logic_frame_layout);
    if (view != null) {
      view7f0a0329 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showSearchLogicSpinner();
        }
      });
    }
    view = source.findViewById(R.id.search_logic_drop_dowm);
    if (view != null) {
      view7f0a0328 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showSearchLogicSpinner();
        }
      });
    }
  }

  /**
   * May be called only once. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchAssetsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment fields, so any later unbind fails fast even if the
    // cleanup below does not finish.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds the views after unbinding.
    target.parentLayout = null;
    target.assetNameET = null;
    target.borrowerNameET = null;
    target.itemTagNumberET = null;
    target.conditionSpinner = null;
    target.conditionSpinnerTV = null;
    target.facilitiesSpinner = null;
    target.facilitiesSpinnerTV = null;
    target.checkOutNotesET = null;
    target.checkInNotesET = null;
    target.searchLogicSpinner = null;
    target.searchLogicSpinnerTV = null;
    target.advOptionsSearchLayout = null;
    target.search_checkout_btn = null;
    target.show_adv_options_tv = null;

    // Optional views are detached only if they were found. Item-selected listeners are cleared
    // through the same AdapterView cast used to set them.
    if (view7f0a012d != null) {
      ((AdapterView<?>) view7f0a012d).setOnItemSelectedListener(null);
      view7f0a012d = null;
    }
    if (view7f0a012e != null) {
      view7f0a012e.setOnClickListener(null);
      view7f0a012e = null;
    }
    if (view7f0a0181 != null) {
      ((AdapterView<?>) view7f0a0181).setOnItemSelectedListener(null);
      view7f0a0181 = null;
    }
    if (view7f0a0182 != null) {
      view7f0a0182.setOnClickListener(null);
      view7f0a0182 = null;
    }
    if (view7f0a032a != null) {
      ((AdapterView<?>) view7f0a032a).setOnItemSelectedListener(null);
      view7f0a032a = null;
    }
    if (view7f0a032b != null) {
      view7f0a032b.setOnClickListener(null);
      view7f0a032b = null;
    }
    // The two required views were always stored, so they are detached without a null check.
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
    if (view7f0a012a != null) {
      view7f0a012a.setOnClickListener(null);
      view7f0a012a = null;
    }
    if (view7f0a0129 != null) {
      view7f0a0129.setOnClickListener(null);
      view7f0a0129 = null;
    }
    if (view7f0a0180 != null) {
      view7f0a0180.setOnClickListener(null);
      view7f0a0180 = null;
    }
    if (view7f0a017f != null) {
      view7f0a017f.setOnClickListener(null);
      view7f0a017f = null;
    }
    if (view7f0a0329 != null) {
      view7f0a0329.setOnClickListener(null);
      view7f0a0329 = null;
    }
    if (view7f0a0328 != null) {
      view7f0a0328.setOnClickListener(null);
      view7f0a0328 = null;
    }
  }
}
