/*
 * Supplies suggestion rows to an autocomplete field on the asset checkout screen and filters them
 * by asset name or tag number. The Filter computes matches in performFiltering, and publishResults
 * replaces the adapter contents with them. Both act on data, the list handed to the superclass.
 * getView inflates rows through the fragment's activity, so the fragment must be attached when
 * rows are drawn.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import fragments.CheckAssetOutTabFragment;

import java.util.ArrayList;

import models.SearchInInfo;

import mvp.models.ItemList;

import utils.CHECKOUT_Utils;

/**
 * 
 * This adapter class defines how to populate the data to the autocomplete text view.
 * This adapter class is used for the filteration of the asset item according to the search query given by the user
 *
 */
public class AutocompleteCustomArrayAdapter extends ArrayAdapter<ItemList> {

    CheckAssetOutTabFragment fragment;
    ArrayList<ItemList> data;
    int layoutResourceId;
    /**
     * list that is populated with the search results
     */
    private ArrayList<ItemList> suggestions;

    public AutocompleteCustomArrayAdapter(CheckAssetOutTabFragment fragment, int layoutResourceId, ArrayList<ItemList> data) {
        super(fragment.getActivity(), layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.fragment = fragment;
        // data is the same list object the superclass displays, so the filter's reads and the
        // clear and add calls all share one list.
        this.data = data;
        suggestions = new ArrayList<>();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Any exception while inflating or binding is printed, and convertView is still returned
        // as it stands.
        try {
            if (convertView == null) {
                convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.autocompletetextviewmodel, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The font is applied on every call, recycled rows included.
            CHECKOUT_Utils.doApplyFont(fragment.getActivity(), fragment.getActivity().getAssets(), holder.parentLayout);

            ItemList item = data.get(position);
            holder.itemnameTV.setText(item.getAssetName());

            // When the asset name is null, the tag text is blanked instead of showing the tag
            // number.
            if (item.getAssetName() == null) {
                holder.idTV.setText("");
            } else {
                holder.idTV.setText(item.getItemTagNumber());
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;

    }

    public class ViewHolder {

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.itemnameTV)
        TextView itemnameTV;

        @BindView(R.id.idTV)
        TextView idTV;
    }

    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread, as Filter does. A query of zero or one character clears
            // both lists and reports zero results, and publishResults makes no change for a count
            // of 0.
            if (constraint != null && constraint.length() <= 1) {
                // if the search text has at most one char, then dont run the
                // search
                suggestions.clear();
                data.clear();
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }

            if (constraint != null) {
                // This local list shadows the field, so matches are collected fresh on each call.
                ArrayList<ItemList> suggestions = new ArrayList<>();

                for (ItemList item : data) {
                    SearchInInfo nameSearchObj = new SearchInInfo(item.getAssetName(), "","", "", false, false);
                    SearchInInfo tagSearchObj = new SearchInInfo(item.getItemTagNumber(), "","", "", false, false);

                    // An item matches when the query hits either its name or its tag number.
                    if (CHECKOUT_Utils.isSearchSuccessful(nameSearchObj, constraint.toString(), false)||
                            (CHECKOUT_Utils.isSearchSuccessful(tagSearchObj, constraint.toString(), false))) {
                        suggestions.add(item);
                    }
                }

                FilterResults filterResults = new FilterResults();
                // Check if no item exists in the filtered list
                if (suggestions.size() == 0
                        && data.size() == 1
                        && data.get(0).getAssetName().equalsIgnoreCase(ExpandableItemAdapter.NO_ITEMS_FOUND)) {
                    // If nothing matched and data holds only the no-items-found placeholder row,
                    // that row is kept as the single suggestion so the dropdown still shows it.
                    suggestions.add(data.get(0));

                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;

            } else {
                // A null constraint yields empty results with a count of 0.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence contraint,
                                      FilterResults results) {

            ArrayList<ItemList> filterList = (ArrayList<ItemList>) results.values;
            // Only a non-empty result replaces the contents: clear and add rewrite data, then the
            // dropdown is refreshed.
            if (results != null && results.count > 0) {
                clear();
                for (ItemList filObj : filterList) {
                    add(filObj);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        // Returns the single shared Filter instance, so the autocomplete field filters through the
        // logic above.
        return filter;
    }
}
