/*
 * Lists the assets waiting to be checked in. Phones show one asset per row, while tablets pack two
 * per row: getCount halves the list size, rounding up, and getView maps row p to list indexes 2p
 * and 2p+1. Each close button calls confirmAlert, whose Remove choice deletes that asset from the
 * shared list, refreshes the adapter and asks the fragment to update its asset count.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import fragments.CheckAssetInFragment;

import java.util.ArrayList;

import mvp.models.CheckedInAsset;

import utils.CHECKOUT_Utils;

public class CheckAssetInAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final Activity activity;
    /**
     * Replaced by the caller's list in the constructor, so removals made here also change the
     * fragment's list.
     */
    private ArrayList<CheckedInAsset> assetsList = new ArrayList<>();
    private boolean isTablet;
    private CheckAssetInFragment fragment;

    public CheckAssetInAdapter(ArrayList<CheckedInAsset> assetsList, Activity activity, CheckAssetInFragment fragment) {
        this.assetsList = assetsList;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.fragment = fragment;
        // Decides the one- or two-per-row layout once, from R.bool.isDeviceTablet; the dialog
        // width in confirmAlert reads the separate R.bool.isTablet.
        isTablet = activity.getResources().getBoolean(R.bool.isDeviceTablet);
    }

    @Override
    public int getCount() {
        if (isTablet) {
            // On a tablet, 4 assets give 2 rows and 5 assets give 3 rows, the last row holding a
            // single asset.
            if (assetsList.size() % 2 == 0)
                return assetsList.size() / 2;
            else return (assetsList.size() / 2) + 1;
        }
        return assetsList.size();
    }

    @Override
    public Object getItem(int i) {
        return assetsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CheckAccetInViewHolder viewHolder;
        if (view == null) {

            view = inflater.inflate(R.layout.row_check_in_asset, null);
            viewHolder = new CheckAccetInViewHolder(view);
            view.setTag(viewHolder);
            // The font is applied to both halves at inflation only, since recycled rows keep it.
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), viewHolder.parentLayoutLL1);
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), viewHolder.parentLayoutLL2);
        } else {
            viewHolder = (CheckAccetInViewHolder) view.getTag();
        }

        if (!isTablet) { // for mobile devices
            // On phones the row position is the list index.
            CheckedInAsset asset = assetsList.get(position);
            viewHolder.residentNameTV1.setText(getName(asset));

            viewHolder.assetnameTV1.setText(" " + asset.getAssetName());

            // Even positions use bg_edittext and odd positions bg_et, alternating the row
            // backgrounds.
            if (position % 2 == 0) {
                viewHolder.parentLayoutLL1.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                viewHolder.parentLayoutLL1.setBackgroundResource(R.drawable.bg_et);
            }
            // The listener is set on every bind so a recycled row removes the asset at its current
            // position, not the one it was first made for.
            viewHolder.closebtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmAlert(position);
                }
            });

            // GONE frees the second half's space so the single asset fills the row.
            viewHolder.parentLayoutLL2.setVisibility(View.GONE);   // hide the 2nd layout in view
        } else {  // for tablets

            // Reset on each bind, because a recycled row may have been made INVISIBLE when it was
            // the last row with an odd count.
            viewHolder.parentLayoutLL2.setVisibility(View.VISIBLE); // make 2nd layout visible

            // first pair of data in the adapter
            CheckedInAsset asset1 = assetsList.get(position * 2);

            CheckedInAsset asset2 = null;
            // With 5 assets, row 2 uses index 4; index 5 does not exist, so the second half is
            // made INVISIBLE, keeping its width so the first half does not stretch.
            if (assetsList.size() > (position * 2) + 1) {   // check for second pair
                // if exists
                asset2 = assetsList.get(position * 2 + 1);
            } else
                viewHolder.parentLayoutLL2.setVisibility(View.INVISIBLE);

            // set data
            viewHolder.residentNameTV1.setText(getName(asset1));
            viewHolder.assetnameTV1.setText(" " + asset1.getAssetName());
            viewHolder.closebtn1.setVisibility(View.VISIBLE);
            if (asset2 != null) {
                viewHolder.residentNameTV2.setText(getName(asset2));
                viewHolder.assetnameTV2.setText(" " + asset2.getAssetName());
                viewHolder.closebtn2.setVisibility(View.VISIBLE);
            }

            viewHolder.closebtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Row p's left close button targets index 2p, for example row 1 removes index
                    // 2.
                    confirmAlert(position * 2);

                }
            });

            viewHolder.closebtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right close button targets index 2p+1, for example row 1 removes index
                    // 3.
                    confirmAlert((position * 2) + 1);

                }
            });
        }
        return view;
    }

    /**
     * @return full name of the borrower, followed by the unit number when present
     */
    private String getName(CheckedInAsset asset) {

        String firstName = "";

        // A borrower type of "r" in either case with a recipient name uses that name; otherwise
        // the guest name is used when present, else the text stays empty. A unit is appended after
        // a comma, so name "R" with unit "4" gives "R, 4".
        if (asset.getBorrowerType().equalsIgnoreCase("r") && asset.getRecipientFullName() != null) {
            firstName = asset.getRecipientFullName();
        } else {
            if (asset.getGuestFullName() != null)
                firstName = asset.getGuestFullName();
        }

        if (asset.getUnitNumber() != null)
            firstName += ", " + asset.getUnitNumber();

        return firstName;
    }

    /**
     * class to setup view holder
     */
    class CheckAccetInViewHolder {

        @BindView(R.id.parentLayoutLL1)
        LinearLayout parentLayoutLL1;

        @BindView(R.id.recidentNameTV1)
        TextView residentNameTV1;

        @BindView(R.id.closebtn1)
        TextView closebtn1;


        @BindView(R.id.accetnameTV1)
        TextView assetnameTV1;


        @BindView(R.id.parentLayoutLL2)
        LinearLayout parentLayoutLL2;

        @BindView(R.id.recidentNameTV2)
        TextView residentNameTV2;

        @BindView(R.id.closebtn2)
        TextView closebtn2;


        @BindView(R.id.accetnameTV2)
        TextView assetnameTV2;

        public CheckAccetInViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Method to set up custom alert asking to remove the item at the given position
     */

    private void confirmAlert(final int position) {

        try {
            // An index past the end throws here and is caught below, so no dialog appears.
            final CheckedInAsset item = assetsList.get(position);
            final Dialog dialog = new Dialog(fragment.getActivity(), R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.confirm_alert_layout);
            // A tap outside the dialog does not dismiss it, so the user has to choose one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            AlertViewHolder holder = new AlertViewHolder();
            // Binding must follow setContentView so that the layout's views exist in the dialog.
            ButterKnife.bind(holder, dialog);

            CHECKOUT_Utils.doApplyFont(fragment.getActivity(), fragment.getActivity().getAssets(), holder.parentLayout);

            holder.textView_title.setText("Umm.");
            holder.textView_title.setTextColor(fragment.getResources().getColor(R.color.info_color));
            holder.textView_message.setText("Remove this item from the list?");
            // The button bound as negetive_button carries the Remove action, and positive_button
            // is Cancel.
            holder.negetive_button.setText("Remove");
            holder.positive_button.setText("Cancel");
            holder.negetive_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The item was taken when the dialog opened, so changes to the list while it
                    // is open do not cause a different item to be removed.
                    assetsList.remove(item);
                    notifyDataSetChanged();
                    // Lets the fragment refresh its count after the list has shrunk.
                    fragment.updateAssetsCount();
                }
            });
            holder.positive_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog takes 90% of the screen width, or 85% when R.bool.isTablet is set; a
            // 1000-pixel-wide screen gives 900 or 850.
            int width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.9F);
            width = fragment.getResources().getBoolean(R.bool.isTablet)
                    ? (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.85F) : width;

            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, with an empty constructor, so confirmAlert can create it directly and fill it with
     * ButterKnife.bind against the dialog.
     */
    public static class AlertViewHolder {

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.textView_title)
        TextView textView_title;


        @BindView(R.id.textView_message)
        TextView textView_message;

        @BindView(R.id.positive_button)
        TextView positive_button;

        @BindView(R.id.negetive_button)
        TextView negetive_button;

        public AlertViewHolder() {
        }
    }
}
