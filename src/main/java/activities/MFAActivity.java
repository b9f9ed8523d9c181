/*
 * Runs the code step of a multi-factor login and then hands the reply to
 * LoginStepActivity.completeLogin. The account, user and stay-logged-in values from the starting
 * intent feed both requests: verify sends them with the typed code, while resend sends only the
 * account and user. Each request opens the progress dialog. The presenter's answer comes back to
 * one of the callbacks below, which closes the dialog or, on success, leaves it to completeLogin.
 */
package activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;
import com.bumptech.glide.Glide;

import mvp.models.LoginResponse;
import mvp.models.MFALoginRequest;
import mvp.models.ResendMFACodeRequest;
import mvp.presenters.MFALoginPresenter;
import mvp.presenters.ResendCodePresenter;
import mvp.views.MFALoginView;
import mvp.views.ResendCodeView;

import utils.CHECKOUT_Utils;

/**
 * Second login step when multi-factor authentication is on: the user types the code the server
 * sent (login-mfa.php) or asks for a new one (resend-mfa-code.php). Opened by LoginActivity and
 * SwithAccountsFragment with the extras below, taken from the first login reply.
 */
public class MFAActivity extends LoginStepActivity implements MFALoginView, ResendCodeView {

    /**
     * Keys of the starting intent's extras; the callers put the first login's values under these
     * names.
     */
    public static final String acc_id = "acc_id";
    public static final String api_message = "api_message";
    public static final String session_timeout = "session_timeout";
    public static final String user_id = "user_id";
    public static final String user_name = "user_name";

    private EditText codeET;
    private TextView resendTV;

    /**
     * Read once in onCreate; a missing extra leaves the field null, and the requests then carry
     * null. This sessionTimeout is separate from the private field of LoginStepActivity and
     * reaches that class only through completeLogin.
     */
    private String accountId, userId, sessionTimeout;

    private MFALoginPresenter mfaLoginPresenter;
    private ResendCodePresenter resendCodePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfa);

        LinearLayout parentLayout = findViewById(R.id.mfa_parent_layout);
        ImageView logoImage = findViewById(R.id.mfa_logo_image);
        TextView userNameTV = findViewById(R.id.mfa_user_name_tv);
        TextView messageTV = findViewById(R.id.mfa_message_tv);
        codeET = findViewById(R.id.mfa_code_et);
        Button verifyButton = findViewById(R.id.mfa_verify_btn);
        resendTV = findViewById(R.id.mfa_resend_tv);
        TextView cancelTV = findViewById(R.id.mfa_cancel_tv);

        CHECKOUT_Utils.doApplyFont(this, getAssets(), parentLayout);
        Glide.with(this).load(R.drawable.checkout_logo).fitCenter().into(logoImage);

        accountId = getIntent().getStringExtra(acc_id);
        userId = getIntent().getStringExtra(user_id);
        sessionTimeout = getIntent().getStringExtra(session_timeout);
        userNameTV.setText(getIntent().getStringExtra(user_name));
        // The first login's message tells the user where the code was sent.
        messageTV.setText(getIntent().getStringExtra(api_message));

        // Both presenters report to this activity, so their callbacks share the same code field
        // and progress dialog.
        mfaLoginPresenter = new MFALoginPresenter();
        mfaLoginPresenter.attachMvpView(this);
        resendCodePresenter = new ResendCodePresenter();
        resendCodePresenter.attachMvpView(this);

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doVerify();
            }
        });
        resendTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doResend();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without a result returns to whichever screen opened this one, and no
                // login is kept.
                finish();
            }
        });
    }

    private void doVerify() {
        CHECKOUT_Utils.hideKeyboard(this);
        // The network check comes before the code check, so when offline an empty field still gets
        // the network alert.
        if (!CHECKOUT_Utils.isOnline(this)) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(this);
            return;
        }

        // The code is trimmed, so a code of only spaces counts as empty.
        String code = codeET.getText().toString().trim();
        if (code.isEmpty()) {
            CHECKOUT_Utils.showAlert(this, false, getString(R.string.mfa_empty_code));
            return;
        }

        CHECKOUT_Utils.showProgressDialog(this);
        MFALoginRequest request = new MFALoginRequest();
        request.setAccountId(accountId);
        request.setUserId(userId);
        request.setMfaCode(code);
        // The stay-logged-in value is sent with the code, and the same value is later stored by
        // completeLogin.
        request.setSessionTimedout(sessionTimeout);
        // The device id from getUUID goes only with the verify request; resend is sent without it.
        request.setDeviceUniqueId(CHECKOUT_Utils.getUUID(this));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        mfaLoginPresenter.doMFALogin(null, request);
    }

    private void doResend() {
        if (!CHECKOUT_Utils.isOnline(this)) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(this);
            return;
        }

        CHECKOUT_Utils.showProgressDialog(this);
        ResendMFACodeRequest request = new ResendMFACodeRequest();
        request.setAccountId(accountId);
        request.setUserId(userId);
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        resendCodePresenter.doResendCode(null, request);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The progress dialog from doVerify is still open here; completeLogin shows it again, and
        // it closes only when the refresh answers.
        completeLogin(loginResponse, sessionTimeout);
    }

    @Override
    public void onLoginFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    @Override
    public void onResendSuccess(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // The old code is cleared because a new one was sent; the alert then carries the server's
        // message.
        codeET.setText("");
        CHECKOUT_Utils.showAlert(this, true, message);
    }

    @Override
    public void onResndFail(String message) {
        // A failed resend keeps the link active, unlike onDisableResend.
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    /**
     * No more codes are sent for this login: the resend link is turned off, and the code already
     * sent can still be used.
     */
    @Override
    public void onDisableResend(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        resendTV.setEnabled(false);
        // The dimmed link shows that it no longer reacts to taps.
        resendTV.setAlpha(0.4f);
        CHECKOUT_Utils.showAlert(this, false, message);
    }
}
