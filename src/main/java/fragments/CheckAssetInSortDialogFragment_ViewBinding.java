/*
 * Binds the views of an inflated layout to fields of a CheckAssetInSortDialogFragment and routes
 * their clicks and selections to its methods. The constructor looks up each required view by id,
 * casts it to the field's type when the fragment has a field, keeps the raw view in a private
 * field and attaches a listener. Later, unbind nulls the fragment's fields and detaches every
 * listener it attached. Three views (facilities_tv, facilities_FL and facilities_down_arrow) all
 * call openFacilitiesSpinner.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInSortDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CheckAssetInSortDialogFragment target;

  /**
   * Raw views are kept only so unbind can remove their listeners. parentLayout and filterByFL get
   * no listener, so they have no entry here.
   */
  private View facilitiesSpinnerView;
  private View facilitiesTvView;
  private View itemsLVView;
  private View buttonCloseView;
  private View facilitiesFLView;
  private View sortcloseTVView;
  private View facilitiesDownArrowView;
  private View doneBtnView;

  /**
   * Each quoted description names the field and method being bound, and it appears in the error
   * ButterKnife raises when an id is not found in source.
   */
  public CheckAssetInSortDialogFragment_ViewBinding(final CheckAssetInSortDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.facilities_SP, "field 'facilities_spinner' and method 'setSelectedFacility'");
    target.facilities_spinner = Utils.castView(view, R.id.facilities_SP, "field 'facilities_spinner'", AppCompatSpinner.class);
    facilitiesSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.setSelectedFacility(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.facilities_tv, "field 'facilities_tv' and method 'openFacilitiesSpinner'");
    target.facilities_tv = Utils.castView(view, R.id.facilities_tv, "field 'facilities_tv'", TextView.class);
    facilitiesTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // spinner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFacilitiesSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemsLV, "field 'itemsLV' and method 'onItemClicked'");
    target.itemsLV = Utils.castView(view, R.id.itemsLV, "field 'itemsLV'", ListView.class);
    itemsLVView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClicked(position);
      }
    });
    // This view gets no listener, so it is not stored for unbind to detach.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_close, "field 'button_close' and method 'closeButton'");
    target.button_close = Utils.castView(view, R.id.button_close, "field 'button_close'", TextView.class);
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.facilities_FL, "field 'facilities_FL' and method 'openFacilitiesSpinner'");
    target.facilities_FL = Utils.castView(view, R.id.facilities_FL, "field 'facilities_FL'", FrameLayout.class);
    facilitiesFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFacilitiesSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortcloseTV, "field 'sortcloseTV' and method 'sortClose'");
    target.sortcloseTV = Utils.castView(view, R.id.sortcloseTV, "field 'sortcloseTV'", TextView.class);
    sortcloseTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sortClose();
      }
    });
    target.filterByFL = Utils.findRequiredViewAsType(source, R.id.filterByFL, "field 'filterByFL'", FrameLayout.class);
    // The fragment has no field for this arrow, so the view is bound for its click only and is
    // never cast.
    view = Utils.findRequiredView(source, R.id.facilities_down_arrow, "method 'openFacilitiesSpinner'");
    facilitiesDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFacilitiesSpinner();
      }
    });
    // As with the arrow, the done button only forwards clicks to doneBtnClicked.
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'doneBtnClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is read and then cleared before any other work, so a repeated call sees null and
    // throws instead of clearing views again.
    CheckAssetInSortDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the unbound views.
    target.facilities_spinner = null;
    target.facilities_tv = null;
    target.itemsLV = null;
    target.parentLayout = null;
    target.button_close = null;
    target.facilities_FL = null;
    target.sortcloseTV = null;
    target.filterByFL = null;

    ((AdapterView<?>) facilitiesSpinnerView).setOnItemSelectedListener(null);
    facilitiesSpinnerView = null;
    facilitiesTvView.setOnClickListener(null);
    facilitiesTvView = null;
    ((AdapterView<?>) itemsLVView).setOnItemClickListener(null);
    itemsLVView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
    facilitiesFLView.setOnClickListener(null);
    facilitiesFLView = null;
    sortcloseTVView.setOnClickListener(null);
    sortcloseTVView = null;
    facilitiesDownArrowView.setOnClickListener(null);
    facilitiesDownArrowView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
