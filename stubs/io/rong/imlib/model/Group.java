// Stand-in for the chat service's group record (RongCloud IM): id, name and portrait.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {

    public final String id;
    public final String name;
    public final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
