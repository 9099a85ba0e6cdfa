package com.ixvera.shaobeilive.ui.mine.bean;

public class GatherBean {
}
