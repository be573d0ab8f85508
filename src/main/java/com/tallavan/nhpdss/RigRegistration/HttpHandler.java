package com.tallavan.nhpdss.RigRegistration;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET; RestAsync runs it off the UI thread.
 */
public class HttpHandler {

    /**
     * Returns the response body, or null on any network or read error.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(reqUrl).openConnection();
            con.setRequestMethod("GET");
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } finally {
                con.disconnect();
            }
            return sb.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
