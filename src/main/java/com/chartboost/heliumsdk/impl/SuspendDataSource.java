/*
 * Contract for coroutine-style data access: each fetch method yields an HttpResponse for config
 * data, an entity or a result payload, each with its own backup fetch, while the save and validate
 * methods take such a response and report a Boolean.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.coroutines.Continuation;

public interface SuspendDataSource {
  Object fetchConfig(Continuation<? super HttpResponse<ConfigData>> continuation);

  Object fetchConfigBackup(Continuation<? super HttpResponse<ConfigData>> continuation);

  Object fetchEntity(Continuation<? super HttpResponse<Entity>> continuation);

  Object fetchEntityBackup(Continuation<? super HttpResponse<Entity>> continuation);

  Object fetchPayload(Continuation<? super HttpResponse<ResultPayload>> continuation);

  Object fetchPayloadBackup(Continuation<? super HttpResponse<ResultPayload>> continuation);

  Object saveConfig(HttpResponse<ConfigData> httpResponse, Continuation<? super Boolean> continuation);

  Object saveEntity(HttpResponse<Entity> httpResponse, Continuation<? super Boolean> continuation);

  Object validateResult(HttpResponse<ResultPayload> httpResponse, Continuation<? super Boolean> continuation);
}
