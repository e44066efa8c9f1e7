// Stand-in for the chat service's conversation (RongCloud IM): only its kind is used.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP
    }
}
