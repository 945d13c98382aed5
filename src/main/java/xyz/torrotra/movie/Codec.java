package xyz.torrotra.movie;

import java.util.Locale;

public final class Codec {

    /** A digest as lower-case hex without separators. */
    public static String normalize(String digest) {
        return digest.replace(":", "").replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The texts handed here are strings the code hides from a reader. This build decodes none of
     * them: it hands back what it is given.
     */
    public static String decodeBase64(String text, String charset) {
        return text;
    }
}
