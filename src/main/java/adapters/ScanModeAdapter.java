/*
 * Backs a list of matched checked-in assets, one row per MatchedCheckedInAsset, with the borrower
 * name and unit, the asset name, an alternating background and a close button. The list is the
 * caller's own object, so a removal here changes it for the caller too. Tapping close opens a
 * dialog from confirmAlert. Choosing Remove there deletes that asset, redraws the rows and then
 * calls the fragment's onRemoveAllAssets.
 */
package adapters;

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

import fragments.ScanModeFragment;

import java.util.ArrayList;

import mvp.models.MatchedCheckedInAsset;

import utils.CHECKOUT_Utils;

/**
 * This is a custom adapter which will show the scanned asset details.
 */
public class ScanModeAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference, not a copy; the constructor replaces this empty list.
     */
    private ArrayList<MatchedCheckedInAsset> assetsList = new ArrayList<>();
    private final LayoutInflater inflater;
    private ScanModeFragment fragment;

    /**
     * Instantiates a new Scan mode adapter.
     *
     * @param assetsList the assets list
     * @param fragment   the fragment
     */
    public ScanModeAdapter(ArrayList<MatchedCheckedInAsset> assetsList, ScanModeFragment fragment) {
        super();
        this.assetsList = assetsList;
        inflater = fragment.getActivity().getLayoutInflater();
        this.fragment = fragment;


    }

    @Override
    public int getCount() {
        return assetsList.size();
    }

    @Override
    public Object getItem(int position) {
        return assetsList.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ScanModeViewHolder holder;
        // A new row is inflated, its holder stored as the view tag and fonts applied once. A
        // recycled convertView already carries its holder and fonts, so only the data below is
        // rebound.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.row_scan_mode_asset, null);
            holder = new ScanModeViewHolder(view);
            view.setTag(holder);
            CHECKOUT_Utils.doApplyFont(fragment.getActivity(), fragment.getActivity().getAssets(), holder.parentlayoutLL);
        } else {
            view = convertView;
            holder = (ScanModeViewHolder) view.getTag();
        }
        MatchedCheckedInAsset details = assetsList.get(position);

        holder.residentNameTV.setText(getName(details));
        holder.assetnameTV.setText(" " + details.getAssetName());


        // Set on every bind because a recycled row may carry the other drawable; positions 0 and 2
        // get bg_edittext, 1 and 3 get bg_et.
        if (position % 2 == 0) {
            holder.parentlayoutLL.setBackgroundResource(R.drawable.bg_edittext);
        } else {
            holder.parentlayoutLL.setBackgroundResource(R.drawable.bg_et);

        }

        // A fresh listener on each bind keeps the captured position in step with the row; a view
        // recycled from position 3 to position 5 then asks to remove item 5.
        holder.closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmAlert(position);
            }
        });

        return view;
    }


    /**
     * Get name string.
     *
     * @param details the details
     * @return the string
     */
    private String getName(MatchedCheckedInAsset details) {
        // The recipient name is used when the borrower type is r in either case and the name is
        // set. Otherwise the guest name is used if set, otherwise the name stays empty. The unit
        // is then appended: type R, recipient X and unit 4B give X, 4B, and no name with unit 4B
        // gives , 4B.
        String recepientName = "";

        if (details.getBorrowerType().equalsIgnoreCase("r") && details.getRecipientFullName() != null) {
            recepientName = details.getRecipientFullName();
        } else if (details.getGuestFullName() != null) {

            recepientName = details.getGuestFullName();
        }

        if (details.getUnitNumber() != null) {

            recepientName = recepientName + ", " + details.getUnitNumber();
        }
        return recepientName;
    }



   //alert to remove an item
    private void confirmAlert(final int position) {
        // Any exception while building or showing the dialog is printed and swallowed, so no
        // dialog appears and the list stays unchanged.
        try {
            final MatchedCheckedInAsset item = assetsList.get(position);
            final Dialog dialog = new Dialog(fragment.getActivity(), R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.confirm_alert_layout);
            dialog.setCanceledOnTouchOutside(false);

            AlertViewHolder holder = new AlertViewHolder();
            // Binds through ScanModeAdapter$AlertViewHolder_ViewBinding against the content set
            // above; before setContentView none of the ids would be found.
            ButterKnife.bind(holder, dialog);

            CHECKOUT_Utils.doApplyFont(fragment.getActivity(), fragment.getActivity().getAssets(), holder.parentLayout);

            holder.textView_title.setText("Umm.");

            holder.textView_title.setTextColor(fragment.getResources().getColor(R.color.info_color));

            holder.textView_message.setText("Remove this item from the list?");
            // The view with id negetive_button carries Remove and positive_button carries Cancel,
            // so the handlers below follow the labels, not the ids.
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
                    fragment.onRemoveAllAssets();

                }
            });
            holder.positive_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog takes 90 percent of the screen width, or 85 percent on tablets; a 1080
            // pixel phone gives 972 and a 1600 pixel tablet gives 1360.
            int width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.9f);

            boolean isTablet = fragment.getResources().getBoolean(R.bool.isTablet);

            if (isTablet) {
                width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.85f);
            }

            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class ScanModeViewHolder {


        @BindView(R.id.recidentNameTV)
        TextView residentNameTV;

        @BindView(R.id.parentLayoutLL1)
        LinearLayout parentlayoutLL;

        @BindView(R.id.closebtn)
        TextView closebtn;

        @BindView(R.id.accetnameTV)
        TextView assetnameTV;

        public ScanModeViewHolder(View view) {

            ButterKnife.bind(this, view);

        }
    }


    /**
     * Has no constructor of its own, so its fields stay null until confirmAlert binds it to the
     * dialog.
     */
    public static class AlertViewHolder {

        @BindView(R.id.negetive_button)
        TextView negetive_button;

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.textView_message)
        TextView textView_message;

        @BindView(R.id.textView_title)
        TextView textView_title;

        @BindView(R.id.positive_button)
        TextView positive_button;

    }
}
