/*
 * Horizontal divider in the style of a perforated ticket edge: a filled background, a filled
 * semicircular notch at each end, and a dashed line across the vertical middle. Colours, sizes and
 * dash lengths come from the styleable attributes or from resource defaults. onLayout fills in the
 * radius from the height when none was given, and onDraw computes the notch angles from radius and
 * offset.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.platform.tuhuahua.R;

import androidx.annotation.NonNull;

public class CuttingLineDivider extends View {

    public Paint backgroundPaint;
    public Paint linePaint;
    public Paint arcPaint;
    public int backgroundColor;
    public int lineColor;
    public int arcColor;
    public int lineWidth;
    public int dashOn;
    public int dashGap;
    /**
     * Notch radius in pixels. The default of -1 makes onLayout use half the view height.
     */
    public int radius;
    /**
     * Moves each notch's circle centre outward past the view edge by this many pixels.
     */
    public int offset;
    public int horizontalPadding;

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // Indices are positions in the styleable array; with a null attribute set every value
        // falls back to the resource default.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CuttingLineDivider);
        backgroundColor = typedArray.getColor(5,
                                              context.getResources().getColor(R.color.white));
        arcColor = typedArray.getColor(8,
                                       context.getResources().getColor(R.color.theme_color));
        lineColor = typedArray.getColor(2,
                                        context.getResources().getColor(R.color.grey_dbdbdb));
        lineWidth =
                typedArray.getDimensionPixelSize(3,
                                                 context.getResources().getDimensionPixelSize(R.dimen.line_p_5));
        horizontalPadding = typedArray.getDimensionPixelSize(6,
                                                             context.getResources().getDimensionPixelSize(R.dimen.gap_13dp));
        dashOn =
                typedArray.getDimensionPixelSize(7, context.getResources().getDimensionPixelSize(R.dimen.gap_6dp));
        dashGap =
                typedArray.getDimensionPixelSize(4, context.getResources().getDimensionPixelSize(R.dimen.gap_4dp));
        radius =
                typedArray.getDimensionPixelSize(1, -1);
        offset = typedArray.getDimensionPixelOffset(0, 0);
        typedArray.recycle();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(arcColor);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        // The dash pattern is dashOn pixels drawn followed by dashGap pixels empty.
        linePaint.setPathEffect(new DashPathEffect(new float[] {dashOn, dashGap}, 0));
        linePaint.setStrokeWidth(lineWidth);
    }

    public CuttingLineDivider(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CuttingLineDivider(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CuttingLineDivider(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rect = new RectF();
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // The angle is asin(offset / (2 * radius)) in whole degrees. Example: radius 20 and offset
        // 10 give asin(0.25), about 14, so each arc starts 14 degrees later and sweeps 152
        // degrees; with offset 0 it is a full 180-degree half circle.
        int arcAngle = (int) Math.toDegrees(Math.asin(offset /
                (radius * 2f)));

        // The left circle is centred at x = -offset, so only its right half falls inside the view.
        rect.left = -radius - offset;
        rect.right = radius - offset;
        rect.bottom = getHeight() / 2 + radius;
        rect.top = getHeight() / 2 - radius;
        // useCenter is false, so the fill closes each arc with its chord instead of wedges to the
        // centre.
        canvas.drawArc(rect, arcAngle - 90,
                180 - arcAngle * 2,  false, arcPaint);

        // The right circle mirrors the left one, centred offset pixels beyond the right edge.
        rect.right = getWidth() + radius + offset;
        rect.left = getWidth() - radius + offset;
        rect.top = getHeight() / 2 - radius;
        rect.bottom = getHeight() / 2 + radius;
        canvas.drawArc(rect, arcAngle + 90,
                180 - arcAngle * 2,  false, arcPaint);

        // The line is inset by half the height plus the padding at each end, not by the radius.
        // Example: height 40 and padding 13 start it at x = 33.
        canvas.drawLine(getHeight() / 2 + horizontalPadding, getHeight() / 2,
                        getWidth() - getHeight() / 2 - horizontalPadding, getHeight() / 2, linePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout but only while radius is unset or zero, so an explicit radius is
        // kept.
        if (radius <= 0) {
            radius = getHeight() / 2;
        }
    }
}
