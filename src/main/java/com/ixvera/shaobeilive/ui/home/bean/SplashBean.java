/*
 * Holds five independent image strings: image, s_image, o_image, t_image and f_image. Each has a
 * plain getter and setter. All start null, and none is checked or derived from another, so a
 * caller must test each value it uses before loading it.
 */
package com.ixvera.shaobeilive.ui.home.bean;

public class SplashBean  {

    private String image;
    private String s_image;
    private String o_image;
    private String t_image;
    private String f_image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getS_image() {
        return s_image;
    }

    public void setS_image(String s_image) {
        this.s_image = s_image;
    }

    public String getO_image() {
        return o_image;
    }

    public void setO_image(String o_image) {
        this.o_image = o_image;
    }

    public String getT_image() {
        return t_image;
    }

    public void setT_image(String t_image) {
        this.t_image = t_image;
    }

    public String getF_image() {
        return f_image;
    }

    public void setF_image(String f_image) {
        this.f_image = f_image;
    }
}
