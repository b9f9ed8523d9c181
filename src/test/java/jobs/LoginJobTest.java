/*
 * Runs each way into the app from the login screen and checks where each one ends and what the app
 * kept: password, MFA code, site choice, single sign-on, forgotten password, expired session and
 * forced password update. loginScreen() and tryLogin() wrap the first steps. The tests then follow
 * the chain of started activities with next() and read the outcome from alerts, the server's state
 * or CHECKOUT_PrefsManager.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import android.widget.ListView;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import activities.ForgotPassword;
import activities.LoginActivity;
import activities.MFAActivity;
import activities.MainActivity;
import activities.MultiSiteActivity;
import activities.SsoEmailActivity;
import fragments.UpdatePasswordFragment;
import helpers.CHECKOUT_PrefsManager;
import mvp.models.AllGuestList;
import mvp.models.AllRecipientList;
import utils.CHECKOUT_Utils;

/** The login jobs, from the launcher against the stand-in server. */
public class LoginJobTest extends JobTest {

    private static LoginActivity loginScreen() throws Exception {
        // The launcher forwards to the login screen, which next() starts.
        return next(launch());
    }

    private static void tryLogin(Activity login, String userName, String password) {
        type(login, R.id.userNameACTV, userName);
        type(login, R.id.passwordET, password);
        // type() does not idle, so both fields are set before the click, which idles once.
        click(login, R.id.loginButton);
    }

    @Test
    public void loginKeepsTheAccountDataForTheTabs() throws Exception {
        LoginActivity login = loginScreen();
        // An empty password and then a wrong one are each answered before the right pair is tried.
        tryLogin(login, "demo", "");
        assertTrue(alert().contains("Please enter your password."));
        tryLogin(login, "demo", "wrong");
        assertTrue(alert().contains("The username or password you entered is incorrect."));

        tryLogin(login, "demo", "demo1234");
        MainActivity main = next(login);
        // The borrowers are read back from prefs, showing that login stored both residents and
        // guests.
        CHECKOUT_PrefsManager prefs = new CHECKOUT_PrefsManager(main);
        List<String> borrowers = new ArrayList<>();
        for (AllRecipientList resident : CHECKOUT_Utils.getAllRecipientList(prefs)) {
            borrowers.add(resident.getFirstName());
        }
        for (AllGuestList guest : CHECKOUT_Utils.getAllGuestList(prefs)) {
            borrowers.add(guest.getFirstName());
        }
        assertTrue(borrowers.toString(), borrowers.containsAll(List.of("Alice", "Gary")));
        assertTrue(prefs.getBoolean("is_logged_in"));
    }

    @Test
    public void mfaLoginTakesTheCodeAndLimitsResends() throws Exception {
        LoginActivity login = loginScreen();
        tryLogin(login, "mfauser", "mfa12345");
        MFAActivity mfa = next(login);
        // Types a code the server did not just issue: 111111 if the last code is 000000, otherwise
        // 000000, so this first verify always fails.
        type(mfa, R.id.mfa_code_et, "000000".equals(server.state().lastMfaCode()) ? "111111" : "000000");
        click(mfa, R.id.mfa_verify_btn);
        assertTrue(alert().contains("The verification code you entered is incorrect."));

        // After four resends the resend link is disabled.
        for (int i = 0; i < 4; i++) {
            click(mfa, R.id.mfa_resend_tv);
        }
        assertFalse(mfa.findViewById(R.id.mfa_resend_tv).isEnabled());

        // The code the server issued last verifies and opens the main screen.
        type(mfa, R.id.mfa_code_et, server.state().lastMfaCode());
        click(mfa, R.id.mfa_verify_btn);
        assertTrue(next(mfa) instanceof MainActivity);
    }

    @Test
    public void multisiteLoginOpensThePickedSite() throws Exception {
        LoginActivity login = loginScreen();
        tryLogin(login, "multisite", "multi1234");
        MultiSiteActivity sites = next(login);
        ListView list = sites.findViewById(R.id.multisite_listview);
        assertEquals(3, list.getAdapter().getCount());
        // populateItems makes the list lay out its rows, so getChildAt(1) is the second site.
        shadowOf(list).populateItems();
        click(list.getChildAt(1));
        click(sites, R.id.multisite_login_btn);
        MainActivity main = next(sites);
        // The stored account id is the one of the site picked.
        assertEquals("102", new CHECKOUT_PrefsManager(main).get("account_id"));
    }

    @Test
    public void ssoLoginSignsInThroughTheSignInPage() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.ssoLogin);
        SsoEmailActivity sso = next(login);
        // Each wrong address gets its own message: empty, malformed, and one with no single
        // sign-on account.
        for (String[] mistake : new String[][]{{"", "Please enter your email address."},
                {"not-an-email", "Your email address is not valid."},
                {"nobody@example.com", "No account allows single sign-on for nobody@example.com."}}) {
            type(sso, R.id.sso_email_et, mistake[0]);
            click(sso, R.id.sso_continue_btn);
            assertTrue(alert().contains(mistake[1]));
        }

        type(sso, R.id.sso_email_et, "sites@example.com");
        click(sso, R.id.sso_continue_btn);
        // The chooser lists two accounts, and the second one is picked.
        ListView accounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, accounts.getCount());
        accounts.performItemClick(null, 1, 1);
        idle();
        WebView web = sso.findViewById(R.id.sso_webview);
        // The server signs in at the URL the WebView loaded and returns a callback URL; it is
        // handed to the WebView client as if the page had gone there.
        String callback = server.signInAt(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
        idle();
        assertTrue(next(sso) instanceof MainActivity);
    }

    @Test
    public void forgotPasswordSendsTheResetToAKnownEmail() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.forgotMyPasswordTV);
        ForgotPassword forgot = next(login);
        type(forgot, R.id.email_et, "not-an-email");
        click(forgot, R.id.reset_my_account_btn);
        assertTrue(alert().contains("Your email address is not valid."));
        type(forgot, R.id.email_et, "nobody@example.com");
        click(forgot, R.id.reset_my_account_btn);
        assertTrue(alert().contains("We could not find an account with that email address."));

        type(forgot, R.id.email_et, "demo@example.com");
        click(forgot, R.id.reset_my_account_btn);
        assertTrue(alert().contains("Success!"));
        // Dismissing the success alert closes the screen.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void anExpiredSessionBringsBackTheLoginScreen() throws Exception {
        MainActivity main = login("demo", "demo1234");
        // With every session dropped, the request made by switching to Check-in fails.
        server.state().dropAllSessions();
        selectTab(main, MainActivity.TAB_CHECK_IN);
        LoginActivity login = next(main);
        assertTrue(alert().contains("Your session has expired. Please log in again."));
        // The logged-in flag is cleared as well.
        assertFalse(new CHECKOUT_PrefsManager(login).getBoolean("is_logged_in"));
    }

    @Test
    public void aPasswordResetLoginOpensTheForcedUpdate() throws Exception {
        MainActivity main = login("resetme", "reset1234");
        UpdatePasswordFragment update = fragment(main, UpdatePasswordFragment.class);
        // The forced update is shown over the main screen, with its back icon gone.
        assertTrue(update.isVisible());
        assertEquals(View.GONE, update.getView().findViewById(R.id.back_icon).getVisibility());
    }
}
