/*
 * Binds a signature view holder to its layout. The mobile and tablet containers, signature pad,
 * labels and star icon are optional and may be null. The two clear buttons, the tap-to-sign button
 * and the disclaimer text and layout are required, so binding throws if any of them is missing.
 * Taps on the two clear buttons and the tap-to-sign button go to holder methods. Unbind nulls
 * every holder field, detaches those three listeners and may run only once.
 */
package fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

import signaturepad.SignaturePad;

public class CheckAssetOutTabFragment$SignatureViewHolder_ViewBinding implements Unbinder {
  private CheckAssetOutTabFragment.SignatureViewHolder target;

  private View viewMobileClearSign;

  private View viewClickToSign;

  private View viewTabClearSign;

  public CheckAssetOutTabFragment$SignatureViewHolder_ViewBinding(
      final CheckAssetOutTabFragment.SignatureViewHolder target, View source) {
    this.target = target;

    View view;
    target.parentlayoutLL = Utils.findOptionalViewAsType(source, R.id.parentlayoutLL, "field 'parentlayoutLL'", LinearLayout.class);
    target.mobile_sign_layoutFL = Utils.findOptionalViewAsType(source, R.id.mobile_sign_layout, "field 'mobile_sign_layoutFL'", FrameLayout.class);
    target.signatureImageView = Utils.findOptionalViewAsType(source, R.id.signatureImageView, "field 'signatureImageView'", ImageView.class);
    // The mobile clear button calls clearSignature, while the tablet one calls clearSIgnatureab.
    // Both lookups are required, so any layout bound here must contain both buttons, even though
    // their surrounding containers are optional.
    view = Utils.findRequiredView(source, R.id.mobile_clear_sign, "method 'clearSignature'");
    target.mobile_clear_sign = Utils.castView(view, R.id.mobile_clear_sign, "field 'mobile_clear_sign'", ImageView.class);
    viewMobileClearSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_to_sign, "method 'onTapToSign'");
    target.btn_click_to_sign = Utils.castView(view, R.id.btn_click_to_sign, "field 'btn_click_to_sign'", Button.class);
    viewClickToSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTapToSign();
      }
    });
    target.lable_signature = Utils.findOptionalViewAsType(source, R.id.lable_signature, "field 'lable_signature'", TextView.class);
    target.tab_sign_layout = Utils.findOptionalViewAsType(source, R.id.tab_sign_layout, "field 'tab_sign_layout'", FrameLayout.class);
    // The pad is cast to SignaturePad. If signature_pad exists but is another view type, this
    // lookup throws instead of returning null.
    target.signature_pad = Utils.findOptionalViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.tab_clear_sign, "method 'clearSIgnatureab'");
    target.tab_clear_sign = Utils.castView(view, R.id.tab_clear_sign, "field 'tab_clear_sign'", ImageView.class);
    viewTabClearSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearSIgnatureab();
      }
    });
    target.textView_sign_here = Utils.findOptionalViewAsType(source, R.id.textView_sign_here, "field 'textView_sign_here'", TextView.class);
    target.starIV = Utils.findOptionalViewAsType(source, R.id.starIV, "field 'starIV'", ImageView.class);
    target.signature_lable_LL = Utils.findOptionalViewAsType(source, R.id.signature_lable_LL, "field 'signature_lable_LL'", LinearLayout.class);
    // Unlike the optional lookups above, findRequiredViewAsType throws if the id is missing or the
    // view has the wrong type. These two views get no listener.
    target.signatureDisclaimerText = Utils.findRequiredViewAsType(source, R.id.signature_disclaimer_text, "field 'signatureDisclaimerText'", TextView.class);
    target.disclaimerLL = Utils.findRequiredViewAsType(source, R.id.disclaimer_ll, "field 'disclaimerLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckAssetOutTabFragment.SignatureViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentlayoutLL = null;
    target.mobile_sign_layoutFL = null;
    target.signatureImageView = null;
    target.mobile_clear_sign = null;
    target.btn_click_to_sign = null;
    target.lable_signature = null;
    target.tab_sign_layout = null;
    target.signature_pad = null;
    target.tab_clear_sign = null;
    target.textView_sign_here = null;
    target.starIV = null;
    target.signature_lable_LL = null;
    target.signatureDisclaimerText = null;
    target.disclaimerLL = null;

    // The listeners capture the holder, so removing them stops these three views from keeping it
    // reachable after unbind.
    viewMobileClearSign.setOnClickListener(null);
    viewMobileClearSign = null;
    viewClickToSign.setOnClickListener(null);
    viewClickToSign = null;
    viewTabClearSign.setOnClickListener(null);
    viewTabClearSign = null;
  }
}
