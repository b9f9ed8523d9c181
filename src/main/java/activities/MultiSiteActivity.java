/*
 * Lets the user pick one of several sites that share the same credentials and log into it.
 * onCreate copies the linked accounts from the static lResponse into the local list, marks the
 * first one selected, and hands that same list to MultisiteAdapter, which changes the selected
 * flags as rows are tapped. doSiteLogin later reads those flags to build the request. The
 * presenter answers through onMultisiteLoginSuccess, which passes the reply and the first reply's
 * session timeout to completeLogin, or through onMFAConfigured, which opens MFAActivity. lResponse
 * must be set before the screen opens, because both the list and the timeout come from it.
 */
package activities;

import adapters.MultisiteAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import mvp.models.LinkedAccount;
import mvp.models.LoginResponse;
import mvp.models.MultisiteLoginRequest;
import mvp.presenters.MultisiteLoginPresenter;
import mvp.views.MultisiteLoginView;

import utils.CHECKOUT_Utils;

/**
 * Shown when the user name and password belong to several sites: it lists the sites of the login
 * reply, and logs into the one picked (app-login-multisite.php) with the same credentials, which
 * LoginActivity passes as the extras "username" and "password".
 */
public class MultiSiteActivity extends LoginStepActivity implements MultisiteLoginView {

    /**
     * The reply of the first login, set by LoginActivity before it opens this screen.
     */
    public static LoginResponse lResponse;

    /**
     * The adapter gets this list itself, not a copy, so the flags it sets on row taps are the ones
     * doSiteLogin reads.
     */
    private final ArrayList<LinkedAccount> accounts = new ArrayList<>();

    /**
     * Taken from the extras and sent unchanged with the site login request; userName also goes to
     * the MFA screen. getStringExtra gives null for a missing extra.
     */
    private String userName, password;

    private MultisiteLoginPresenter multisiteLoginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multisite);

        LinearLayout parentLayout = findViewById(R.id.multisite_parent_layout);
        ImageView logoImage = findViewById(R.id.multisite_logo_image);
        ListView listView = findViewById(R.id.multisite_listview);
        Button loginButton = findViewById(R.id.multisite_login_btn);
        TextView cancelTV = findViewById(R.id.multisite_cancel_tv);

        CHECKOUT_Utils.doApplyFont(this, getAssets(), parentLayout);
        Glide.with(this).load(R.drawable.checkout_logo).fitCenter().into(logoImage);

        userName = getIntent().getStringExtra("username");
        password = getIntent().getStringExtra("password");

        // The view is attached before any click can start a request, so the presenter always has a
        // view to call back.
        multisiteLoginPresenter = new MultisiteLoginPresenter();
        multisiteLoginPresenter.attachMvpView(this);

        // A null reply or a null list leaves accounts empty: no rows are shown, and the login
        // button sends nothing.
        if (lResponse != null && lResponse.getLinkedAccounts() != null) {
            accounts.addAll(lResponse.getLinkedAccounts());
        }
        // The first site is selected until the user taps another row, so the button always has a
        // site to log into.
        for (LinkedAccount account : accounts) {
            // Flags already set on the reply's objects are cleared first, so exactly one row
            // starts checked.
            account.setSelected(false);
        }
        if (!accounts.isEmpty()) {
            accounts.get(0).setSelected(true);
        }
        listView.setAdapter(new MultisiteAdapter(accounts, this));

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSiteLogin();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sends one request, for the first account flagged selected. An empty list sends nothing and
     * shows no progress dialog.
     */
    private void doSiteLogin() {
        // The offline check comes first and also closes a progress dialog that may still be
        // showing.
        if (!CHECKOUT_Utils.isOnline(this)) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(this);
            return;
        }

        for (LinkedAccount account : accounts) {
            // The break stops after the first flagged account, so at most one request goes out per
            // tap.
            if (account.isSelected()) {
                CHECKOUT_Utils.showProgressDialog(this);
                MultisiteLoginRequest request = new MultisiteLoginRequest();
                request.setUsername(userName);
                request.setPassword(password);
                request.setAccountId(account.getAccountId());
                request.setUserId(account.getUserId());
                // Taken from the first reply, not from this screen; it is null when lResponse is.
                request.setSessionTimeOut(getSessionTimeout());
                request.setDeviceUniqueId(CHECKOUT_Utils.getUUID(this));
                request.setDevice_type(CHECKOUT_Utils.getDeviceType());
                request.setApp_version(CHECKOUT_Utils.getAppVersion());
                multisiteLoginPresenter.doMultisiteLogin(null, request);
                break;
            }
        }
    }

    /**
     * The stay-logged-in value chosen on the login screen, as the first login reply carries it.
     */
    private String getSessionTimeout() {
        return lResponse != null ? lResponse.getSessionTimedout() : null;
    }

    @Override
    public void onMultisiteLoginSuccess(LoginResponse loginResponse) {
        // completeLogin gets the same timeout that went into the request.
        completeLogin(loginResponse, getSessionTimeout());
    }

    /**
     * The picked site asks for a code: the MFA screen takes over, as from LoginActivity.
     */
    @Override
    public void onMFAConfigured(LoginResponse loginResponse) {
        // The dialog opened in doSiteLogin is closed first. This screen is not finished here, so
        // it stays under the MFA screen.
        CHECKOUT_Utils.hideProgressDialog();
        Intent mfaIntent = new Intent(this, MFAActivity.class);
        mfaIntent.putExtra(MFAActivity.api_message, loginResponse.getApiMessage());
        mfaIntent.putExtra(MFAActivity.user_id, loginResponse.getUserId());
        mfaIntent.putExtra(MFAActivity.acc_id, loginResponse.getAccountId());
        mfaIntent.putExtra(MFAActivity.session_timeout, loginResponse.getSessionTimedout());
        mfaIntent.putExtra(MFAActivity.user_name, userName);
        startActivity(mfaIntent);
    }
}
