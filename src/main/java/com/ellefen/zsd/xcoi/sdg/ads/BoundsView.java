/*
 * A custom view that outlines one rectangle: setBounds stores the Rect and asks for a redraw, and
 * onDraw strokes it with the red two-pixel paint that every constructor builds through initPaint.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BoundsView extends View {
    public Paint paint;
    public Rect bounds; // Rect 是一个矩形类，用于表示一个矩形区域

    public BoundsView(Context context) {
        super(context);
        initPaint();
    }

    public BoundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BoundsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED); // 默认颜色：红色
        paint.setStyle(Paint.Style.STROKE); // 描边
        paint.setStrokeWidth(2); // 线宽
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setBounds receives a non-null Rect, only the superclass content is drawn.
        if (bounds != null) {
            canvas.drawRect(bounds, paint);
        }
    }

    public void setBounds(Rect bounds) {
        // The Rect is kept by reference, so later edits to it appear only after another invalidate
        // or redraw.
        this.bounds = bounds;
        invalidate(); // 请求重绘
    }
}
