// Stand-in for the Hyphenate (Easemob) SDK's conference API, com.hyphenate.chat.EMConferenceManager.
// Rooms, roles and streams are kept in this process; no audio or video is captured, sent,
// received or drawn (the media server and renderer are not rebuilt), so the surface views are only
// accepted. Callbacks and listener events run on the calling thread.
package com.hyphenate.chat;

import android.graphics.Bitmap;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.media.EMCallSurfaceView;
import com.hyphenate.util.EasyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConferenceManager {
    public enum EMConferenceType {SmallCommunication, LargeCommunication, LiveStream}

    public enum EMConferenceRole {Audience, Talker, Admin}

    // Error codes of the SDK (EMError).
    private static final int CALL_INVALID_ID = 800;
    private static final int CALL_PASSWORD_ERROR = 805;
    private static final int CALL_CONFERENCE_NO_EXIST = 818;

    private static class Room {
        final String id;
        final String password;
        final EMConferenceType type;
        final List<EMConferenceStream> streams = new ArrayList<>();

        Room(String id, String password, EMConferenceType type) {
            this.id = id;
            this.password = password;
            this.type = type;
        }
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> subscribed = new HashSet<>();
    private long nextId = System.currentTimeMillis() % 100000000L;
    private EMConference current;

    EMConferenceManager() {
    }

    public void addConferenceListener(EMConferenceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        listeners.remove(listener);
    }

    /**
     * The record and mergeStream flags are ignored and the new room's id comes from a local
     * counter, unlike the SDK, where the conference server makes the room, gives its id and
     * records or merges its streams as these flags ask.
     */
    public void createAndJoinConference(EMConferenceType type, String password, boolean record, boolean mergeStream,
                                        EMValueCallBack<EMConference> callback) {
        enter(new Room(String.valueOf(++nextId), password, type), EMConferenceRole.Admin, callback);
    }

    /** A room this process has not seen was made on another device and is joined as a live stream. */
    public void joinConference(String confId, String password, EMValueCallBack<EMConference> callback) {
        if (confId == null || confId.isEmpty()) {
            callback.onError(CALL_INVALID_ID, "invalid conference id");
            return;
        }
        Room room = rooms.get(confId);
        if (room == null) {
            room = new Room(confId, password, EMConferenceType.LiveStream);
        } else if (room.password != null && !room.password.equals(password)) {
            callback.onError(CALL_PASSWORD_ERROR, "wrong conference password");
            return;
        }
        enter(room, room.type == EMConferenceType.LiveStream ? EMConferenceRole.Audience : EMConferenceRole.Talker, callback);
    }

    /** Joins the room; listeners then hear of the streams already in it. */
    private void enter(Room room, EMConferenceRole role, EMValueCallBack<EMConference> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (current != null) {
            leave();
        }
        rooms.put(room.id, room);
        current = new EMConference(room.id, role);
        callback.onSuccess(current);
        for (EMConferenceStream stream : new ArrayList<>(room.streams)) {
            for (EMConferenceListener listener : listeners) {
                listener.onStreamAdded(stream);
            }
        }
    }

    /** Publishes a stream of this client; the callback gets its id. */
    public void publish(EMStreamParam param, EMValueCallBack<String> callback) {
        Room room = currentRoom(callback);
        if (room == null) {
            return;
        }
        String user = EMClient.getInstance().getCurrentUser();
        EMConferenceStream stream = new EMConferenceStream();
        stream.setStreamId(room.id + "-" + (++nextId));
        stream.setUsername(user);
        stream.memberName = memberName(user);
        stream.streamType = param.getStreamType();
        stream.audioOff = param.isAudioOff();
        stream.videoOff = param.isVideoOff();
        room.streams.add(stream);
        callback.onSuccess(stream.getStreamId());
    }

    public void unpublish(String streamId, EMValueCallBack<String> callback) {
        Room room = currentRoom(callback);
        if (room == null) {
            return;
        }
        EMConferenceStream stream = find(room, streamId);
        if (stream == null || !memberName(EMClient.getInstance().getCurrentUser()).equals(stream.memberName)) {
            callback.onError(CALL_CONFERENCE_NO_EXIST, "no such published stream: " + streamId);
            return;
        }
        room.streams.remove(stream);
        callback.onSuccess(streamId);
    }

    public void subscribe(EMConferenceStream stream, EMCallSurfaceView surfaceView, EMValueCallBack<String> callback) {
        Room room = currentRoom(callback);
        if (room == null) {
            return;
        }
        if (find(room, stream.getStreamId()) == null) {
            callback.onError(CALL_CONFERENCE_NO_EXIST, "no such stream: " + stream.getStreamId());
            return;
        }
        subscribed.add(stream.getStreamId());
        callback.onSuccess(stream.getStreamId());
    }

    public void unsubscribe(EMConferenceStream stream, EMValueCallBack<String> callback) {
        if (subscribed.remove(stream.getStreamId())) {
            callback.onSuccess(stream.getStreamId());
        } else {
            callback.onError(CALL_CONFERENCE_NO_EXIST, "not subscribed: " + stream.getStreamId());
        }
    }

    public void setLocalSurfaceView(EMCallSurfaceView surfaceView) {
    }

    public void updateLocalSurfaceView(EMCallSurfaceView surfaceView) {
    }

    public void updateRemoteSurfaceView(String streamId, EMCallSurfaceView surfaceView) {
    }

    public void openVideoTransfer() {
        setVideoOff(false);
    }

    public void closeVideoTransfer() {
        setVideoOff(true);
    }

    public void openVoiceTransfer() {
        setVoiceOff(false);
    }

    public void closeVoiceTransfer() {
        setVoiceOff(true);
    }

    /** There is no camera behind the stream, so there is nothing to switch. */
    public void switchCamera() {
    }

    /**
     * Gives a member (named "appKey_username") a role. An audience member's streams end. When the
     * member is the user of this client, its conference role changes and listeners hear onRoleChanged.
     */
    public void grantRole(String confId, EMConferenceMember member, EMConferenceRole role, EMValueCallBack<String> callback) {
        // No check is made that the caller is an admin of the conference, unlike the SDK, whose
        // server lets only an admin grant roles.
        Room room = rooms.get(confId);
        if (room == null) {
            callback.onError(CALL_CONFERENCE_NO_EXIST, "conference not found: " + confId);
            return;
        }
        if (role == EMConferenceRole.Audience) {
            removeStreamsOf(room, member.memberName);
        }
        callback.onSuccess(member.memberName);
        String user = EMClient.getInstance().getCurrentUser();
        if (current != null && current.getConferenceId().equals(confId) && user != null
                && member.memberName.equals(memberName(user))) {
            current.setConferenceRole(role);
            for (EMConferenceListener listener : listeners) {
                listener.onRoleChanged(role);
            }
        }
    }

    /** Ends the current conference for everyone. */
    public void destroyConference(EMValueCallBack<?> callback) {
        // Any member may end the room here, whatever its role, unlike the SDK, where only an admin
        // can destroy a conference.
        Room room = currentRoom(callback);
        if (room != null) {
            rooms.remove(room.id);
            current = null;
            subscribed.clear();
            callback.onSuccess(null);
        }
    }

    public void exitConference(EMValueCallBack<?> callback) {
        if (currentRoom(callback) != null) {
            leave();
            callback.onSuccess(null);
        }
    }

    /** Frames of a shared screen; there is no encoder, so they are dropped. */
    public void inputExternalVideoData(Bitmap bitmap) {
    }

    /** A user publishes in a conference from another device; members here hear onStreamAdded. */
    EMConferenceStream publishRemote(String confId, String user, EMConferenceStream.StreamType type) {
        Room room = rooms.get(confId);
        if (room == null) {
            room = new Room(confId, null, EMConferenceType.LiveStream);
            rooms.put(confId, room);
        }
        EMConferenceStream stream = new EMConferenceStream();
        stream.setStreamId(room.id + "-" + (++nextId));
        stream.setUsername(user);
        stream.memberName = memberName(user);
        stream.streamType = type;
        room.streams.add(stream);
        if (current != null && current.getConferenceId().equals(confId)) {
            for (EMConferenceListener listener : listeners) {
                listener.onStreamAdded(stream);
            }
        }
        return stream;
    }

    /** As in a new process: no rooms, listeners or conference. */
    void reset() {
        rooms.clear();
        listeners.clear();
        subscribed.clear();
        current = null;
    }

    EMConference current() {
        return current;
    }

    void setVoiceOff(boolean off) {
        EMConferenceStream stream = ownNormalStream();
        if (stream != null) {
            stream.audioOff = off;
        }
    }

    void setVideoOff(boolean off) {
        EMConferenceStream stream = ownNormalStream();
        if (stream != null) {
            stream.videoOff = off;
        }
    }

    private EMConferenceStream ownNormalStream() {
        Room room = current == null ? null : rooms.get(current.getConferenceId());
        return room == null ? null : find(room, current.getPubStreamId(EMConferenceStream.StreamType.NORMAL));
    }

    private void leave() {
        Room room = rooms.get(current.getConferenceId());
        if (room != null) {
            removeStreamsOf(room, memberName(EMClient.getInstance().getCurrentUser()));
        }
        current = null;
        subscribed.clear();
    }

    private Room currentRoom(EMValueCallBack<?> callback) {
        Room room = current == null ? null : rooms.get(current.getConferenceId());
        if (room == null) {
            current = null;
            callback.onError(CALL_CONFERENCE_NO_EXIST, "not in a conference");
        }
        return room;
    }

    private static void removeStreamsOf(Room room, String memberName) {
        for (EMConferenceStream stream : new ArrayList<>(room.streams)) {
            if (memberName.equals(stream.memberName)) {
                room.streams.remove(stream);
            }
        }
    }

    private static EMConferenceStream find(Room room, String streamId) {
        for (EMConferenceStream stream : room.streams) {
            if (stream.getStreamId().equals(streamId)) {
                return stream;
            }
        }
        return null;
    }

    private static String memberName(String user) {
        return EasyUtils.getMediaRequestUid(EMClient.getInstance().getOptions().getAppKey(), user);
    }
}
