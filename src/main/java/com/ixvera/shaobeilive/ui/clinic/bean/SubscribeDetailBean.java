/*
 * Holds the full detail of one record as mutable state, behind getter and setter pairs that store
 * and return values unchanged. It carries every field that PreoperativeBean has, with the same
 * names and types. It adds personal details, ache1 to ache4, four numbered image lists and more
 * raw/_text pairs. The two classes are unrelated types, so moving data between them means copying
 * each field. Field names keep their underscores, so a mapper binding by field name expects
 * identical keys. Nothing computes, checks or links fields, so keeping a raw value consistent with
 * its _text companion is up to the code filling the bean.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

import com.ixvera.shaobeilive.base.BasicBean;

import java.util.List;

/**
 * Extends BasicBean, so the fields declared here sit alongside whatever that base type adds. The
 * getters and setters in this class touch only its own fields.
 */
public class SubscribeDetailBean extends BasicBean {

    /**
     * avatar, address, describe, card_no, relation, mobile, nation, realname, family_name and
     * family_mobile are plain Strings with no format checks, trimming or masking. An absent value
     * reads as null.
     */
    private String avatar;
    private String dosage;
    private String invalid_text;
    private String drinking_history_text;
    private String pressure;
    private String injection;
    /**
     * ache1 to ache4 are four separate String fields with no _text companions and no array form.
     * Code that walks them in order must call each getter in turn.
     */
    private String ache2;
    private String ache3;
    private String ache4;
    private String hematochezia_text;
    private String archos;
    private String cure;
    /**
     * gender, need_operation, c_case, age, status, identity, id, rescue_id and user_id are ints
     * that default to 0 when unset, so a 0 cannot be told apart from a missing value. No range is
     * enforced, so negatives are stored as given.
     */
    private int gender;
    private String describe;
    private String ache1;
    private String over_medical;
    private String internal_pile_text;
    private int need_operation;
    private String hematochezia;
    private String phlogosis;
    private String belly_text;
    private String ulceration_text;
    private int rescue_id;
    /**
     * create_time is the only long field, so values past the int range fit. The bean applies no
     * unit or time zone and hands the number back unchanged.
     */
    private long create_time;
    private String effective_text;
    private int id;
    private String bloodstain_text;
    private String card_no;
    private String rectum_text;
    private String abnormal;
    private String address;
    private String other_conditions;
    private String smoking_history_text;
    private String relation;
    private String thrombus_text;
    private String family_mobile;
    private String hyperemia_text;
    private String mobile;
    private String nation;
    private int c_case;
    private String realname;
    private int user_id;
    private String family_name;
    private int age;
    private int status;
    private String bloodstain;
    private String hyperemia;
    private String excellent_text;
    private int identity;
    private String thrombus;
    private String smoking_history;
    /**
     * The four numbered image lists and images are separate fields. Each getter returns the stored
     * list itself, so a caller's edits change the bean, and any list never set reads as null.
     */
    private List<String> two_images;
    private List<String> one_images;
    private List<String> four_images;
    private List<String> three_images;
    private String weight;
    private String stature;
    private String drinking_history;
    private String now_medical;
    private String internal_pile;
    private String varicosity;
    private String phlogosis_text;
    private String ulceration;
    private String rectum;
    private String varicosity_text;
    private String belly;
    private String effective;
    private String invalid;
    private String excellent;
    private String cure_text;
    /**
     * haemorrhoids, archos, hematochezia, belly, cure, excellent, effective and invalid each pair
     * with a _text field. Setting one half leaves the other as it was.
     */
    private String haemorrhoids;
    private String haemorrhoids_text;
    private String archos_text;

    /**
     * dosage and injection are free Strings with no _text companion and no unit handling.
     */
    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getInjection() {
        return injection;
    }

    public void setInjection(String injection) {
        this.injection = injection;
    }

    public String getArchos() {
        return archos;
    }

    public void setArchos(String archos) {
        this.archos = archos;
    }

