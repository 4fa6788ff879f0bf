// Stand-in for Retrofit (minified f.s), handing on to the real Retrofit 2: services created
// through it return f.b_2 calls.
package f;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class s {

    private final Retrofit retrofit;

    public s(Retrofit.Builder builder) {
        // Service methods that return b_2 get a b_2 wrapping retrofit2's own Call. For other
        // return types get returns null, so the builder's remaining factories handle them.
        retrofit = builder.addCallAdapterFactory(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != b_2.class) {
                    return null;
                }
                final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, b_2<Object>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public b_2<Object> adapt(Call<Object> call) {
                        return new b_2<>(call);
                    }
                };
            }
        }).build();
    }

    /** create. */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }
}
