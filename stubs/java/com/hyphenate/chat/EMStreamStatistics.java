// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMStreamStatistics; no media flows,
// so none is ever reported.
package com.hyphenate.chat;

public class EMStreamStatistics {
}