    public String getHaemorrhoids() {
        return haemorrhoids;
    }

    public void setHaemorrhoids(String haemorrhoids) {
        this.haemorrhoids = haemorrhoids;
    }

    public String getHematochezia() {
        return hematochezia;
    }

    public void setHematochezia(String hematochezia) {
        this.hematochezia = hematochezia;
    }

    public String getBelly() {
        return belly;
    }

    public void setBelly(String belly) {
        this.belly = belly;
    }

    public String getOther_conditions() {
        return other_conditions;
    }

    public void setOther_conditions(String other_conditions) {
        this.other_conditions = other_conditions;
    }

    public String getAche1() {
        return ache1;
    }

    public void setAche1(String ache1) {
        this.ache1 = ache1;
    }

    public String getAche2() {
        return ache2;
    }

    public void setAche2(String ache2) {
        this.ache2 = ache2;
    }

    public String getAche3() {
        return ache3;
    }

    public void setAche3(String ache3) {
        this.ache3 = ache3;
    }

    public String getAche4() {
        return ache4;
    }

    public void setAche4(String ache4) {
        this.ache4 = ache4;
    }

    public String getCure() {
        return cure;
    }

    public void setCure(String cure) {
        this.cure = cure;
    }

    public String getExcellent() {
        return excellent;
    }

    public void setExcellent(String excellent) {
        this.excellent = excellent;
    }

