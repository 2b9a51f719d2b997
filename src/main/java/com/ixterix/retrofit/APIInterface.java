package com.ixterix.retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIInterface {
    /**
     * Posts the request body (the app's certificate fingerprint) and gets the publisher's other
     * apps.
     */
    @POST("moreapps")
    Call<GetRingToneByCategory> getBankLoadDetail(@Body JsonObject body);
}
