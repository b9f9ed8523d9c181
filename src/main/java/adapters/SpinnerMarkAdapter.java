/*
 * Feeds a spinner from a SpinnerData list, showing each entry's name both in the closed spinner
 * and in its drop-down. Both paths build their rows in getRow, and only the drop-down asks for the
 * mark, so the closed spinner never shows one. Which entries are flagged is decided by the caller;
 * this adapter only reads the flags.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import models.SpinnerData;
import utils.CHECKOUT_Utils;

/**
 * Spinner adapter over SpinnerData that shows each name and marks the selected entries in the
 * drop-down. It is usually wrapped in a SpinnerHintAdapter, which adds the "Select One" row.
 */
public class SpinnerMarkAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SpinnerData> spinnerDataList;
    private LayoutInflater inflater;

    /**
     * Instantiates a new Spinner mark adapter.
     *
     * @param context         the context
     * @param spinnerDataList the entries; the caller keeps the list and sets their selected flags
     */
    public SpinnerMarkAdapter(Context context, ArrayList<SpinnerData> spinnerDataList) {
        this.context = context;
        // The caller's list itself, so later changes to its entries show after
        // notifyDataSetChanged.
        this.spinnerDataList = spinnerDataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return spinnerDataList.size();
    }

    /**
     * Returns the SpinnerData itself, so getSelectedItem() can be cast to SpinnerData.
     */
    @Override
    public Object getItem(int position) {
        return spinnerDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; entries have no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner's row is built without the mark, even for a selected entry.
        return getRow(position, convertView, parent, false);
    }

    /**
     * Drop-down rows carry a check mark on each entry whose selected flag is set; the flags are
     * read on every call, so notifyDataSetChanged shows a changed selection.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRow(position, convertView, parent, true);
    }

    private View getRow(int position, View convertView, ViewGroup parent, boolean showMark) {
        // spinner_item's root is the TextView itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        SpinnerData spinnerData = spinnerDataList.get(position);
        textView.setText(spinnerData.getName());
        // A recycled row may have been marked before, so the mark is set or cleared every time.
        int mark = showMark && spinnerData.isSelected() ? android.R.drawable.checkbox_on_background : 0;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mark, 0);
        // The font is applied on every call, to new and recycled rows alike.
        CHECKOUT_Utils.doApplyFont(context, context.getAssets(), textView);
        return convertView;
    }
}
