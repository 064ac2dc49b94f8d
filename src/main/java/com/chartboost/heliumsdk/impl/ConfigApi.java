/*
 * Declares Retrofit GET endpoints for app, advanced and active configuration; each sends its one
 * string argument as the "value" query parameter.
 */
package com.chartboost.heliumsdk.impl;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {

    @GET("appCfg/v38")
    ApiCall<HttpResponse<ConfigData>> fetchAppConfig(
            @Query("value") String scriptKey
    );

    @GET("advanceCfg/V6")
    ApiCall<HttpResponse<Entity>> fetchAdvanceConfig(
            @Query("value") String scriptKey
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than from the
     * base URL's path.
     */
    @GET("/atActive/V2")
    ApiCall<HttpResponse<ResultPayload>> fetchActiveConfig(
            @Query("value") String flag
    );
}
