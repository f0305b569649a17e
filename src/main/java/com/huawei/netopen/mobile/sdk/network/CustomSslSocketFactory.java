/*
 * Wraps another SSLSocketFactory and adjusts every socket it creates. The enabled protocol is
 * limited to the single "sslProtocolsVersion" property value, and the cipher suites to the
 * comma-separated "cipherSuites" property. Both properties are read from RestUtil each time a
 * socket is made. Cipher-suite queries pass through unchanged to the wrapped factory. Both
 * constructor arguments are assisted, so the caller supplies them at creation instead of the
 * injector.
 */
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
    /**
     * The wrapped factory that actually creates the sockets; every createSocket variant goes
     * through it.
     */
    private final SSLSocketFactory proxy;

    private final RestUtil util;

    @AssistedInject
    public CustomSslSocketFactory(@Assisted SSLSocketFactory proxy, @Assisted RestUtil util) {
        this.proxy = proxy;
        this.util = util;
    }

    /**
     * Non-SSL sockets are returned untouched. For SSL sockets the protocol array has exactly one
     * entry, e.g. a property value of "TLSv1.2" gives {"TLSv1.2"}. Properties are re-read per
     * socket, so a changed property affects later sockets.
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

    /**
     * Layers TLS over an existing socket through the wrapped factory; host, port and autoClose
     * pass through unchanged.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return getSocket(proxy.createSocket(socket, host, port, autoClose));
    }

    /**
     * Reports the wrapped factory's defaults, not the property list that getSocket applies.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return proxy.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return proxy.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return getSocket(proxy.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return getSocket(proxy.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return getSocket(proxy.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return getSocket(proxy.createSocket(address, port, localAddress, localPort));
    }
}
