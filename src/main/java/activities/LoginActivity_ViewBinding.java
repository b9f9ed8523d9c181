/*
 * Connects LoginActivity's annotated fields and handler methods to views found under a source
 * view. Each field is looked up as a required view of its declared type, and the click and touch
 * listeners forward to doLogin, navigateToForgotPasswordScreen, ssoLogin and
 * openStayLoggedInSpinner. Every view that gets a listener is kept in a field so that unbind can
 * detach the listener and clear the references. Because unbind nulls target, it can succeed only
 * once.
 */
package activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove that listener
   * later.
   */
  private View view2131362377;

  private View view2131362378;

  private View view2131362214;

  private View view2131362664;

  private View view2131362375;

  private View view2131362374;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is absent or of another type, and the quoted text names the
    // field in that error.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.login_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.userNameACTV = Utils.findRequiredViewAsType(source, R.id.userNameACTV, "field 'userNameACTV'", AutoCompleteTextView.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    // logged_in_text both fills a field and gets a listener, so it is found once as a plain View
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.logged_in_text, "field 'loggedInTextView' and method 'openStayLoggedInSpinner'");
    target.loggedInTextView = Utils.castView(view, R.id.logged_in_text, "field 'loggedInTextView'", TextView.class);
    view2131362377 = view;
    // Returns openStayLoggedInSpinner's result, which is false, so the touch is not consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.openStayLoggedInSpinner();
      }
    });
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.textViewVersionNumber, "field 'versionTV'", TextView.class);
    target.loggedInSpinner = Utils.findRequiredViewAsType(source, R.id.logged_in_spinner, "field 'loggedInSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'doLogin'");
    view2131362378 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap starts at most one
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotMyPasswordTV, "method 'navigateToForgotPasswordScreen'");
    view2131362214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToForgotPasswordScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ssoLogin, "method 'ssoLogin'");
    view2131362664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ssoLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.logged_in_frame, "method 'openStayLoggedInSpinner'");
    view2131362375 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.openStayLoggedInSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.logged_in_arrow, "method 'openStayLoggedInSpinner'");
    view2131362374 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.openStayLoggedInSpinner();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.logoImage = null;
    target.userNameACTV = null;
    target.passwordET = null;
    target.loggedInTextView = null;
    target.versionTV = null;
    target.loggedInSpinner = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the released activity.
    view2131362377.setOnTouchListener(null);
    view2131362377 = null;
    view2131362378.setOnClickListener(null);
    view2131362378 = null;
    view2131362214.setOnClickListener(null);
    view2131362214 = null;
    view2131362664.setOnClickListener(null);
    view2131362664 = null;
    view2131362375.setOnTouchListener(null);
    view2131362375 = null;
    view2131362374.setOnTouchListener(null);
    view2131362374 = null;
  }
}
