/*
 * Lets the user draw a signature and returns it through a shared static field rather than the
 * result intent. The pad's signed and cleared events enable or disable both buttons, and save
 * copies the pad's bitmap into that field just before finishing.
 */
package activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import base.CHECKOUT_BaseActivity;

import com.brabevio.checkoutapp.R;

import signaturepad.SignaturePad;

import utils.CHECKOUT_Constants;
import utils.CHECKOUT_Utils;

/**
 * Full-screen signature pad for phones (tablets sign inline). Save puts the signature, on a white
 * background, into CHECKOUT_Constants.Extra_Keys.IMAGE, where the caller's onActivityResult reads
 * it, and finishes with RESULT_OK. Clear and Save work only once something is drawn; back leaves
 * with RESULT_CANCELED.
 */
public class DrawSignatureActivity extends CHECKOUT_BaseActivity {

    private SignaturePad signaturePad;
    private Button clearButton;
    private Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_signature);
        CHECKOUT_Utils.doApplyFont(this, getAssets(), findViewById(R.id.draw_signature_parent_layout));

        signaturePad = findViewById(R.id.signature_pad);
        clearButton = findViewById(R.id.signature_clear_btn);
        saveButton = findViewById(R.id.signature_save_btn);

        // onStartSigning is left empty: the buttons change only when the pad reports a signature
        // or an empty pad.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                clearButton.setEnabled(true);
                saveButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                clearButton.setEnabled(false);
                saveButton.setEnabled(false);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is static, so the bitmap stays there after this screen finishes, until
                // something assigns it again.
                CHECKOUT_Constants.Extra_Keys.IMAGE = signaturePad.getSignatureBitmap();
                // No intent is attached; RESULT_OK alone tells the caller to read the field.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
