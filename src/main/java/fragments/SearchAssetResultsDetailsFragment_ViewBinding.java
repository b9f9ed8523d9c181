/*
 * Binds the views of an asset-details layout to the fields of a SearchAssetResultsDetailsFragment,
 * wires their click handlers, and undoes all of it on request. The constructor looks up each view
 * by resource id inside the given root view and writes it straight into a fragment field. For each
 * clickable view it also keeps its own reference, so the listener can be detached later. Each
 * image thumbnail opens its own handler, while the back icon and the logo both call goBack. unbind
 * clears the fragment's fields and the stored listener views, and any call after the first throws.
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

public class SearchAssetResultsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and cleared. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private SearchAssetResultsDetailsFragment target;

  /**
   * Views that carry a click listener are held here only so unbind can remove the listener. The
   * fragment gets its typed copy through its own field.
   */
  private View checkInImage1View;

  private View checkInImage2View;

  private View checkInImage3View;

  private View leftLogoView;

  private View checkoutImage1View;

  private View checkoutImage2View;

  private View checkoutImage3View;

  private View backIconView;

  /**
   * Must run after the layout containing these ids has been inflated into source, because each
   * lookup searches source and its descendants. A required lookup throws as soon as its id is
   * absent, so a layout that drops or renames an id fails here at construction rather than later
   * as a null field. The quoted description in each call names the field in that error message.
   */
  public SearchAssetResultsDetailsFragment_ViewBinding(final SearchAssetResultsDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a type check. An id that exists but belongs
    // to a different widget class also fails here, instead of failing later as a cast error inside
    // the fragment.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.search_asset_details_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.borrowerNameTV = Utils.findRequiredViewAsType(source, R.id.borrower_name_tv, "field 'borrowerNameTV'", TextView.class);
    target.borrowerLayout = Utils.findRequiredViewAsType(source, R.id.borrower_layout, "field 'borrowerLayout'", LinearLayout.class);
    target.assetNameTV = Utils.findRequiredViewAsType(source, R.id.asset_tv, "field 'assetNameTV'", TextView.class);
    target.itemTagNumberTV = Utils.findRequiredViewAsType(source, R.id.item_tag_number_tv, "field 'itemTagNumberTV'", TextView.class);
    target.checkOutStatusTV = Utils.findRequiredViewAsType(source, R.id.check_out_status_tv, "field 'checkOutStatusTV'", TextView.class);
    target.dateCheckOutTV = Utils.findRequiredViewAsType(source, R.id.date_check_out_tv, "field 'dateCheckOutTV'", TextView.class);
    target.checkOutByTV = Utils.findRequiredViewAsType(source, R.id.check_out_by_tv, "field 'checkOutByTV'", TextView.class);
    target.dateCheckInTV = Utils.findRequiredViewAsType(source, R.id.date_check_in_tv, "field 'dateCheckInTV'", TextView.class);
    target.checkInByTV = Utils.findRequiredViewAsType(source, R.id.check_in_by_tv, "field 'checkInByTV'", TextView.class);
    target.dateDueTV = Utils.findRequiredViewAsType(source, R.id.date_due_tv, "field 'dateDueTV'", TextView.class);
    target.facilityNameTV = Utils.findRequiredViewAsType(source, R.id.facility_name_tv, "field 'facilityNameTV'", TextView.class);
    target.checkoutConditionTV = Utils.findRequiredViewAsType(source, R.id.checkout_condition_tv, "field 'checkoutConditionTV'", TextView.class);
    target.checkInConditionTV = Utils.findRequiredViewAsType(source, R.id.check_in_condition_tv, "field 'checkInConditionTV'", TextView.class);
    target.checkOutNotesTV = Utils.findRequiredViewAsType(source, R.id.check_out_notes_tv, "field 'checkOutNotesTV'", TextView.class);
    target.checkInNotesTV = Utils.findRequiredViewAsType(source, R.id.check_in_notes_tv, "field 'checkInNotesTV'", TextView.class);
    target.signatureProgressBar = Utils.findRequiredViewAsType(source, R.id.signature_progress_bar, "field 'signatureProgressBar'", ProgressBar.class);
    target.signatureIV = Utils.findRequiredViewAsType(source, R.id.signature_iv, "field 'signatureIV'", ImageView.class);
    target.noSignatureTV = Utils.findRequiredViewAsType(source, R.id.no_sign_tv, "field 'noSignatureTV'", TextView.class);
    target.checkoutImage1FrameL = Utils.findRequiredViewAsType(source, R.id.frame_checkout_image1, "field 'checkoutImage1FrameL'", FrameLayout.class);
    target.checkoutImage1ProgressBar = Utils.findRequiredViewAsType(source, R.id.checkout_image1_progressbar, "field 'checkoutImage1ProgressBar'", ProgressBar.class);
    // For clickable views the lookup and the cast are split. The untyped view is kept in
    // checkoutImage1View for unbind, while the typed ImageView goes to the fragment.
    view = Utils.findRequiredView(source, R.id.checkout_image1, "field 'checkoutImage1'");
    target.checkoutImage1 = Utils.castView(view, R.id.checkout_image1, "field 'checkoutImage1'", ImageView.class);
    this.checkoutImage1View = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    // Taps reach openCheckOutImage1 only through the debouncing listener, which ignores clicks
    // arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.openCheckOutImage1();
          }
        });
    // The second and third checkout images follow the same pattern of frame, progress bar and
    // clickable image, each with its own handler.
    target.checkoutImage2FrameL = Utils.findRequiredViewAsType(source, R.id.frame_checkout_image2, "field 'checkoutImage2FrameL'", FrameLayout.class);
    target.checkoutImage2ProgressBar = Utils.findRequiredViewAsType(source, R.id.checkout_image2_progressbar, "field 'checkoutImage2ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkout_image2, "field 'checkoutImage2'");
    target.checkoutImage2 = Utils.castView(view, R.id.checkout_image2, "field 'checkoutImage2'", ImageView.class);
    this.checkoutImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.openCheckOutImage2();
          }
        });
    target.checkoutImage3FrameL = Utils.findRequiredViewAsType(source, R.id.frame_checkout_image3, "field 'checkoutImage3FrameL'", FrameLayout.class);
    target.checkoutImage3ProgressBar = Utils.findRequiredViewAsType(source, R.id.checkout_image3_progressbar, "field 'checkoutImage3ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkout_image3, "field 'checkoutImage3'");
    target.checkoutImage3 = Utils.castView(view, R.id.checkout_image3, "field 'checkoutImage3'", ImageView.class);
    this.checkoutImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.openCheckOutImage3();
          }
        });
    // The check-in images repeat the checkout pattern with their own ids. Their handlers are the
    // openCheckinImage methods, spelled with a lowercase i unlike the checkout ones.
    target.checkInImage1FrameL = Utils.findRequiredViewAsType(source, R.id.frame_checkin_image1, "field 'checkInImage1FrameL'", FrameLayout.class);
    target.checkInImage1ProgressBar = Utils.findRequiredViewAsType(source, R.id.checkin_image1_progressbar, "field 'checkInImage1ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkin_image1, "field 'checkInImage1'");
    target.checkInImage1 = Utils.castView(view, R.id.checkin_image1, "field 'checkInImage1'", ImageView.class);
    this.checkInImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.openCheckinImage1();
          }
        });
    target.checkInImage2FrameL = Utils.findRequiredViewAsType(source, R.id.frame_checkin_image2, "field 'checkInImage2FrameL'", FrameLayout.class);
    target.checkInImage2ProgressBar = Utils.findRequiredViewAsType(source, R.id.checkin_image2_progressbar, "field 'checkInImage2ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkin_image2, "field 'checkInImage2'");
    target.checkInImage2 = Utils.castView(view, R.id.checkin_image2, "field 'checkInImage2'", ImageView.class);
    this.checkInImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.openCheckinImage2();
          }
        });
    target.checkInImage3FrameL = Utils.findRequiredViewAsType(source, R.id.frame_checkin_image3, "field 'checkInImage3FrameL'", FrameLayout.class);
    target.checkInImage3ProgressBar = Utils.findRequiredViewAsType(source, R.id.checkin_image3_progressbar, "field 'checkInImage3ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkin_image3, "field 'checkInImage3'");
    target.checkInImage3 = Utils.castView(view, R.id.checkin_image3, "field 'checkInImage3'", ImageView.class);
    this.checkInImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.openCheckinImage3();
          }
        });
    // Optional lookups start here. When the layout lacks the id, the field is set to null instead
    // of throwing. The fragment must null-check unitNumberHeadingTV, unitNumberValueTV,
    // unitNumberLayout, checkInPicturesLayout, checkInNoPicView, mainLayout and secondLinearLayout
    // before using them. A view that is present but of the wrong class still fails the cast.
    target.unitNumberHeadingTV = Utils.<TextView>findOptionalViewAsType(source, R.id.unit_number_tv, "field 'unitNumberHeadingTV'", TextView.class);
    target.unitNumberValueTV = Utils.<TextView>findOptionalViewAsType(source, R.id.unit_number_value_tv, "field 'unitNumberValueTV'", TextView.class);
    target.unitNumberLayout = Utils.<LinearLayout>findOptionalViewAsType(source, R.id.unit_number_layout, "field 'unitNumberLayout'", LinearLayout.class);
    // Plain findViewById does no type check and raises no error, so unitNumberView is null
    // whenever the id is missing from source's tree.
    target.unitNumberView = source.findViewById(R.id.unit_number_view);
    target.checkInPicturesLayout = Utils.<LinearLayout>findOptionalViewAsType(source, R.id.check_in_pictures_layout, "field 'checkInPicturesLayout'", LinearLayout.class);
    target.checkInNoPicView = Utils.<TextView>findOptionalViewAsType(source, R.id.checkin_no_picture_view, "field 'checkInNoPicView'", TextView.class);
    // checkOutNoPicView is required while its check-in counterpart above is optional. A missing
    // checkout placeholder therefore fails construction, but a missing check-in one only leaves a
    // null field.
    target.checkOutNoPicView = Utils.<TextView>findRequiredViewAsType(source, R.id.checkout_no_picture_view, "field 'checkOutNoPicView'", TextView.class);
    target.mainLayout = Utils.<LinearLayout>findOptionalViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.secondLinearLayout = Utils.<LinearLayout>findOptionalViewAsType(source, R.id.second_linear, "field 'secondLinearLayout'", LinearLayout.class);
    // These two fields and the signature frame below are required, so they are never null while
    // the binding is active.
    target.checkin_facilityname_tv = Utils.<TextView>findRequiredViewAsType(source, R.id.checkin_facilityname_tv, "field 'checkin_facilityname_tv'", TextView.class);
    target.check_in_shelf_name_tv = Utils.<TextView>findRequiredViewAsType(source, R.id.check_in_shelf_name_tv, "field 'check_in_shelf_name_tv'", TextView.class);
    target.mSignatureFrameLayout = Utils.<FrameLayout>findRequiredViewAsType(source, R.id.signature_frameLayout, "field 'mSignatureFrameLayout'", FrameLayout.class);
    // The back icon has no fragment field, so the description names the method instead. The view
    // is kept only in backIconView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    this.backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.goBack();
          }
        });
    // The logo view runs the same goBack handler as the back icon, so both taps share one code
    // path. It too is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    this.leftLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.goBack();
          }
        });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check and the clearing work on one reference
    // while this.target is reset.
    SearchAssetResultsDetailsFragment searchAssetResultsDetailsFragment = this.target;
    if (searchAssetResultsDetailsFragment != null) {
      // Clearing target before anything else means a second unbind reaches the exception below
      // rather than clearing the fields twice.
      this.target = null;
      // Nulling the fragment's fields drops its references to the bound views. Any fragment code
      // that touches these fields after unbind sees null.
      searchAssetResultsDetailsFragment.parentLayout = null;
      searchAssetResultsDetailsFragment.borrowerNameTV = null;
      searchAssetResultsDetailsFragment.borrowerLayout = null;
      searchAssetResultsDetailsFragment.assetNameTV = null;
      searchAssetResultsDetailsFragment.itemTagNumberTV = null;
      searchAssetResultsDetailsFragment.checkOutStatusTV = null;
      searchAssetResultsDetailsFragment.dateCheckOutTV = null;
      searchAssetResultsDetailsFragment.checkOutByTV = null;
      searchAssetResultsDetailsFragment.dateCheckInTV = null;
      searchAssetResultsDetailsFragment.checkInByTV = null;
      searchAssetResultsDetailsFragment.dateDueTV = null;
      searchAssetResultsDetailsFragment.facilityNameTV = null;
      searchAssetResultsDetailsFragment.checkoutConditionTV = null;
      searchAssetResultsDetailsFragment.checkInConditionTV = null;
      searchAssetResultsDetailsFragment.checkOutNotesTV = null;
      searchAssetResultsDetailsFragment.checkInNotesTV = null;
      searchAssetResultsDetailsFragment.signatureProgressBar = null;
      searchAssetResultsDetailsFragment.signatureIV = null;
      searchAssetResultsDetailsFragment.noSignatureTV = null;
      searchAssetResultsDetailsFragment.checkoutImage1FrameL = null;
      searchAssetResultsDetailsFragment.checkoutImage1ProgressBar = null;
      searchAssetResultsDetailsFragment.checkoutImage1 = null;
      searchAssetResultsDetailsFragment.checkoutImage2FrameL = null;
      searchAssetResultsDetailsFragment.checkoutImage2ProgressBar = null;
      searchAssetResultsDetailsFragment.checkoutImage2 = null;
      searchAssetResultsDetailsFragment.checkoutImage3FrameL = null;
      searchAssetResultsDetailsFragment.checkoutImage3ProgressBar = null;
      searchAssetResultsDetailsFragment.checkoutImage3 = null;
      searchAssetResultsDetailsFragment.checkInImage1FrameL = null;
      searchAssetResultsDetailsFragment.checkInImage1ProgressBar = null;
      searchAssetResultsDetailsFragment.checkInImage1 = null;
      searchAssetResultsDetailsFragment.checkInImage2FrameL = null;
      searchAssetResultsDetailsFragment.checkInImage2ProgressBar = null;
      searchAssetResultsDetailsFragment.checkInImage2 = null;
      searchAssetResultsDetailsFragment.checkInImage3FrameL = null;
      searchAssetResultsDetailsFragment.checkInImage3ProgressBar = null;
      searchAssetResultsDetailsFragment.checkInImage3 = null;
      searchAssetResultsDetailsFragment.unitNumberHeadingTV = null;
      searchAssetResultsDetailsFragment.unitNumberValueTV = null;
      searchAssetResultsDetailsFragment.unitNumberLayout = null;
      searchAssetResultsDetailsFragment.unitNumberView = null;
      searchAssetResultsDetailsFragment.checkInPicturesLayout = null;
      searchAssetResultsDetailsFragment.checkInNoPicView = null;
      searchAssetResultsDetailsFragment.checkOutNoPicView = null;
      searchAssetResultsDetailsFragment.mainLayout = null;
      searchAssetResultsDetailsFragment.secondLinearLayout = null;
      searchAssetResultsDetailsFragment.checkin_facilityname_tv = null;
      searchAssetResultsDetailsFragment.check_in_shelf_name_tv = null;
      searchAssetResultsDetailsFragment.mSignatureFrameLayout = null;
      // The listener views are dereferenced without a null check. They are always set, because a
      // constructor that completed assigned each of them. Removing each listener also drops that
      // listener's captured reference to the fragment.
      this.checkoutImage1View.setOnClickListener(null);
      this.checkoutImage1View = null;
      this.checkoutImage2View.setOnClickListener(null);
      this.checkoutImage2View = null;
      this.checkoutImage3View.setOnClickListener(null);
      this.checkoutImage3View = null;
      this.checkInImage1View.setOnClickListener(null);
      this.checkInImage1View = null;
      this.checkInImage2View.setOnClickListener(null);
      this.checkInImage2View = null;
      this.checkInImage3View.setOnClickListener(null);
      this.checkInImage3View = null;
      // The back icon and the logo are detached last. Both listeners pointed at goBack, so neither
      // can fire once the binding is cleared.
      this.backIconView.setOnClickListener(null);
      this.backIconView = null;
      this.leftLogoView.setOnClickListener(null);
      this.leftLogoView = null;
      // The early return skips the exception that marks an already-cleared binding.
      return;
    } 
    // Reached only when target is already null, that is, on any unbind after the first.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
