package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

/**
 * 自定义SSL的SocketFactory
 */
public class CustomSslSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory proxy;

    private final RestUtil util;

    @AssistedInject
    public CustomSslSocketFactory(@Assisted SSLSocketFactory proxy, @Assisted RestUtil util) {
        this.proxy = proxy;
        this.util = util;
    }

    /**
     * Sockets that are not SSLSockets are returned unchanged. Only a single protocol is enabled,
     * taken from "sslProtocolsVersion".
     */
    private Socket getSocket(Socket socket) {
        if (socket instanceof SSLSocket) {
            final SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledProtocols(new String[]{util.getProperty("sslProtocolsVersion")});
            sslSocket.setEnabledCipherSuites(util.getProperty("cipherSuites")
                    .split(","));
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return getSocket(proxy.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Reports the wrapped factory's suites, not the configured subset applied in getSocket.
        return proxy.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return proxy.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        return getSocket(proxy.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        return getSocket(proxy.createSocket(s, i, inetAddress, i1));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return getSocket(proxy.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        return getSocket(proxy.createSocket(inetAddress, i, inetAddress1, i1));
    }
}
