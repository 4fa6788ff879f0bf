package app.game.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the game screens: a progress dialog shown while an ad or the server is awaited.
 */
public class BaseActivity extends Activity {

    public ProgressDialog progressDialog;

    /**
     * The dialog is made once and reused, and it cannot be cancelled, so the screen stays blocked
     * until hideProgress runs.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress has never been called.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
