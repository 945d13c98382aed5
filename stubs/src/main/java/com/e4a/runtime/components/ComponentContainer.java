package com.e4a.runtime.components;

/** Host stand-in: what holds the components (the host's activity). */
public interface ComponentContainer {
}
