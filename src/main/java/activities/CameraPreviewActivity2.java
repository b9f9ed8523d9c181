/*
 * Walks one photo through capture, review and crop before handing it over. The camera callback
 * decodes the JPEG into the photo field and switches to review. The crop, rotate and retake
 * buttons then replace or drop that field, and showCapture and showReview swap which bar and image
 * view are visible. The photo field doubles as the step marker: null means capture, so onResume
 * restarts the camera only in that step. The camera is stopped whenever a photo is held and starts
 * again only through retake or a resume in the capture step.
 */
package activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevio.checkoutapp.R;
import com.google.android.cameraview.CameraView;

import ui.MyImageView;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

/**
 * Takes one photo for a photo slot. The caller passes the slot (1 to 3) as "key_photo_pos" and uses
 * it as the request code too. The screen has three steps: capture (the camera's preview), review
 * (retake, crop, rotate either way, use photo) and crop. "Use photo" puts the bitmap into the
 * application object's slot (setBitmap1 to setBitmap3), where the caller's onActivityResult reads
 * it, and finishes with RESULT_OK; cancel finishes with RESULT_CANCELED.
 */
public class CameraPreviewActivity2 extends CHECKOUT_BaseActivity {

    @BindView(R.id.camera)
    CameraView mCameraView;

    /** Bottom bar of the capture step. */
    @BindView(R.id.ll_capture)
    View cameraView;

    /** Bottom bar of the review step. */
    @BindView(R.id.ll_retake)
    View retakeView;

    /** Bottom bar of the crop step. */
    @BindView(R.id.ll_crop_view)
    View cropingView;

    @BindView(R.id.imageView_preview)
    ImageView imagePreview;

    @BindView(R.id.cropImageView)
    MyImageView cropImageView;

    /**
     * Slot from the starting intent, 1 when the extra is missing; only 1, 2 and 3 fill a slot in
     * onUsePhoto.
     */
    private int photoPosition;

    /** The photo as it stands after capture, crops and rotations; null in the capture step. */
    private Bitmap photo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        ButterKnife.bind(this);
        CHECKOUT_Utils.doApplyFont(this, getAssets(), findViewById(R.id.camera_preview_parent_layout));

        photoPosition = getIntent().getIntExtra(CHECKOUT_Constants.Extra_Keys.KEY_PHOT_POS, 1);

        mCameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                // A failed decode only shows a toast; photo stays null and the camera keeps
                // running, so the user can simply capture again.
                Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (picture == null) {
                    showToast(getString(R.string.camera_picture_failed));
                    return;
                }
                photo = picture;
                // Stopping the camera freezes the preview behind the review image; retake or a
                // resume in the capture step starts it again.
                mCameraView.stop();
                showReview();
            }
        });
        showCapture();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only in the capture step.
        if (photo == null) {
            mCameraView.start();
        }
    }

    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }

    @OnClick(R.id.button_capture)
    void onCaptureClicked() {
        mCameraView.takePicture();
    }

    /**
     * Cancel of the capture and of the review step: nothing is handed back.
     */
    @OnClick({R.id.button_capture_cancel, R.id.button_retake_cancel})
    void onCaptureCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Drops the photo and goes back to the camera.
     */
    @OnClick(R.id.button_retake)
    void onRetack() {
        // Clearing photo first puts the screen back in the capture step, which onResume relies on
        // to restart the camera.
        photo = null;
        imagePreview.setImageDrawable(null);
        showCapture();
        mCameraView.start();
    }

    @OnClick(R.id.button_crop)
    void onCropClicked() {
        // The crop view starts from the current photo, including any earlier crops and rotations.
        cropImageView.setImageBitmap(photo);
        cropImageView.setVisibility(View.VISIBLE);
        imagePreview.setVisibility(View.INVISIBLE);
        retakeView.setVisibility(View.GONE);
        cropingView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_crop_done)
    void onCropDoneClicked() {
        Bitmap cropped = cropImageView.getCroppedBitmap();
        // A null result from the crop view keeps the previous photo, so done then acts like
        // cancel.
        if (cropped != null) {
            photo = cropped;
        }
        showReview();
    }

    @OnClick(R.id.button_crop_cancel)
    void onCropCancelClicked() {
        showReview();
    }

    @OnClick(R.id.button_counter_clockwise)
    void onClockwiseCounterClicked() {
        rotatePhoto(-90);
    }

    @OnClick(R.id.button_clockwise)
    void onClockWiseClicked() {
        rotatePhoto(90);
    }

    /**
     * Hands the photo to the caller through the application object's slot for this position.
     */
    @OnClick(R.id.button_use_photo)
    void onUsePhoto() {
        CHECKOUT_Application application = CHECKOUT_Application.getAppInstance();
        // The slot is chosen by the position the caller passed, so the caller reads back the same
        // slot it asked for.
        if (photoPosition == 1) {
            application.setBitmap1(photo);
        } else if (photoPosition == 2) {
            application.setBitmap2(photo);
        } else if (photoPosition == 3) {
            application.setBitmap3(photo);
        }
        setResult(RESULT_OK);
        finish();
    }

    private void rotatePhoto(float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Each turn builds a new bitmap from the current photo, and a quarter turn swaps the
        // sides, so 4000 x 3000 becomes 3000 x 4000. Filtering smooths the result. The preview is
        // updated here because the step does not change.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        imagePreview.setImageBitmap(photo);
    }

    /**
     * Capture step: the camera's preview and the capture bar.
     */
    private void showCapture() {
        // The preview image is hidden, not cleared; onRetack clears it when a photo is dropped.
        imagePreview.setVisibility(View.INVISIBLE);
        cropImageView.setVisibility(View.INVISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        retakeView.setVisibility(View.GONE);
        cropingView.setVisibility(View.GONE);
    }

    /**
     * Review step: the photo over the camera's place and the review bar.
     */
    private void showReview() {
        imagePreview.setImageBitmap(photo);
        imagePreview.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.INVISIBLE);
        cameraView.setVisibility(View.GONE);
        retakeView.setVisibility(View.VISIBLE);
        cropingView.setVisibility(View.GONE);
    }
}
