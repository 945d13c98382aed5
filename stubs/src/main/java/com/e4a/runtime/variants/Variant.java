package com.e4a.runtime.variants;

/** Host stand-in: a value of the host's language. */
public class Variant {
    private final Object value;

    public Variant(Object value) {
        this.value = value;
    }

    /** The value as the array it holds. */
    public Object getArray() {
        return value;
    }

    public String getString() {
        return String.valueOf(value);
    }
}
