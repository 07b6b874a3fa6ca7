/*
 * Keeps the rounded image's height tied to its measured width.
 */
package com.zj.yhb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded image whose height follows its width (RATIO = height / width).
 */
public class RoundedRatioImageView extends RoundedImageView {

    private static final float RATIO = 1f;

    public RoundedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The parent measures first so the width is known, and then the height is replaced by
        // width times RATIO. With RATIO at 1, a width of 300 px gives a 300 px square, whatever
        // height the layout asked for.
        setMeasuredDimension(width, (int) (width * RATIO));
    }
}
