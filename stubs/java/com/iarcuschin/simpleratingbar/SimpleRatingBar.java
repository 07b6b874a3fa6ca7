// Stand-in for SimpleRatingBar: five stars filled up to the rating; a tap sets the rating when enabled.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only five grey and amber stars are drawn. The srb_ XML attributes, such as star count, size,
 * colours, rating and indicator mode, are ignored here, unlike SimpleRatingBar, which reads them.
 */
public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 16);
        setMeasuredDimension(resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float r = Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        star.reset();
        for (int s = 0; s < STARS; s++) {
            float cx = getPaddingLeft() + w * s + w / 2, cy = getHeight() / 2f;
            for (int i = 0; i < 10; i++) {
                double a = Math.PI * i / 5 - Math.PI / 2;
                float len = i % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(a)), y = cy + (float) (len * Math.sin(a));
                if (i == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawPath(star, paint);
        canvas.save();
        canvas.clipRect(0, 0, getPaddingLeft() + w * rating, getHeight());
        paint.setColor(0xFFFFB300);
        canvas.drawPath(star, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // Here only lifting the finger sets the rating, rounded up to a whole star.
        // SimpleRatingBar also updates the rating while the finger drags.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
            setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / w));
            performClick();
        }
        return true;
    }
}
