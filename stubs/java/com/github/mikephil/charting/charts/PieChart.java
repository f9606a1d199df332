// Stand-in for the pie-chart library's PieChart view (MPAndroidChart 2.0.x, a renderer no registry
// serves): holds the data it is given and draws it plainly as a ring of slices, each labelled with
// its share, and a text in the hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.utils.Highlight;

/**
 * Draws no legend and, with no data, nothing at all, while the library's chart shows a legend by
 * default and a no-data message.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    /**
     * Empty by default, so no description is drawn, while the library's chart starts with the text
     * "Description".
     */
    private String description = "";
    /**
     * Like rotationEnabled, stored but never read: this view handles no touches, while the
     * library's chart spins under a drag and slows by this factor.
     */
    private float frictionCoef = 0.9f;
    private Typeface centerTextTypeface;
    private boolean drawHole = true;
    /**
     * Never read: the hole is never painted and always shows what lies behind, while the library
     * paints it white unless set transparent.
     */
    private boolean holeTransparent;
    private int transparentCircleColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private String centerText = "";
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        frictionCoef = coef;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeTransparent = transparent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** Hole radius in % of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the translucent ring around the hole, in % of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    /** Start angle of the first slice, in degrees. */
    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /** Highlights these slices; null clears the highlights (nothing is highlighted here). */
    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float[] values = data.values();
        float total = 0;
        for (float v : values) {
            total += v;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        // A thick stroke on the middle circle draws the ring between the hole and the edge.
        float mid = (radius + inner) / 2f;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float angle = rotationAngle;
        for (int k = 0; k < values.length && total > 0; k++) {
            float sweep = values[k] / total * 360f;
            paint.setColor(data.color(k));
            canvas.drawArc(oval, angle + data.sliceSpace() / 2f, Math.max(0f, sweep - data.sliceSpace()), false, paint);
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.valueTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.valueTextSize * density);
            paint.setTypeface(data.valueTypeface);
            float shown = usePercentValues ? values[k] / total * 100f : values[k];
            String text = data.formatter != null ? data.formatter.format(shown) : String.valueOf(shown);
            float tx = cx + mid * (float) Math.cos(middle), ty = cy + mid * (float) Math.sin(middle);
            canvas.drawText(text, tx, ty, paint);
            canvas.drawText(data.label(k), tx, ty + paint.getTextSize(), paint);
            paint.setStyle(Paint.Style.STROKE);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawHole && transparentCircleRadius > holeRadius) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(100);
            paint.setStyle(Paint.Style.STROKE);
            float ringWidth = radius * (transparentCircleRadius - holeRadius) / 100f;
            paint.setStrokeWidth(ringWidth);
            canvas.drawCircle(cx, cy, inner + ringWidth / 2f, paint);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(16 * density);
            paint.setTypeface(centerTextTypeface);
            canvas.drawText(centerText, cx, cy + paint.getTextSize() / 3f, paint);
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(12 * density);
            canvas.drawText(description, getWidth() - 8 * density, getHeight() - 8 * density, paint);
        }
    }
}
