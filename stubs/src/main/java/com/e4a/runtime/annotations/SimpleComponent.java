package com.e4a.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Host stand-in: marks a part of a component's surface for the host. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleComponent {
}
