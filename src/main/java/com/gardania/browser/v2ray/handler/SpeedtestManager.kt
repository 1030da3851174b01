package com.gardania.browser.v2ray.handler

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

object SpeedtestManager {
    private const val CONNECT_TIMEOUT_MS = 3000

    /**
     * Sockets still connecting, so closeAllTcpSockets can end a test early.
     */
    private val tcpTestingSockets = ArrayList<Socket>()

    /**
     * Time in ms to open a TCP connection to host:port, at least 1 (0 means not measured), or -1
     * when it fails, times out or is closed by closeAllTcpSockets.
     */
    fun tcping(host: String, port: Int): Long {
        val socket = Socket()
        synchronized(this) { tcpTestingSockets.add(socket) }
        try {
            val start = System.currentTimeMillis()
            socket.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
            return maxOf(1, System.currentTimeMillis() - start)
        } catch (e: IOException) {
            return -1
        } catch (e: IllegalArgumentException) {
            return -1
        } finally {
            synchronized(this) { tcpTestingSockets.remove(socket) }
            try {
                socket.close()
            } catch (e: IOException) {
            }
        }
    }

    fun closeAllTcpSockets() {
        synchronized(this) {
            tcpTestingSockets.forEach {
                try {
                    it.close()
                } catch (e: IOException) {
                }
            }
            tcpTestingSockets.clear()
        }
    }
}
