/*
 * Connects TagNumberSearchResultsFragment to its layout: the constructor fills the three view
 * fields and routes row taps on the list to showAssetDetails. unbind clears those fields and the
 * item listener and drops the target, so a second call throws IllegalStateException.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class TagNumberSearchResultsFragment_ViewBinding implements Unbinder {
  private TagNumberSearchResultsFragment target;

  /**
   * Kept so unbind can remove the item-click listener after the fragment's field is set to null.
   */
  private View viewTagNumberListview;

  public TagNumberSearchResultsFragment_ViewBinding(final TagNumberSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.tag_number_parent_layout, "field 'parentLayout'", LinearLayout.class);
    // The list view serves as both a field and the click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tag_number_listview, "field 'tagNumberListView' and method 'showAssetDetails'");
    target.tagNumberListView = Utils.castView(view, R.id.tag_number_listview, "field 'tagNumberListView'", ListView.class);
    viewTagNumberListview = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.showAssetDetails(position);
      }
    });
    target.noDataAvailable = Utils.findRequiredViewAsType(source, R.id.no_data_available, "field 'noDataAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    TagNumberSearchResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tagNumberListView = null;
    target.noDataAvailable = null;

    ((AdapterView<?>) viewTagNumberListview).setOnItemClickListener(null);
    viewTagNumberListview = null;
  }
}
