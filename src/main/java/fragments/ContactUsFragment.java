/*
 * Collects a name, email, phone and message and sends them as a contact request through
 * ContactUsPresenter, reporting each outcome in an alert. submitContactUs checks connectivity,
 * shows a progress dialog and hands trimmed field values to the presenter, which answers through
 * the ContactUsView callbacks. onCredentialsValidated adds account and session details from
 * preferences and asks the presenter to send; every other callback hides the progress dialog. The
 * presenter is created in onViewCreated, so submissions depend on that having run.
 */
package fragments;

import activities.LoginActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import listeners.EventHandler;

import mvp.models.ContactUsRequest;
import mvp.models.ContactUsResponse;
import mvp.presenters.ContactUsPresenter;
import mvp.views.ContactUsView;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

public class ContactUsFragment extends CHECKOUT_BaseFragment implements CHECKOUT_Constants, ContactUsView, ViewTreeObserver.OnGlobalLayoutListener {
    private ContactUsPresenter contactUsPresenter;
    @BindView(R.id.name_et)
    EditText nameET;
    @BindView(R.id.email_et)
    EditText emailET;
    @BindView(R.id.message_et)
    EditText messageET;
    @BindView(R.id.phone_et)
    EditText phoneET;
    @BindView(R.id.contact_us_parentLayout)
    LinearLayout parentLayout;
    /**
     * goBack calls this whenever a back stack entry exists, so setEventHandler must be called
     * before the user goes back.
     */
    private EventHandler eventHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarViews(view);
        showCenterTextWithBackLogo("Contact Us");
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        contactUsPresenter = new ContactUsPresenter();
        // Attaching this view makes the presenter's validation and network results arrive as the
        // callbacks below.
        contactUsPresenter.attachMvpView(this);
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        // Acts only when there is an entry to pop; the parent is told to refresh, with true,
        // before this fragment is removed.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            eventHandler.onRefreshFragment(true);
            getFragmentManager().popBackStack();
        }

    }

    @OnClick(R.id.submit_contact_us_btn)
    void submitContactUs() {

        // When offline, the network alert is shown and the presenter is never called.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }

        CHECKOUT_Utils.showProgressDialog(getActivity());
        // Values are trimmed, so whitespace-only input reaches the presenter as an empty string.
        contactUsPresenter.doCheckCredentials(nameET.getText().toString().trim(),
                emailET.getText().toString().trim(), messageET.getText().toString().trim(), phoneET.getText().toString().trim());
    }

    @Override
    public void onEmptyName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter your name.");
    }

    @Override
    public void onEmptyEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "You must provide your email address.");
    }

    @Override
    public void onInvalidEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "This email address is not valid.");
    }

    @Override
    public void onEmptyMessage() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter your message.");
    }

    @Override
    public void onCredentialsValidated(String senderName, String senderEmail, String senderMessage, String senderPhone) {

        ContactUsRequest contactUsRequest = new ContactUsRequest();
        contactUsRequest.setAccountId(prefsManager.get("account_id"));
        contactUsRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        contactUsRequest.setSenderEmail(senderEmail);
        contactUsRequest.setSenderMessage(senderMessage);
        contactUsRequest.setSenderName(senderName);
        contactUsRequest.setSenderPhone(senderPhone);
        contactUsRequest.setSessionId(prefsManager.get("session_id"));
        contactUsRequest.setUserId(prefsManager.get("user_id"));
        contactUsRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        contactUsRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        contactUsPresenter.contactUs(null, contactUsRequest);
    }

    public void clearFields() {
        nameET.setText("");
        emailET.setText("");
        messageET.setText("");
        phoneET.setText("");
    }

    @Override
    public void onContactUsSuccess(ContactUsResponse contactUsResponse) {
        // The form is emptied on both success and server failure; the alert text on success is the
        // response's API message.
        clearFields();
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), true, contactUsResponse.getApiMessage());
    }

    @Override
    public void onContactUsFail(String serverFailureMsg) {
        clearFields();
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, serverFailureMsg);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onError(Throwable throwable) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(throwable));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    @Override
    public void onErrorCode(String errorCode) {
        CHECKOUT_Utils.hideProgressDialog();
    }

}
