/*
 * Binds a `MoreTabFragment`'s fields and click handlers to views under a given root view, and
 * later undoes that binding. The constructor looks up each required view, assigns the typed ones
 * to the fragment's fields and attaches a debouncing click listener that calls a fragment method.
 * Every view that gets a listener is also kept in a private field, so `unbind` can detach each
 * listener and drop each reference. `unbind` must be called at most once after construction; a
 * second call throws.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Each instance serves one fragment and one inflated layout; build a new binding if the layout is
 * inflated again.
 */
public class MoreTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by `unbind`, so a null value marks the binding as already
   * released.
   */
  private MoreTabFragment target;

  /**
   * Each `View` field below keeps one clickable view found in the constructor, only so that
   * `unbind` can later clear its listener.
   */
  private View view2131362087;

  private View view2131361929;

  private View view2131361930;

  private View view2131361928;

  private View view2131361933;

  private View view2131361931;

  private View view2131361932;

  private View view2131361632;

  private View view2131361633;

  private View view2131361631;

  private View view2131361935;

  private View view2131361934;

  private View view2131361666;

  private View view2131361667;

  private View view2131361665;

  private View view2131361647;

  private View view2131361648;

  private View view2131361646;

  private View view2131361653;

  private View view2131361655;

  private View view2131361654;

  private View view2131361652;

  private View view2131362277;

  private View view2131362280;

  private View view2131362278;

  private View view2131362276;

  /**
   * `source` is the root searched for every id. Lookups run in order, so if the layout lacks an
   * id, the error fires at that point and the fragment is left with only the earlier fields and
   * listeners set.
   */
  public MoreTabFragment_ViewBinding(final MoreTabFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the requested type in one step; the description string is
    // only used in the failure message.
    target.accountTV = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTV'", TextView.class);
    target.userTV = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTV'", TextView.class);
    // This view is both a field and a click target, so it is found once untyped, then cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.resident_list_tv, "field 'residentListTV' and method 'addNewGuest'");
    target.residentListTV = Utils.castView(view, R.id.resident_list_tv, "field 'residentListTV'", TextView.class);
    view2131362087 = view;
    // Butterknife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so quick double taps reach `addNewGuest` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewGuest();
      }
    });
    target.more_parentLayout = Utils.findRequiredViewAsType(source, R.id.more_parentLayout, "field 'more_parentLayout'", LinearLayout.class);
    // The switch-accounts row is both kept on the fragment and wired to `showLinkedAccounts`.
    view = Utils.findRequiredView(source, R.id.switch_accounts, "field 'switch_accounts' and method 'showLinkedAccounts'");
    target.switch_accounts = Utils.castView(view, R.id.switch_accounts, "field 'switch_accounts'", LinearLayout.class);
    view2131362280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLinkedAccounts();
      }
    });
    // The refresh row is stored as `layout_refresh`; its text and icon, bound near the end, call
    // the same `doRefreshAppData`.
    view = Utils.findRequiredView(source, R.id.layout_refresh_app_data, "field 'layout_refresh' and method 'doRefreshAppData'");
    target.layout_refresh = Utils.castView(view, R.id.layout_refresh_app_data, "field 'layout_refresh'", LinearLayout.class);
    view2131362276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefreshAppData();
      }
    });
    // Kept as a field only; no click handler is attached to it.
    target.user_privileges = Utils.findRequiredViewAsType(source, R.id.textView_user_privileges, "field 'user_privileges'", LinearLayout.class);
    // The row container, its text and its arrow each get their own listener that calls
    // `showAllAssetsList`, so a tap anywhere on the row acts the same.
    view = Utils.findRequiredView(source, R.id.layout_asset, "method 'showAllAssetsList'");
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllAssetsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_tv, "method 'showAllAssetsList'");
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllAssetsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_arrow_iv, "method 'showAllAssetsList'");
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllAssetsList();
      }
    });
    // Same three-part pattern for adding an asset: container, text and icon all call
    // `addNewAsset`.
    view = Utils.findRequiredView(source, R.id.layout_add_new_asset, "method 'addNewAsset'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAsset();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_asset_tv, "method 'addNewAsset'");
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAsset();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_asset_iv, "method 'addNewAsset'");
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAsset();
      }
    });
    // Container, text and icon of the guests row all route to `showGuests`.
    view = Utils.findRequiredView(source, R.id.layout_guests_list, "method 'showGuests'");
    view2131361632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuests();
      }
    });
    view = Utils.findRequiredView(source, R.id.guests_list_tv, "method 'showGuests'");
    view2131361633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuests();
      }
    });
    view = Utils.findRequiredView(source, R.id.guests_list_iv, "method 'showGuests'");
    view2131361631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuests();
      }
    });
    // Together with `residentListTV` above, three views call `addNewGuest`.
    view = Utils.findRequiredView(source, R.id.layout_resident_list, "method 'addNewGuest'");
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.resident_list_iv, "method 'addNewGuest'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewGuest();
      }
    });
    // Three views call `shoeCheckoutHistory`, a name used exactly as the fragment declares it.
    view = Utils.findRequiredView(source, R.id.layout_checkout_history, "method 'shoeCheckoutHistory'");
    view2131361666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoeCheckoutHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_history_tv, "method 'shoeCheckoutHistory'");
    view2131361667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoeCheckoutHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_history_iv, "method 'shoeCheckoutHistory'");
    view2131361665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoeCheckoutHistory();
      }
    });
    // Container, text and icon of the profile row all call `myProfile`.
    view = Utils.findRequiredView(source, R.id.layout_my_profile, "method 'myProfile'");
    view2131361647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_tv, "method 'myProfile'");
    view2131361648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_iv, "method 'myProfile'");
    view2131361646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProfile();
      }
    });
    // Container, text and icon of the contact row all call `showContactUs`.
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'showContactUs'");
    view2131361653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_tv, "method 'showContactUs'");
    view2131361655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_iv, "method 'showContactUs'");
    view2131361654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactUs();
      }
    });
    // Text and icon complete the refresh row whose container was bound earlier as
    // `layout_refresh`.
    view = Utils.findRequiredView(source, R.id.refresh_app_data_tv, "method 'doRefreshAppData'");
    view2131362278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefreshAppData();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_app_data_iv, "method 'doRefreshAppData'");
    view2131362277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefreshAppData();
      }
    });
    // The logout button is the only view wired to `doLogout` and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'doLogout'");
    view2131361652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogout();
      }
    });
  }

  /**
   * Releases the fields and listeners set up by the constructor; the fragment keeps working as an
   * object but must not use these view fields afterwards.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the instance field can be cleared before the fragment's fields are
    // nulled.
    MoreTabFragment target = this.target;
    // Guards against a second call, which would otherwise fail on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment holds no references into the layout
    // once unbound.
    target.accountTV = null;
    target.userTV = null;
    target.versionTV = null;
    target.residentListTV = null;
    target.more_parentLayout = null;
    target.switch_accounts = null;
    target.layout_refresh = null;
    target.user_privileges = null;

    // Each anonymous listener captured the final `target`, so removing it drops the view's
    // reference back to the fragment; the field is then nulled so this binding holds no view
    // either.
    view2131362087.setOnClickListener(null);
    view2131362087 = null;
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131362276.setOnClickListener(null);
    view2131362276 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131361632.setOnClickListener(null);
    view2131361632 = null;
    view2131361633.setOnClickListener(null);
    view2131361633 = null;
    view2131361631.setOnClickListener(null);
    view2131361631 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131361666.setOnClickListener(null);
    view2131361666 = null;
    view2131361667.setOnClickListener(null);
    view2131361667 = null;
    view2131361665.setOnClickListener(null);
    view2131361665 = null;
    view2131361647.setOnClickListener(null);
    view2131361647 = null;
    view2131361648.setOnClickListener(null);
    view2131361648 = null;
    view2131361646.setOnClickListener(null);
    view2131361646 = null;
    view2131361653.setOnClickListener(null);
    view2131361653 = null;
    view2131361655.setOnClickListener(null);
    view2131361655 = null;
    view2131361654.setOnClickListener(null);
    view2131361654 = null;
    view2131362278.setOnClickListener(null);
    view2131362278 = null;
    view2131362277.setOnClickListener(null);
    view2131362277 = null;
    // The logout button is released last, matching the last view bound in the constructor.
    view2131361652.setOnClickListener(null);
    view2131361652 = null;
  }
}
