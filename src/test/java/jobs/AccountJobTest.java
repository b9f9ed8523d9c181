/*
 * Drives the account screens of the More tab end to end through the real activities and fragments,
 * checking both what the screens show and what the server state records after each request. Each
 * test logs in with the inherited login helper, reaches a screen through the private helpers, and
 * reads results with alert, texts and server.state(). Several tests log out and try the login
 * screen again, so a change to a username or password is proved by which credentials are then
 * accepted. The private click and type overloads find a view id inside a fragment's view and then
 * hand over to the inherited helpers or set the text directly.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import activities.LoginActivity;
import activities.MFAActivity;
import activities.MainActivity;
import activities.MultiSiteActivity;
import activities.SsoEmailActivity;
import androidx.fragment.app.Fragment;
import fragments.ContactUsFragment;
import fragments.MoreTabFragment;
import fragments.MyProfileFragment;
import fragments.SearchAssetsTabFragment;
import fragments.SwithAccountsFragment;
import fragments.UpdateNameEmailFragment;
import fragments.UpdatePasswordFragment;
import fragments.UpdateUsernameFragment;
import helpers.CHECKOUT_PrefsManager;
import models.SpinnerData;

/** The account rows of the More tab, from the launcher against the stand-in server. */
public class AccountJobTest extends JobTest {

    /** Opens the More tab and returns its screen. */
    private static MoreTabFragment more(MainActivity main) {
        // The tab is selected before the lookup because fragment finds the screen by its class in
        // this activity, and the More screen is opened through its tab.
        selectTab(main, MainActivity.TAB_MORE);
        return fragment(main, MoreTabFragment.class);
    }

    private static void click(Fragment screen, int id) {
        // The id is searched inside the fragment's own view, so the fragment must have a created
        // view; getView() is null before onCreateView or after the view is destroyed, and the
        // lookup then throws a NullPointerException.
        click(screen.getView().findViewById(id));
    }

    /**
     * Sets the text directly without running the looper, so text listeners fire at once but work
     * they post waits until the next click or idle.
     */
    private static void type(Fragment screen, int id, String text) {
        ((android.widget.TextView) screen.getView().findViewById(id)).setText(text);
    }

