package com.e4a.runtime;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.variants.Variant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Host stand-in: the host's network helpers (网络操作). */
public final class u7f51u7edcu64cdu4f5c {
    /** POSTs the table as a form in that encoding; answers the body, or "" when the request fails. */
    public static String 发送网络数据3(String url, u54c8u5e0cu8868 form, String encoding, int timeout) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, Variant> field : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), encoding))
                        .append('=').append(URLEncoder.encode(field.getValue().getString(), encoding));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(encoding));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), encoding);
            }
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }

    /** The value of key, as text, in the object at path ("" for the whole object); "" when there is none. */
    public static String JSON解析(String json, String path, String key, int type) {
        try {
            JSONObject object = new JSONObject(json);
            for (String name : path.isEmpty() ? new String[0] : path.split("\\.")) {
                object = object.getJSONObject(name);
            }
            return object.optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    private u7f51u7edcu64cdu4f5c() {
    }
}
