package com.ixvera.shaobeilive.ui.mine.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A question of a questionnaire: {@code type} is the question kind, {@code answer} the typed answer
 * or, for a choice question, the JSON array of its option names.
 */
public class QuestionDetailBean {

    private int type;
    private String title;
    private String answer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The question as one JSON object of the array that create_problem takes.
     */
    public String toCreateString() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("title", title == null ? "" : title);
            object.put("answer", answer == null ? "" : answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String toString() {
        return toCreateString();
    }
}
