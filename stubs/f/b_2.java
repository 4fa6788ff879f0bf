// Stand-in for Retrofit's Call (minified f.b_2), handing on to the real Retrofit 2 Call.
package f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {

    private final Call<T> call;

    public b_2(Call<T> call) {
        this.call = call;
    }

    /** enqueue. */
    public void a(final d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.a(b_2.this, new r<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.a(b_2.this, t);
            }
        });
    }
}
