/*
 * Shows the user's other linked accounts and switches the session to the chosen one. onViewCreated
 * reads the current user and account ids from prefsManager, lists every linked account except the
 * current one, and preselects the first. Pressing switch sends a request through
 * SwitchAccountsPresenter, and its callbacks either open MFAActivity or, on success, save the new
 * session and ask RefreshAppDataPresenter for that account's data. Once that data is stored and
 * the alert is dismissed, MainActivity starts in a fresh task. successApiMessage and
 * loginApiStatus carry values from the login response over to the refresh callback.
 */
package fragments;

import activities.LoginActivity;
import activities.MFAActivity;
import activities.MainActivity;

import adapters.MultisiteAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import models.CustomTypefaceSpan;

import mvp.models.LinkedAccount;
import mvp.models.LoginResponse;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.models.SwitchAccountRequest;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.presenters.SwitchAccountsPresenter;
import mvp.views.MultisiteLoginView;
import mvp.views.RefreshAppDataView;

import utils.CHECKOUT_Utils;

public class SwithAccountsFragment extends CHECKOUT_BaseFragment implements MultisiteLoginView, RefreshAppDataView {

    @BindView(R.id.account_name_TV)
    public TextView account_name_TV;

    @BindView(R.id.listview)
    public ListView listview;
    SwitchAccountsPresenter switchAccountsPresenter;
    /**
     * Backs the adapter; switchAccount scans it for the first entry whose isSelected() is true.
     */
    ArrayList<LinkedAccount> accounts = new ArrayList<>();
    /**
     * userid and accountid are read once in onViewCreated and identify the account being left in
     * the switch request; sessionTimeOut stays an empty string until onViewCreated reads it.
     */
    String userid, accountid,sessionTimeOut="";

