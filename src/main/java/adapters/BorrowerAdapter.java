/*
 * Supplies borrower suggestions for the auto-complete field of the check-out tab fragment. The
 * constructor copies the given list into originalList and reads the preferred-name preference
 * once. The filter matches the typed text against that copy and reports the match count to the
 * fragment for the drop-down height. publishResults then replaces the adapter contents, and
 * getView renders each entry as a recipient or a guest row.
 */
package adapters;

import android.view.LayoutInflater;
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

import helpers.CHECKOUT_PrefsManager;

import java.util.ArrayList;

import mvp.models.BorrowerList;

import utils.CHECKOUT_Utils;

/**
 * <p>
 * Adapter class used to display the borrower names in the auto-complete search view
 * </p>
 */
public class BorrowerAdapter extends ArrayAdapter<BorrowerList> {

    /**
     * ArrayAdapter keeps this same list as its contents, so clear() and addAll() in publishResults
     * rewrite it; getView reads from it for that reason.
     */
    ArrayList<BorrowerList> data;
    int layoutResourceId;
    private boolean isPreferredNameEnabled;
    private CHECKOUT_PrefsManager checkoutPrefsManager;
    CheckAssetOutTabFragment fragment;
    private ArrayList<BorrowerList> suggestions;
    /**
     * Separate copy of the starting borrowers that every filter pass searches, so narrowing the
     * displayed list never loses entries.
     */
    private ArrayList<BorrowerList> originalList;

    public BorrowerAdapter(CheckAssetOutTabFragment fragment, int layoutResourceId, ArrayList<BorrowerList> data) {
        super(fragment.getActivity(), layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.fragment = fragment;
        this.data = data;
        suggestions = new ArrayList();
        originalList = new ArrayList<>();
        originalList.addAll(data);
        checkoutPrefsManager = new CHECKOUT_PrefsManager(fragment.getActivity());

        // Read once here, so a later change of the preference does not affect an adapter that
        // already exists; a stored value of "1" turns on preferred names for both display and
        // matching.
        isPreferredNameEnabled = checkoutPrefsManager.get("is_preferred_name_enabled").equals("1");
    }

    /**
     * Populates the row view for the borrower at the given position
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        try {
            // Only a fresh row is inflated and bound; a recycled row reuses the holder stored in
            // its tag.
            if (row == null) {
                LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.autocompletetextviewmodel, parent, false);
                holder = new ViewHolder(row);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            BorrowerList item = data.get(position);

            // Recipients show a formatted name that may use the preferred name, plus recipient
            // address 1; guests show their full name and guest address 1.
            if (item.isRecipient()) {
                holder.itemnameTV.setText(CHECKOUT_Utils.provideFormattedRecipientName(item.getRecipientFirstName(), item.getRecipientLastName(), item.getPreferredName(), (isPreferredNameEnabled)));
                holder.idTV.setText(item.getRecipientAddress1());
            } else {
                holder.itemnameTV.setText(item.getGuestFullName());
                holder.idTV.setText(item.getGuestAddress1());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * @return Custom Filter
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Custom filter matching borrowers against the typed text
     */
    Filter filter = new Filter() {

        protected FilterResults performFiltering(CharSequence constraint) {
            try {

                // Text of two or more characters is matched, for example "jo". A single character
                // or empty text yields an empty list with count 0, which publishResults ignores,
                // so the drop-down keeps its previous entries.
                if (constraint == null || constraint.length() > 1) {

                    if (constraint != null) {
                        // Each pass builds a new suggestions list and hands it out as
                        // results.values, leaving the list returned last time untouched.
                        suggestions = new ArrayList<>();
                        for (BorrowerList model : originalList) {
                            // The typed text is trimmed before the comparison, and the
                            // preferred-name setting is passed through so matching follows what is
                            // displayed.
                            if (model.isMatched(constraint.toString().trim(), model, isPreferredNameEnabled)) {
                                suggestions.add(model);
                            }

                        }
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = suggestions;
                        filterResults.count = suggestions.size();
                        // Each matching pass gives the fragment the match count so it can size the
                        // drop-down to the number of suggestions.
                        fragment.setDropDownHeight(filterResults.count);
                        return filterResults;

                    } else {
                        // Reached only for a null constraint: values stays null and count 0, which
                        // publishResults skips.
                        return new FilterResults();
                    }
                } else {

                    suggestions = new ArrayList<>();
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<BorrowerList> filterList = (ArrayList<BorrowerList>) results.values;
            // Contents are replaced only when something matched, so the cast list is never read
            // when values may be null.
            if (results.count > 0) {
                clear();
                addAll(filterList);
                notifyDataSetChanged();
            }
        }
    };

    /**
     * ViewHolder class init views
     */

    public class ViewHolder {
        @BindView(R.id.idTV)
        TextView idTV;

        @BindView(R.id.itemnameTV)
        TextView itemnameTV;

        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
