/*
 * A password-change screen: the user types a new password twice and sees the password rules, which
 * are drawn from values in prefsManager. If no minimum length is stored, the screen fetches app
 * data through RefreshAppDataPresenter, saves the returned rules and draws them again. Submitting
 * checks connectivity, shows a progress dialog and hands both entries to UpdatePasswordPresenter.
 * The presenter's view callbacks then build and send the update request, and a success, failure or
 * shared error callback hides the dialog. Both presenters are created and attached in
 * onViewCreated before showPasswordRules runs, because its fallback branch uses
 * refreshAppDataPresenter.
 */
package fragments;

import activities.LoginActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.models.UpdateUsernamePasswordRequest;
import mvp.models.UpdateUsernamePasswordResponse;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.presenters.UpdatePasswordPresenter;
import mvp.views.RefreshAppDataView;
import mvp.views.UpdatePasswordView;

import utils.CHECKOUT_Utils;

/**
 * One instance is the view for both presenters, so the shared callbacks (onError,
 * onSessionExpired, onServerError and the rest) handle failures from either the refresh or the
 * update request.
 */
public class UpdatePasswordFragment extends CHECKOUT_BaseFragment implements UpdatePasswordView, RefreshAppDataView {

    /**
     * New password and its confirmation; their text is read only when submit is tapped.
     */
    @BindView(R.id.update_password_et)
    EditText updatePasswrodET;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordET;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    /**
     * The rule views start with their layout text. showPasswordRules either puts a bullet in front
     * of that text or hides the view.
     */
    @BindView(R.id.blank_spacesTV)
    public TextView blank_spacesTV;
    @BindView(R.id.spec_charsTV)
    public TextView spec_charsTV;
    @BindView(R.id.upper_caseTV)
    public TextView upper_caseTV;
    @BindView(R.id.lowercaseTV)
    public TextView lowercaseTV;
    @BindView(R.id.eightcharsTV)
    public TextView eightcharsTV;
    @BindView(R.id.oneNumTV)
    public TextView oneNumTV;
    @BindView(R.id.specialCharTV)
    public TextView specialCharTV;
    @BindView(R.id.repeatingCharTV)
    public TextView repeatingCharTV;
    @BindView(R.id.previousPassTV)
    public TextView previousPassTV;
    @BindView(R.id.textPasswordWarning)
    public TextView textPasswordWarning;

