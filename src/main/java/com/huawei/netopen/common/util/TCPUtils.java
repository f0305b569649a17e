/*
 * Sends one request to a nearby device over an SSL socket and returns the reply as a UTF-8 string.
 * Both directions use the same framing: a 4-byte big-endian length (int2byte on send, byte2int on
 * receive) followed by that many payload bytes. sendNearRequest creates the socket from
 * sslCertificateManager's near SSLContext, applies prepareSocket, connects, writes the frame,
 * reads the 4-byte header and passes the rest to receiveData. The socket is kept in a field
 * between calls only while the static supportLongConnect flag is set, and every caught failure
 * closes it. sendNearRequest is synchronized, so callers on one instance take turns on that
 * socket.
 */
package com.huawei.netopen.common.util;

import android.annotation.TargetApi;
import android.os.Build;

import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import lombok.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 调用方必须保证本方法是在子线程中执行，且发送的数据不会过大,否则影响性能。近端请求，配置Socket选项：设置读取超时：20s,输出缓冲区/输入缓冲区：1024字节，地址复用：开启，滞留时间：5s
 */
@Singleton
public class TCPUtils {

    private static final String TAG = TCPUtils.class.getName();

    /* 超时连接时间*/
    private static final int CONNECT_TIMEOUT = 3000;

    /**
     * Not support long connect by default.
     */
    private static boolean supportLongConnect;

    /* 传输超时时间 */
    private static final int TRANS_TIMEOUT = 20000;

    /**
     * Serves as the socket send and receive buffer size, the read chunk size, and the cap on the
     * reply buffer's starting capacity.
     */
    private static final int BYTE_SIZE = 1024;

    /* 数据接收休眠等待的时间 */
    private static final int SLEEP_TIME = 100;

    /* 数据接收休眠等待的最大次数 */
    private static final int SLEEP_TIME_MIN = 50;

    /* 滞留时间 */
    private static final int SOCKET_LINGER = 5;

    /**
     * Null before the first call and after closeSocket; only touched from the synchronized
     * sendNearRequest path.
     */
    private Socket socket;

    @NonNull
    private final SSLCertificateManager sslCertificateManager;

    @Inject
    public TCPUtils(@NonNull SSLCertificateManager sslCertificateManager) {
        this.sslCertificateManager = sslCertificateManager;
    }

    /**
     * Overflow shows when the result's sign differs from the signs of both operands: 0x7FFFFFFF +
     * 1 gives a negative result from two positive inputs, so it throws.
     */
    private static int addExact(int int1, int int2) {
        int result = int1 + int2;
        if (((int1 ^ result) & (int2 ^ result)) < 0) {
            throw new ArithmeticException("integer overflow");
        }

        return result;
    }

    // byte[] to int
    private static int byte2int(byte[] res) {
        // 四个字节按大端顺序拼成int
        int targets = (res[0] & 0xff) << 24;
        // For {0x00, 0x00, 0x01, 0x02} the result is 258. A first byte of 0x80 or more makes the
        // result negative, and receiveData rejects that length.
        targets = addExact(targets, (res[1] & 0xff) << 16);
        targets = addExact(targets, (res[2] & 0xff) << 8);
        targets = addExact(targets, res[3] & 0xff);
        return targets;
    }

    /**
     * Expects a non-null socket. Clearing the field makes the next sendNearRequest create a fresh
     * socket; a failed close is only logged.
     */
    private void closeSocket() {
        try {
            socket.close();
        }
        catch (IOException e) {
            Logger.error(TAG, "failed to close socket");
        }
        socket = null;
    }

    /**
     * Always returns the SSL socket from initSSL; passing false only adds an error log entry.
     */
    private Socket getSocket(boolean needSSL) {
        if (!needSSL) {
            Logger.error(TAG, "Do not support socket without SSL");
        }
        return initSSL();
    }

