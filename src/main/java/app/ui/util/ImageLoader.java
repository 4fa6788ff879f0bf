package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads images from the network into views.
 */
public class ImageLoader {

    /**
     * Fetches and decodes the image at url off the main thread, then sets it on the view; a
     * failed fetch leaves the view as it is.
     */
    public static void load(Context context, final ImageView view, final String url) {
        // Each call starts a new thread, because network reads may not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it cannot decode, and that null is then
                    // set on the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be touched on the main thread, so the result is posted to it.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // nothing to show
                }
            }
        }).start();
    }
}
