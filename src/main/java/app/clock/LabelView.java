/*
 * Draws one upper-cased white caption, the music or weather string from resources, centered along
 * a horizontal line. The variant passed to the constructor picks the string and the text size.
 * Apart from which string refreshLabels loads, the other methods run the same code for every
 * variant, since case 1 falls through into default and case 0 repeats that code. setTypeface and
 * refreshLabels update the stored typeface or text and redraw only while attached, and onDraw
 * applies them to the shared paint at draw time.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.R;

import theme.Item;

public final class LabelView extends RelativeLayout implements Item
{
    public String text;

    /**
     * Final fields must be assigned on every constructor path, which is why each switch branch
     * repeats the same assignments.
     */
    public final int width;
    public final int size;
    /**
     * Fixed at construction; it also picks the branch in every switch below.
     */
    public final int variant;

    public boolean attached;

    public final TextPaint paint;
    public final Path path;

    /**
     * Kept so refreshLabels can read the string resource again later.
     */
    public final Context context;

    public Typeface typeface;

    public LabelView(int pWidth, int pSize, int pVariant, Context pContext, Typeface pTypeface)
    {
        super(pContext);

        this.text = "";
        this.attached = false;

        this.variant = pVariant;

        // Variant 1 shows the weather label, any other the music label.
        switch (this.variant)
        {
            default:
                this.context = pContext;
                this.typeface = pTypeface;

                this.width = pWidth;
                this.size = pSize;

                this.text = this.context.getResources().getString(R.string.music);

                this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                this.paint.setTextAlign(Paint.Align.CENTER);
                // Text size is 30% of size here and 27% in the weather branch, e.g. size 100 gives
                // 30 px and 27 px.
                this.paint.setTextSize((float) this.size * 30 / 100);

                this.path = new Path();
                break;
            case 1:
                this.context = pContext;
                this.typeface = pTypeface;

                this.width = pWidth;
                this.size = pSize;

                this.text = this.context.getResources().getString(R.string.weather);

                this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.setTextSize((float) this.size * 27 / 100);

                this.path = new Path();
                break;
        }
    }

    /**
     * Empty: onDraw always paints the caption white, so a theme color has no effect here.
     */
    @Override
    public void setColor(String pLabel)
    {

    }

    @Override
    public void setTypeface(Typeface pTypeface)
    {
        switch (this.variant)
        {
            case 0:
                this.typeface = pTypeface;
                if (this.attached)
                {
                    invalidate();
                }
                break;
            // Case 1 has no statements of its own and falls through to default.
            case 1:

            default:
                this.typeface = pTypeface;
                if (this.attached)
                {
                    invalidate();
                }
                break;
        }
    }

    @Override
    public void refreshLabels()
    {
        switch (this.variant)
        {
            default:
                // Reading the resource again picks up the string for the current configuration,
                // such as a changed locale.
                this.text = this.context.getResources().getString(R.string.music);
                if (this.attached)
                {
                    invalidate();
                }
                break;
            case 1:
                this.text = this.context.getResources().getString(R.string.weather);
                if (this.attached)
                {
                    invalidate();
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        switch (this.variant)
        {
            case 0:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            case 1:

            default:
                super.onAttachedToWindow();
                this.attached = true;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        switch (this.variant)
        {
            case 0:
                this.attached = false;
                super.onDetachedFromWindow();
                break;
            case 1:

            default:
                this.attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        switch (this.variant)
        {
            case 0:
                super.onDraw(canvas);
                // Typeface and color are applied at draw time because setTypeface only stores the
                // typeface.
                this.paint.setTypeface(this.typeface);
                this.paint.setColor(Color.WHITE);
                this.path.reset();
                // The baseline spans the full width at 60% of size, e.g. y = 60 for size 100; with
                // center alignment drawTextOnPath centers the text on the path, at x = width / 2.
                this.path.moveTo(0, (float) this.size * 60 / 100);
                this.path.lineTo(this.width, (float) this.size * 60 / 100);
                // Upper-casing happens only here, so the stored text keeps its resource casing.
                canvas.drawTextOnPath(text.toUpperCase(), this.path, 0, 0, this.paint);
                break;
            case 1:

            default:
                super.onDraw(canvas);
                this.paint.setTypeface(this.typeface);
                this.paint.setColor(Color.WHITE);
                this.path.reset();
                this.path.moveTo(0, (float) this.size * 60 / 100);
                this.path.lineTo(this.width, (float) this.size * 60 / 100);
                canvas.drawTextOnPath(text.toUpperCase(), this.path, 0, 0, this.paint);
                break;
        }
    }
}
