/*
 * Persists user profile, session and settings values in one private SharedPreferences file, and
 * stores per-case data in extra files whose names the caller passes as a path. The constructor
 * opens the main file once into spf, and the named setters and getters all read and write that
 * single instance. Each setter opens its own editor and calls commit, so the write reaches disk
 * before the method returns. The generic put and get pick the storage type from the Java type of
 * the value or default. The case methods and isExist open a file by name through the retained
 * context.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class PreferenceProvider {
    /**
     * Main preferences for SP_NAME, opened in the constructor; the named accessors, put,
     * setCaseKey, setChatType, setDisturbing and setAutoplay all use it.
     */
    private SharedPreferences spf;
    /**
     * Kept so the case methods, isExist and clear can open or locate preference files other than
     * the main one.
     */
    private Context context;
    /**
     * Static, so one editor slot is shared by every instance; only put assigns it, and each call
     * to put replaces it with a fresh editor.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Instance constants rather than static ones, so each instance carries its own copy; get and
     * put also name this file directly.
     */
    public final String SP_NAME = "shaobei_config";
    public final int SP_MODE = Context.MODE_PRIVATE;

    public PreferenceProvider(Context context) {
        this.context = context;
        spf = context.getSharedPreferences(SP_NAME, SP_MODE);
    }

    /**
     * Every setter below follows this pattern: a new editor per call, one put, then a synchronous
     * commit whose boolean result is discarded.
     */
    public void setPhoto(String photo) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("photo", photo);
        editor.commit();
    }

    public String getPhoto() {
        // A key that was never written comes back as the empty string; most getters below share
        // this default.
        return spf.getString("photo", "");
    }

    public void setGenre(String genre) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("genre", genre);
        editor.commit();
    }

    public String getGenre() {
        return spf.getString("genre", "");
    }

    public void setDoctorStatus(String status) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("doctor_status", status);
        editor.commit();
    }

    public String getDoctorStatus() {
        return spf.getString("doctor_status", "");
    }

    public void setShowBook(String show) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("show_book", show);
        editor.commit();
    }

    public String getShowBook() {
        return spf.getString("show_book", "");
    }

    public void setNickname(String nickname) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("nickname", nickname);
        editor.commit();
    }

    public String getNickname() {
        return spf.getString("nickname", "");
    }

    public void setGender(String gender) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("gender", gender);
        editor.commit();
    }

    public String getGender() {
        return spf.getString("gender", "");
    }

    public void setAge(String age) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("age", age);
        editor.commit();
    }

    public String getAge() {
        return spf.getString("age", "");
    }

    public void setSign(String sign) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("sign", sign);
        editor.commit();
    }

    public String getSign() {
        return spf.getString("sign", "");
    }

    public void setLevel(String level) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("level", level);
        editor.commit();
    }

    public String getLevel() {
        return spf.getString("level", "");
    }

    public void setSpecialty(String specialty) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("specialty", specialty);
        editor.commit();
    }

    public String getSpecialty() {
        return spf.getString("specialty", "");
    }

    public void setUId(String uid) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("uid", uid);
        editor.commit();
    }

    public String getUId() {
        return spf.getString("uid", "");
    }

    public void setClinic_time(String clinic_time) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("clinic_time", clinic_time);
        editor.commit();
    }

    public String getClinic_time() {
        return spf.getString("clinic_time", "");
    }

    public void setUuid(String uuid) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("uuid", uuid);
        editor.commit();
    }

    public String getUuid() {
        return spf.getString("uuid", "");
    }

    public void setMobile(String mobile) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("mobile", mobile);
        editor.commit();
    }

    public String getMobile() {
        return spf.getString("mobile", "");
    }

    public void setHospital(String hospital) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("hospital", hospital);
        editor.commit();
    }

    public String getHospital() {
        return spf.getString("hospital", "");
    }

    public void setDivision(String division) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("division", division);
        editor.commit();
    }

    public String getDivision() {
        return spf.getString("division", "");
    }

    public void setRank(String rank) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("rank", rank);
        editor.commit();
    }

    public String getRank() {
        return spf.getString("rank", "");
    }

    /**
     * Stored under the plain key "image", not a name derived from the method.
     */
    public void setQualification_image(String image) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("image", image);
        editor.commit();
    }

    public String getQualification_image() {
        return spf.getString("image", "");
    }

    public void setTerritory(String territory) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("territory", territory);
        editor.commit();
    }

    public String getTerritory() {
        return spf.getString("territory", "");
    }

    public void setIntroduce(String introduce) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("introduce", introduce);
        editor.commit();
    }

    /**
     * Reads the same "introduce" key that setIntroduce writes.
     */
    public String getIntroducee() {
        return spf.getString("introduce", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("token", token);
        editor.commit();
    }
    public String getToken() {
        // Unlike the other string getters, a missing token yields "0" rather than "".
        return spf.getString("token", "0");
    }

    public void setPwd(String pwd) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("pwd", pwd);
        editor.commit();
    }
    public String getPwd() {
        return spf.getString("pwd", "");
    }

    public void setPayPwd(String pwd) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("pay", pwd);
        editor.commit();
    }
    public String getPayPwd() {
        return spf.getString("pay", "");
    }

    public void setId(String id) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("id", id);
        editor.commit();
    }
    public String getid() {
        return spf.getString("id", "");
    }

    public void setMoney(String money) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("money", money);
        editor.commit();
    }
    public String getmoney() {
        return spf.getString("money", "");
    }

    /**
     * No dedicated setter exists here; only put or setDisturbing called with the key "close_pwd"
     * writes it, and until then this returns true.
     */
    public boolean getClosePayPwd() {
        return spf.getBoolean("close_pwd", true);
    }

    public void setIsFirst(String isFirst) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("isFirst", isFirst);
        editor.commit();
    }
    public String getIsFirst() {
        return spf.getString("isFirst", "");
    }

    public void setMessage(String message) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("message", message);
        editor.commit();
    }
    public String getMessage() {
        return spf.getString("message", "");
    }

    /**
     * Stored as an int under the literal key "0" in the main file, and read back with 0 as the
     * default.
     */
    public void setProvince(int province) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("0", province);
        editor.commit();
    }
    public int getProvince() {
        return spf.getInt("0", 0);
    }

    /**
     * 存储
     */
    public boolean put(Context context, String key, Object object) {
        // The context argument is consulted only when spf is null; otherwise the file opened in
        // the constructor is used.
        if (spf == null) {
            spf = context.getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }

        editor = spf.edit();

        // On Android, putString with a null value removes the key, so put(ctx, "k", null) deletes
        // "k" rather than storing null.
        if (object == null) {
            editor.putString(key, null);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text; for example a Double 1.5 is saved as
            // the String "1.5", and get can later read it back only with a String default.
            editor.putString(key, object.toString());
        }

        return editor.commit();
    }


    /**
     * 获取保存的数据
     */
    public Object get(Context context, String key, Object defaultObject) {
        // Opens SP_NAME through the given context and does not use spf.
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);

        // The type of defaultObject alone decides which typed getter runs; for example get(ctx,
        // "age", 0) calls getInt and returns 0 boxed when the key is missing. If the stored value
        // has a different type, for example an int read with a String default, SharedPreferences
        // throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached when defaultObject is null or has an unsupported type such as Double, even if
        // the key exists.
        return null;
    }

    /**
     * 查询文件是否存在
     */
    public boolean isExist(String name) {
        // The result depends only on the XML file on disk; the null check on the returned instance
        // does not decide it.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, SP_MODE);
        // Builds the path dataDir/shared_prefs/<name>.xml. A name passed to setCase, or a
        // committed main file, has an XML file there after its first commit.
        if (sharedPreferences != null && new File(context.getApplicationInfo().dataDir
                + "/shared_prefs/" + name + ".xml").exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 存储病例数据
     */
    public void setCase(String path, String key, String value) {
        // The path names a separate preference file, so each case keeps its keys apart from the
        // main file and from other cases.
        SharedPreferences sharedPreferences = context.getSharedPreferences(path, SP_MODE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取病例数据
     */
    public String getCase(String path, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(path, SP_MODE);
        // A missing key, or a case file that was never written, reads as "".
        return sharedPreferences.getString(key, "");
    }

    public void setCaseDraftInfo(String path, boolean draftInfo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(path, SP_MODE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag sits under the fixed key "draft_info" inside the case file, so a setCase call
        // with the key "draft_info" would hit the same entry.
        editor.putBoolean("draft_info", draftInfo);
        editor.commit();
    }

    public boolean getCaseDraftInfo(String path) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(path, SP_MODE);
        // False until setCaseDraftInfo has been called for this path.
        return sharedPreferences.getBoolean("draft_info", false);
    }

    public void setCaseKey(String key) {
        SharedPreferences.Editor editor = spf.edit();
        // Kept in the main file under "CaseHistory", apart from the case files it may name.
        editor.putString("CaseHistory", key);
        editor.commit();
    }

    public String getCaseKey() {
        return spf.getString("CaseHistory", "");
    }

    /**
     * Empties the case file under path and commits first, so the in-memory cache is also empty.
     * The File built here points at the XML file for path inside the app's "shared_prefs"
     * folder.
     */
    public void clear(String path) {
        // Once the file is deleted, isExist(path) returns false until a later commit to that path
        // writes the file again.
        SharedPreferences sharedPreferences = context.getSharedPreferences(path, SP_MODE);
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().commit();
            File file = new File(context.getApplicationInfo().dataDir + "/shared_prefs/" + path + ".xml");
            if (file.exists()) {
                // The boolean returned by delete is not checked.
                file.delete();
            }
        }
    }

    public void setChatType(int type) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("chat_type", type);
        editor.commit();
    }
    public int getChatType() {
        // Defaults to 0 when no chat type has been stored.
        return spf.getInt("chat_type", 0);
    }

    /**
     * The caller picks the key, so the flags share the main file's key space with every fixed key
     * above; for example setDisturbing("isAutoplay", true) would also change isAutoplay().
     */
    public void setDisturbing(String key, boolean show) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(key, show);
        editor.commit();
    }
    public boolean getDisturbing(String key) {
        // A key that was never set reads as false.
        return spf.getBoolean(key, false);
    }

    public void setAutoplay(boolean autoplay) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isAutoplay", autoplay);
        editor.commit();
    }
    public boolean isAutoplay() {
        return spf.getBoolean("isAutoplay",false);//默认为false
    }
}
