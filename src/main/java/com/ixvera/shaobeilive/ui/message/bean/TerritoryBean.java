package com.ixvera.shaobeilive.ui.message.bean;

public class TerritoryBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
