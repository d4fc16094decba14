/*
 * Stand-in for Branch's HTTP API (links and events), whose servers can't be reached here: an HTTPS server
 * on 127.0.0.1 with a self-signed certificate that answers the Branch SDK 5.2.0 from what each request
 * carries (session open/install, link creation, events). pointBranchAtIt() sets the SDK's API and CDN
 * URLs to it.
 */
package com.dorrilio.com.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.branch.referral.Branch
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * HTTPS is mandatory: Branch 5.2.0 ignores a non-https setAPIUrl (PrefHelper.getAPIBaseUrl checks
 * URLUtil.isHttpsUrl) and casts connections to HttpsURLConnection.
 */
class BranchStandIn : AutoCloseable {
    data class Req(val method: String, val path: String, val body: String) {
        val json: JSONObject get() = if (body.isBlank()) JSONObject() else JSONObject(body)
        override fun toString() = "$method $path ${body.take(2000)}"
    }

    val requests = CopyOnWriteArrayList<Req>()
    private val counter = AtomicInteger()
    private val ssl: SSLContext = sslContext
    private val server: HttpsServer =
        HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            executor = Executors.newCachedThreadPool()
            createContext("/") { handle(it) }
            start()
        }
    val baseUrl = "https://127.0.0.1:${server.address.port}/"

    init { HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory) } // trust our cert

    fun paths() = requests.map { it.path.substringBefore('?') }

    /** Early enough before the first activity starts: the Application's event waits for the session. */
    fun pointBranchAtIt() {
        Branch.setAPIUrl(baseUrl)
        Branch.setCDNBaseUrl(baseUrl)
    }

    private fun handle(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val req = Req(ex.requestMethod, ex.requestURI.toString(), body)
        requests += req
        val path = ex.requestURI.path
        val (status, resp) = when {
            path.endsWith("/v1/install") || path.endsWith("/v1/open") -> 200 to session(req.json, path.endsWith("install"))
            path.endsWith("/v1/url") -> 200 to JSONObject().put("url", shortUrl(req.json))
            path.contains("/v2/event/") || path.endsWith("/v1/close") -> 200 to JSONObject()
            else -> 404 to JSONObject()   // e.g. sdk/uriskiplist_v1.json (CDN skip list)
        }
        val bytes = resp.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** v1/install, v1/open: session ids + "data" (a JSON *string*) built from the link in the request. */
    private fun session(req: JSONObject, install: Boolean): JSONObject {
        val link = listOf("android_app_link_url", "push_identifier", "external_intent_uri")
            .map { req.optString(it) }.firstOrNull { it.startsWith("http") }
        val data = JSONObject().put("+is_first_session", install).put("+clicked_branch_link", link != null)
        if (link != null) {
            data.put("~referring_link", link)
            URI(link).rawQuery?.split('&')?.forEach {
                val (k, v) = (it.split('=', limit = 2) + "").map { s -> URLDecoder.decode(s, "UTF-8") }
                data.put(k, v)
            }
        }
        return JSONObject()
            .put("session_id", "session-${counter.incrementAndGet()}")
            .put("randomized_bundle_token", "bundle-token")
            .put("randomized_device_token", "device-token")
            .put("link", "https://share.example/?%24randomized_bundle_token=bundle-token")
            .put("data", data.toString())
    }

    /** v1/url: a link in the same format the app opens, built from the request's link data. */
    private fun shortUrl(req: JSONObject): String {
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
        val data = req.optJSONObject("data") ?: JSONObject()
        return "https://share.example/?~campaign=${enc(req.optString("campaign"))}" +
            "&~channel=${enc(req.optString("channel"))}&~feature=${enc(req.optString("feature"))}" +
            "&\$canonical_url=${enc(data.optString("\$canonical_url"))}"
    }

    override fun close() = server.stop(0)

    private companion object {
        val sslContext: SSLContext by lazy { selfSignedContext() }  // keytool costs ~1 s: once per sandbox
        /** Self-signed cert for IP 127.0.0.1, made with the JDK's keytool. */
        fun selfSignedContext(): SSLContext {
            val pw = "standin".toCharArray()
            val f = File.createTempFile("branch-standin", ".p12").apply { delete(); deleteOnExit() }
            val p = ProcessBuilder(
                File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "standin",
                "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", f.path,
                "-storepass", "standin", "-keypass", "standin",
            ).redirectErrorStream(true).start()
            val out = p.inputStream.readBytes().toString(Charsets.UTF_8)
            check(p.waitFor() == 0) { "keytool failed: $out" }
            val ks = KeyStore.getInstance("PKCS12").apply { f.inputStream().use { load(it, pw) } }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pw) }
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }
            return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) }
        }
    }
}
