package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit pay password field fed by an on-screen keypad (WithdrawPopup): addPassword and
 * deletePassword change it, the digits show as dots, and the listener hears the password once the
 * sixth digit is in.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;

    private PasswordFullListener mPasswordFullListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setGravity(Gravity.CENTER);
        // The keypad is the only input: no system keyboard, no cursor.
        setFocusable(false);
        setCursorVisible(false);
    }

    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        mPasswordFullListener = passwordFullListener;
    }

    /** Appends digits up to six; reaching six reports the password. */
    public void addPassword(String number) {
        String password = getText() == null ? "" : getText().toString();
        if (number == null || number.isEmpty() || password.length() >= MAX_LENGTH) {
            return;
        }
        password = password + number;
        if (password.length() > MAX_LENGTH) {
            password = password.substring(0, MAX_LENGTH);
        }
        setText(password);
        if (password.length() == MAX_LENGTH && mPasswordFullListener != null) {
            mPasswordFullListener.passwordFull(password);
        }
    }

    /** Removes the last digit, if any. */
    public void deletePassword() {
        String password = getText() == null ? "" : getText().toString();
        if (password.length() > 0) {
            setText(password.substring(0, password.length() - 1));
        }
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