    // 准备socket
    private static void prepareSocket(Socket tempSocket) throws SocketException {
        // 小数据，无延时
        tempSocket.setTcpNoDelay(true);
        // 端口复用
        tempSocket.setReuseAddress(true);
        // 超时读取时间
        tempSocket.setSoTimeout(TRANS_TIMEOUT);
        // 滞留时间
        tempSocket.setSoLinger(true, SOCKET_LINGER);
        // sends 数据
        tempSocket.setSendBufferSize(BYTE_SIZE);
        // receives 数据
        tempSocket.setReceiveBufferSize(BYTE_SIZE);
        // Runs before connect in sendNearRequest. The 20 s read timeout makes a stalled read
        // throw, and sendNearRequest handles that by closing the socket.
        tempSocket.setKeepAlive(true);
    }

    // 接收数据
    private static byte[] receiveData(InputStream tempIn, byte[] headPacket) throws IOException, InterruptedException {
        // The header holds the payload length. Negative lengths are refused before any buffer is
        // sized.
        int length = byte2int(headPacket);// 四个字节转化为整型表示包内容（协议）的长度。
        if (length < 0) {
            throw new IOException("invalid packet length");
        }
        // The starting capacity is capped at 1024, so a large declared length is not allocated up
        // front; the stream grows as data arrives.
        ByteArrayOutputStream jsonPacket = new ByteArrayOutputStream(Math.min(length, BYTE_SIZE));
        // 读取内容区域数据
        byte[] buffer = new byte[BYTE_SIZE];
        // 当前取走的
        int bytesRead;
        // 已经传输的字节数。
        int tranLen = 0;
        // 读数据时sleep的次数
        int timeout = 0;

        while (true) {
            // Never asks for more than the bytes still owed, so reading stops at the frame end and
            // leaves later bytes in the stream. A length of 0 reads 0 bytes and returns an empty
            // array on the first pass.
            bytesRead = tempIn.read(buffer, 0, Math.min(BYTE_SIZE, length - tranLen));
            // 没有读到数据时休眠等待数据接收
            if (bytesRead == -1) {
                // At end of stream it sleeps 100 ms and retries. It gives up once timeout passes
                // 50, which is after 51 sleeps, about 5.1 s.
                if (timeout > SLEEP_TIME_MIN) {
                    break;
                }
                Thread.sleep(SLEEP_TIME);
                timeout++;
                continue;
            }
            jsonPacket.write(buffer, 0, bytesRead);
            tranLen += bytesRead;
            // 读完一个协议包成功退出
            if (tranLen >= length) {
                // Returns exactly length bytes, because every read was bounded by the remainder.
                return jsonPacket.toByteArray();
            }
            // Reached only after data has arrived. timeout grows only on empty reads, so this
            // exits only when the wait budget was already used up.
            if (timeout > SLEEP_TIME_MIN) {
                break;
            }
        }

        /* 异常退出循环 */
        Logger.error(TAG, "inputStream is incomplete");
        // Partial data is returned instead of thrown, so the caller decodes whatever arrived.
        return jsonPacket.toByteArray();
    }

    /**
     * The flag is static, so it applies to every instance and takes effect at the next
     * sendNearRequest.
     */
    public static void setSupportLongConnect(boolean supportLongConnect) {
        TCPUtils.supportLongConnect = supportLongConnect;
    }

    /**
     * init ssl
     *
     * @return sslSocket
     */
    public Socket initSSL() {
        // The socket is created unconnected. Any IOException is logged and null is returned, which
        // sendNearRequest turns into an empty reply.
        Socket tempSsl = null;

        try {
            SSLContext sslContext = sslCertificateManager.getSslContextNear();
            tempSsl = sslContext.getSocketFactory().createSocket();
        }
        catch (UnknownHostException e) {
            Logger.error(TAG, "UnknownHostException", e);
        }
        catch (IOException e) {
            Logger.error(TAG, "initSSL IOException");
        }

        return tempSsl;
    }

