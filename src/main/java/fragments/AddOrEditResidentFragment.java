/*
 * Screen for creating a resident or editing the one passed in the "resident" argument, with one
 * form and submit path for both modes. Submit checks connectivity, shows a progress dialog and
 * asks the add or update presenter to validate the names, address and email. That presenter calls
 * back either an empty/wrong-field handler or onCredentialsValidated, which builds and sends the
 * request. On success the fragment refreshes all app data, saves it to prefs, then shows a success
 * dialog whose dismissal leaves the screen. Every failure callback hides the progress dialog, so
 * it is never left open.
 */
package fragments;

import activities.LoginActivity;

import adapters.SpinnerHintAdapter;
import adapters.SpinnerMarkAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import listeners.EventHandler;

import models.SpinnerData;

import mvp.models.AddOrUpdateResidentResponse;
import mvp.models.AddResidentRequest;
import mvp.models.RecipientDetails;
import mvp.models.RecipientType;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.models.UpdateResidentRequest;
import mvp.presenters.AddResidentPresenter;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.presenters.UpdateResidentPresenter;
import mvp.views.AddResidentView;
import mvp.views.RefreshAppDataView;
import mvp.views.UpdateResidentView;

import utils.CHECKOUT_Utils;

public class AddOrEditResidentFragment extends CHECKOUT_BaseFragment implements AddResidentView, RefreshAppDataView, UpdateResidentView {

    @BindView(R.id.edittext_firs_tname)
    EditText firstNameET;

    @BindView(R.id.edittext_preferred_name)
    EditText mEdittextPreferredname;


    @BindView(R.id.edittext_last_name)
    EditText lastNameET;

    @BindView(R.id.edittext_addr1)
    EditText addressET;

    @BindView(R.id.edittext_email)
    EditText emailET;

    @BindView(R.id.edittext_mobile_phone)
    EditText mobileET;

    @BindView(R.id.checkBoxNotifyEmail)
    CheckBox notifyEmailCB;

    @BindView(R.id.checkBoxNotifyText)
    CheckBox notifyTextCB;

    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    @BindView(R.id.spinner_recipient_types)
    Spinner spinner_recipient_types;

    @BindView(R.id.recipienttypeTV)
    TextView recipienttypeTV;

    @BindView(R.id.recipienttypesTV)
    TextView recipienttypesTV;

    @BindView(R.id.recipient_typeFL)
    FrameLayout recipient_typeFL;

    @BindView(R.id.address_typeTV)
    TextView address_typeTV;

    @BindView(R.id.residentStatus_spinner)
    Spinner residentStatus_spinner;

    @BindView(R.id.residentStatusFL)
    FrameLayout residentStatusFL;

    @BindView(R.id.residentStatusTV)
    TextView residentStatusTV;

    @BindView(R.id.resStatusTV)
    TextView resStatusTV;

    /**
     * Set by the caller via setEventHandler; the success dialog's dismiss handler calls it, so it
     * must be set before a save can finish.
     */
    EventHandler eventHandler;

    @BindView(R.id.preferred_name_lyt)
    LinearLayout preferredNameLyt;

    /**
     * Read from the "is_preferred_name_enabled" pref in showPreferredNameField; decides whether
     * the add request carries the preferred name.
     */
    private boolean isPreferredNameEnabled;

    private AddResidentPresenter addResidentPresenter;
    private UpdateResidentPresenter updateResidentPresenter;
    private RefreshAppDataPresenter refreshAppDataPresenter;

    /**
     * Recipient types and statuses in list order; spinner positions are these indices plus one,
     * since position 0 maps to no entry.
     */
    private ArrayList<SpinnerData> recipientTypes = new ArrayList<>();
    private ArrayList<SpinnerData> recipientStatus = new ArrayList<>();

    /**
     * Values sent with the request. The type gets a default from showRecipientType; the status
     * stays empty unless the edited resident has a matching status or the user picks one.
     */
    private String recipientTypeValue = "";
    private String recipientStatusValue = "";

    /**
     * True when a "resident" argument was given; chooses update over add in the submit, validation
     * and dismiss paths.
     */
    private boolean isFromUpdate = false;

    /**
     * Make the first selection callback of each spinner a no-op; see getResidentSelectedType.
     */
    private boolean isFirst = true;
    private boolean isStatusFirst = true;

