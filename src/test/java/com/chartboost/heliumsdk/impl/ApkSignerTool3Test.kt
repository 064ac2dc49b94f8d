package com.chartboost.heliumsdk.impl

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ApkSignerTool3Test {
    private var status = 200
    private var answer = """{"code":200,"message":"ok","data":{"values":{"mode":"fast"}}}"""
    private val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString())
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(RemoteConfigSource.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
        System.setProperty(RemoteConfigSource.KEY_SETTING, "k1")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RemoteConfigSource.BASE_URL_SETTING)
        System.clearProperty(RemoteConfigSource.KEY_SETTING)
    }

    @Test
    fun refreshReadsTheServerAndKeepsTheCachedConfigWhenItFails() = runBlocking {
        val repository = ApkSignerTool3()
        assertTrue(repository.verifyAndCheck(true))
        assertEquals(listOf("/appCfg/v38?value=k1"), requests)
        assertEquals("fast", repository.getPrimaryValue()!!.values["mode"])

        status = 500
        answer = "down"
        assertTrue(repository.verifyAndCheck(true))
        assertEquals(2, requests.size)
        assertEquals("fast", repository.getPrimaryValue()!!.values["mode"])

        val restarted = ApkSignerTool3()
        assertTrue(restarted.verifyAndCheck(false))
        assertEquals(2, requests.size)
        assertEquals("fast", restarted.getPrimaryValue()!!.values["mode"])
    }
}
