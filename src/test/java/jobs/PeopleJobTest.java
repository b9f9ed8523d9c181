/*
 * Drives the guest and resident screens of the More tab end to end under Robolectric, logging in
 * as a user and asserting on what the screens show and on the records the server state holds
 * afterwards. Each test starts from more(), walks screens by clicking views and list rows, and
 * reads results back through the text, rows and background helpers at the bottom. Screens are
 * found as the last fragment in the activity's support fragment manager, and tab pages as child
 * fragments of that screen. Work that finishes later is awaited with waitFor, and each alert is
 * checked and dismissed before the test goes on.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabevio.checkoutapp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import activities.CameraPreviewActivity2;
import activities.MainActivity;
import fragments.AddOrEditGuestFragment;
import fragments.AddOrEditResidentFragment;
import fragments.CompleteGuestListFragment;
import fragments.CompleteResidentListFragment;
import fragments.GuestProfileFragment;
import fragments.ResidentNameFragment;
import fragments.ResidentProfileFragment;
import fragments.ResidentUnitFragment;
import fragments.SearchAssetResultsDetailsFragment;

/** The guest and resident jobs of the More tab. */
public class PeopleJobTest extends JobTest {

    /**
     * The alert text both privilege tests expect when a page or action is refused.
     */
    private static final String NO_ACCESS = "Your user account does not have sufficient privileges to access this specific page.";

