/*
 * Holds one preoperative record as plain mutable state. It has thirty private fields, each reached
 * only through a matching getter and setter pair that stores or returns the value unchanged, with
 * no checks, defaults or derived values. Most findings come as two String fields, a raw one and a
 * companion ending in _text. The class never keeps the two in step, so whoever fills the bean must
 * set both. Field names keep their underscores, so a mapper that binds by field name expects input
 * keys spelled the same way, and renaming a field breaks that binding.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class's shape. Adding, removing or retyping a field changes it, and instances serialized earlier
 * then fail to read back. Serialization also needs every referenced object to be serializable,
 * which for images depends on the concrete List placed in it.
 */
public class PreoperativeBean implements Serializable {

    /**
     * Values are kept as the Strings they arrive as. Nothing here parses or validates them, and an
     * unset field reads as null.
     */
    private String drinking_history;
    private String varicosity_text;
    /**
     * pressure, weight and stature are Strings rather than numbers. Callers doing arithmetic must
     * parse them and handle null or non-numeric text themselves.
     */
    private String pressure;
    private String bloodstain_text;
    private String weight;
    private String bloodstain;
    /**
     * The int fields default to 0 when never set, so a 0 from getStatus, getId or getRescue_id
     * cannot be told apart from a missing value. No range is enforced, so negative values are
     * stored as given.
     */
    private int status;
    private int id;
    private String thrombus;
    private String smoking_history;
    private String rectum_text;
    private String abnormal;
    private String thrombus_text;
    private String internal_pile;
    private String ulceration;
    private String hyperemia_text;
    private String smoking_history_text;
    private String drinking_history_text;
    private String ulceration_text;
    private String phlogosis_text;
    private String phlogosis;
    private String varicosity;
    private String rectum;
    private String stature;
    private String internal_pile_text;
    private String over_medical;
    private String now_medical;
    private int rescue_id;
    private String hyperemia;
    private List<String> images;

    public String getDrinking_history() {
        return drinking_history;
    }

    public void setDrinking_history(String drinking_history) {
        this.drinking_history = drinking_history;
    }

    public String getVaricosity_text() {
        return varicosity_text;
    }

    public void setVaricosity_text(String varicosity_text) {
        this.varicosity_text = varicosity_text;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getBloodstain_text() {
        return bloodstain_text;
    }

    public void setBloodstain_text(String bloodstain_text) {
        this.bloodstain_text = bloodstain_text;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBloodstain() {
        return bloodstain;
    }

    public void setBloodstain(String bloodstain) {
        this.bloodstain = bloodstain;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThrombus() {
        return thrombus;
    }

    public void setThrombus(String thrombus) {
        this.thrombus = thrombus;
    }

    public String getSmoking_history() {
        return smoking_history;
    }

    public void setSmoking_history(String smoking_history) {
        this.smoking_history = smoking_history;
    }

    public String getRectum_text() {
        return rectum_text;
    }

    public void setRectum_text(String rectum_text) {
        this.rectum_text = rectum_text;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    public String getThrombus_text() {
        return thrombus_text;
    }

    public void setThrombus_text(String thrombus_text) {
        this.thrombus_text = thrombus_text;
    }

    public String getInternal_pile() {
        return internal_pile;
    }

    public void setInternal_pile(String internal_pile) {
        this.internal_pile = internal_pile;
    }

    public String getUlceration() {
        return ulceration;
    }

    public void setUlceration(String ulceration) {
        this.ulceration = ulceration;
    }

    public String getHyperemia_text() {
        return hyperemia_text;
    }

    public void setHyperemia_text(String hyperemia_text) {
        this.hyperemia_text = hyperemia_text;
    }

    public String getSmoking_history_text() {
        return smoking_history_text;
    }

    public void setSmoking_history_text(String smoking_history_text) {
        this.smoking_history_text = smoking_history_text;
    }

    public String getDrinking_history_text() {
        return drinking_history_text;
    }

    public void setDrinking_history_text(String drinking_history_text) {
        this.drinking_history_text = drinking_history_text;
    }

    public String getUlceration_text() {
        return ulceration_text;
    }

    public void setUlceration_text(String ulceration_text) {
        this.ulceration_text = ulceration_text;
    }

    public String getPhlogosis_text() {
        return phlogosis_text;
    }

    public void setPhlogosis_text(String phlogosis_text) {
        this.phlogosis_text = phlogosis_text;
    }

    public String getPhlogosis() {
        return phlogosis;
    }

    public void setPhlogosis(String phlogosis) {
        this.phlogosis = phlogosis;
    }

    public String getVaricosity() {
        return varicosity;
    }

    public void setVaricosity(String varicosity) {
        this.varicosity = varicosity;
    }

    public String getRectum() {
        return rectum;
    }

    public void setRectum(String rectum) {
        this.rectum = rectum;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getInternal_pile_text() {
        return internal_pile_text;
    }

    public void setInternal_pile_text(String internal_pile_text) {
        this.internal_pile_text = internal_pile_text;
    }

    public String getOver_medical() {
        return over_medical;
    }

    public void setOver_medical(String over_medical) {
        this.over_medical = over_medical;
    }

    public String getNow_medical() {
        return now_medical;
    }

    public void setNow_medical(String now_medical) {
        this.now_medical = now_medical;
    }

    public int getRescue_id() {
        return rescue_id;
    }

    public void setRescue_id(int rescue_id) {
        this.rescue_id = rescue_id;
    }

    public String getHyperemia() {
        return hyperemia;
    }

    public void setHyperemia(String hyperemia) {
        this.hyperemia = hyperemia;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean. It is null until setImages is called with a list.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's reference as given, null included. Later changes the caller makes to that
     * list are visible through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