    private static void dismissAlert() {
        // Idling after the dismiss lets the dialog's dismiss handling run; the update tests rely
        // on this, since they expect the editing screen to be gone right after this call.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** Types the credentials on the login screen and taps Log In. */
    private static void tryLogin(Activity login, String userName, String password) {
        // Neither waits for nor checks the outcome; callers read alert() for a rejected login or
        // call next for the screen a successful login starts.
        type(login, R.id.userNameACTV, userName);
        type(login, R.id.passwordET, password);
        click(login, R.id.loginButton);
    }

    /** Logs out from the More tab; returns the login screen that opens. */
    private static LoginActivity logout(MainActivity main) throws Exception {
        // next returns the activity the logout started, its type inferred from the declared return
        // type.
        click(more(main), R.id.logout_btn);
        return next(main);
    }

    private static Map<String, Object> user(String id) {
        // Reads the user's row by user_id from the server's own state, so assertions check what
        // was stored rather than what a screen shows.
        return server.state().record("users", "user_id", id);
    }

    private static MyProfileFragment profile(MainActivity main) {
        click(more(main), R.id.my_profile_tv);
        return fragment(main, MyProfileFragment.class);
    }

    @Test
    public void myProfileShowsTheUserAndHidesCredentialsForSso() throws Exception {
        MainActivity main = login("demo", "demo1234");
        MyProfileFragment profile = profile(main);
        List<String> shown = texts(profile.getView());
        // containsAll gives no detail on failure, so the collected texts are passed as the
        // assertion message.
        assertTrue(shown.toString(), shown.containsAll(List.of("Dana Demo", "demo@example.com", "demo", "555-010-2001")));
        assertTrue(profile.getView().findViewById(R.id.userNameLayout).isShown());
        assertTrue(profile.getView().findViewById(R.id.password_layout).isShown());

        // The second half signs in through SSO: the email step loads a sign-in URL into the
        // WebView, and signInAt turns that URL into the callback URL the login expects.
        LoginActivity login = logout(main);
        click(login, R.id.ssoLogin);
        SsoEmailActivity sso = next(login);
        type(sso, R.id.sso_email_et, "sso@example.com");
        click(sso, R.id.sso_continue_btn);
        android.webkit.WebView web = sso.findViewById(R.id.sso_webview);
        String callback = server.signInAt(shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads no pages, so the test calls the client's
        // shouldOverrideUrlLoading itself with the callback; idle then lets the main screen start.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
        idle();
        profile = profile(next(sso));
        assertTrue(texts(profile.getView()).contains("Sasha Single"));
        // For an SSO user both credential rows are GONE rather than merely hidden, so no username
        // or password editor is offered.
        assertEquals(View.GONE, profile.getView().findViewById(R.id.userNameLayout).getVisibility());
        assertEquals(View.GONE, profile.getView().findViewById(R.id.password_layout).getVisibility());
    }

    @Test
    public void updateNameShowsTheNewNameInTheProfile() throws Exception {
        MainActivity main = login("demo", "demo1234");
        MyProfileFragment profile = profile(main);
        click(profile, R.id.name_layout);
        UpdateNameEmailFragment update = fragment(main, UpdateNameEmailFragment.class);
        // A single space counts as no name; the stored full_name is still the old one, so nothing
        // was saved.
        type(update, R.id.update_name_et, " ");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Please enter your name."));
        assertEquals("Dana Demo", user("201").get("full_name"));

        type(update, R.id.update_name_et, "Dana Doe");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Success!"));
        assertEquals("Dana Doe", user("201").get("full_name"));
        dismissAlert();
        // Once the success alert is dismissed the editor is removed, and the profile underneath
        // already shows the new name without being reopened.
        assertFalse(update.isAdded());
        assertEquals("Dana Doe", texts(profile.getView().findViewById(R.id.user_full_name_tv)).get(0));

        // The same editor class edits the cellphone; the later check that full_name still holds
        // the new name shows saving one field leaves the other alone.
        click(profile, R.id.cellphone_ll);
        update = fragment(main, UpdateNameEmailFragment.class);
        type(update, R.id.update_cellphone_et, "555-010-9999");
        click(update, R.id.submit_btn);
        dismissAlert();
        assertEquals("555-010-9999", user("201").get("cellphone"));
        assertEquals("Dana Doe", user("201").get("full_name"));
        assertTrue(texts(profile.getView()).contains("555-010-9999"));

        // Turned, the editor keeps the field it edits, saves and goes back.
        click(profile, R.id.name_layout);
        // rotate returns the recreated activity, so the editor is looked up again there; the old
        // instance belongs to the destroyed activity. The recreated editor still edits the name
        // field and shows the stored name.
        MainActivity turned = (MainActivity) rotate();
        update = fragment(turned, UpdateNameEmailFragment.class);
        assertEquals("Dana Doe", texts(update.getView().findViewById(R.id.update_name_et)).get(0));
        type(update, R.id.update_name_et, "Dana Dee");
        click(update, R.id.submit_btn);
        dismissAlert();
        assertEquals("Dana Dee", user("201").get("full_name"));
        assertFalse(update.isAdded());
        assertEquals("Dana Dee", texts(fragment(turned, MyProfileFragment.class).getView().findViewById(R.id.user_full_name_tv)).get(0));
    }

    @Test
    public void updateUsernameRenamesTheLogin() throws Exception {
        MainActivity main = login("demo", "demo1234");
        MyProfileFragment profile = profile(main);
        click(profile, R.id.userNameLayout);
        UpdateUsernameFragment update = fragment(main, UpdateUsernameFragment.class);
        type(update, R.id.update_user_name_et, "dana");
        click(update, R.id.submit_btn);
        // The first attempt breaks the length rule and the second names another user's login;
        // after both, the stored username is still the original.
        assertTrue(alert().contains("Username must be at least 6 characters long & no spaces."));
        type(update, R.id.update_user_name_et, "viewer");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("The username viewer is already taken. Please choose another one."));
        assertEquals("demo", user("201").get("username"));

        type(update, R.id.update_user_name_et, "dana.demo");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Success!"));
        dismissAlert();
        assertEquals("dana.demo", texts(profile.getView().findViewById(R.id.username_value_tv)).get(0));

        // The old username must now fail and the new one succeed with the same user_id, showing
        // the login was renamed rather than a new user made.
        LoginActivity login = logout(main);
        tryLogin(login, "demo", "demo1234");
        assertTrue(alert().contains("The username or password you entered is incorrect."));
        tryLogin(login, "dana.demo", "demo1234");
        assertEquals("201", new CHECKOUT_PrefsManager(next(login)).get("user_id"));
    }

    @Test
    public void updatePasswordFollowsTheRulesAndChangesTheLogin() throws Exception {
        MainActivity main = login("demo", "demo1234");
        click(profile(main), R.id.password_layout);
        UpdatePasswordFragment update = fragment(main, UpdatePasswordFragment.class);
        View screen = update.getView();
        // The rule list shown follows the account's password rules: length, upper case and
        // previous-password rows are visible, the special-character row is not.
        assertEquals("\u2022 Must be at least 8 characters long", texts(screen.findViewById(R.id.eightcharsTV)).get(0));
        assertTrue(screen.findViewById(R.id.upper_caseTV).isShown());
        assertFalse(screen.findViewById(R.id.specialCharTV).isShown());
        assertTrue(screen.findViewById(R.id.previousPassTV).isShown());

        // The first pair differs only in its last digit and yields the mismatch message; the
        // second pair matches but has no upper-case letter and yields that rule's message.
        type(update, R.id.update_password_et, "Secret123");
        type(update, R.id.confirm_password_et, "Secret124");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Password and confirm password do not match."));
        type(update, R.id.update_password_et, "secret123");
        type(update, R.id.confirm_password_et, "secret123");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Your password must contain an upper case letter."));

        type(update, R.id.update_password_et, "Secret123");
        type(update, R.id.confirm_password_et, "Secret123");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Your password has been updated."));
        dismissAlert();
        assertFalse(update.isAdded());

        // The old password is refused and the new one opens MainActivity, so the update changed
        // the stored credentials.
        LoginActivity login = logout(main);
        tryLogin(login, "demo", "demo1234");
        assertTrue(alert().contains("The username or password you entered is incorrect."));
        tryLogin(login, "demo", "Secret123");
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void theForcedPasswordUpdateRelaunchesTheTabs() throws Exception {
        // This user must change the password at login, so MainActivity comes up with the update
        // screen already present.
        MainActivity main = login("resetme", "reset1234");
        UpdatePasswordFragment update = fragment(main, UpdatePasswordFragment.class);
        type(update, R.id.update_password_et, "Fresh1234");
        type(update, R.id.confirm_password_et, "Fresh1234");
        click(update, R.id.submit_btn);
        assertTrue(alert().contains("Success!"));
        // login_status in the user's server record shows the forced change is cleared.
        assertEquals("success", user("205").get("login_status"));
        dismissAlert();
        // Dismissing the alert finishes this MainActivity and starts a fresh one that no longer
        // holds the update screen.
        assertTrue(main.isFinishing());
        MainActivity relaunched = next(main);
        assertNull(fragment(relaunched, UpdatePasswordFragment.class));
    }

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        MainActivity main = login("demo", "demo1234");
        click(more(main), R.id.contact_us_tv);
        ContactUsFragment contact = fragment(main, ContactUsFragment.class);
        type(contact, R.id.name_et, "Dana Demo");
        type(contact, R.id.email_et, "demo@example.com");
        type(contact, R.id.phone_et, "555-010-2001");
        click(contact, R.id.submit_contact_us_btn);
        // The message is the only field left empty, so the alert names it and the server's list of
        // contact messages stays empty.
        assertTrue(alert().contains("Please enter your message."));
        assertTrue(server.state().contactMessages().isEmpty());

        type(contact, R.id.message_et, "The projector lamp is broken.");
        click(contact, R.id.submit_contact_us_btn);
        assertTrue(alert().contains("Thank you for your message. We will get back to you soon."));
        Map<String, Object> message = server.state().contactMessages().get(0);
        assertEquals("The projector lamp is broken.", message.get("sender_message"));
        assertEquals("555-010-2001", message.get("sender_phone"));
        // After a successful send every field of the form is cleared, checked id by id.
        for (int id : new int[]{R.id.name_et, R.id.email_et, R.id.phone_et, R.id.message_et}) {
            assertEquals("", texts(contact.getView().findViewById(id)).get(0));
        }
    }

    @Test
    public void refreshBringsChangesMadeOnTheServer() throws Exception {
        MainActivity main = login("demo", "demo1234");
        // Both tabs are opened before the server changes, so what they show afterwards must come
        // from the refresh rather than a first load.
        selectTab(main, MainActivity.TAB_SEARCH);
        selectTab(main, MainActivity.TAB_CHECK_OUT);
        server.state().addFacility("101", "Pool House");
        server.state().copyRecipient("601", "Quinn", "Quarry");
        click(more(main), R.id.refresh_app_data_tv);
        assertTrue(alert().contains("All account settings have been refreshed."));
        dismissAlert();
        // borrowers is inherited; the new recipient appears for the typed prefix only if the
        // refresh fetched it.
        List<String> borrowers = borrowers(main, "Qui");
        assertTrue(borrowers.toString(), borrowers.contains("Quinn Quarry"));

        selectTab(main, MainActivity.TAB_SEARCH);
        Spinner spinner = fragment(main, SearchAssetsTabFragment.class).getView().findViewById(R.id.facilities_spinner);
        List<String> facilities = new ArrayList<>();
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries that are not SpinnerData are skipped, so only facility names are compared.
            if (adapter.getItem(i) instanceof SpinnerData) {
                facilities.add(((SpinnerData) adapter.getItem(i)).getName());
            }
        }
        assertTrue(facilities.toString(), facilities.contains("Pool House"));
    }

