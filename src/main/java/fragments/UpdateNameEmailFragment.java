/*
 * Lets the user change one profile value (name, email or cellphone, chosen by identifyValue) and
 * send it to the server through UpdateUserProfilePresenter. onViewCreated shows only the matching
 * input and fills it from prefsManager; doSubmit reads the inputs and passes them to the presenter
 * for checking. The presenter answers through the UpdateUserProfileView callbacks. An empty or
 * invalid value shows an alert, and a valid one makes onCredentialsValidated build and send the
 * request. On success the new value is saved and a dialog is shown, and dismissing it pops this
 * fragment.
 */
package fragments;

import activities.LoginActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import listeners.EventHandler;

import mvp.models.UpdateUserProfileRequest;
import mvp.models.UpdateUserProfileResponse;
import mvp.presenters.UpdateUserProfilePresenter;
import mvp.views.UpdateUserProfileView;

import utils.CHECKOUT_Utils;

public class UpdateNameEmailFragment extends CHECKOUT_BaseFragment implements UpdateUserProfileView {

    @BindView(R.id.update_name_et)
    EditText updateNameET;
    @BindView(R.id.update_email_et)
    EditText updateEmailET;
    @BindView(R.id.update_cellphone_et)
    EditText updateCellphoneET;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    /**
     * Created and attached again on every onViewCreated.
     */
    private UpdateUserProfilePresenter updateUserProfilePresenter;
    private String recipientName;
    /**
     * name, email and cellPhone hold the trimmed input from the last submit;
     * onCredentialsValidated and the success callback both read them.
     */
    private String name;
    private String email;
    private String recipientEmail;
    private String cellPhone, recipientCellPhone;
    /**
     * Chooses the edited field: "name", "email", or any other value for cellphone. It is compared
     * with equals, so it must be set once onViewCreated has restored state.
     */
    private String identifyValue;
    private EventHandler eventHandler;

    /**
     * These values are only kept in fields; onSaveInstanceState copies them into the Bundle so
     * that a fragment the system makes anew can recover them.
     */
    public UpdateNameEmailFragment(String recipientName, String recipientEmail,
                                   String recipientCellPhone, String identifyValue){
        this.recipientName = recipientName;
        this.recipientEmail = recipientEmail;
        this.recipientCellPhone = recipientCellPhone;
        this.identifyValue = identifyValue;
    }

    /**
     * Used by the system when it makes the fragment anew; the values and the event handler come
     * back in onViewCreated.
     */
    public UpdateNameEmailFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putString("recipient_name", recipientName);
        outState.putString("recipient_email", recipientEmail);
        outState.putString("recipient_cellphone", recipientCellPhone);
        outState.putString("identify_value", identifyValue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_update_name_email, container, false);
        // Binding here fills the four view fields before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before any click can reach doSubmit.
        initPresenter();
        findToolbarViews(view);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        // A null identifyValue marks a fragment made by the no-argument constructor; its values
        // then come from the Bundle, and the event handler from the target fragment stored by
        // setEventHandler.
        if (identifyValue == null) {
            recipientName = savedInstanceState.getString("recipient_name");
            recipientEmail = savedInstanceState.getString("recipient_email");
            recipientCellPhone = savedInstanceState.getString("recipient_cellphone");
            identifyValue = savedInstanceState.getString("identify_value");
            eventHandler = (EventHandler) getTargetFragment();
        }

        // Only one input stays visible. For "email", the name and cellphone fields are hidden and
        // recipientEmail is replaced by the stored email, so the saved value overrides the one
        // passed in.
        if (identifyValue.equals("name")) {
            showCenterTextWithBackLogo("Update Name");
            updateEmailET.setVisibility(View.GONE);
            updateCellphoneET.setVisibility(View.GONE);
            recipientName = prefsManager.get("name");
        } else if (identifyValue.equals("email")) {
            showCenterTextWithBackLogo("Update Email");
            updateNameET.setVisibility(View.GONE);
            updateCellphoneET.setVisibility(View.GONE);
            recipientEmail = prefsManager.get("email");
        } else {
            showCenterTextWithBackLogo("Update Cellphone");
            updateNameET.setVisibility(View.GONE);
            updateEmailET.setVisibility(View.GONE);
            recipientCellPhone = prefsManager.get("cellphone");
        }

