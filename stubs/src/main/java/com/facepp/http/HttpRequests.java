package com.facepp.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.face.FaceRegion;

/**
 * Stand-in for the face cloud service (nothing served does this within its callers' size):
 * detection finds at most one face, the region that differs from the picture's border colour, and
 * answers its box in percent of the picture (center, width, height) with a face_id; comparison
 * answers a similarity from 0 to 100 computed from the two faces. It computes no attribute or
 * landmark.
 */
public class HttpRequests {
    private static final Map<String, FaceRegion> FACES = new ConcurrentHashMap<>();

    public HttpRequests(String apiKey, String apiSecret, boolean chinaServer, boolean https) {
    }

    public JSONObject detectionDetect(PostParameters parameters) throws JSONException {
        Bitmap picture = BitmapFactory.decodeByteArray(parameters.img, 0, parameters.img.length);
        if (picture == null) {
            throw new JSONException("not a picture");
        }
        JSONArray faces = new JSONArray();
        FaceRegion region = FaceRegion.find(picture);
        if (region != null) {
            String faceId = UUID.randomUUID().toString().replace("-", "");
            FACES.put(faceId, region);
            JSONObject center = new JSONObject()
                    .put("y", percent((region.top + region.bottom) / 2))
                    .put("x", percent((region.left + region.right) / 2));
            JSONObject position = new JSONObject()
                    .put("height", percent(region.bottom - region.top))
                    .put("width", percent(region.right - region.left))
                    .put("center", center);
            faces.put(new JSONObject().put("face_id", faceId).put("position", position));
        }
        return new JSONObject().put("face", faces).put("img_width", picture.getWidth())
                .put("img_height", picture.getHeight()).put("response_code", 200);
    }

    public JSONObject recognitionCompare(PostParameters parameters) throws JSONException {
        FaceRegion first = FACES.get(parameters.faceId1);
        FaceRegion second = FACES.get(parameters.faceId2);
        if (first == null || second == null) {
            throw new JSONException("unknown face_id");
        }
        return new JSONObject().put("similarity", first.similarity(second)).put("response_code", 200);
    }

    private static double percent(float part) {
        return Math.round(part * 1000) / 10.0;
    }
}
