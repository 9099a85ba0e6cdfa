package com.ixvera.shaobeilive.ui.mine.bean;

/**
 * A row of the doctor's own questionnaires; {@code issue} is 1 once it is published.
 */
public class QuestionnaireBean {

    private int id;
    private String title;
    private int issue;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIssue() {
        return issue;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }
}
