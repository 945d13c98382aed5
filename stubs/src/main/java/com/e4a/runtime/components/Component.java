package com.e4a.runtime.components;

/** Host stand-in: a component that the host loads. */
public interface Component {
}
