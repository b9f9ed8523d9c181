/*
 * STAND-IN FOR THE CAMERA DEVICE, NOT THE LIBRARY.
 *
 * The camera screens were written against com.google.android.cameraview.CameraView from
 * Google's "cameraview" sample library. No registry here serves that library, and a camera is a
 * device that neither the build nor the tests have. This class keeps the library's name and only
 * the members the camera screens call (CameraPreviewActivity2, BarcodeScanningActivity), and it
 * stands in for the device behind them:
 *   - the preview is a plain grey frame while the camera is started;
 *   - every picture is a JPEG of a plain grey 640x480 frame.
 * Only a test's own call to setNextPicture(byte[]) replaces the next picture.
 * It lives in stubs/, which the build adds as a source folder; it is not part of the app's code.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Camera preview view. start() opens the (stand-in) camera, stop() closes it, and takePicture()
 * hands a JPEG to every added Callback.
 */
public class CameraView extends FrameLayout {

    /** Size of the plain frame that takePicture() delivers. */
    public static final int PICTURE_WIDTH = 640;
    public static final int PICTURE_HEIGHT = 480;

    /** Colour of the preview and of the plain picture. */
    private static final int FRAME_COLOR = Color.GRAY;

    /** Picture set by a test for the next takePicture(), or null for the plain frame. */
    private static byte[] sNextPicture;

    private final ArrayList<Callback> mCallbacks = new ArrayList<>();

    private boolean mOpened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * For tests only: the next takePicture() of any CameraView delivers these JPEG bytes instead of
     * the plain frame, once. Null goes back to the plain frame.
     */
    public static void setNextPicture(byte[] jpeg) {
        sNextPicture = jpeg;
    }

    /**
     * Opens the camera; the preview shows the plain grey frame.
     */
    public void start() {
        // The library's start() also reports the opened camera to each Callback's onCameraOpened;
        // this stub's Callback has no such method, and no callback is notified here.
        mOpened = true;
        setBackgroundColor(FRAME_COLOR);
    }

    /**
     * Closes the camera; the preview goes black.
     */
    public void stop() {
        // Likewise, stop() here calls no onCameraClosed, which the library's Callback receives
        // when the camera closes.
        mOpened = false;
        setBackgroundColor(Color.BLACK);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    /**
     * Takes a picture and delivers it at once, on the calling thread, to every callback's
     * onPictureTaken. As with the library, the camera must have been started first.
     */
    public void takePicture() {
        if (!mOpened) {
            throw new IllegalStateException("Camera is not ready. Call start() before takePicture().");
        }
        byte[] data = sNextPicture;
        sNextPicture = null;
        if (data == null) {
            data = plainFrame();
        }
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPictureTaken(this, data);
        }
    }

    /**
     * A JPEG of a plain grey PICTURE_WIDTH x PICTURE_HEIGHT frame.
     */
    private static byte[] plainFrame() {
        Bitmap frame = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return out.toByteArray();
    }

    /**
     * Receives the pictures of a CameraView.
     */
    public abstract static class Callback {

        /**
         * Called with the JPEG bytes of a picture taken by takePicture().
         */
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
