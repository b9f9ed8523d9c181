/*
 * Activity base that makes a preferences helper for subclasses on creation and offers two long
 * toasts, one at the default place and one centred, both shown through the UI thread.
 */
package base;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import helpers.CHECKOUT_PrefsManager;

import utils.CHECKOUT_Constants;

public class CHECKOUT_BaseActivity extends AppCompatActivity implements CHECKOUT_Constants {

    public CHECKOUT_PrefsManager prefsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can use prefsManager only after calling super.onCreate; before that it is
        // null.
        prefsManager = new CHECKOUT_PrefsManager(this);
    }

    public void showToast(final String msg) {
        // runOnUiThread runs the toast at once on the main thread and posts it otherwise, so any
        // thread may call this.
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(CHECKOUT_BaseActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showToastInCenter(final String msg) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast =  Toast.makeText(CHECKOUT_BaseActivity.this, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

}
