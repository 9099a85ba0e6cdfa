package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * A collected article (CollectFragment, type 1): the article row as ArticleBean, with the kind
 * ArticleActivity opens it as ("change": treat, study, libray, health).
 */
public class EssayBean extends ArticleBean {

    private String change;

    public String getChange() {
        return change;
    }
}