    /** Spinners select as on a device (Robolectric's would recurse in the resident form). */
    @Before
    public void realSpinnerSelection() {
        // Set in @Before so the property is in place before more() builds any activity in the
        // test.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * After a rotation the old activity is no longer used: every later lookup goes through the
     * activity rotate() returns.
     */
    @Test
    public void guestListByNameAndEmailWithSearchOpensProfile() throws Exception {
        // Two guests are listed in two layouts: the name list puts the name before the email, the
        // availability list puts the email first.
        MainActivity main = more("demo", "demo1234");
        click(main, R.id.layout_guests_list);
        View list = screen(main, CompleteGuestListFragment.class);
        shows(list, R.id.asset_list_count, "2 Results");
        assertEquals("[Gary Guest | gary@example.com, Helen Hughes | helen@example.com]", rows(list, R.id.name_listview).toString());
        assertEquals("[gary@example.com | Gary Guest, helen@example.com | Helen Hughes]", rows(list, R.id.availability_listview).toString());

        // Turned, the screen shows both lists again.
        MainActivity turned = (MainActivity) rotate();
        list = screen(turned, CompleteGuestListFragment.class);
        assertEquals("[Gary Guest | gary@example.com, Helen Hughes | helen@example.com]", rows(list, R.id.name_listview).toString());
        assertEquals("[gary@example.com | Gary Guest, helen@example.com | Helen Hughes]", rows(list, R.id.availability_listview).toString());

        // Typing "hug" matches only Hughes, so the count drops from 2 to 1.
        type(list, R.id.search_guest_et, "hug");
        shows(list, R.id.asset_list_count, "1 Results");
        assertEquals("[Helen Hughes | helen@example.com]", rows(list, R.id.name_listview).toString());

        clickRow(list.findViewById(R.id.name_listview), 0);
        // The profile name is filled in later, so the check is polled rather than asserted once.
        waitFor(() -> "Helen Hughes".equals(text(screen(turned, GuestProfileFragment.class), R.id.profile_name_tv)));
    }

    /**
     * Two checkouts are expected after the record change, and the descending sort moves Step
     * Ladder ahead of Tennis Racket.
     */
    @Test
    public void guestProfileShowsDetailsAndSortedCheckouts() throws Exception {
        // Gary gets a second, closed checkout (Robert's) and a bounced cellphone.
        Map<String, Object> closed = server.state().record("checkouts", "checkout_id", "1103");
        // The record map is changed in place before login, so the app reads the new borrower from
        // the start.
        closed.put("borrower_id", "701");
        closed.put("borrower_type", "g");
        server.state().record("guests", "guest_id", "701").put("cellphone_bounced", "1");
        MainActivity main = more("demo", "demo1234");
        View profile = guestProfile(main);

        shows(profile, R.id.profile_name_tv, "Gary Guest", R.id.email_tv, "gary@example.com", R.id.phone_tv, " 555-030-0701");
        assertEquals(R.drawable.bg_sample, background(profile, R.id.opt_type_email_tv));
        assertEquals(R.drawable.bg_sample_red, background(profile, R.id.opt_type_text_tv));
        List<String> rows = rows(profile, R.id.assets_listview);
        assertTrue(rows.size() == 2 && rows.get(0).startsWith("Tennis Racket (Tag# 1003)"));
        click(profile, R.id.descending_sort_iv);
        assertTrue(rows(profile, R.id.assets_listview).get(0).startsWith("Step Ladder (Tag# 1009)"));

        click(profile, R.id.bouncing_alert_phone_iv);
        // Only the start of the message is fixed here, so the alert is checked by prefix and
        // dismissed directly instead of through see().
        assertTrue(alert().toString(), alert().get(0).startsWith("Bounce alert:"));
        ShadowDialog.getLatestDialog().dismiss();

        // clickRow counts positions from the adapter's start, headers included, while rows() skips
        // header views, so positions here and in rows() can differ.
        clickRow(profile.findViewById(R.id.assets_listview), 1);
        assertEquals("1102", top(main, SearchAssetResultsDetailsFragment.class).getArguments().getString("checkout_id"));
    }

    /**
     * Walks the add-guest form through two validation alerts before a full submit, then checks the
     * saved record, the photo and the lists.
     */
    @Test
    public void addGuestWithPhotoOpensItsProfile() throws Exception {
        MainActivity main = more("demo", "demo1234");
        click(main, R.id.layout_guests_list);
        View list = screen(main, CompleteGuestListFragment.class);
        click(list, R.id.add_guest_iv);
        View form = screen(main, AddOrEditGuestFragment.class);

        // An empty form is refused on the first name first.
        click(form, R.id.add_new_guest_btn);
        see("Please enter your first name.");
        type(form, R.id.first_name_et, "Nora");
        type(form, R.id.last_name_et, "North");
        type(form, R.id.email_et, "nora@example.com, nora.work");
        click(form, R.id.add_new_guest_btn);
        see("Your email address is not valid.");

        type(form, R.id.email_et, "nora@example.com, nora@work.example.com");
        type(form, R.id.address_et, "5 Birch Lane");
        type(form, R.id.cellphone_et, "555-030-0799");
        type(form, R.id.notes_et, "Weekend visitor");
        // Ticking the text checkbox is what sets send_checkout_nonmarketing_text to "1" in the
        // saved record.
        click(form, R.id.checkBoxNotifyText);
        takePhoto(main, form.findViewById(R.id.image_pick1));
        submit(form, R.id.add_new_guest_btn, "The guest has been added.");

        Map<String, Object> guest = server.state().record("guests", "last_name", "North");
        assertFields(guest, "address", "5 Birch Lane", "email", "nora@example.com, nora@work.example.com",
                "guest_notes", "Weekend visitor", "send_checkout_nonmarketing_text", "1", "cellphone", "555-030-0799");
        // The single photo taken through takePhoto is stored as one entry in the record's pictures
        // list.
        assertEquals(1, ((List<?>) guest.get("pictures")).size());
        View profile = screen(main, GuestProfileFragment.class);
        waitFor(() -> "Nora North".equals(text(profile, R.id.profile_name_tv)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fl_1).getVisibility());
        // The list View captured before the form is checked again: its count has gone from 2 to 3.
        shows(list, R.id.asset_list_count, "3 Results");
        List<String> borrowers = borrowers(main, "Nor");
        assertTrue(borrowers.toString(), borrowers.contains("Nora North"));
    }

    @Test
    public void editGuestShowsTheChangeOnItsProfile() throws Exception {
        MainActivity main = more("demo", "demo1234");
        View profile = guestProfile(main);
        // next_icon on a profile opens the edit form already filled with the guest's data.
        click(profile, R.id.next_icon);
        View form = screen(main, AddOrEditGuestFragment.class);
        shows(form, R.id.notes_et, "Visiting contractor");
        type(form, R.id.last_name_et, "Gardner");
        type(form, R.id.cellphone_et, "555-030-0777");
        submit(form, R.id.add_new_guest_btn, "The guest has been updated.");

        assertFields(server.state().record("guests", "guest_id", "701"), "last_name", "Gardner", "cellphone", "555-030-0777");
        // Asserts the profile is back on top; the View captured before editing then shows the new
        // name and phone.
        screen(main, GuestProfileFragment.class);
        shows(profile, R.id.profile_name_tv, "Gary Gardner", R.id.phone_tv, " 555-030-0777");
    }

    /**
     * Checks both tab pages of the resident list, keeps them after rotation, and searches by unit
     * before opening a profile.
     */
    @Test
    public void residentListByNameAndUnitWithSearchOpensProfile() throws Exception {
        MainActivity main = more("demo", "demo1234");
        shows(main.findViewById(R.id.more_parentLayout), R.id.resident_list_tv, "Resident List");
        click(main, R.id.layout_resident_list);
        CompleteResidentListFragment list = top(main, CompleteResidentListFragment.class);
        shows(list.getView(), R.id.guestList_count, "4 Results");
        TabLayout tabs = list.getView().findViewById(R.id.guestlist_tabs);
        assertTrue(String.valueOf(tabs.getTabAt(1).getText()).contains("Unit"));
        List<String> names = rows(page(list, ResidentNameFragment.class), R.id.recidentNameLV);
        assertEquals(4, names.size());
        assertTrue(names.get(0).startsWith("Alice Anderson | 101"));
        assertTrue(names.get(1).contains("Bobby"));
        // The unit page puts the unit first, so the fourth row starts with "305 | David Diaz".
        assertTrue(rows(page(list, ResidentUnitFragment.class), R.id.recidentNameLV).get(3).startsWith("305 | David Diaz"));

        // Turned, the screen makes both pages anew with the residents.
        MainActivity turned = (MainActivity) rotate();
        CompleteResidentListFragment again = top(turned, CompleteResidentListFragment.class);
        assertEquals(names, rows(page(again, ResidentNameFragment.class), R.id.recidentNameLV));
        tabs = again.getView().findViewById(R.id.guestlist_tabs);

        // The search runs on the Unit tab, and the count updates later, hence the wait.
        tabs.getTabAt(1).select();
        type(again.getView(), R.id.guest_search_ET, "203");
        waitFor(() -> "1 Results".equals(text(again.getView(), R.id.guestList_count)));
        View units = page(again, ResidentUnitFragment.class);
        assertTrue(rows(units, R.id.recidentNameLV).get(0).startsWith("203 | Carla Chen"));

        clickRow(units.findViewById(R.id.recidentNameLV), 0);
        View profile = screen(turned, ResidentProfileFragment.class);
        waitFor(() -> "Carla Chen".equals(text(profile, R.id.profile_name_tv)));
    }

    @Test
    public void residentProfileShowsDetailsAndCheckouts() throws Exception {
        MainActivity main = more("demo", "demo1234");
        View profile = residentProfile(main);
        shows(profile, R.id.profile_name_tv, "Alice Anderson", R.id.unit_heading_tv, "Unit", R.id.unit_tv, "101",
                R.id.email_tv, "alice@example.com", R.id.phone_tv, " 555-020-0601");
        assertEquals(R.drawable.bg_sample, background(profile, R.id.opt_type_email_tv));
        assertEquals(R.drawable.bg_sample_red, background(profile, R.id.opt_type_text_tv));
        List<String> rows = rows(profile, R.id.borrower_listview);
        assertTrue(rows.toString(), rows.size() == 1 && rows.get(0).startsWith("Cordless Drill (Tag# 1002)"));

        // Position 1 is used even though rows() returned one row; see the note on clickRow
        // positions in the guest profile test.
        clickRow(profile.findViewById(R.id.borrower_listview), 1);
        assertEquals("1101", top(main, SearchAssetResultsDetailsFragment.class).getArguments().getString("checkout_id"));
    }

    /**
     * Validation goes first name, then last name, then unit, each refusal shown in its own alert.
     */
    @Test
    public void addResidentOpensItsProfile() throws Exception {
        MainActivity main = more("demo", "demo1234");
        click(main, R.id.layout_resident_list);
        View list = screen(main, CompleteResidentListFragment.class);
        click(list, R.id.add_resident_iv);
        View form = screen(main, AddOrEditResidentFragment.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.preferred_name_lyt).getVisibility());

        type(form, R.id.edittext_firs_tname, "Olivia");
        click(form, R.id.buttonSubmit);
        see("Please enter your last name.");
        type(form, R.id.edittext_last_name, "Olsen");
        click(form, R.id.buttonSubmit);
        see("Please enter your unit.");

        type(form, R.id.edittext_preferred_name, "Liv");
        type(form, R.id.edittext_addr1, "410");
        type(form, R.id.edittext_email, "olivia@example.com");
        type(form, R.id.edittext_mobile_phone, "555-020-0699");
        click(form, R.id.checkBoxNotifyEmail);
        ((Spinner) form.findViewById(R.id.spinner_recipient_types)).setSelection(2);
        // idle() lets the selection reach the form before the label is read.
        idle();
        shows(form, R.id.recipienttypeTV, "Staff");
        submit(form, R.id.buttonSubmit, "The resident has been added.");

        assertFields(server.state().record("recipients", "last_name", "Olsen"), "first_name", "Olivia",
                "preferred_first_name", "Liv", "address1", "410", "email", "olivia@example.com", "cellphone", "555-020-0699",
                "send_checkout_nonmarketing_email", "1", "recipient_type", "2", "recipient_status", "1");
        View profile = screen(main, ResidentProfileFragment.class);
        waitFor(() -> "410".equals(text(profile, R.id.unit_tv)));
        shows(list, R.id.guestList_count, "5 Results");
    }

