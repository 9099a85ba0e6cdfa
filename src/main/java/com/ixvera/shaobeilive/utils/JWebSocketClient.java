/*
 * Wraps a Java-WebSocket client that sends a fixed join text as soon as the handshake completes,
 * then turns each incoming text frame into a SocketResponseBodyBean for a registered MsgCallback.
 * The server URI is passed through BaseOkHttpClient.mapUrl before the parent client is built. The
 * callback is optional, so set it before connecting or the first frames and the close notice are
 * only logged.
 */
package com.ixvera.shaobeilive.utils;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.shaobeilive.bean.SocketResponseBodyBean;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    private String join;
    private MsgCallback callback;

    public void setCallback(MsgCallback msgCallback) {
        this.callback = msgCallback;
    }

    /**
     * The join text is kept here and sent from onOpen, so it must be known when the client is
     * built.
     */
    public JWebSocketClient(URI serverUri, String join) {
        super(URI.create(BaseOkHttpClient.mapUrl(serverUri.toString())));
        this.join = join;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.e("JWebSocketClient", "onOpen()");
        this.send(join);
    }

    @Override
    public void onMessage(String message) {
        LogUtils.e("JWebSocketClient", "onMessage()" + message);
        if (callback != null) {
            // Parsing happens only when a callback is set, so a client with no callback just logs
            // incoming frames.
            SocketResponseBodyBean bean = JSONUtils.jsonString2Bean(message, SocketResponseBodyBean.class);
            callback.callback(bean);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.e("JWebSocketClient", "onClose()");
        if (callback != null) {
            callback.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.e("JWebSocketClient", "onError()" + ex.getMessage());
    }

    public interface MsgCallback {
        public void callback(SocketResponseBodyBean resultBean);


        public void onClose(int code, String reason, boolean remote);
    }

    public void sendMsg(String msg) {
        LogUtils.e("JWebSocketClient", "sendMsg()" + msg);
        send(msg);
    }
}
