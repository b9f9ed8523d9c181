/*
 * Spinner adapter over a fixed String array. It draws the closed spinner with its own
 * filter_dialog_spinner_item layout and leaves drop-down rows to ArrayAdapter, applying the app
 * font to both.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;

import utils.CHECKOUT_Utils;

public class CustomArrayAdapter extends ArrayAdapter {
    private LayoutInflater mInflater;
    private Activity activity;
    private String[] list;

    public CustomArrayAdapter(Activity activity, int textViewResourceId, String[] list) {
        // ArrayAdapter takes this int as the layout for rows it builds itself. No items go to the
        // base class, so the overrides below supply the count and the items.
        super(activity, textViewResourceId);
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they stay unique only while the array is not changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.filter_dialog_spinner_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.textViewSpinnerItem);
        // The font is reapplied on every call, including for recycled views.
        CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), tv);
        tv.setText(list[position]);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter builds this row from getItem, which is overridden to read list.
        View view = super.getDropDownView(position, convertView, parent);
        CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), view);
        return view;
    }
}
