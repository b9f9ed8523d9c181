/*
 * Runs single sign-on in two requests. The typed email first goes to the email presenter's check,
 * which calls onEmptyEmail, onInvalidEmail or onCredentialsValidated. sendEmail then posts a valid
 * email, and the reply either lists accounts, in which case a picker posts again with the chosen
 * one, or gives a sign-in address that replaces the form with the WebView. SsoWebViewClient checks
 * each navigation for SSO_CALLBACK and hands it to onSsoCallback. onSsoCallback posts the token
 * through the second presenter, whose answer ends in completeLogin or an alert. email,
 * selectedAccountId and sessionTimeout are shared by these steps and must be set before the
 * callback arrives.
 */
package activities;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brabevio.checkoutapp.R;
import com.bumptech.glide.Glide;

import java.util.List;

import models.SpinnerData;

import mvp.models.LinkedAccount;
import mvp.models.LoginResponse;
import mvp.models.SsoEmailRequest;
import mvp.models.SsoEmailResponse;
import mvp.models.SsoLoginResponseRequest;
import mvp.presenters.SsoEmailPresenter;
import mvp.presenters.SsoLoginResponsePresenter;
import mvp.views.SsoEmailView;
import mvp.views.SsoLoginResponseView;

import utils.CHECKOUT_Utils;

/**
 * Single sign-on. The email is sent to sso-login-request.php, which names the sign-in page of the
 * user's account (or lists the accounts to choose from when the email has several). That page is
 * shown in the WebView here; when the sign-in is done it sends the browser to SSO_CALLBACK, and the
 * result it carries is posted to sso-login-response.php, which answers like a login.
 */
public class SsoEmailActivity extends LoginStepActivity implements SsoEmailView, SsoLoginResponseView {

    /**
     * The address the sign-in page redirects to when it is done. It is never loaded: the WebView
     * client catches it. Its query string holds the result: "sso_token", and "account_id" and
     * "email" of the signed-in user, which go into the SsoLoginResponseRequest; or "error" with
     * the reason when the sign-in failed.
     */
    public static final String SSO_CALLBACK = "checkoutapp://sso-callback";

    /**
     * formLayout and webView are shown one at a time, and every switch sets the visibility of
     * both.
     */
    private View formLayout;
    private EditText emailET;
    private WebView webView;

    private SsoEmailPresenter ssoEmailPresenter;
    private SsoLoginResponsePresenter ssoLoginResponsePresenter;

    /**
     * The email that was sent, and the account picked when it has several (else null).
     */
    private String email, selectedAccountId;

