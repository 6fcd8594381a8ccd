/*
 * Stand-in for the app's interaction server: the WebSocket (Java-WebSocket) that the app's CxWebSocketService keeps
 * open while a teacher runs a sign-in or a rush answer, at the stand-in's own address
 * (ws://127.0.0.1:PORT/?user_id=..&role_type=1&course_id=..). A teacher's startInteraction creates the interaction in
 * the store as the route app/v5.Digital/interaction does, endInteraction ends it as app/v5.Digital/endInteraction
 * does; each is answered on the socket in the form the screens read.
 */
package com.fenvonix.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class InteractionSocket extends WebSocketServer {

    private final BackendServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    /** Listens on a free loopback port; the stand-in's port hands it the connections that ask for a WebSocket. */
    InteractionSocket(BackendServer server) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
    }

    /** Starts listening and waits until the port is bound. */
    void open() throws InterruptedException {
        start();
        started.await();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** The connection's address fields (user_id, course_id) go with each of its messages. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = new LinkedHashMap<>();
        String path = handshake.getResourceDescriptor();
        BackendServer.parseForm(path.contains("?") ? path.substring(path.indexOf('?') + 1) : null, query);
        conn.setAttachment(query);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        String request = m.get("requestType").getAsString();
        // the sign-in screen says 3 (sign-in); the rush-answer screen names no type: 1 (rush answer)
        int type = m.has("interactionType") ? m.get("interactionType").getAsInt() : 1;
        Map<String, String> params = new LinkedHashMap<>(conn.<Map<String, String>>getAttachment());
        m.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        JsonObject reply = new JsonObject();
        reply.addProperty("requestType", request);
        reply.addProperty("interactionType", type);
        try {
            if (request.equals("startInteraction")) {
                params.put("data_id", params.get("course_id"));
                params.put("type", String.valueOf(type));
                if (params.containsKey("signType")) params.put("sign_type", params.get("signType"));
                int id = ((JsonObject) server.call("app/v5.Digital/interaction", params)).get("result").getAsInt();
                synchronized (server.store) {
                    JsonObject x = server.store.need("interactions", id);
                    reply.addProperty("interactionId", id);
                    reply.add("signType", x.get("sign_type"));
                    reply.add("checkCode", x.get("check_code"));
                    reply.addProperty("courseStudentCount", TaskRoutes.classStudents(server.store, x.getAsJsonArray("classes")).size());
                }
            } else if (request.equals("endInteraction")) {
                params.put("interaction_id", params.get("interactionId"));
                server.call("app/v5.Digital/endInteraction", params);
                reply.addProperty("interactionId", Integer.parseInt(params.get("interactionId")));
            } else {
                return;
            }
        } catch (ApiError e) {
            reply.addProperty("requestType", request + "Error");
            reply.addProperty("msg", e.getMessage());
        }
        conn.send(reply.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    /** Without a connection: the port could not be opened, and open() stops waiting. */
    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}
