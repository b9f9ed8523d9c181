/*
 * Lists the assets checked out to one borrower, with one row per asset. Each row shows the asset
 * name with its tag number, the checkout date, and the checkin date when one exists. Server date
 * strings are parsed and converted into the timezone given to the constructor. Rows are recycled
 * through a view holder kept in the view tag.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import mvp.models.BorrowerCheckoutList;

import utils.CHECKOUT_Utils;

public class BorrowerCheckoutListAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    private final String timezone;
    /**
     * Held by reference: the row count and contents follow this list.
     */
    private final ArrayList<BorrowerCheckoutList> borrowerCheckoutList;


    public BorrowerCheckoutListAdapter(Activity activity, ArrayList<BorrowerCheckoutList> borrowerCheckoutList, String timezone) {
        this.activity = activity;
        this.timezone = timezone;
        this.borrowerCheckoutList = borrowerCheckoutList;
        inflater = activity.getLayoutInflater();
    }


    @Override
    public int getCount() {
        return borrowerCheckoutList.size();
    }

    @Override
    public Object getItem(int i) {
        return borrowerCheckoutList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so they are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AssetItemGuestViewHolder viewHolder;
        if (view == null) {

            // The row is inflated without a parent, and the font is applied only at creation
            // because recycled rows keep it.
            view = inflater.inflate(R.layout.row_asset_list_guest_profile, null);
            viewHolder = new AssetItemGuestViewHolder(view);
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), viewHolder.parentLayout);
            view.setTag(viewHolder);
        } else {

            viewHolder = (AssetItemGuestViewHolder) view.getTag();

        }

        final BorrowerCheckoutList selectedAsset = borrowerCheckoutList.get(i);

        // For example, the name "Chair" with tag number 42 shows as "Chair (Tag# 42)".
        viewHolder.assetNameTV.setText(selectedAsset.getAssetName() + " (Tag# " + selectedAsset.getItemTagNumber() + ")");

        // The date is skipped when it is null, the literal text "null" in any case, or empty.
        if (selectedAsset.getDateCheckout() != null && !selectedAsset.getDateCheckout().equalsIgnoreCase("null") && !selectedAsset.getDateCheckout().isEmpty())
            viewHolder.checkout_date_tv.setText(CHECKOUT_Utils.getLocalDate_and_Time(CHECKOUT_Utils.getDate(selectedAsset.getDateCheckout()), timezone));

        if (selectedAsset.getDateCheckin() != null && !selectedAsset.getDateCheckin().equalsIgnoreCase("null") && !selectedAsset.getDateCheckin().isEmpty()) {
            viewHolder.checkin_date_tv.setVisibility(View.VISIBLE);
            viewHolder.checkin_date_tv.setText(CHECKOUT_Utils.getLocalDate_and_Time(CHECKOUT_Utils.getDate(selectedAsset.getDateCheckin()), timezone));
        } else viewHolder.checkin_date_tv.setVisibility(View.INVISIBLE);

        // Rows 0, 2, 4 use the alternate background and rows 1, 3, 5 the plain one.
        if (i % 2 == 0) {
            viewHolder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
        } else {
            viewHolder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);
        }

        return view;
    }

    public class AssetItemGuestViewHolder {

        @BindView(R.id.asset_item_guest_parentlayout)
        LinearLayout parentLayout;

        @BindView(R.id.asset_name_tv)
        TextView assetNameTV;

        @BindView(R.id.checkout_date_tv)
        TextView checkout_date_tv;

        @BindView(R.id.checkin_date_tv)
        TextView checkin_date_tv;

        public AssetItemGuestViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
