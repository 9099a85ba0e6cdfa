/*
 * Groups one patient record into three nested parts: an InfoBean of personal and contact data, a
 * BeforeBean and an AfterBean of recorded findings, plus two int counters has_before and
 * has_after. Each part is a plain holder whose getters and setters store and return values
 * unchanged; nothing is validated, converted or copied. The top-level object only holds
 * references, so a nested bean obtained through a getter is the same instance, and changes made to
 * it show through the parent. Nothing here keeps has_before or has_after in step with whether
 * before or after is null.
 */
package com.ixvera.shaobeilive.ui.clinic.bean;

import java.util.List;

/**
 * Neither this class nor its nested classes implement Serializable, unlike AddScheduleBean and
 * PlanBean, so passing an instance to an ObjectOutputStream throws NotSerializableException.
 */
public class PatientBean {

    /**
     * Both counters default to 0 and accept any int; because they are set separately from the
     * nested beans, a caller should also null-check before or after rather than trust the counter
     * alone.
     */
    private int has_before;
    private int has_after;
    /**
     * Nested references start null until something assigns them, so on a fresh PatientBean
     * getBefore().getId() throws NullPointerException.
     */
    private BeforeBean before;
    private AfterBean after;
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Stores the reference as given; passing null makes getInfo return null again.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The getter keeps the underscore, so bean-property tools expose it as has_before, matching
     * the field name.
     */
    public int getHas_before() {
        return has_before;
    }

    /**
     * Any int is stored unchanged, so values other than 0 and 1 pass through.
     */
    public void setHas_before(int has_before) {
        this.has_before = has_before;
    }

    public int getHas_after() {
        return has_after;
    }

    public void setHas_after(int has_after) {
        this.has_after = has_after;
    }

