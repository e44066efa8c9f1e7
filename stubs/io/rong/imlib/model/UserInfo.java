// Stand-in for the chat service's user record (RongCloud IM): id, shown name and portrait.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    private final String userId;
    public final String name;
    public final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }
}