    /**
     * @param ipValue      目标IP
     * @param portValue    端口
     * @param data         将要发送的json数据
     * @param needVerifyAs 是否需要SSL，为false时仅记录错误日志，仍使用SSL连接
     * @return 返回的数据字符串，SSL异常时返回911
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public synchronized String sendNearRequest(String ipValue, int portValue, String data, boolean needVerifyAs) {
        String returnValue = "";

        try {
            // The socket is reused only when long connections are on; otherwise each call closes the
            // previous socket and opens a new SSL socket.
            if ((socket == null) || !supportLongConnect) {
                if (socket != null) {
                    closeSocket();
                }
                // If getSocket returns null, the connect step is skipped and the null check below
                // returns "".
                socket = getSocket(needVerifyAs);
                if (socket != null) {
                    prepareSocket(socket);
                    SocketAddress remoteAddr = new InetSocketAddress(ipValue, portValue);
                    // Connecting waits at most 3 s; a timeout throws an IOException that is
                    // handled below.
                    socket.connect(remoteAddr, CONNECT_TIMEOUT);
                }
            }

            if (socket == null) {
                Logger.error(TAG, "SSLSocket socket is null");
                return returnValue;
            }
            // 通过socket发送协议数据包

            byte[] between = data.getBytes("UTF-8");
            // The prefix counts UTF-8 bytes, not characters, so "中" adds 3 to the length.
            byte[] endPacket = int2byte(between.length);
            // Header and payload are copied into one array so that a single write sends the whole
            // frame.
            byte[] fullData = new byte[endPacket.length + between.length];
            System.arraycopy(endPacket, 0, fullData, 0, endPacket.length);
            System.arraycopy(between, 0, fullData, endPacket.length, between.length);

            Logger.info(TAG, "START socket.getOutputStream()");
            OutputStream tempOut = socket.getOutputStream();
            InputStream tempIn = socket.getInputStream();
            Logger.info(TAG, "END socket.getOutputStream()");

            tempOut.write(fullData);
            Logger.info(TAG, "END out.write(data)");

            // 先读取自定义协议包头，该包头包含了接收数据包的大小
            byte[] headPacket = new byte[4];
            int beginPacketSize;
            Logger.info(TAG, "START in.read(headPacket, 0, 4)");
            // -1 means the peer closed without replying; that path returns "" and leaves the
            // socket in place.
            beginPacketSize = tempIn.read(headPacket, 0, 4);
            Logger.info(TAG, "END in.read(headPacket, 0, 4)");

            // 表明没有数据返回
            if (beginPacketSize == -1) {
                return returnValue;
            }
            byte[] backData = receiveData(tempIn, headPacket);

            returnValue = new String(backData, StandardCharsets.UTF_8);
        }
        catch (SSLException e) {
            // "911" tells an SSL failure apart from the "" returned for other failures.
            returnValue = "911";// SSL异常时返回911
            Logger.error(TAG, "SSLException");

            // Each caught failure closes the socket, so the next call reconnects even when long
            // connections are enabled.
            closeSocket();
        }
        catch (IOException e) {
            Logger.error(TAG, "sendNearRequest IOException" + e.getMessage());

            closeSocket();
        }
        catch (InterruptedException e) {
            Logger.error(TAG, "InterruptedException", e);

            closeSocket();
        }

        return returnValue;
    }

    // int to byte[]
    private static byte[] int2byte(int value) {
        // Big-endian and the inverse of byte2int: 258 gives {0x00, 0x00, 0x01, 0x02}.
        byte[] targets = new byte[4];
        // 将int转换成byte
        targets[3] = (byte) (value & 0xff);
        // 将int向右移8位
        targets[2] = (byte) ((value >> 8) & 0xff);
        targets[1] = (byte) ((value >> 16) & 0xff);
        // 将高位转换为byte
        targets[0] = (byte) (value >>> 24);
        return targets;
    }
}
