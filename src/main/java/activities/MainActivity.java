/*
 * Decides between the login screen and the tab host at start, then keeps one container fragment
 * per tab inside realtabcontent. Selecting a tab runs showTab, which closes open detail screens,
 * attaches the chosen container and detaches the rest. currentTab records the result and is used
 * by back handling and state saving. The More tab gets its arguments from the update flags of the
 * starting intent. A layout listener on the content view turns keyboard changes into local
 * broadcasts that the screens can receive, and it is removed in onDestroy.
 */
package activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.CHECKOUT_BaseActivity;

import com.brabevio.checkoutapp.R;
import com.google.android.material.tabs.TabLayout;

import fragments.MoreTabFragment;

import keyboard.KeyboardVisibilityEventListener;
import keyboard.Unregistrar;

import tabs.BaseContainerFragment;
import tabs.Tab1ContainerFragment;
import tabs.Tab2ContainerFragment;
import tabs.Tab3ContainerFragment;
import tabs.Tab4ContainerFragment;

import utils.CHECKOUT_Utils;

/**
 * The launcher. Without a stored login it hands over to LoginActivity; otherwise it hosts the four
 * tabs (Check-out, Check-in, Search, More) in R.id.realtabcontent, where the screens also add their
 * detail screens with the back stack (CHECKOUT_BaseFragment.changeDetailsFragment).
 */
public class MainActivity extends CHECKOUT_BaseActivity {

    /**
     * Tab positions; they match the order of TAB_LABELS and TAB_TAGS, which are both indexed by
     * position.
     */
    public static final int TAB_CHECK_OUT = 0, TAB_CHECK_IN = 1, TAB_SEARCH = 2, TAB_MORE = 3;

    /**
     * Tags of the four container fragments in realtabcontent, in tab order.
     */
    private static final String[] TAB_TAGS = {"tab_check_out", "tab_check_in", "tab_search", "tab_more"};

    private static final int[] TAB_LABELS = {R.string.tab_check_out, R.string.tab_check_in, R.string.tab_search, R.string.tab_more};

    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * The keyboard counts as open when the visible frame is smaller than the window by more than
     * this share of its height.
     */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    /**
     * The login statuses that CHECKOUT_Utils.addExtrasToIntent puts as extras; MoreTabFragment
     * reads the same keys from its arguments.
     */
    private static final String[] UPDATE_REQUIRED_KEYS = {"usernamePasswordUpdateRequired", "usernameUpdateRequired", "passwordUpdateRequired"};

    private TabLayout tabLayout;

    /**
     * -1 until the first tab is shown.
     */
    private int currentTab = -1;

    /**
     * The More tab's arguments when the login asks for a credential update, else null.
     */
    private Bundle moreTabArguments;

