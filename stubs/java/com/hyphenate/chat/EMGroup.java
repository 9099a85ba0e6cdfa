// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMGroup, kept by the in-process hub (EMHub).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EMGroup {
    String groupName = "";
    /** Users who blocked this group's messages. */
    final Set<String> blockedBy = new HashSet<>();
    /** Muted member -> end of the mute, in ms since the epoch. */
    final Map<String, Long> muteEnds = new HashMap<>();

    EMGroup() {
    }

    public String getGroupName() {
        return groupName;
    }
}