    @Test
    public void switchAccountsOpensTheOtherSites() throws Exception {
        MainActivity demo = login("demo", "demo1234");
        // For a user with one site the Switch Accounts row is GONE.
        assertEquals(View.GONE, more(demo).getView().findViewById(R.id.switch_accounts).getVisibility());

        LoginActivity login = logout(demo);
        tryLogin(login, "multisite", "multi1234");
        MultiSiteActivity sites = next(login);
        ListView siteList = sites.findViewById(R.id.multisite_listview);
        // populateItems makes the ListView create its child rows, which Robolectric does not do
        // without a layout pass, so getChildAt returns a row to click.
        shadowOf(siteList).populateItems();
        click(siteList.getChildAt(0));
        click(sites, R.id.multisite_login_btn);
        MainActivity main = next(sites);

        // The list leaves out the site in use: after switching to the first entry, the next list
        // shows the earlier site in its place.
        switchTo(main, 0, "Harbor View Residences", "Cedar Hall");
        assertTrue(alert().contains("You have logged in to Harbor View Residences."));
        dismissAlert();
        MainActivity harbor = next(main);
        // account_id in the new activity's preferences shows the switch changed stored state, not
        // only the label.
        assertEquals("102", new CHECKOUT_PrefsManager(harbor).get("account_id"));
        assertEquals("Harbor View Residences", texts(more(harbor).getView().findViewById(R.id.account_tv)).get(0));

        // Cedar Hall asks for an MFA code.
        switchTo(harbor, 1, "Maple Court Apartments", "Cedar Hall");
        MFAActivity mfa = next(harbor);
        // The code typed is the one the server issued last, read from its state.
        type(mfa, R.id.mfa_code_et, server.state().lastMfaCode());
        click(mfa, R.id.mfa_verify_btn);
        MainActivity cedar = next(mfa);
        assertEquals("103", new CHECKOUT_PrefsManager(cedar).get("account_id"));
        assertEquals("Cedar Hall", texts(more(cedar).getView().findViewById(R.id.account_tv)).get(0));
    }

