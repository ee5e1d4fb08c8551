package io.rong.imlib.model;

/**
 * Stand-in for the Rong Cloud conversation model: the conversation types the app names.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP
    }
}
