// Stand-in for the EaseUI kit's com.hyphenate.easeui.model.EaseDingMessageHelper, which keeps the
// read acknowledgements of group "ding" messages. The in-process chat sends no acknowledgements,
// so nothing is kept and deleting has nothing to remove.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public void delete(String conversationId) {
    }

    public void delete(EMMessage message) {
    }
}
