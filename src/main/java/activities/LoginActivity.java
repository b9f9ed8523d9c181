/*
 * Runs the login screen. It collects a username, a password and a stay-logged-in option, and
 * passes them to LoginPresenter. It then reacts to the LoginView and RefreshAppDataView callbacks
 * that the presenters call on this activity. On the normal path, doLogin leads to
 * onCredentialsValidated, which builds the LoginRequest. On success, onLoginSuccess stores the
 * session fields and asks RefreshAppDataPresenter for the account data, and
 * onRefreshAppDataSuccess saves that data and opens MainActivity. Other branches open MFAActivity
 * or MultiSiteActivity instead. The chosen timeout value and the login status are kept in fields
 * between these callbacks, and preferences go through the inherited prefsManager.
 */
package activities;

import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import base.CHECKOUT_BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import models.SpinnerData;

import mvp.models.LoginRequest;
import mvp.models.LoginResponse;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.presenters.LoginPresenter;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.views.LoginView;
import mvp.views.RefreshAppDataView;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

public class LoginActivity extends CHECKOUT_BaseActivity implements LoginView, RefreshAppDataView, CHECKOUT_Constants {

    LoginPresenter loginPresenter;

    @BindView(R.id.userNameACTV)
    AutoCompleteTextView userNameACTV;

    @BindView(R.id.passwordET)
    EditText passwordET;

    @BindView(R.id.logged_in_text)
    TextView loggedInTextView;

    @BindView(R.id.textViewVersionNumber)
    TextView versionTV;

    @BindView(R.id.logged_in_spinner)
    Spinner loggedInSpinner;

    /**
     * selectedStayLoggedIn is the label shown in loggedInTextView. stayLoggedInValue is sent as
     * the session timeout in LoginRequest and later stored under "session_timeout". Both start
     * from the first spinner entry and change only when an item is selected.
     */
    private String selectedStayLoggedIn, stayLoggedInValue;

    /**
     * Holds the response's api status from onLoginSuccess so that onRefreshAppDataSuccess can pass
     * it on to MainActivity. It stays empty until a login succeeds.
     */
    private String loginApiStatus = "";

    private RefreshAppDataPresenter refreshAppDataPresenter;

    /**
     * Read from the package info in onCreate. It is sent as the app version in LoginRequest and
     * written into the request header.
     */
    String versionName;
    @BindView(R.id.logo_image)
    ImageView logoImage;

    @BindView(R.id.login_parent_layout)
    LinearLayout parentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must run before any of the annotated view fields are used below.
        ButterKnife.bind(this);

        CHECKOUT_Utils.doApplyFont(this, getAssets(), parentLayout);

