// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play.SuperPlayerModel),
// which no registry serves: what to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {

    public String url = "";
    public String title = "";
}