    /**
     * Both presenters stay null until onViewCreated, so no click or rules code can run before that
     * point.
     */
    private UpdatePasswordPresenter updatePasswordPresenter;
    RefreshAppDataPresenter refreshAppDataPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_update_password, container, false);
        // Fills every @BindView field and wires the @OnClick handlers; any use of those fields
        // must come after this call.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);

        // Applies the app font to every view under parentLayout.
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        init();

        // initialize presenter
        updatePasswordPresenter = new UpdatePasswordPresenter();
        updatePasswordPresenter.attachMvpView(this);
        
        // initialize refresh app data presenter
        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);
        // This runs last because, when no rules are stored, it calls refreshAppDataPresenter,
        // which must already be attached.
        showPasswordRules();
    }

    public void init() {
        showCenterTextWithBackLogo("Update Password");

        // get bundle args
        if (getArguments() != null) {
            getArguments().getBoolean("usernameUpdateRequired", false);
            getArguments().getBoolean("usernamePasswordUpdateRequired", false);
            // Any non-null arguments bundle hides the back image, whatever keys it holds.
            // onUpdatePasswordSuccess makes the same null check to choose its alert, so both
            // depend only on whether the bundle exists.
            backImage.setVisibility(View.GONE);
        }

    }


    // do update password
    @OnClick(R.id.submit_btn)
    void doUpdatePassword() {

        // When offline, any progress dialog still open is cleared before the no-network alert
        // appears.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        } else {

            String updatePassword =  updatePasswrodET.getText().toString();
            String confirmPassword =  confirmPasswordET.getText().toString();

            // The dialog stays up through validation and the network call. The callback that ends
            // the flow hides it: onInvalidPassword, onUpdatePasswordSuccess, onUpdatePasswordFail
            // or a shared error handler.
            CHECKOUT_Utils.showProgressDialog(getActivity());
            // The outcome comes back through view callbacks such as onInvalidPassword or
            // onCredentialsValidated rather than as a return value.
            updatePasswordPresenter.doCheckCredentials(updatePassword, confirmPassword);
        }
    }

    /**
     * A non-empty stored minimum length is treated as proof that the rules are cached. Without it
     * the method asks for a refresh, and onRefreshAppDataSuccess saves the returned rules and
     * calls this method again.
     */
    public void showPasswordRules(){

        String rule1 = prefsManager.get("password_minimum_length");
        if (rule1 != null && !rule1.isEmpty()) {

            // For example, a stored "8" gives "• Must be at least 8 characters long".
            eightcharsTV.setText("\u2022 Must be at least " + prefsManager.get("password_minimum_length") + " characters long");
            blank_spacesTV.setText("\u2022 Can not have blank spaces");
            // The bullet is added to whatever text the view holds now, so each view must pass
            // through here only once per inflation. A second pass would give "• • ...".
            spec_charsTV.setText("\u2022 " + spec_charsTV.getText().toString());

            String rule2 = prefsManager.get("password_require_upper_case");
            // Only the value "1" shows this rule; any other value hides the view with GONE, which
            // frees its layout space.
            if (rule2.equals("1")) {
                String upper_case = prefsManager.get("password_require_upper_case");
                System.out.println(upper_case);
                upper_caseTV.setText("\u2022 " + upper_caseTV.getText().toString());

            } else {

                upper_caseTV.setVisibility(View.GONE);

            }


            String rule3 = prefsManager.get("password_require_lower_case");
            if (rule3.equals("1")) {

                lowercaseTV.setText("\u2022 " + lowercaseTV.getText().toString());

            } else {

                lowercaseTV.setVisibility(View.GONE);

            }

            String rule4 = prefsManager.get("password_require_number");
            if (rule4.equals("1")) {

                oneNumTV.setText("\u2022 " + oneNumTV.getText().toString());

            } else {

                oneNumTV.setVisibility(View.GONE);
            }


            String rule5 = prefsManager.get("password_require_special_character");
            if (rule5.equals("1")) {

                specialCharTV.setText("\u2022 " + specialCharTV.getText().toString());

            } else {

                specialCharTV.setVisibility(View.GONE);
            }

            String rule6 = prefsManager.get("password_allow_repeating_characters");
            // This check is the reverse of the ones above: "0" (repeats not allowed) shows the
            // rule, and any other value hides it.
            if (rule6.equals("0")) {

                repeatingCharTV.setText("\u2022 " + repeatingCharTV.getText().toString());

            } else {

                repeatingCharTV.setVisibility(View.GONE);
            }


           // As with repeating characters, "0" shows this rule, meaning previous passwords are not
           // allowed.
           String rule7 = prefsManager.get("password_allow_previous_passwords");
            if (rule7.equals("0")) {

                previousPassTV.setText("\u2022 " + previousPassTV.getText().toString());

            } else {

                previousPassTV.setVisibility(View.GONE);

            }

            String passwordRotationFrequency = prefsManager.get("password_rotation_frequency");
            String rotationFrequencyAndTextBox = prefsManager.get("display_password_rotation_message");
            // The rotation frequency is inserted exactly as it is stored.
            String sentence = "Your company has set a policy to require password rotations every "+ passwordRotationFrequency +". You are required to change your password at this time to comply with that policy.";
            // Only "1" shows the message. Null or any other value makes it INVISIBLE, which keeps
            // its space, unlike the GONE used for the rules.
            if (rotationFrequencyAndTextBox != null && rotationFrequencyAndTextBox.equals("1")){

                textPasswordWarning.setVisibility(View.VISIBLE);
                textPasswordWarning.setText(sentence);

            } else {

                textPasswordWarning.setVisibility(View.INVISIBLE);

            }

        } else {

            if (CHECKOUT_Utils.isOnline(getActivity())){

                // This dialog is hidden in onRefreshAppDataSuccess, in onRefreshAppDataFail or in
                // a shared error callback.
                CHECKOUT_Utils.showProgressDialog(getActivity());
                RefreshAppDataRequest refreshRequest = new RefreshAppDataRequest();
                // The refresh request carries the same stored session credentials that the update
                // request uses.
                refreshRequest.setAccountId(prefsManager.get("account_id"));
                refreshRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
                refreshRequest.setSessionId(prefsManager.get("session_id"));
                refreshRequest.setUserId(prefsManager.get("user_id"));
                refreshRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
                refreshRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
                refreshAppDataPresenter.getRefreshAppData(null, refreshRequest);

            } else if (getActivity() != null) {

                CHECKOUT_Utils.showNoNetworkAlert(getActivity());

            }

        }
    }
    /**
     * Both the back icon and the logo lead here. Hiding the keyboard first keeps it from staying
     * open over the previous screen.
     */
    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void back() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The keyboard is hidden on both pause and resume, so it is never open when the screen
        // appears or leaves.
        CHECKOUT_Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onInvalidPassword(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onResume() {
        super.onResume();

        CHECKOUT_Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onCredentialsValidated(String updatePassword, String confirmPassword) {

        // Called after the presenter accepts the two entries. The request pairs the new password
        // with the stored user, session, account and token values.
        UpdateUsernamePasswordRequest request = new UpdateUsernamePasswordRequest();

        request.setUserId(prefsManager.get("user_id"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setNewPassword(updatePassword);
        // The username is sent as an empty string because this screen collects only a password.
        request.setNewUsername("");
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        // Connectivity is checked again before the network call. If offline, the dialog opened in
        // doUpdatePassword is closed here.
        if (CHECKOUT_Utils.isOnline(getActivity())) {
            updatePasswordPresenter.doUpdatePassword(null, request);
        } else {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }
    }

    @Override
    public void onUpdatePasswordSuccess(UpdateUsernamePasswordResponse response) {
        CHECKOUT_Utils.hideProgressDialog();

        // Both fields are cleared so the old entries are not left on screen behind the alert.
        updatePasswrodET.setText("");
        confirmPasswordET.setText("");

        // With arguments, the alert finishes and relaunches the main activity; without them, it
        // finishes the current activity.
        if (getArguments() != null) {
            CHECKOUT_Utils.showAlertForFinishAndRelaunchMainActivity(getActivity(), "Success!",
                    response.getApiMessage());
        } else {        // show success
            CHECKOUT_Utils.showAlertFinish(getActivity(), true, response.getApiMessage());
        }

    }

    @Override
    public void onUpdatePasswordFail(String error) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, error);
    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onSessionExpired(String error) {
        CHECKOUT_Utils.hideProgressDialog();

        // session expired

        // redirect to login activity and clear everything
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP together with NEW_TASK starts LoginActivity in place of the existing stack.
        // The extra gives the login screen the logout message to show.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");

        startActivity(intent);

        // The hosting activity is finished as well, so pressing back cannot return to this screen.
        getActivity().finish();
    }

    /**
     * Server errors and error codes only close the dialog; no alert is shown for them.
     */
    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onErrorCode(String message) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onRefreshAppDataFail(String error) {

        CHECKOUT_Utils.hideProgressDialog();

        CHECKOUT_Utils.showAlert(getActivity(), false, error, null);

    }

    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse response) {

        CHECKOUT_Utils.hideProgressDialog();
        // After the rules are saved, the second pass takes the rendering branch, provided the
        // response stored a non-empty minimum length; otherwise another refresh is requested.
        CHECKOUT_Utils.savePasswordRules(prefsManager, response.getPasswordValidationRules());
        showPasswordRules();

    }
}
