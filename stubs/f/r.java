// Stand-in for Retrofit's Response (minified f.r), handing on to the real Retrofit 2 Response.
package f;

import retrofit2.Response;

public class r<T> {

    private final Response<T> response;

    public r(Response<T> response) {
        this.response = response;
    }

    /** body. */
    public T a() {
        return response.body();
    }

    /** message. */
    public String d() {
        return response.message();
    }
}
