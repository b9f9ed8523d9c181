/*
 * Drives the app's search tab, a search result's details screen and the checkout history screen by
 * filling their fields and spinners directly and clicking their buttons. It then reads back the
 * texts each list row would draw and compares them with the checkouts the test server holds. Each
 * test logs in first and finds the screen it checks as the newest fragment of the activity's
 * fragment manager, or by class or tag. After a turn of the device, later checks use only the
 * activity that rotate returns. The private helpers at the end find screens, pick spinner entries,
 * take one text column per row and read the address Glide was asked to load.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brabevio.checkoutapp.R;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import activities.MainActivity;
import fragments.CheckOutHistoryFragment;
import fragments.SearchAssetResultsDetailsFragment;
import fragments.SearchResultsAssetFragment;
import models.SpinnerData;

/** Search, a checkout's details and the checkout history, against the stand-in's checkouts. */
public class SearchJobTest extends JobTest {

    /**
     * Each check matches this text with contains, so the alert may hold other words around it.
     */
    private static final String NO_ACCESS = "Your user account does not have sufficient privileges to access this specific page.";

    @Test
    public void searchListsMatchingCheckoutsWithSorts() throws Exception {
        MainActivity main = login("demo", "demo1234");
        View search = tab(main, MainActivity.TAB_SEARCH);
        click(search.findViewById(R.id.search_checkout_btn));
        // The expected text ends in a space, so the alert must go on after this sentence. The next
        // assertion shows the refused search pushed no results screen.
        assertTrue(alert().contains("Please provide at least one search parameter. "));
        assertFalse(top(main) instanceof SearchResultsAssetFragment);

        // ANY: the drill's checkout or the guest's.
        type(search, R.id.asset_name_et, "drill");
        type(search, R.id.borrower_name_et, "gary");
        click(search.findViewById(R.id.search_checkout_btn));
        View results = top(main).getView();
        ListView byBorrower = results.findViewById(R.id.tag_number_listview);
        ListView byAsset = results.findViewById(R.id.asset_name_listview);
        // Column 0 of a row is the borrower and column 1 the asset with its tag. With no sort
        // chosen, Alice comes before Gary.
        assertEquals(Arrays.asList("Alice Anderson", "Gary Guest"), column(byBorrower, 0));
        assertEquals("Cordless Drill (TAG# 1002)", column(byBorrower, 1).get(0));
        // After two clicks on the out-date header, Gary is listed before Alice, the reverse of the
        // first listing.
        click(results.findViewById(R.id.out_date_layout));
        click(results.findViewById(R.id.out_date_layout));
        assertEquals(Arrays.asList("Gary Guest", "Alice Anderson"), column(byBorrower, 0));
        TabLayout tabs = results.findViewById(R.id.results_tabs);
        tabs.getTabAt(1).select();
        // Lets the tab change reach the page and its adapter before the list is read.
        idle();
        assertEquals(Arrays.asList("Cordless Drill (TAG# 1002)", "Step Ladder (TAG# 1009)"), column(byAsset, 1));
        // A second select of the same tab reverses the asset order, Step Ladder now before
        // Cordless Drill.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList("Step Ladder (TAG# 1009)", "Cordless Drill (TAG# 1002)"), column(byAsset, 1));

        // ALL of the advanced fields: only the returned racket was out from the front desk with
        // those notes.
        main.onBackPressed();
        idle();
        type(search, R.id.asset_name_et, "");
        type(search, R.id.borrower_name_et, "");
        click(search.findViewById(R.id.show_adv_options_tv));
        // Entries are matched by the name of their SpinnerData, so this text must equal the
        // entry's name exactly.
        select(search.findViewById(R.id.search_logic_spinner), "Find assets that match ALL search criterion");
        select(search.findViewById(R.id.facilities_spinner), "Front Desk");
        type(search, R.id.check_out_notes_et, "tournament");
        click(search.findViewById(R.id.search_checkout_btn));
        results = top(main).getView();
        assertEquals(Arrays.asList("Bobby Brown"), column(results.findViewById(R.id.tag_number_listview), 0));
        // Column 3 is checked here without a time zone, while the details screen below shows the
        // same time with EDT.
        assertEquals("April 15, 2024 8:45 PM", column(results.findViewById(R.id.tag_number_listview), 3).get(0));

        // Turning the device makes the results screen and its pages anew.
        main = (MainActivity) rotate();
        assertTrue(top(main) instanceof SearchResultsAssetFragment);
        assertEquals(Arrays.asList("Bobby Brown"), column(top(main).getView().findViewById(R.id.tag_number_listview), 0));
    }

