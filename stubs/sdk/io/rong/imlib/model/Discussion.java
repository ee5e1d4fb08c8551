package io.rong.imlib.model;

/**
 * Stand-in for the Rong Cloud IM discussion (a named group chat).
 */
public class Discussion {

    private final String name;

    public Discussion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
