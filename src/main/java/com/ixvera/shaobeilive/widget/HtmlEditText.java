/*
 * Provides a multi-line rich-text editor in which images and links are built as small HTML
 * snippets, turned into spans by Html.fromHtml and inserted at the cursor; toHtml turns the spans
 * back into markup. init sets the input type, hint, padding and IME options, and blocks the long
 * press and the insertion popup. startHandleTag and endHandleTag share the startIndex and endIndex
 * fields and the attributes map to lay a size span over a tag's output. parseAttributes fills that
 * map by reflection, so it must run before endHandleTag reads it.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class HtmlEditText extends AppCompatEditText {
    /**
     * Image snippet pieces with the URL placed between them; the trailing line break puts any
     * later text on a new line.
     */
    private static final String mImgStart = "<img src=\"";
    private static final String mImgEnd = "\" width=\"100%\" height=\"auto\"><br/>";

    /**
     * Link snippet pieces, joined in addHyperlinkTag around the type, the id and the bracketed
     * title.
     */
    private static final String mLinkStart = "<a href=\"shaobei://type=";
    private static final String mLinkId = "?id=";
    private static final String mLinkIdEnd = "\">";
    private static final String mLinkEnd = "<a/>";

    /**
     * Maps attribute name to value; parseAttributes fills it and endHandleTag reads it, and
     * entries remain from one parse to the next.
     */
    final HashMap<String, String> attributes = new HashMap<>();
    /**
     * Output offsets set by startHandleTag and endHandleTag; the size span covers startIndex up to
     * endIndex.
     */
    private int startIndex = 0;
    private int endIndex = 0;

    public HtmlEditText(Context context) {
        this(context, null);
    }

    public HtmlEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public HtmlEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //设置多行显示
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        setInputType(inputType);
        setSingleLine(false);
        setHorizontallyScrolling(false);
        //输入框提示信息
        setHint("请输入内容");
        //横屏时不使用全屏输入界面
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        int padding = ScreenUtils.dip2px(getContext(), 20);
        setPadding(padding, padding, padding, padding);
        // The watcher only logs each change's offsets and never edits the text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.e("ssssssssssssss", "start: " + start + "before: " + before + "count: " + count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //禁用长按
        setLongClickable(false);
        // Returning true consumes the long press, so no selection or copy menu starts from it.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });

        // Returning false leaves each touch to the default handling, so taps still move the cursor
        // and raise the keyboard.
        setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //去掉选择复制
        if (Build.VERSION.SDK_INT >= 23) {
            // setCustomInsertionActionModeCallback exists from API 23 on; returning false from
            // onCreateActionMode stops the paste popup that a tap on the cursor handle would open.
            setCustomInsertionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                }
            });
        }
    }

    /**
     * 获取HTML代码
     */
    public String toHtml() {
        // The buffer only receives a copy for logging; the result is Html.toHtml of the current
        // text, so image and link spans become markup again.
        StringBuffer sb = new StringBuffer();
        if (getText() instanceof Spanned) {
            sb.append(Html.toHtml(getText()));
            LogUtils.e("ssssssssssssSpanned", Html.toHtml(getText()) + "");
        }
        return Html.toHtml(getText());
    }

    /**
     * With linkType "2", title "A" and id "7", the href ends in type=2?id=7 and the visible text
     * is 《A》; Html.fromHtml turns that into the text with a URL span attached.
     */
    public void addHyperlinkTag(String linkType, String title, String id) {
        String strHyperlink = mLinkStart + linkType + mLinkId + id + mLinkIdEnd + "《" + title + "》" + mLinkEnd;
        SpannableString hyperlink = new SpannableString(strHyperlink);

        Spanned target = Html.fromHtml(strHyperlink);
        try {
            // A selection start below zero or at or past the end appends the snippet at the end.
            // Otherwise it goes in at the cursor, and a newline is appended at the end of the
            // whole text, because append acts on the Editable that insert returns. Any exception
            // is dropped silently.
            int start = getSelectionStart();
            if (start < 0 || start >= length()) {
                append(target);
            } else {
                insert(start, target).append("\n");
                measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 添加一幅图到EditText中
     */
    public void addImgTag(String imgUrl) {
        String url = mImgStart + imgUrl + mImgEnd;
        LogUtils.e("TAG", "---" + url);
        // URLImageParser, given this view and its context, is the ImageGetter that Html.fromHtml
        // asks for the drawable of the src URL; no tag handler is passed.
        Spanned target = Html.fromHtml(url, new URLImageParser(this, getContext()), null);
        try {
            int start = getSelectionStart();
            // Same placement rules as addHyperlinkTag, but a failure here is logged with its
            // message.
            if (start < 0 || start >= length()) {
                append(target);
            } else {
                insert(start, target).append("\n");
                measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            LogUtils.e("ssssssssssssss_target", e.getMessage());
        }
    }

    /**
     * 在指定位置插入文字
     */
    private Editable insert(int start, CharSequence target) {
        // Inserts into the live Editable and returns it, so a caller can chain append onto the
        // result.
        return getText().insert(start, target);
    }

    public void startHandleTag(String tag, Editable output, XMLReader xmlReader) {
        // Records where the tag's output begins; it must be called before endHandleTag for the
        // same tag.
        startIndex = output.length();
    }

    public void endHandleTag(String tag, Editable output, XMLReader xmlReader) {
        // The span covers the text written between the two calls, and AbsoluteSizeSpan(int) takes
        // the width as a pixel size, so width "30" gives a 30-pixel size over that range. An
        // absent or empty width adds no span, while a non-integer value such as "100%" makes
        // parseInt throw, and this method does not catch it.
        endIndex = output.length();
        String value = attributes.get("width");
        if (!TextUtils.isEmpty(value)) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(Integer.parseInt(value));
            output.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void parseAttributes(XMLReader xmlReader) {
        try {
            // Walks private fields of the reader's class: the element being built, its attribute
            // holder, and that holder's data array and count. Each attribute takes five strings in
            // data, with its local name at offset 1 and its value at offset 4, so the second
            // attribute reads data[6] and data[9]. A reflection failure is swallowed and stops
            // filling the map at that point.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            for (int i = 0; i < len; i++) {
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
        }
    }
}
