/*
 * Defines three article-publishing modes. Each mode carries the NetUrlUtils endpoint to post to, a
 * descriptive label in val and a screen title.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import com.ixvera.shaobeilive.api.NetUrlUtils;

public enum  ArticleType {
    MY_HEALTHY_ARTICLE( NetUrlUtils.HEALTH_MY_ARTICLE_PUBLISH, "发布我的健教文章（原创）","发布健教"),
    HEALTHY_LIB_ARTICLE( NetUrlUtils.HEALTH_LIB_ARTICLE_PUBLISH, "发布健教库文章","发布健教"),
    HEALTHY_LIB_MY_ARTICLE( NetUrlUtils.HEALTH_LIB_MY_ARTICLE_PUBLISH, "发布我的健教文章  从健教库中编辑发布","文章详情");
    public String val;
    public String url;
    public String title;
    /**
     * The constructor does not set this, so it starts null. Each enum constant is a single shared
     * instance, so a bean stored here is seen by every user of that constant.
     */
    public ArticleBean bean;

    ArticleType( String url, String val,String title) {
        this.val = val;
        this.url = url;
        this.title = title;
    }
}
