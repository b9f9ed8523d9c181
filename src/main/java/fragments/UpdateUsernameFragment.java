/*
 * Screen that lets a signed-in user choose a new username, check it, and send it to the server. A
 * submit click shows a progress dialog and hands the trimmed text to the presenter. The presenter
 * answers through this class's view callbacks. A validated name is packed with the saved user,
 * session, account and token values into an update request. The arguments bundle decides what
 * happens after success: relaunch the main screen, continue to the password screen, or show an
 * alert that pops the back stack when dismissed. Each failure callback hides the progress dialog,
 * and most also show a message.
 */
package fragments;

import activities.LoginActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import listeners.EventHandler;

import mvp.models.UpdateUsernamePasswordRequest;
import mvp.models.UpdateUsernamePasswordResponse;
import mvp.presenters.UpdateUsernamePresenter;
import mvp.views.UpdateUsernameView;

import utils.CHECKOUT_Utils;

public class UpdateUsernameFragment extends CHECKOUT_BaseFragment implements UpdateUsernameView {

    /**
     * Created and attached at the end of onViewCreated, so it is null before the view exists.
     */
    private UpdateUsernamePresenter usernamePresenter;

    @BindView(R.id.update_user_name_et)
    EditText updateUsernameET;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    /**
     * Set only through setEventHandler and read only by the dismiss listener in showAlertFinish.
     */
    private EventHandler eventHandler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned rather than attached, leaving the fragment manager to add
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_update_user_name, container, false);
        // Binding here fills updateUsernameET and parentLayout before onViewCreated applies the
        // font to parentLayout.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Toolbar views are looked up before init, which sets the toolbar title and may hide
        // backImage.
        findToolbarViews(view);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);
        init();
        usernamePresenter = new UpdateUsernamePresenter();
        // The presenter is attached last, so the submit handler can only reach it once the fields
        // and toolbar are ready.
        usernamePresenter.attachMvpView(this);
    }


    public void init() {

        boolean usernameUpdateRequired = false;
        boolean usernamePasswordUpdateRequired = false;

        showCenterTextWithBackLogo("Update Username");

        if (getArguments() != null) {
            usernameUpdateRequired = getArguments().getBoolean("usernameUpdateRequired", false);
            usernamePasswordUpdateRequired = getArguments().getBoolean("usernamePasswordUpdateRequired", false);
            // The back image is hidden whenever an arguments bundle exists, whatever the two flags
            // hold.
            backImage.setVisibility(View.GONE);
        }
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @OnClick(R.id.submit_btn)
    void doUpdateusername() {
        if (CHECKOUT_Utils.isOnline(getActivity())) {
            String username = updateUsernameET.getText().toString().trim();
            // The progress dialog stays up through validation and the update call.
            // onCredentialsValidated does not hide it, so the result callbacks must.
            CHECKOUT_Utils.showProgressDialog(getActivity());
            usernamePresenter.doCheckCredentials(username);
        } else {
            // Hides any progress dialog left from an earlier attempt before showing the offline
            // alert.
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }
    }

    @Override
    public void onInvalidUsername(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onCredentialsValidated(String username) {
        // All identity fields come from prefsManager. Missing keys are passed on as whatever
        // prefsManager.get returns for them.
        UpdateUsernamePasswordRequest usernamePasswordRequest = new UpdateUsernamePasswordRequest();
        usernamePasswordRequest.setUserId(prefsManager.get("user_id"));
        usernamePasswordRequest.setSessionId(prefsManager.get("session_id"));
        usernamePasswordRequest.setAccountId(prefsManager.get("account_id"));
        usernamePasswordRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        usernamePasswordRequest.setNewUsername(username);
        usernamePasswordRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        usernamePasswordRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

        // Connectivity is checked again because validation took place between the click and this
        // point.
        if (CHECKOUT_Utils.isOnline(getActivity())) {
            usernamePresenter.doUpdateUsername(null, usernamePasswordRequest);
        } else {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }

    }

    @Override
    public void onUpdateUsernameSuccess(UpdateUsernamePasswordResponse response) {
        CHECKOUT_Utils.hideProgressDialog();
        // The field is read again and saved before it is cleared. Reversing these two steps would
        // store an empty username.
        prefsManager.save("username", updateUsernameET.getText().toString().trim());
        updateUsernameET.setText("");

        // With arguments, the flags choose the next step. usernameUpdateRequired true relaunches
        // the main screen. Otherwise usernamePasswordUpdateRequired true moves to the password
        // screen. With both false, only the save and the clear happen.
        if (getArguments() != null) {
            boolean usernameUpdateRequired = getArguments().getBoolean("usernameUpdateRequired", false);
            boolean usernamePasswordUpdateRequired = getArguments().getBoolean("usernamePasswordUpdateRequired", false);


            if (usernameUpdateRequired) {
                CHECKOUT_Utils.showAlertForFinishAndRelaunchMainActivity(getActivity(), "Success!", response.getApiMessage());
            } else if (usernamePasswordUpdateRequired) {
                UpdatePasswordFragment updatePasswordFragment = new UpdatePasswordFragment();
                // The password screen is opened only if it is not already the current fragment. It
                // receives this fragment's same arguments, so it sees the same flags.
                if (!(CHECKOUT_Utils.getCurrentFragment(this) instanceof UpdatePasswordFragment)) {
                    updatePasswordFragment.setArguments(getArguments());
                    changeDetailsFragment(getActivity(), updatePasswordFragment);
                }
            }

        } else {
            // Without arguments, a success alert is shown, and dismissing it pops the back stack.
            showAlertFinish(getActivity(), "Success!", response.getApiMessage());
        }

    }


    /**
     * Builds and shows a full-width alert whose dismissal refreshes and pops the previous
     * fragment. Does nothing when activity is null.
     */
    public void showAlertFinish(final Activity activity, String header, String message) {
        if (activity != null) {
            try {
                final Dialog dialog;
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int deviceWidth = displayMetrics.widthPixels;
                int deviceHeight = displayMetrics.heightPixels;
                dialog = new Dialog(activity, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_layout);
                dialog.setCanceledOnTouchOutside(false);
                AlertViewHolder ui = new AlertViewHolder();
                ButterKnife.bind(ui, dialog);

                CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), ui.parentLayout);

                // An empty header shows "Oops!". The icon and colour still depend on the header
                // passed in, so an empty header gets the info style.
                if (header.isEmpty()) {
                    ui.mTitle.setText("Oops!");
                } else {
                    ui.mTitle.setText(header);
                }

                // Only the exact text "Success!" picks the success colour and icon. Any other
                // header uses the info style.
                if (header.equals("Success!")) {
                    ui.mTitle.setTextColor(activity.getResources().getColor(R.color.success_color));
                    ui.imageView.setImageResource(R.drawable.ic_success_icon);
                } else {
                    ui.mTitle.setTextColor(activity.getResources().getColor(R.color.info_color));
                    ui.imageView.setImageResource(R.drawable.ic_info_icon);
                }
                ui.mMessage.setText(message);

                // Tapping anywhere in the alert layout dismisses it, and outside touches are
                // ignored, so this is the way to close it apart from back.
                ui.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Without a window, the method returns before show(), so no alert appears and no
                // dismiss listener is set.
                if (dialog.getWindow() == null)
                    return;

                //set alert width relative to device
                boolean isTablet = activity.getResources().getBoolean(R.bool.isTablet);
                int dialogWidth;
                if (isTablet) {
                    // The width is a share of the screen width in pixels. For example, a
                    // 1080-pixel phone gives (int)(1080 × 0.90) = 972. A 1600-pixel tablet gives
                    // 1200.
                    dialogWidth = (int) (deviceWidth * 0.75F);
                } else {
                    dialogWidth = (int) (deviceWidth * 0.90F);
                }
                dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                // The listener runs on any dismissal, whether by tap or back key. It refreshes and
                // pops only when the back stack has at least one entry.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (getFragmentManager().getBackStackEntryCount() > 0) {
                            // eventHandler must have been set through setEventHandler before this
                            // alert can be dismissed with entries on the back stack.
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


    @Override
    public void onUpdateUsernameFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        // Same handling as onInvalidUsername: the server's message is shown in a non-success
        // alert.
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent homeIntent = new Intent(getActivity(), LoginActivity.class);
        // Clearing the task and finishing this activity leave the login screen as the only way
        // forward. The key_logout extra carries the message it shows.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(homeIntent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only the progress dialog is hidden. No message is shown for server errors, and
        // onErrorCode below behaves the same way.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // The presenter gets the host activity here, which is null while the fragment is detached.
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
    public void onErrorCode(String message) {
        CHECKOUT_Utils.hideProgressDialog();
    }


    @OnClick({R.id.back_icon, R.id.left_brabevio_logo})
    void back() {
        // The keyboard is hidden before delegating, since the activity's back handling may remove
        // this screen.
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden on both pause and resume, so it never stays open across the
        // screen leaving or returning.
        CHECKOUT_Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        CHECKOUT_Utils.hideKeyboard(getActivity());
    }

    /**
     * View holder for the alert_layout dialog content. showAlertFinish binds it against the dialog
     * each time it builds an alert.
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
}
