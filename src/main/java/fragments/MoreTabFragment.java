/*
 * Drives the "more" tab. It shows the stored account name, user name and app version, and routes
 * taps to other detail screens through changeDetailsFragment, gating several of them on privilege
 * codes read from prefsManager. Two presenters are created and attached in onViewCreated, so the
 * refresh and logout taps rely on that having run; their results come back through the
 * RefreshAppDataView and LogoutView callbacks. A successful refresh rewrites the stored account
 * data and re-runs the layout updates used at start-up, while a successful logout clears
 * preferences and restarts at LoginActivity. Between onResume and onPause a broadcast receiver
 * listens for ACTION_ONBACKPREESED_IN_MORE_TAB and reloads the header texts.
 */
package fragments;

import activities.LoginActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import helpers.SingleTon;

import java.util.List;

import listeners.EventHandler;

import models.CheckAssetOutDataBackUp;

import mvp.models.LinkedAccount;
import mvp.models.LogoutRequest;
import mvp.models.LogoutResponse;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.presenters.LogoutPresenter;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.views.LogoutView;
import mvp.views.RefreshAppDataView;

import utils.CHECKOUT_Utils;

/**
 * Receives the results of both presenters. The error and connectivity callbacks near the end do
 * not know which request triggered them, so they only hide the progress dialog and, in some cases,
 * show an alert.
 */
public class MoreTabFragment extends CHECKOUT_BaseFragment implements RefreshAppDataView, LogoutView, EventHandler {

    /**
     * Broadcast action the receiver listens for. While the fragment is resumed, any sender of this
     * action makes the tab reload the account name, user name and version text.
     */
    public static final String ACTION_ONBACKPREESED_IN_MORE_TAB = "more_tab_onback_pressed";

    @BindView(R.id.layout_refresh_app_data)
    LinearLayout layout_refresh;

    @BindView(R.id.switch_accounts)
    LinearLayout switch_accounts;

    @BindView(R.id.account_tv)
    TextView accountTV;

    @BindView(R.id.resident_list_tv)
    TextView residentListTV;

    @BindView(R.id.user_tv)
    TextView userTV;

    @BindView(R.id.version_tv)
    TextView versionTV;

    @BindView(R.id.textView_user_privileges)
    LinearLayout user_privileges;
    /**
     * Created and attached in onViewCreated; doRefreshAppData and doLogout call them without a
     * null check.
     */
    private RefreshAppDataPresenter refreshAppDataPresenter;
    private LogoutPresenter logoutPresenter;

    /**
     * Replaced with a new instance on every onResume and unregistered in onPause, which ties
     * registration to the resumed state.
     */
    private BackPressedOnMoreTabReceiver receiver;

    @BindView(R.id.more_parentLayout)
    LinearLayout more_parentLayout;

    /**
     * Privilege codes copied from prefsManager in onViewCreated. They start as empty strings, so a
     * missing key leaves a value that is not "n": the list handlers treat that as allowed and
     * addNewAsset treats it as denied.
     */
    private String privilege_assets = "", privilege_guests = "", privilege_resident = "", privilege_checkout_checkuts = "";

    public MoreTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the toolbar and presenters are set up, so a required username or password
        // screen is pushed as soon as the tab view exists.
        autoLoadOtherScreensIfRequired();

