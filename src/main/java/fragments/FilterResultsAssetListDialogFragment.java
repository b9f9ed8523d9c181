/*
 * A filter dialog for the asset list that offers two options, all items or available items, and
 * hands the choice back to the list screen it was built with. onViewCreated reads the
 * "is_available_items_selected" preference to mark one option. The two option handlers set the
 * pair of flags to opposite values and swap their colours and backgrounds. The done handler writes
 * the choice and a flipped sort order to preferences, dismisses the dialog, shows a progress
 * dialog and calls doUpdateList on the list screen.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;

import helpers.CHECKOUT_PrefsManager;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

public class FilterResultsAssetListDialogFragment extends DialogFragment implements CHECKOUT_Constants {

    /**
     * These views are set by ButterKnife.bind in onCreateView, so they are null before that call
     * and again after the binding is cleared.
     */
    @BindView(R.id.asset_filter_results_parentLayout)
    LinearLayout parentlayout;
    @BindView(R.id.all_items)
    TextView allItemsTV;
    @BindView(R.id.available_items)
    TextView availableItemsTV;

    /**
     * The list screen whose doUpdateList receives the result; null only when the no-argument
     * constructor ran, which onViewCreated checks.
     */
    private final CompleteAssetsListFragment fragment;
    /**
     * Holds the chosen filter and one sort order per filter; null in the same case as fragment.
     */
    private final CHECKOUT_PrefsManager prefManager;
    /**
     * Set in onViewCreated after the null check; closeDialog and doGetUpdatedList both use it.
     */
    private Dialog dialog;
    /**
     * allItemsSelected is what doUpdateList receives, while availableItemsSelected picks which
     * preference keys doGetUpdatedList writes.
     */
    boolean allItemsSelected;
    boolean availableItemsSelected;

    public FilterResultsAssetListDialogFragment(CompleteAssetsListFragment fragment, CHECKOUT_PrefsManager prefManager) {
        this.fragment = fragment;
        this.prefManager = prefManager;
    }

    /** Used by the system when it makes the dialog anew, without the screen that opened it. */
    public FilterResultsAssetListDialogFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title: asked for here, as the dialog already holds its content by onViewCreated.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog places the returned view itself.
        View view = inflater.inflate(R.layout.dialog_asset_list_filter_results, container, false);
        // Binding here, before the view is returned, means every bound field is set by the time
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made anew by the system without the screen that opened it: closed, and that screen's
        // button opens a new one.
        if (fragment == null) {
            dismiss();
            return;
        }
        dialog = getDialog();
        // Back cancels the dialog but a tap outside it does not, so the user has to choose through
        // back, the close icon or done.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentlayout);
        // A false result marks All items (white text, selected background) and a true one marks
        // Available items, with the other option given the plain text colour and edit-text
        // background.
        if (!prefManager.getBoolean("is_available_items_selected")) {
            allItemsSelected = true;
            availableItemsSelected = false;

            allItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            availableItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text));

            availableItemsTV.setBackgroundResource(R.drawable.bg_edittext);
            allItemsTV.setBackgroundResource(R.drawable.bg_filter_item_selected);
        } else {
            allItemsSelected = false;
            availableItemsSelected = true;
            availableItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            allItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text));

            allItemsTV.setBackgroundResource(R.drawable.bg_edittext);
            availableItemsTV.setBackgroundResource(R.drawable.bg_filter_item_selected);
        }
    }

    /**
     * Dismisses only when the dialog is showing, so a second close leaves it as it is.
     */
    @OnClick(R.id.close_filter_iv)
    void closeDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.all_items)
    void selectOrUnSelectAllItems() {
        availableItemsSelected = false;
        allItemsSelected = true;

        allItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        availableItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text));

        availableItemsTV.setBackgroundResource(R.drawable.bg_edittext);
        allItemsTV.setBackgroundResource(R.drawable.bg_filter_item_selected);
    }

    @OnClick(R.id.available_items)
    void selectOrUnSelectAvailableItems() {
        availableItemsSelected = true;
        allItemsSelected = false;

        availableItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        allItemsTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.text));

        allItemsTV.setBackgroundResource(R.drawable.bg_edittext);
        availableItemsTV.setBackgroundResource(R.drawable.bg_filter_item_selected);
    }

    /**
     * Each press flips the sort order stored under the chosen filter's key: a value of "asc" in
     * any letter case becomes "DESC", and any other value, or no key, becomes "ASC". The other
     * filter's key is not touched.
     */
    @OnClick(R.id.done_btn)
    void doGetUpdatedList() {
        if (availableItemsSelected) {
            prefManager.saveBoolean("is_available_items_selected", true);
            if (prefManager.hasKey("available_items") && prefManager.get("available_items").equalsIgnoreCase("ASC")) {
                prefManager.save("available_items", "DESC");
            } else {
                prefManager.save("available_items", "ASC");
            }
        } else {
            prefManager.saveBoolean("is_available_items_selected", false);
            if (prefManager.hasKey("all_items") && prefManager.get("all_items").equalsIgnoreCase("ASC")) {
                prefManager.save("all_items", "DESC");
            } else {
                prefManager.save("all_items", "ASC");
            }
        }
        // The preferences are all written before doUpdateList runs; it receives true for All items
        // and false for Available items.
        dialog.dismiss();
        CHECKOUT_Utils.showProgressDialog(getActivity());
        fragment.doUpdateList(allItemsSelected);
    }
}
