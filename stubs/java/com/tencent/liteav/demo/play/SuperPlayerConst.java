// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play.SuperPlayerConst),
// which no registry serves: the play modes and play states SuperPlayerView reports.
package com.tencent.liteav.demo.play;

public class SuperPlayerConst {

    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    public static final int PLAYMODE_FLOAT = 3;

    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYSTATE_STOP = 3;
}
