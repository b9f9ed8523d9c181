/*
 * Lists recipients with a formatted name and the first address line, in an order set by
 * isFromName. The constructor reads the tablet flag and the preferred-name setting once. getView
 * passes that setting to CHECKOUT_Utils.provideFormattedRecipientName for every row. Rows
 * alternate two drawables by position, with a different pair on tablets.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import helpers.CHECKOUT_PrefsManager;

import java.util.ArrayList;

import mvp.models.AllRecipientList;

import utils.CHECKOUT_Utils;

public class RecipientNameListAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    private final ArrayList<AllRecipientList> recipientList;
    private final boolean isFromName;
    private boolean isTablet;
    /**
     * Holds the row bound most recently; getView overwrites it on each call and reads it only
     * within that call.
     */
    private ViewHolder viewHolder = null;
    private CHECKOUT_PrefsManager checkoutPrefsManager;
    private boolean isPreferredNameEnabled;

    public RecipientNameListAdapter(Activity activity, ArrayList<AllRecipientList> recipientList, boolean isFromName) {
        this.activity = activity;
        this.recipientList = recipientList;
        this.isFromName = isFromName;
        inflater = activity.getLayoutInflater();
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        checkoutPrefsManager = new CHECKOUT_PrefsManager(activity);
        // Read once here from "is_preferred_name_enabled", which counts as enabled only when it is
        // exactly "1". A later change to that setting shows only in a newly built adapter.
        isPreferredNameEnabled = (checkoutPrefsManager.get("is_preferred_name_enabled").equals("1")) ? true : false;
    }

    @Override
    public int getCount() {
        return recipientList.size();
    }

    @Override
    public Object getItem(int position) {
        return recipientList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View regularView, ViewGroup parent) {

        // Font and tag are set only when a row is inflated; a recycled row reuses the holder
        // stored in its tag.
        if (regularView == null) {
            regularView = inflater.inflate(R.layout.row_recipient_name_frag, null);
            viewHolder = new ViewHolder(regularView);
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), viewHolder.parentLayout);
            regularView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) regularView.getTag();
        }
        AllRecipientList recipient_list = recipientList.get(position);
        // When isFromName is true, the name goes on the first line and the address on the second;
        // otherwise they swap.
        if (isFromName) {
            viewHolder.first_text.setText(CHECKOUT_Utils.provideFormattedRecipientName(recipient_list.getFirstName(), recipient_list.getLastName(), recipient_list.getPreferredName(), isPreferredNameEnabled));
            // Address text is set only when address1 is non-null. A null address clears the
            // address line.
            if (recipientList.get(position).getAddress1() != null)
                viewHolder.second_text.setText(recipientList.get(position).getAddress1());
            else
                viewHolder.second_text.setText("");
        } else {
            // A null address1 is shown as empty text so that a recycled row does not keep the
            // previous recipient's address.
            if (recipientList.get(position).getAddress1() != null)
                viewHolder.first_text.setText(recipientList.get(position).getAddress1());
            else
                viewHolder.first_text.setText("");
            viewHolder.second_text.setText(CHECKOUT_Utils.provideFormattedRecipientName(recipient_list.getFirstName(), recipient_list.getLastName(), recipient_list.getPreferredName(), isPreferredNameEnabled));
        }


        if (!isTablet) {
            if (position % 2 == 0) {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
            } else {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);
            }
        } else {
            // Both branches set a background on every bind. On tablets the even/odd pair is
            // bg_edittext and bg_et, still applied to parentLayout.
            if (position % 2 == 0) {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.bg_et);
            }
        }


        return regularView;
    }

    public class ViewHolder {
        @BindView(R.id.row_recidentlist_parentLayout)
        LinearLayout parentLayout;
        @BindView(R.id.first_text)
        TextView first_text;
        @BindView(R.id.second_text)
        TextView second_text;
        @BindView(R.id.right_arrow_iv)
        ImageView right_arrow_iv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