        // All three fields get text, hidden ones included; only the edited one is later sent.
        updateNameET.setText(recipientName);
        updateEmailET.setText(recipientEmail);
        updateCellphoneET.setText(recipientCellPhone);
    }

    private void initPresenter(){
        updateUserProfilePresenter = new UpdateUserProfilePresenter();
        updateUserProfilePresenter.attachMvpView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses and again in onResume.
        CHECKOUT_Utils.hideKeyboard(getActivity());
    }

    /**
     * Must be called before back() or a success dialog is dismissed, since both call eventHandler
     * without a null check. It is kept as the target fragment too, so that a fragment the system
     * makes anew gets it back.
     */
    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
        setTargetFragment((Fragment) eventHandler, 0);
    }

    @OnClick(R.id.submit_btn)
    void doSubmit(){
        // Checked before validation, so an offline tap closes any progress dialog and shows the
        // no-network alert straight away.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        // All three inputs are read, hidden ones included; identifyValue is passed along with
        // them.
        name = updateNameET.getText().toString().trim();
        email = updateEmailET.getText().toString().trim();
        cellPhone = updateCellphoneET.getText().toString().trim();
        updateUserProfilePresenter.doCheckCredentials(name, email, cellPhone, identifyValue);
    }

    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void back() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        // With an empty back stack nothing happens, not even the refresh. Otherwise the handler is
        // told to refresh before this fragment is popped.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            eventHandler.onRefreshFragment(true);
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    @Override
    public void onEmptyFullName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter your name.");
    }

    @Override
    public void onEmptyEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "You must provide your email address.");
    }

    @Override
    public void onEmptyCellphone() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "You must provide your Cellphone.");
    }

    @Override
    public void invalidEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Your email address is not valid.");
    }

    @Override
    public void onCredentialsValidated() {
        // Carries the stored account, user, token and session values plus only the edited field;
        // the setters for the other two fields are not called.
        final UpdateUserProfileRequest updateUserProfileRequest = new UpdateUserProfileRequest();
        updateUserProfileRequest.setAccountId(prefsManager.get("account_id"));
        updateUserProfileRequest.setUserId(prefsManager.get("user_id"));
        updateUserProfileRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        if (identifyValue.equals("name"))
            updateUserProfileRequest.setFullName(name);
        else if (identifyValue.equals("email"))
            updateUserProfileRequest.setEmail(email);
        else
            updateUserProfileRequest.setCellphone(cellPhone);

        updateUserProfileRequest.setSessionId(prefsManager.get("session_id"));
        updateUserProfileRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        updateUserProfileRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        // Connectivity is checked again just before sending. The progress dialog shown here is
        // closed by the result callbacks that follow.
        if (CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.showProgressDialog(getActivity());
            updateUserProfilePresenter.doUpdateUserProfile(null, updateUserProfileRequest);
        }
        else {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }
    }

    @Override
    public void onUpdateUserProfileSuccess(UpdateUserProfileResponse updateUserProfileResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        // The edited value goes to prefsManager only after the server reports success, so the next
        // time this screen opens it shows the new value.
        if (identifyValue.equals("name")) {
            prefsManager.save("name", name);
            showAlertFinish(getActivity(), "Success!", updateUserProfileResponse.getApiMessage());
        } else if (identifyValue.equals("email")) {
            prefsManager.save("email", email);
            showAlertFinish(getActivity(), "Success!", updateUserProfileResponse.getApiMessage());
        } else {
            prefsManager.save("cellphone", cellPhone);
            showAlertFinish(getActivity(), "Success!", updateUserProfileResponse.getApiMessage());
        }
    }


    /**
     * Builds a custom dialog from alert_layout. Nothing happens when activity is null, and any
     * exception while building it is printed and otherwise ignored.
     */
    public void showAlertFinish(final Activity activity, String title, String message){
        if(activity!= null) {
            int screenWidth;
            int screenHeight;
            try {
                screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

                final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_layout);
                dialog.setCanceledOnTouchOutside(false);
                AlertViewHolder alertViewHolder = new AlertViewHolder();
                ButterKnife.bind(alertViewHolder, dialog);
                CHECKOUT_Utils.doApplyFont(activity,activity.getAssets(), alertViewHolder.parentLayout);
                // An empty title shows "Oops!". Only the exact title "Success!" gets the success
                // color and icon; any other title gets the info ones.
                if (title.isEmpty()) {
                    alertViewHolder.mTitle.setText("Oops!");
                } else {
                    alertViewHolder.mTitle.setText(title);
                }
                if (title.equals("Success!")) {
                    alertViewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.success_color));
                    alertViewHolder.imageView.setImageResource(R.drawable.ic_success_icon);
                } else {
                    alertViewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.info_color));
                    alertViewHolder.imageView.setImageResource(R.drawable.ic_info_icon);
                }

                alertViewHolder.mMessage.setText(message);

                // A tap anywhere on the dialog's layout dismisses it, while taps outside it do
                // nothing.
                alertViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Without a window, the dialog is not shown and the dismiss listener is never set.
                if (dialog.getWindow() == null) return;

                // For example, on a phone 1080 pixels wide the dialog is 972 pixels (90%), and on
                // a tablet 1600 pixels wide it is 1200 (75%); height follows the content.
                if(activity.getResources().getBoolean(R.bool.isTablet))
                    screenWidth = (int) (screenWidth*0.75f);
                else
                    screenWidth = (int) (screenWidth*0.90f);

                dialog.getWindow().setLayout(screenWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                // Dismissing the dialog is what leaves the screen after success: it refreshes the
                // handler and pops this fragment, as back() does.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (getFragmentManager().getBackStackEntryCount() > 0) {
                            eventHandler.onRefreshFragment(true);
                            getFragmentManager().popBackStack();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled by ButterKnife.bind against the dialog in showAlertFinish; the title uses an id from
     * the binding library's R class.
     */
    public static class AlertViewHolder {

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(butterknife.R.id.title)
        TextView mTitle;
        @BindView(R.id.message)
        TextView mMessage;

    }

    @Override
    public void onUpdateUserProfileFail(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, errorMessage);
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
    public void onErrorCode(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onSessionExpired(String errorMessage) {
        // The flags open LoginActivity in a new task and clear the activities above it. The logout
        // message is passed under key_logout, and the current activity is finished.
        CHECKOUT_Utils.hideProgressDialog();
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        CHECKOUT_Utils.hideKeyboard(getActivity());
    }
}
