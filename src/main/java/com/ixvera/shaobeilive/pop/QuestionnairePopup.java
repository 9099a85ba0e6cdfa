/*
 * A full-screen transparent PopupWindow that offers two question kinds plus cancel, and reports
 * the choice as an int code to a QuestionTypeCallback. The constructor inflates and binds the
 * layout, wires the three buttons and sizes the window. setTextView and setType adjust the labels
 * and the code set before the window is shown. Every button dismisses before calling back, and
 * with no callback set, a tap only closes the window.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.shaobeilive.R;

public class QuestionnairePopup extends PopupWindow {
    private View view;
    private Activity mContext;
    private QuestionTypeCallback mQuestionTypeCallback;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    // 1 selects the alternate callback codes (3/4 instead of 1/2)
    private int type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_pop)
    RelativeLayout rlytPop;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Binding in the constructor means every bound field is ready for setTextView right after
     * construction.
     */
    public QuestionnairePopup(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    public void setQuestionTypeCallback(QuestionTypeCallback questionTypeCallback) {
        mQuestionTypeCallback = questionTypeCallback;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_questionnaire, null);
        ButterKnife.bind(this, view);

        tvRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radio reports 1, or 3 when type is 1. For example, type 0 gives 1 and type 1
                // gives 3.
                dismiss();
                if (mQuestionTypeCallback != null)
                    if (type == 1) {
                        mQuestionTypeCallback.callback(3);
                    } else {
                        mQuestionTypeCallback.callback(1);
                    }
            }
        });
        tvWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Write reports 2, or 4 when type is 1; any type other than 1 falls to the plain
                // code.
                dismiss();
                if (mQuestionTypeCallback != null)
                    if (type == 1) {
                        mQuestionTypeCallback.callback(4);
                    } else {
                        mQuestionTypeCallback.callback(2);
                    }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mQuestionTypeCallback != null) {
                    // Cancel always reports 0, whatever type is.
                    mQuestionTypeCallback.callback(0);
                }
            }
        });
        setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Screen height plus status and navigation bar heights, unclipped, so the window covers
        // the whole display including the system bars.
        setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)
                + ScreenUtils.getNavigationBarHeight(mContext));
        setClippingEnabled(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface QuestionTypeCallback {
        void callback(int type);
    }

    public void setTextView(String title, String radio, String write) {
        // Appending "" turns a null argument into the text "null" instead of passing null to
        // setText.
        tvTitle.setText(title + "");
        tvRadio.setText(radio + "");
        tvWrite.setText(write + "");
    }
}