        loginPresenter = new LoginPresenter();
        // Attaching this activity makes each presenter deliver its results to the callback methods
        // below.
        loginPresenter.attachMvpView(this);

        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);

        // The drop-down background is set inside a try, so a failure there is only logged and
        // setup continues.
        try {
            userNameACTV.setDropDownBackgroundResource(R.drawable.spinner_list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Glide.with(LoginActivity.this)
                .load(R.drawable.checkout_logo)
                .into(logoImage);

        // The first entry is the default: it is marked selected, its name is shown and its value
        // is used until the user picks another entry.
        final ArrayList<SpinnerData> stayLoggedInSpinnerData = SpinnerData.getStayLoggedInSpinnerData();
        stayLoggedInSpinnerData.get(0).setSelected(true);
        selectedStayLoggedIn = stayLoggedInSpinnerData.get(0).getName();
        loggedInTextView.setText(selectedStayLoggedIn);
        stayLoggedInValue = stayLoggedInSpinnerData.get(0).getValue();

        try {
            versionName = LoginActivity.this.getPackageManager().getPackageInfo(LoginActivity.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionTV.setText("Version " + versionName);

        SpinnerMarkAdapter stayLoggedInSpinnerAdapter = new SpinnerMarkAdapter(this, stayLoggedInSpinnerData);
        SpinnerHintAdapter hintAdapterStayLoggedIn;
        // The hint adapter wraps the mark adapter with a hint row, which is why the listener below
        // subtracts one from the position.
        hintAdapterStayLoggedIn = new SpinnerHintAdapter(stayLoggedInSpinnerAdapter, R.layout.spinner_hint, this);
        loggedInSpinner.setAdapter(hintAdapterStayLoggedIn);

        loggedInSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Skips the update when the spinner reports no item, leaving the previous label
                // and value in place.
                if (loggedInSpinner.getSelectedItem() != null) {
                    selectedStayLoggedIn = ((SpinnerData) loggedInSpinner.getSelectedItem()).getName();
                    stayLoggedInValue = ((SpinnerData) loggedInSpinner.getSelectedItem()).getValue();
                    loggedInTextView.setText(selectedStayLoggedIn);

                    // Clears every flag so that only the chosen entry ends up marked. For example,
                    // spinner position 2 marks list entry 1.
                    for (SpinnerData spinnerData : stayLoggedInSpinnerData) {
                        spinnerData.setSelected(false);
                    }

                    // The hint adapter shifts positions by one
                    int selectedPosition = position - 1;
                    stayLoggedInSpinnerData.get(selectedPosition).setSelected(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        setUserNames();
        // Runs last, so any logout alert appears over the fully built screen.
        checkIsFromLogOut();
    }

    /**
     * Acts only when the intent carries "key_logout". It clears the logged-in flag, then shows
     * that extra's text as an alert unless "is_from_logout" is also present or the text equals
     * "LogOut" with case ignored. Any exception raised here, such as from a null text, is logged
     * and ignored.
     */
    private void checkIsFromLogOut() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("key_logout")) {
                prefsManager.saveBoolean("is_logged_in", false);
                if (!bundle.containsKey("is_from_logout") && !bundle.getString("key_logout").equalsIgnoreCase("LogOut")) {
                    CHECKOUT_Utils.showAlert(LoginActivity.this, false, bundle.getString("key_logout"));

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.loginButton)
    void doLogin() {
        // With no connection, an alert is shown and the presenter is never called. Otherwise the
        // progress dialog stays up until one of the callbacks below hides it.
        if (!CHECKOUT_Utils.isOnline(this)) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(LoginActivity.this);
            return;
        }

        CHECKOUT_Utils.showProgressDialog(this);
        // Both inputs are trimmed before the presenter checks them for emptiness.
        loginPresenter.doCheckCredentials(userNameACTV.getText().toString().trim(), passwordET.getText().toString().trim());
    }

    /**
     * Handles touches on the label, arrow and frame. The keyboard is hidden first, and the spinner
     * is opened 100 ms later through a posted Runnable. Returning false leaves the touch
     * unconsumed.
     */
    @OnTouch({R.id.logged_in_text, R.id.logged_in_arrow, R.id.logged_in_frame})
    boolean openStayLoggedInSpinner() {
        CHECKOUT_Utils.hideKeyboard(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loggedInSpinner.performClick();
            }
        }, 100);
        return false;
    }

    @OnClick(R.id.forgotMyPasswordTV)
    void navigateToForgotPasswordScreen() {
        startActivity(new Intent(this, ForgotPassword.class));
    }

    @Override
    public void onEmptyUserName() {
        // Hides the dialog that doLogin opened before showing the prompt.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(LoginActivity.this, false, "Please enter your username.");
    }

    @Override
    public void onEmptyPassword() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(LoginActivity.this, false, "Please enter your password.");

    }

    private String header;

    @Override
    public void onCredentialsValidated(String userName, String password) {
        CHECKOUT_Utils.showProgressDialog(this);
        LoginRequest lRequest = new LoginRequest();
        lRequest.setUsername(userName);
        lRequest.setPassword(password);
        lRequest.setApp_version(versionName);
        lRequest.setSessionTimeOut(stayLoggedInValue);

        String deviceId = CHECKOUT_Utils.getUUID(LoginActivity.this);
        lRequest.setDeviceUniqueId(deviceId);
        header = "DEVICE=" + Build.MODEL + "; OS=" + Build.VERSION.RELEASE + "; APP=Checkout; VERSION=" + versionName;

        lRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        lRequest.setApp_version2(CHECKOUT_Utils.getAppVersion());
        loginPresenter.doLogin(header, lRequest);
    }

    @Override
    public void onLoginFail(String apiMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        // A failed attempt always leaves "is_logged_in" false.
        prefsManager.saveBoolean("is_logged_in", false);
        CHECKOUT_Utils.showAlert(LoginActivity.this, false, apiMessage);

    }

    @Override
    public void onLoginSuccess(LoginResponse lResponse) {
        loginApiStatus = lResponse.getApiStatus();
        if (lResponse.getApiStatus().equals("success")) {
            saveEmailRecipients();
        }
        prefsManager.saveBoolean("is_logged_in", true);
        prefsManager.save("current_saved_facility", lResponse.getDefaultFacilityId());
        RefreshAppDataRequest refreshAppDataRequest = new RefreshAppDataRequest();
        refreshAppDataRequest.setAccountId(lResponse.getAccountId());
        refreshAppDataRequest.setAuthenticationToken(lResponse.getAuthenticationToken());
        refreshAppDataRequest.setSessionId(lResponse.getSessionId());
        refreshAppDataRequest.setUserId(lResponse.getUserId());
        refreshAppDataRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        refreshAppDataRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
        // The refresh call is made with a null header.
        refreshAppDataPresenter.getRefreshAppData(null, refreshAppDataRequest);
        prefsManager.save("fullName", lResponse.getFullName());
        prefsManager.save("account_id", lResponse.getAccountId());
        prefsManager.save("authentication_token", lResponse.getAuthenticationToken());
        prefsManager.save("session_id", lResponse.getSessionId());
        prefsManager.save("user_id", lResponse.getUserId());
        prefsManager.save("timezone", lResponse.getTimezone());
        prefsManager.save("account_type", lResponse.getAccountType());
    }

    private void setUserNames() {
        // The saved suggestions are one comma-separated string. An empty string leaves the field
        // without an adapter, while for example "a,b" offers two names.
        String autoCompleteSavedPrefsData = CHECKOUT_Utils.getAutoCompleteSavedPrefsData(this, "username");
        if (!autoCompleteSavedPrefsData.equals("")) {
            String[] savedEmailRecipientsArray = autoCompleteSavedPrefsData.split(",");
            if (savedEmailRecipientsArray.length > 0) {
                try {
                    // Create the adapter and set it to the AutoCompleteTextView
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, savedEmailRecipientsArray);
                    userNameACTV.setAdapter(adapter);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void saveEmailRecipients() {
        // Appends the trimmed username to the list stored under "username", which setUserNames
        // reads on the next launch.
        CHECKOUT_Utils.saveAutoCompleteSavedPrefsData("username", userNameACTV.getText().toString().trim(), this);
    }

    @Override
    public void onSessionExpired(String message) {
        // Session expiry, server errors and error codes only hide the dialog and show no message.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onError(Throwable error) {
        CHECKOUT_Utils.hideProgressDialog();
        // The alert text comes from CHECKOUT_Utils.getErrorMessage for the thrown error.
        CHECKOUT_Utils.showAlert(LoginActivity.this, false, CHECKOUT_Utils.getErrorMessage(error));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(LoginActivity.this);
    }

    @Override
    public void onErrorCode(String code) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onRefreshAppDataFail(String apiMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(LoginActivity.this, false, apiMessage);
    }

    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse refreshAppDataResponse) {
        // Each part of the response goes to its own preference saver, and the chosen timeout is
        // saved last. getAllCheckinCodes must be non-null, because its three groups are read here.
        CHECKOUT_Utils.saveUserProfile(prefsManager,refreshAppDataResponse.getUserProfile());
        CHECKOUT_Utils.saveAccountDetails(prefsManager,refreshAppDataResponse.getAccountDetails());
        CHECKOUT_Utils.saveAllGuestList(refreshAppDataResponse.getAllGuestList(), prefsManager);
        CHECKOUT_Utils.saveAllAssetList(refreshAppDataResponse.getAssetList(), prefsManager);
        CHECKOUT_Utils.saveAllCategoriesList(refreshAppDataResponse.getAllCategories(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes1(refreshAppDataResponse.getAllCheckinCodes().get1(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes2(refreshAppDataResponse.getAllCheckinCodes().get2(), prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes3(refreshAppDataResponse.getAllCheckinCodes().get3(), prefsManager);
        CHECKOUT_Utils.saveAllFacilityList(refreshAppDataResponse.getAllFacilities(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientList(refreshAppDataResponse.getAllRecipientList(), prefsManager);
        CHECKOUT_Utils.saveAllSettings(prefsManager,refreshAppDataResponse.getAllSettings());
        CHECKOUT_Utils.saveAllShelvesList(refreshAppDataResponse.getAllShelves(), prefsManager);
        CHECKOUT_Utils.saveAllConditionList(refreshAppDataResponse.getAllConditions(), prefsManager);
        CHECKOUT_Utils.saveAllItemsList(refreshAppDataResponse.getItemList(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientTypes(refreshAppDataResponse.getRecipientTypes(), prefsManager);
        CHECKOUT_Utils.saveUserPrivileges(prefsManager,refreshAppDataResponse.getUserPrivileges());
        CHECKOUT_Utils.saveAllLinkedAccounts(refreshAppDataResponse.getLinkedAccounts(), prefsManager);
        CHECKOUT_Utils.saveAccountSettings(prefsManager,refreshAppDataResponse);
        prefsManager.save("session_timeout",stayLoggedInValue);

        // MainActivity receives the login status and the "display_password_rotation_message"
        // preference as extras. finish removes this screen, so Back does not return to it.
        Intent i = new Intent(LoginActivity.this, MainActivity.class);
        String refPM = prefsManager.get("display_password_rotation_message");

        CHECKOUT_Utils.addExtrasToIntent(i, loginApiStatus, refPM);

        startActivity(i);
        finish();
    }

    //Multi-factor authentication
    @Override
    public void onMFAEnabled(LoginResponse lResponse) {
        // Passes the response's message, user and account ids, timeout and the untrimmed typed
        // username to MFAActivity. This activity is not finished and stays underneath.
        CHECKOUT_Utils.hideProgressDialog();
        Intent mfaIntent = new Intent(this, MFAActivity.class);
        mfaIntent.putExtra(MFAActivity.api_message, lResponse.getApiMessage());
        mfaIntent.putExtra(MFAActivity.user_id, lResponse.getUserId());
        mfaIntent.putExtra(MFAActivity.acc_id, lResponse.getAccountId());
        mfaIntent.putExtra(MFAActivity.session_timeout, lResponse.getSessionTimedout());
        mfaIntent.putExtra(MFAActivity.user_name, userNameACTV.getText().toString());
        startActivity(mfaIntent);
    }

    /**
     * Set when leaving for MultiSiteActivity so that the next onResume clears both fields once and
     * then resets the flag.
     */
    private boolean isPageChanged = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isPageChanged) {
            isPageChanged = false;
            userNameACTV.setText("");
            passwordET.setText("");
        }

        // Runs on every resume, whether or not the fields were cleared.
        CHECKOUT_Utils.hideKeyboard(this);
    }

    @Override
    public void onMultisiteEnabled(LoginResponse lResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        // The whole response is handed over through the static MultiSiteActivity.lResponse field,
        // and the trimmed credentials go as extras.
        MultiSiteActivity.lResponse = lResponse;
        isPageChanged = true;
        Intent mfaIntent = new Intent(this, MultiSiteActivity.class);
        mfaIntent.putExtra("username", userNameACTV.getText().toString().trim());
        mfaIntent.putExtra("password", passwordET.getText().toString().trim());

        startActivity(mfaIntent);
    }


    @OnClick(R.id.ssoLogin)
    void ssoLogin() {
        CHECKOUT_Utils.hideKeyboard(this);
    // Hides the keyboard first, then opens the SSO email screen without finishing this one.
    startActivity(new Intent(this, SsoEmailActivity.class));
    }

    @Override
    public Context getMvpContext() {
        // Returns this activity as the Context the presenters work with.
        return this;
    }
}