    /**
     * There is no stay-logged-in choice on this screen: the login screen's default is used.
     */
    private String sessionTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_email);

        LinearLayout parentLayout = findViewById(R.id.sso_parent_layout);
        formLayout = findViewById(R.id.sso_form_layout);
        ImageView logoImage = findViewById(R.id.sso_logo_image);
        emailET = findViewById(R.id.sso_email_et);
        Button continueButton = findViewById(R.id.sso_continue_btn);
        TextView cancelTV = findViewById(R.id.sso_cancel_tv);
        webView = findViewById(R.id.sso_webview);

        CHECKOUT_Utils.doApplyFont(this, getAssets(), parentLayout);
        Glide.with(this).load(R.drawable.checkout_logo).fitCenter().into(logoImage);

        // The first entry of the stay-logged-in list is the value. It is sent with the callback
        // request and passed to completeLogin, so the two always agree.
        sessionTimeout = SpinnerData.getStayLoggedInSpinnerData().get(0).getValue();

        // One presenter per request. Both are attached here, before any button can start a
        // request.
        ssoEmailPresenter = new SsoEmailPresenter();
        ssoEmailPresenter.attachMvpView(this);
        ssoLoginResponsePresenter = new SsoLoginResponsePresenter();
        ssoLoginResponsePresenter.attachMvpView(this);

        // Sign-in pages need scripts and storage to run their forms.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Installed before any page loads, so every navigation the sign-in page starts is checked
        // for the callback address.
        webView.setWebViewClient(new SsoWebViewClient());

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doContinue();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void doContinue() {
        // The keyboard is closed before any alert, or later the WebView, appears.
        CHECKOUT_Utils.hideKeyboard(this);
        // When offline nothing is sent, and a progress dialog that may still be showing is closed.
        if (!CHECKOUT_Utils.isOnline(this)) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(this);
            return;
        }
        // Trimmed first, so an email of only spaces counts as empty.
        ssoEmailPresenter.doCheckEmail(emailET.getText().toString().trim());
    }

    /**
     * onEmptyEmail and onInvalidEmail are the check's failure answers. Nothing is posted, and the
     * form stays for another try.
     */
    @Override
    public void onEmptyEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, getString(R.string.sso_empty_email));
    }

    @Override
    public void onInvalidEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, getString(R.string.sso_invalid_email));
    }

    @Override
    public void onCredentialsValidated() {
        // Read again from the field and trimmed as in doContinue. The account choice is cleared,
        // so a new email never carries an account picked for an earlier one.
        email = emailET.getText().toString().trim();
        selectedAccountId = null;
        sendEmail();
    }

    /**
     * Posts the email, with the picked account once the user has chosen one.
     */
    private void sendEmail() {
        // Used for both the first post, with a null account, and the post repeated after the
        // picker.
        CHECKOUT_Utils.showProgressDialog(this);
        SsoEmailRequest request = new SsoEmailRequest();
        request.setEmail(email);
        request.setAccountId(selectedAccountId);
        request.setDeviceUniqueId(CHECKOUT_Utils.getUUID(this));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        ssoEmailPresenter.doSsoEmailLogin(null, request);
    }

    /**
     * The email belongs to several accounts: the user picks one from a list, and the email is
     * posted again for that account.
     */
    @Override
    public void onMultipleAccountsFound(SsoEmailResponse ssoEmailResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        // The names are built in the same order as accounts, so the picker's index "which" selects
        // the matching account.
        final List<LinkedAccount> accounts = ssoEmailResponse.getLinkedAccounts();
        String[] accountNames = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
            accountNames[i] = accounts.get(i).getAccountName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.sso_choose_account)
                .setItems(accountNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking stores the account id and posts the same email again. Cancel
                        // leaves selectedAccountId as it was and sends nothing.
                        selectedAccountId = accounts.get(which).getAccountId();
                        sendEmail();
                    }
                })
                .setNegativeButton(R.string.activities_cancel, null)
                .show();
    }

    /**
     * The answer names the sign-in page: it is shown over the form.
     */
    @Override
    public void onSsoEmailSuccess(SsoEmailResponse ssoEmailResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        // The form is hidden while the sign-in page shows; onSsoCallback and onBackPressed bring
        // it back.
        formLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(ssoEmailResponse.getSsoUrl());
    }

    @Override
    public void onError(String message) {
        // onError and onWarning are handled the same way: the dialog is closed and the message is
        // shown as an alert.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    @Override
    public void onWarning(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    /**
     * Catches the redirect of the sign-in page to SSO_CALLBACK; every other address loads in the
     * WebView as usual.
     */
    private class SsoWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older Android versions call this String overload and newer ones call the
            // WebResourceRequest overload, so both lead to handleUrl and the callback is caught
            // either way.
            return handleUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        private boolean handleUrl(String url) {
            if (url != null && url.startsWith(SSO_CALLBACK)) {
                onSsoCallback(Uri.parse(url));
                return true;
            }
            return false;
        }
    }

    /**
     * Posts the result of the sign-in page to the server. The account and email of the callback
     * win over the ones this screen sent, as the sign-in page decides who signed in.
     */
    private void onSsoCallback(Uri callback) {
        // The page is stopped and the form shown before anything else, so an error alert or a
        // failed login always lands on the form.
        webView.stopLoading();
        webView.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);

        // A sign-in that failed at the identity provider comes back with its reason instead.
        String error = callback.getQueryParameter("error");
        // With an error present, nothing is posted, and the form is left for another try.
        if (error != null) {
            CHECKOUT_Utils.showAlert(this, false, error);
            return;
        }

        String callbackAccountId = callback.getQueryParameter("account_id");
        String callbackEmail = callback.getQueryParameter("email");

        CHECKOUT_Utils.showProgressDialog(this);
        SsoLoginResponseRequest request = new SsoLoginResponseRequest();
        // getQueryParameter gives null when a key is missing, and a null token is posted as it is.
        request.setSsoToken(callback.getQueryParameter("sso_token"));
        // Example: a callback without account_id falls back to selectedAccountId, which is null
        // when the email had a single account.
        request.setAccountId(callbackAccountId != null ? callbackAccountId : selectedAccountId);
        request.setEmail(callbackEmail != null ? callbackEmail : email);
        request.setSessionTimedout(sessionTimeout);
        request.setDeviceUniqueId(CHECKOUT_Utils.getUUID(this));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        ssoLoginResponsePresenter.doSsoLogin(null, request);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The same sessionTimeout that went into the callback request is handed on here.
        completeLogin(loginResponse, sessionTimeout);
    }

    @Override
    public void onLoginFail(LoginResponse loginResponse) {
        // The alert shows the reply's API message, and the form stays visible for another try.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, loginResponse.getApiMessage());
    }

    /**
     * While the sign-in page is shown, back goes back within it, and from its first page back to
     * the email form.
     */
    @Override
    public void onBackPressed() {
        // When the form is showing, back falls through to the default handling and leaves the
        // screen.
        if (webView.getVisibility() == View.VISIBLE) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // There is no earlier page, so loading stops and the form returns, the same switch
                // onSsoCallback makes.
                webView.stopLoading();
                webView.setVisibility(View.GONE);
                formLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        super.onBackPressed();
    }
}