    private Unregistrar keyboardUnregistrar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a login that was kept (LoginActivity, MFA, multisite, SSO or a switched account)
        // opens the tabs; a logout, an expired session or a first start shows the login screen.
        if (!prefsManager.getBoolean("is_logged_in")) {
            // No tabs are built on this path, so currentTab stays -1 and keyboardUnregistrar stays
            // null, which onDestroy and onSaveInstanceState allow for.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.main_tab_layout);

        moreTabArguments = getMoreTabArguments(getIntent());

        for (int label : TAB_LABELS) {
            // Tabs are added without selecting them, so no container exists until the select call
            // below fires onTabSelected.
            tabLayout.addTab(tabLayout.newTab().setText(label), false);
        }
        CHECKOUT_Utils.changeTabsFont(this, tabLayout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A login that must update its credentials opens on the More tab, whose screen then opens
        // the matching update screen.
        int firstTab = moreTabArguments != null ? TAB_MORE : TAB_CHECK_OUT;
        if (savedInstanceState != null) {
            // A restored tab wins over the More-tab choice, so after recreation the user stays on
            // the tab they left.
            firstTab = savedInstanceState.getInt(KEY_CURRENT_TAB, firstTab);
        }
        // Selecting runs showTab for the first time; currentTab is still -1 then, so a back stack
        // restored with the activity is not popped.
        tabLayout.getTabAt(firstTab).select();

        keyboardUnregistrar = registerKeyboardListener(new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Sent through LocalBroadcastManager, so only receivers registered in this process
                // hear it.
                Intent intent = new Intent(Extra_Keys.KEYBOARD_BROADCAST_RECEIVER_ACTION);
                intent.putExtra(Extra_Keys.IS_KEBOARD_OPEN, isOpen);
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
            }
        });
    }

    /**
     * Copies the update flags of the intent into the arguments for MoreTabFragment; null when none
     * of them is set.
     */
    private Bundle getMoreTabArguments(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        // The bundle is created only when the first set flag is found. For example,
        // passwordUpdateRequired alone gives a bundle with only that key, and the activity opens
        // on the More tab; a missing key reads as false.
        Bundle arguments = null;
        for (String key : UPDATE_REQUIRED_KEYS) {
            if (extras.getBoolean(key)) {
                if (arguments == null) {
                    arguments = new Bundle();
                }
                arguments.putBoolean(key, true);
            }
        }
        return arguments;
    }

    /**
     * Attaches the container of the given tab and detaches the others, as a tab host does, so each
     * return to a tab makes its screen anew from the saved data. A container is created the first
     * time its tab is shown. Detail screens opened from the previous tab are closed first, as
     * they lie over the whole of realtabcontent.
     */
    private void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // On later switches the whole back stack is popped at once, first entry included, before
        // the containers change.
        if (currentTab != -1 && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment container = fragmentManager.findFragmentByTag(TAB_TAGS[i]);
            if (i == position) {
                if (container == null) {
                    // The tag is what lets later calls, and a recreated activity, find this
                    // container again instead of adding a second one.
                    transaction.add(R.id.realtabcontent, createContainer(i), TAB_TAGS[i]);
                } else {
                    transaction.attach(container);
                }
            } else if (container != null) {
                transaction.detach(container);
            }
        }
        // Allowing state loss keeps a switch made after the state is saved from throwing.
        // Executing at once attaches the container before showTab returns, so onBackPressed finds
        // it as soon as currentTab changes.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        currentTab = position;
    }

    private Fragment createContainer(int position) {
        switch (position) {
            case TAB_CHECK_IN:
                return new Tab2ContainerFragment();
            case TAB_SEARCH:
                return new Tab3ContainerFragment();
            case TAB_MORE:
                Tab4ContainerFragment moreContainer = new Tab4ContainerFragment();
                // Arguments are set only when the container is created, so they reach the More
                // tab's first container and not later attaches.
                if (moreTabArguments != null) {
                    moreContainer.setArguments(moreTabArguments);
                }
                return moreContainer;
            // Any other position, TAB_CHECK_OUT included, gets the check-out container.
            default:
                return new Tab1ContainerFragment();
        }
    }

    /**
     * The screens register their receivers for these actions on the activity, so the broadcast is
     * kept to this app's package.
     */
    private void sendAppBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Back closes the top detail screen, then a screen stacked inside the current tab, and
     * otherwise leaves the app. In the More tab, MoreTabFragment is told so that it reloads the
     * names a detail screen may have changed.
     */
    @Override
    public void onBackPressed() {
        if (currentTab == TAB_MORE) {
            // Sent before back is handled, so it goes out even when back then leaves the app.
            sendAppBroadcast(MoreTabFragment.ACTION_ONBACKPREESED_IN_MORE_TAB);
        }
        // The tab's own stack gets a turn only when the activity back stack is empty; popFragment
        // returning true means it consumed back.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && currentTab != -1) {
            Fragment container = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[currentTab]);
            if (container instanceof BaseContainerFragment && ((BaseContainerFragment) container).popFragment()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // -1 is saved as the check-out tab, so the restore in onCreate always gets a valid
        // position.
        outState.putInt(KEY_CURRENT_TAB, currentTab == -1 ? TAB_CHECK_OUT : currentTab);
    }

    @Override
    protected void onDestroy() {
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroy();
    }

    /**
     * Watches the layout of the content view: with adjustResize the window's visible frame shrinks
     * while the soft keyboard is up. The listener hears only changes, not the first state.
     */
    private Unregistrar registerKeyboardListener(final KeyboardVisibilityEventListener listener) {
        // The first child of the content frame is the root of activity_main.
        final View activityRoot = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect visibleFrame = new Rect();

            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = activityRoot.getRootView().getHeight();
                int heightDiff = screenHeight - visibleFrame.height();
                // Example: with a 2000 px root and a 1400 px visible frame the difference is 600,
                // above 0.15 x 2000 = 300, so the keyboard counts as open.
                boolean isOpen = heightDiff > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                // Only a change is reported, so repeated layouts with the keyboard in the same
                // state send no broadcast.
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        };
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        return new Unregistrar() {
            @Override
            public void unregister() {
                ViewTreeObserver observer = activityRoot.getViewTreeObserver();
                // A dead observer can no longer be used, so removal is attempted only on a live
                // one.
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(layoutListener);
                }
            }
        };
    }
}