    /** Opens the switch screen of the More tab, checks the sites it lists, picks one and switches. */
    private static void switchTo(MainActivity main, int row, String... listed) throws Exception {
        MoreTabFragment more = more(main);
        assertTrue(more.getView().findViewById(R.id.switch_accounts).isShown());
        click(more, R.id.switch_accounts);
        SwithAccountsFragment switcher = fragment(main, SwithAccountsFragment.class);
        ListView list = switcher.getView().findViewById(R.id.listview);
        // Without populateItems the list would have no child views and the loop below would
        // collect nothing.
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(texts(list.getChildAt(i).findViewById(R.id.multisite_account_name)).get(0));
        }
        // Names are compared in order, so callers pass the expected sites in list order.
        assertEquals(List.of(listed), names);
        // A row is selected before the switch button is pressed; row is a position in the list as
        // shown.
        click(list.getChildAt(row));
        click(switcher, R.id.switch_btn);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MainActivity main = login("demo", "demo1234");
        // The server counts one session for this login, and logout must remove it on the server,
        // not only on the device.
        assertEquals(1, server.state().sessionCount());
        LoginActivity login = logout(main);
        assertEquals(0, server.state().sessionCount());
        assertTrue(main.isFinishing());
        assertTrue(login.findViewById(R.id.loginButton).isShown());

        // launch starts the app afresh; with no session the first activity finishes and opens the
        // login screen, so logout also cleared what the app reads at start.
        Activity start = launch();
        assertTrue(start.isFinishing());
        assertTrue(next(start) instanceof LoginActivity);
    }
}
