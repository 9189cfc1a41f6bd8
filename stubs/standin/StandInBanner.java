// Shared by the ad networks' banner stand-ins (Google Mobile Ads, Audience Network, StartApp, Unity
// Ads): a plain bar in the network's colour, as wide as its parent allows and of the banner's
// height in dp, that shows its label once loaded.
package standin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a coloured bar, 320 dp wide unless its parent constrains it; load() fetches no ad and only
 * sets a flag so the centred label appears.
 */
public class StandInBanner extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;
    protected int heightDp = 50;
    private boolean loaded;

    public StandInBanner(Context context, int color, int textColor, String label) {
        super(context);
        this.label = label;
        setBackgroundColor(color);
        textPaint.setColor(textColor);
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
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (heightDp * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loaded) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(label, getWidth() / 2f, y, textPaint);
        }
    }
}
