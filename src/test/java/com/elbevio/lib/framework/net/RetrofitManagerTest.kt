/*
 * Tests RetrofitManager against a local MockWebServer. retrofit() must return String bodies,
 * resolve paths against the base and refuse a base without a trailing slash. httpclient() must use
 * 30 second timeouts. Both the client and socketFactory() must fail the TLS handshake with a
 * server whose certificate the platform does not trust.
 */
package com.elbevio.lib.framework.net

import java.net.InetAddress
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocket
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET

/**
 * Relative paths resolve against the base, so "greeting" on a base ending in /api/ requests
 * /api/greeting.
 */
interface GreetingService {
    @GET("greeting")
    fun greeting(): Call<String>
}

class RetrofitManagerTest {
    private val server = MockWebServer()

    /**
     * Port 0 lets the OS choose a free port on the loopback address.
     */
    private fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @Test
    fun retrofitReturnsTheBodyAsStringAndRejectsABaseWithoutSlash() {
        server.enqueue(MockResponse().setBody("hello from 127.0.0.1"))
        start()
        val call = RetrofitManager.retrofit(server.url("/api/").toString()).create(GreetingService::class.java).greeting()
        assertEquals("hello from 127.0.0.1", call.execute().body())
        // takeRequest returns the request the server received, which proves that the relative path
        // was resolved.
        assertEquals("/api/greeting", server.takeRequest().path)
        server.shutdown()
        // Retrofit's builder throws IllegalArgumentException when the base URL's path does not end
        // in a slash; no connection is made, so the server may already be shut down.
        assertThrows(IllegalArgumentException::class.java) { RetrofitManager.retrofit("http://127.0.0.1/api") }
    }

    @Test
    fun httpclientHasThirtySecondTimeoutsAndBothFactoriesTrustOnlyThePlatform() {
        val client = RetrofitManager.httpclient()
        assertEquals(listOf(30_000, 30_000, 30_000), listOf(client.connectTimeoutMillis(), client.readTimeoutMillis(), client.writeTimeoutMillis()))

        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        // The server presents a newly made self-signed certificate; false means no proxy
        // tunnelling.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        start()
        // The platform's trust store does not contain this certificate, so the handshake is
        // expected to fail.
        assertThrows(SSLHandshakeException::class.java) { client.newCall(Request.Builder().url(server.url("/")).build()).execute() }
        RetrofitManager.socketFactory().createSocket(server.hostName, server.port).use {
            // createSocket only connects; startHandshake forces the certificate check.
            assertThrows(SSLHandshakeException::class.java) { (it as SSLSocket).startHandshake() }
        }
        server.shutdown()
    }
}
