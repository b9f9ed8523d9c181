/*
 * End-to-end tests of the check-in tab that log in against the fake server inherited from JobTest
 * and drive the real fragments and activities under Robolectric. Each test checks both what the
 * screens show and the records now held in server.state(). Each test reaches the list through
 * checkInTab, and finds any detail screen opened over it with top. Activities started for a
 * result, such as the camera, the signature pad and the scanner, are built and driven by answer,
 * which feeds their result back to MainActivity before the test goes on.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabevio.checkoutapp.R;
import com.google.android.cameraview.CameraView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import activities.BarcodeScanningActivity;
import activities.CameraPreviewActivity2;
import activities.DrawSignatureActivity;
import activities.MainActivity;
import fragments.CheckAssetInFragment;
import fragments.CheckAssetInTabFragment;
import fragments.ScanModeFragment;
import fragments.UpdateCheckOutAssetFragment;
import tabs.Tab2ContainerFragment;

/**
 * The check-in jobs of tab 2. Out in the seed: 1101 (Alice Anderson, tag 1002, Front Desk) and 1102
 * (guest Gary Guest, tag 1009, Fitness Center); demo's saved facility is Front Desk.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInJobTest extends JobTest {

    /**
     * JUnit runs this before every test, so both process-wide settings are in place before login
     * builds any screen. Because the executor posts to the main looper instead of running tasks at
     * once, photo encoding only happens when a helper idles the looper, as answer does after
     * handing the photo back.
     */
    @Before
    public void deviceLikeSpinnersAndTasks() {
        // Spinners report a selection as on a device: at layout, and only when it changed.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Photo encoding (AsyncTask) runs on the main looper, after the screen took the photo.
        ShadowPausedAsyncTask.overrideExecutor(new Handler(Looper.getMainLooper())::post);
    }

    /**
     * Takes the list through the saved-facility filter, the sort dialog, a rotation, search and
     * finally an empty server. Each rows(tab) call rebuilds the row texts from the adapter, so it
     * shows the list as it is at that moment.
     */
    @Test
    public void listOfItemsOut() throws Exception {
        MainActivity main = login("demo", "demo1234");
        CheckAssetInTabFragment tab = checkInTab(main);
        // Demo's saved facility is Front Desk: only Alice's drill is listed there.
        assertEquals(1, rows(tab).size());
        // rows joins a row's texts with "|", so this checks the borrower text and the asset name
        // as two neighbouring texts of one row.
        assertTrue(rows(tab).get(0).contains("Alice Anderson, 101|Cordless Drill"));

        // Sort dialog: all facilities, sorted by facility; the same field again flips the order.
        sortDialog(tab, 1, 3);
        assertTrue(rows(tab).get(0).contains("Gary Guest"));
        assertTrue(rows(tab).get(1).contains("Alice Anderson"));
        // Both arguments mean keep, so only Done is pressed, and the test expects the two rows to
        // come back in the reverse order.
        sortDialog(tab, 0, -1);
        assertTrue(rows(tab).get(0).contains("Alice Anderson"));
        assertTrue(rows(tab).get(1).contains("Gary Guest"));
        // The facility filter: Fitness Center holds only Gary's ladder.
        sortDialog(tab, 3, -1);
        assertEquals(1, rows(tab).size());
        assertTrue(rows(tab).get(0).contains("Step Ladder"));
        // Spinner position 1 again brings both checkouts back.
        sortDialog(tab, 1, -1);
        assertEquals(2, rows(tab).size());
        // Turned with the sort dialog open: the dialog closes over the same list.
        click(tab.getView(), R.id.sort_dialog_imageButton);
        // rotate returns the recreated activity, so main and tab must be fetched again; the old
        // references belong to the destroyed one.
        main = (MainActivity) rotate();
        // No fragment with this tag is expected after the rotation.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Check Asset In"));
        tab = checkInTab(main);
        assertEquals(2, rows(tab).size());

        // Search on borrower, asset and tag (after the typing pause).
        type(tab.getView(), R.id.editTextSearch, "alice");
        // The filter is applied only after the typing pause, so the counts below are read once the
        // looper clock has moved a second on.
        idleASecond();
        assertEquals(1, rows(tab).size());
        // The match is on the tag number shown in the row.
        assertTrue(rows(tab).get(0).contains("1002"));
        // type replaces the whole text, so this searches for "1009" alone.
        type(tab.getView(), R.id.editTextSearch, "1009");
        idleASecond();
        assertEquals(1, rows(tab).size());
        assertTrue(rows(tab).get(0).contains("Gary Guest"));
        click(tab.getView(), R.id.imageButtonClear);
        idleASecond();
        assertEquals(2, rows(tab).size());

        // Nothing out any more: selecting the tab again makes its screen anew, which loads.
        server.state().record("checkouts", "checkout_id", "1101").put("date_checkin", "2024-05-03 10:00:00");
        server.state().record("checkouts", "checkout_id", "1102").put("date_checkin", "2024-05-03 10:00:00");
        selectTab(main, MainActivity.TAB_CHECK_OUT);
        tab = checkInTab(main);
        // The empty server gives this message, unlike the facility-specific one that checkItemsIn
        // expects when only the saved facility is empty.
        assertTrue(alert().contains("No items available."));
        assertEquals(0, rows(tab).size());
    }

    /**
     * 55 copies of checkout 1101 plus 1101 itself make 56 rows for the saved facility; the first
     * page shows 50 and the second adds the other 6.
     */
    @Test
    public void listComesInPagesOf50() throws Exception {
        for (int i = 0; i < 55; i++) {
            server.state().copyCheckout("1101");
        }
        MainActivity main = login("demo", "demo1234");
        CheckAssetInTabFragment tab = checkInTab(main);
        ListView list = tab.getView().findViewById(R.id.asset_log_out_listview);
        // rows leaves footers out, so this counts data rows only, even while a footer is shown.
        assertEquals(50, rows(tab).size());
        // Scrolling stops at the end of the list: the next page is added.
        list.setSelection(list.getCount() - 1);
        idle();
        // The tab's scroll listener is called by hand with the idle state; the idle() after it
        // lets the next page load before the rows are counted.
        tab.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals(56, rows(tab).size());
    }

    /**
     * The three form settings are written before login, so they are in the server state before the
     * app reads them.
     */
    @Test
    public void checkItemsIn() throws Exception {
        Map<String, Object> settings = server.state().settings("101");
        settings.put("checkin_form_condition", "1");
        settings.put("checkin_form_shelf", "1");
        settings.put("checkin_form_picture", "1");
        MainActivity main = login("demo", "demo1234");
        CheckAssetInTabFragment tab = checkInTab(main);

        click(tab.getView(), R.id.asset_log_in_btn);
        assertTrue(alert().contains("Please select an item."));

        // row builds a fresh view for position 0 from the adapter; the test relies on its checkbox
        // click marking that checkout selected, since the next press opens the form.
        click(row(tab, 0), R.id.log_out_checkbox);
        click(tab.getView(), R.id.asset_log_in_btn);
        // Turned, the form keeps its item and still tells the list behind it to refresh.
        main = (MainActivity) rotate();
        // Fetched again so that the final rows(tab) check reads the recreated list, the one the
        // form must refresh.
        tab = checkInTab(main);
        View v = ((CheckAssetInFragment) top(main)).getView();
        assertEquals("1 item Selected", text(v, R.id.noofcheckoutscelectedTV));
        assertEquals("Front Desk", text(v, R.id.facilityTV));
        assertEquals("Returned", text(v, R.id.statusTV));

        // With status at position 3 below, the record is expected to hold checkin_facility_id "12"
        // and checkin_code_id "3".
        select(v, R.id.facility_spinner, 2);
        select(v, R.id.status_spinner, 3);
        // Condition is required by the account's settings.
        click(v, R.id.submitBTN);
        // Condition is checked before the picture, and the shelf text typed below is expected to
        // reach the record as checkin_shelf_id "42".
        assertTrue(alert().contains("Please select condition."));
        // Position 4 is expected to reach the record as checkin_condition_id "34".
        select(v, R.id.condition_spinner, 4);
        type(v, R.id.shelfET, "Shelf B");
        click(v, R.id.submitBTN);
        assertTrue(alert().contains("Please take a picture."));
        click(v, R.id.image_pick1);
        // The photo comes back through answer; its encoding task runs when answer idles the main
        // looper.
        takePhoto(main);
        type(v, R.id.check_out_notes_et, "Chuck is scratched");
        click(v, R.id.submitBTN);
        assertTrue(alert().contains("1 item(s) checked in."));

        Map<String, Object> checkout = server.state().record("checkouts", "checkout_id", "1101");
        assertFalse(checkout.get("date_checkin").toString().isEmpty());
        assertEquals("12", checkout.get("checkin_facility_id"));
        assertEquals("3", checkout.get("checkin_code_id"));
        assertEquals("34", checkout.get("checkin_condition_id"));
        assertEquals("42", checkout.get("checkin_shelf_id"));
        assertEquals("Chuck is scratched", checkout.get("checkin_notes"));
        // One photo taken gives one attached file.
        assertEquals(1, ((List<?>) checkout.get("checkin_files")).size());
        // Back in stock: item-autocomplete.php offers tag 1002 again.
        assertEquals("1", server.state().record("items", "item_id", "902").get("item_availability"));

        // Dismissing the alert goes back to the list, which no longer holds the drill.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.parentLayout));
        // Checkout 1102 is still out but at another facility, so the list for the saved facility
        // is empty and shows the facility-specific message.
        assertTrue(alert().contains("No items available for this facility."));
        assertEquals(0, rows(tab).size());
    }

    /**
     * Scans tags into the scan-mode list, including a duplicate and an unknown tag, then checks
     * everything in with the form's defaults. buttonScanAnotherPkg is pressed before every scan
     * after the first.
     */
    @Test
    public void scanModeChecksIn() throws Exception {
        MainActivity main = login("demo", "demo1234");
        CheckAssetInTabFragment tab = checkInTab(main);
        click(tab.getView(), R.id.next_icon);
        View v = ((ScanModeFragment) top(main)).getView();
        ListView list = v.findViewById(R.id.listViewScannedList);

        scanCode(main, "1002");
        assertEquals(1, rows(list).size());
        // The trailing "|" shows that more texts follow the borrower in the same row.
        assertTrue(rows(list).get(0).contains("Alice Anderson, 101|"));
        click(v, R.id.buttonScanAnotherPkg);
        scanCode(main, "1002");
        assertTrue(alert().contains("Item already added to list."));
        click(v, R.id.buttonScanAnotherPkg);
        scanCode(main, "4040");
        assertTrue(alert().contains("No item has the tag number 4040."));
        click(v, R.id.buttonScanAnotherPkg);
        scanCode(main, "1009");
        assertEquals(2, rows(list).size());
        assertTrue(rows(list).get(1).contains("Gary Guest|"));
        assertTrue(rows(list).get(1).contains("Step Ladder"));

        // No spinner is touched, so the records are expected to get "11" and "1", where
        // checkItemsIn's moved spinners gave "12" and "3".
        click(v, R.id.buttonSignOutPkg);
        View form = ((CheckAssetInFragment) top(main)).getView();
        assertEquals("2 items Selected", text(form, R.id.noofcheckoutscelectedTV));
        click(form, R.id.submitBTN);
        assertTrue(alert().contains("2 item(s) checked in."));
        for (String id : new String[]{"1101", "1102"}) {
            Map<String, Object> checkout = server.state().record("checkouts", "checkout_id", id);
            assertFalse(checkout.get("date_checkin").toString().isEmpty());
            assertEquals("11", checkout.get("checkin_facility_id"));
            assertEquals("1", checkout.get("checkin_code_id"));
        }
    }

    @Test
    public void updateCheckout() throws Exception {
        MainActivity main = login("demo", "demo1234");
        CheckAssetInTabFragment tab = checkInTab(main);
        click(row(tab, 0), R.id.down_arrow_btn);
        // Fetched again after the click; the fresh row from the adapter is expected to show the
        // edit button.
        View row = row(tab, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.edit_button).getVisibility());
        click(row, R.id.edit_button);
        View v = ((UpdateCheckOutAssetFragment) top(main)).getView();
        // The form shows due dates as MM-dd-yyyy, the server stores yyyy-MM-dd 00:00:00 and the
        // list shows MM/dd/yyyy, as the assertions below use all three.
        assertEquals("05-04-2024", text(v, R.id.due_date_TV));
        assertEquals("Needs both batteries back", text(v, R.id.chechoutnotesET));

        // The calendar: May of next year, the 15th.
        click(v, R.id.due_date_TV);
        View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The year spinner's position is looked up by its text, so the test does not depend on the
        // current year; the calendar is expected to stay on May, the month of the existing due
        // date.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        select(calendar, R.id.year_spinner, indexOf(calendar.findViewById(R.id.year_spinner), String.valueOf(year)));
        AdapterView<?> grid = calendar.findViewById(R.id.gridview);
        int day = indexOf(grid, "15");
        // Clicked with no view; position and id are both the index of the day "15".
        grid.performItemClick(null, day, day);
        idle();
        assertEquals("05-15-" + year, text(v, R.id.due_date_TV));

        type(v, R.id.chechoutnotesET, "Batteries swapped");
        select(v, R.id.condition_spinner, 3);
        click(v, R.id.image_pick1);
        takePhoto(main);
        click(v, R.id.btn_click_to_sign);
        sign(main);
        assertEquals(View.VISIBLE, v.findViewById(R.id.signatureImageView).getVisibility());
        click(v, R.id.saveBTN);
        assertTrue(alert().contains("The checkout has been updated."));

        Map<String, Object> checkout = server.state().record("checkouts", "checkout_id", "1101");
        assertEquals(year + "-05-15 00:00:00", checkout.get("date_due"));
        assertEquals("Batteries swapped", checkout.get("checkout_notes"));
        // Condition position 3 is expected to reach the record as "33".
        assertEquals("33", checkout.get("checkout_condition_id"));
        assertEquals(1, ((List<?>) checkout.get("checkout_files")).size());
        assertFalse(checkout.get("signature_file").toString().isEmpty());
        assertTrue(rows(tab).get(0).contains("05/15/" + year));

        // An empty due date is refused by the screen.
        type(v, R.id.due_date_TV, "");
        click(v, R.id.saveBTN);
        // The message is matched exactly as the screen spells it.
        assertTrue(alert().contains("Please Enter Valed Due Date"));
    }

    // ---- helpers ----

    /** Opens the Check-in tab and returns its list screen. */
    private static CheckAssetInTabFragment checkInTab(MainActivity main) {
        selectTab(main, MainActivity.TAB_CHECK_IN);
        // The tab is a Tab2ContainerFragment whose host fragment is the list; any other fragment
        // there fails the cast.
        Fragment container = main.getSupportFragmentManager().findFragmentByTag("tab_check_in");
        return (CheckAssetInTabFragment) ((Tab2ContainerFragment) container).getHostFrag();
    }

    /** The screen added last to realtabcontent: a detail screen over the tabs, if one is open. */
    private static Fragment top(MainActivity main) {
        // Returns the fragment most recently added to realtabcontent, so a detail screen wins over
        // the tab.
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    /** Idles past the second that search waits for typing to pause. */
    private static void idleASecond() {
        // Advances the paused main looper's clock and runs every task due within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(CheckAssetInTabFragment tab, int i) {
        ListView list = tab.getView().findViewById(R.id.asset_log_out_listview);
        // A null convertView makes the adapter build a new view on each call, so two calls never
        // share one object.
        return list.getAdapter().getView(i, null, list);
    }

    private static List<String> rows(CheckAssetInTabFragment tab) {
        return rows(tab.getView().findViewById(R.id.asset_log_out_listview));
    }

    /** The texts of every row of a list (footers left out), one string a row. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A missing adapter gives an empty list. The adapter count includes footers, so 50 rows
        // plus one footer gives a count of 51 and 50 strings.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        // Runs what the text change posted to the main looper before the test reads the screen.
        idle();
    }

    private static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        // With real spinner selection the listener is only called after layout on the looper, so
        // this idle() is what delivers the selection.
        idle();
    }

    private static int indexOf(AdapterView<?> view, String text) {
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Items are compared by their string form, so numbers and strings both match their
            // text.
            if (text.equals(String.valueOf(view.getAdapter().getItem(i)))) {
                return i;
            }
        }
        // An absent text fails the test, naming it.
        throw new AssertionError("no " + text);
    }

    /**
     * Opens the sort dialog, picks a facility (spinner position, 0 = keep) and a sort field (list
     * position, -1 = keep), then Done.
     */
    private static void sortDialog(CheckAssetInTabFragment tab, int facility, int sortBy) {
        click(tab.getView(), R.id.sort_dialog_imageButton);
        // The latest dialog is the sort dialog just opened by the click above.
        View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (facility > 0) {
            select(v, R.id.facilities_SP, facility);
        }
        if (sortBy >= 0) {
            ListView items = v.findViewById(R.id.itemsLV);
            items.performItemClick(null, sortBy, sortBy);
            idle();
        }
        click(v, R.id.done_btn);
    }

    /** Drives the screen the app just started for a result, then hands its result back. */
    private static <T extends Activity> void answer(MainActivity main, Class<T> type, Consumer<T> steps) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // setup() creates, starts and resumes the activity with the intent the app sent.
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        steps.accept(screen);
        // The steps must have finished the screen, or there would be no result to hand back.
        assertTrue(screen.isFinishing());
        // MainActivity gets the result code and data as it would from the system, then idle() runs
        // what it posts.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void takePhoto(MainActivity main) {
        answer(main, CameraPreviewActivity2.class, camera -> {
            click(camera, R.id.button_capture);
            click(camera, R.id.button_use_photo);
        });
    }

    private static void sign(MainActivity main) {
        answer(main, DrawSignatureActivity.class, screen -> {
            View pad = screen.findViewById(R.id.signature_pad);
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Eleven events 20 ms apart: DOWN at (20, 20), nine MOVEs, then UP at (170, 80) at
                // t + 200.
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 20 + 15 * i, 20 + 6 * i, 0));
            }
            // The stroke is expected to enable saving.
            assertTrue(screen.findViewById(R.id.signature_save_btn).isEnabled());
            click(screen, R.id.signature_save_btn);
        });
    }

    /** Shows a Code 128 barcode of the code, a JPEG made here, to the scanner just started. */
    private static void scanCode(MainActivity main, String code) {
        answer(main, BarcodeScanningActivity.class, scanner -> {
            // The JPEG is queued before the scan button is pressed, so the fake camera delivers it
            // on that capture.
            CameraView.setNextPicture(barcode(code));
            click(scanner, R.id.barcode_scan_btn);
        });
    }
}
