/*
 * Lists the items of one asset, showing each item's tag number, its facility and an availability
 * status with its own text, colour and edit-icon visibility. getView binds rows through
 * AssetItemViewHolder and wires the edit icon to the owning AssetDetailsFragment. The fragment
 * opens editing only when the privilege string passed to the constructor is "f"; otherwise an
 * alert is shown. Rows alternate two background colours by position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import fragments.AssetDetailsFragment;

import java.util.ArrayList;

import mvp.models.AssetItem;

import utils.CHECKOUT_Utils;

public class ItemsAssetDetailsAdapter extends BaseAdapter {

    private final FragmentActivity activity;
    private final AssetDetailsFragment fragment;
    private final ArrayList<AssetItem> assetItemList;
    private final LayoutInflater inflater;
    private String privilege_assets = "";

    public ItemsAssetDetailsAdapter(FragmentActivity activity, AssetDetailsFragment fragment, ArrayList<AssetItem> assetItemList, String privilege_assets) {
        this.assetItemList = assetItemList;
        this.activity = activity;
        this.fragment = fragment;
        inflater = activity.getLayoutInflater();
        this.privilege_assets = privilege_assets;
    }

    @Override
    public int getCount() {
        return assetItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return assetItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are not stable when assetItemList changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AssetItemViewHolder holder;

        // A recycled view whose tag is not an AssetItemViewHolder is discarded and a fresh row is
        // inflated, so the cast in the else branch cannot fail.
        if (view == null || !(view.getTag() instanceof AssetItemViewHolder)) {
            view = inflater.inflate(R.layout.row_item_asset_details, null);
            holder = new AssetItemViewHolder(view);
            view.setTag(holder);
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), holder.parentLayout);
        } else
            holder = (AssetItemViewHolder) view.getTag();

        final AssetItem assetItem = assetItemList.get(position);

        holder.tagNumberTV.setText(assetItem.getItemTagNumber());
        holder.facility.setText(assetItem.getItemFacilityName());
        String availability = assetItem.getItemAvailability();

        // Each listed code sets text, colour and icon visibility together. A code outside "0" to
        // "5" sets none of them, so a recycled row keeps the previous item's status.
        if (availability.equalsIgnoreCase("1")) {
            holder.itemStatus.setText("Available to checkout");
            holder.editItemIV.setVisibility(View.VISIBLE);
            holder.itemStatus.setTextColor(ContextCompat.getColor(activity, R.color.green_success));
        } else if (availability.equalsIgnoreCase("2")) {
            holder.itemStatus.setText("Checked out");
            holder.editItemIV.setVisibility(View.INVISIBLE);
            holder.itemStatus.setTextColor(ContextCompat.getColor(activity, R.color.checked_out_blue));
        } else if (availability.equalsIgnoreCase("3")) {
            holder.itemStatus.setText("Reserved");
            holder.editItemIV.setVisibility(View.INVISIBLE);
            holder.itemStatus.setTextColor(ContextCompat.getColor(activity, R.color.reserved_brown));
        } else if (availability.equalsIgnoreCase("4")) {
            holder.itemStatus.setText("Temporarily not available");
            holder.editItemIV.setVisibility(View.VISIBLE);
            holder.itemStatus.setTextColor(ContextCompat.getColor(activity, R.color.temporary_yellow));
        } else if (availability.equalsIgnoreCase("5")) {
            holder.itemStatus.setText("Permanently not available");
            holder.editItemIV.setVisibility(View.VISIBLE);
            holder.itemStatus.setTextColor(ContextCompat.getColor(activity, R.color.permanent_red));
        } else if (availability.equalsIgnoreCase("0")) {
            holder.itemStatus.setText("");
            holder.editItemIV.setVisibility(View.INVISIBLE);
            holder.itemStatus.setTextColor(ContextCompat.getColor(activity, R.color.permanent_red));
        }

        // Editing is only allowed with the "f" assets privilege
        holder.editItemIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // assetItem is captured on each bind, and the listener is replaced every time, so
                // the icon on a recycled row acts on the item it currently shows.
                if (privilege_assets.equalsIgnoreCase("f")) {
                    fragment.editItem(assetItem);
                } else {
                    CHECKOUT_Utils.hideProgressDialog();
                    CHECKOUT_Utils.showAlert(fragment.getActivity(), false, "Your user account does not have sufficient privileges to access this specific page.");
                }
            }
        });

        // Even positions get the light background colour and odd ones white. Both branches set a
        // colour, so a recycled row does not keep the old one.
        if (position % 2 == 0)
            holder.parentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_light_color));
        else
            holder.parentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        return view;
    }


    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public class AssetItemViewHolder {
        @BindView(R.id.row_item_asset_details_parentL)
        LinearLayout parentLayout;
        @BindView(R.id.tag_number_tv)
        TextView tagNumberTV;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.edit_item)
        ImageView editItemIV;
        @BindView(R.id.facility)
        TextView facility;

        public AssetItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