    @Test
    public void resultRowShowsTheCheckoutsDetails() throws Exception {
        // Adds two photos and a signature to checkout 1103 before login, so its details have
        // images to load. The signature is stored under a png name although its bytes are a JPEG.
        Map<String, Object> racket = server.state().record("checkouts", "checkout_id", "1103");
        String outPicture = server.state().addFile(jpeg(), "jpg");
        String inPicture = server.state().addFile(jpeg(), "jpg");
        listOf(racket, "checkout_files").add(outPicture);
        listOf(racket, "checkin_files").add(inPicture);
        racket.put("signature_file", server.state().addFile(jpeg(), "png"));
        MainActivity main = login("demo", "demo1234");
        View search = tab(main, MainActivity.TAB_SEARCH);
        type(search, R.id.borrower_name_et, "brown");
        click(search.findViewById(R.id.search_checkout_btn));
        ListView rows = top(main).getView().findViewById(R.id.tag_number_listview);
        // The search for "brown" returns Bobby Brown's checkout, and position 0 opens its details.
        rows.performItemClick(null, 0, 0);
        idle();

        Fragment details = top(main);
        assertTrue(details instanceof SearchAssetResultsDetailsFragment);
        View view = details.getView();
        List<String> texts = texts(view);
        // Each value must equal one whole text of the screen, because a list of texts is searched,
        // not a joined string. The two timestamps with receipt names come from the checkout's
        // notification log.
        for (String shown : new String[]{"Bobby Brown", "102", "Tennis Racket", "1003", "Checked in",
                "April 10, 2024 12:30 PM EDT", "April 15, 2024 8:45 PM EDT", "April 17, 2024", "Dana Demo",
                "Front Desk", "Shelf B", "New", "Weekend tournament", "Returned clean",
                "2024-04-10 09:30:05", "Check-out receipt", "2024-04-15 17:45:05", "Check-in receipt"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Both image views must have been given the server's file address for the exact file added
        // above.
        assertEquals(server.baseUrl() + "files/" + outPicture, glideModel(view.findViewById(R.id.checkout_image1)));
        assertEquals(server.baseUrl() + "files/" + inPicture, glideModel(view.findViewById(R.id.checkin_image1)));
        assertEquals(View.VISIBLE, view.findViewById(R.id.frame_checkout_image1).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.checkout_no_picture_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.checkin_no_picture_view).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.signature_iv).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.no_sign_tv).getVisibility());
    }

    @Test
    public void historyFilterListsCheckoutsWithSearchAndSorts() throws Exception {
        MainActivity main = login("demo", "demo1234");
        click(tab(main, MainActivity.TAB_MORE).findViewById(R.id.layout_checkout_history));
        Fragment history = find(main, CheckOutHistoryFragment.class);
        View filter = filterDialog(main).getView();
        // A start date later than the end date must raise the alert and leave the dialog open,
        // which the next two checks test.
        dates(filter, "05-31-2024", "04-01-2024");
        click(filter.findViewById(R.id.update_btn));
        assertTrue(alert().contains("Please select valid between date"));
        assertTrue(filterDialog(main).getDialog().isShowing());

        dates(filter, "04-01-2024", "05-31-2024");
        // Goes through selectInFilter, because this dialog's spinner listener would otherwise loop
        // under Robolectric.
        selectInFilter(filter, R.id.facility_spinner, "All Facilities");
        click(filter.findViewById(R.id.update_btn));
        // Null means the dialog fragment is gone from the manager after a valid update.
        assertEquals(null, filterDialog(main));
        // Child page 0 lists by borrower and page 1 by asset. Both lists are kept and read again
        // after the search text changes below.
        List<Fragment> pages = history.getChildFragmentManager().getFragments();
        ListView byBorrower = pages.get(0).getView().findViewById(R.id.assetItemsLV);
        ListView byAsset = pages.get(1).getView().findViewById(R.id.assetItemsLV);
        assertEquals(Arrays.asList("Bobby Brown", "Alice Anderson", "Gary Guest"), column(byBorrower, 0));
        ((TabLayout) history.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList("Cordless Drill (TAG# 1002)", "Step Ladder (TAG# 1009)", "Tennis Racket (TAG# 1003)"),
                column(byAsset, 1));
        // One search field filters both pages at once: after "gary" each list holds only Gary's
        // checkout.
        type(history.getView(), R.id.editTextSearch, "gary");
        assertEquals(Arrays.asList("Gary Guest"), column(byBorrower, 0));
        assertEquals(Arrays.asList("Gary Guest"), column(byAsset, 0));
        // Gary's checkout is for the Step Ladder, which the opened screen must show.
        byAsset.performItemClick(null, 0, 0);
        idle();
        assertTrue(texts(top(main).getView()).contains("Step Ladder"));
        main.onBackPressed();
        idle();

        // Only the checkouts that are back.
        click(history.getView().findViewById(R.id.filter_dialog_imageButton));
        filter = filterDialog(main).getView();
        dates(filter, "04-01-2024", "05-31-2024");
        selectInFilter(filter, R.id.facility_spinner, "All Facilities");
        selectInFilter(filter, R.id.filter_by_spinner, "List only assets that have been checked in");
        click(filter.findViewById(R.id.update_btn));
        // Empties the search field left at "gary", so that the list shows every row the new filter
        // returns: only Bobby's returned racket.
        type(history.getView(), R.id.editTextSearch, "");
        assertEquals(Arrays.asList("Bobby Brown"), column(byBorrower, 0));

        // Turned with the filter open: the screen opens its filter anew and lists again.
        click(history.getView().findViewById(R.id.filter_dialog_imageButton));
        MainActivity turned = (MainActivity) rotate();
        filter = filterDialog(turned).getView();
        dates(filter, "04-01-2024", "05-31-2024");
        selectInFilter(filter, R.id.facility_spinner, "All Facilities");
        click(filter.findViewById(R.id.update_btn));
        pages = find(turned, CheckOutHistoryFragment.class).getChildFragmentManager().getFragments();
        assertEquals(Arrays.asList("Bobby Brown", "Alice Anderson", "Gary Guest"),
                column(pages.get(0).getView().findViewById(R.id.assetItemsLV), 0));
    }

    @Test
    public void withoutCheckoutPrivilegeSearchAndHistoryShowNoAccess() throws Exception {
        // The viewer account gets the no-access alert as soon as the tab opens, and again when it
        // searches.
        MainActivity main = login("viewer", "viewer1234");
        View search = tab(main, MainActivity.TAB_SEARCH);
        assertTrue(alert().contains(NO_ACCESS));
        type(search, R.id.asset_name_et, "drill");
        click(search.findViewById(R.id.search_checkout_btn));
        assertTrue(alert().contains(NO_ACCESS));
        assertFalse(top(main) instanceof SearchResultsAssetFragment);

        click(tab(main, MainActivity.TAB_MORE).findViewById(R.id.layout_checkout_history));
        assertTrue(alert().contains(NO_ACCESS));
        // The history screen is never added for this account.
        assertEquals(null, find(main, CheckOutHistoryFragment.class));
    }

    // ---- helpers ----

    /** Selects a main tab and returns its screen. */
    private static View tab(MainActivity main, int position) {
        // The tags are indexed by position, so positions 0 to 3 must follow the tab order of
        // MainActivity. Any other position throws.
        selectTab(main, position);
        String[] tags = {"tab_check_out", "tab_check_in", "tab_search", "tab_more"};
        return main.getSupportFragmentManager().findFragmentByTag(tags[position]).getView();
    }

    /**
     * setText runs the field's text watchers as typing does, so the history search filters on this
     * call alone.
     */
    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The fragment added last, the screen on top. */
    private static Fragment top(MainActivity main) {
        // The last entry of the manager's list is taken as the visible screen. An empty list
        // throws.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Returns the first fragment of the type, or null when the activity has none.
     */
    private static Fragment find(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Null when no dialog with this tag is in the manager, for example after it was dismissed.
     */
    private static DialogFragment filterDialog(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Asset History");
    }

    /** The dates as the filter's calendar writes them (MM-dd-yyyy). */
    private static void dates(View filter, String from, String to) {
        ((TextView) filter.findViewById(R.id.from_date_tv)).setText(from);
        ((TextView) filter.findViewById(R.id.to_date_tv)).setText(to);
    }

    /** Picks the spinner entry with this name, as a tap in its list does. */
    private static void select(Spinner spinner, String name) {
        // Only SpinnerData entries are compared; an entry of any other type is skipped.
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (item instanceof SpinnerData && name.equals(((SpinnerData) item).getName())) {
                spinner.setSelection(i);
                // Lets the selection listener run before the caller reads the screen.
                idle();
                return;
            }
        }
        // The message names the missing entry, so a renamed option shows up in the failure.
        throw new AssertionError("no " + name + " in the spinner");
    }

    /**
     * Picks a filter dialog's spinner entry. Its listener selects the same entry again, which a
     * device ignores but Robolectric's spinner would answer with the same call, endlessly: the
     * spinner selects as on a device for this one pick.
     */
    private static void selectInFilter(View filter, int spinnerId, String name) {
        // The property is set only for this pick and cleared in finally, even when select throws,
        // so other spinners keep Robolectric's default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            select(filter.findViewById(spinnerId), name);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** One text of each row of a list, as the rows show it. */
    private static List<String> column(ListView list, int index) {
        List<String> column = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list with no adapter or not shown gives an empty column, so a hidden page reads as []
        // rather than its rows.
        for (int i = 0; adapter != null && list.isShown() && i < adapter.getCount(); i++) {
            // getView with no view to reuse builds a new row for each position. index picks that
            // row's text by its position in the row's texts.
            column.add(texts(adapter.getView(i, null, list)).get(index));
        }
        return column;
    }

    /** The address that Glide was asked to load into an image view. */
    private static String glideModel(View image) {
        // Reads the text form of the request Glide keeps in the view's tag. The part between
        // "[model=" and ", transcodeClass=" is returned: a request for <base>files/<name> gives
        // that address.
        String request = String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        int start = request.indexOf("[model=") + "[model=".length();
        return request.substring(start, request.indexOf(", transcodeClass="));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listOf(Map<String, Object> record, String key) {
        // The cast is not checked at run time; a value that is not a list fails only when it is
        // used.
        return (List<Object>) record.get(key);
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4 by 4 bitmap compressed as a JPEG at quality 90 gives real image bytes for the stored
        // files.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
