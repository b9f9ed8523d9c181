package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brabevio.checkoutapp.R;

import java.util.ArrayList;

import models.UserNameData;

/**
 * This is a custom adapter which will show the username.
 */
public class UsernameAdapter extends ArrayAdapter<UserNameData> {

    private ArrayList<UserNameData> arrayList;
    private Activity activity;
    private LayoutInflater mInflater;

    /**
     * Instantiates a new Username adapter.
     *
     * @param context      the context
     * @param textViewResId the text view res id
     * @param objects      the objects
     */
    //constructor
    public UsernameAdapter(Activity context, int textViewResId, ArrayList<UserNameData> objects) {
        super(context, textViewResId, objects);
        mInflater = LayoutInflater.from(context);
        this.activity = context;
        this.arrayList = objects;
    }


    //method to load view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no view to recycle; the text is set on every call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_item, parent, false);
        }

        UserNameData user = getItem(position);
        // Looks up the text view by the id butterknife.R.id.text, which spinner_item must contain
        // or this returns null.
        TextView textView = convertView.findViewById(butterknife.R.id.text);
        textView.setText(user.getUserDetails());

        return convertView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows come from the base ArrayAdapter using the resource passed to the
        // constructor, not this custom layout.
        return super.getDropDownView(position, convertView, parent);
    }

}
