package com.e4a.runtime.variants;

/** Host stand-in: a text value. */
public final class StringVariant extends Variant {
    private StringVariant(String value) {
        super(value);
    }

    public static StringVariant getStringVariant(String value) {
        return new StringVariant(value);
    }
}
