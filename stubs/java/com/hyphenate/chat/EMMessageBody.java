// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMMessageBody.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
