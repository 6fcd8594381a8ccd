// Stand-in for ViewfinderView (com.king.view.viewfinderview), the scan frame of zxing-lite's camera screen: dims the
// preview outside a centred square frame and outlines the frame.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        int side = (int) (Math.min(width, height) * 0.625f);
        int left = (width - side) / 2, top = (height - side) / 2, right = left + side, bottom = top + side;
        canvas.drawRect(0, 0, width, top, mask);
        canvas.drawRect(0, top, left, bottom, mask);
        canvas.drawRect(right, top, width, bottom, mask);
        canvas.drawRect(0, bottom, width, height, mask);
        canvas.drawRect(left, top, right, bottom, frame);
    }
}
