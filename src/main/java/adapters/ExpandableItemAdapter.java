/*
 * Drives a list of item-entry rows, each backed by an ExpandableListViewModel in the dataset list,
 * where a row is either an unselected autocomplete field or a selected item showing its name and
 * tag number. Typing waits for a one-second pause and at least two characters, then sends a query
 * through ItemAutocompletePresenter, whose callbacks on this adapter fill that row's suggestion
 * list. Scanning launches BarcodeScanningActivity, and setScanResult later sends the scanned text
 * through the same query. The fields currentScannedPosition, isScannedPositionTrue and
 * scannedResultTag carry state from the scan click through setScanResult to
 * onItemAutoCompleteSuccess, which uses the flag to choose between auto-selecting a scanned match
 * and listing suggestions. Model changes end in notifyDataSetChanged, so getView redraws every row
 * from its model.
 */
package adapters;

import activities.BarcodeScanningActivity;
import activities.LoginActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import fragments.CheckAssetOutTabFragment;

import java.util.ArrayList;

import models.ExpandableListViewModel;

import mvp.models.ItemAutocompleteRequest;
import mvp.models.ItemAutocompleteResponse;
import mvp.models.ItemList;
import mvp.presenters.ItemAutocompletePresenter;
import mvp.views.ItemAutocompleteView;

import utils.CHECKOUT_Utils;

public class ExpandableItemAdapter extends BaseAdapter implements ItemAutocompleteView {
    private final CheckAssetOutTabFragment fragment;
    private final ArrayList<ExpandableListViewModel> dataset;
    private final LayoutInflater inflater;
    private ItemAutocompletePresenter itemAutocompletePresenter;
    /**
     * Read from a resource flag in the constructor, this picks which height rule setPopupHeight
     * applies.
     */
    private boolean isTablet = false;
    /**
     * Read once in the constructor. Only "f", in any case, enables typing and scanning in getView,
     * so a missing preference, left as the empty string, disables both.
     */
    private String privilege_checkout_checkuts = "";
    /**
     * Row index that the next scan result goes to; it is set when the scanner opens and read by
     * setScanResult.
     */
    private int currentScannedPosition = 0;
    /**
     * True while a scan query is in flight. onItemAutoCompleteSuccess reads and clears it to
     * choose auto-selection over listing suggestions, and a typed query also clears it.
     */
    private boolean isScannedPositionTrue = false;
    /**
     * Tag text from the last scan, used to pick the matching entry when the query returns several.
     */
    private String scannedResultTag = "";
    /**
     * One handler is shared by every row's watcher, so a keystroke in any row cancels the pending
     * search of all rows.
     */
    private Handler handler = new Handler();
    public static String NO_ITEMS_FOUND = "No matching items found.";
    public static final int REQUEST_CAMERA_PERMISSION = 201;
    /**
     * Row saved when camera permission has to be requested, so that onScanClicked can resume the
     * scan for it.
     */
    private int currentRequestPosition = 0;

    /**
     * The presenter reports back to this adapter through attachMvpView, and the privilege is read
     * only here, so later preference changes do not reach an existing adapter.
     */
    public ExpandableItemAdapter(CheckAssetOutTabFragment fragment, final ArrayList<ExpandableListViewModel> dataset) {
        super();
        this.fragment = fragment;
        this.dataset = dataset;
        this.inflater = this.fragment.getActivity().getLayoutInflater();
        itemAutocompletePresenter = new ItemAutocompletePresenter();
        itemAutocompletePresenter.attachMvpView(this);
        isTablet = this.fragment.getResources().getBoolean(R.bool.isDeviceTablet);
        if (this.fragment.prefsManager.contains("privilege_checkout_checkouts")) {
            privilege_checkout_checkuts = this.fragment.prefsManager.get("privilege_checkout_checkouts");
        }
    }

    public int getCount() {
        return dataset.size();
    }

