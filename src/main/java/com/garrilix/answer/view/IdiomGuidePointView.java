/*
 * Draws four page dots spread evenly across the width and centred vertically. The dot whose number
 * equals pointIndex uses the dark highlight paint, and the others use the light paint.
 * onSizeChanged stores half the view size in dp, and drawDots converts positions back to pixels.
 * setPointIndex is the way to move the highlight, because it also requests a redraw. Any text the
 * base class draws comes first, under the dots.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IdiomGuidePointView extends AppCompatTextView {
    //画笔
    Paint lightPaint;
    Paint highlightPaint;
    //未选中的颜色值
    private int lightColor;
    //选中的颜色值
    private int highlightColor;
    //当前是第几个点
    float pointIndex = 1;
    /**
     * Half the view size in dp. It stays at 200 until onSizeChanged supplies the real size.
     */
    private float halfWidth = 200;
    private float halfHeight = 200;

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdiomGuidePointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setBackgroundColor(Color.TRANSPARENT);
    }

    private void initView() {
        lightColor = Color.parseColor("#F1EFE8");
        lightPaint = new Paint();
        lightPaint.setAntiAlias(true);
        lightPaint.setColor(lightColor);
        lightPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the 2 dp circle, so each dot shows as a solid disc with a
        // radius of about 6.5 dp.
        lightPaint.setStrokeWidth(dpToPx(9));

        highlightColor = Color.parseColor("#837348");


        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(dpToPx(9)); // 设置线清细程度
    }

    private int pxToDp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest dp, and dpToPx rounds the same way.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 绘制点
     *
     * @param canvas
     */
    private void drawDots(Canvas canvas, Paint paint) {
        // halfWidth * 2 / 5 is a fifth of the width, so the dots land at 1/5, 2/5, 3/5 and 4/5 of
        // it. For example, 400 dp wide gives an 80 dp spacing and dots at 80, 160, 240 and 320 dp.
        float dotWith = halfWidth * 2 / 5f;
        for (int i = 1; i <= 4; i++) {
            // The float index is compared with whole numbers 1 to 4, so a fractional value or one
            // outside that range leaves every dot plain.
            if (i == pointIndex) {
                canvas.drawCircle(dpToPx(dotWith * i), dpToPx(halfHeight), dpToPx(2), highlightPaint);
            } else {
                canvas.drawCircle(dpToPx(dotWith * i), dpToPx(halfHeight), dpToPx(2), paint);
            }
        }

    }

    //dp 转 px
    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDots(canvas, lightPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int halfWidth = pxToDp(getWidth() / 2);
        int halfHeight = pxToDp(getHeight() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpaceSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpaceSize = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // pxToDp returns an int, so the halving is integer division. At density 2.5 a width of
        // 1000 px becomes 400 dp and then 200.
        halfWidth = pxToDp(w) / 2;
        halfHeight = pxToDp(h) / 2;
    }

    public void setPointIndex(float value) {
        this.pointIndex = value;
        this.invalidate();

    }

}
