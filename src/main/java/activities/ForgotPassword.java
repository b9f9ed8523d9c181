/*
 * Lets a user ask for a password reset by email. A tap on the reset button first checks
 * connectivity, then hands the trimmed email to the presenter, which answers through the view
 * callbacks here. onCredentialsValidated turns an accepted address into a ForgotPasswordRequest
 * and passes it back to the presenter. Every other callback dismisses the progress dialog, and
 * most then show an alert. The presenter must be attached in onCreate before any click handler
 * runs.
 */
package activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.CHECKOUT_BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brabevio.checkoutapp.R;

import mvp.models.ForgotPasswordRequest;
import mvp.presenters.ForgotpasswordPresenter;
import mvp.views.ForgotPasswordView;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

public class ForgotPassword extends CHECKOUT_BaseActivity implements CHECKOUT_Constants, ForgotPasswordView{


    @BindView(R.id.forgot_pwd_parentLayout)
    LinearLayout parentLayout;

    @BindView(R.id.logo_image)
    ImageView logoImage;

    @BindView(R.id.email_et)
    EditText emailET;

    /**
     * Created and attached in onCreate; both click paths and onCredentialsValidated dereference
     * it.
     */
    ForgotpasswordPresenter forgotpasswordPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acttivity_forgot_pwd);
        // Must follow setContentView, since it looks up the @BindView ids in the layout just set.
        ButterKnife.bind(this);

        CHECKOUT_Utils.doApplyFont(this, getAssets(), parentLayout);
        Glide.with(this).load(R.drawable.checkout_logo).fitCenter().into(logoImage);

        // Attaching this activity as the view is what lets the presenter call the callbacks below.
        forgotpasswordPresenter = new ForgotpasswordPresenter();
        forgotpasswordPresenter.attachMvpView(this);
    }


    @OnClick(R.id.reset_my_account_btn)
    void resetAccount() {

        // When offline, nothing is sent: any showing progress dialog is dismissed and a no-network
        // alert is shown instead.
        if (!CHECKOUT_Utils.isOnline(ForgotPassword.this)) {

            CHECKOUT_Utils.hideProgressDialog();

            CHECKOUT_Utils.showNoNetworkAlert(ForgotPassword.this);

            return;
        }

        doGetForgotPasswordRequest();
    }

    private void doGetForgotPasswordRequest() {
        // Trimmed so that surrounding spaces don't reach the presenter; an input of only spaces
        // becomes an empty string.
        forgotpasswordPresenter.doCheckCredentials(emailET.getText().toString().trim());
    }



    @OnClick(R.id.never_mind_tv)
    void neverMind() {
        onBackPressed();
        finish();
    }


    @Override
    public void emptyEmailId() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false,  "You must provide your email address.");

    }

    @Override
    public void inValidEmailId() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, "Your email address is not valid.");
    }

    @Override
    public void onCredentialsValidated(String emailAddress) {
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        forgotPasswordRequest.setEmailId(emailAddress);
        forgotPasswordRequest.setUsername("");
        forgotPasswordRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        forgotPasswordRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
        forgotpasswordPresenter.doRecoverPassword(null, forgotPasswordRequest);
    }

    @Override
    public void onForgotPasswordFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(this, false, message);
    }

    @Override
    public void onForgotPasswordSuccess(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // Unlike the failure paths, success goes through showAlertToFinish with true instead of
        // showAlert with false.
        CHECKOUT_Utils.showAlertToFinish(this,true,  message);

    }
    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onError(Throwable error) {
        CHECKOUT_Utils.hideProgressDialog();
        // The alert text is derived from the Throwable by getErrorMessage.
        CHECKOUT_Utils.showAlert(this, false,
                CHECKOUT_Utils.getErrorMessage(error));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(this);
    }


    @Override
    public void onErrorCode(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        return this;
    }
}
