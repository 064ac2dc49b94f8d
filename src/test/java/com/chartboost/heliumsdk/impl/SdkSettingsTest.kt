package com.chartboost.heliumsdk.impl

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SdkSettingsTest {
    private var answer = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(RemoteConfigSource.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RemoteConfigSource.BASE_URL_SETTING)
    }

    // The flag keys are hidden strings, which the pass-through decoders leave empty: the config's "" value answers them.
    @Test
    fun readsFlagsExpiryAndConsentFromTheServedConfig() = runBlocking {
        val settings = SdkSettings.INSTANCE
        val repository = ApkSignerTool3.HELPER.instance
        answer = """{"code":200,"data":{"values":{"":"1"}}}"""
        assertTrue(repository.verifyAndCheck(true))
        assertFalse(settings.isUserIdMissing)
        assertTrue(settings.isFeatureA)
        assertTrue(settings.isTestMode)
        assertEquals(1L, settings.longSetting)
        assertFalse(settings.isStatus412)
        assertEquals(Long.MAX_VALUE, settings.expiryTime)

        answer = """{"code":200,"data":{"values":{"":"0"},"details":{"helpText":"3600"}}}"""
        assertTrue(repository.verifyAndCheck(true))
        assertFalse(settings.isFeatureB)
        assertEquals(3600L, settings.expiryTime)

        ConsentManager.INSTANCE.consent.value = ConsentInfo(true)
        assertEquals(1, settings.consentStatus)
        ConsentManager.INSTANCE.consent.value = ConsentInfo(false)
        assertEquals(2, settings.consentStatus)
    }
}
