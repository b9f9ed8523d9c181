/*
 * Launches the app twice and checks what the user sees. Without a login, the launched activity is
 * finishing and hands over to a LoginActivity with its user name, password and version fields;
 * tapping login with nothing typed raises an alert for the user name. After login("demo",
 * "demo1234"), the launched activity stays open on a four-tab layout with the first tab selected.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brabevio.checkoutapp.R;

import org.junit.Test;

import activities.LoginActivity;

/** The app's start: the login screen without a stored login, and its first check. */
public class StartJobTest extends JobTest {

    @Test
    public void launchWithoutLoginShowsLoginScreen() throws Exception {
        Activity main = launch();
        assertTrue(main.isFinishing());
        LoginActivity login = next(main);
        assertTrue(login.findViewById(R.id.userNameACTV).isShown());
        assertTrue(login.findViewById(R.id.passwordET).isShown());
        assertEquals("Version 1.9", texts(login.findViewById(R.id.textViewVersionNumber)).get(0));
        // The stay-logged-in label must equal the first choice of the spinner data, so reordering
        // that list breaks this check.
        assertEquals(texts(login.findViewById(R.id.logged_in_text)).get(0),
                models.SpinnerData.getStayLoggedInSpinnerData().get(0).getName());

        click(login, R.id.loginButton);
        assertTrue(alert().contains("Please enter your username."));
    }

    @Test
    public void launchAfterLoginShowsTheTabs() throws Exception {
        login("demo", "demo1234");
        Activity main = launch();
        assertTrue(!main.isFinishing());
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(main.findViewById(R.id.asset_log_out_parent_layout) != null);
    }
}
