package com.tallavan.nhpdss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * The setting: under Robolectric, the app's three HTTP clients (Volley, OkHttp for Retrofit, plain
 * HttpURLConnection) reach the app's fixed addresses on the server replacement, https hosts included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerSettingTest {

    @Test
    public void fixedAddressesReachTheServerReplacement() throws Exception {
        StubServer server = StubServer.startForTests();

        // HttpURLConnection, plain http in proxy form (LabActivity, getLoc)
        HttpURLConnection plain = (HttpURLConnection) new URL(
                "http://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/27/dist").openConnection();
        assertTrue(read(plain).contains("\"distname\":\"Pune\""));

        // HttpURLConnection over https: CONNECT, then TLS with the certificate made at start (ArcGIS query)
        HttpURLConnection tls = (HttpURLConnection) new URL("https://gis.example/gp/rest/services/mahagsda/"
                + "OBWELLINFO/MapServer/0/query?where=DTNCODE+%3D+%27521%27+AND+THNCODE+%3D+%274201%27&f=pjson").openConnection();
        assertTrue(read(tls).contains("OBW521001"));

        // OkHttp, Retrofit's client: cleartext to the well API, and https
        OkHttpClient ok = new OkHttpClient();
        try (okhttp3.Response r = ok.newCall(new okhttp3.Request.Builder()
                .url("http://203.0.113.10:8092/api/lithologies").build()).execute()) {
            assertEquals(401, r.code());
        }
        try (okhttp3.Response r = ok.newCall(new okhttp3.Request.Builder()
                .url("https://portal.example/MobilePHP/downloadwssdlab.php?district=Nashik").build()).execute()) {
            assertTrue(r.body().string().contains("NSK-DL1"));
        }

        // Volley (HurlStack): the sign-up OTP request; the server logs and keeps the OTP it issued
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        AtomicReference<Object> result = new AtomicReference<>();
        queue.add(new JsonObjectRequest(Request.Method.POST, "http://203.0.113.10:8081/nhpdssapi/webresources/otp/sendOTP",
                new JSONObject().put("mobileno", "9000000001"), result::set, result::set));
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof JSONObject);
        assertEquals("sent", ((JSONObject) result.get()).getJSONArray("response").getJSONObject(0).getString("otpstatus"));
        assertNotNull(server.lastOtp("9000000001"));
    }

    private static String read(HttpURLConnection c) throws Exception {
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
