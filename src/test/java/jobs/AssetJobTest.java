/*
 * Exercises the asset screens of the More tab: the asset list with its search, filter and sort, an
 * asset's details with pictures and items, the add and edit forms for assets and items, and the
 * privilege checks in front of them. Screens are found by taking the last fragment in the
 * activity's manager, and each helper that changes a view runs idle afterwards so posted work
 * settles before the next step. Server records are edited before login to shape what the screens
 * load, and read after each save to check the stored values. Photos go through the camera activity
 * a slot starts, with its result delivered back by hand.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import activities.CameraPreviewActivity2;
import activities.MainActivity;
import fragments.AddOrEditAssetFragment;
import fragments.AddorEditItemFragment;
import fragments.AssetDetailsFragment;
import fragments.CompleteAssetsListFragment;

/** The asset jobs of the More tab: the list, an asset's details, adding and editing. */
public class AssetJobTest extends JobTest {

    /**
     * The alert every blocked action is expected to show for a user lacking the needed privilege.
     */
    private static final String NO_ACCESS = "Your user account does not have sufficient privileges to access this specific page.";

    /**
     * Spinners report a selection only when it changes, as on a device: Robolectric's own
     * spinner reports every setSelection, which loops in screens that select in their listener.
     */
    @Before
    public void deviceLikeSpinnersAndTasks() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // AsyncTask work runs inline on the calling thread, so background tasks finish inside the
        // step that started them and their results are in place when idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void assetListSearchesFiltersSortsAndOpensDetails() throws Exception {
        // Item 906 belongs to the Projector; its availability is changed before login so the list
        // loads the changed value.
        server.state().record("items", "item_id", "906").put("item_availability", "2");
        MainActivity main = login("demo", "demo1234");
        Fragment list = openAssetList(main);
        ListView rows = view(list, R.id.name_listview);
        // Each row joins its texts with " | "; the list starts in ascending name order and the
        // count label reads "4 Results".
        assertEquals(Arrays.asList("Cordless Drill | Availability: 1 of 2", "Projector | Availability: 0 of 2",
                "Step Ladder | Availability: 1 of 2", "Tennis Racket | Availability: 2 of 3"), rows(rows));
        assertEquals("4 Results", text(list, R.id.asset_list_count));

        // The search ignores case, as "LADD" finds Step Ladder, and the count follows the filtered
        // rows; with no match the empty-list view appears.
        type(list, R.id.search_asset_et, "LADD");
        assertEquals(Arrays.asList("Step Ladder | Availability: 1 of 2"), rows(rows));
        assertEquals("1 Results", text(list, R.id.asset_list_count));
        type(list, R.id.search_asset_et, "zzz");
        assertEquals("0 Results", text(list, R.id.asset_list_count));
        assertTrue(view(list, R.id.no_list_available).isShown());
        // Clearing the search restores all rows before the filter is tried.
        click(view(list, R.id.clear_image_btn));

        // The available filter drops the asset with none available, the Projector at 0 of 2,
        // leaving 3 rows.
        filter(main, list, R.id.available_items);
        assertEquals(Arrays.asList("Cordless Drill | Availability: 1 of 2", "Step Ladder | Availability: 1 of 2",
                "Tennis Racket | Availability: 2 of 3"), rows(rows));
        assertEquals("3 Results", text(list, R.id.asset_list_count));
        // After choosing all items again, the four assets come back in descending name order.
        filter(main, list, R.id.all_items);
        assertEquals(Arrays.asList("Tennis Racket | Availability: 2 of 3", "Step Ladder | Availability: 1 of 2",
                "Projector | Availability: 0 of 2", "Cordless Drill | Availability: 1 of 2"), rows(rows));
        assertEquals("4 Results", text(list, R.id.asset_list_count));

        // On the reversed list position 1 is Step Ladder, the row whose details open.
        rows.performItemClick(null, 1, 1);
        idle();
        assertTrue(top(main) instanceof AssetDetailsFragment);
        assertEquals("Step Ladder", text(top(main), R.id.asset_name_tv));

