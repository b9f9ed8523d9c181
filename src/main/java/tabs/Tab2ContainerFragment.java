/*
 * Tab container whose single child is a CheckAssetInTabFragment, registered under tag TAB1 once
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

import fragments.CheckAssetInTabFragment;

public class Tab2ContainerFragment extends BaseContainerFragment {

    private CheckAssetInTabFragment checkAssetInTabFrag;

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
        checkAssetInTabFrag = new CheckAssetInTabFragment();
        // Left off the back stack, so popFragment cannot remove this root child.
        replaceFragment(checkAssetInTabFrag, false, "TAB1");
    }

    public Fragment getHostFrag(){
        if (checkAssetInTabFrag == null){
            initView();
        }
        return checkAssetInTabFrag;
    }
}