    public Object getItem(int position) {
        return dataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A recycled view is reused only if its tag is a ViewHolder; otherwise a fresh row is
        // inflated and its holder is stored as the tag.
        if ((view == null) || !(view.getTag() instanceof ViewHolder)) {
            view = inflater.inflate(R.layout.row_expandablelistview, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CHECKOUT_Utils.doApplyFont(fragment.getActivity(), fragment.getActivity().getAssets(), viewHolder.parentLayout);
        final ExpandableListViewModel listItem = dataset.get(position);
        // The text field's tag holds the watcher added on the previous bind. Removing it first
        // keeps a recycled row from writing typed text into the model it showed before.
        final CustomWatcher lastWatcher = (CustomWatcher) viewHolder.itemACTV.getTag();
        if (lastWatcher != null) {
            viewHolder.itemACTV.removeTextChangedListener(lastWatcher);
        }
        final AutocompleteCustomArrayAdapter adapter = new AutocompleteCustomArrayAdapter(fragment, R.layout.autocompletetextviewmodel, listItem.getItemList());
        viewHolder.itemACTV.setThreshold(1);
        viewHolder.itemACTV.setAdapter(adapter);
        viewHolder.itemACTV.setDropDownBackgroundDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.bg_log_pkg_out_selected_white));
        viewHolder.itemACTV.setOnItemClickListener(new AutoCompleteItemClickListener(listItem));
        viewHolder.itemACTV.setDropDownBackgroundResource(R.drawable.spinner_list);

        final ViewHolder finalViewHolder = viewHolder;
        // Focus and cursor placement are posted so they run after the row is laid out; the cursor
        // goes to the end of the trimmed text, so "abc " puts it at 3.
        viewHolder.itemACTV.post(new Runnable() {
            @Override
            public void run() {
                if (listItem.isShouldFocus()) {
                    finalViewHolder.itemACTV.requestFocus();
                    finalViewHolder.itemACTV.setSelection(finalViewHolder.itemACTV.getText().toString().trim().length());
                }
            }
        });

        // Selected rows show the name and tag number as plain text and hide the field; unselected
        // rows show the field, prefilled with the stored name.
        if (listItem.isSelected()) {
            viewHolder.itemnameTV.setVisibility(View.VISIBLE);
            viewHolder.itemACTV.setVisibility(View.GONE);
            viewHolder.itemnameTV.setText(listItem.getItemName());
            viewHolder.itemACTV.setText("");
            viewHolder.idTV.setText(listItem.getItemTagNumber());
            viewHolder.selectedLL.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemnameTV.setVisibility(View.GONE);
            viewHolder.selectedLL.setVisibility(View.GONE);
            viewHolder.itemACTV.setVisibility(View.VISIBLE);
            viewHolder.itemACTV.setText("");
            viewHolder.itemACTV.setText(listItem.getItemName());
            viewHolder.itemnameTV.setText("");
        }

        // The watcher is attached only after the setText calls above, so filling the field from
        // the model does not start a search.
        CustomWatcher customWatcher = new CustomWatcher(listItem);
        viewHolder.itemACTV.setTag(customWatcher);
        viewHolder.itemACTV.addTextChangedListener(customWatcher);
        // Both icons are reset first because a recycled row may still show them from its previous
        // position.
        viewHolder.addIcon.setVisibility(View.INVISIBLE);
        viewHolder.removeIcon.setVisibility(View.INVISIBLE);
        // With one row, the icons show only once that row holds a selection. With several rows,
        // remove shows on selected rows and on the last row, and add shows only on the last row
        // when it is selected; for example, with three rows and only the last selected, row 0
        // shows neither and row 2 shows both.
        if (dataset.size() == 1 && !listItem.isSelected()) {
            viewHolder.removeIcon.setVisibility(View.INVISIBLE);
            viewHolder.addIcon.setVisibility(View.INVISIBLE);
        } else if (dataset.size() == 1 && listItem.isSelected()) {
            viewHolder.removeIcon.setVisibility(View.VISIBLE);
            viewHolder.addIcon.setVisibility(View.VISIBLE);
        } else {
            if (!listItem.isSelected() && position != dataset.size() - 1) {
                viewHolder.removeIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.removeIcon.setVisibility(View.VISIBLE);
            }

            if (listItem.isSelected() && position == dataset.size() - 1) {
                viewHolder.addIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.addIcon.setVisibility(View.INVISIBLE);
            }
        }

        if (viewHolder.removeIcon.getVisibility() == View.INVISIBLE && viewHolder.addIcon.getVisibility() == View.VISIBLE) {
            viewHolder.extraIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.extraIcon.setVisibility(View.GONE);
        }

        viewHolder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the list becomes empty, a blank unselected row is added back, so the list
                // always keeps at least one row.
                dataset.remove(position);
                if (dataset.size() == 0) {
                    ExpandableListViewModel model = new ExpandableListViewModel();
                    model.setSelected(false);
                    model.setItemName("");
                    model.setItemTagNumber("");
                    model.setAssetId("");
                    model.setItemList(new ArrayList<ItemList>());
                    dataset.add(model);
                }

                fragment.handleBackupFromAdapter();
                fragment.setListViewHeight();
                // updateReservedItemData runs only when the first remaining row is not selected.
                if (dataset.size() > 0 && !dataset.get(0).isSelected())
                    fragment.updateReservedItemData();

                notifyDataSetChanged();
            }
        });

        viewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new row is flagged for a barcode scan, so its first getView opens the
                // scanner by itself.
                ExpandableListViewModel model = new ExpandableListViewModel();
                model.setSelected(false);
                model.setAssetId("");
                model.setItemTagNumber("");
                model.setCheckOutReserveId("");
                model.setItemName("");
                model.setNeedBarcodeScan(true);
                model.setItemList(new ArrayList<ItemList>());
                dataset.add(model);
                fragment.setListViewHeight();
                notifyDataSetChanged();
            }
        });

        viewHolder.scannericon.setTag(String.valueOf(position));
        viewHolder.scannericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going offline stops the scan before the camera opens, because the scanned text
                // is then looked up through a network query.
                if (!CHECKOUT_Utils.isOnline(fragment.getActivity())) {
                    CHECKOUT_Utils.showNoNetworkAlert(fragment.getActivity());
                    return;
                }

                // With camera permission, the row is remembered and the scanner starts with
                // request code 333. Without it, the row is saved in currentRequestPosition and
                // permission is requested, and onScanClicked repeats the launch for that row.
                if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    currentScannedPosition = position;
                    isScannedPositionTrue = true;
                    Intent intent = new Intent(fragment.getActivity(), BarcodeScanningActivity.class);
                    fragment.startActivityForResult(intent, 333);
                } else {
                    currentRequestPosition = position;

                    fragment.requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);
                }
            }
        });

        // Only the last row, while unselected and holding suggestions, opens its dropdown on each
        // redraw, with its height set by setPopupHeight.
        if (position == dataset.size() - 1 && listItem.getItemList() != null && listItem.getItemList().size() > 0 && !listItem.isSelected()) {
            setPopupHeight(listItem, viewHolder.itemACTV);
            viewHolder.itemACTV.showDropDown();
        }

        if (!privilege_checkout_checkuts.equalsIgnoreCase("f")) {
            viewHolder.itemACTV.setFocusable(false);
            viewHolder.itemACTV.setLongClickable(false);
        } else {
            viewHolder.itemACTV.setFocusable(true);
        }

        // The flag is cleared before the click so that later redraws of this row do not reopen the
        // scanner.
        if (listItem.isNeedBarcodeScan()) {
            listItem.setNeedBarcodeScan(false);
            viewHolder.scannericon.performClick();
        }

        if (!privilege_checkout_checkuts.equalsIgnoreCase("f")) {
            viewHolder.scannericon.setEnabled(false);
        } else {
            viewHolder.scannericon.setEnabled(true);
        }

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.row_item_parent_layout)
        LinearLayout parentLayout;

        @BindView(R.id.item_atcv)
        AutoCompleteTextView itemACTV;

        @BindView(R.id.removeIcon)
        ImageView removeIcon;

        @BindView(R.id.addIcon)
        ImageView addIcon;

        @BindView(R.id.extraIcon)
        ImageView extraIcon;

        @BindView(R.id.itemnameTV)
        TextView itemnameTV;

        @BindView(R.id.idTV)
        TextView idTV;

        @BindView(R.id.selectedLL)
        LinearLayout selectedLL;

        @BindView(R.id.scannericon)
        ImageView scannericon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles a pick from a row's suggestion dropdown. It either clears the row when the
     * placeholder entry was picked, or copies the chosen item into the row unless another row
     * already holds it.
     */
    private class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {

        private final ExpandableListViewModel listItem;

        public AutoCompleteItemClickListener(final ExpandableListViewModel listItem) {
            this.listItem = listItem;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position/*index of the row of ListView*/, final long id) {
            // position indexes this row's suggestion list, the same list the dropdown adapter was
            // built from in getView.
            ItemList selectedItem = listItem.getItemList().get(position);

            // A list whose first entry is the NO_ITEMS_FOUND placeholder means the query found
            // nothing, so the pick only clears the row.
            if (listItem.getItemList() != null && listItem.getItemList().size() > 0 && listItem.getItemList().get(0).getAssetName().equalsIgnoreCase(NO_ITEMS_FOUND)) {
                listItem.setItemName("");
                listItem.getItemList().clear();
                notifyDataSetChanged();
            } else {
                boolean isSelectedPreviously = false;
                // An item counts as taken when any row matches its asset id, item id and name,
                // ignoring case.
                for (ExpandableListViewModel itemsModel : dataset) {
                    if (itemsModel.getAssetId().equalsIgnoreCase(selectedItem.getAssetId()) &&
                            itemsModel.getItemId().equalsIgnoreCase(selectedItem.getItemId()) &&
                            itemsModel.getItemName().equalsIgnoreCase(selectedItem.getAssetName())) {
                        isSelectedPreviously = true;
                    }
                }

                if (isSelectedPreviously) {
                    CHECKOUT_Utils.hideProgressDialog();
                    CHECKOUT_Utils.showAlert(fragment.getActivity(), false, "Item already selected.");
                    listItem.getItemList().clear();
                    listItem.setItemName("");
                    notifyDataSetChanged();
                } else {
                    // A picked item is stored with reserve id "0", and the whole ItemList is kept
                    // as selectedItem, whose tag number handleScanResult later compares against.
                    listItem.setSelected(true);
                    listItem.setItemName(selectedItem.getAssetName());
                    listItem.setAssetId(selectedItem.getAssetId());
                    listItem.setItemTagNumber(selectedItem.getItemTagNumber());
                    listItem.setItemId(selectedItem.getItemId());
                    listItem.setLoneDuration(selectedItem.getAssetLoanDuration());
                    listItem.setCheckOutReserveId("0");
                    listItem.setSelectedItem(selectedItem);

                    if (position == 0) {
                        fragment.setDueDateManuallySelected(false);
                        fragment.setConditionManuallySelected(false);
                    }

                    fragment.updateDueDate();
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Debounces typing for one row. Each change restarts a one-second timer, and when the timer
     * fires the text becomes the row's name and, from two characters on, starts a new query.
     */
    private class CustomWatcher implements TextWatcher {
        private ExpandableListViewModel listItemModel;

        private CustomWatcher(ExpandableListViewModel listItemModel) {
            this.listItemModel = listItemModel;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Text made only of spaces, such as "  ", is ignored; an empty field still passes and
            // clears the stored name without querying.
            if (editable.toString().length() != editable.toString().trim().length()) {
                if (editable.toString().trim().length() == 0) {
                    return;
                }
            }

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String str = editable.toString();
                    // Text containing the default toString form of an ItemList is skipped, so it
                    // never becomes a name or a query.
                    if (!str.contains("mvp.models.ItemList@")) {
                        listItemModel.setItemName(str);
                        // For example, "a" only updates the name, while "ab" cancels any pending
                        // request and sends a query. Clearing isScannedPositionTrue makes the
                        // reply list suggestions instead of auto-selecting.
                        if (str.length() != 0 && str.length() >= 2 && !str.contains("mvp.models.ItemList@")) {
                            itemAutocompletePresenter.cancelPendingRequest();
                            isScannedPositionTrue = false;
                            goGetItemAutocompleteResult(listItemModel, str);
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * After a scan, a single result, or else the result whose tag equals scannedResultTag ignoring
     * case, is selected directly, and several results with no tag match change nothing. After
     * typing, the results become the row's suggestions, or a lone NO_ITEMS_FOUND placeholder when
     * there are none.
     */
    @Override
    public void onItemAutoCompleteSuccess(ExpandableListViewModel serviceRequestListItemModel, ItemAutocompleteResponse itemAutocompleteResponse) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.hideKeyboard(fragment.getActivity());

        if (isScannedPositionTrue) {
            isScannedPositionTrue = false;

            if (itemAutocompleteResponse.getItemList().size() == 1) {
                handleScanResult(serviceRequestListItemModel, itemAutocompleteResponse.getItemList().get(0));
            } else if (itemAutocompleteResponse.getItemList().size() != 0) {
                for (ItemList item : itemAutocompleteResponse.getItemList()) {
                    if (item.getItemTagNumber().equalsIgnoreCase(scannedResultTag)) {
                        handleScanResult(serviceRequestListItemModel, item);
                        break;
                    }
                }
            } else {
                CHECKOUT_Utils.showAlert(fragment.getActivity(), false, NO_ITEMS_FOUND);
            }
        } else {
            if (itemAutocompleteResponse.getItemList().size() > 0) {
                serviceRequestListItemModel.setItemList((ArrayList<ItemList>) itemAutocompleteResponse.getItemList());
            } else {
                ItemList itemList = new ItemList();
                itemList.setAssetId("");
                itemList.setAssetName(NO_ITEMS_FOUND);
                itemList.setItemId("");
                itemList.setItemTagNumber("");
                serviceRequestListItemModel.getItemList().clear();
                serviceRequestListItemModel.getItemList().add(itemList);
            }

            // Only this row keeps shouldFocus, so the post in getView returns focus to the field
            // that sent the query after the redraw.
            for (ExpandableListViewModel listItem : dataset) {
                listItem.setShouldFocus(false);
            }

            serviceRequestListItemModel.setShouldFocus(true);

            notifyDataSetChanged();
        }
    }

    /**
     * Selects a scanned item into the row unless another row already holds it. Unlike a dropdown
     * pick, it always resets the manual due-date and condition flags before updateDueDate.
     */
    private void handleScanResult(ExpandableListViewModel serviceRequestListItemModel, ItemList item) {
        boolean isSelectedPreviously = false;
        for (ExpandableListViewModel itemsModel : dataset) {
            if (itemsModel.getAssetId().equalsIgnoreCase(item.getAssetId()) &&
                    itemsModel.getItemId().equalsIgnoreCase(item.getItemId()) &&
                    itemsModel.getItemName().equalsIgnoreCase(item.getAssetName())) {
                // A match is not counted when the target row is already selected with the same tag
                // number, for example when tag T is rescanned into the row that already shows T.
                if (!(serviceRequestListItemModel.isSelected() && serviceRequestListItemModel.getSelectedItem().getItemTagNumber().equals(item.getItemTagNumber()))) {
                    isSelectedPreviously = true;
                }
            }
        }

        if (isSelectedPreviously) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showAlert(fragment.getActivity(), false, "Item already selected.");
            serviceRequestListItemModel.getItemList().clear();
            notifyDataSetChanged();
        } else {
            serviceRequestListItemModel.setSelected(true);
            serviceRequestListItemModel.setItemName(item.getAssetName());
            serviceRequestListItemModel.setAssetId(item.getAssetId());
            serviceRequestListItemModel.setItemTagNumber(item.getItemTagNumber());
            serviceRequestListItemModel.setItemId(item.getItemId());
            serviceRequestListItemModel.setLoneDuration(item.getAssetLoanDuration());
            serviceRequestListItemModel.setCheckOutReserveId("0");
            serviceRequestListItemModel.setSelectedItem(item);
            fragment.setDueDateManuallySelected(false);
            fragment.setConditionManuallySelected(false);
            fragment.updateDueDate();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemAutoCompleteFailed(String message) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public void onSessionExpired(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();

        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_logout", "Your session has expired. Please log in again.");
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        return fragment.getActivity();
    }

    @Override
    public void onError(Throwable e) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(fragment.getActivity(), false, CHECKOUT_Utils.getErrorMessage(e));
    }

    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(fragment.getActivity());
    }

    @Override
    public void onErrorCode(String errorCode) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Builds the query from the stored account, token and session values plus the fragment's
     * facility, and passes listItem along so the success callback knows which row to fill. When
     * offline, it hides any progress dialog and shows an alert instead.
     */
    public void goGetItemAutocompleteResult(final ExpandableListViewModel listItem, final String queryString) {
        if (!CHECKOUT_Utils.isOnline(fragment.getActivity())) {
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(fragment.getActivity());
            return;
        }
        CHECKOUT_Utils.showProgressDialog(fragment.getActivity());
        ItemAutocompleteRequest itemAutocompleteRequest = new ItemAutocompleteRequest();
        itemAutocompleteRequest.setAccountId(fragment.prefsManager.get("account_id"));
        itemAutocompleteRequest.setAuthenticationToken(fragment.prefsManager.get("authentication_token"));
        itemAutocompleteRequest.setQueryString(queryString);
        itemAutocompleteRequest.setSessionId(fragment.prefsManager.get("session_id"));
        itemAutocompleteRequest.setFacilityId(fragment.getSelectedFacilityId());
        itemAutocompleteRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
        itemAutocompleteRequest.setApp_version(CHECKOUT_Utils.getAppVersion());
        itemAutocompletePresenter.getItemAutocomplete(null, itemAutocompleteRequest, listItem);
    }

    /**
     * Phones with four or more suggestions get a fixed height, and with one to three the height is
     * one item height per entry, so two entries give two item heights. Tablets always get three
     * item heights plus 7 pixels, whatever the count.
     */
    public void setPopupHeight(ExpandableListViewModel listItem, final AutoCompleteTextView itemACTV) {
        if (!isTablet && listItem.getItemList().size() >= 4) {
            float h = fragment.getResources().getDimension(R.dimen.pkg_details_listview_height);
            itemACTV.setDropDownHeight((int) h);
        } else if (!isTablet && listItem.getItemList().size() > 0 && listItem.getItemList().size() < 4) {
            float totalItemH = fragment.getResources().getDimension(R.dimen.pkg_details_list_item_height);
            itemACTV.setDropDownHeight((int) (totalItemH * listItem.getItemList().size()));
        } else if (isTablet) {
            float totalItemH = fragment.getResources().getDimension(R.dimen.pkg_details_list_item_height) * 3;
            float dividerH = 7f;
            itemACTV.setDropDownHeight((int) ((totalItemH) + dividerH));
        }
    }

    /**
     * Queries the scanned text for the row at currentScannedPosition, which the scan click or
     * onScanClicked must already have set; the presenter's pending request is cancelled before
     * sending.
     */
    public void setScanResult(String resultStr) {
        scannedResultTag = resultStr;
        isScannedPositionTrue = true;
        itemAutocompletePresenter.cancelPendingRequest();
        goGetItemAutocompleteResult(dataset.get(currentScannedPosition), resultStr.toString());
    }

    /**
     * Repeats the scan click's launch for the row that was saved when camera permission was
     * requested.
     */
    public void onScanClicked() {
        currentScannedPosition = currentRequestPosition;
        isScannedPositionTrue = true;
        Intent intent = new Intent(fragment.getActivity(), BarcodeScanningActivity.class);
        fragment.startActivityForResult(intent, 333);
    }
}
