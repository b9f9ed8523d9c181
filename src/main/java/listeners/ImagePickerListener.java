/*
 * Callback pair that reports either a picked image's path and bitmap together with its dialog, or
 * a cancellation with that dialog.
 */
package listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

public interface ImagePickerListener {
    void onImagePick(String path, Bitmap bitmap, DialogInterface dialog);
    void onImagePickerCancel(DialogInterface dialog);
}
