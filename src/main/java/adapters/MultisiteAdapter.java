/*
 * Shows one row per linked account, with its name and a radio button that mirrors the account's
 * selected flag. The list is the caller's own, so the selection lives only in the LinkedAccount
 * objects. A row tap clears every flag, sets the tapped one and redraws the list, and the caller
 * reads the flags when it acts.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import mvp.models.LinkedAccount;
import utils.CHECKOUT_Utils;

/**
 * List adapter for the linked accounts a user can switch to. Exactly one account is selected at a
 * time: tapping a row selects it and clears the others, and the switch button sends the selected
 * one.
 */
public class MultisiteAdapter extends BaseAdapter {

    /**
     * The same list object the caller holds: adding to it or changing flags there shows here after
     * notifyDataSetChanged.
     */
    private ArrayList<LinkedAccount> accounts;
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Instantiates a new Multisite adapter.
     *
     * @param accounts the accounts, shared with the caller so it can read the selection
     * @param context  the context
     */
    public MultisiteAdapter(ArrayList<LinkedAccount> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; rows have no stable ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_multisite, parent, false);
            // The font is applied only when a row is inflated; a recycled row already has it.
            CHECKOUT_Utils.doApplyFont(context, context.getAssets(), convertView);
        }

        LinkedAccount account = accounts.get(position);
        TextView nameTV = convertView.findViewById(R.id.multisite_account_name);
        RadioButton radioButton = convertView.findViewById(R.id.multisite_radio);
        nameTV.setText(account.getAccountName());
        // Set on every bind, because a recycled row still shows the previous account's check.
        radioButton.setChecked(account.isSelected());

        // The radio button is not clickable itself, so a tap anywhere on the row lands here.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LinkedAccount linkedAccount : accounts) {
                    linkedAccount.setSelected(false);
                }
                // Example: tapping position 1 of three rows leaves the flags false, true, false.
                accounts.get(position).setSelected(true);
                // Redraws every visible row, so the radio of the account selected before is
                // cleared.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
