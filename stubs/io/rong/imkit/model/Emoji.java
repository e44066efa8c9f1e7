// Stand-in for the chat kit's emoji (RongCloud IM): a code point and its drawable.
package io.rong.imkit.model;

public class Emoji {

    public final int code;
    private final int res;

    public Emoji(int code, int res) {
        this.code = code;
        this.res = res;
    }

    public int getRes() {
        return res;
    }
}
