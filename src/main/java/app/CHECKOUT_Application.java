/*
 * Keeps a static reference to the running application and three bitmap slots. The slots are plain
 * fields with getters and setters. Each holds its bitmap until a setter replaces it or sets it to
 * null, for as long as the process runs.
 */
package app;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * The application object. It also carries the up to three photos that the camera and photo
 * screens hand back to the form that opened them.
 */
public class CHECKOUT_Application extends Application {

    /**
     * Set once per process in onCreate; every later call to getAppInstance returns the same
     * object.
     */
    private static CHECKOUT_Application appInstance;

    /**
     * Slots 1 to 3 are independent: setting one leaves the other two as they were.
     */
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Bitmap bitmap3;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    /**
     * The running application; set in onCreate, before any activity starts.
     */
    public static CHECKOUT_Application getAppInstance() {
        return appInstance;
    }

    public Bitmap getBitmap1() {
        return bitmap1;
    }

    public void setBitmap1(Bitmap bitmap1) {
        this.bitmap1 = bitmap1;
    }

    public Bitmap getBitmap2() {
        return bitmap2;
    }

    public void setBitmap2(Bitmap bitmap2) {
        this.bitmap2 = bitmap2;
    }

    public Bitmap getBitmap3() {
        return bitmap3;
    }

    public void setBitmap3(Bitmap bitmap3) {
        this.bitmap3 = bitmap3;
    }
}
