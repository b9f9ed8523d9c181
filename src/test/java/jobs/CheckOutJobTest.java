/*
 * End-to-end tests of the check-out tab against the fake server inherited from JobTest. Each test
 * logs in, fills the form through helpers that type into autocomplete boxes and pick suggestions,
 * then asserts the alert and the checkout record in server.state(). Activities started for a
 * result are built by started, which keeps their intent in startedIntent, and finished by
 * handBack, which needs that intent; each screen needs started first and handBack after. Settings
 * written to the server before login decide which form fields show and which are required. Unlike
 * the check-in tests, AsyncTasks run inline.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;
import com.google.android.cameraview.CameraView;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import activities.MainActivity;

/**
 * The check-out tab: items out to a resident or a guest, reserved items, an item by its barcode,
 * photos, a signature, and the form as the account's settings shape it.
 */
public class CheckOutJobTest extends JobTest {

    /**
     * Holds only the intent of the last screen built by started; a second started before handBack
     * replaces it.
     */
    private Intent startedIntent;

    /**
     * As a new app process: spinners tell their listener of a new selection after layout, as on a
     * device (Robolectric's default calls it inside setSelection); AsyncTasks run inline; the
     * camera may be used.
     */
    @Before
    public void deviceLikeSpinnersAndTasks() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The form asks for a borrower first, then an item, then takes a due date picked from the
     * calendar.
     */
    @Test
    public void checkOutToResidentByUnitWithCalendarDueDate() throws Exception {
        View tab = checkOutTab(login("demo", "demo1234"));
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("Please enter borrower name."));

