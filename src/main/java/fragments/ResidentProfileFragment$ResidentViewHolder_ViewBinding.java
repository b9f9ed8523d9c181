/*
 * Binds the header views of the resident profile's list into a ResidentViewHolder and attaches
 * click listeners to the asset name heading and the two sort icons, which forward to the holder's
 * sort methods. The fields are filled in the constructor and cleared in unbind. The three clicked
 * views are remembered here so unbind can detach them.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Binds the resident profile's list header; the three sort controls also get click handlers.
 */
public class ResidentProfileFragment$ResidentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the bindings cleared.
   */
  private ResidentProfileFragment.ResidentViewHolder target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener.
   */
  private View viewAssetName;

  private View viewDescendingSort;

  private View viewAscendingSort;

  /**
   * source is the inflated list header, not the fragment layout; each id must be present in it
   * with the right type or the lookup throws.
   */
  public ResidentProfileFragment$ResidentViewHolder_ViewBinding(final ResidentProfileFragment.ResidentViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.headerParentLayout = Utils.findRequiredViewAsType(source, R.id.header_resident_parent_layout, "field 'headerParentLayout'", LinearLayout.class);
    target.residentNameTV = Utils.findRequiredViewAsType(source, R.id.profile_name_tv, "field 'residentNameTV'", TextView.class);
    target.unitHeadingTV = Utils.findRequiredViewAsType(source, R.id.unit_heading_tv, "field 'unitHeadingTV'", TextView.class);
    target.unitTV = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTV'", TextView.class);
    target.emailIdTV = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailIdTV'", TextView.class);
    target.phoneNumberTV = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneNumberTV'", TextView.class);
    target.optTypeTextTV = Utils.findRequiredViewAsType(source, R.id.opt_type_text_tv, "field 'optTypeTextTV'", TextView.class);
    target.optTypeEmailTV = Utils.findRequiredViewAsType(source, R.id.opt_type_email_tv, "field 'optTypeEmailTV'", TextView.class);
    // The heading is looked up once and used both as the assetNameTV field and as the click source
    // for the name sort.
    view = Utils.findRequiredView(source, R.id.asset_name_tv, "field 'assetNameTV' and method 'assetNameSortList'");
    target.assetNameTV = Utils.castView(view, R.id.asset_name_tv, "field 'assetNameTV'", TextView.class);
    viewAssetName = view;
    // Debouncing drops a second click arriving right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the captured target, so it keeps the holder, and through that
        // inner-class instance the fragment, reachable until unbind removes it.
        target.assetNameSortList();
      }
    });
    target.noAssetsTV = Utils.findRequiredViewAsType(source, R.id.no_assets_tv, "field 'noAssetsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.descending_sort_iv, "field 'descendingSortIV' and method 'descendingSortList'");
    target.descendingSortIV = Utils.castView(view, R.id.descending_sort_iv, "field 'descendingSortIV'", ImageView.class);
    viewDescendingSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.descendingSortList();
      }
    });
    // Each sort control gets its own listener and its own stored view, so all three are detached
    // separately in unbind.
    view = Utils.findRequiredView(source, R.id.ascending_sort_iv, "field 'ascendingSortIV' and method 'ascendingSortList'");
    target.ascendingSortIV = Utils.castView(view, R.id.ascending_sort_iv, "field 'ascendingSortIV'", ImageView.class);
    viewAscendingSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ascendingSortList();
      }
    });
  }

  @Override
  public void unbind() {
    ResidentProfileFragment.ResidentViewHolder target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views themselves are left as they are.
    target.headerParentLayout = null;
    target.residentNameTV = null;
    target.unitHeadingTV = null;
    target.unitTV = null;
    target.emailIdTV = null;
    target.phoneNumberTV = null;
    target.optTypeTextTV = null;
    target.optTypeEmailTV = null;
    target.assetNameTV = null;
    target.noAssetsTV = null;
    target.descendingSortIV = null;
    target.ascendingSortIV = null;

    // Listeners are detached because each anonymous listener keeps the holder reachable from the
    // header views.
    viewAssetName.setOnClickListener(null);
    viewAssetName = null;
    viewDescendingSort.setOnClickListener(null);
    viewDescendingSort = null;
    viewAscendingSort.setOnClickListener(null);
    viewAscendingSort = null;
  }
}
