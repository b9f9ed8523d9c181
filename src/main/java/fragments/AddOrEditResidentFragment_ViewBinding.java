/*
 * Connects AddOrEditResidentFragment's fields to the views of its inflated layout and routes their
 * events to its methods. The constructor runs once per view. Each lookup fills a fragment field,
 * stores the view in this binding for later cleanup, or both, and then attaches an anonymous
 * listener that calls straight into the fragment. Several views share a handler, so one fragment
 * method can be reached from up to three places. unbind must run only once; it clears the
 * fragment's fields and then detaches every listener registered here.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

/**
 * Butter Knife binding for AddOrEditResidentFragment. It fills the fragment's view fields and
 * wires the click, checked-change and item-selected handlers, and unbind undoes them. Each view
 * with a listener is also kept here so unbind can detach it after the fragment's fields are
 * cleared.
 */
public class AddOrEditResidentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state marks the binding as cleared.
   */
  private AddOrEditResidentFragment target;

  /**
   * Held as a plain View so one field type fits every view that has a listener; unbind casts each
   * back to the listener's interface before clearing it.
   */
  private View notifyEmailCBView;

  private View notifyTextCBView;

  private View buttonSubmitView;

  private View spinnerRecipientTypesView;

  private View recipientTypeFLView;

  private View residentStatusSpinnerView;

  private View residentStatusFLView;

  private View residentStatusTVView;

  private View resStatusTVView;

  private View backImageView;

  private View backLayoutView;

  private View titleTVView;

  private View arrowIVView;

  /**
   * Every view is found with findRequiredView*, so binding fails at once if an id is missing from
   * the layout. The message string names the field or method in that error.
   */
  public AddOrEditResidentFragment_ViewBinding(AddOrEditResidentFragment target, View source) {
    this.target = target;

    // Reused for every lookup that needs a listener; each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds the view and checks its class, throwing with the given message
    // if either check fails, so a layout change that renames or retypes an edit text shows up here
    // at bind time rather than later as a null field.
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.edittext_firs_tname, "field 'firstNameET'", EditText.class);
    target.mEdittextPreferredname = Utils.findRequiredViewAsType(source, R.id.edittext_preferred_name, "field 'mEdittextPreferredname'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.edittext_last_name, "field 'lastNameET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.edittext_addr1, "field 'addressET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.edittext_email, "field 'emailET'", EditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.edittext_mobile_phone, "field 'mobileET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkBoxNotifyEmail, "field 'notifyEmailCB' and method 'onEmailCheckedCHange'");
    // The view is looked up once, and the same instance serves both the field and the listener;
    // castView checks that it is a CheckBox and names the field in its error if not.
    target.notifyEmailCB = Utils.castView(view, R.id.checkBoxNotifyEmail, "field 'notifyEmailCB'", CheckBox.class);
    notifyEmailCBView = view;
    // The handler also runs when the fragment sets the box from code, not only on a tap.
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEmailCheckedCHange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxNotifyText, "field 'notifyTextCB' and method 'onTextCheckedCHange'");
    target.notifyTextCB = Utils.castView(view, R.id.checkBoxNotifyText, "field 'notifyTextCB'", CheckBox.class);
    notifyTextCBView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTextCheckedCHange(p0, p1);
      }
    });
    // One button serves both add and update; the fragment method decides which.
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'doAddOrUpdateResident'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    buttonSubmitView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other view that uses it,
    // until the main thread handles the post it makes after the first click, so a fast double tap
    // on submit calls doAddOrUpdateResident once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddOrUpdateResident();
      }
    });
    // Views with no listener, like this one, are not stored in the binding, because unbind only
    // needs to null the fragment field for them.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    // Each spinner hands its selection (position counting the hint row) to the fragment.
    view = Utils.findRequiredView(source, R.id.spinner_recipient_types, "field 'spinner_recipient_types' and method 'getResidentSelectedType'");
    target.spinner_recipient_types = Utils.castView(view, R.id.spinner_recipient_types, "field 'spinner_recipient_types'", Spinner.class);
    spinnerRecipientTypesView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on, and the fragment maps it itself. Android's Spinner
        // also reports its initial selection after layout, so this can run with no user action.
        target.getResidentSelectedType(p2);
      }

      // Left empty, so the fragment gets no call when the spinner's selection is cleared.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.recipienttypeTV = Utils.findRequiredViewAsType(source, R.id.recipienttypeTV, "field 'recipienttypeTV'", TextView.class);
    target.recipienttypesTV = Utils.findRequiredViewAsType(source, R.id.recipienttypesTV, "field 'recipienttypesTV'", TextView.class);
    // The frame, the title and the arrow all call showSpinnerItems, so a tap anywhere on the row
    // opens the recipient type spinner.
    view = Utils.findRequiredView(source, R.id.recipient_typeFL, "field 'recipient_typeFL' and method 'showSpinnerItems'");
    target.recipient_typeFL = Utils.castView(view, R.id.recipient_typeFL, "field 'recipient_typeFL'", FrameLayout.class);
    recipientTypeFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpinnerItems();
      }
    });
    target.address_typeTV = Utils.findRequiredViewAsType(source, R.id.address_typeTV, "field 'address_typeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.residentStatus_spinner, "field 'residentStatus_spinner' and method 'getResidentStatusSelected'");
    target.residentStatus_spinner = Utils.castView(view, R.id.residentStatus_spinner, "field 'residentStatus_spinner'", Spinner.class);
    residentStatusSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Like the recipient type spinner, this passes only the position and can fire on first
        // layout as well as on a tap.
        target.getResidentStatusSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The frame and both status labels call showResidentStatusSpinner.
    view = Utils.findRequiredView(source, R.id.residentStatusFL, "field 'residentStatusFL' and method 'showResidentStatusSpinner'");
    target.residentStatusFL = Utils.castView(view, R.id.residentStatusFL, "field 'residentStatusFL'", FrameLayout.class);
    residentStatusFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showResidentStatusSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.residentStatusTV, "field 'residentStatusTV' and method 'showResidentStatusSpinner'");
    target.residentStatusTV = Utils.castView(view, R.id.residentStatusTV, "field 'residentStatusTV'", TextView.class);
    residentStatusTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showResidentStatusSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.resStatusTV, "field 'resStatusTV' and method 'showResidentStatusSpinner'");
    target.resStatusTV = Utils.castView(view, R.id.resStatusTV, "field 'resStatusTV'", TextView.class);
    resStatusTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showResidentStatusSpinner();
      }
    });
    target.preferredNameLyt = Utils.findRequiredViewAsType(source, R.id.preferred_name_lyt, "field 'preferredNameLyt'", LinearLayout.class);
    // These views get only a click listener and no fragment field, so they are reachable only
    // through this binding.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'goBack'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The back layout also calls goBack, so a tap on either the image or the layout around it
    // leaves the screen.
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'goBack'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTV, "method 'showSpinnerItems'");
    titleTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpinnerItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowIV, "method 'showSpinnerItems'");
    arrowIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSpinnerItems();
      }
    });
  }

  /**
   * May be called only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // The anonymous listeners captured the constructor's target parameter, not this field, so
    // nulling this.target alone would leave every listener holding the fragment; detaching them
    // below is what releases it.
    AddOrEditResidentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; the views stay reachable through this binding's own
    // fields for the listener cleanup below.
    target.firstNameET = null;
    target.mEdittextPreferredname = null;
    target.lastNameET = null;
    target.addressET = null;
    target.emailET = null;
    target.mobileET = null;
    target.notifyEmailCB = null;
    target.notifyTextCB = null;
    target.buttonSubmit = null;
    target.parentLayout = null;
    target.spinner_recipient_types = null;
    target.recipienttypeTV = null;
    target.recipienttypesTV = null;
    target.recipient_typeFL = null;
    target.address_typeTV = null;
    target.residentStatus_spinner = null;
    target.residentStatusFL = null;
    target.residentStatusTV = null;
    target.resStatusTV = null;
    target.preferredNameLyt = null;

    ((CompoundButton) notifyEmailCBView).setOnCheckedChangeListener(null);
    // With the listener removed just above, the field is nulled so this binding drops its own
    // reference to the view too.
    notifyEmailCBView = null;
    ((CompoundButton) notifyTextCBView).setOnCheckedChangeListener(null);
    notifyTextCBView = null;
    // The nine views with click listeners are cleared the same way, including backImage,
    // backLayout, titleTV and arrowIV, which never had a fragment field.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    ((AdapterView<?>) spinnerRecipientTypesView).setOnItemSelectedListener(null);
    spinnerRecipientTypesView = null;
    ((AdapterView<?>) residentStatusSpinnerView).setOnItemSelectedListener(null);
    residentStatusSpinnerView = null;
    recipientTypeFLView.setOnClickListener(null);
    recipientTypeFLView = null;
    residentStatusFLView.setOnClickListener(null);
    residentStatusFLView = null;
    residentStatusTVView.setOnClickListener(null);
    residentStatusTVView = null;
    resStatusTVView.setOnClickListener(null);
    resStatusTVView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    titleTVView.setOnClickListener(null);
    titleTVView = null;
    arrowIVView.setOnClickListener(null);
    arrowIVView = null;
  }
}
