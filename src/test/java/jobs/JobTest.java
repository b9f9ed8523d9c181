/*
 * Base of the job tests: it keeps one server for the whole run, puts the app's static state and
 * schedulers back before each test, and closes every activity it started afterwards. Subclasses
 * move between screens with launch(), next() and login(), which record each controller in the
 * shared started list for teardown. They act on views with click() and selectTab(), which idle the
 * main looper so answers arrive. texts() walks a view tree for its strings, and alert() and
 * borrowers() are built on it.
 */
package jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import activities.MainActivity;
import butterknife.internal.DebouncingOnClickListener;
import fragments.CheckAssetInTabFragment;
import fragments.CheckAssetOutTabFragment;
import helpers.SingleTon;
import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

import com.brabevio.checkoutapp.R;
import stubserver.StandInServer;

/**
 * Runs the app's jobs from its launcher against the stand-in server, which starts once per run on
 * a free loopback port; CheckoutService reads its address from the system property
 * checkout.base_url. Network calls run on the calling thread, their answers reach the screens when
 * the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /**
     * Static, so one server serves every test class; it is started once and then reset() before
     * each test.
     */
    protected static StandInServer server;

    /**
     * Controllers in start order; teardown closes them newest first.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port, and the base URL published next carries
            // the actual one.
            server = StandInServer.start(0);
            System.setProperty("checkout.base_url", server.baseUrl());
        }
        server.reset();
        // Every IO subscription goes to the trampoline scheduler; RxJavaPlugins.reset() in
        // teardown restores the default.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        asInANewProcess();
    }

    /**
     * The app's static state as a new process has it: the tests share one class loader, and a test
     * that stopped mid-click leaves ButterKnife's clicks off.
     */
    private static void asInANewProcess() throws ReflectiveOperationException {
        setStatic(SingleTon.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        CheckAssetInTabFragment.doCallServiceRequ = false;
        CheckAssetOutTabFragment.isFromCameraAct = false;
        CHECKOUT_Constants.Extra_Keys.IMAGE = null;
        // Camera and storage are granted up front, so screens that need them go on without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField finds fields declared on that class only; a renamed field fails setup
        // with NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Closes the test's activities as a device would. A finished activity is not destroyed here on
     * its own, and its windows (a progress dialog, a blinking cursor) would otherwise keep drawing
     * into the next test, running the looper without end.
     */
    @After
    public void closeActivitiesAndResetSchedulers() {
        // Newest first, so a screen started from another closes before the one beneath it.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // Closed by the app itself.
            }
        }
        started.clear();
        CHECKOUT_Utils.hideProgressDialog();
        // The spinner property that CheckOutJobTest sets is cleared, so other classes keep
        // Robolectric's default.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        RxJavaPlugins.reset();
    }

    protected static void idle() {
        // Runs every task now due on the paused main looper, including ones those tasks post;
        // delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity as the system would. */
    protected static Activity launch() {
        // setup() takes the activity through create, start, resume and its first layout.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Turns the device: the activity started last is made anew from its saved state. */
    protected static Activity rotate() {
        // Takes the last entry, so calling this before any launch throws
        // IndexOutOfBoundsException.
        ActivityController<?> controller = started.get(started.size() - 1);
        // recreate keeps the same controller, so the list already points at the new instance for
        // teardown.
        controller.recreate();
        idle();
        return controller.get();
    }

    /** Logs in from the launcher's login screen and returns the MainActivity that opens. */
    protected static MainActivity login(String userName, String password) throws Exception {
        // The launcher starts the login screen. The MainActivity comes from what a successful
        // login starts; a failed login starts nothing, so next() fails its assertion.
        Activity login = next(launch());
        type(login, R.id.userNameACTV, userName);
        type(login, R.id.passwordET, password);
        click(login, R.id.loginButton);
        return next(login);
    }

    /** Starts the activity that the given one started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Each call takes one intent off the queue, so a screen that started two activities needs
        // two calls.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // Unchecked cast: a different class fails at the caller's assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Sets the text without idling; the click that usually follows does the idling.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        // performClick runs the listener at once, and idling then delivers what it posted.
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The first fragment of the given class in the activity, searched through child fragments. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first, each fragment before its children, in each manager's order; returns null
        // when nothing matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Selects a tab of the main screen as a tap would. */
    protected static void selectTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(position).select();
        // Idling lets the chosen tab's fragment be in place by the time this returns.
        idle();
    }

    /** Opens the Check-out tab, types into its borrower box and returns the texts of the suggestions. */
    protected static List<String> borrowers(MainActivity main, String typed) {
        selectTab(main, MainActivity.TAB_CHECK_OUT);
        AutoCompleteTextView box = fragment(main, CheckAssetOutTabFragment.class).getView().findViewById(R.id.borrower_name_actv);
        box.setText(typed);
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < box.getAdapter().getCount(); i++) {
            // Suggestion rows are built fresh and their texts flattened into one list, so row
            // boundaries are lost.
            rows.addAll(texts(box.getAdapter().getView(i, null, (ViewGroup) box.getParent())));
        }
        return rows;
    }

    /** The texts of every TextView under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Pre-order: a view's own text comes before its children's, and empty texts are kept.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the dialog shown last (the alerts of CHECKOUT_Utils). */
    protected static List<String> alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog was shown", dialog);
        return texts(dialog.getWindow().getDecorView());
    }

    /** A JPEG picture of a Code 128 barcode holding the code, for the camera stand-in. */
    protected static byte[] barcode(String code) {
        BitMatrix matrix;
        try {
            // Encoded as Code 128 at 400 by 160; a code that Code 128 can't carry throws
            // WriterException, which fails the test as an AssertionError.
            matrix = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 160);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Each matrix cell becomes one black or white pixel.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 95.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
