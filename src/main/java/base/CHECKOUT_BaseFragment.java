/*
 * Fragment base that gives subclasses a preferences helper, toasts routed through the host
 * activity, a way to stack another fragment in the activity's realtabcontent container, and
 * control of a shared toolbar. findToolbarViews must run on a view holding the toolbar ids before
 * any show method, since those methods use the fields it fills and throw on nulls otherwise. The
 * show methods set only visibility, text and image, so the last call decides what the toolbar
 * shows. dropPagesOtherThan clears stale pages from this fragment's child manager.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brabevio.checkoutapp.R;

import java.util.List;

import helpers.CHECKOUT_PrefsManager;

import utils.CHECKOUT_Constants;

public class CHECKOUT_BaseFragment extends Fragment implements CHECKOUT_Constants {

    private LinearLayout parentLayout, textLayout, backLayout, nextLayout;
    public ImageView backImage;
    private ImageView backBrabevioLogo;
    private ImageView nextImage;
    private ImageView brabevioCenterLogo;
    private TextView toolbarText;

    public CHECKOUT_PrefsManager prefsManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity works here because the fragment is already attached to its activity by the
        // time onCreate runs.
        prefsManager = new CHECKOUT_PrefsManager(getActivity());
    }

    /**
     * Adds f over whatever the activity's realtabcontent container holds, keeping the old fragment
     * beneath it, with an unnamed back stack entry so Back removes f again. Nothing happens when f
     * is null or the fragment is detached. commitAllowingStateLoss lets this run after the
     * activity saved its state, but then the change can be lost on restore.
     */
    public void changeDetailsFragment(Context context, Fragment f) {
        if (f != null) {
            if(getActivity() != null) {
                FragmentManager frgManager = getActivity().getSupportFragmentManager();
                FragmentTransaction mTransaction = frgManager.beginTransaction();
                mTransaction.addToBackStack(null);
                mTransaction.add(R.id.realtabcontent, f);

                mTransaction.commitAllowingStateLoss();
                this.getChildFragmentManager().executePendingTransactions();
            }
        }
    }

    public void showToast(final String msg) {
        // A detached fragment drops the message silently.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void showToastInCenter(final String msg) {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast =  Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    /**
     * A missing id leaves its field null, and the show methods then throw.
     */
    public void findToolbarViews(View view) {
        parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        textLayout = (LinearLayout) view.findViewById(R.id.text_layout);
        backImage = (ImageView) view.findViewById(R.id.back_icon);
        backBrabevioLogo = (ImageView) view.findViewById(R.id.left_brabevio_logo);
        nextImage = (ImageView) view.findViewById(R.id.next_icon);
        toolbarText = (TextView) view.findViewById(R.id.text_middle);

        backLayout = (LinearLayout) view.findViewById(R.id.back_layout);
        nextLayout = (LinearLayout) view.findViewById(R.id.next_layout);

        brabevioCenterLogo = (ImageView) view.findViewById(R.id.logo);
    }

    public void showLogoInCenter() {
        // INVISIBLE keeps the side layouts' space in the row, while GONE frees the text's space.
        backLayout.setVisibility(View.INVISIBLE);
        nextLayout.setVisibility(View.INVISIBLE);
        toolbarText.setVisibility(View.GONE);

        brabevioCenterLogo.setVisibility(View.VISIBLE);
    }

    public void showCenterTextWithBackLogo(String text) {
        // Only the back layout and logo are made visible; backImage keeps whatever visibility it
        // had.
        backLayout.setVisibility(View.VISIBLE);
        backBrabevioLogo.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.INVISIBLE);

        toolbarText.setVisibility(View.VISIBLE);
        toolbarText.setText(text);
        brabevioCenterLogo.setVisibility(View.GONE);
    }

    /**
     * Both other show methods hide nextLayout, so call this after them.
     */
    public void showNextImage(int resourceId) {
        nextLayout.setVisibility(View.VISIBLE);
        nextImage.setVisibility(View.VISIBLE);

        nextImage.setImageResource(resourceId);
    }

    /**
     * Drops the child fragments other than the given pages. A screen that makes its pager's pages
     * anew with their lists each time its view is made calls it when the view state is restored:
     * the pager keeps no state of its own, and the pages that the system made anew from an earlier
     * view have none of the lists.
     */
    public void dropPagesOtherThan(List<Fragment> pages) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Fragment equality is identity, so a page the system made anew is not in pages even if it
        // has the same class. Example: pages [A, B] and children [A0, B0, A, B] leave A and B; an
        // empty list removes every child.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (!pages.contains(page)) {
                transaction.remove(page);
            }
        }
        // The removals are applied before this method returns.
        transaction.commitNowAllowingStateLoss();
    }
}