        findToolbarViews(view);
        showLogoInCenter();
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 200);

        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), more_parentLayout);
        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);
        logoutPresenter = new LogoutPresenter();
        logoutPresenter.attachMvpView(this);

        // Header values come straight from stored preferences; the receiver below repeats these
        // three assignments to refresh them later.
        accountTV.setText(prefsManager.get("account_name"));
        userTV.setText(prefsManager.get("name"));
        // The version name is read from the installed package. If the lookup throws, the stack
        // trace is printed and the text keeps whatever the layout defines.
        try {
            versionTV.setText("Version " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each privilege is read only when its key exists; otherwise the empty default from the
        // field stays in place.
        if (prefsManager.contains("privilege_checkout_assets"))
            privilege_assets = prefsManager.get("privilege_checkout_assets");

        if (prefsManager.contains("privilege_checkout_guests"))
            privilege_guests = prefsManager.get("privilege_checkout_guests");

        if (prefsManager.contains("privilege_core_recipients"))
            privilege_resident = prefsManager.get("privilege_core_recipients");

        if (prefsManager.contains("privilege_checkout_checkouts"))
            privilege_checkout_checkuts = prefsManager.get("privilege_checkout_checkouts");

        // Both calls depend on data saved by the last login or refresh, and
        // onRefreshAppDataSuccess calls them again after new data is stored.
        updateSwitchAccountLayout();

        updateListLable();
    }

    void autoLoadOtherScreensIfRequired() {
        // Flags are checked in a fixed order: the combined username-and-password flag wins over
        // the username flag, which wins over the password flag, so at most one update screen opens
        // per call. Example: arguments with both usernameUpdateRequired and passwordUpdateRequired
        // true open only UpdateUsernameFragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("usernamePasswordUpdateRequired")) {
                UpdateUsernameFragment fragment = new UpdateUsernameFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("usernamePasswordUpdateRequired", true);
                fragment.setArguments(arguments);
                changeDetailsFragment(getActivity(), fragment);
            } else if (bundle.getBoolean("usernameUpdateRequired")) {
                UpdateUsernameFragment fragment = new UpdateUsernameFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("usernameUpdateRequired", true);
                fragment.setArguments(arguments);
                changeDetailsFragment(getActivity(), fragment);
            } else if (bundle.getBoolean("passwordUpdateRequired")) {
                UpdatePasswordFragment fragment = new UpdatePasswordFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("passwordUpdateRequired", true);
                fragment.setArguments(arguments);
                changeDetailsFragment(getActivity(), fragment);
            }
            // All three flags are removed from the fragment's own argument bundle, so a later
            // onViewCreated with the same arguments does not push the update screen again.
            bundle.remove("passwordUpdateRequired");
            bundle.remove("usernameUpdateRequired");
            bundle.remove("usernamePasswordUpdateRequired");
        }
    }

    /**
     * The overdue-invoice layout is shown only when the stored Overdue_invoice value is exactly
     * "1"; any other string hides it.
     */
    public void init() {

        if (prefsManager.get("Overdue_invoice").equals("1")) {
            user_privileges.setVisibility(View.VISIBLE);
        } else {
            user_privileges.setVisibility(View.GONE);
        }

    }

    private void updateListLable() {
        // The label joins the configured recipient type with " List"; for example, a type label of
        // "Resident" gives "Resident List". init is called from here so the overdue view updates
        // together with the label.
        residentListTV.setText(CHECKOUT_Utils.getRecipientTypeLabel(prefsManager) + " List");
        init();
    }

    void updateSwitchAccountLayout() {
        // Shows the switch-accounts row only when at least one linked account is stored; a null or
        // empty list hides it. The same branch picks the grey or the white background for the
        // refresh row.
        List<LinkedAccount> linkedAcconts = CHECKOUT_Utils.getAllLinkedAcconts(prefsManager);

        if (linkedAcconts != null && linkedAcconts.size() > 0) {
            switch_accounts.setVisibility(View.VISIBLE);
            layout_refresh.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_more_buttons_grey));
        } else {
            switch_accounts.setVisibility(View.GONE);
            layout_refresh.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_more_button_white));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared list position to 0 each time the tab returns to the foreground.
        SingleTon.getInstance().setmListPosition(0);
        CHECKOUT_Utils.hideKeyboard(getActivity());
        // Registering here and unregistering in onPause limits the header-refresh broadcasts to
        // the resumed fragment.
        registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips unregistering when no receiver was ever created or the fragment is no longer
        // attached to an activity.
        if (receiver != null && getActivity() != null)
            getActivity().unregisterReceiver(receiver);
    }

    private void registerReceiver() {
        // Exceptions during registration are printed and not rethrown, so onResume still
        // completes.
        try {
            IntentFilter intentFilter = new IntentFilter(ACTION_ONBACKPREESED_IN_MORE_TAB);
            receiver = new BackPressedOnMoreTabReceiver();
            getActivity().registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.switch_accounts)
    void showLinkedAccounts() {
        SwithAccountsFragment fragment = new SwithAccountsFragment();
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.img_assets_list_nav, R.id.tv_assets_list, R.id.assets_list})
    void showAllAssetsList() {
        // Denied only when the code is "n" in any letter case. An empty or any other value opens
        // the asset list with an empty argument bundle.
        if (privilege_assets.equalsIgnoreCase("n")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else {
            CompleteAssetsListFragment fragment = new CompleteAssetsListFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    @OnClick({R.id.img_add_asset_nav, R.id.tv_add_asset, R.id.add_asset})
    void addNewAsset() {
        // Unlike the list screens, adding requires the code to equal "f" ignoring case; "n", an
        // empty value or any other code shows the privilege alert. Example: a stored code of "y"
        // opens the asset list but not this screen.
        if (!privilege_assets.equalsIgnoreCase("f")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else {
            AddOrEditAssetFragment fragment = new AddOrEditAssetFragment();
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    @OnClick({R.id.img_guest_list_nav, R.id.tv_guest_list, R.id.guest_list})
    void showGuests() {
        if (privilege_guests.equalsIgnoreCase("n")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else {
            CompleteGuestListFragment fragment = new CompleteGuestListFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    @OnClick({R.id.img_add_guest_nav, R.id.tv_add_guest, R.id.add_guest})
    void addNewGuest() {
        // The check uses privilege_resident, read from privilege_core_recipients, and a permitted
        // tap opens CompleteResidentListFragment.
        if (privilege_resident.equalsIgnoreCase("n")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else {
            CompleteResidentListFragment fragment = new CompleteResidentListFragment();
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    /**
     * Same "n" gate as the other list screens, using the checkouts privilege; the three view ids
     * are given as raw integers rather than R.id constants.
     */
    @OnClick({2131362346, 2131362059, 2131362058})
    void shoeCheckoutHistory() {
        if (privilege_checkout_checkuts.equalsIgnoreCase("n")) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
        } else {
            CheckOutHistoryFragment fragment = new CheckOutHistoryFragment();
            changeDetailsFragment(getActivity(), fragment);
        }
    }

    @OnClick({R.id.my_profile, R.id.img_my_profile_nav, R.id.tv_my_profile})
    void myProfile() {
        MyProfileFragment fragment = new MyProfileFragment();
        // Registers this fragment as the opened screen's EventHandler; this fragment's
        // onRefreshFragment has an empty body.
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.contact_us, R.id.img_contact_us_nav, R.id.tv_contact_us})
    void showContactUs() {
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.img_refresh_app_data_nav, R.id.tv_refresh_app_data, R.id.layout_refresh_app_data})
    void doRefreshAppData() {
        // Connectivity is checked before the progress dialog is shown, so an offline tap only
        // shows the network alert and sends nothing.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        CHECKOUT_Utils.showProgressDialog(getActivity());

        // The request carries the stored account, token, session and user ids plus device type and
        // app version. Every result callback below hides the progress dialog shown above.
        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());


        refreshAppDataPresenter.getRefreshAppData(null, request);
    }

    @OnClick(R.id.btn_logout)
    void doLogout() {
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        CHECKOUT_Utils.showProgressDialog(getActivity());

        // Built from the same stored values as the refresh request. Nothing local is cleared until
        // onLogoutSuccess runs, so a failed logout leaves stored preferences untouched.
        LogoutRequest request = new LogoutRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setUserId(prefsManager.get("user_id"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        logoutPresenter.doLogout(null, request);

    }

    @Override
    public void onLogoutFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onLogoutSuccess(LogoutResponse response) {
        // Wipes every stored preference first, then re-saves the app and OS details and writes
        // is_logged_in as false, so the login state ends explicitly false rather than merely
        // absent.
        prefsManager.clearAllPrefs();
        CHECKOUT_Utils.doSaveAppAndOSDetailsInPrefs(getActivity());
        prefsManager.saveBoolean("is_logged_in", false);
        CHECKOUT_Utils.hideProgressDialog();

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP together with finish() ends this activity. The server's message is passed to
        // LoginActivity under is_from_logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("is_from_logout", response.getApiMessage());
        intent.putExtra("key_logout", "LogOut");
        startActivity(intent);
        getActivity().finish();

        // The shared checkout backup is replaced with an empty one, so screens that read it later
        // start from a fresh instance.
        SingleTon.getInstance().setTab1BackUp(new CheckAssetOutDataBackUp());
    }

    @Override
    public void onRefreshAppDataFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse response) {
        // Every section of the response is written to prefsManager before any view is updated, so
        // init, updateSwitchAccountLayout and updateListLable below read the new values. The
        // check-in codes are stored as three separate groups taken from one getAllCheckinCodes
        // object.
        CHECKOUT_Utils.saveUserProfile(prefsManager, response.getUserProfile());
        CHECKOUT_Utils.savePasswordRules(prefsManager, response.getPasswordValidationRules());
        CHECKOUT_Utils.saveAccountDetails(prefsManager, response.getAccountDetails());
        CHECKOUT_Utils.saveAllGuestList(response.getAllGuestList(), prefsManager);
        CHECKOUT_Utils.saveAllAssetList(response.getAssetList(), prefsManager);
        CHECKOUT_Utils.saveAllCategoriesList(response.getAllCategories(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes1(response.getAllCheckinCodes().get1(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes2(response.getAllCheckinCodes().get2(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes3(response.getAllCheckinCodes().get3(), prefsManager);
        CHECKOUT_Utils.saveAllFacilityList(response.getAllFacilities(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientList(response.getAllRecipientList(), prefsManager);
        CHECKOUT_Utils.saveAllSettings(prefsManager, response.getAllSettings());
        CHECKOUT_Utils.saveAllShelvesList(response.getAllShelves(), prefsManager);
        CHECKOUT_Utils.saveAllConditionList(response.getAllConditions(), prefsManager);
        CHECKOUT_Utils.saveAllItemsList(response.getItemList(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientTypes(response.getRecipientTypes(), prefsManager);
        CHECKOUT_Utils.saveUserPrivileges(prefsManager, response.getUserPrivileges());
        CHECKOUT_Utils.saveAllLinkedAccounts(response.getLinkedAccounts(), prefsManager);
        CHECKOUT_Utils.saveAccountSettings(prefsManager, response);

        CHECKOUT_Utils.hideProgressDialog();
        init();
        CHECKOUT_Utils.showAlert(getActivity(), true, "All account settings have been refreshed.");
        // A fresh backup replaces the shared one and is flagged as refreshed, so code reading
        // getTab1BackUp can tell the data was reloaded.
        SingleTon.getInstance().setTab1BackUp(new CheckAssetOutDataBackUp());
        SingleTon.getInstance().getTab1BackUp().setDataRefreshed(true);
        // Linked accounts and the recipient type may have changed with the new data, so both
        // layouts are rebuilt; updateListLable also calls init a second time.
        updateSwitchAccountLayout();
        updateListLable();
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Unlike onLogoutSuccess, this path clears no preferences. It only hides the dialog and
        // restarts at LoginActivity with the expiry message.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only dismisses the dialog; no message is shown for a server error.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onError(Throwable error) {
        CHECKOUT_Utils.hideProgressDialog();
        // The alert text is derived from the throwable by the shared helper.
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(error));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(String message) {
        // The message argument is not displayed; the dialog is simply dismissed.
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Non-static inner class, so it works directly on the enclosing fragment's bound views,
     * prefsManager and getActivity().
     */
    private class BackPressedOnMoreTabReceiver extends BroadcastReceiver {

        public BackPressedOnMoreTabReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the header assignments from onViewCreated, so values stored since then
            // appear when this broadcast arrives.
            if (accountTV != null)
                accountTV.setText(prefsManager.get("account_name"));
            if (userTV != null)
                userTV.setText(prefsManager.get("name"));
            try {
                versionTV.setText("Version " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefreshFragment(boolean fromSave) {

    }
}
