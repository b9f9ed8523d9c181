/*
 * Wires a SpinnerData instance to a view tree. It finds the required guest_search_ET view under
 * the source and attaches a TextWatcher whose onTextChanged forwards the text to
 * target.searchRecipient. It keeps both the view and the watcher so unbind can detach them. The
 * constructor must run before unbind, and unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package models;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class SpinnerData_ViewBinding implements Unbinder {
  private SpinnerData target;

  private View view7f0a01ce;

  private TextWatcher view7f0a01ceTextWatcher;

  public SpinnerData_ViewBinding(final SpinnerData target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the string names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.guest_search_ET, "method 'searchRecipient'");
    view7f0a01ce = view;
    view7f0a01ceTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchRecipient(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01ceTextWatcher);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) view7f0a01ce).removeTextChangedListener(view7f0a01ceTextWatcher);
    view7f0a01ceTextWatcher = null;
    view7f0a01ce = null;
  }
}
