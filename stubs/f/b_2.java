// Stand-in for Retrofit's Call (minified f.b_2), handing on to the real Retrofit 2 Call; as on
// Android, its callbacks run on the main thread.
package f;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {

    private final Call<T> call;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public b_2(Call<T> call) {
        this.call = call;
    }

    /** enqueue. */
    public void a(final d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                mainThread.post(() -> callback.a(b_2.this, new r<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                mainThread.post(() -> callback.a(b_2.this, t));
            }
        });
    }
}
