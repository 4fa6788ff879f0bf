package app.game.core.util;

import android.widget.Toast;

import com.belriza.picq.ArrowPay;

/**
 * Shows its text in a short toast.
 */
public class ToastMessage {

    public ToastMessage(String text) {
        // The toast shows as soon as the object is built, and the object itself holds nothing.
        Toast.makeText(ArrowPay.instance, text, Toast.LENGTH_SHORT).show();
    }
}