    private RefreshAppDataPresenter refreshAppDataPresenter;
    /**
     * Set in onMultisiteLoginSuccess and passed on to MainActivity's intent extras after the
     * refresh succeeds.
     */
    private String loginApiStatus="";
    /**
     * Holds the login response message so the refresh-success alert can show it, since the refresh
     * response is a different object.
     */
    String successApiMessage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swith_accounts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);

        showCenterTextWithBackLogo("Switch Accounts");

        sessionTimeOut = prefsManager.get("session_timeout");
        setAccountName();
        switchAccountsPresenter = new SwitchAccountsPresenter();
        switchAccountsPresenter.attachMvpView(this);

        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);

        try {
            userid = prefsManager.get("user_id");
            accountid = prefsManager.get("account_id");

            // Loads the full linked-account list, including the one currently logged in.
            accounts.addAll(CHECKOUT_Utils.getAllLinkedAcconts(prefsManager));

            // Drop the account that is currently logged in
            for (LinkedAccount linkedAccount : accounts) {
                // Both ids must match, ignoring case; the break right after remove stops the
                // for-each before its iterator advances again, which would otherwise throw
                // ConcurrentModificationException.
                if (linkedAccount.getUserId().equalsIgnoreCase(userid) && linkedAccount.getAccountId().equalsIgnoreCase(accountid)) {
                    accounts.remove(linkedAccount);
                    break;
                }
            }

            // Example: three linked accounts with one current leaves two rows, and the first is
            // preselected. With no other account, get(0) throws IndexOutOfBoundsException, which
            // the catch below swallows, so the list gets no adapter.
            accounts.get(0).setSelected(true);
            MultisiteAdapter adapter = new MultisiteAdapter(accounts, getActivity());
            listview.setAdapter(adapter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void setAccountName() {
        try {
            String account_name = prefsManager.get("account_name");

            // Example: account name "Main Office" (11 characters) gives a 42-character string,
            // lighter font over 0..31 and bold over 31..42. A null name becomes the text "null"
            // here, but length() below then throws and the catch leaves the label unset.
            Spannable sb = new SpannableString("You are currently logged in at " + account_name);

            Typeface font_lighter = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Avenir-Roman.ttf");
            Typeface font_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/avenir_85_heavy.ttf");

            // 31 is the length of the fixed prefix text
            sb.setSpan(new CustomTypefaceSpan("sans-serif", font_lighter), 0, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new CustomTypefaceSpan("sans-serif", font_bold), 31, 31 + account_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set partial bold


            account_name_TV.setText(sb);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.switch_btn)
    void switchAccount() {
        try {

            // Only the first selected account is used; if none is selected, nothing is sent and no
            // progress dialog appears.
            for (LinkedAccount linkedAccount : accounts) {
                if (linkedAccount.isSelected()) {
                    CHECKOUT_Utils.showProgressDialog(getActivity());

                    String app_version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                    // Produces a header value such as "DEVICE=<model>; OS=<release>; APP=Checkout;
                    // VERSION=<versionName>".
                    String device_info = "DEVICE=" + android.os.Build.MODEL + "; OS=" +
                            android.os.Build.VERSION.RELEASE + "; APP=Checkout; VERSION=" + app_version;

                    SwitchAccountRequest request = new SwitchAccountRequest();
                    // The plain ids name the account being left; the switched ids below name the
                    // target account.
                    request.setAccountId(accountid);
                    request.setSessionId(prefsManager.get("session_id"));
                    request.setAuthenticationToken(prefsManager.get("authentication_token"));
                    request.setUserId(userid);
                    request.setSwitchedAccountId(linkedAccount.getAccountId());
                    request.setSwitchedUserId(linkedAccount.getUserId());

                    request.setSessionTimedout(sessionTimeOut);
                    request.setDeviceUniqueId(CHECKOUT_Utils.getUUID(getActivity()));
                    request.setAppVersion(app_version);

                    // The outcome arrives through the view callbacks below, each of which hides
                    // the progress dialog shown above, except onMultisiteLoginSuccess, which
                    // leaves it up while app data refreshes.
                    switchAccountsPresenter.doSwitchAccounts(device_info, request);
                    break;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.back_icon)
    public void backClick() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void onMFAConfigured(LoginResponse model) {
        CHECKOUT_Utils.hideProgressDialog();

        Intent i = new Intent(getActivity(), MFAActivity.class);
        i.putExtra(MFAActivity.api_message, model.getApiMessage());
        i.putExtra(MFAActivity.user_id, model.getUserId());
        i.putExtra(MFAActivity.acc_id, model.getAccountId());
        i.putExtra(MFAActivity.session_timeout, model.getSessionTimedout());
        // Passes the whole label text, so the value includes the "You are currently logged in at "
        // prefix, not just the account name.
        i.putExtra(MFAActivity.user_name, account_name_TV.getText().toString());
        startActivity(i);
    }

    @Override
    public void onMultisiteLoginSuccess(LoginResponse model) {
        prefsManager.saveBoolean("is_logged_in", true);
        prefsManager.save("current_saved_facility", model.getDefaultFacilityId());


        // API calls
        successApiMessage = model.getApiMessage();
        // The refresh request is built straight from the login response, so it does not depend on
        // the pref saves that follow.
        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(model.getAccountId());
        request.setAuthenticationToken(model.getAuthenticationToken());
        request.setSessionId(model.getSessionId());
        request.setUserId(model.getUserId());
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        refreshAppDataPresenter.getRefreshAppData(null, request);

        // Overwrites the stored session with the switched account's values so later reads of these
        // keys see the new account.
        prefsManager.save("fullName", model.getFullName());
        prefsManager.save("account_id", model.getAccountId());
        prefsManager.save("authentication_token", model.getAuthenticationToken());
        prefsManager.save("session_id", model.getSessionId());
        prefsManager.save("user_id", model.getUserId());
        prefsManager.save("timezone", model.getTimezone());
        prefsManager.save("account_type", model.getAccountType());

        loginApiStatus = model.getApiStatus();
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // The flag is saved again after clearing so "is_logged_in" exists and reads false rather
        // than being absent.
        prefsManager.clearAllPrefs();
        prefsManager.saveBoolean("is_logged_in", false);
        // Navigation to login waits until the user dismisses the alert.
        CHECKOUT_Utils.showAlert(getActivity(), false, message, new Runnable() {
            @Override
            public void run() {
                try {
                    prefsManager.saveBoolean("is_logged_in", false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // CLEAR_TOP with NEW_TASK means that if a LoginActivity already sits in the
                    // back stack, the activities above it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    getActivity().finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(e), null);
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(String message) {
        CHECKOUT_Utils.showAlert(getActivity(), false, message, null);
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onRefreshAppDataFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse refreshAppDataResponse) {
        // Every section is persisted before the alert is shown, so MainActivity, started after
        // dismissal, reads the new account's data.
        CHECKOUT_Utils.saveUserProfile(prefsManager, refreshAppDataResponse.getUserProfile());
        CHECKOUT_Utils.saveAccountDetails(prefsManager, refreshAppDataResponse.getAccountDetails());
        CHECKOUT_Utils.saveAllGuestList(refreshAppDataResponse.getAllGuestList(), prefsManager);
        CHECKOUT_Utils.saveAllAssetList(refreshAppDataResponse.getAssetList(), prefsManager);
        CHECKOUT_Utils.saveAllCategoriesList(refreshAppDataResponse.getAllCategories(), prefsManager);

        // Check-in codes come as three separate groups, each saved by its own helper.
        CHECKOUT_Utils.saveAllCheckInCodes1(refreshAppDataResponse.getAllCheckinCodes().get1(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes2(refreshAppDataResponse.getAllCheckinCodes().get2(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes3(refreshAppDataResponse.getAllCheckinCodes().get3(), prefsManager);

        CHECKOUT_Utils.saveAllFacilityList(refreshAppDataResponse.getAllFacilities(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientList(refreshAppDataResponse.getAllRecipientList(), prefsManager);
        CHECKOUT_Utils.saveAllSettings(prefsManager, refreshAppDataResponse.getAllSettings());
        CHECKOUT_Utils.saveAllShelvesList(refreshAppDataResponse.getAllShelves(), prefsManager);
        CHECKOUT_Utils.saveAllConditionList(refreshAppDataResponse.getAllConditions(), prefsManager);
        CHECKOUT_Utils.saveAllItemsList(refreshAppDataResponse.getItemList(), prefsManager);

        CHECKOUT_Utils.saveAllRecipientTypes(refreshAppDataResponse.getRecipientTypes(), prefsManager);
        CHECKOUT_Utils.saveUserPrivileges(prefsManager, refreshAppDataResponse.getUserPrivileges());
        CHECKOUT_Utils.saveAllLinkedAccounts(refreshAppDataResponse.getLinkedAccounts(), prefsManager);
        CHECKOUT_Utils.saveAccountSettings(prefsManager, refreshAppDataResponse);

        // The success text is the login response's message, stored earlier in successApiMessage.
        CHECKOUT_Utils.showAlert(getActivity(), true, successApiMessage, new Runnable() {
            @Override
            public void run() {
                try {

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to
                    // screens of the previous account.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // Read only when the alert is dismissed, after all saves above have run.
                    String displayPasswordRotationMessage = prefsManager.get("display_password_rotation_message");
                    CHECKOUT_Utils.addExtrasToIntent(intent, loginApiStatus, displayPasswordRotationMessage);

                    startActivity(intent);

                    getActivity().finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
