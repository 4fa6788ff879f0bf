/*
 * Declares one form-encoded POST to completeTask that sends the auth key, task name, user id,
 * device id and IMEI. The call is resolved against the base URL that getRetrofit supplies, and its
 * JSON answer is read into a TaskResponse.
 */
package app.game.core.network;

import app.game.core.model.TaskResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server.
 */
public interface ApiService {

    /**
     * Retrofit accepts Field parameters only on a FormUrlEncoded method, and each value goes out
     * under the name in its annotation.
     */
    @FormUrlEncoded
    @POST("completeTask")
    f.b_2<TaskResponse> completeTask(@Field("authKey") String authKey,
                                     @Field("name") String name,
                                     @Field("user_id") String userId,
                                     @Field("device_id") String deviceId,
                                     @Field("imei") String imei);
}