    @Test
    public void editResidentShowsTheChangeOnItsProfile() throws Exception {
        MainActivity main = more("demo", "demo1234");
        View profile = residentProfile(main);
        click(profile, R.id.next_icon);
        View form = screen(main, AddOrEditResidentFragment.class);
        shows(form, R.id.edittext_last_name, "Anderson");
        type(form, R.id.edittext_addr1, "111");
        type(form, R.id.edittext_email, "alice.a@example.com");
        submit(form, R.id.buttonSubmit, "The resident has been updated.");

        // Changing the unit and email leaves recipient_type at "1".
        assertFields(server.state().record("recipients", "recipient_id", "601"), "address1", "111", "recipient_type", "1");
        screen(main, ResidentProfileFragment.class);
        shows(profile, R.id.unit_tv, "111", R.id.email_tv, "alice.a@example.com");
    }

    /**
     * With both privileges set to "n" before login, each list entry shows the refusal and neither
     * list fragment is added.
     */
    @Test
    public void privilegeNoneShowsTheNoAccessMessage() throws Exception {
        // The viewer's privileges map is edited in place, so the change holds for the login that
        // follows.
        @SuppressWarnings("unchecked")
        Map<String, Object> privileges = (Map<String, Object>) server.state().userByName("viewer").get("privileges");
        privileges.put("privilege_checkout_guests", "n");
        privileges.put("privilege_core_recipients", "n");
        MainActivity main = more("viewer", "viewer1234");
        click(main, R.id.layout_guests_list);
        see(NO_ACCESS);
        click(main, R.id.layout_resident_list);
        see(NO_ACCESS);
        assertNull(fragment(main, CompleteGuestListFragment.class));
        assertNull(fragment(main, CompleteResidentListFragment.class));
    }

