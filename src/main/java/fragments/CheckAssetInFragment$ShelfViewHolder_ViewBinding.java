/*
 * Binds a ShelfViewHolder to the shelf entry block. The AutoCompleteTextView gets a focus listener
 * that calls onFocusChanged, and a TextWatcher whose onTextChanged calls searchRecipient on each
 * edit; tapping the clear icon calls clearShelf. The watcher is stored because removing it from
 * the text view needs the same instance. unbind nulls every field and clears all three listeners,
 * and it throws if run twice.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class CheckAssetInFragment$ShelfViewHolder_ViewBinding implements Unbinder {
  private CheckAssetInFragment.ShelfViewHolder target;

  private View shelfETView;

  /**
   * Held so that unbind can pass this exact instance to removeTextChangedListener; a new watcher
   * would not match the registered one.
   */
  private TextWatcher shelfETTextWatcher;

  private View shelfCloseView;

  public CheckAssetInFragment$ShelfViewHolder_ViewBinding(
      final CheckAssetInFragment.ShelfViewHolder target, View source) {
    this.target = target;

    View view;
    // These three lookups are optional and leave null when absent. The text field and the clear
    // icon are required.
    target.shelf_parentlayout = Utils.findOptionalViewAsType(source, R.id.shelf_parentlayout, "field 'shelf_parentlayout'", LinearLayout.class);
    target.shelfTV = Utils.findOptionalViewAsType(source, R.id.shelfTV, "field 'shelfTV'", TextView.class);
    target.condition_star = Utils.findOptionalViewAsType(source, R.id.condition_star, "field 'condition_star'", ImageView.class);
    // The description names both handlers because this one view drives both the focus callback and
    // the text callback.
    view = Utils.findRequiredView(source, R.id.shelfET, "method 'onFocusChanged' and method 'searchRecipient'");
    target.shelfET = Utils.castView(view, R.id.shelfET, "field 'shelfET'", AutoCompleteTextView.class);
    shelfETView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    shelfETTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every change while typing, before afterTextChanged. Only the current text is
        // passed on; the start and count arguments are dropped.
        target.searchRecipient(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(shelfETTextWatcher);
    // shelfclear is both a target field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.shelfclear, "field 'shelfclear' and method 'clearShelf'");
    target.shelfclear = Utils.castView(view, R.id.shelfclear, "field 'shelfclear'", ImageView.class);
    shelfCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearShelf();
      }
    });
  }

  @Override
  public void unbind() {
    CheckAssetInFragment.ShelfViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelf_parentlayout = null;
    target.shelfTV = null;
    target.condition_star = null;
    target.shelfET = null;
    target.shelfclear = null;

    // The focus listener is a single slot and is cleared with null. A TextView can hold many
    // watchers, so the watcher needs the explicit remove call.
    shelfETView.setOnFocusChangeListener(null);
    ((TextView) shelfETView).removeTextChangedListener(shelfETTextWatcher);
    shelfETTextWatcher = null;
    shelfETView = null;
    shelfCloseView.setOnClickListener(null);
    shelfCloseView = null;
  }
}
