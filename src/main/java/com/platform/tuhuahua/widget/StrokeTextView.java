/*
 * Draws outlined text by keeping a second, hidden TextView, built from the same attributes, whose
 * paint strokes instead of fills. onMeasure copies this view's text into it, and onLayout and
 * setLayoutParams keep its size and params in step. onDraw paints it first so the normal filled
 * text lands on top of the outline.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.platform.tuhuahua.R;

import androidx.annotation.NonNull;

public class StrokeTextView extends AppCompatTextView {

    public TextView strokeView = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Never added to a parent; it is measured, laid out and drawn only by hand from this
        // view's own callbacks.
        strokeView = new TextView(context, attrs, defStyleAttr);

        applyStrokeStyle(attrs);
    }

    private void applyStrokeStyle(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Attributes are read by index into R.styleable.StrokeTextView, 0 for color and 1 for
        // width, so the order of that array must not change.
        int strokeColor = typedArray.getColor(0, -1); //描边的颜色
        float strokeWidth = typedArray.getDimension(1, 2.0F); //描边的宽度

        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(strokeColor);
        strokeView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: drawing the stroke after super would paint the outline over the fill.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence strokeText = strokeView.getText();
        // Copies the text only when it differs, then postInvalidate schedules a redraw so the
        // outline matches the new text.
        if (strokeText == null || !strokeText.equals(this.getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    /**
     * 设置描边的颜色
     *
     * @param color 描边颜色
     */
    public void setStrokeColor(int color) {
        strokeView.setTextColor(color);

        invalidate();
    }
}