    /**
     * The viewer may open lists and profiles but is refused on edit and add; back() returns to the
     * list between attempts.
     */
    @Test
    public void privilegeReadOnlyBlocksAddingAndEditing() throws Exception {
        MainActivity main = more("viewer", "viewer1234");
        click(guestProfile(main), R.id.next_icon);
        see(NO_ACCESS);
        back(main);
        click(screen(main, CompleteGuestListFragment.class), R.id.add_guest_iv);
        see(NO_ACCESS);
        back(main);

        click(residentProfile(main), R.id.next_icon);
        see(NO_ACCESS);
        back(main);
        click(screen(main, CompleteResidentListFragment.class), R.id.add_resident_iv);
        see(NO_ACCESS);
        // After the last refused add, the resident list must still be the screen on top.
        screen(main, CompleteResidentListFragment.class);
    }

    // ---- helpers ----

    /** Logs in and opens the More tab. */
    private static MainActivity more(String user, String password) throws Exception {
        // Each test logs in fresh and then switches to the More tab before touching its entries.
        MainActivity main = login(user, password);
        selectTab(main, MainActivity.TAB_MORE);
        return main;
    }

    /**
     * Opens the guest list and its first name row, then waits until the profile has a non-empty
     * name, so callers get a filled profile.
     */
    private static View guestProfile(MainActivity main) throws Exception {
        click(main, R.id.layout_guests_list);
        clickRow(screen(main, CompleteGuestListFragment.class).findViewById(R.id.name_listview), 0);
        View profile = screen(main, GuestProfileFragment.class);
        waitFor(() -> !text(profile, R.id.profile_name_tv).isEmpty());
        return profile;
    }

