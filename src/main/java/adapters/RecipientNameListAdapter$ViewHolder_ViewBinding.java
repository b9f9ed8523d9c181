/*
 * Binds the four views of a recipient row to a RecipientNameListAdapter.ViewHolder by id, and
 * clears them on unbind. Each lookup is required, so a missing id throws during construction.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class RecipientNameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipientNameListAdapter.ViewHolder target;

  public RecipientNameListAdapter$ViewHolder_ViewBinding(RecipientNameListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.row_recidentlist_parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.first_text = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'first_text'", TextView.class);
    target.second_text = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'second_text'", TextView.class);
    target.right_arrow_iv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'right_arrow_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecipientNameListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.first_text = null;
    target.second_text = null;
    target.right_arrow_iv = null;
  }
}
