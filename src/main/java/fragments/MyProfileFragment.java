/*
 * Shows the signed-in user's stored profile values and opens a separate edit screen for name,
 * cellphone, email, username or password. Values are read from the inherited `prefsManager` when
 * the view is created. For most edit screens this fragment registers itself as their
 * `EventHandler`, so they can call `onRefreshFragment` to reload the shown values. Going back
 * notifies the handler given by the parent before popping the back stack. Which rows and arrows
 * are visible depends on email and SSO settings stored in the same preferences.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import listeners.EventHandler;

import utils.CHECKOUT_Utils;

/**
 * Both a screen and an `EventHandler`: it receives refresh callbacks from the edit fragments it
 * opens, and sends one to its own handler when leaving.
 */
public class MyProfileFragment extends CHECKOUT_BaseFragment implements EventHandler {

    @BindView(R.id.user_full_name_tv)
    TextView nameTV;
    @BindView(R.id.username_value_tv)
    TextView usernameTV;
    @BindView(R.id.email_value_tv)
    TextView emailTV;
    @BindView(R.id.user_type_tv)
    TextView userTypeTV;
    @BindView(R.id.cellphone_ll)
    LinearLayout cellphone_ll;
    @BindView(R.id.my_profile_parentLayout)
    LinearLayout parentLayout;

    /**
     * Shown only when the email option setting allows it; see `setSetingsBasedUI`.
     */
    @BindView(R.id.email_arrow)
    public ImageView emailArrow;
    @BindView(R.id.password_layout)
    public LinearLayout mLayoutPassword;
    @BindView(R.id.userNameLayout)
    public LinearLayout mLayoutUserName;
    /**
     * Filled from preferences in `onViewCreated` and passed as-is to each
     * `UpdateNameEmailFragment`; `fullName` uses the "fullName" key, while the name label uses
     * "name".
     */
    private String fullName;
    private String email, cellPhone, identifyValue;
    /**
     * Supplied by whoever opens this fragment through `setEventHandler`; `goBack` calls it.
     */
    private EventHandler eventHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attach false, because the fragment manager adds the returned view to
        // `container` itself.
        View rootView = inflater.inflate(R.layout.fragment_my_profile,
                container, false);
        // Binding must follow inflation so the `@BindView` fields and `@OnClick` methods find
        // their views in `rootView`.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);

        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        showCenterTextWithBackLogo("My Profile");

        // Each label shows the preference stored under the given key.
        nameTV.setText(prefsManager.get("name"));
        emailTV.setText(prefsManager.get("email"));
        usernameTV.setText(prefsManager.get("username"));
        userTypeTV.setText(prefsManager.get("cellphone"));

        fullName = prefsManager.get("fullName");
        email = prefsManager.get("email");
        cellPhone = prefsManager.get("cellphone");

        // Runs after the views are bound and filled, because it only changes the visibility of
        // bound views.
        setSetingsBasedUI();

    }

    public void setEventHandler(EventHandler handler) {
        eventHandler = handler;
    }

    @OnClick({R.id.rl_upActionBarContainer, R.id.custom_actionBar_back_tv})
    void goBack() {
        CHECKOUT_Utils.hideKeyboard(getActivity());
        // With an empty back stack nothing happens: no refresh is sent and the fragment stays
        // shown.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // Sends `true` so the parent reloads its data before this fragment is removed.
            eventHandler.onRefreshFragment(true);
            getFragmentManager().popBackStack();
        }
    }

    @OnClick({R.id.update_name_tv, R.id.name_setting_arrow_iv, R.id.your_name_tv, R.id.nameLayout})
    void updateName() {
        // The last argument selects the field to edit; name and cellphone both pass `update_name`
        // true, and only the mode string tells them apart.
        UpdateNameEmailFragment fragment = new UpdateNameEmailFragment(fullName, email, cellPhone, "name");
        Bundle args = new Bundle();
        args.putBoolean("update_name", true);
        fragment.setArguments(args);
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.update_cellphone_tv, R.id.cellphone_setting_arrow_iv, R.id.cellphone_tv, R.id.cellphone_ll})
    void updateCellphone() {
        UpdateNameEmailFragment fragment = new UpdateNameEmailFragment(fullName, email, cellPhone, "cellphone");
        Bundle args = new Bundle();
        args.putBoolean("update_name", true);
        fragment.setArguments(args);
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.email_value_tv, R.id.change_email_tv, R.id.email_arrow, R.id.emailLayout})
    void updateEmail() {
        UpdateNameEmailFragment fragment = new UpdateNameEmailFragment(fullName, email, cellPhone, "email");
        Bundle args = new Bundle();
        // Email is the only edit screen opened with `update_name` false.
        args.putBoolean("update_name", false);
        fragment.setArguments(args);
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.username_tv, R.id.update_username_tv, R.id.username_setting_arrow_iv, R.id.userNameLayout})
    void updateUserName() {
        UpdateUsernameFragment fragment = new UpdateUsernameFragment();
        // Registered as handler so a username change can trigger `onRefreshFragment`.
        fragment.setEventHandler(this);
        changeDetailsFragment(getActivity(), fragment);
    }

    @OnClick({R.id.change_password_tv, R.id.update_password_tv, R.id.password_setting_arrow_iv, R.id.passwordLayout})
    void updatePassword() {
        // No handler is set here, so this screen never calls `onRefreshFragment` on this fragment.
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        changeDetailsFragment(getActivity(), fragment);
    }

    @Override
    public void onRefreshFragment(boolean status) {
        if (status) {
            nameTV.setText(prefsManager.get("name"));
            emailTV.setText(prefsManager.get("email"));
            usernameTV.setText(prefsManager.get("username"));
            userTypeTV.setText(prefsManager.get("cellphone"));
        }
    }

    /**
     * Missing keys default to "", which never matches "0", "1" or "2". So with no stored settings,
     * the email arrow is shown and both username and password rows are visible.
     */
    private void setSetingsBasedUI() {
        //configure email field
        if (!prefsManager.get("email_option_enabled", "").equalsIgnoreCase("0")) {
            // The arrow is only ever made visible here, never hidden; for example, a stored "0"
            // leaves it with the visibility set in the layout, while "1" or "" shows it.
            emailArrow.setVisibility(View.VISIBLE);
        }

        // hide username and password editing when signed in through SSO
        if (prefsManager.get("sso_login_option", "").equalsIgnoreCase("2")
                && prefsManager.get("sso_status", "").equalsIgnoreCase("1")) {
            // Both checks must pass: for example, login option "2" with status "0" falls to the
            // else branch and keeps both rows visible.
            mLayoutUserName.setVisibility(View.GONE);
            mLayoutPassword.setVisibility(View.GONE);

        } else {
            mLayoutUserName.setVisibility(View.VISIBLE);
            mLayoutPassword.setVisibility(View.VISIBLE);
        }

    }

}
