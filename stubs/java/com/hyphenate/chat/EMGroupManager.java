// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMGroupManager; groups live in the
// in-process hub (EMHub), no network.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final EMHub hub = EMHub.INSTANCE;

    EMGroupManager() {
    }

    /** Groups live in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** The group if the hub knows it, else null. */
    public EMGroup getGroup(String groupId) {
        synchronized (hub) {
            return hub.groups.get(groupId);
        }
    }

    public EMGroup changeGroupName(String groupId, String changedName) throws HyphenateException {
        EMClient.getInstance().requireUser();
        synchronized (hub) {
            EMGroup group = hub.group(groupId);
            group.groupName = changedName;
            return group;
        }
    }

    /** The logged-in user stops receiving the group's messages. */
    public void blockGroupMessage(String groupId) throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        synchronized (hub) {
            hub.group(groupId).blockedBy.add(user);
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        synchronized (hub) {
            hub.group(groupId).blockedBy.remove(user);
        }
    }

    /** Up to pageSize members still muted, with the end of their mute (ms); there is one page. */
    public Map<String, Long> fetchGroupMuteList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        EMClient.getInstance().requireUser();
        long now = System.currentTimeMillis();
        Map<String, Long> result = new LinkedHashMap<>();
        synchronized (hub) {
            for (Map.Entry<String, Long> entry : hub.group(groupId).muteEnds.entrySet()) {
                if (entry.getValue() > now && result.size() < pageSize) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /** Mutes the members for {@code duration} ms. */
    public EMGroup muteGroupMembers(String groupId, List<String> muteMembers, long duration) throws HyphenateException {
        EMClient.getInstance().requireUser();
        long end = System.currentTimeMillis() + duration;
        synchronized (hub) {
            EMGroup group = hub.group(groupId);
            for (String member : muteMembers) {
                group.muteEnds.put(member, end);
            }
            return group;
        }
    }
}
