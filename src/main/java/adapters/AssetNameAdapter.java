/*
 * Lists assets for a tab that shows them either by name or by availability, swapping which text
 * line carries the name. The list passed in is the one the ArrayAdapter displays and also the one
 * filter rewrites in place. filter empties it, refills it from a caller-supplied full list with
 * the entries that match the search text, sorts the result and refreshes the view. getView
 * recycles rows through a holder kept in the view tag and stripes them by device type.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import models.SearchInInfo;

import mvp.models.AllAssetList;

import sorting.SortByAssetNameAscending;
import sorting.SortByAvailabilityAscending;

import utils.CHECKOUT_Utils;

/**
 *
 * This adapter class is used to show the asset list by name or by availability
 */
public class AssetNameAdapter extends ArrayAdapter<AllAssetList> {

    private final String currentTab;
    private final LayoutInflater inflator;
    private final boolean isTablet;
    private ArrayList<AllAssetList> mOrinalList = new ArrayList<>();
    private Context activity;
    /**
     * This is the same list object passed to the superclass, so clearing or adding here changes
     * what the adapter displays.
     */
    private final ArrayList<AllAssetList> assetList;

    public AssetNameAdapter(Context activity, ArrayList<AllAssetList> objects, String currentTab) {
        super(activity, 0, objects);
        this.activity = activity;
        inflator = LayoutInflater.from(activity);
        this.assetList = objects;
        this.currentTab = currentTab;
        mOrinalList.clear();
        mOrinalList.addAll(objects);
        isTablet = this.activity.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetNameViewHolder assetNameViewHolder;

        if (convertView == null) {
            convertView = inflator.inflate(R.layout.row_name_asset_list_fragment, null);
            assetNameViewHolder = new AssetNameViewHolder(convertView);
            convertView.setTag(assetNameViewHolder);

            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), assetNameViewHolder.parentLayout);

        } else {
            assetNameViewHolder = (AssetNameViewHolder) convertView.getTag();
        }

        // currentTab is compared ignoring case; any value other than Name puts availability on the
        // first line and the name on the second.
        if (currentTab.equalsIgnoreCase("Name")) {
            assetNameViewHolder.firstText.setText(assetList.get(position).getAssetName());
            // For example, 3 available out of 5 reads Availability: 3 of 5.
            assetNameViewHolder.secondText.setText("Availability: "+ assetList.get(position).getAvailableQuantity() + " of " + assetList.get(position).getAssetQuantity());
        } else {
            assetNameViewHolder.secondText.setText(assetList.get(position).getAssetName());
            assetNameViewHolder.firstText.setText("Availability: "+ assetList.get(position).getAvailableQuantity() + " of " + assetList.get(position).getAssetQuantity());
        }

        // Changing the Background Color
        if (!isTablet) {
            // Even positions use the alternate drawable and odd ones the plain one; phones paint
            // the outer row, tablets the inner mainLayout.
            if (position % 2 == 0) {
                assetNameViewHolder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
            } else {
                assetNameViewHolder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);
            }
        } else {
            if (position % 2 == 0) {
                assetNameViewHolder.mainLayout.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                assetNameViewHolder.mainLayout.setBackgroundResource(R.drawable.bg_et);
            }
        }

        return convertView;
    }

    /**
     *
     * Filters the list by the text in the searchview and returns the number of matching assets
     * @param charText searched string
     * @return number of assets in the filtered list
     */
    public long filter(String charText, boolean isByName, ArrayList<AllAssetList> arrayList) {

        // The query is lowercased with the default locale before matching; an empty query restores
        // every entry of arrayList, unsorted.
        charText = charText.toLowerCase(Locale.getDefault());

        // arrayList must be a different list from the displayed one, because this clear would
        // otherwise empty the source before it is read.
        assetList.clear();
        if (charText.length() == 0) {
            assetList.addAll(arrayList);
        } else {

            for (AllAssetList arr : arrayList) {
                // Each asset is wrapped twice so the same search helper can test either the name
                // or the available quantity; only the wrapper chosen by isByName is matched.
                SearchInInfo nameSearchObj = new SearchInInfo( arr.getAssetName(),"","", "", false, false);
                SearchInInfo availabiltySearchObj = new SearchInInfo( arr.getAvailableQuantity(),"","", "", false, false);

                if (isByName && CHECKOUT_Utils.isSearchSuccessful(nameSearchObj, charText, true)) {
                    assetList.add(arr);
                } else if (!isByName && CHECKOUT_Utils.isSearchSuccessful(availabiltySearchObj, charText, true)) {
                    assetList.add(arr);
                }
            }

            // Sort by name or by availability
            if (isByName) {
                // Sorting happens only for a non-empty query, after matching, using the comparator
                // for the active mode.
                Collections.sort(assetList, new SortByAssetNameAscending());
            } else {
                Collections.sort(assetList, new SortByAvailabilityAscending());
            }
        }

        notifyDataSetChanged();
        // Returns the count of rows now shown, which is zero when nothing matches.
        return assetList.size();
    }

    public class AssetNameViewHolder {

        @BindView(R.id.main_linear)
        LinearLayout mainLayout;

        @BindView(R.id.first_text)
        TextView firstText;

        @BindView(R.id.second_text)
        TextView secondText;

        @BindView(R.id.name_asset_list_parentLayout)
        LinearLayout parentLayout;

        public AssetNameViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }

}
