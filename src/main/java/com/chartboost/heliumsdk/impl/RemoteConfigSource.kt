package com.chartboost.heliumsdk.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches the app, advance and activation configs from the config server ([ConfigApi] through
 * Retrofit and [ApiCallAdapterFactory]) and keeps the last saved answer of each in [KeyValueStore] as its backup.
 * The server's base URL is the system property [BASE_URL_SETTING]; [KEY_SETTING] is the key the
 * requests carry. Both are read for each request, so a source that lives for the whole process
 * follows them. Call results complete on the HTTP thread (callbackExecutor), so an awaiting
 * coroutine resumes on its own dispatcher even while the main thread waits for it.
 */
class RemoteConfigSource : SuspendDataSource {
    private val api: ConfigApi
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
            .callbackExecutor(Runnable::run)
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigApi::class.java)
    private val key: String
        get() = System.getProperty(KEY_SETTING, "")
    private val gson = Gson()

    override suspend fun fetchConfig(): HttpResponse<ConfigData> = fetch { api.fetchAppConfig(key) }

    override suspend fun fetchConfigBackup(): HttpResponse<ConfigData>? = load(CONFIG, ConfigData::class.java)

    override suspend fun fetchEntity(): HttpResponse<Entity> = fetch { api.fetchAdvanceConfig(key) }

    override suspend fun fetchEntityBackup(): HttpResponse<Entity>? = load(ENTITY, Entity::class.java)

    override suspend fun fetchPayload(): HttpResponse<ResultPayload> = fetch { api.fetchActiveConfig(key) }

    override suspend fun fetchPayloadBackup(): HttpResponse<ResultPayload>? = load(PAYLOAD, ResultPayload::class.java)

    override suspend fun saveConfig(response: HttpResponse<ConfigData>): Boolean = save(CONFIG, response)

    override suspend fun saveEntity(response: HttpResponse<Entity>): Boolean = save(ENTITY, response)

    override suspend fun validateResult(response: HttpResponse<ResultPayload>): Boolean = save(PAYLOAD, response)

    /** The server's answer, or a failure (code -1) when the request or the status failed. */
    private suspend fun <T> fetch(call: () -> ApiCall<HttpResponse<T>>): HttpResponse<T> =
        try {
            call().await()
        } catch (e: Exception) {
            HttpResponse.failure(message = e.toString())
        }

    private fun <T> load(name: String, type: Class<T>): HttpResponse<T>? {
        val json = KeyValueStore.getString2(name, "")
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, TypeToken.getParameterized(HttpResponse::class.java, type).type)
    }

    private fun save(name: String, response: HttpResponse<*>): Boolean {
        KeyValueStore.putString(name, gson.toJson(response))
        return true
    }


    companion object {
        const val BASE_URL_SETTING = "horsepower.config.url"
        const val KEY_SETTING = "horsepower.config.key"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
        private const val CONFIG = "remote_config.app"
        private const val ENTITY = "remote_config.advance"
        private const val PAYLOAD = "remote_config.active"
    }
}
