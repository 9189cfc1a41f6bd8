// Stand-in for the Unity Ads SDK (com.unity3d.services.banners): the banner, a plain dark grey view
// labelled "Unity Ads banner", of the size it was given (in dp).
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BannerView extends View {
    public final String placementId;
    public final UnityBannerSize size;
    /** Set by load(), for tests. */
    public boolean loaded;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        setBackgroundColor(Color.rgb(34, 34, 34));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void load() {
        loaded = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (size.getWidth() * density), widthMeasureSpec),
                resolveSize((int) (size.getHeight() * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Unity Ads banner", getWidth() / 2f, y, textPaint);
    }
}
