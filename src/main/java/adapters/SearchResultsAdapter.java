/*
 * Backs a list of checkout history results, one row per SearchResults entry, showing the borrower
 * name, the asset name with its tag number, the checkout date and, when present, the check-in
 * date. Both dates are shown in the timezone given to the constructor. Rows are recycled through a
 * view holder kept in the view tag. Whether the device counts as a tablet is read once from
 * resources and decides which layout inside the row gets the alternating background.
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

import mvp.models.SearchResults;

import utils.CHECKOUT_Utils;

/**
 * This is a custom adapter which will show the checkout search results.
 */
public class SearchResultsAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<SearchResults> checkedInAssetList;
    private final LayoutInflater inflater;
    private String timezone;
    private boolean isTablet;

    /**
     * Instantiates a new Search results adapter.
     *
     * @param activity the activity
     * @param assets   the assets
     * @param timezone the timezone
     */
    //constructor
    public SearchResultsAdapter(Activity activity, ArrayList<SearchResults> assets, String timezone) {
        super();
        this.activity = activity;
        this.checkedInAssetList = assets;
        this.timezone = timezone;
        this.inflater = activity.getLayoutInflater();

        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public int getCount() {
        return checkedInAssetList.size();
    }

    @Override
    public Object getItem(int position) {
        return checkedInAssetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //method to load view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SearchResultsViewHolder holder;
        // Fonts are applied only when a row is first inflated; recycled rows keep theirs and only
        // have their data rebound.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.row_checkout_history, null);
            holder = new SearchResultsViewHolder(view);
            view.setTag(holder);
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), holder.parentLayout);
        } else {
            view = convertView;
            holder = (SearchResultsViewHolder) view.getTag();

        }
        SearchResults details = checkedInAssetList.get(position);
        String borrowerName;

        // Borrower type r in either case takes the borrower name, and any other type takes the
        // guest name. A null result is shown as empty text so a recycled row does not keep the
        // previous name.
        if (details.getBorrowerType().equalsIgnoreCase("r")) {
            borrowerName = details.getBorrowerName();

        } else {
            borrowerName = details.getGuestFullName();
        }


        if (borrowerName != null) {
            holder.barrowernameTV.setText(borrowerName);
        } else {
            holder.barrowernameTV.setText("");
        }

        // For asset Drill with tag 17 this reads Drill (TAG# 17).
        holder.assetnameTV.setText(details.getAssetName() + " (TAG# " + details.getItemTagNumber() + ")");


        // The raw checkout date goes through CHECKOUT_Utils.getDate and then getLocalDate_and_Time
        // with the adapter's timezone.
        holder.asset_out_date_tv.setText(CHECKOUT_Utils.getLocalDate_and_Time(CHECKOUT_Utils.getDate(details.getDateCheckout()), timezone));

        /* If check in date is not null and if its not empty
         * set the check in date to the asset check in date  */


        if (details.getDateCheckin() != null && !details.getDateCheckin().equalsIgnoreCase("null") && !details.getDateCheckin().isEmpty()) {
            // A check-in date stored as the text null, in any case, also counts as missing.
            holder.asset_in_date_tv.setText(CHECKOUT_Utils.getLocalDate_and_Time(CHECKOUT_Utils.getDate(details.getDateCheckin()), timezone));
            holder.checkInDateLinearL.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check-in block's space, so rows with and without a check-in date
            // keep the same layout.
            holder.checkInDateLinearL.setVisibility(View.INVISIBLE);
        }


        // Phones color parentLayout and tablets color main_linear, with even rows taking the first
        // drawable and odd rows the second. Because isTablet is fixed for the adapter's life, a
        // recycled row always had the same layout colored before.
        if (!isTablet) {
            if (position % 2 == 0) {
                holder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);

            }
        } else {
            if (position % 2 == 0) {
                holder.main_linear.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                holder.main_linear.setBackgroundResource(R.drawable.bg_et);

            }

        }


        return view;
    }


    /**
     * The view passed to the constructor must come from row_checkout_history so that ButterKnife
     * finds all nine ids.
     */
    public class SearchResultsViewHolder {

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

        @BindView(R.id.check_in_layout)
        LinearLayout checkInDateLinearL;

        @BindView(R.id.main_linear)
        LinearLayout main_linear;


        public SearchResultsViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

}
