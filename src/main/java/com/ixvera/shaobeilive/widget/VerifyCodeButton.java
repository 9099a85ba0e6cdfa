package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" button: startTimer, called once the server sent the SMS code, disables it and counts
 * 60 s down on its text, then gives back the original text and the click.
 */
public class VerifyCodeButton extends AppCompatTextView {

    private static final long TOTAL_MILLIS = 60 * 1000L;

    private CharSequence mDefaultText;
    private CountDownTimer mTimer;

    public VerifyCodeButton(Context context) {
        this(context, null);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultText = getText();
        setClickable(true);
    }

    public void startTimer() {
        stopTimer();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    /** Stops a running countdown and makes the button usable again. */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            reset();
        }
    }

    private void reset() {
        mTimer = null;
        setText(mDefaultText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }
}
