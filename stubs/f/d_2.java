// Stand-in for Retrofit's Callback (minified f.d_2).
package f;

public interface d_2<T> {

    /** onResponse. */
    void a(b_2<T> call, r<T> response);

    /** onFailure. */
    void a(b_2<T> call, Throwable t);
}
