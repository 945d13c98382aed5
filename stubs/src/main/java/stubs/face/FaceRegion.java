package stubs.face;

import android.graphics.Bitmap;

/**
 * What the face stand-ins compute from a picture: at most one face, the region whose pixels differ
 * from the picture's border colour (its top-left pixel), and a small grey thumbnail of it to compare
 * faces by.
 */
public final class FaceRegion {
    private static final int THUMB = 8;
    /** The box as fractions of the picture's width and height. */
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int[] thumbnail = new int[THUMB * THUMB];

    private FaceRegion(Bitmap picture, int minX, int minY, int maxX, int maxY) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        left = minX / (float) width;
        top = minY / (float) height;
        right = (maxX + 1) / (float) width;
        bottom = (maxY + 1) / (float) height;
        for (int i = 0; i < thumbnail.length; i++) {
            int x = minX + (i % THUMB) * (maxX - minX + 1) / THUMB;
            int y = minY + (i / THUMB) * (maxY - minY + 1) / THUMB;
            int pixel = picture.getPixel(x, y);
            thumbnail[i] = (((pixel >> 16) & 0xFF) + ((pixel >> 8) & 0xFF) + (pixel & 0xFF)) / 3;
        }
    }

    /** The face in the picture, or null when every pixel has the border colour. */
    public static FaceRegion find(Bitmap picture) {
        int border = picture.getPixel(0, 0);
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (differs(picture.getPixel(x, y), border)) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? null : new FaceRegion(picture, minX, minY, maxX, maxY);
    }

    private static boolean differs(int a, int b) {
        int distance = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            distance += Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF));
        }
        return distance > 48;
    }

    /** 100 for the same thumbnail, down to 0 for the most different one. */
    public double similarity(FaceRegion other) {
        double difference = 0;
        for (int i = 0; i < thumbnail.length; i++) {
            difference += Math.abs(thumbnail[i] - other.thumbnail[i]);
        }
        return Math.round(10000 * (1 - difference / (255.0 * thumbnail.length))) / 100.0;
    }
}
