// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMConferenceMember.
package com.hyphenate.chat;

public class EMConferenceMember {
    /** "appKey_username", see com.hyphenate.util.EasyUtils.getMediaRequestUid. */
    public final String memberName;
    public final String userName;
    public final String extension;
    public final String memberId;

    public EMConferenceMember(String memberName, String userName, String extension, String memberId) {
        this.memberName = memberName;
        this.userName = userName;
        this.extension = extension;
        this.memberId = memberId;
    }
}
