package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * One of my articles (MyArticleAdapter): the same article row as ArticleBean.
 */
public class MyArticleBean extends ArticleBean {
}
