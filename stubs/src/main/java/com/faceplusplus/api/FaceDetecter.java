package com.faceplusplus.api;

import android.content.Context;
import android.graphics.Bitmap;

import stubs.face.FaceRegion;

/**
 * Stand-in for the on-device face detector (nothing served does this within its callers' size):
 * finds at most one face, the region that differs from the picture's border colour.
 */
public class FaceDetecter {
    /** A face's box as fractions of the picture's size. */
    public static class Face {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }

    public boolean init(Context context, String apiKey) {
        return true;
    }

    public Face[] findFaces(Bitmap picture) {
        FaceRegion region = FaceRegion.find(picture);
        if (region == null) {
            return new Face[0];
        }
        Face face = new Face();
        face.left = region.left;
        face.top = region.top;
        face.right = region.right;
        face.bottom = region.bottom;
        return new Face[] {face};
    }
}