        // Typing the unit number "203" finds the borrower, shown as "name -- unit".
        pickBorrower(tab, "203", "Carla Chen");
        assertEquals("Carla Chen -- 203", text(tab, R.id.borrower_name_tv));
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("Please select item."));

        // Once the item is picked, the due date shows today plus three days.
        pickItem(tab, 0, "drill", "1001");
        assertEquals(day(3, "MM-dd-yyyy"), text(tab, R.id.due_date_tv));
        // The expected date is a month on with the day set to 15; from 31 January, add(MONTH, 1)
        // gives the end of February and the day 15 then gives 15 February.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MONTH, 1);
        due.set(Calendar.DAY_OF_MONTH, 15);
        pickDueDate(tab, 15);
        assertEquals(new SimpleDateFormat("MM-dd-yyyy").format(due.getTime()), text(tab, R.id.due_date_tv));
        type(tab, R.id.check_out_notes_et, "Bring it back charged");
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("1 item(s) checked out to Carla Chen."));

        Map<String, Object> checkout = server.state().record("checkouts", "item_id", "901");
        assertEquals("603", checkout.get("borrower_id"));
        // A borrower found by unit is sent as type "r"; the guest test expects "g".
        assertEquals("r", checkout.get("borrower_type"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()) + " 00:00:00", checkout.get("date_due"));
        assertEquals("Bring it back charged", checkout.get("checkout_notes"));
        // A successful check-out clears the due date field.
        assertEquals("", text(tab, R.id.due_date_tv));

        typeItem(tab, 0, "drill");
        // suggestions collects every text of every row, so the one message row gives two strings,
        // its message and an empty text.
        assertEquals(List.of("No matching items found.", ""), suggestions(tab, 0));
    }

    @Test
    public void checkOutToGuestByNameWithLoanDuration() throws Exception {
        MainActivity main = login("demo", "demo1234");
        // Adds a new asset with a loan duration of 7 before the tab is opened.
        addAssetWithoutCondition(main, "Pressure Washer", "PW-73", "7");
        View tab = checkOutTab(main);
        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "ladder", "1008");
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("1 item(s) checked out to Helen Hughes."));

        Map<String, Object> checkout = server.state().record("checkouts", "item_id", "908");
        assertEquals("702", checkout.get("borrower_id"));
        assertEquals("g", checkout.get("borrower_type"));
        // No date is picked for this item, yet the record is due two days from today.
        assertEquals(day(2, "yyyy-MM-dd") + " 00:00:00", checkout.get("date_due"));
        // No condition is picked on the form, yet the record carries "32".
        assertEquals("32", checkout.get("checkout_condition_id"));

        // The alert is dismissed and the looper idled before the form is used again.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "washer", "PW-73");
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("1 item(s) checked out to Helen Hughes."));
        // The washer's item id is only known to the server, so it is looked up by tag.
        String washer = (String) server.state().record("items", "item_tag_number", "PW-73").get("item_id");
        assertEquals("702", server.state().record("checkouts", "item_id", washer).get("borrower_id"));

        // With no loan duration and no date picked, the due date is asked for.
        ShadowDialog.getLatestDialog().dismiss();
        // A blank loan duration leaves the due date empty, so check-out is refused.
        addAssetWithoutCondition(main, "Hand Truck", "HT-5", "");
        tab = checkOutTab(main);
        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "truck", "HT-5");
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("Please select due date."));
    }

    @Test
    public void reservedItemsGoOutWhenTicked() throws Exception {
        MainActivity main = login("demo", "demo1234");
        pickBorrower(checkOutTab(main), "Anders", "Alice Anderson");
        // Back from another tab, the screen is made anew with the one reservation.
        selectTab(main, MainActivity.TAB_CHECK_IN);
        View tab = checkOutTab(main);
        ViewGroup reserved = tab.findViewById(R.id.ll_reserveditems);
        assertTrue(reserved.isShown());
        assertEquals(1, reserved.getChildCount());
        CheckBox box = reserved.getChildAt(0).findViewById(R.id.reserved_item_cb);
        assertEquals("Tennis Racket (1004)", box.getText().toString());
        click(box);
        // Ticking the reservation sets the due date seven days from today.
        assertEquals(day(7, "MM-dd-yyyy"), text(tab, R.id.due_date_tv));
        pickItem(tab, 0, "drill", "1001");
        click(tab.findViewById(R.id.check_out_btn));
        // The count is two: the ticked reservation and the picked drill.
        assertTrue(alert().contains("2 item(s) checked out to Alice Anderson."));

        assertEquals("checked_out", server.state().record("reservations", "reservation_id", "1201").get("reservation_status"));
        assertEquals("601", server.state().record("checkouts", "item_id", "904").get("borrower_id"));
        assertEquals("601", server.state().record("checkouts", "item_id", "901").get("borrower_id"));

        // The server's plain error for a borrower it no longer has shows, and the session goes on.
        ShadowDialog.getLatestDialog().dismiss();
        // Recipient 603 is moved out of the app's account, so picking that borrower makes the
        // server reply with its error.
        server.state().record("recipients", "recipient_id", "603").put("account_id", "0");
        pickBorrower(tab, "Chen", "Carla Chen");
        assertTrue(alert().contains("The borrower was not found."));
        // The error alert must not end the activity.
        assertFalse(main.isFinishing());
    }

    @Test
    public void itemByBarcode() throws Exception {
        MainActivity main = login("demo", "demo1234");
        View tab = checkOutTab(main);
        // Tag 9999 matches no item.
        scan(main, tab, barcode("9999"));
        assertTrue(alert().contains("No matching items found."));

        scan(main, tab, barcode("1008"));
        // A known tag fills the first item row with the item's name and tag.
        assertTrue(texts(itemRow(tab, 0)).containsAll(List.of("Step Ladder", "1008")));
    }

    @Test
    public void photosGoOutAsAttachments() throws Exception {
        MainActivity main = login("demo", "demo1234");
        View tab = checkOutTab(main);
        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "ladder", "1008");

        click(tab.findViewById(R.id.image_pick1));
        Activity camera = started(main);
        click(camera, R.id.button_capture);
        click(camera, R.id.button_retake);
        // Retake goes back to the capture controls.
        assertTrue(camera.findViewById(R.id.ll_capture).isShown());
        click(camera, R.id.button_capture);
        click(camera, R.id.button_crop);
        click(camera, R.id.button_crop_done);
        click(camera, R.id.button_clockwise);
        click(camera, R.id.button_use_photo);
        handBack(main, camera);
        // A filled photo slot shows its close button.
        assertTrue(tab.findViewById(R.id.imageButtonClose1).isShown());

        click(tab.findViewById(R.id.image_pick2));
        camera = started(main);
        click(camera, R.id.button_capture);
        click(camera, R.id.button_use_photo);
        handBack(main, camera);

        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("1 item(s) checked out to Helen Hughes."));
        @SuppressWarnings("unchecked")
        List<Object> files = (List<Object>) server.state().record("checkouts", "item_id", "908").get("checkout_files");
        // Two photo slots filled give two attached file names.
        assertEquals(2, files.size());
        // Only the first file is fetched back from the server to check that its content is not
        // empty.
        try (InputStream in = new URL(server.baseUrl() + "files/" + files.get(0)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void signatureOnPhoneWhenRequired() throws Exception {
        server.state().settings("101").put("checkout_form_signature", "1");
        MainActivity main = login("demo", "demo1234");
        View tab = checkOutTab(main);
        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "ladder", "1008");
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("Please sign to check-out selected item(s)."));

        click(tab.findViewById(R.id.btn_click_to_sign));
        Activity pad = started(main);
        // The save button stays disabled until something is drawn.
        assertFalse(pad.findViewById(R.id.signature_save_btn).isEnabled());
        draw(pad.findViewById(R.id.signature_pad));
        click(pad, R.id.signature_save_btn);
        handBack(main, pad);
        assertTrue(tab.findViewById(R.id.signatureImageView).isShown());

        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("1 item(s) checked out to Helen Hughes."));
        assertFalse(((String) server.state().record("checkouts", "item_id", "908").get("signature_file")).isEmpty());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void signatureOnTabletPad() throws Exception {
        server.state().settings("101").put("checkout_form_signature", "1");
        View tab = checkOutTab(login("demo", "demo1234"));
        assertFalse(tab.findViewById(R.id.btn_click_to_sign).isShown());
        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "ladder", "1008");
        draw(tab.findViewById(R.id.signature_pad));
        // Drawing hides the sign-here hint.
        assertFalse(tab.findViewById(R.id.textView_sign_here).isShown());

        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("1 item(s) checked out to Helen Hughes."));
        assertFalse(((String) server.state().record("checkouts", "item_id", "908").get("signature_file")).isEmpty());
    }

    @Test
    public void formFollowsSettingsAndRequiredPictureIsMissing() throws Exception {
        Map<String, Object> settings = server.state().settings("101");
        // Condition "0" removes the spinner from the layout, not just hides it; picture "1" shows
        // the required star in the basic options; signature "3" puts the sign button among the
        // advanced options, hidden until they are shown.
        settings.put("checkout_form_condition", "0");
        settings.put("checkout_form_picture", "1");
        settings.put("checkout_form_signature", "3");
        View tab = checkOutTab(login("demo", "demo1234"));
        assertEquals(null, tab.findViewById(R.id.condition_spinner));
        ViewGroup basic = tab.findViewById(R.id.basic_layout_options);
        assertTrue(basic.findViewById(R.id.picture_star).isShown());
        ViewGroup advanced = tab.findViewById(R.id.advanced_layout_options);
        assertNotNull(advanced.findViewById(R.id.btn_click_to_sign));
        assertFalse(advanced.isShown());
        click(tab.findViewById(R.id.show_adv_options_tv));
        assertTrue(advanced.findViewById(R.id.btn_click_to_sign).isShown());
        // The disclaimer text is the one held in the settings.
        assertEquals(settings.get("checkout_disclaimer_text"), text(advanced, R.id.signature_disclaimer_text));
        // With no condition on the form, a ticked reservation still sets the due date.
        pickBorrower(tab, "Anders", "Alice Anderson");
        click(((ViewGroup) tab.findViewById(R.id.ll_reserveditems)).getChildAt(0).findViewById(R.id.reserved_item_cb));
        assertEquals(day(7, "MM-dd-yyyy"), text(tab, R.id.due_date_tv));

        pickBorrower(tab, "Hughes", "Helen Hughes");
        pickItem(tab, 0, "ladder", "1008");
        click(tab.findViewById(R.id.check_out_btn));
        assertTrue(alert().contains("Please take a picture."));
        // A refused check-out leaves no record, so the lookup returns null.
        assertEquals(null, server.state().record("checkouts", "item_id", "908"));
    }

    // ---- helpers ----

    private static View checkOutTab(MainActivity main) {
        selectTab(main, MainActivity.TAB_CHECK_OUT);
        // The whole tab layout is returned, not a fragment.
        return main.findViewById(R.id.asset_log_out_parent_layout);
    }

    /**
     * Adds an asset of one item with the tag and the loan duration ("" for none) under More > Add
     * new asset, no condition picked.
     */
    private static void addAssetWithoutCondition(MainActivity main, String name, String tag, String loanDuration) {
        selectTab(main, MainActivity.TAB_MORE);
        click(main, R.id.layout_add_new_asset);
        // The add-asset form is the fragment now on top of realtabcontent.
        View form = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        type(form, R.id.asset_name_et, name);
        type(form, R.id.quantity_et, "1");
        type(form, R.id.loan_duration_et, loanDuration);
        // A category, the Front Desk (the tab's facility) and manual tag numbers.
        int[][] picks = {{R.id.category_spinner, 2}, {R.id.item_facility_spinner, 1}, {R.id.asseet_tag_number_spinner, 2}};
        for (int[] pick : picks) {
            ((Spinner) form.findViewById(pick[0])).setSelection(pick[1]);
            // Idled after each selection so that each listener runs before the next spinner is
            // set.
            idle();
        }
        ViewGroup tags = form.findViewById(R.id.tagNumberListParent);
        // The tag goes into the first tag row, the only one for a quantity of 1.
        type(tags.getChildAt(0), R.id.tagNumberET, tag);
        click(form.findViewById(R.id.add_asset_out_btn));
        assertTrue(alert().contains("The asset has been added."));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    /** The date so many days from today, as the app shows or sends it. */
    private static String day(int days, String pattern) {
        // DAY_OF_YEAR rolls over into the next year, so three days from 30 December is 2 January;
        // the date uses the default time zone and locale.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Types into the borrower box and picks the suggestion whose row shows the given name. */
    private static void pickBorrower(View tab, String typed, String name) {
        AutoCompleteTextView box = tab.findViewById(R.id.borrower_name_actv);
        box.setText(typed);
        // Runs the filtering that setText starts, so the suggestions are there to choose from.
        idle();
        choose(box, name);
    }

    /** Types into an item row and waits out the pause before the search. */
    private static void typeItem(View tab, int row, String typed) {
        ((TextView) itemRow(tab, row).findViewById(R.id.item_atcv)).setText(typed);
        // 1100 ms passes the one-second typing pause; the idle() after it runs what the search's
        // reply posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        idle();
    }

    /** Types into an item row and picks the suggestion with the tag number. */
    private static void pickItem(View tab, int row, String typed, String tag) {
        typeItem(tab, row, typed);
        choose(itemRow(tab, row).findViewById(R.id.item_atcv), tag);
    }

    private static View itemRow(View tab, int row) {
        // getChildAt returns a laid-out child, so only rows currently on screen can be reached,
        // and a missing row gives null.
        return ((ListView) tab.findViewById(R.id.item_listview)).getChildAt(row);
    }

    /** The texts of the suggestion rows of an item row. */
    private static List<String> suggestions(View tab, int row) {
        AutoCompleteTextView box = itemRow(tab, row).findViewById(R.id.item_atcv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < box.getAdapter().getCount(); i++) {
            texts.addAll(texts(box.getAdapter().getView(i, null, (ViewGroup) box.getParent())));
        }
        return texts;
    }

    /** Clicks the suggestion of an autocomplete box whose row shows the text. */
    private static void choose(AutoCompleteTextView box, String shown) {
        ListAdapter adapter = box.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Row views are built from the adapter and matched by any of their texts.
            View row = adapter.getView(i, null, (ViewGroup) box.getParent());
            if (texts(row).contains(shown)) {
                // The item-click listener is called directly, the way a tap in the popup would
                // call it, with the built row and its index.
                box.getOnItemClickListener().onItemClick(null, row, i, i);
                idle();
                return;
            }
        }
        // No match fails the test, stating how many suggestions there were.
        throw new AssertionError("no suggestion " + shown + " among " + adapter.getCount());
    }

    /** Opens the calendar, goes to next month and taps the day. */
    private static void pickDueDate(View tab, int dayOfMonth) {
        click(tab.findViewById(R.id.due_date_LL));
        View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // next moves the calendar one month on before the day is looked for.
        click(calendar.findViewById(R.id.next));
        GridView grid = calendar.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            // Days are compared as text, and the first cell showing that number is tapped.
            if (String.valueOf(dayOfMonth).equals(grid.getItemAtPosition(i).toString())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    /** The activity that the tab started for a result, set up as the system would. */
    private Activity started(MainActivity main) throws Exception {
        startedIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The screen's class comes from the intent's component, so the same helper builds the
        // camera, the scanner or the signature pad.
        Class<? extends Activity> type = Class.forName(startedIntent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, startedIntent).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished activity's result back to the tab. */
    private void handBack(MainActivity main, Activity finished) {
        // The screen must have finished, or it has no result to hand back.
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        // startedIntent must still hold this screen's intent, so started for another screen must
        // not have run in between.
        shadowOf(main).receiveResult(startedIntent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Taps the scan icon of the first item row and scans the picture. */
    private void scan(MainActivity main, View tab, byte[] picture) throws Exception {
        click(itemRow(tab, 0).findViewById(R.id.scannericon));
        Activity scanner = started(main);
        // The picture is queued before the scan press, so the fake camera delivers it on that
        // capture.
        CameraView.setNextPicture(picture);
        click(scanner, R.id.barcode_scan_btn);
        handBack(main, scanner);
    }

    /** Draws a stroke across the pad. */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        // Points are fractions of the pad's size: on a 400 by 200 pad the stroke starts at (80,
        // 100), and the fifth move and the UP land on (280, 50).
        float w = pad.getWidth();
        float h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.2f + 0.1f * i), h * (0.5f - 0.05f * i), 0));
        }
        // UP comes 40 ms after the last move, at the same point, ending the stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, w * 0.7f, h * 0.25f, 0));
        idle();
    }
}
