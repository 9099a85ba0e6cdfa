/*
 * Decides whether a login session is stored in the app preferences, prompts the user when it is
 * not, and writes or wipes that session. A session counts as present when both the stored user id
 * and token are non-empty. saveLoginInfo fills those and the profile fields from a
 * BasicMessageBean, and clearUserInfo resets them. Both also copy the avatar URL, user id,
 * nickname and token into static EaseConstant fields, so the two stay in step when sessions go
 * through these methods. Prompt methods cast the Activity to AppCompatActivity for MessageDialog,
 * so callers must pass one.
 */
package com.ixvera.shaobeilive.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BasicBean;
import com.ixvera.shaobeilive.pop.LoginPopup;
import com.ixvera.shaobeilive.ui.login.BasicMessageActivity;
import com.ixvera.shaobeilive.ui.login.bean.BasicMessageBean;
import com.hyphenate.easeui.EaseConstant;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class LoginCheckUtils {

    private static final String TAG = "LoginCheckUtils";

    /**
     * 显示未登录提示框
     *
     * @param activity 当前页面
     */
    public static void showLogin(Activity activity) {
        // Unlike showLoginDialog, confirming here dismisses the dialog and opens a LoginPopup
        // anchored at the tapped view with no gravity and zero offsets.
        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您还没有登录，是否去登录?", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                baseDialog.doDismiss();
                LoginPopup taskCompletePopup = new LoginPopup(activity);
                taskCompletePopup.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
                return false;
            }
        });
    }

    /**
     * 单纯的校验用户是否登录
     *
     * @param context
     * @return
     */
    public static boolean checkUserIsLogin(Context context) {
        // Only the presence of a stored user id and token is tested; the context argument is not
        // read.
        String uid = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();

        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The callback fires only on the logged-out path, after the stored session is wiped and before
     * the login dialog is shown; when a session exists nothing happens, so callers should not wait
     * for a true result.
     */
    public static void checkUserIsLogin(Activity activity, CheckCallBack checkCallBack) {
        String uid = MyApplication.mPreferenceProvider.getUId();
        String token = MyApplication.mPreferenceProvider.getToken();
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(token)) {
            clearUserInfo();
            checkCallBack.onCheckResult(false);
            showLoginDialog(activity, false);
        }
    }

    /**
     * 显示登录弹框，clearUserInfo为true时点击确定会清除用户数据
     *
     * @param activity
     * @param clearUserInfo
     */
    public static void showLoginDialog(Activity activity, boolean clearUserInfo) {
        // Confirming clears the session only when clearUserInfo is true; this dialog opens no
        // login page itself.
        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您还没有登录，请先登录！", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
            if (clearUserInfo) {
                clearUserInfo();
            }
            return false;
        }).show();
    }


    /**
     * 检测用户时候有登录，若未登录，弹出选择框
     *
     * @param activity
     * @return true表示用户已登录，false表示用户未登录
     */
    public static boolean checkLoginShowDialog(Activity activity) {
        // Same test as checkUserIsLogin(Context), so a stored user id with an empty token counts
        // as logged out.
        if (!checkUserIsLogin(activity)) {
            showLoginDialog(activity, false);
            return false;
        }
        return true;
    }

    /**
     * Returns true when the token is absent, meaning null, empty or the literal "0", and false
     * otherwise; the user id is not consulted. For example, a token of "0" gives true while "abc"
     * gives false.
     */
    public static boolean check() {
        if (MyApplication.mPreferenceProvider.getToken() == null ||
                "".equals(MyApplication.mPreferenceProvider.getToken()) ||
                "0".equals(MyApplication.mPreferenceProvider.getToken())) {
            return true;
        } else {
            return false;
        }
    }

    public static void saveLoginInfo(BasicMessageBean data) {
        try {
            // Each value is concatenated onto an empty string, so numbers become their text and a
            // null field is stored as the text "null" rather than left empty.
            MyApplication.mPreferenceProvider.setToken("" + data.getToken());
            MyApplication.mPreferenceProvider.setUId("" + data.getUser_id());
            MyApplication.mPreferenceProvider.setUuid("" + data.getUuid());
            MyApplication.mPreferenceProvider.setNickname("" + data.getNickname());
            MyApplication.mPreferenceProvider.setAge("" + data.getAge());
            MyApplication.mPreferenceProvider.setSpecialty("" + data.getSpecialty());
            MyApplication.mPreferenceProvider.setClinic_time("" + data.getClinic_time());
            MyApplication.mPreferenceProvider.setHospital("" + data.getHospital());
            MyApplication.mPreferenceProvider.setDivision("" + data.getDivision());
            MyApplication.mPreferenceProvider.setMobile("" + data.getMobile());
            MyApplication.mPreferenceProvider.setRank("" + data.getRank());
            MyApplication.mPreferenceProvider.setId("" + data.getId());
            MyApplication.mPreferenceProvider.setSign("" + data.getIs_sign_in());
            MyApplication.mPreferenceProvider.setLevel("" + data.getLevel());
            MyApplication.mPreferenceProvider.setPhoto("" + data.getAvatar());
            MyApplication.mPreferenceProvider.setGenre("" + data.getGenre());
            MyApplication.mPreferenceProvider.setDoctorStatus("" + data.getDoctor_status());
            MyApplication.mPreferenceProvider.setShowBook("" + data.getShow_book());
            // Province is stored without string conversion, matching the numeric reset to 0 in
            // clearUserInfo.
            MyApplication.mPreferenceProvider.setProvince(data.getProvince_id());
            MyApplication.mPreferenceProvider.setPayPwd("" + data.getIs_cash_password());

            // These static EaseConstant fields mirror the session for code that reads them instead
            // of the preferences; the avatar path is turned into a full URL by
            // NetUrlUtils.createPhotoUrl.
            EaseConstant.chatHeadUrl = NetUrlUtils.createPhotoUrl("" + data.getAvatar());
            EaseConstant.userId = "" + data.getUser_id();
            EaseConstant.userName = data.getNickname();
            EaseConstant.token = data.getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Sets the profile strings to empty and province to 0, which makes checkUserIsLogin report
     * logged out; it also clears the stored password, which saveLoginInfo never sets.
     */
    public static void clearUserInfo() {
        MyApplication.mPreferenceProvider.setToken("");
        MyApplication.mPreferenceProvider.setUId("");
        MyApplication.mPreferenceProvider.setUuid("");
        MyApplication.mPreferenceProvider.setClinic_time("");
        MyApplication.mPreferenceProvider.setNickname("");
        MyApplication.mPreferenceProvider.setAge("");
        MyApplication.mPreferenceProvider.setSpecialty("");
        MyApplication.mPreferenceProvider.setHospital("");
        MyApplication.mPreferenceProvider.setDivision("");
        MyApplication.mPreferenceProvider.setRank("");
        MyApplication.mPreferenceProvider.setMobile("");
        MyApplication.mPreferenceProvider.setPwd("");
        MyApplication.mPreferenceProvider.setLevel("");
        MyApplication.mPreferenceProvider.setId("");
        MyApplication.mPreferenceProvider.setPhoto("");
        MyApplication.mPreferenceProvider.setGenre("");
        MyApplication.mPreferenceProvider.setDoctorStatus("");
        MyApplication.mPreferenceProvider.setShowBook("");
        MyApplication.mPreferenceProvider.setProvince(0);
        MyApplication.mPreferenceProvider.setPayPwd("");

        EaseConstant.chatHeadUrl = "";
        EaseConstant.userId = "";
        EaseConstant.userName = "";
        EaseConstant.token = "";
    }

    /**
     * 判断是否可以发送评论
     *
     * @return
     */
    public static boolean isSendComments() {
        // The genre checks and the other status checks do not change the result: a doctor status
        // of "1" gives true, and any other value, including null, gives false.
        if ("1".equals(MyApplication.mPreferenceProvider.getDoctorStatus())) {
            if ("0".equals(MyApplication.mPreferenceProvider.getGenre()) ||
                    "1".equals(MyApplication.mPreferenceProvider.getGenre())) {
            } else if ("2".equals(MyApplication.mPreferenceProvider.getGenre())) {
            }
            return true;
        } else if ("2".equals(MyApplication.mPreferenceProvider.getDoctorStatus())) {
        } else if ("0".equals(MyApplication.mPreferenceProvider.getDoctorStatus())) {
        }
        return false;
    }


    /**
     * 审核未通过提示，确定后跳转重新上传信息
     *
     * @param activity
     */
    public static void applyRefund(Activity activity) {
        // Logged-out users get no prompt at all; otherwise confirming dismisses the dialog and
        // opens BasicMessageActivity.
        if (!checkUserIsLogin(activity)) {
            return;
        }

        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您的审核未通过，请重新上传相关信息", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {

            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                baseDialog.doDismiss();
                MyApplication.openActivity(activity, BasicMessageActivity.class);
                return false;
            }
        });
    }


    /**
     * Receives the outcome of checkUserIsLogin(Activity, CheckCallBack), which only ever passes
     * false.
     */
    public interface CheckCallBack {
        void onCheckResult(boolean isLogin);
    }

    public static void updateUserInfo(BasicBean data) {
    }
}
