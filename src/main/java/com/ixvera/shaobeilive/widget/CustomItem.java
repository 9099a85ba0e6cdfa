/*
 * Builds a row from one inflated layout that holds left, centre and right text views, left and
 * right image views, and two bottom divider views. The constructor first looks up those children.
 * It then reads the XML attributes into fields, and setupView applies them to each slot as
 * visibility, text, size, colour and drawable. A Callback given to setCallback receives taps on
 * the five slot views, and the public setters change text or load the right image after creation.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.shaobeilive.R;

public class CustomItem extends RelativeLayout {

    private TextView tvLeft, tvCenter, tvRight;
    private ImageView ivLeft, ivRight;

    private View viewLine, viewLinePadding;

    /**
     * Slot modes read from attributes: 0 or any unlisted value hides the slot, 1 shows its text, 2
     * shows its image, and for the right slot 12 shows both. The two bottom-line fields hold View
     * visibility constants that are passed straight to setVisibility.
     */
    private int mLeftVisible, mCenterVisible, mRightVisible,
            mBottomLinePaddingVisible, mBottomLineVisible;

    private String mLeftStr, mCenterStr, mRightStr;

    private Drawable mLeftDraw, mRightDraw;

    /**
     * These sizes go to TextView.setTextSize(float), so they are in sp; each is 14 when its
     * attribute is absent.
     */
    private float mLeftSize, mCenterSize, mRightSize;

    private int mBgColor, mLeftColor, mCenterColr, mRightColor;

    private boolean isRightOpen;

    /**
     * Stored by setCallback; the click listener calls the instance passed in that same call.
     */
    private Callback mCallback;

    public CustomItem(Context context) {
        this(context, null);
    }

    public CustomItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initAttrs, because setupView dereferences the child views that init
     * looks up. With null attrs, as from the one-argument constructor, no slot is configured and
     * each child keeps its state from the inflated layout.
     */
    public CustomItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by position in the R.styleable.CustomItem array, so each index
            // below must match that styleable's attribute order; reordering the declaration shifts
            // every read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomItem);
            // Unset colours fall back to the transparent and white colour resources. Unset slot
            // modes default to 0, which hides the slot, and both bottom lines default to GONE.
            mBgColor = typedArray.getColor(
                    0, context
                            .getResources().getColor(R.color.transparent));
            mLeftVisible = typedArray.getInt(
                    8, 0);
            mCenterVisible = typedArray.getInt(
                    4, 0);
            mRightVisible = typedArray.getInt(
                    14, 0);
            mBottomLineVisible = typedArray.getInt(
                    2,
                    View.GONE);
            mBottomLinePaddingVisible = typedArray
                    .getInt(1,
                            View.GONE);
            mLeftSize = typedArray.getFloat(
                    9, 14);
            mCenterSize = typedArray.getFloat(
                    5, 14);
            mRightSize = typedArray.getFloat(
                    15, 14);
            mLeftColor = typedArray.getColor(
                    7, context
                            .getResources().getColor(R.color.white));
            mCenterColr = typedArray.getColor(
                    3, context
                            .getResources().getColor(R.color.white));
            mRightColor = typedArray.getColor(
                    12, context
                            .getResources().getColor(R.color.white));
            // Drawables and strings are null when absent; setText(null) shows empty text and
            // setImageDrawable(null) clears the image.
            mLeftDraw = typedArray
                    .getDrawable(10);
            mRightDraw = typedArray
                    .getDrawable(16);
            mLeftStr = typedArray
                    .getString(11);
            mCenterStr = typedArray
                    .getString(6);
            mRightStr = typedArray
                    .getString(17);
            isRightOpen = typedArray.getBoolean(
                    13, false);
            typedArray.recycle();
            // The TypedArray is recycled once read; setupView must run after every field above is
            // read, because it consumes them all.
            setupView();
        }
    }


    /**
     * A null argument is ignored and leaves any earlier callback and listeners in place. Otherwise
     * one listener is built and set on all five slot views, replacing their previous listeners,
     * and it routes by view id; for example, a tap on R.id.iv_right calls rightImg. Views hidden
     * by setupView keep the listener but cannot be tapped while GONE.
     */
    public void setCallback(Callback mCallback) {
        if (mCallback == null) {
            return;
        }
        this.mCallback = mCallback;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_left:
                        mCallback.leftTxt();
                        break;
                    case R.id.tv_center:
                        mCallback.centerTxt();
                        break;
                    case R.id.tv_right:
                        mCallback.rightTxt();
                        break;
                    case R.id.iv_left:
                        mCallback.leftImg();
                        break;
                    case R.id.iv_right:
                        mCallback.rightImg();
                        break;
                    default:
                        break;
                }
            }
        };
        tvLeft.setOnClickListener(onClickListener);
        tvCenter.setOnClickListener(onClickListener);
        tvRight.setOnClickListener(onClickListener);
        ivLeft.setOnClickListener(onClickListener);
        ivRight.setOnClickListener(onClickListener);
    }

    /**
     * One method per clickable slot, plus rightSb, which takes an on/off state.
     */
    public interface Callback {
        void leftTxt();

        void centerTxt();

        void rightTxt();

        void leftImg();

        void rightImg();

        void rightSb(boolean isOpen);
    }

    /**
     * No-op implementation, so a caller can subclass it and override only the events it needs.
     */
    public static class SampleCallback implements Callback {


        @Override
        public void leftTxt() {

        }

        @Override
        public void centerTxt() {

        }

        @Override
        public void rightTxt() {

        }

        @Override
        public void leftImg() {

        }

        @Override
        public void rightImg() {

        }

        @Override
        public void rightSb(boolean isOpen) {

        }
    }

    /**
     * Applies the modes read in initAttrs, slot by slot. Each case sets both the text and the
     * image view of a slot, so one, both or neither is visible. A right mode of 12 shows the
     * sized, coloured text and the drawable side by side, while 0 or an unknown value such as 3
     * hides both. The centre slot has no image, so only mode 1 shows it.
     */
    private void setupView() {
        switch (mLeftVisible) {
            default:
                tvLeft.setVisibility(GONE);
                ivLeft.setVisibility(GONE);
                break;
            case 1:
                tvLeft.setVisibility(VISIBLE);
                ivLeft.setVisibility(GONE);
                tvLeft.setText(mLeftStr);
                tvLeft.setTextSize(mLeftSize);
                tvLeft.setTextColor(mLeftColor);
                break;
            case 2:
                tvLeft.setVisibility(GONE);
                ivLeft.setVisibility(VISIBLE);
                ivLeft.setImageDrawable(mLeftDraw);
                break;
        }
        switch (mCenterVisible) {
            default:
                tvCenter.setVisibility(GONE);
                break;
            case 1:
                tvCenter.setVisibility(VISIBLE);
                tvCenter.setText(mCenterStr);
                tvCenter.setTextSize(mCenterSize);
                tvCenter.setTextColor(mCenterColr);
                break;
        }
        switch (mRightVisible) {
            default:
                tvRight.setVisibility(GONE);
                ivRight.setVisibility(GONE);
                break;
            case 1:
                tvRight.setVisibility(VISIBLE);
                ivRight.setVisibility(GONE);
                tvRight.setText(mRightStr);
                tvRight.setTextSize(mRightSize);
                tvRight.setTextColor(mRightColor);
                break;
            case 2:
                tvRight.setVisibility(GONE);
                ivRight.setVisibility(VISIBLE);
                ivRight.setImageDrawable(mRightDraw);
                break;
            case 12:
                tvRight.setVisibility(VISIBLE);
                ivRight.setVisibility(VISIBLE);
                tvRight.setText(mRightStr);
                tvRight.setTextSize(mRightSize);
                tvRight.setTextColor(mRightColor);
                ivRight.setImageDrawable(mRightDraw);
                break;
        }
        // These values reach setVisibility unchanged, so the attribute must hold VISIBLE (0),
        // INVISIBLE (4) or GONE (8).
        viewLine.setVisibility(mBottomLineVisible);
        viewLinePadding.setVisibility(mBottomLinePaddingVisible);
    }

    /**
     * removeAllViews clears any children before inflating. The layout is inflated with
     * attachToRoot false and then added, so the inflated root becomes this view's single child and
     * the fields below point into it.
     */
    private void init() {
        this.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.widget_custom_item, this, false);
        addView(view);
        tvLeft = view.findViewById(R.id.tv_left);
        tvCenter = view.findViewById(R.id.tv_center);
        tvRight = view.findViewById(R.id.tv_right);
        ivLeft = view.findViewById(R.id.iv_left);
        ivRight = view.findViewById(R.id.iv_right);


        viewLine = view.findViewById(R.id.view_line);
        viewLinePadding = view.findViewById(R.id.view_line_padding);
    }

    /**
     * These setters change only the text; a slot that setupView hid stays GONE, so the new text is
     * not seen until that view is made visible.
     */
    public void setLeftTxt(String txt) {
        tvLeft.setText(txt);
    }

    public void setCenterTxt(String txt) {
        tvCenter.setText(txt);
    }

    public void setRightTxt(String txt) {
        tvRight.setText(txt);
    }

    /**
     * Hands the URL and the right image view to ImageUtils.getPic with this view's context,
     * without changing the view's visibility; the overload below also passes defaultRes through.
     */
    public void setRightImgUrl(String ImgUrl) {
        ImageUtils.getPic(ImgUrl, ivRight, getContext());
    }

    public void setRightImgUrl(String imgUrl, int defaultRes) {
        ImageUtils.getPic(imgUrl, ivRight, getContext(), defaultRes);
    }

    /**
     * Updates only the stored flag; no child view changes.
     */
    public void setRightOpen(boolean rightOpen) {
        isRightOpen = rightOpen;
    }
}
