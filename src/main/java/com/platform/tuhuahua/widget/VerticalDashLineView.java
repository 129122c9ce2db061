/*
 * Draws one dashed vertical line down the horizontal middle of the view. Width, dash and gap
 * lengths, color and an optional round cap are read from styled attributes in the constructor.
 * onLayout records the frame in bounds, and onDraw uses only its width and height, so the line
 * spans the view's own height.
 */
package com.platform.tuhuahua.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.platform.tuhuahua.R;

public class VerticalDashLineView extends View {

    public Paint dashPaint;//画笔
    public int strokeWidth;//线的中心宽度
    public boolean roundCap;//是否添加圆角
    public Rect bounds;

    public VerticalDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    /**
     * 初始化Paint
     * @param context 上下文
     * @param attrs attrs属性集
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    private void initPaint(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalDashLineView);
        // Each attribute is read by its index in R.styleable.VerticalDashLineView (4 width, 1
        // dash, 0 gap, 3 color, 2 round cap), so that array's order must not change.
        strokeWidth = typedArray.getDimensionPixelSize(4, context.getResources().getDimensionPixelSize(R.dimen.gap_semi_dp));//设置线的宽度
        float dashLen = typedArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.gap_3dp));//设置线的长度
        float gapLen = typedArray.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.gap_3dp));
        int lineColor = typedArray.getColor(3, context.getResources().getColor(R.color.grey_e6e6e6));//设置线的颜色
        roundCap = typedArray.getBoolean(2, false);//设置是否需要圆角

        typedArray.recycle();

        dashPaint = new Paint();
        dashPaint.setColor(lineColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(strokeWidth);//线的中心宽度
        if (roundCap)
            dashPaint.setStrokeCap(Paint.Cap.ROUND);//画笔是圆头
        dashPaint.setAntiAlias(true);//抗锯齿
        // The intervals alternate dash and gap, and a phase of gapLen starts drawing gapLen into
        // the pattern; with the equal default lengths, the line opens with a gap.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashLen, gapLen}, gapLen));

        bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // bounds holds parent coordinates, so only differences are used: a frame from x 100 to 120
        // gives a center at x = 10 in this view.
        float lineCenterX = (bounds.right - bounds.left) / 2f;
        float startY = 0;
        // A round cap reaches half the stroke width past the line's end, so the start moves down
        // by that much; integer division turns a width of 3 into 1.
        if (roundCap)
            startY = strokeWidth / 2;
        // The end is moved up by the same amount, so the bottom cap also stays inside.
        float stopY = bounds.bottom - bounds.top - startY;
        canvas.drawLine(lineCenterX, startY, lineCenterX, stopY, dashPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }
}
