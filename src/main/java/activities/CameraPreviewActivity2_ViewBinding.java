/*
 * Binds CameraPreviewActivity2's camera, capture, retake and crop views to its fields and wires
 * ten buttons to its handler methods through debounced click listeners. Each button view is also
 * kept in a field of this class so unbind can later detach its listener. The constructor must run
 * after the activity's layout is in place, because every lookup is required and fails when its id
 * is absent. unbind reverses everything and works only once; a second call throws.
 */
package activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.brabevio.checkoutapp.R;

import ui.MyImageView;

public class CameraPreviewActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it has
   * already run.
   */
  private CameraPreviewActivity2 target;

  /**
   * Each view field below holds one clicked button only so unbind can remove its listener; they
   * are filled and cleared in the same order.
   */
  private View view7f0a00b2;

  private View view7f0a00b3;

  private View view7f0a00bb;

  private View view7f0a00ba;

  private View view7f0a00b7;

  private View view7f0a00b9;

  private View view7f0a00b8;

  private View view7f0a00b6;

  private View view7f0a00b4;

  private View view7f0a00bc;

  /**
   * Searches the window's whole decor view, so the activity must already have set its content view
   * or the required lookups throw.
   */
  public CameraPreviewActivity2_ViewBinding(CameraPreviewActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraPreviewActivity2_ViewBinding(final CameraPreviewActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view; the quoted text names the field in the exception
    // raised when the id is missing or has the wrong type.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    target.cameraView = Utils.findRequiredView(source, R.id.ll_capture, "field 'cameraView'");
    target.retakeView = Utils.findRequiredView(source, R.id.ll_retake, "field 'retakeView'");
    target.cropingView = Utils.findRequiredView(source, R.id.ll_crop_view, "field 'cropingView'");
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.imageView_preview, "field 'imagePreview'", ImageView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", MyImageView.class);
    // The local view is reused for each button, so it must be copied into its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.button_capture, "method 'onCaptureClicked'");
    view7f0a00b2 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first, so a quick double tap calls onCaptureClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_capture_cancel, "method 'onCaptureCancel'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureCancel();
      }
    });
    // This cancel button on the retake view calls the same onCaptureCancel handler as the capture
    // cancel button.
    view = Utils.findRequiredView(source, R.id.button_retake_cancel, "method 'onCaptureCancel'");
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retake, "method 'onRetack'");
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_crop, "method 'onCropClicked'");
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_crop_done, "method 'onCropDoneClicked'");
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_crop_cancel, "method 'onCropCancelClicked'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_counter_clockwise, "method 'onClockwiseCounterClicked'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClockwiseCounterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_clockwise, "method 'onClockWiseClicked'");
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClockWiseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_use_photo, "method 'onUsePhoto'");
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's fields can still be
    // cleared afterwards.
    CameraPreviewActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.cameraView = null;
    target.retakeView = null;
    target.cropingView = null;
    target.imagePreview = null;
    target.cropImageView = null;

    // Removing each listener drops the anonymous class that holds the final target, so the buttons
    // no longer keep the activity reachable through it.
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
  }
}
