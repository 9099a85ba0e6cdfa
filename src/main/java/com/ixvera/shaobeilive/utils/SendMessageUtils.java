/*
 * Builds the JSON text frames for the live-room socket protocol. Each method fills a fresh
 * SocketResponseBodyBean with a type string and the sender's uuid read from the app preferences,
 * adds that call's own fields, and serializes the bean with JSONUtils.toJsonString. Nothing is
 * sent here; the returned string is meant to go to a socket, such as through
 * JWebSocketClient.sendMsg. Identity is read from MyApplication.mPreferenceProvider on every call,
 * so frames built after clearUserInfo carry empty ids.
 */
package com.ixvera.shaobeilive.utils;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.bean.SocketResponseBodyBean;

import java.util.ArrayList;
import java.util.List;

public class SendMessageUtils {

    /**
     * 连接
     * @return
     */
    public static String toConect() {
        // The connect frame carries only the type, uuid and user_id and names no group, so it
        // identifies the client rather than a room.
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        sendBean.setType("connect");
        // uuid and user_id are separate stored values, both written by saveLoginInfo from
        // different bean fields.
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBeanList.add(sendBean);
        // The return value is the JSON of the single bean, not of the list.
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     *  加入聊天室
     * @return
     */
    public static String toJoinGroup(String groupId) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Joining uses the type "new_join_group", and toLeaveGroup later uses "leave_group" with
        // the same groupId.
        sendBean.setType("new_join_group");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     *  发送聊天室消息
     * @return
     */
    public static String toSendGroupMsg(String groupId, String msg) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Chat text goes in the message field, the same field toImage and toQuiz use for their
        // payloads.
        sendBean.setType("new_say_group");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBean.setMessage(msg);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }

    /**
     * 退出聊天室
     * @return
     */
    public static String toLeaveGroup(String groupId) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Leaving must name the same groupId used to join, since the frame identifies the room
        // only by that id.
        sendBean.setType("leave_group");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     * 关闭连接
     * @return
     */
    public static String toClose(String itemSeq) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Only the type and uuid are set here, with no user_id or group, unlike every other frame
        // in this class.
        sendBean.setType("close");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     * 联系客服
     * @return
     */
    public static String toSendKeFu(String groupId, String kefuId, String content) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // The customer-service frame uses type "say_group", puts the text in content instead of
        // message, and puts the agent id in admin_id.
        sendBean.setType("say_group");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBean.setAdmin_id(kefuId);
        sendBean.setContent(content);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }

    /**
     *  开始答题
     * @return
     */
    public static String toStartQuiz(String groupId) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Start and stop differ only in the type string; both carry just the room and the sender.
        sendBean.setType("start_quiz");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }

    /**
     *  停止答题
     * @return
     */
    public static String toStopQuiz(String groupId) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        sendBean.setType("stop_quiz");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     *  发送聊天室图片
     * @return
     */
    public static String toImage(String groupId, String msg) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Images reuse the chat layout under the type "image"; msg holds whatever image reference
        // the caller passes.
        sendBean.setType("image");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBean.setMessage(msg);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }

    /**
     *  禁言
     * @return
     */
    public static String toBanned(String groupId) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Both banned frames carry only the room and the sender; the type string alone says
        // whether the ban is set or lifted, and "cacel_banned" is sent exactly as written.
        sendBean.setType("whole_banned");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }

    /**
     *  取消禁言
     * @return
     */
    public static String toCacelBanned(String groupId) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        sendBean.setType("cacel_banned");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     *  答题
     * @return
     */
    public static String toQuiz(String groupId, String msg) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Answers go in the message field under the type "quiz".
        sendBean.setType("quiz");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBean.setMessage(msg);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }

    /**
     *  上麦
     * @return
     */
    public static String toApplyWheat(String groupId, int types) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // The stored user id is used as both user_id and anchor_id, and types is sent as status,
        // so the applicant names itself; for example toApplyWheat("g1", 1) gives status 1 with
        // anchor_id equal to the stored uid.
        sendBean.setType("apply_wheat");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBean.setStatus(types);
        sendBean.setAnchor_id("" + MyApplication.mPreferenceProvider.getUId());
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }



    /**
     *  拒绝上麦
     * @return
     */
    public static String toRefuseWheat(String groupId, String anchor_id) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        sendBean.setType("refuse_wheat");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        // Here anchor_id is the applicant passed in rather than the sender, and the "" + prefix
        // turns a null argument into the text "null".
        sendBean.setAnchor_id("" + anchor_id);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }


    /**
     * 同意上麦
     * @return
     */
    public static String toAgreeWheatSuccess(String groupId, String anchor_id) {
        List<SocketResponseBodyBean> sendBeanList = new ArrayList<>();
        SocketResponseBodyBean sendBean = new SocketResponseBodyBean();
        // Same layout as toRefuseWheat with the type "agree_wheat"; the sender is the one
        // deciding, and anchor_id is the applicant.
        sendBean.setType("agree_wheat");
        sendBean.setUuid(MyApplication.mPreferenceProvider.getUuid());
        sendBean.setUser_id(MyApplication.mPreferenceProvider.getUId());
        sendBean.setGroup_id(groupId);
        sendBean.setAnchor_id("" + anchor_id);
        sendBeanList.add(sendBean);
        return JSONUtils.toJsonString(sendBean);
    }
}
