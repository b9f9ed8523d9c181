/*
 * Activity base that shows fragments in one container given by getMyFragment, tagging each with
 * its class name and tracking which tag is on screen. onCreate registers for back stack changes,
 * makes the history list, sets fullscreen for a splash screen, then calls bindView, injectClass
 * and initListeners in that order. The changeFragment overloads either push a fragment on the back
 * stack or, without animate, restart the history with it as root; onBackStackChanged keeps the
 * list in step, hiding the previous fragment on a push and showing the one below on a pop.
 */
package com.solritra.initialclasses.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public abstract class InitialActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener{

    /**
     * currentFragment is the tag on screen; newFragment is the tag last requested, which
     * onBackStackChanged records on a push.
     */
    private String currentFragment, newFragment;
    /**
     * Tags in back stack order with the root at index 0, so while they agree its size is one more
     * than the back stack entry count.
     */
    private List<String> backStackList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);
        backStackList = new ArrayList<>();

        // isSplashScreen is asked before bindView, so its answer cannot rely on views.
        if (isSplashScreen()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        bindView();
        injectClass();
        initListeners();
    }

    /**
     * Method to changeFragment simply with fade transition.
     */
    protected void changeFragment(Fragment fragment, boolean animate){
        // A null fragment throws NullPointerException here, before the test below.
        newFragment = fragment.getClass().getName();

        // Nothing is done when the requested class is the current one: with HomeFragment current,
        // another HomeFragment is ignored.
        if (currentFragment == null || fragment == null || currentFragment.compareTo(newFragment) != 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // This overload neither touches the back stack nor updates currentFragment; the
            // fragment sits over those already in the container.
            ft.add(getMyFragment(), fragment, newFragment);
            ft.commit();
        }
    }

    /**
     * Method to changeFragment with a given transition.
     */
    protected void changeFragment(Fragment fragment, boolean animate, int transition){
        newFragment = fragment.getClass().getName();

        if (currentFragment == null || fragment == null || currentFragment.compareTo(newFragment) != 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // With animate the entry is named by class and onBackStackChanged does the bookkeeping
            // after commit; otherwise history restarts with this fragment and the old current one
            // is removed in the same transaction.
            if (animate) {
                ft.addToBackStack(fragment.getClass().getName());
            }else{
                backStackList.clear();
                backStackList.add(newFragment);
                // findFragmentByTag returns the most recently added fragment with that tag.
                if (currentFragment != null)
                    ft.remove(getSupportFragmentManager().findFragmentByTag(currentFragment));
                currentFragment = newFragment;
            }
            ft.setTransition(transition);
            ft.add(getMyFragment(), fragment, newFragment);
            ft.commit();
        }
    }

    /**
     * Method to changeFragment with specified transition and option to replace current fragment.
     */
    protected void changeFragment(Fragment fragment, boolean animate, boolean shouldReplace, int transition){
        newFragment = fragment.getClass().getName();

        if (currentFragment == null || fragment == null || currentFragment.compareTo(newFragment) != 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (animate) {
                ft.addToBackStack(fragment.getClass().getName());
            }else{
                backStackList.clear();
                backStackList.add(newFragment);
                if (currentFragment != null)
                    ft.remove(getSupportFragmentManager().findFragmentByTag(currentFragment));
                currentFragment = newFragment;
            }
            ft.setTransition(transition);
            // replace removes every fragment now added to the container, including those hidden
            // beneath the back stack, before adding this one.
            if (shouldReplace)
                ft.replace(getMyFragment(), fragment, newFragment);
            else
                ft.add(getMyFragment(), fragment, newFragment);
            ft.commit();
        }
    }

    /**
     * Method to changeFragment with entering and exit animations.
     */
    protected void changeFragment(Fragment fragment, boolean animate, boolean shouldReplace, int enter, int exit, int popEnter, int popExit){
        newFragment = fragment.getClass().getName();

        if (currentFragment == null || fragment == null || currentFragment.compareTo(newFragment) != 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (animate) {
                ft.addToBackStack(fragment.getClass().getName());
            }else{
                backStackList.clear();
                backStackList.add(newFragment);
                if (currentFragment != null)
                    ft.remove(getSupportFragmentManager().findFragmentByTag(currentFragment));
                currentFragment = newFragment;
            }
            // Custom animations apply only to operations added after this call, so it must come
            // before replace or add.
            ft.setCustomAnimations(enter, exit, popEnter, popExit);
            if (shouldReplace)
                ft.replace(getMyFragment(), fragment, newFragment);
            else
                ft.add(getMyFragment(), fragment, newFragment);
            ft.commit();
        }
    }

    /**
     * Method to changeFragment with fade transition type.
     */
    protected void changeFragment(Fragment fragment, boolean animate, boolean shouldReplace){
        newFragment = fragment.getClass().getName();

        if (currentFragment == null || fragment == null || currentFragment.compareTo(newFragment) != 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // replace here sets no tag, so findFragmentByTag cannot later find this fragment;
            // history and currentFragment stay unchanged.
            if (shouldReplace)
                ft.replace(getMyFragment(), fragment);
            else
                ft.add(getMyFragment(), fragment, newFragment);
            ft.commit();
        }
    }

    @Override
    public void onBackStackChanged() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        int previousBackStackEntryIndex = backStackList.size() - 1;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Push example: after a root change the list is [Root]; pushing A gives count 1 > 0, so A
        // is recorded, Root hidden and A shown; pushing B gives [Root, A, B]. When the count
        // equals the last index nothing is committed.
        if (backStackEntryCount > previousBackStackEntryIndex) {
            backStackList.add(newFragment);
            if (currentFragment != null)
                ft.hide(getSupportFragmentManager().findFragmentByTag(currentFragment));
            ft.show(getSupportFragmentManager().findFragmentByTag(newFragment));
            currentFragment = newFragment;
            ft.commit();
        } else if (backStackEntryCount < previousBackStackEntryIndex) {
            currentFragment = backStackList.get(previousBackStackEntryIndex);
            backStackList.remove(previousBackStackEntryIndex);
            // The show is needed because the hide on push was its own transaction outside the back
            // stack, so popping does not undo it.
            ft.show(getSupportFragmentManager().findFragmentByTag(
                    backStackList.get(previousBackStackEntryIndex - 1)));
            currentFragment = backStackList.get(previousBackStackEntryIndex - 1);
            ft.commit();
        }
    }


    /** Abstract various methods to be implemented in child class. */
    public abstract boolean isSplashScreen();
    /**
     * Returns the container view id used by every add and replace here.
     */
    public abstract int getMyFragment();


    /**
     * Abstract method to find views in Inflated view.
     */
    public abstract void bindView();

    /**
     * Abstract method to inject class in the Activity.
     */
    public abstract void injectClass();

    /**
     * Abstract method to initialize listeners in the Activity.
     */
    public abstract void initListeners();
}
