package app.game.core.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belriza.picq.ArrowPay;

/**
 * The app's default SharedPreferences: the signed-in user, the ad unit ids and the balance.
 */
public class Prefs {

    /**
     * Looked up on every call through ArrowPay.instance, so ArrowPay.onCreate must run first.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ArrowPay.instance);
    }

    /**
     * The stored value, or "" when unset.
     */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void setBalance(int balance) {
        // The balance is stored as a string, e.g. 250 as "250", which is why getString("balance")
        // reads it back.
        preferences().edit().putString("balance", String.valueOf(balance)).apply();
    }
}
