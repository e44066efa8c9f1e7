// Stand-in for the chat service's group record (RongCloud IM): id and name; the portrait changes nothing.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {

    public final String id;
    public final String name;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
    }
}
