/*
 * Draws a solid background rectangle, then a gradient-filled shape: a rectangle ending arcHeight
 * above the bottom, closed by a quadratic curve that bulges downward. onSizeChanged builds the
 * path, the curve points and the gradient from the current size. onDraw applies the background
 * colour and shader and adds the curve to the path. The setters only store values and invalidate,
 * so the geometry changes only when onSizeChanged runs.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.RequiresApi;

import com.platform.tuhuahua.R;

import androidx.annotation.NonNull;

/**
 * @功能 渐变渐消，弧型View
 */
public class ArcGradualView extends View {

    public Paint fillPaint;
    public Paint bgPaint;
    public Path arcPath = new Path();
    /**
     * Vertical distance between the straight bottom edge of the filled rectangle and the lowest
     * point of the curve.
     */
    public float arcHeight;    //弧高
    public LinearGradient gradient;
    public PointF startPoint, endPoint, controlPoint;
    /**
     * gradientType selects one of the four directions built in setGradient, numbered 0 to 3.
     */
    public int viewWidth, viewHeight, startColor, endColor, bgColor, gradientType;

    /**
     * Without attributes the colours stay 0, which is fully transparent, and arcHeight stays 0,
     * leaving a flat bottom edge.
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {
        if (null != attributeSet) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ArcGradualView);
            // Attributes are read by position in the styleable array. Defaults are an arc height
            // of 30 px and a vertical gradient from black to white on a light grey background.
            arcHeight = typedArray.getDimension(4, 30);
            gradientType = typedArray.getInt(3, 0);
            startColor = typedArray.getColor(1, Color.parseColor("#000000"));
            endColor = typedArray.getColor(0, Color.parseColor("#FFFFFF"));
            bgColor = typedArray.getColor(2, Color.parseColor("#CCCCCC"));
            typedArray.recycle();
        }
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(10);
        bgPaint.setStyle(Paint.Style.FILL);

        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);
    }

    public ArcGradualView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ArcGradualView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArcGradualView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = 21)
    public ArcGradualView(Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    public ArcGradualView setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        invalidate();
        return this;
    }

    public ArcGradualView setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
        invalidate();
        return this;
    }

    public ArcGradualView setGradientColors(@ColorInt int startColor,
                                            @ColorInt int endColor, @IntRange(from = 0, to = 3) int gradientType) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradientType = gradientType;
        // Rebuilds the shader right away, because onDraw only reads the stored gradient.
        setGradient(gradientType);
        invalidate();
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(bgColor);  //视图背景颜色
        fillPaint.setShader(gradient);  //渐变效果
        arcPath.moveTo(startPoint.x, startPoint.y);
        arcPath.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);  //绘制弧线
        // The background covers the whole view first, so the gradient shape is drawn on top of it.
        canvas.drawRect(new Rect(0, 0, viewWidth, viewHeight), bgPaint);
        canvas.drawPath(arcPath, fillPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Clearing the path first stops geometry from an earlier size from being kept.
        arcPath.reset();
        arcPath.moveTo(0, 0);
        arcPath.addRect(0, 0, viewWidth, viewHeight - arcHeight, Path.Direction.CCW);
        //设置起点，终点，控制点
        startPoint.x = 0;
        startPoint.y = viewHeight - arcHeight;
        endPoint.x = viewWidth;
        endPoint.y = viewHeight - arcHeight;
        controlPoint.x = viewWidth / 2;
        // For a quadratic curve the lowest point is a quarter of each end plus half the control:
        // with height 200 and arcHeight 30, the ends sit at 170 and the control at 230, so the
        // curve's lowest point lands at 200, the bottom edge.
        controlPoint.y = viewHeight + arcHeight;
        setGradient(gradientType);
        invalidate();
    }

    /**
     * Gradient endpoints come from viewWidth and viewHeight, so a call before the first size
     * change builds a zero-length gradient. An unknown type keeps the previous gradient, which is
     * null until a valid type is set.
     */
    public void setGradient(int gradientType) {
        switch (gradientType) {
            case 0:   //纵向渐变
                gradient = new LinearGradient(viewWidth / 2, 0, viewWidth / 2, viewHeight, startColor,
                        endColor, Shader.TileMode.MIRROR);
                break;
            case 1:   //横向渐变
                gradient = new LinearGradient(0, viewHeight / 2, viewWidth, viewHeight / 2,
                        startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 2:   //左下到右上渐变
                gradient = new LinearGradient(0, viewHeight, viewWidth, 0, startColor,
                        endColor, Shader.TileMode.MIRROR);
                break;
            case 3:   //左上到右下渐变
                gradient = new LinearGradient(0, 0, viewWidth, viewHeight, startColor,
                        endColor, Shader.TileMode.MIRROR);
                break;
            default:
        }
    }
}
