package adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;

import utils.CHECKOUT_Utils;

/**
 * This is a custom Spinner adapter to set hint as 'select One'.
 */
public class SpinnerHintAdapter implements SpinnerAdapter,
        ListAdapter {

    /**
     * The Extra.
     */
    protected static final int EXTRA = 1;
    /**
     * The Adapter.
     */
    protected SpinnerAdapter adapter;
    /**
     * The Context.
     */
    protected Context context;
    /**
     * The Nothing selected layout.
     */
    protected int nothingSelectedLayout;
    /**
     * The Nothing selected dropdown layout.
     */
    protected int nothingSelectedDropdownLayout;
    /**
     * The Layout inflater.
     */
    protected LayoutInflater layoutInflater;

    /**
     * Instantiates a new Spinner hint adapter.
     *
     * @param spinnerAdapter         the spinner adapter
     * @param nothingSelectedLayout1 the nothing selected layout 1
     * @param context1               the context 1
     */
    public SpinnerHintAdapter(SpinnerAdapter spinnerAdapter,
                              int nothingSelectedLayout1, Context context1) {
        // -1 means no dropdown hint layout; the dropdown then shows an empty view at position 0.
        this(spinnerAdapter, nothingSelectedLayout1, -1, context1);
    }

    /**
     * Instantiates a new Spinner hint adapter.
     *
     * @param spinnerAdapter                 the spinner adapter
     * @param nothingSelectedLayout1         the nothing selected layout 1
     * @param nothingSelectedDropdownLayout1 the nothing selected dropdown layout 1
     * @param context1                       the context 1
     */
    public SpinnerHintAdapter(SpinnerAdapter spinnerAdapter,
                              int nothingSelectedLayout1, int nothingSelectedDropdownLayout1, Context context1) {
        adapter = spinnerAdapter;
        this.context = context1;
        nothingSelectedLayout = nothingSelectedLayout1;
        nothingSelectedDropdownLayout = nothingSelectedDropdownLayout1;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Gets view.
     *
     * @param position    the position
     * @param convertView the convert view
     * @param parent      the parent
     * @return the view
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 is always the hint row, rebuilt on every call with the text "Select One";
        // convertView is ignored.
        if (position == 0) {
            View view = getNothingSelectedView(parent);

            TextView textview = view.findViewById(R.id.textview_spinner_hint);
            textview.setText("Select One");
            CHECKOUT_Utils.doApplyFont(context, context.getAssets(), view);
            return view;
        }

        if (parent != null) {
            CHECKOUT_Utils.doApplyFont(context, context.getAssets(), parent);
        }

        // Passes null as convertView so the wrapped adapter never gets a hint view back to reuse
        // as an item view.
        return adapter.getView(position - EXTRA, null, parent);
    }

    /**
     * Gets nothing selected view.
     *
     * @param parent the parent
     * @return the nothing selected view
     */
    protected View getNothingSelectedView(ViewGroup parent) {
        return layoutInflater.inflate(nothingSelectedLayout, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // We don't want to have any view as content in dropdown
            // but spacing in needed
            return nothingSelectedDropdownLayout == -1 ? new View(context)
                    : getNothingSelectedDropdownView(parent);
        }

        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    /**
     * Gets nothing selected dropdown view.
     *
     * @param parent the parent
     * @return the nothing selected dropdown view
     */
    protected View getNothingSelectedDropdownView(ViewGroup parent) {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter gives 0 rows, so no hint shows; otherwise one extra row, e.g. 3
        // items give 4.
        return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        // The hint row gets id -1, which cannot clash with the wrapped adapter's ids if they are
        // not negative.
        return position >= EXTRA ? adapter.getItemId(position - EXTRA) : position - EXTRA;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    //Return true if all items are enabled or false otherwise
    @Override
    public boolean areAllItemsEnabled() {
        // False because the hint row at position 0 is disabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0; // Don't allow the 'nothing selected'
        // item to be picked.
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type only; convertView is never reused, so the hint and item views never get
        // mixed up.
        return 1;
    }

}