        // Turned with the filter open: the dialog closes over the list, which still filters.
        main.onBackPressed();
        idle();
        click(view(list, R.id.asset_filter_results_iv));
        MainActivity turned = (MainActivity) rotate();
        // After the turn no dialog fragment is found under that tag, while the recreated list
        // still shows four results and can be filtered.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("Asset List Fragment"));
        Fragment again = top(turned);
        assertEquals("4 Results", text(again, R.id.asset_list_count));
        filter(turned, again, R.id.available_items);
        assertEquals("3 Results", text(again, R.id.asset_list_count));
    }

    @Test
    public void assetDetailsShowPicturesAndItemAvailability() throws Exception {
        // Asset 802 is the Tennis Racket: one picture and two more items are given to it before
        // login, so the details show one picture frame and five items.
        server.state().record("assets", "asset_id", "802").put("pictures", new ArrayList<>(Arrays.asList("7001.jpg")));
        server.state().record("items", "item_id", "905").put("item_availability", "5");
        server.state().record("items", "item_id", "902").put("asset_id", "802");
        server.state().record("items", "item_id", "907").put("asset_id", "802");
        MainActivity main = login("demo", "demo1234");
        Fragment details = openDetails(main, "Tennis Racket");
        assertEquals("Sports", text(details, R.id.category_tv));
        assertEquals("5", text(details, R.id.quantity_tv));
        assertEquals("Active", text(details, R.id.asset_status_tv));
        assertEquals(View.VISIBLE, view(details, R.id.fl_1).getVisibility());
        assertEquals(View.GONE, view(details, R.id.fl_2).getVisibility());
        assertFalse(view(details, R.id.no_pictures_tv).isShown());
        assertEquals("Items (5)", text(details, R.id.items_count_tv));
        // Rows read tag number, availability and facility.
        assertEquals(Arrays.asList("1002 | Checked out | Front Desk", "1003 | Available to checkout | Front Desk",
                "1004 | Reserved | Front Desk", "1005 | Permanently not available | Fitness Center",
                "1007 | Temporarily not available | Fitness Center"), rows(view(details, R.id.asset_items_listview)));
        // The edit icon is hidden on the checked-out and reserved rows and shown on the other
        // three.
        assertEquals(Arrays.asList(false, true, false, true, true), editIcons(details));
    }

    @Test
    public void addAssetMakesItsItemsAndOpensItsDetails() throws Exception {
        MainActivity main = login("demo", "demo1234");
        more(main);
        click(main, R.id.layout_add_new_asset);
        Fragment form = top(main);
        assertTrue(form instanceof AddOrEditAssetFragment);
        // An empty form stops at the asset name check.
        click(view(form, R.id.add_asset_out_btn));
        closeAlert("Please enter asset name.");

        type(form, R.id.asset_name_et, "Camping Tent");
        type(form, R.id.description_et, "Four person tent");
        type(form, R.id.quantity_et, "2");
        type(form, R.id.loan_duration_et, "5");
        select(form, R.id.category_spinner, 2);
        select(form, R.id.item_facility_spinner, 2);
        select(form, R.id.asseet_tag_number_spinner, 2);
        ViewGroup tags = view(form, R.id.tagNumberListParent);
        // With quantity 2 the tag-number list holds two fields, one per item.
        assertEquals(2, tags.getChildCount());
        ((TextView) tags.getChildAt(0).findViewById(R.id.tagNumberET)).setText("T-1");
        ((TextView) tags.getChildAt(1).findViewById(R.id.tagNumberET)).setText("T-1");
        click(view(form, R.id.add_asset_out_btn));
        // Two equal tags are refused; the second is changed before saving.
        closeAlert("Tag numbers must be unique.");
        ((TextView) tags.getChildAt(1).findViewById(R.id.tagNumberET)).setText("T-2");
        takePhoto(main, view(form, R.id.image_pick1));

        // On success the form is replaced by the new asset's details, listing both tagged items as
        // available.
        click(view(form, R.id.add_asset_out_btn));
        closeAlert("The asset has been added.");
        Fragment details = top(main);
        assertTrue(details instanceof AssetDetailsFragment);
        assertEquals("Camping Tent", text(details, R.id.asset_name_tv));
        assertEquals("2", text(details, R.id.quantity_tv));
        assertEquals(Arrays.asList("T-1 | Available to checkout | Fitness Center", "T-2 | Available to checkout | Fitness Center"),
                rows(view(details, R.id.asset_items_listview)));
        assertEquals(View.VISIBLE, view(details, R.id.fl_1).getVisibility());

        // The stored asset keeps the chosen category and loan duration, one picture, and its id on
        // each new item.
        Map<String, Object> asset = server.state().record("assets", "asset_name", "Camping Tent");
        assertEquals("22", asset.get("asset_category_id"));
        assertEquals("5", asset.get("asset_loan_duration"));
        assertEquals(1, ((List<?>) asset.get("pictures")).size());
        assertEquals(asset.get("asset_id"), server.state().record("items", "item_tag_number", "T-2").get("asset_id"));

        // Back from the details reaches the list again, which now includes the new asset with both
        // items available.
        main.onBackPressed();
        idle();
        assertTrue(rows(view(openAssetList(main), R.id.name_listview)).contains("Camping Tent | Availability: 2 of 2"));
    }

    @Test
    public void editAssetFromItsDetails() throws Exception {
        // Asset 803 is the Projector; it is given one picture so the edit can remove it.
        server.state().record("assets", "asset_id", "803").put("pictures", new ArrayList<>(Arrays.asList("7001.jpg")));
        MainActivity main = login("demo", "demo1234");
        Fragment details = openDetails(main, "Projector");
        // The next icon opens the edit form filled with the asset's current values.
        click(view(details, R.id.next_icon));
        Fragment form = top(main);
        assertTrue(form instanceof AddOrEditAssetFragment);
        assertEquals("Projector", text(form, R.id.asset_name_et));
        assertEquals("Electronics", text(form, R.id.category_tv));

        type(form, R.id.asset_name_et, "HD Projector");
        type(form, R.id.notes_et, "Spare lamp in the box");
        select(form, R.id.assetStatusSpinner, 2);
        // Closing the first photo slot drops the existing picture, and the stored pictures list is
        // then empty.
        click(view(form, R.id.imageButtonClose1));
        click(view(form, R.id.add_asset_out_btn));
        closeAlert("The asset has been updated.");

        // After saving, the same details fragment instance is on top again and shows the edited
        // values.
        assertTrue(top(main) == details);
        assertEquals("HD Projector", text(details, R.id.asset_name_tv));
        assertEquals("Spare lamp in the box", text(details, R.id.notes_tv));
        assertEquals("Inactive", text(details, R.id.asset_status_tv));
        assertTrue(view(details, R.id.no_pictures_tv).isShown());
        Map<String, Object> asset = server.state().record("assets", "asset_id", "803");
        assertEquals("HD Projector", asset.get("asset_name"));
        assertEquals("0", asset.get("asset_status"));
        assertTrue(((List<?>) asset.get("pictures")).isEmpty());
    }

    @Test
    public void addAndEditAnItemFromTheDetails() throws Exception {
        MainActivity main = login("demo", "demo1234");
        Fragment details = openDetails(main, "Projector");
        click(view(details, R.id.add_item_tv));
        Fragment form = top(main);
        assertTrue(form instanceof AddorEditItemFragment);
        // Choosing tag-type position 1 shows the tag number field; leaving it empty is refused on
        // submit.
        select(form, R.id.item_tag_no_type_spinner, 1);
        assertTrue(view(form, R.id.tag_number_et).isShown());
        select(form, R.id.item_facility_spinner, 1);
        click(view(form, R.id.add_item));
        closeAlert("Please enter tag number.");

        type(form, R.id.tag_number_et, "P-3");
        type(form, R.id.item_serial_no_et, "PJ-79");
        select(form, R.id.item_condition_spinner, 1);
        type(form, R.id.shelfET, "shelf b");
        type(form, R.id.notes_et, "Bought in May");
        takePhoto(main, view(form, R.id.image_pick1));
        click(view(form, R.id.add_item));
        closeAlert("The item has been added.");
        assertTrue(top(main) == details);
        assertTrue(rows(view(details, R.id.asset_items_listview))
                .contains("P-3 | Available to checkout | Front Desk"));
        // The stored item is linked to the Projector's asset id and keeps the serial number,
        // condition, shelf, notes and one picture.
        Map<String, Object> item = server.state().record("items", "item_tag_number", "P-3");
        assertEquals("803", item.get("asset_id"));
        assertEquals("PJ-79", item.get("item_serial_number"));
        assertEquals("31", item.get("item_condition_id"));
        assertEquals("42", item.get("item_shelf"));
        assertEquals("Bought in May", item.get("item_notes"));
        assertEquals(1, ((List<?>) item.get("pictures")).size());

        // The first item row is tag 1006, item 906, so its edits are checked on that record.
        click(itemRow(details, 0).findViewById(R.id.edit_item));
        form = top(main);
        assertEquals("1006", text(form, R.id.tag_number_et));
        type(form, R.id.item_serial_no_et, "PJ-77B");
        select(form, R.id.availability_spinner, 2);
        select(form, R.id.itemstatus_spinner, 3);
        click(view(form, R.id.add_item));
        closeAlert("The item has been updated.");
        assertTrue(rows(view(details, R.id.asset_items_listview)).contains("1006 | Temporarily not available | Fitness Center"));
        item = server.state().record("items", "item_id", "906");
        assertEquals("PJ-77B", item.get("item_serial_number"));
        assertEquals("4", item.get("item_availability"));
        assertEquals("3", item.get("item_status"));
    }

    @Test
    public void assetPrivilegeRules() throws Exception {
        // The viewer can reach the details, but every add or edit entry point answers with the
        // no-access alert and leaves the details on top.
        MainActivity main = login("viewer", "viewer1234");
        more(main);
        click(main, R.id.layout_add_new_asset);
        closeAlert(NO_ACCESS);
        Fragment details = openDetails(main, "Projector");
        click(view(details, R.id.next_icon));
        closeAlert(NO_ACCESS);
        click(view(details, R.id.add_item_tv));
        closeAlert(NO_ACCESS);
        click(itemRow(details, 0).findViewById(R.id.edit_item));
        closeAlert(NO_ACCESS);
        assertTrue(top(main) == details);

        @SuppressWarnings("unchecked")
        Map<String, Object> privileges = (Map<String, Object>) server.state().userByName("viewer").get("privileges");
        // The privilege is changed in the server's user record, and the test logs in again before
        // checking the asset list.
        privileges.put("privilege_checkout_assets", "n");
        click(main, R.id.logout_btn);
        main = login("viewer", "viewer1234");
        more(main);
        click(main, R.id.layout_asset);
        assertTrue(alert().contains(NO_ACCESS));
        // The list is refused and does not become the top screen.
        assertFalse(top(main) instanceof CompleteAssetsListFragment);
    }

    // ---- helpers ----

    private static void more(MainActivity main) {
        selectTab(main, MainActivity.TAB_MORE);
    }

    private static Fragment openAssetList(MainActivity main) {
        more(main);
        click(main, R.id.layout_asset);
        // The list is taken from the top of the fragment stack after the click.
        Fragment list = top(main);
        assertTrue(list instanceof CompleteAssetsListFragment);
        return list;
    }

    private static Fragment openDetails(MainActivity main, String assetName) {
        ListView rows = view(openAssetList(main), R.id.name_listview);
        int position = 0;
        // Looks for the first row starting with the name and " |", so a name does not match a
        // longer one that begins with it; an absent name runs past the end and throws
        // IndexOutOfBoundsException.
        while (!rows(rows).get(position).startsWith(assetName + " |")) {
            position++;
        }
        // The row's position is passed as its id too, with no row view.
        rows.performItemClick(null, position, position);
        idle();
        Fragment details = top(main);
        assertTrue(details instanceof AssetDetailsFragment);
        assertEquals(assetName, text(details, R.id.asset_name_tv));
        return details;
    }

    /** Opens the list's filter dialog, picks an option and presses Done. */
    private static void filter(MainActivity main, Fragment list, int option) {
        click(view(list, R.id.asset_filter_results_iv));
        // The filter dialog is a fragment added under the tag "Asset List Fragment"; its options
        // are found in its view.
        View dialog = main.getSupportFragmentManager().findFragmentByTag("Asset List Fragment").getView();
        click(dialog.findViewById(option));
        click(dialog.findViewById(R.id.done_btn));
    }

    /** Takes a photo for a photo slot through the camera screen it opens. */
    private static void takePhoto(MainActivity main, View slot) {
        // Camera and storage permissions are granted first so the slot starts the camera screen
        // directly.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(slot);
        // The camera is started for a result; the test builds that activity itself from the same
        // intent, captures and uses a photo, then returns RESULT_OK to the main activity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CameraPreviewActivity2 camera = Robolectric.buildActivity(CameraPreviewActivity2.class, started.intent).setup().get();
        click(camera, R.id.button_capture);
        click(camera, R.id.button_use_photo);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Checks the message of the alert shown last and closes it. */
    private static void closeAlert(String message) {
        // Checks the text before dismissing, since the dismissed dialog is no longer the latest
        // one to read.
        assertTrue(alert().contains(message));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        // The view type is inferred at the call site, so a wrong type there fails with a
        // ClassCastException.
        return fragment.getView().findViewById(id);
    }

    private static void select(Fragment fragment, int spinnerId, int position) {
        ((Spinner) view(fragment, spinnerId)).setSelection(position);
        // idle lets the selection listener run, since selections are reported through posted work.
        idle();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((TextView) view(fragment, id)).setText(text);
        idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    /** The fragment added last, the screen on top. */
    private static Fragment top(MainActivity main) {
        // The last entry of getFragments is taken as the screen on top; it throws when the manager
        // holds no fragments.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** An item row of an asset's details. */
    private static View itemRow(Fragment details, int position) {
        ListView items = view(details, R.id.asset_items_listview);
        // A fresh row view is built from the adapter rather than read from laid-out children, so
        // no layout pass is needed and the row reflects the adapter's current data.
        return items.getAdapter().getView(position, null, items);
    }

    /** Whether each item row of the details offers its edit icon. */
    private static List<Boolean> editIcons(Fragment details) {
        List<Boolean> icons = new ArrayList<>();
        // Each row's edit icon counts only when VISIBLE, so GONE and INVISIBLE both give false.
        for (int i = 0; i < ((ListView) view(details, R.id.asset_items_listview)).getCount(); i++) {
            icons.add(itemRow(details, i).findViewById(R.id.edit_item).getVisibility() == View.VISIBLE);
        }
        return icons;
    }

    /** The texts of each row of a list, one string per row. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // texts is inherited; one string per row keeps comparisons to a plain list of strings.
            rows.add(String.join(" | ", texts(adapter.getView(i, null, list))));
        }
        return rows;
    }
}

