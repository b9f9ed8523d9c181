/*
 * Runs a bulk check-in scan loop: it opens a barcode scanner activity, sends each scanned string
 * to an item lookup presenter, and keeps the matched assets in a list shown by a ListView. The
 * scanner opens once the host activity is created and again on each "scan another" tap, with
 * camera permission requested first when missing. Lookup results come back through the
 * ItemLookUpView callbacks, which hide the progress dialog and then either alert or add to the
 * shared scanedAssets list. The sign-out button copies that list into CheckedInAsset objects and
 * pushes a CheckAssetInFragment holding them.
 */
package fragments;

import activities.BarcodeScanningActivity;
import activities.LoginActivity;

import adapters.ScanModeAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import listeners.EventHandler;

import mvp.models.CheckedInAsset;
import mvp.models.ItemLookUpRequest;
import mvp.models.ItemLookUpResponse;
import mvp.models.MatchedCheckedInAsset;
import mvp.presenters.ItemLookUpPresenter;
import mvp.views.ItemLookUpView;

import utils.CHECKOUT_Utils;

public class ScanModeFragment extends CHECKOUT_BaseFragment implements View.OnClickListener,ItemLookUpView {

    @BindView(R.id.listViewScannedList)
    ListView mListView;
    @BindView(R.id.text_layout2)
    LinearLayout textLayout;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    private ScanModeAdapter adapter;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult never compares it and
     * re-checks the camera permission directly instead.
     */
    private static final int REQUEST_CAMERA_PERMISSION=201;
    /**
     * Assets accepted so far; it grows with each non-duplicate lookup result and is never cleared
     * in this class, so it spans every scan made while the fragment lives.
     */
    private ArrayList<MatchedCheckedInAsset> scanedAssets=new ArrayList<>();
    /**
     * Last raw string returned by the scanner, used to pick matches and as the duplicate key when
     * a lookup returns other than exactly one asset.
     */
    private String resultTag="";
    /**
     * Must be called before the back control or back key is used, because both dereference
     * eventHandler without a null check; the handler is also passed on to CheckAssetInFragment.
     */
    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    private EventHandler eventHandler;
    private ItemLookUpPresenter presenter;
    public ScanModeFragment()
    {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_mode, container, false);
        // ButterKnife.bind fills the three @BindView fields through ScanModeFragment_ViewBinding,
        // so they are usable from onViewCreated onwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // The presenter is attached here, before onActivityCreated launches the scanner, so it
        // exists by the time a scan result arrives.
        presenter=new ItemLookUpPresenter();
        presenter.attachMvpView(this);
        // getView() is non-null only after onCreateView has returned, which is why back-key
        // handling is installed here rather than earlier.
        doBackButtonHandle();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the scanner straight away, so entering this screen lands the user in the camera.
        openScanningPage();
    }

    private void findViews(View parentView)
    {
        findToolbarViews(parentView);
        showCenterTextWithBackLogo("Check Asset In");
        CHECKOUT_Utils.doApplyFont(getActivity(),getActivity().getAssets(),parentLayout);
        parentView.findViewById(R.id.buttonScanAnotherPkg).setOnClickListener(this);
        parentView.findViewById(R.id.buttonSignOutPkg).setOnClickListener(this);
        parentView.findViewById(R.id.back_layout).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment curFrag = fragmentManager.findFragmentById(R.id.realtabcontent);
    }


    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.buttonScanAnotherPkg)
        {
            openScanningPage();
        }else if(view.getId()==R.id.back_layout)
        {
            getActivity().onBackPressed();
            // This click path calls onBackPressed before the refresh callback, whereas the
            // back-key listener refreshes first.
            eventHandler.onRefreshFragment(true);
        }else if(view.getId()==R.id.buttonSignOutPkg)
        {
            // Check-in needs at least one accepted asset; with an empty list only an alert is
            // shown.
            if(scanedAssets.size()==0)
            {
                CHECKOUT_Utils.showAlert(getActivity(), false, "Please scan an item.");
            }else
            {
                // Each matched asset is copied field by field into a new CheckedInAsset, so the
                // next screen receives a new list rather than scanedAssets itself.
                ArrayList<CheckedInAsset> scanedAssets_checkin=new ArrayList<>();
                for (MatchedCheckedInAsset i_m:scanedAssets) {
                    CheckedInAsset i_ch=new CheckedInAsset();
                    i_ch.setCheckoutId(i_m.getCheckoutId());
                    i_ch.setBorrowerType(i_m.getBorrowerType());
                    i_ch.setDateCheckout(i_m.getDateCheckout());
                    i_ch.setDateDue(i_m.getDateDue());
                    i_ch.setCheckoutNotes(i_m.getCheckoutNotes());
                    i_ch.setRecipientFullName(i_m.getRecipientFullName());
                    i_ch.setUnitNumber(i_m.getUnitNumber());
                    i_ch.setGuestFullName(i_m.getGuestFullName());
                    i_ch.setChangeHistory(i_m.getChangeHistory());
                    i_ch.setBorrowerName(i_m.getBorrowerName());

                   //-------------Set Current Selected Item of Bulk Scan Mode-----------------------------
                    i_ch.setItemTagNumber(i_m.getItemTagNumber());
                    i_ch.setAssetId(i_m.getAssetId());
                    i_ch.setAssetName(i_m.getAssetName());
                    i_ch.setItemFacilityName(i_m.getItemFacilityName());
                    i_ch.setItemConditionName(i_m.getItemConditionName());
                    scanedAssets_checkin.add(i_ch);
                }
                CheckAssetInFragment checkAssetInFragment=new CheckAssetInFragment(scanedAssets_checkin,eventHandler);
                FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                // add rather than replace keeps this fragment and its scanned list underneath, and
                // addToBackStack lets back return here; executePendingTransactions runs the commit
                // at once instead of on a later main-thread pass.
                transaction.addToBackStack(null);
                transaction.add(R.id.realtabcontent,checkAssetInFragment);
                transaction.commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity=getActivity();
        // 333 matches the request code used in openScanningPage; other codes and cancelled scans
        // are ignored.
        if(resultCode==Activity.RESULT_OK && requestCode==333)
        {
            // Any exception here, including one from a null data intent, is only printed, so a
            // failed result adds nothing.
            try {
                // resultTag must be stored before the lookup is sent, because onScanResultFound
                // reads it.
                resultTag=data.getStringExtra("scan_result");
                doSendScanedResult(data.getStringExtra("scan_result"));
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void doSendScanedResult(String scanedData)
    {
        // Offline, the scanned value is dropped: any dialog is hidden, a no-network alert is shown
        // and no request is made.
        if (!CHECKOUT_Utils.isOnline(getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        // The dialog shown here is dismissed by each presenter callback below.
        CHECKOUT_Utils.showProgressDialog(getActivity());
        ItemLookUpRequest itemLookUpRequest=new ItemLookUpRequest();

        // Credentials come from the inherited prefsManager; the scanned string and device details
        // complete the request.
        itemLookUpRequest.setAccountId(prefsManager.get("account_id"));
        itemLookUpRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
        itemLookUpRequest.setSessionId(prefsManager.get("session_id"));
        itemLookUpRequest.setScannedData(scanedData);
        itemLookUpRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        itemLookUpRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
        presenter.getAsset(null,itemLookUpRequest);
    }

    public void onRemoveAllAssets()
    {
        // Swaps the list for the empty-state layout only when scanedAssets is empty; with items
        // left it changes nothing.
        if(scanedAssets.size()==0)
        {
            mListView.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openScanningPage()
    {
        try {
            // Returns quietly when detached, since both the permission check and the intent need
            // an activity.
            if(getActivity()==null)
            {
                return;
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent i=new Intent(getActivity(), BarcodeScanningActivity.class);
                 startActivityForResult(i,333);
            } else {
                // Without camera permission it only asks for it and does not open the scanner; the
                // flow continues in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Reads the current permission instead of grantResults, so a grant reopens the scanner
            // and a refusal shows a toast.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {

                openScanningPage();

            } else {
                showToast("Until you grant the permissions, You cannot take photos");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScanResultFail(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onScanResultFound(ItemLookUpResponse itemLookUpResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        boolean isAlreadyExistInArray=false;
        // Example: a single match tagged "B7" makes checkTag "B7" whatever the scan read; zero or
        // two or more matches fall back to resultTag.
        String checkTag=itemLookUpResponse.getMatchedCheckedInAssets().size()==1
                ? itemLookUpResponse.getMatchedCheckedInAssets().get(0).getItemTagNumber() : resultTag;
        for (MatchedCheckedInAsset i:scanedAssets) {
            // The duplicate check uses the tag of a single match, else the last scanned tag.
            if(i.getItemTagNumber().equalsIgnoreCase(checkTag))
            {
                isAlreadyExistInArray=true;
                break;
            }
        }
        if(isAlreadyExistInArray)
        {
            CHECKOUT_Utils.showAlert(getActivity(), false, "Item already added to list.");
        }else
        {
            // A single match is added as is; otherwise each match whose tag equals resultTag
            // ignoring case is added, so matches tagged A1, a1 and C2 with resultTag "A1" add two
            // entries.
            if(itemLookUpResponse.getMatchedCheckedInAssets().size()==1)
        {
            scanedAssets.add(itemLookUpResponse.getMatchedCheckedInAssets().get(0));
        }else {
            for (MatchedCheckedInAsset i: itemLookUpResponse.getMatchedCheckedInAssets()) {
                if(i.getItemTagNumber().equalsIgnoreCase(resultTag))
                {
                    scanedAssets.add(i);
                }
            }
        }
        textLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        // A fresh ScanModeAdapter is built over scanedAssets itself, receives this fragment, and
        // replaces the previous adapter.
        adapter=new ScanModeAdapter(scanedAssets,this);
        mListView.setAdapter(adapter);
        }
    }

    @Override
    public void onScanResultNotFound(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, message);
    }

    @Override
    public void onSessionExpired(String message) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TOP starts the login screen with the expiry message under
        // key_logout, and the current activity is then finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onServerError() {
        // Only dismisses the progress dialog; no message is shown.
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        // getActivity() yields null if the presenter asks while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false,CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    private void doBackButtonHandle()
    {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed, returning true so default handling does not also
                // run; the listener fires only while this view holds focus, hence the requestFocus
                // above.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        eventHandler.onRefreshFragment(true);
                        getActivity().onBackPressed();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onErrorCode(String jsonObject) {
        // The JSON error string is not used; only the dialog is dismissed.
        CHECKOUT_Utils.hideProgressDialog();
    }
}
