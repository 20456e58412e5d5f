/*
 * Declares one generic Retrofit service in which every method takes the full relative path as its
 * {url} parameter, so a single interface covers all endpoints. Each method pairs a verb with a
 * payload style (form fields, a prebuilt RequestBody, or query parameters) plus caller-supplied
 * headers. All but postForStringResult return the raw ResponseBody, leaving parsing to the caller.
 */
package com.zenvonor.niuji.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitApi {

    /**
     * encoded = true inserts url without percent-encoding, so slashes in a path such as
     * api/general/orders remain segment separators.
     */
    @FormUrlEncoded
    @POST("{url}")
    Call<ResponseBody> post(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, Object> fields);

    /**
     * Returning Call<String> requires a converter factory that can produce String to be registered
     * on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("{url}")
    Call<String> postForStringResult(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, Object> fields);

    @POST("{url}")
    Call<ResponseBody> post(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody jsonString);

    @FormUrlEncoded
    @PUT("{url}")
    Call<ResponseBody> put(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, Object> fields);

    @PUT("{url}")
    Call<ResponseBody> put(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody jsonString);

    @GET("{url}")
    Call<ResponseBody> get(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> fields);

    @HTTP(method = "DELETE", path = "{url}", hasBody = true)
    Call<ResponseBody> delete(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> fields);

    @HTTP(method = "DELETE", path = "{url}", hasBody = true)
    Call<ResponseBody> delete(
            @Path(value = "url", encoded = true) String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody jsonString);
}
