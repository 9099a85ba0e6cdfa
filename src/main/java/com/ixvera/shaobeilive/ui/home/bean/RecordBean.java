package com.ixvera.shaobeilive.ui.home.bean;

public class RecordBean {
}