    /**
     * Same as guestProfile but through the names page of the resident list's tabs.
     */
    private static View residentProfile(MainActivity main) throws Exception {
        click(main, R.id.layout_resident_list);
        View names = page(top(main, CompleteResidentListFragment.class), ResidentNameFragment.class);
        clickRow(names.findViewById(R.id.recidentNameLV), 0);
        View profile = screen(main, ResidentProfileFragment.class);
        waitFor(() -> !text(profile, R.id.profile_name_tv).isEmpty());
        return profile;
    }

    /**
     * The last fragment the support manager lists is taken as the screen on top; a wrong type
     * fails with the actual class name in the message.
     */
    private static <T extends Fragment> T top(MainActivity main, Class<T> type) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        Fragment top = fragments.get(fragments.size() - 1);
        assertTrue("on top: " + top.getClass().getSimpleName(), type.isInstance(top));
        return type.cast(top);
    }

    /**
     * Returns the top screen's root view, after asserting its type.
     */
    private static View screen(MainActivity main, Class<? extends Fragment> type) {
        return top(main, type).getView();
    }

    /**
     * Returns the view of the first child fragment of the requested type; none found fails the
     * test with the page's class name.
     */
    private static View page(Fragment screen, Class<? extends Fragment> type) {
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Asserts the latest alert contains the message, then dismisses it and lets queued work run so
     * the next step starts from the screen.
     */
    private static void see(String message) {
        assertTrue(alert().toString(), alert().contains(message));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** Sends a form and closes the alert that tells, once the save and the refresh are done. */
    private static void submit(View form, int button, String message) throws InterruptedException {
        click(form, button);
        // The null check comes first, so the message is only looked for once a dialog exists;
        // waiting covers a save that completes later.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && alert().contains(message));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** Checks fields of a stand-in record, given as key, value, key, value, ... */
    private static void assertFields(Map<String, Object> record, String... pairs) {
        // Each key is the assertion message, so a failure names the field; values compare with
        // equals, so an Integer 1 would not match "1"; an odd count of arguments runs past the end
        // of the array.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], record.get(pairs[i]));
        }
    }

    /** Checks the texts of views, given as id, text, id, text, ... */
    private static void shows(View root, Object... pairs) {
        // Ids must be boxed ints; texts compare exactly, so the leading space in " 555-030-0701"
        // is part of the expectation.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i + 1], text(root, (Integer) pairs[i]));
        }
    }

    /** The drawable a background was made from (the opt-in colours). */
    private static int background(View root, int id) {
        // Robolectric's drawable shadow reports the resource id the background was made from,
        // which the tests compare with R.drawable ids.
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        // Throws if the id is missing from the tree or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        // The idle() after setText lets the search tests read the filtered count straight away.
        idle();
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static void back(MainActivity main) {
        main.onBackPressed();
        idle();
    }

    private static List<String> rows(View root, int id) {
        ListView list = root.findViewById(id);
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // The loop starts after the header views, so only rows below them are listed; a null
        // adapter gives an empty list.
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount(); i++) {
            rows.add(String.join(" | ", texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    private static void clickRow(ListView list, int position) {
        // A fresh row view is built from the adapter, and the position is passed as the row id
        // too, so the listener sees id equal to position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries 50 ms apart, about five seconds, with idle() between them; the final
        // recheck lets a condition met on the last pass still succeed.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Takes a photo for a slot through the camera screen the form opens. */
    private static void takePhoto(MainActivity main, View slot) throws Exception {
        // Permissions are granted first so tapping the slot goes straight to the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(slot);
        // The camera screen is built from the intent the form started, then its capture and use
        // buttons are pressed.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        CameraPreviewActivity2 camera = Robolectric.buildActivity(CameraPreviewActivity2.class, intent).setup().get();
        click(camera, R.id.button_capture);
        click(camera, R.id.button_use_photo);
        // The result is handed back to the form keyed by the same intent, with RESULT_OK and an
        // empty data intent.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, new Intent());
        idle();
    }
}
