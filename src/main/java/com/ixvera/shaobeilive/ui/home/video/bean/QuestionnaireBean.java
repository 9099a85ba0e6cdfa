/*
 * Holds a questionnaire in three nested levels. QueDataBean carries q_id, queTitle and a list of
 * DadaBean; each DadaBean has a title and a list of ValueBean answers. QueDataBean and the types
 * nested in it implement Serializable, while the outer class does not.
 */
package com.ixvera.shaobeilive.ui.home.video.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireBean {

    private QueDataBean queData;

    public QueDataBean getQueData() {
        return queData;
    }

    public static class QueDataBean implements Serializable {

        private int q_id;
        private String queTitle;
        private List<DadaBean> data;

        public int getQ_id() {
            return q_id;
        }

        public String getQueTitle() {
            return queTitle;
        }

        public List<DadaBean> getData() {
            return data;
        }

        public static class DadaBean implements Serializable {

            private int id;
            private String title;
            private List<ValueBean> value;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean implements Serializable {

                private int id;
                private String answer;
                /**
                 * The only mutable field in the nesting. It stays false until setSelect is called
                 * and is kept when a QueDataBean is serialized.
                 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getAnswer() {
                    return answer;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
