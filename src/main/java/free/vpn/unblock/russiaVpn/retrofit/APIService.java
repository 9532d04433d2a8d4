/*
 * Retrofit endpoints: a raw GET of any given URL, and a JSON profile read at
 * profile/{type}/{country} under the base URL.
 */
package free.vpn.unblock.russiaVpn.retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface APIService {

    @GET
    Call<ResponseBody> getMainBase(@Url String url);

    @GET("profile/{type}/{country}")
    Call<VPNProfileModel> getProfile(@Path("type") String type, @Path("country") String country);
}
