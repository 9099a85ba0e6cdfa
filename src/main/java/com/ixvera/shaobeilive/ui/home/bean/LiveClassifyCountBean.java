/*
 * Pairs a total count with a list of LiveCateListBean categories; totalCount is stored apart from
 * the list and is not computed from its size.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import com.ixvera.shaobeilive.ui.home.live.bean.LiveCateListBean;

import java.util.List;

public class LiveClassifyCountBean {

    private int totalCount;
    private List<LiveCateListBean> cate;

    public int getTotalCount() {
        return totalCount;
    }

    public List<LiveCateListBean> getCate() {
        return cate;
    }
}
