package signaturepad;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The signature pad of the check-out screens, under the name the layouts and fragments use. All
 * drawing, clearing and bitmap export, and the nested OnSignedListener, come from the gcacace
 * signature-pad view it extends.
 */
public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
