package signaturepad;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;

/**
 * The signature pad of the check-out screens, under the name the layouts and fragments use. All
 * drawing, clearing and bitmap export, and the nested OnSignedListener, come from the gcacace
 * signature-pad view it extends.
 */
public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library saves the signature as a bitmap of the pad's size, which a pad never laid out
     * (hidden on phones) does not have; such a pad, as when its tab is left, keeps no state.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        if (getWidth() > 0 && getHeight() > 0) {
            super.dispatchSaveInstanceState(container);
        }
    }
}
