// Stand-in for the StartApp SDK (com.startapp.sdk): the banner, a plain orange view labelled
// "StartApp banner", 50 dp high and as wide as its parent allows.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class Banner extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Banner(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 140, 0));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (320 * density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (50 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("StartApp banner", getWidth() / 2f, y, textPaint);
    }
}
