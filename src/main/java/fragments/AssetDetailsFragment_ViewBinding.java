/*
 * Looks up each view the asset details fragment uses inside the given root view, stores it in the
 * fragment's fields, and hooks seven views to fragment methods through click listeners. The
 * constructor does all the binding in one pass, and unbind undoes it by clearing the same fields
 * and listeners. The clicked views are kept in this object and not only in the fragment, because
 * three of them have no fragment field and unbind still has to reach them. A binding can be
 * unbound once; a second call throws.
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

import ui.ExpandedListview;

/**
 * Binds AssetDetailsFragment's layout: the asset's fields, the three picture slots (which open
 * the picture when tapped), the item list, and the add-item, edit (next icon) and back controls.
 */
public class AssetDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null is how unbind tells that the bindings were
   * already cleared.
   */
  private AssetDetailsFragment target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener.
   */
  private View viewImagePick1;

  private View viewImagePick2;

  private View viewImagePick3;

  private View viewAddItem;

  private View viewNextIcon;

  private View viewBackIcon;

  private View viewBackLogo;

  /**
   * source is the root of the fragment's inflated layout. Every id below must be found in it with
   * the expected type, or the lookup throws and binding stops there, leaving the fields assigned
   * before it in place.
   */
  public AssetDetailsFragment_ViewBinding(final AssetDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.asset_details_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.assetNameTV = Utils.findRequiredViewAsType(source, R.id.asset_name_tv, "field 'assetNameTV'", TextView.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTV'", TextView.class);
    target.quantityTV = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTV'", TextView.class);
    target.loanDurationTV = Utils.findRequiredViewAsType(source, R.id.loan_duration_tv, "field 'loanDurationTV'", TextView.class);
    target.valueEachTV = Utils.findRequiredViewAsType(source, R.id.value_each_tv, "field 'valueEachTV'", TextView.class);
    target.manufacturerTV = Utils.findRequiredViewAsType(source, R.id.manufacturer_tv, "field 'manufacturerTV'", TextView.class);
    target.partNumberTV = Utils.findRequiredViewAsType(source, R.id.part_number_tv, "field 'partNumberTV'", TextView.class);
    target.assetStatusTV = Utils.findRequiredViewAsType(source, R.id.asset_status_tv, "field 'assetStatusTV'", TextView.class);
    target.notesTV = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTV'", TextView.class);
    target.assetPicturesLayout = Utils.findRequiredViewAsType(source, R.id.asset_pictures_layout, "field 'assetPicturesLayout'", LinearLayout.class);
    target.noPicturesTV = Utils.findRequiredViewAsType(source, R.id.no_pictures_tv, "field 'noPicturesTV'", TextView.class);
    target.frameImage1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'frameImage1'", FrameLayout.class);
    target.frameImage2 = Utils.findRequiredViewAsType(source, R.id.fl_2, "field 'frameImage2'", FrameLayout.class);
    target.frameImage3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'frameImage3'", FrameLayout.class);
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.image_pick1, "field 'imagePick1' and method 'openOrClickImage1'");
    target.imagePick1 = Utils.castView(view, R.id.image_pick1, "field 'imagePick1'", ImageView.class);
    viewImagePick1 = view;
    // Debouncing drops a second click arriving right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls through the captured target parameter, not this.target, so clearing
        // this.target in unbind does not stop it; that is why unbind must also remove the
        // listeners.
        target.openOrClickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick2, "field 'imagePick2' and method 'openOrClickImage2'");
    target.imagePick2 = Utils.castView(view, R.id.image_pick2, "field 'imagePick2'", ImageView.class);
    viewImagePick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pick3, "field 'imagePick3' and method 'openOrClickImage3'");
    target.imagePick3 = Utils.castView(view, R.id.image_pick3, "field 'imagePick3'", ImageView.class);
    viewImagePick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrClickImage3();
      }
    });
    target.image1ProgressBar = Utils.findRequiredViewAsType(source, R.id.image1_progressbar, "field 'image1ProgressBar'", ProgressBar.class);
    target.image2ProgressBar = Utils.findRequiredViewAsType(source, R.id.image2_progressbar, "field 'image2ProgressBar'", ProgressBar.class);
    target.image3ProgressBar = Utils.findRequiredViewAsType(source, R.id.image3_progressbar, "field 'image3ProgressBar'", ProgressBar.class);
    target.itemsCountTV = Utils.findRequiredViewAsType(source, R.id.items_count_tv, "field 'itemsCountTV'", TextView.class);
    // The item list is bound as ExpandedListview, so the view with this id must be that class or a
    // subclass of it.
    target.itemsListView = Utils.findRequiredViewAsType(source, R.id.asset_items_listview, "field 'itemsListView'", ExpandedListview.class);
    target.noItemsTV = Utils.findRequiredViewAsType(source, R.id.no_items_tv, "field 'noItemsTV'", TextView.class);
    // Add item only needs a click handler, so the view is kept solely for unbind and no fragment
    // field is set.
    view = Utils.findRequiredView(source, R.id.add_item_tv, "method 'addItem'");
    viewAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItem();
      }
    });
    // The next icon of the toolbar edits the asset.
    view = Utils.findRequiredView(source, R.id.next_icon, "method 'editAsset'");
    viewNextIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAsset();
      }
    });
    // The back icon and the logo both run goBack. Each needs its own listener and its own stored
    // view so that both are detached on unbind.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    viewBackLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the fragment's fields below are still
    // reachable through it.
    AssetDetailsFragment target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the layout, so the views can be
    // freed while the fragment itself lives on.
    target.parentLayout = null;
    target.assetNameTV = null;
    target.categoryTV = null;
    target.descriptionTV = null;
    target.quantityTV = null;
    target.loanDurationTV = null;
    target.valueEachTV = null;
    target.manufacturerTV = null;
    target.partNumberTV = null;
    target.assetStatusTV = null;
    target.notesTV = null;
    target.assetPicturesLayout = null;
    target.noPicturesTV = null;
    target.frameImage1 = null;
    target.frameImage2 = null;
    target.frameImage3 = null;
    target.imagePick1 = null;
    target.imagePick2 = null;
    target.imagePick3 = null;
    target.image1ProgressBar = null;
    target.image2ProgressBar = null;
    target.image3ProgressBar = null;
    target.itemsCountTV = null;
    target.itemsListView = null;
    target.noItemsTV = null;

    // Each listener holds the fragment, so it is detached from its view before the view reference
    // is dropped. The stored views are non-null here because the constructor set all seven before
    // it returned.
    viewImagePick1.setOnClickListener(null);
    viewImagePick1 = null;
    viewImagePick2.setOnClickListener(null);
    viewImagePick2 = null;
    viewImagePick3.setOnClickListener(null);
    viewImagePick3 = null;
    viewAddItem.setOnClickListener(null);
    viewAddItem = null;
    viewNextIcon.setOnClickListener(null);
    viewNextIcon = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewBackLogo.setOnClickListener(null);
    viewBackLogo = null;
  }
}
