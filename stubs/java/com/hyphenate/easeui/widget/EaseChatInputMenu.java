// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.widget.EaseChatInputMenu,
// built in code: a row of quick replies (shown once initShortcut has some), a text input and a send
// button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    /**
     * The send callback is the only one in this stub. The kit's listener also has callbacks for
     * big expressions and press-to-speak voice input.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final HorizontalScrollView shortcutBar;
    private final LinearLayout shortcuts;
    private final EditText editText;
    private ChatInputMenuListener listener;

    /**
     * This menu is built in code with only quick replies, a text field and a send button. The
     * kit's menu also has voice, emoticon and extend-menu panels.
     */
    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        shortcutBar = new HorizontalScrollView(context);
        shortcuts = new LinearLayout(context);
        shortcutBar.addView(shortcuts);
        shortcutBar.setVisibility(GONE);
        addView(shortcutBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        editText = new EditText(context);
        editText.setHint("请输入消息");
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (!content.isEmpty() && listener != null) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
        inputRow.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Shows the quick replies; tapping one puts its text into the input. */
    public void initShortcut(List<String> shortcutList) {
        shortcuts.removeAllViews();
        shortcutBar.setVisibility(shortcutList == null || shortcutList.isEmpty() ? GONE : VISIBLE);
        if (shortcutList == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (String text : shortcutList) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
            item.setOnClickListener(v -> {
                editText.setText(text);
                editText.setSelection(editText.length());
            });
            shortcuts.addView(item);
        }
    }
}
