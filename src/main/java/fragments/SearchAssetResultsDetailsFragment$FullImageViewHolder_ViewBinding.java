/*
 * Connects a FullImageViewHolder to the views of its inflated layout and releases them again. The
 * constructor looks up the frame, the full-size image and the progress bar by id and stores them
 * in the holder. It also sends clicks on both the frame and the image to the holder's
 * clickedOnImage. unbind undoes all of this and may run only once.
 */
package fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.checkoutapp.R;

public class SearchAssetResultsDetailsFragment$FullImageViewHolder_ViewBinding implements Unbinder {
  private SearchAssetResultsDetailsFragment.FullImageViewHolder target;

  /**
   * Kept here so that unbind can still detach the listener after it has nulled the holder's own
   * references.
   */
  private View frameLayoutView;

  private View imageViewView;

  @UiThread
  public SearchAssetResultsDetailsFragment$FullImageViewHolder_ViewBinding(
      final SearchAssetResultsDetailsFragment.FullImageViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // this view breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.image_frameLayout, "field 'frameLayout' and method 'clickedOnImage'");
    target.frameLayout = Utils.castView(view, R.id.image_frameLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageFullView, "field 'imageView' and method 'clickedOnImage'");
    target.imageView = Utils.castView(view, R.id.imageFullView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnImage();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAssetResultsDetailsFragment.FullImageViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.imageView = null;
    target.progressBar = null;

    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;
  }
}
