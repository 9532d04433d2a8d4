/*
 * Builds a new Retrofit APIService on every call for the given base URL, parsing JSON with Gson
 * and running enqueue callbacks on the main thread through a Handler.
 */
package free.vpn.unblock.russiaVpn.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class retrofitCommon {

    public static APIService getAPIService(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(APIService.class);
    }
}
