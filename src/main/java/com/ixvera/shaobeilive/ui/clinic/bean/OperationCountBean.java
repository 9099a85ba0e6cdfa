/*
 * Holds three independent int counters, make, need and finish; each is 0 until set, and setters
 * store any value with no check between them.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

public class OperationCountBean {

    private int make;
    private int need;
    private int finish;

    public int getMake() {
        return make;
    }

    public void setMake(int make) {
        this.make = make;
    }

    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }
}
