/*
 * Connects MyProfileFragment to its profile screen. The constructor looks up each required view in
 * the inflated layout by id, fills nine of the fragment's view fields, and attaches click
 * listeners that forward taps to the fragment's update methods and to goBack. Every view that
 * receives a listener is also kept in a field of this class, so unbind can later detach it.
 * Several views share one handler, so a tap on a row, its label, its value or its arrow reaches
 * the same method. unbind must come after construction and may run only once; it clears the
 * fragment's fields and every listener.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private MyProfileFragment target;

  /**
   * Each view7f0a field below holds one view that was given a listener, so that unbind can remove
   * that listener and drop the reference.
   */
  private View view7f0a00c8;

  private View view7f0a03e6;

  private View view7f0a03e8;

  private View view7f0a0172;

  private View view7f0a03ec;

  private View view7f0a016e;

  private View view7f0a03e5;

  private View view7f0a02c4;

  private View view7f0a0095;

  private View view7f0a0231;

  private View view7f0a028c;

  private View view7f0a0006;

  private View view7f0a0289;

  private View view7f0a00c6;

  private View view7f0a00c9;

  private View view7f0a0170;

  private View view7f0a0171;

  private View view7f0a03eb;

  private View view7f0a03ea;

  private View view7f0a02c7;

  private View view7f0a02c5;

  private View view7f0a02c3;

  /**
   * Lookups run in order. findRequiredView throws when an id is absent from source, and its
   * message uses the description string naming the field or method. castView throws when the found
   * view is not the expected class. A layout lacking any of these ids therefore cannot be bound.
   */
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    // parentLayout is only looked up and gets no listener, so it has no view field here.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.my_profile_parentLayout, "field 'parentLayout'", LinearLayout.class);
    // The one found view is both cast into cellphone_ll and given the updateCellphone listener;
    // the uncast reference goes into view7f0a00c8 for unbind.
    view = Utils.findRequiredView(source, R.id.cellphone_ll, "field 'cellphone_ll' and method 'updateCellphone'");
    target.cellphone_ll = Utils.castView(view, R.id.cellphone_ll, "field 'cellphone_ll'", LinearLayout.class);
    view7f0a00c8 = view;
    // DebouncingOnClickListener drops a click that arrives before the reset it posted after the
    // previous click has run, so a quick double tap calls updateCellphone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateCellphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_full_name_tv, "field 'nameTV' and method 'updateName'");
    target.nameTV = Utils.castView(view, R.id.user_full_name_tv, "field 'nameTV'", TextView.class);
    view7f0a03e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateName();
      }
    });
    // The user type text forwards to updateCellphone rather than a method of its own, so tapping
    // it acts like tapping the cellphone row.
    view = Utils.findRequiredView(source, R.id.user_type_tv, "field 'userTypeTV' and method 'updateCellphone'");
    target.userTypeTV = Utils.castView(view, R.id.user_type_tv, "field 'userTypeTV'", TextView.class);
    view7f0a03e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateCellphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_value_tv, "field 'emailTV' and method 'updateEmail'");
    target.emailTV = Utils.castView(view, R.id.email_value_tv, "field 'emailTV'", TextView.class);
    view7f0a0172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.username_value_tv, "field 'usernameTV' and method 'updateUserName'");
    target.usernameTV = Utils.castView(view, R.id.username_value_tv, "field 'usernameTV'", TextView.class);
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateUserName();
      }
    });
    // The email arrow is the only ImageView stored in a fragment field; it too calls updateEmail.
    view = Utils.findRequiredView(source, R.id.email_arrow, "field 'emailArrow' and method 'updateEmail'");
    target.emailArrow = Utils.castView(view, R.id.email_arrow, "field 'emailArrow'", ImageView.class);
    view7f0a016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameLayout, "field 'mLayoutUserName' and method 'updateUserName'");
    target.mLayoutUserName = Utils.castView(view, R.id.userNameLayout, "field 'mLayoutUserName'", LinearLayout.class);
    view7f0a03e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_layout, "field 'mLayoutPassword' and method 'updatePassword'");
    target.mLayoutPassword = Utils.castView(view, R.id.password_layout, "field 'mLayoutPassword'", LinearLayout.class);
    view7f0a02c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
    // From here on, views only get listeners and are not stored in fragment fields; back_icon and
    // left_brabevio_logo both call goBack.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'goBack'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_brabevio_logo, "method 'goBack'");
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    // name_layout, Name_tv and name_arrow join user_full_name_tv in calling updateName, giving
    // four tap targets for one action.
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'updateName'");
    view7f0a028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateName();
      }
    });
    view = Utils.findRequiredView(source, R.id.Name_tv, "method 'updateName'");
    view7f0a0006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateName();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_arrow, "method 'updateName'");
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateName();
      }
    });
    // cellphone_arrow and cellphone_text make the third and fourth views that call
    // updateCellphone.
    view = Utils.findRequiredView(source, R.id.cellphone_arrow, "method 'updateCellphone'");
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateCellphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.cellphone_text, "method 'updateCellphone'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateCellphone();
      }
    });
    // email_layout and email_tv join email_value_tv and email_arrow, for four views calling
    // updateEmail.
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'updateEmail'");
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_tv, "method 'updateEmail'");
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateEmail();
      }
    });
    // username_tv and username_arrow join username_value_tv and userNameLayout, for four views
    // calling updateUserName.
    view = Utils.findRequiredView(source, R.id.username_tv, "method 'updateUserName'");
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.username_arrow, "method 'updateUserName'");
    view7f0a03ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateUserName();
      }
    });
    // password_tv, password_star_tv and password_arrow join password_layout, for four views
    // calling updatePassword.
    view = Utils.findRequiredView(source, R.id.password_tv, "method 'updatePassword'");
    view7f0a02c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_star_tv, "method 'updatePassword'");
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_arrow, "method 'updatePassword'");
    view7f0a02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before anything else, so a second call hits the
   * null check and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the nine bound fields stops the fragment from holding the old view tree after its
    // view is gone.
    target.parentLayout = null;
    target.cellphone_ll = null;
    target.nameTV = null;
    target.userTypeTV = null;
    target.emailTV = null;
    target.usernameTV = null;
    target.emailArrow = null;
    target.mLayoutUserName = null;
    target.mLayoutPassword = null;

    // Each listener is removed before its field is nulled. The anonymous listeners capture target,
    // so leaving them attached would keep the fragment reachable from the views.
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
    view7f0a03e8.setOnClickListener(null);
    view7f0a03e8 = null;
    view7f0a0172.setOnClickListener(null);
    view7f0a0172 = null;
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a016e.setOnClickListener(null);
    view7f0a016e = null;
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    view7f0a028c.setOnClickListener(null);
    view7f0a028c = null;
    view7f0a0006.setOnClickListener(null);
    view7f0a0006 = null;
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a02c3.setOnClickListener(null);
    view7f0a02c3 = null;
  }
}
