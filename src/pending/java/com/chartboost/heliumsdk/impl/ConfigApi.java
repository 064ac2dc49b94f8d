package com.chartboost.heliumsdk.impl;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {

    @GET("appCfg/v38")
    ApiCall<ApiResponse<ConfigData>> fetchAppConfig(
            @Query("value") String scriptKey
    );

    @GET("advanceCfg/V6")
    ApiCall<ApiResponse<Entity>> fetchAdvanceConfig(
            @Query("value") String scriptKey
    );

    @GET("/atActive/V2")
    ApiCall<ApiResponse<ResultPayload>> fetchActiveConfig(
            @Query("value") String flag
    );
}
