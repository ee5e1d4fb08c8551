package io.rong.imlib.model;

/**
 * Stand-in for the Rong Cloud conversation model: the conversation types the app names.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, PUBLIC_SERVICE, APP_PUBLIC_SERVICE;

        /** The type's name as it stands in a conversation address (rong://.../conversation/private). */
        public String getName() {
            return name().toLowerCase();
        }
    }
}
