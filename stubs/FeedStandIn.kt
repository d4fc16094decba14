/*
 * Stand-in for the gospel feed server and the saints feed store, which can't be reached here: a plain
 * HTTP server on 127.0.0.1 that serves the files of one folder (e.g. stubs/feeds) by name and answers
 * 404 for anything else. pointAppAtIt() sets the app's feed URL settings to it.
 */
package com.dorrilio.com.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class FeedStandIn(private val dir: File) : AutoCloseable {
    /** Paths requested so far, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/")
            requests += name
            val file = File(dir, name)
            val body = if (name.isNotEmpty() && !name.contains("..") && file.isFile) file.readBytes() else null
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> body?.let { out.write(it) } }
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /** Points the app's gospel feed (atommass1.xml) and saints feed (saints_<language>.json) here. */
    fun pointAppAtIt() {
        System.setProperty("prayerplan.gospel.url", baseUrl + "atommass1.xml")
        System.setProperty("prayerplan.saints.url", baseUrl)
    }

    override fun close() = server.stop(0)
}
