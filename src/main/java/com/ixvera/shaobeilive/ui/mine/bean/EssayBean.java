package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * A collected article (CollectFragment, type 1): the same article row as ArticleBean.
 */
public class EssayBean extends ArticleBean {
}
