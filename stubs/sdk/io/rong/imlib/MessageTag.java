package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Rong Cloud IM message tag: the type name a message class goes by.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    String value();
}
