/*
 * Scans a barcode for the calling screen. The camera runs while the screen is in front, a tap on
 * scan takes one still picture, and the picture callback decodes it with ZXing. A decoded text
 * ends the screen with the code as its result. A picture without a code leaves the camera running,
 * so the next tap tries again. The layout's views are looked up once in onCreate and reused by the
 * listeners.
 */
package activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.CHECKOUT_BaseActivity;

import com.brabevio.checkoutapp.R;
import com.google.android.cameraview.CameraView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import utils.CHECKOUT_Utils;

/**
 * Reads a barcode with the camera. Scan takes a picture and decodes it; a code found goes back to
 * the caller (started for result 333) in the extra "scan_result" with RESULT_OK. When the picture
 * holds no code, the screen says so and the user can scan again. Cancel, or back, finishes with
 * RESULT_CANCELED.
 */
public class BarcodeScanningActivity extends CHECKOUT_BaseActivity {

    /** Extra of the result intent that holds the decoded text. */
    public static final String SCAN_RESULT = "scan_result";

    /**
     * Started in onResume and stopped in onPause, so it holds the camera only while this screen is
     * visible.
     */
    private CameraView cameraView;
    private TextView messageTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanning);
        CHECKOUT_Utils.doApplyFont(this, getAssets(), findViewById(R.id.barcode_scanning_parent_layout));

        cameraView = findViewById(R.id.camera);
        messageTV = findViewById(R.id.barcode_message_tv);

        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView view, byte[] data) {
                // A null decode means either an unreadable picture or no code in it; both only
                // update the message, and the screen stays open for another try.
                String code = decode(data);
                if (code == null) {
                    messageTV.setText(R.string.barcode_not_found);
                    return;
                }
                Intent result = new Intent();
                result.putExtra(SCAN_RESULT, code);
                setResult(RESULT_OK, result);
                finish();
            }
        });

        findViewById(R.id.barcode_scan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is set before the picture is requested, so it shows while the camera
                // works; the callback above replaces it only when no code is found.
                messageTV.setText(R.string.barcode_scanning);
                cameraView.takePicture();
            }
        });

        findViewById(R.id.barcode_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
    }

    /**
     * Decodes the first barcode (any format the reader knows) in a JPEG picture. Null when the
     * picture cannot be read or holds no code.
     */
    private static String decode(byte[] jpeg) {
        // The whole JPEG is decoded at full size; a null bitmap here means the bytes are not a
        // picture BitmapFactory can read.
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        // One int per pixel: a 4000 x 3000 picture needs 12,000,000 entries, about 48 MB, on top
        // of the bitmap until it is recycled just below.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels now live in the array, so the bitmap is released before the slower decoding
        // starts.
        picture.recycle();

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader spend more time on each picture in exchange for finding
        // codes it would otherwise miss.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(bitmap, hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
