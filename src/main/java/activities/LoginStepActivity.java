/*
 * Gives the post-login screens one shared way to finish signing in. A subclass calls completeLogin
 * with its final login reply, which stores the session in preferences and asks the refresh
 * presenter for the account's data. The presenter answers through the RefreshAppDataView callbacks
 * here: success stores everything and opens the tabs, and every failure path closes the progress
 * dialog that completeLogin opened. The presenter is attached in onCreate, so a subclass must call
 * super.onCreate before any login can complete.
 */
package activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.CHECKOUT_BaseActivity;

import mvp.models.LoginResponse;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.views.RefreshAppDataView;

import utils.CHECKOUT_Utils;

/**
 * Base of the login screens that come after LoginActivity (MFA, multisite, SSO). Each ends with a
 * LoginResponse, and from there the login is finished as LoginActivity finishes its own: the
 * session is kept in preferences, the app data is refreshed and stored, and MainActivity opens.
 */
public abstract class LoginStepActivity extends CHECKOUT_BaseActivity implements RefreshAppDataView {

    private RefreshAppDataPresenter refreshAppDataPresenter;

    /**
     * The login status, handed on to MainActivity once the refresh is done.
     */
    private String loginApiStatus = "";

    /**
     * The stay-logged-in value of this login, stored after the refresh as LoginActivity does.
     */
    private String sessionTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per screen, attached to this activity as its view, so its answers come
        // back to the methods below.
        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);
    }

    /**
     * The same steps as LoginActivity.onLoginSuccess: the login is kept and the refresh starts with
     * the response's credentials. The progress dialog stays open until the refresh answers.
     */
    protected void completeLogin(LoginResponse lResponse, String sessionTimeout) {
        CHECKOUT_Utils.showProgressDialog(this);
        // Both values are kept in fields because they are needed only when the refresh answers, in
        // onRefreshAppDataSuccess.
        loginApiStatus = lResponse.getApiStatus();
        this.sessionTimeout = sessionTimeout;

        // The logged-in flag is set before the refresh is requested, so it stays set whatever the
        // refresh answers; MainActivity opens the tabs on this flag alone.
        prefsManager.saveBoolean("is_logged_in", true);
        prefsManager.save("current_saved_facility", lResponse.getDefaultFacilityId());
        RefreshAppDataRequest refreshAppDataRequest = new RefreshAppDataRequest();
        refreshAppDataRequest.setAccountId(lResponse.getAccountId());
        refreshAppDataRequest.setAuthenticationToken(lResponse.getAuthenticationToken());
        refreshAppDataRequest.setSessionId(lResponse.getSessionId());
        refreshAppDataRequest.setUserId(lResponse.getUserId());
        refreshAppDataRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        refreshAppDataRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
        // The request is built only from the login reply, not from preferences, so it does not
        // depend on the saves below.
        refreshAppDataPresenter.getRefreshAppData(null, refreshAppDataRequest);
        prefsManager.save("fullName", lResponse.getFullName());
        prefsManager.save("account_id", lResponse.getAccountId());
        prefsManager.save("authentication_token", lResponse.getAuthenticationToken());
        prefsManager.save("session_id", lResponse.getSessionId());
        prefsManager.save("user_id", lResponse.getUserId());
        prefsManager.save("timezone", lResponse.getTimezone());
        prefsManager.save("account_type", lResponse.getAccountType());
    }

    @Override
    public void onRefreshAppDataFail(String apiMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        // The user stays on this screen and can try the step again; nothing stored by
        // completeLogin is undone.
        CHECKOUT_Utils.showAlert(this, false, apiMessage);
    }

    /**
     * Stores every list and setting of the refresh as LoginActivity.onRefreshAppDataSuccess does,
     * then opens MainActivity as a new task, so that back does not return to the login screens.
     */
    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse refreshAppDataResponse) {
        // The lists come from this reply only; each save helper writes its part into preferences.
        CHECKOUT_Utils.saveUserProfile(prefsManager, refreshAppDataResponse.getUserProfile());
        CHECKOUT_Utils.saveAccountDetails(prefsManager, refreshAppDataResponse.getAccountDetails());
        CHECKOUT_Utils.saveAllGuestList(refreshAppDataResponse.getAllGuestList(), prefsManager);
        CHECKOUT_Utils.saveAllAssetList(refreshAppDataResponse.getAssetList(), prefsManager);
        CHECKOUT_Utils.saveAllCategoriesList(refreshAppDataResponse.getAllCategories(), prefsManager);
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
        // Saved last, from the value completeLogin received, after all the refreshed data is
        // stored.
        prefsManager.save("session_timeout", sessionTimeout);
        CHECKOUT_Utils.hideProgressDialog();

        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the current task before MainActivity
        // starts in a fresh one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String refPM = prefsManager.get("display_password_rotation_message");
        // The login status and this preference become extras that MainActivity reads to decide
        // whether to open on the More tab.
        CHECKOUT_Utils.addExtrasToIntent(i, loginApiStatus, refPM);
        startActivity(i);
        finish();
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    @Override
    public void onServerError() {
        // A server error only closes the dialog; no alert is shown, and the user stays on this
        // step.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onError(Throwable error) {
        CHECKOUT_Utils.hideProgressDialog();
        // The throwable is turned into a readable message before it is shown.
        CHECKOUT_Utils.showAlert(this, false, CHECKOUT_Utils.getErrorMessage(error));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(this);
    }

    /**
     * The presenters of these screens pass any status they do not know here, with the server's
     * message, so it is shown.
     */
    @Override
    public void onErrorCode(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    @Override
    public Context getMvpContext() {
        // The presenters use this activity as their context.
        return this;
    }
}