    /**
     * Id from the add response, passed to the profile screen opened after the success dialog is
     * dismissed.
     */
    private String addedRecipientId;
    /**
     * Resident being edited; only set in edit mode, and sendUpdateRequest reads it.
     */
    private RecipientDetails details;

    private String stopTest = "";
    private String stopEmail = "";
    /**
     * Blocks a second success dialog while one is open; reset in the dialog's dismiss handler.
     */
    private boolean isAlertShown;
    /**
     * Message from the add or update response, kept until the data refresh ends and the success
     * dialog shows it.
     */
    private String successMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_resident, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs first because it sets isPreferredNameEnabled, which is read further down.
        showPreferredNameField();

        findToolbarViews(view);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        checkOpenInSMS();

        // Presenters are attached here, before any submit can reach them.
        addResidentPresenter = new AddResidentPresenter();
        addResidentPresenter.attachMvpView(this);

        updateResidentPresenter = new UpdateResidentPresenter();
        updateResidentPresenter.attachMvpView(this);

        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);

        ArrayList<RecipientType> types = (ArrayList<RecipientType>) CHECKOUT_Utils.getAllRecipientTypes(prefsManager);
        recipientTypes.clear();

        // Spinners get a hint adapter wrapping the mark adapter, so list index i sits at spinner
        // position i + 1.
        recipientTypes = SpinnerData.getRecipientTypes(types);
        SpinnerMarkAdapter spinnerMarkAdapter = new SpinnerMarkAdapter(getActivity(), recipientTypes);
        spinner_recipient_types.setAdapter(new SpinnerHintAdapter(spinnerMarkAdapter, R.layout.spinner_hint, getActivity()));

        recipientStatus.clear();
        recipientStatus = SpinnerData.getResidentStatusList(prefsManager.get("account_type"));
        SpinnerMarkAdapter spinnerStatusMarkAdapter = new SpinnerMarkAdapter(getActivity(), recipientStatus);
        residentStatus_spinner.setAdapter(new SpinnerHintAdapter(spinnerStatusMarkAdapter, R.layout.spinner_hint, getActivity()));

        // Sets the default recipient type; edit mode may override it below with the resident's own
        // type.
        showRecipientType();

        if (isPreferredNameEnabled) {
            mEdittextPreferredname.setSelection(mEdittextPreferredname.getText().length());
        }
        // A non-null "resident" argument switches to edit mode: title, button text and fields come
        // from that resident.
        if (null != getArguments() && getArguments().getSerializable("resident") != null) {
            buttonSubmit.setText("Save Changes");
            isFromUpdate = true;

            details = (RecipientDetails) getArguments().getSerializable("resident");

            // These two type codes get fixed titles; any other uses the type label stored in
            // prefs.
            if ("21".equalsIgnoreCase(details.getRecipientType())) {
                showCenterTextWithBackLogo("Edit Student Profile");
            } else if ("22".equalsIgnoreCase(details.getRecipientType())) {
                showCenterTextWithBackLogo("Edit Staff Profile");
            } else {
                showCenterTextWithBackLogo("Edit " + CHECKOUT_Utils.getRecipientTypeLabel(prefsManager) + " Profile");
            }


            firstNameET.setText(details.getFirstName());
            mEdittextPreferredname.setText(details.getPreferredName());
            lastNameET.setText(details.getLastName());
            addressET.setText(details.getAddress1());
            emailET.setText(details.getEmail());
            mobileET.setText(details.getCellphone());

            // The status picker is shown only in edit mode; new residents are always sent with
            // status "1".
            residentStatusFL.setVisibility(View.VISIBLE);
            resStatusTV.setVisibility(View.VISIBLE);

            // Skips the match when the type is null, empty or the text "null". For a match at
            // index 2 the entry is marked, its name shown and the spinner moved to position 3; all
            // other entries are unmarked. With no match the default type from showRecipientType
            // stays.
            if (details.getRecipientType() != null && details.getRecipientType().length() > 0
                    && !details.getRecipientType().equalsIgnoreCase("null")) {
                for (int i = 0; i < recipientTypes.size(); i++) {

                    if (details.getRecipientType().equalsIgnoreCase(recipientTypes.get(i).getValue())) {
                        recipientTypes.get(i).setSelected(true);
                        spinnerMarkAdapter.notifyDataSetChanged();

                        recipienttypeTV.setText(recipientTypes.get(i).getName());
                        spinner_recipient_types.setSelection(i + 1);

                        recipientTypeValue = recipientTypes.get(i).getValue();
                    } else {
                        recipientTypes.get(i).setSelected(false);
                    }

                }
            }

            // Only the exact value "1" (any case) checks a box; any other value leaves it
            // unchecked.
            if (details.getSendCheckoutNonmarketingEmail().equalsIgnoreCase("1")) {
                notifyEmailCB.setChecked(true);
            } else {
                notifyEmailCB.setChecked(false);
            }

            if (details.getSendCheckoutNonmarketingText().equalsIgnoreCase("1")) {
                notifyTextCB.setChecked(true);
            } else {
                notifyTextCB.setChecked(false);
            }

            // Same matching as for the type; recipientStatusValue is only set when a status
            // matches.
            if (details.getRecipientStatus() != null && details.getRecipientStatus().length() > 0
                    && !details.getRecipientStatus().equalsIgnoreCase("null")) {

                for (int i = 0; i < recipientStatus.size(); i++) {
                    if (details.getRecipientStatus().equalsIgnoreCase(recipientStatus.get(i).getValue())) {
                        recipientStatus.get(i).setSelected(true);
                        spinnerStatusMarkAdapter.notifyDataSetChanged();

                        residentStatusTV.setText(recipientStatus.get(i).getName());
                        residentStatus_spinner.setSelection(i + 1);
                        recipientStatusValue = recipientStatus.get(i).getValue();

                    } else {
                        recipientStatus.get(i).setSelected(false);
                    }
                }
            }

        } else {


            showCenterTextWithBackLogo("Add New " + CHECKOUT_Utils.getRecipientTypeLabel(prefsManager));
            buttonSubmit.setText("Add " + CHECKOUT_Utils.getRecipientTypeLabel(prefsManager));
        }
    }

    /**
     * When the account requires explicit SMS opt-in, the text checkbox is locked and dimmed to 0.7
     * alpha; its current checked state is still sent with the request.
     */
    private void checkOpenInSMS() {
        String sms_opt_in = prefsManager.get("require_explicit_sms_opt_in");
        if(sms_opt_in != null && sms_opt_in.equals("1")) {
            notifyTextCB.setEnabled(false);
            notifyTextCB.setAlpha((float) 0.7); //Disable
        }
    }

    @OnCheckedChanged(R.id.checkBoxNotifyEmail)
    void onEmailCheckedCHange(CompoundButton compoundButton, boolean isChecked) {
    }


    @OnCheckedChanged(R.id.checkBoxNotifyText)
    void onTextCheckedCHange(CompoundButton compoundButton, boolean isChecked) {
    }

    /**
     * Offline, no presenter is called and the no-network alert is shown. Online, the progress
     * dialog stays up until a callback hides it. Names and address are trimmed before validation.
     */
    @OnClick(R.id.buttonSubmit)
    void doAddOrUpdateResident() {
        if (CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.showProgressDialog(getActivity());
            if (isFromUpdate) {
                updateResidentPresenter.doCheckCredentials(
                        firstNameET.getText().toString().trim(),
                        lastNameET.getText().toString().trim(),
                        addressET.getText().toString().trim(),
                        emailET.getText().toString(),
                        prefsManager.get("account_type"));
            } else {
                addResidentPresenter.doCheckCredentials(
                        firstNameET.getText().toString().trim(),
                        lastNameET.getText().toString().trim(),
                        addressET.getText().toString().trim(),
                        emailET.getText().toString(),
                        prefsManager.get("account_type"));
            }
        } else {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
        }
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }


    @Override
    public void onEmptyFirstName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter your first name.");
    }

    @Override
    public void onEmptyLastName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Please enter your last name.");
    }

    /**
     * The message reuses the address label, so it follows whatever label the account type sets.
     */
    @Override
    public void onEmptyAddress() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false,
                "Please enter your " + address_typeTV.getText().toString().toLowerCase() + ".");
    }

    @Override
    public void onWrongEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, "Your email address is not valid.");
    }

    /**
     * Receives the validated first name, last name and address from whichever presenter ran the
     * check.
     */
    @Override
    public void onCredentialsValidated(String s, String s1, String s2) {
        if (isFromUpdate) {
            sendUpdateRequest(s, s1, s2);
        } else {
            sendAddResidentRequest(s, s1, s2);
        }
    }

    /**
     * A successful update first refreshes all app data; the success message is shown only after
     * that refresh.
     */
    @Override
    public void onUpdateResidentSuccess(AddOrUpdateResidentResponse updateResidentResponse) {
        successMessage = updateResidentResponse.getApiMessage();
        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        refreshAppDataPresenter.getRefreshAppData(null, request);
    }

    @Override
    public void onUpdateResidentFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }


    /**
     * Keeps the new recipient id for the profile screen opened after the success dialog.
     */
    @Override
    public void onAddResidentSuccess(AddOrUpdateResidentResponse addOrUpdateResidentResponse) {
        addedRecipientId = addOrUpdateResidentResponse.getRecipientId();
        successMessage = addOrUpdateResidentResponse.getApiMessage();

        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        refreshAppDataPresenter.getRefreshAppData(null, request);
    }

    @Override
    public void onAddResidentFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }


    /**
     * Clears the task and opens login with a logout message, then finishes the host activity.
     */
    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Server errors and error codes only close the progress dialog; no message is shown.
     */
    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Null once the fragment is detached from its activity.
     */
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
    public void onErrorCode(String code) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onRefreshAppDataFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    /**
     * Overwrites every cached list and setting in prefs from the response, then hides the progress
     * dialog and shows the success dialog. That dialog is shown only from here, so its dismissal
     * always leaves this screen.
     */
    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse refreshAppDataResponse) {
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
        CHECKOUT_Utils.hideProgressDialog();
        showAlert(getActivity(), true, successMessage);
    }


    /**
     * Hides the keyboard first so it does not stay open over the previous screen.
     */
    @OnClick({R.id.backImage, R.id.backLayout})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Views of the custom alert dialog, bound in showAlert to the dialog's content.
     */
    public class AlertViewHolder {

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(butterknife.R.id.title)
        TextView mTitle;

        @BindView(R.id.message)
        TextView mMessage;

    }

    /**
     * Shows a success or "Oops!" dialog unless one is already open. Tapping its layout dismisses
     * it; touching outside does not. Width is 90% of the screen, or 75% on tablets: 1080 px gives
     * 972, and a 1600 px tablet gives 1200. Any exception while building it is only printed.
     */
    public void showAlert(Context context, boolean status, String message) {
        if (isAlertShown)
            return;
        isAlertShown = true;
        if (null == context)
            return;
        try {

            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

            final Dialog dialog = new Dialog(context, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alert_layout);
            dialog.setCanceledOnTouchOutside(false);
            AlertViewHolder holder = new AlertViewHolder();
            ButterKnife.bind(holder, dialog);

            CHECKOUT_Utils.doApplyFont(context, context.getAssets(), holder.parentLayout);

            if (!status) {
                holder.mTitle.setText("Oops!");
                holder.mTitle.setTextColor(context.getResources().getColor(R.color.info_color));
                holder.imageView.setImageResource(R.drawable.ic_info_icon);
            } else {
                holder.mTitle.setText("Success!");
                holder.mTitle.setTextColor(context.getResources().getColor(R.color.success_color));
                holder.imageView.setImageResource(R.drawable.ic_success_icon);
            }

            holder.mMessage.setText(message);
            // Dismissal runs the OnDismissListener set below, which does the navigation.
            holder.parentLayout.setOnClickListener(v -> {
                dialog.dismiss();
            });

            if (null == dialog.getWindow())
                return;

            int dialogWidth = (int) (0.9F * screenWidth); //90% of screenWidth

            if (context.getResources().getBoolean(R.bool.isTablet)) //75% for tablet
                dialogWidth = (int) (screenWidth * 0.75F);

            dialog.getWindow().setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
            // Set after show(); it runs on dismiss, so it is still in place when the user taps.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isAlertShown = false;
                    CHECKOUT_Utils.hideKeyboard(getActivity());

                    // Edit mode notifies the handler and pops back only when the back stack has an
                    // entry; with none the screen stays.
                    if (isFromUpdate) {
                        if (getFragmentManager().getBackStackEntryCount() > 0) {
                            eventHandler.onRefreshFragment(true);
                            getFragmentManager().popBackStack();
                        }
                    } else {
                        // Add mode pops this screen and adds the new resident's profile over the
                        // tab content. Pending transactions run at once so the profile is in place
                        // before the callback returns.
                        eventHandler.onRefreshFragment(true);
                        ResidentProfileFragment fragment = new ResidentProfileFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("recipient_id", addedRecipientId);
                        fragment.setArguments(bundle);
                        fragment.setEventHandler(eventHandler);
                        getFragmentManager().popBackStack();
                        FragmentTransaction trans = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        trans.addToBackStack(null);
                        trans.add(R.id.realtabcontent, fragment);
                        trans.commitAllowingStateLoss();
                        getActivity().getSupportFragmentManager().executePendingTransactions();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Taps on the type label, arrow or frame open the recipient type spinner.
     */
    @OnClick({R.id.titleTV, R.id.arrowIV, R.id.recipient_typeFL})
    void showSpinnerItems() {
        spinner_recipient_types.performClick();
    }

    @OnClick({R.id.residentStatusTV, R.id.resStatusTV, R.id.residentStatusFL})
    void showResidentStatusSpinner() {
        residentStatus_spinner.performClick();
    }

    /**
     * Maps a spinner position to a list entry: position 3 uses index 2, storing its name and
     * value. The first call after creation only clears isFirst, as does any call with nothing
     * selected.
     */
    void getResidentSelectedType(int position) {
        if (null == spinner_recipient_types.getSelectedItem() || isFirst) {
            if (isFirst)
                isFirst = false;
            return;
        }
        recipienttypeTV.setText(recipientTypes.get(position - 1).getName());
        spinner_recipient_types.setSelection(position);
        recipientTypeValue = recipientTypes.get(position - 1).getValue();
    }

    /**
     * Same as getResidentSelectedType, for the status spinner and isStatusFirst.
     */
    void getResidentStatusSelected(int position) {
        if (null == residentStatus_spinner.getSelectedItem() || isStatusFirst) {
            if (isStatusFirst)
                isStatusFirst = false;
            return;
        }
        residentStatusTV.setText(recipientStatus.get(position - 1).getName());
        residentStatus_spinner.setSelection(position);
        recipientStatusValue = recipientStatus.get(position - 1).getValue();
    }

    /**
     * With two or more types the picker is shown; with exactly one its value is preset without
     * showing the picker. With none the type stays empty. Both cases default to the first entry.
     */
    void showRecipientType() {
        if (recipientTypes.size() > 1) {
            recipienttypesTV.setVisibility(View.VISIBLE);
            recipient_typeFL.setVisibility(View.VISIBLE);
            recipientTypeValue = recipientTypes.get(0).getValue();
            recipienttypeTV.setText(recipientTypes.get(0).getName());
        } else if (recipientTypes.size() > 0) {
            recipientTypeValue = recipientTypes.get(0).getValue();
            recipienttypeTV.setText(recipientTypes.get(0).getName());
        }

        address_typeTV.setText(CHECKOUT_Utils.getRecipientAddress1Label(prefsManager));
        // For the "inc" and "edu" account types the address label loses its drawables.
        if(prefsManager.get("account_type").equalsIgnoreCase("inc") ||
                prefsManager.get("account_type").equalsIgnoreCase("edu")) {
            address_typeTV.setCompoundDrawables(null, null, null,null);
        }
    }


    /**
     * The preferred name is sent only when the field is enabled, otherwise as an empty string.
     * Status is always "1"; checkbox states map to "1" or "0".
     */
    private void sendAddResidentRequest(String fName, String lName, String address) {
        String prfName = "";

        if (isPreferredNameEnabled) {
            prfName = mEdittextPreferredname.getText().toString().trim();
            if (prfName.isEmpty()) {
                prfName = "";
            }
        }
        AddResidentRequest request = new AddResidentRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setAddress1(address);
        request.setFirstName(fName);
        request.setPreferredName(prfName);
        request.setLastName(lName);
        request.setEmail(emailET.getText().toString().trim());
        request.setCellphone(mobileET.getText().toString().trim());
        request.setRecipientStatus("1");
        request.setRecipientType(recipientTypeValue);

        if (notifyEmailCB.isChecked()) {
            request.setSendCheckoutNonmarketingEmail("1");
        } else {
            request.setSendCheckoutNonmarketingEmail("0");
        }

        if (notifyTextCB.isChecked()) {
            request.setSendCheckoutNonmarketingText("1");
        } else {
            request.setSendCheckoutNonmarketingText("0");
        }

        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        addResidentPresenter.addResident(null, request);
    }


    /**
     * Rebuilds the full resident from details: every send/stop notification flag is copied as is,
     * except checkout email and text, which come from the checkboxes. The preferred name is always
     * sent, even when the field is hidden.
     */
    private void sendUpdateRequest(String fName, String lName, String address) {
        UpdateResidentRequest request = new UpdateResidentRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setAddress1(address);
        request.setFirstName(fName);
        request.setPreferredName(mEdittextPreferredname.getText().toString().trim());
        request.setLastName(lName);
        request.setEmail(emailET.getText().toString().trim());
        request.setCellphone(mobileET.getText().toString().trim());
        request.setRecipientStatus(recipientStatusValue);
        request.setRecipientType(recipientTypeValue);
        request.setRecipientId(details.getRecipientId());

        request.setStopCheckoutNonMarketingEmail(details.getStopCheckoutNonmarketingEmail());
        request.setStopCheckoutNonMarketingText(details.getStopCheckoutNonmarketingText());

        request.setSendTrackNonmarketingEmail(details.getSendTrackNonmarketingEmail());
        request.setSendTrackNonmarketingText(details.getSendTrackNonmarketingText());
        request.setSendTrackNonmarketingPush(details.getSendTrackNonmarketingPush());

        request.setStopTrackNonmarketingEmail(details.getStopTrackNonmarketingEmail());
        request.setStopTrackNonmarketingText(details.getStopTrackNonmarketingText());
        request.setStopTrackNonmarketingPush(details.getStopTrackNonmarketingPush());

        request.setSendConnectNonmarketingEmail(details.getSendConnectNonmarketingEmail());
        request.setSendConnectNonmarketingText(details.getSendConnectNonmarketingText());
        request.setSendConnectNonmarketingPush(details.getSendConnectNonmarketingPush());

        request.setStopConnectNonmarketingEmail(details.getStopConnectNonmarketingEmail());
        request.setStopConnectNonmarketingText(details.getStopConnectNonmarketingText());
        request.setStopConnectNonmarketingPush(details.getStopConnectNonmarketingPush());

        request.setSendConnectMarketingEmail(details.getSendConnectMarketingEmail());
        request.setSendConnectMarketingText(details.getSendConnectMarketingText());
        request.setSendConnectMarketingPush(details.getSendConnectMarketingPush());

        request.setStopConnectMarketingEmail(details.getStopConnectMarketingEmail());
        request.setStopConnectMarketingText(details.getStopConnectMarketingText());
        request.setStopConnectMarketingPush(details.getStopConnectMarketingPush());

        request.setSendCheckoutNonmarketingPush(details.getSendCheckoutNonmarketingPush());
        request.setStopCheckoutNonmarketingPush(details.getStopCheckoutNonmarketingPush());

        if (notifyEmailCB.isChecked()) {
            request.setSendCheckoutNonmarketingEmail("1");
        } else {
            request.setSendCheckoutNonmarketingEmail("0");
        }

        if (notifyTextCB.isChecked()) {
            request.setSendCheckoutNonmarketingText("1");
        } else {
            request.setSendCheckoutNonmarketingText("0");
        }

        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());

        updateResidentPresenter.updateResident(null, request);
    }


    /**
     * Sets the flag and visibility and moves the keyboard's next focus from first name to
     * preferred name or, when hidden, to last name.
     */
    private void showPreferredNameField() {

        String isEnabled = prefsManager.get("is_preferred_name_enabled");
        if (isEnabled.equals("1")) {
            isPreferredNameEnabled = true;
            preferredNameLyt.setVisibility(View.VISIBLE);
            firstNameET.setNextFocusForwardId(R.id.edittext_preferred_name);
        } else {
            isPreferredNameEnabled = false;
            preferredNameLyt.setVisibility(View.GONE);
            firstNameET.setNextFocusForwardId(R.id.edittext_last_name);
        }
    }

}
