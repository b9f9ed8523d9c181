/*
 * Feeds a list view with checkout history records, one row per CheckoutHistory in the list it is
 * given. getView inflates a row only when no recycled view is offered and keeps the bound views in
 * a holder stored as the view's tag. It then fills in the asset name with its tag number, the
 * borrower, the local checkout date and, when present, the check-in date. The timezone string and
 * the tablet flag read at construction steer date formatting and the alternating row backgrounds.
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

import java.util.ArrayList;

import mvp.models.CheckoutHistory;

import utils.CHECKOUT_Utils;

/**
 *
 * This adapter class is used to show the checkout history list
 *
 */
public class AssetCheckOutHistoryAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<CheckoutHistory> mAssetList;
    private final LayoutInflater inflater;
    /**
     * Read once from the isTablet boolean resource; decides which layout receives the striped
     * background.
     */
    private boolean isTablet;
    private String timezone;

    /**
     * assetList is kept by reference, so getCount and getView reflect whatever the caller's list
     * holds at the time they run.
     */
    public AssetCheckOutHistoryAdapter(Activity a, ArrayList<CheckoutHistory> assetList, String timeZone) {
        this.activity = a;
        this.mAssetList = assetList;
        this.timezone = timeZone;
        this.inflater = a.getLayoutInflater();
        this.isTablet = a.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public int getCount() {
        return mAssetList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAssetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the slot, not the record, when the list
        // changes order.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        AssetChechOutHistoryViewHolder viewHolder;

        // Check if an existing view is being reused, otherwise inflate the view
        if (view == null) {

            view = inflater.inflate(R.layout.row_checkout_history, null);
            viewHolder = new AssetChechOutHistoryViewHolder(view);
            view.setTag(viewHolder);

            // Fonts are applied only when a row is inflated; recycled rows keep the font from
            // their first use.
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), viewHolder.parentLayout);

        } else {
            viewHolder = (AssetChechOutHistoryViewHolder) view.getTag();
        }


        CheckoutHistory historyArr = mAssetList.get(i);
        // For example, an asset named Drill with tag 42 shows as Drill (TAG# 42).
        viewHolder.assetnameTV.setText(historyArr.getAssetName() + " (TAG# " + historyArr.getItemTagNumber() + ")");
        viewHolder.barrowernameTV.setText(historyArr.getBorrowerName());

        // Changing the Date value format
        String DateCheckout = CHECKOUT_Utils.getLocalDate_and_Time(CHECKOUT_Utils.getDate(historyArr.getDateCheckout()),timezone);
        // The raw checkout string is parsed by getDate and then rendered in the adapter's timezone
        // before display.
        viewHolder.asset_out_date_tv.setText(DateCheckout);

        // Hide the Asset in IMAGE and Asset In TEXTVIEW Layout if the Asset
        // is yet to be checked in
        if (historyArr.getDateCheckin() == null|| historyArr.getDateCheckin().equalsIgnoreCase("null")|| historyArr.getDateCheckin().isEmpty()) {
            // Asset is Checked out State
            viewHolder.checkInDateLinearL.setVisibility(View.INVISIBLE);

        } else {
            // Asset is Checked In state
            String checkedInDate = CHECKOUT_Utils.getLocalDate_and_Time(CHECKOUT_Utils.getDate(historyArr.getDateCheckin()),timezone);
            // Reached only when the check-in value is non-null, non-empty and not the text null in
            // any letter case; otherwise the block is made INVISIBLE, which still keeps its space
            // in the row.
            viewHolder.asset_in_date_tv.setText(checkedInDate);
            // Visibility is reset here because a recycled row may have been hidden for an earlier
            // record that was still checked out.
            viewHolder.checkInDateLinearL.setVisibility(View.VISIBLE);
        }

        /**
         * Changes the Background Color
         */
        if (!isTablet) {
            // Even positions get the alternate drawable and odd ones the plain one, so rows 0 and
            // 2 match while row 1 differs. Phones paint the outer parentLayout, tablets the inner
            // main_linear.
            if (i % 2 == 0) {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
            } else {
                viewHolder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);
            }
        } else {
            if (i % 2 == 0) {
                viewHolder.main_linear.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                viewHolder.main_linear.setBackgroundResource(R.drawable.bg_et);
            }
        }

        return view;
    }

    /**
     * Holds the row's views after binding, so recycled rows skip the id lookups.
     */
    public class AssetChechOutHistoryViewHolder {

        public AssetChechOutHistoryViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.borrower_tv)
        TextView barrowernameTV;

        @BindView(R.id.asset_name_tv)
        TextView assetnameTV;

        @BindView(R.id.asset_out_date_tv)
        TextView asset_out_date_tv;

        @BindView(R.id.asset_in_iv)
        ImageView assetinIV;

        @BindView(R.id.arrow_iv)
        ImageView arrow_iv;

        @BindView(R.id.asset_in_date_tv)
        TextView asset_in_date_tv;

        @BindView(R.id.asset_history_parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.main_linear)
        LinearLayout main_linear;

        @BindView(R.id.check_in_layout)
        LinearLayout checkInDateLinearL;

    }
}