    public String getEffective() {
        return effective;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public String getArchos_text() {
        return archos_text;
    }

    public void setArchos_text(String archos_text) {
        this.archos_text = archos_text;
    }

    public String getHaemorrhoids_text() {
        return haemorrhoids_text;
    }

    public void setHaemorrhoids_text(String haemorrhoids_text) {
        this.haemorrhoids_text = haemorrhoids_text;
    }

    public String getHematochezia_text() {
        return hematochezia_text;
    }

    public void setHematochezia_text(String hematochezia_text) {
        this.hematochezia_text = hematochezia_text;
    }

    public String getBelly_text() {
        return belly_text;
    }

    public void setBelly_text(String belly_text) {
        this.belly_text = belly_text;
    }

    public String getCure_text() {
        return cure_text;
    }

    public void setCure_text(String cure_text) {
        this.cure_text = cure_text;
    }

    public String getExcellent_text() {
        return excellent_text;
    }

    public void setExcellent_text(String excellent_text) {
        this.excellent_text = excellent_text;
    }

    public String getEffective_text() {
        return effective_text;
    }

    public void setEffective_text(String effective_text) {
        this.effective_text = effective_text;
    }

    public String getInvalid_text() {
        return invalid_text;
    }

    public void setInvalid_text(String invalid_text) {
        this.invalid_text = invalid_text;
    }

    /**
     * Returns the first image list by reference. A null result means setOne_images was never
     * called or was given null, so callers iterating it must check first.
     */
    public List<String> getOne_images() {
        return one_images;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show through getOne_images.
     */
    public void setOne_images(List<String> one_images) {
        this.one_images = one_images;
    }

    public List<String> getTwo_images() {
        return two_images;
    }

    public void setTwo_images(List<String> two_images) {
        this.two_images = two_images;
    }

    public List<String> getThree_images() {
        return three_images;
    }

    public void setThree_images(List<String> three_images) {
        this.three_images = three_images;
    }

    public List<String> getFour_images() {
        return four_images;
    }

    public void setFour_images(List<String> four_images) {
        this.four_images = four_images;
    }

    /**
     * weight, stature and pressure stay Strings here just as in PreoperativeBean, so numeric use
     * needs parsing and null handling by the caller.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getSmoking_history() {
        return smoking_history;
    }

    public void setSmoking_history(String smoking_history) {
        this.smoking_history = smoking_history;
    }

    public String getDrinking_history() {
        return drinking_history;
    }

    public void setDrinking_history(String drinking_history) {
        this.drinking_history = drinking_history;
    }

    public String getNow_medical() {
        return now_medical;
    }

    public void setNow_medical(String now_medical) {
        this.now_medical = now_medical;
    }

    public String getOver_medical() {
        return over_medical;
    }

    public void setOver_medical(String over_medical) {
        this.over_medical = over_medical;
    }

    public String getInternal_pile() {
        return internal_pile;
    }

    public void setInternal_pile(String internal_pile) {
        this.internal_pile = internal_pile;
    }

    public String getVaricosity() {
        return varicosity;
    }

    public void setVaricosity(String varicosity) {
        this.varicosity = varicosity;
    }

    public String getThrombus() {
        return thrombus;
    }

    public void setThrombus(String thrombus) {
        this.thrombus = thrombus;
    }

    public String getPhlogosis() {
        return phlogosis;
    }

    public void setPhlogosis(String phlogosis) {
        this.phlogosis = phlogosis;
    }

    public String getHyperemia() {
        return hyperemia;
    }

    public void setHyperemia(String hyperemia) {
        this.hyperemia = hyperemia;
    }

    public String getUlceration() {
        return ulceration;
    }

    public void setUlceration(String ulceration) {
        this.ulceration = ulceration;
    }

    public String getRectum() {
        return rectum;
    }

    public void setRectum(String rectum) {
        this.rectum = rectum;
    }

    public String getBloodstain() {
        return bloodstain;
    }

    public void setBloodstain(String bloodstain) {
        this.bloodstain = bloodstain;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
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

    public String getInternal_pile_text() {
        return internal_pile_text;
    }

    public void setInternal_pile_text(String internal_pile_text) {
        this.internal_pile_text = internal_pile_text;
    }

    public String getVaricosity_text() {
        return varicosity_text;
    }

    public void setVaricosity_text(String varicosity_text) {
        this.varicosity_text = varicosity_text;
    }

    public String getThrombus_text() {
        return thrombus_text;
    }

    public void setThrombus_text(String thrombus_text) {
        this.thrombus_text = thrombus_text;
    }

    public String getPhlogosis_text() {
        return phlogosis_text;
    }

    public void setPhlogosis_text(String phlogosis_text) {
        this.phlogosis_text = phlogosis_text;
    }

    public String getHyperemia_text() {
        return hyperemia_text;
    }

    public void setHyperemia_text(String hyperemia_text) {
        this.hyperemia_text = hyperemia_text;
    }

    public String getUlceration_text() {
        return ulceration_text;
    }

    public void setUlceration_text(String ulceration_text) {
        this.ulceration_text = ulceration_text;
    }

    public String getRectum_text() {
        return rectum_text;
    }

    public void setRectum_text(String rectum_text) {
        this.rectum_text = rectum_text;
    }

    public String getBloodstain_text() {
        return bloodstain_text;
    }

    public void setBloodstain_text(String bloodstain_text) {
        this.bloodstain_text = bloodstain_text;
    }

    /**
     * images is declared here, apart from the field block above, but it is an ordinary private
     * field like the rest. Where it is declared has no effect on how its getter and setter behave.
     */
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * need_operation is an int rather than a boolean, and the bean does not restrict it to two
     * values. Any int the caller sets is kept.
     */
    public int getNeed_operation() {
        return need_operation;
    }

    public void setNeed_operation(int need_operation) {
        this.need_operation = need_operation;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getFamily_mobile() {
        return family_mobile;
    }

    public void setFamily_mobile(String family_mobile) {
        this.family_mobile = family_mobile;
    }

    /**
     * Age is stored as given rather than derived from any other field here. It can disagree with
     * the rest of the personal data unless the code filling the bean keeps them aligned.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public int getRescue_id() {
        return rescue_id;
    }

    public void setRescue_id(int rescue_id) {
        this.rescue_id = rescue_id;
    }

    public int getC_case() {
        return c_case;
    }

    public void setC_case(int c_case) {
        this.c_case = c_case;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    /**
     * Returns the stored long unchanged. It is 0 when never set, so callers that format it should
     * treat 0 as absent.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
