package io.rong.imlib;

/** IM SDK stand-in: a message type that can't be registered. */
public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
