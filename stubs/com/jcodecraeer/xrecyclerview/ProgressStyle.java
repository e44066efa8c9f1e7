// Stand-in for the XRecyclerView library, which no registry serves: the spinner styles callers name
// (XRecyclerView draws text instead, so they change nothing).
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
    public static final int Pacman = 25;
}
