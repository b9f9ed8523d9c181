/*
 * Keeps child fragments in the R.id.containerFragment view, swapping or stacking them through the
 * child fragment manager and applying each change at once. Subclasses put their first child in the
 * container. popFragment steps back through entries that were pushed with toBackStack. Activity
 * results that reach this fragment are passed on to the child tagged TAB3.
 */
package tabs;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brabevio.checkoutapp.R;

import fragments.MoreTabFragment;

public class BaseContainerFragment extends Fragment {

    /**
     * Removes whatever is in the container and shows the new child; the tag, when given, is the
     * key that findFragmentByTag later matches.
     */
    public void replaceFragment(Fragment content, boolean toBackStack, String tag) {
        FragmentTransaction tx = null;
        if (Build.VERSION.SDK_INT >= 17) {
            tx = getChildFragmentManager().beginTransaction();
        }
        if (toBackStack) {
            tx.addToBackStack(null);
        }
        if (tag != null) {
            tx.replace(R.id.containerFragment, content, tag);
        } else {
            tx.replace(R.id.containerFragment, content);
        }

        // commitAllowingStateLoss lets the change go through even after state is saved, and
        // executePendingTransactions applies it before returning so the child can be looked up
        // straight away.
        tx.commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= 17) {
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Works like replaceFragment but leaves earlier children in place under the new one.
     */
    public void addFragment(Fragment content, boolean toBackStack, String tag) {
        FragmentTransaction tx = null;
        if (Build.VERSION.SDK_INT >= 17) {
            tx = getChildFragmentManager().beginTransaction();
        }
        if (toBackStack) {
            tx.addToBackStack(null);
        }
        if (tag != null) {
            tx.add(R.id.containerFragment, content, tag);
        } else {
            tx.add(R.id.containerFragment, content);
        }

        tx.commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= 17) {
            getChildFragmentManager().executePendingTransactions();
        }
    }


    public boolean popFragment() {
        if (Build.VERSION.SDK_INT >= 17 && getChildFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack only schedules the pop; it runs later on the main thread.
            getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment = null;
        if (Build.VERSION.SDK_INT >= 17) {
            // TAB3 is the tag under which Tab4ContainerFragment registers its MoreTabFragment.
            currentFragment = getChildFragmentManager().findFragmentByTag("TAB3");
        }
        ((MoreTabFragment)currentFragment).onActivityResult(requestCode, resultCode, data);
    }

}
