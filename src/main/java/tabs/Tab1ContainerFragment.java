/*
 * Tab container whose single child is a CheckAssetOutTabFragment, registered under tag TAB0 once
 * the host activity exists. The inflated layout supplies the containerFragment view. getHostFrag
 * returns that child and builds it first if it is called before onActivityCreated.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brabevio.checkoutapp.R;

import fragments.CheckAssetOutTabFragment;

public class Tab1ContainerFragment extends BaseContainerFragment {

    private CheckAssetOutTabFragment checkAssetOutTabFrag;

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
        checkAssetOutTabFrag = new CheckAssetOutTabFragment();
        // Left off the back stack, so popFragment cannot remove this root child.
        replaceFragment(checkAssetOutTabFrag, false, "TAB0");
    }

    public Fragment getHostFrag(){
        if (checkAssetOutTabFrag == null){
            initView();
        }
        return checkAssetOutTabFrag;
    }
}
