// Stand-in for the data binding library's DataBindingUtil (minified a.b.e_2), with the layout to
// binding mapping that the data binding compiler generates for this app.
package a.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.game.core.databinding.ActivityImageMatchBinding;

import com.belriza.picq.R;

public class e_2 {

    /** setContentView: sets the layout and returns its binding, or null for a layout without one. */
    public static Object a(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return layoutId == R.layout.activity_image_match ? new ActivityImageMatchBinding(root) : null;
    }
}
