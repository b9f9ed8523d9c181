/*
 * Array adapter of AllShelf items that adds no behaviour of its own beyond its superclass.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import mvp.models.AllShelf;

public class ACTVAdapter extends ArrayAdapter<AllShelf> {

    public ACTVAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }
}
