// Stand-in for the Tencent SuperPlayer demo module
// (com.tencent.liteav.demo.play.SuperPlayerGlobalConfig), which no registry serves: the player
// settings the app writes. Only enableFloatWindow changes what the stand-in player does.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect = new TXRect();
    public int maxCacheItem;
    public boolean enableHWAcceleration = true;
    public int renderMode;
    public String playShiftDomain;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    /** Position and size of the floating window. */
    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
