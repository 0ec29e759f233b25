/*
 * Points the stubbed HTTP layer at a local server that records each request URI and answers with
 * reply, then checks the URL H5NetWorkUtil builds, the policy left in H5Utils and the message
 * queued on the handler.
 */
package com.valtavo.h5.sdk.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Handler;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Set;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5NetWorkUtilTest {
    String reply = "{\"code\":0,\"data\":{\"privacy_url\":\"p\"}}", request;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Handler handler = new Handler(activity.getMainLooper());

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS choose a free port, and so.http.base then sends the stub's requests
        // to this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            request = x.getRequestURI().toString();
            x.sendResponseHeaders(200, reply.length());
            x.getResponseBody().write(reply.getBytes());
            x.close();
        });
        server.start();
        System.setProperty("so.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        // The space checks URL encoding, since the tests expect it to arrive as a+1.
        H5Utils.setAppID("a 1");
        H5Utils.setAccesstoken("t");
    }

    @Test
    public void obtainPolicy() {
        H5NetWorkUtil.getInstance().obtainPolicy(activity, handler);
        // This can be checked straight after the call because the stubbed GET answers on the
        // calling thread.
        assertEquals("/v1/privacy_policy/config?app_id=a+1", request);
        assertEquals("p", H5Utils.getPolicyModel().privacyUrl);
        assertTrue(handler.hasMessages(1));
    }

    @Test
    public void obtainPolicyErrorReplyKeepsPolicy() {
        // H5Utils state is static and carries over from earlier tests, so it is cleared first.
        H5Utils.setPolicyModel(null);
        reply = "{\"code\":1,\"data\":{}}";
        H5NetWorkUtil.getInstance().obtainPolicy(activity, handler);
        assertNull(H5Utils.getPolicyModel());
        assertTrue(handler.hasMessages(1));
    }

    @Test
    public void reportJPushRid() {
        H5NetWorkUtil.getInstance().reportJPushRid(activity, "r");
        // The request is compared as a set because parameter order follows HashMap iteration and
        // isn't fixed.
        assertEquals(Set.of("/v1/jpush/rid", "app_id=a+1", "accesstoken=t", "rid=r",
                "package_name=" + activity.getPackageName()), Set.of(request.split("[?&]")));
    }
}
