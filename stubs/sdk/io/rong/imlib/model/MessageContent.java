package io.rong.imlib.model;

/**
 * Stand-in for the Rong Cloud IM message content: the base of every message type.
 */
public abstract class MessageContent {
}
