/*
 * Tab container whose single child is a MoreTabFragment, registered under tag TAB3, which is the
 * tag BaseContainerFragment uses to forward activity results. Any arguments given to this
 * container are passed on to the child. getHostFrag returns the child and builds it first if it is
 * called early.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brabevio.checkoutapp.R;

import fragments.MoreTabFragment;

public class Tab4ContainerFragment extends BaseContainerFragment {

    private MoreTabFragment moreTabFrag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab_container_fragment, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        moreTabFrag = new MoreTabFragment();
        // The child gets the container's own arguments Bundle, so whatever was set on this tab
        // reaches MoreTabFragment.
        if (getArguments() != null) {
            moreTabFrag.setArguments(getArguments());
        }
        replaceFragment(moreTabFrag, false, "TAB3");
    }

    public Fragment getHostFrag(){
        if (moreTabFrag == null){
            initView();
        }

        return moreTabFrag;
    }
}
