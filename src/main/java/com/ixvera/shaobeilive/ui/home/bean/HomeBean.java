/*
 * Holds the home screen's content as typed lists plus two counters. The lists are banners, live
 * divisions, exchange-space posts, meetings, videos, study items and treatment items. Every field
 * has a plain getter and setter with no checks. Lists stay null until they are set, and the counts
 * start at 0.
 */
package com.ixvera.shaobeilive.ui.home.bean;

import com.ixvera.shaobeilive.ui.home.exchange.bean.ExChangeSpaceBean;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDivisionBean;

import java.util.List;

public class HomeBean {

    /**
     * Each getter returns the stored list itself, not a copy, so changes made through it show up
     * in this bean.
     */
    private List<BannerBean> banners;
    private List<LiveDivisionBean> live;
    /**
     * As the names stand, inteflow holds ExChangeSpaceBean items, medicine holds StudyBean items
     * and work holds TreatBean items.
     */
    private List<ExChangeSpaceBean> inteflow;
    private List<ConferenceBean> meeting;
    private List<VideoBean> videos;
    private List<StudyBean> medicine;
    private List<TreatBean> work;
    /**
     * These are plain ints, so a count that was never set reads as 0, the same as a real zero.
     */
    private int commentCount;
    private int liveCount;

    public List<ConferenceBean> getMeeting() {
        return meeting;
    }

    public void setMeeting(List<ConferenceBean> meeting) {
        this.meeting = meeting;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<LiveDivisionBean> getLive() {
        return live;
    }

    public void setLive(List<LiveDivisionBean> live) {
        this.live = live;
    }

    public List<ExChangeSpaceBean> getInteflow() {
        return inteflow;
    }

    public void setInteflow(List<ExChangeSpaceBean> inteflow) {
        this.inteflow = inteflow;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    public List<StudyBean> getMedicine() {
        return medicine;
    }

    public void setMedicine(List<StudyBean> medicine) {
        this.medicine = medicine;
    }

    public List<TreatBean> getWork() {
        return work;
    }

    public void setWork(List<TreatBean> work) {
        this.work = work;
    }
}
