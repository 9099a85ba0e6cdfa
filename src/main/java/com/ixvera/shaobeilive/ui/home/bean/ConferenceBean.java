/*
 * Describes one conference and is Serializable, so it can be put whole into an Intent or Bundle.
 * schedule, record and video_files are single strings. The nested ScheduleBean, a day holding a
 * list of SchBean slots, is not the type of any field here, so this class never turns the schedule
 * string into ScheduleBean objects.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class ConferenceBean implements Serializable {

    private int id;
    private String title;
    private String cover_image;
    private String cate_name;
    private String company;
    private String address;
    private String places;
    private String begin_time;
    private String end_time;
    /**
     * status is a string, while is_fav, is_apply and is_recommend are int flags.
     */
    private String status;
    private int is_fav;
    private int is_apply;
    private int is_recommend;
    private String share_url;
    /**
     * Kept as one string, not as a list of ScheduleBean.
     */
    private String schedule;
    private String record;
    private String video_files;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getPlaces() {
        return places;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getRecord() {
        return record;
    }

    public String getVideo_files() {
        return video_files;
    }

    /**
     * Serializable, like its SchBean slots, so a list of days can be serialized whole; a
     * serialized list works only if every element type is Serializable.
     */
    public static class ScheduleBean implements Serializable {

        private String day;
        private List<SchBean> sch;

        public String getDay() {
            return day;
        }

        /**
         * Slots of this day; each one gets its times and value fields from the top-level SchBean.
         */
        public List<SchBean> getSch() {
            return sch;
        }

        /**
         * One time slot of a day; the same record as the top-level SchBean.
         */
        public static class SchBean extends com.ixvera.shaobeilive.ui.home.bean.SchBean {
        }
    }
}
