/*
 * Shows guests in a list with name and email on two text lines, ordered by the tab the adapter was
 * built for, and narrows the list by a search text. The constructor keeps the passed list as the
 * live backing list and copies it into mOrinalList. filter rebuilds the live list from that copy
 * and notifies the view, and getView renders whatever the live list holds. Rows alternate two
 * backgrounds by position, with different drawables and target layouts on phones and tablets.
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

import mvp.models.AllGuestList;

import sorting.SortByEmailAscending;
import sorting.SortByGuestNameAscending;

import utils.CHECKOUT_Utils;

public class GuestNameAdapter extends ArrayAdapter<AllGuestList> {

    private final LayoutInflater inflator;
    private Context activity;
    /**
     * Snapshot of the full list taken in the constructor; filter does not see later changes made
     * directly to the passed list.
     */
    private ArrayList<AllGuestList> mOrinalList = new ArrayList<AllGuestList>();
    /**
     * This is the same list object handed to the ArrayAdapter superclass, so clearing or refilling
     * it here changes what the adapter shows.
     */
    private final ArrayList<AllGuestList> guestLists;
    private boolean isTablet;
    private final String currentTab;

    public GuestNameAdapter(Context context, ArrayList<AllGuestList> guestLists, String currentTab) {
        super(context, 0, guestLists);
        activity = context;
        inflator = LayoutInflater.from(getContext());
        this.guestLists = guestLists;
        mOrinalList.clear();
        mOrinalList.addAll(guestLists);
        this.currentTab = currentTab;
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuestNameViewHolder holder;
        if (convertView == null) {
            convertView = inflator.inflate(R.layout.row_name_asset_list_fragment, null);
            holder = new GuestNameViewHolder(convertView);
            convertView.setTag(holder);
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), holder.parentLayout);
        } else {
            holder = (GuestNameViewHolder) convertView.getTag();
        }
        String first = guestLists.get(position).getFirstName();
        String last = guestLists.get(position).getLastName();

        // Uses the name parts that are non-empty and not the text "null". For first "Ann" and last
        // "null", fullname is "Ann". If neither part qualifies, fullname stays null and the text
        // view is given null.
        String fullname = null;
        if (first != null && !first.isEmpty() && !first.equalsIgnoreCase("null") && last != null && !last.isEmpty() && !last.equalsIgnoreCase("null")) {
            fullname = first + " " + last;
        } else if (first != null && !first.isEmpty() && !first.equalsIgnoreCase("null")) {
            fullname = first;
        } else if (last != null && !last.isEmpty() && !last.equalsIgnoreCase("null")) {
            fullname = last;
        }
        // On the "Name" tab (any letter case) the name goes on the first line and the email on the
        // second; any other tab swaps them.
        if (currentTab.equalsIgnoreCase("Name")) {
            holder.firstText.setText(fullname);
            holder.secondText.setText(guestLists.get(position).getEmail());
        } else {
            holder.secondText.setText(fullname);
            holder.firstText.setText(guestLists.get(position).getEmail());
        }

        // Even positions get the alternate background. Both branches set a background on every
        // bind, so a recycled row never keeps the one from its earlier position.
        if (!isTablet) {
            if (position % 2 == 0) {
                holder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);
            }
        } else {
            if (position % 2 == 0) {
                holder.mainLayout.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                holder.mainLayout.setBackgroundResource(R.drawable.bg_et);
            }
        }

        return convertView;
    }


    /**
     * Rebuilds the displayed list from the snapshot and returns how many guests it now holds. An
     * empty charText restores every guest in snapshot order. Otherwise a guest is kept when its
     * first and last names (isName true) or its email match, and the matches are sorted by name or
     * by email. charText must not be null.
     */
    public long filter(String charText, boolean isName) {
        charText = charText.toLowerCase(Locale.getDefault());
        guestLists.clear();
        if (charText.length() == 0) {
            guestLists.addAll(mOrinalList);
        } else {
            for (AllGuestList guestList : mOrinalList) {
                SearchInInfo searchInInfoForSearchText = new SearchInInfo(guestList.getFirstName(), guestList.getLastName(), "", "", false, false);
                SearchInInfo searchInInfoForSearchEmail = new SearchInInfo(guestList.getEmail(), "", "", "", false, false);
                if (isName) {
                    if (CHECKOUT_Utils.isSearchSuccessful(searchInInfoForSearchText, charText, true))
                        guestLists.add(guestList);
                } else {
                    if (CHECKOUT_Utils.isSearchSuccessful(searchInInfoForSearchEmail, charText, true))
                        guestLists.add(guestList);
                }
            }
            if (isName)
                Collections.sort(guestLists, new SortByGuestNameAscending());
            else
                Collections.sort(guestLists, new SortByEmailAscending());
        }
        notifyDataSetChanged();
        return guestLists.size();
    }

    public class GuestNameViewHolder {
        @BindView(R.id.name_asset_list_parentLayout)
        LinearLayout parentLayout;
        @BindView(R.id.first_text)
        TextView firstText;
        @BindView(R.id.second_text)
        TextView secondText;
        @BindView(R.id.main_linear)
        LinearLayout mainLayout;


        public GuestNameViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
