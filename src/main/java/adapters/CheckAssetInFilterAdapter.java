/*
 * Supplies list rows for SpinnerData items, each row showing the item's name, styled one way when
 * the item is selected and another way when it is not. A row is inflated only when no recycled
 * view is passed in. Its views are then found once through ViewHolder, the font is applied, and
 * the holder is stored as the view's tag so recycled rows skip the lookups. The adapter keeps the
 * caller's list reference, so it reads whatever that list holds at draw time.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import models.SpinnerData;

import utils.CHECKOUT_Utils;

public class CheckAssetInFilterAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    ArrayList<SpinnerData> itemslist;
    /**
     * Refers only to the holder of the most recently drawn row, because each getView call
     * overwrites it.
     */
    private ViewHolder viewHolder = null;


    public CheckAssetInFilterAdapter(Activity activity, ArrayList<SpinnerData> models) {
        this.activity = activity;
        this.itemslist = models;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return itemslist.size();
    }

    @Override
    public Object getItem(int i) {
        return itemslist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_check_asset_in_filter, null);
            viewHolder = new ViewHolder(convertView);
            // The font is applied only when a row is first inflated, and recycled rows keep it
            // from then on.
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), viewHolder.patentLL);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.itemTV.setText(itemslist.get(position).getName());

        // Selected items are highlighted with the button style
if(itemslist.get(position).isSelected()) {
    viewHolder.itemTV.setTextColor(activity.getResources().getColor(R.color.white));
    viewHolder.patentLL.setBackgroundResource(R.drawable.bg_button);
}else{
    viewHolder.itemTV.setTextColor(activity.getResources().getColor(R.color.text));
    viewHolder.patentLL.setBackgroundResource(R.drawable.bg_edittext);

}

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.patentLL)
        ViewGroup patentLL;
        @BindView(R.id.itemTV)
        TextView itemTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