    public BeforeBean getBefore() {
        return before;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that BeforeBean are
     * visible through getBefore.
     */
    public void setBefore(BeforeBean before) {
        this.before = before;
    }

    public AfterBean getAfter() {
        return after;
    }

    /**
     * Same as setBefore: the AfterBean reference is shared, not copied, and null clears it.
     */
    public void setAfter(AfterBean after) {
        this.after = after;
    }

    /**
     * BeforeBean holds two int ids, a run of String fields and one List<String> of images. Every
     * value, even ones that read like numbers such as weight and stature, is a String, so no unit
     * or number parsing happens here and blank or malformed text is kept exactly as given.
     */
    public static class BeforeBean {

        /**
         * Both ids default to 0; the name rescue_id also appears in AfterBean and InfoBean, but
         * these are three separate fields, and no code keeps them equal.
         */
        private int id;
        private int rescue_id;
        private String weight;
        private String stature;
        private String pressure;
        /**
         * Many fields come in pairs, a base field and a matching _text field such as
         * smoking_history and smoking_history_text; the pair is two unrelated Strings, and setting
         * one leaves the other unchanged.
         */
        private String smoking_history;
        private String drinking_history;
        private String now_medical;
        private String over_medical;
        private String internal_pile;
        private String varicosity;
        private String thrombus;
        private String phlogosis;
        private String hyperemia;
        private String ulceration;
        private String rectum;
        private String bloodstain;
        private String abnormal;
        /**
         * _text partners exist only for smoking_history, drinking_history, internal_pile,
         * varicosity, thrombus, phlogosis, hyperemia, ulceration, rectum and bloodstain; weight,
         * stature, pressure, now_medical, over_medical and abnormal have none.
         */
        private String smoking_history_text;
        private String drinking_history_text;
        private String internal_pile_text;
        private String varicosity_text;
        private String thrombus_text;
        private String phlogosis_text;
        private String hyperemia_text;
        private String ulceration_text;
        private String rectum_text;
        private String bloodstain_text;
        /**
         * Typed List<String>, unlike the List<?> image fields of AfterBean, so elements read
         * directly as String; it is null until set, not empty.
         */
        private List<String> images;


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

        /**
         * Returns the raw String; a caller needing a number must parse it and handle null or
         * non-numeric text itself.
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

        /**
         * Reads only internal_pile; getInternal_pile_text reads a separate field, so filling one
         * leaves the other null.
         */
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

        /**
         * abnormal has no _text partner, so this getter is the only place its value can be read.
         */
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
         * Returns the stored list itself, so adding to or clearing the returned list changes this
         * bean's contents.
         */
        public List<String> getImages() {
            return images;
        }

        /**
         * Keeps the caller's list reference; a null argument leaves images null rather than empty.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }
    }

    /**
     * AfterBean follows the same pattern for the after part: two int ids, String findings, four
     * numbered ache fields, four numbered image lists, an int create_time and _text partners.
     * hyperemia and ulceration, with their _text fields, repeat names from BeforeBean, but they
     * are separate fields in a separate class, so writing one never affects the other.
     */
    public static class AfterBean {

        private int id;
        private int rescue_id;
        private String dosage;
        private String injection;
        private String archos;
        private String hyperemia;
        private String ulceration;
        private String haemorrhoids;
        private String hematochezia;
        private String belly;
        private String other_conditions;
        /**
         * ache1 to ache4 are four separate Strings with no array or list behind them, so adding
         * another needs its own field and accessor pair.
         */
        private String ache1;
        private String ache2;
        private String ache3;
        private String ache4;
        private String cure;
        private String excellent;
        private String effective;
        private String invalid;
        /**
         * Apart from the ids, create_time is the only int in this class; it reads 0 when never
         * set, so 0 cannot tell an unset value from a real zero.
         */
        private int create_time;
        /**
         * _text partners exist for archos, hyperemia, ulceration, haemorrhoids, hematochezia,
         * belly, cure, excellent, effective and invalid; dosage, injection, other_conditions and
         * ache1 to ache4 have none.
         */
        private String archos_text;
        private String hyperemia_text;
        private String ulceration_text;
        private String haemorrhoids_text;
        private String hematochezia_text;
        private String belly_text;
        private String cure_text;
        private String excellent_text;
        private String effective_text;
        private String invalid_text;
        /**
         * With the wildcard type, elements read only as Object and nothing but null can be added
         * through these references; a caller needing a particular element type must cast each
         * element.
         */
        private List<?> one_images;
        private List<?> two_images;
        private List<?> three_images;
        private List<?> four_images;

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

        /**
         * dosage and injection are Strings, so values with units or ranges are stored verbatim,
         * and no arithmetic is possible until a caller parses them.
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

        /**
         * other_conditions has no _text partner and, like every String field here, starts null.
         */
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

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getArchos_text() {
            return archos_text;
        }

        public void setArchos_text(String archos_text) {
            this.archos_text = archos_text;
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
         * Returns the stored list reference, or null if none was set; the wildcard is kept, so
         * assigning the result to a List<String> needs an unchecked cast.
         */
        public List<?> getOne_images() {
            return one_images;
        }

        /**
         * Because of the wildcard, this accepts a List<Integer> as readily as a List<String>, and
         * it stores the reference without copying.
         */
        public void setOne_images(List<?> one_images) {
            this.one_images = one_images;
        }

        public List<?> getTwo_images() {
            return two_images;
        }

        public void setTwo_images(List<?> two_images) {
            this.two_images = two_images;
        }

        public List<?> getThree_images() {
            return three_images;
        }

        public void setThree_images(List<?> three_images) {
            this.three_images = three_images;
        }

        public List<?> getFour_images() {
            return four_images;
        }

        /**
         * Same as the other image setters: any element type is accepted, the reference is shared,
         * and null leaves the field null.
         */
        public void setFour_images(List<?> four_images) {
            this.four_images = four_images;
        }
    }

    /**
     * InfoBean holds personal and contact data: id, gender, status, need_operation, user_id,
     * identity, c_case, create_time, age and rescue_id are ints, and the rest are Strings. gender,
     * status, identity and need_operation are plain ints; this class maps none of them to labels
     * and checks no range.
     */
    public static class InfoBean {

        private int id;
        private int gender;
        private String avatar;
        private int status;
        private int need_operation;
        private int user_id;
        private String realname;
        private String mobile;
        private int identity;
        private int c_case;
        private int create_time;
        private String nation;
        private String card_no;
        private String family_name;
        private String relation;
        private String family_mobile;
        private String address;
        private int age;
        private String describe;
        private int rescue_id;
        /**
         * echat_id is a String, unlike the int ids above, so it can hold non-numeric text and
         * starts null rather than 0.
         */
        private String echat_id ;

        /**
         * Accessors are not in field order here: gender and avatar come first, and status and
         * need_operation come after rescue_id.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * mobile, card_no and family_mobile are Strings, so leading zeros and separators survive
         * unchanged; no format check is made.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getC_case() {
            return c_case;
        }

        public void setC_case(int c_case) {
            this.c_case = c_case;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getFamily_name() {
            return family_name;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getFamily_mobile() {
            return family_mobile;
        }

        public void setFamily_mobile(String family_mobile) {
            this.family_mobile = family_mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * An int defaulting to 0, so an unset age reads as 0 rather than as missing.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * A separate copy of rescue_id from those in BeforeBean and AfterBean; setting it here
         * updates no other part.
         */
        public int getRescue_id() {
            return rescue_id;
        }

        public void setRescue_id(int rescue_id) {
            this.rescue_id = rescue_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNeed_operation() {
            return need_operation;
        }

        public void setNeed_operation(int need_operation) {
            this.need_operation = need_operation;
        }


        public String getEchat_id() {
            return echat_id;
        }

        /**
         * Stores the value as given, null included, with no trimming or format check.
         */
        public void setEchat_id(String echat_id) {
            this.echat_id = echat_id;
        }
    }
}
