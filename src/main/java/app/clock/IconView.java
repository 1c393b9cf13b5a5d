/*
 * Draws a round icon button: a disc filled with alphaColor, a ring in strokeColor with a radius of
 * 95% of half the width, and a drawable tinted with fillColor, all centered in the view. The
 * variant fixed at construction picks the drawable (home for 0, music_node for 1, weather_white
 * for 2 and any other value) and the Settings.selectedPage value that gives the outlined look.
 * init sets the center, paint and drawable once, from the sizes passed to the constructor.
 * setColor later rewrites the three hex strings (without '#') that onDraw parses on every frame.
 * Each onDraw branch does the same drawing; the variants differ only through the fields set
 * earlier.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.R;

import settings.Settings;
import theme.Item;

/**
 * A circular icon button in variants 0, 1, 2 and a default. Each variant picks its drawable and,
 * together with Settings.selectedPage, whether it is shown outlined with a tinted disc or filled
 * solid.
 */
public final class IconView extends RelativeLayout implements Item {
    /**
     * Chosen once in the constructor; every switch in the class branches on it.
     */
    public final int variant;
    /**
     * Tint for the drawable, as hex without '#': white in the outlined style, the theme color in
     * the solid style.
     */
    public String fillColor = "FFFFFF";
    /**
     * Color of the ring; it becomes "00000000", fully transparent, in the solid style.
     */
    public String strokeColor = "";
    /**
     * Fill of the disc under the ring: "66" followed by the color in the outlined style, or fully
     * transparent in the solid style.
     */
    public String alphaColor;
    public boolean attached = false;
    /**
     * A single paint is switched between FILL and STROKE within each draw. It and icon are created
     * only when the constructor's sizes are not both zero.
     */
    public Paint fillPaint;
    /**
     * Half of the width passed to the constructor; it is also the basis for the ring radius, the
     * stroke width and the icon size.
     */
    public float centerX;
    public Drawable icon;

    /**
     * Cases 0 to 2 set fillColor, strokeColor and attached to the same values as their field
     * initializers before calling init. The default case calls init directly, which has the same
     * effect on a new object.
     */
    public IconView(final float pWidth, final float pHeight, int variant, final Context pContext, final String pColorHex) {
        super(pContext);
        this.variant = variant;

        switch (variant) {

            case 0:
                fillColor = "FFFFFF";
                strokeColor = "";
                attached = false;
                init(pWidth, pHeight,  pColorHex);
                break;
            case 1:
                fillColor = "FFFFFF";
                strokeColor = "";
                attached = false;
                init(pWidth, pHeight,  pColorHex);
                break;
            case 2:
                fillColor = "FFFFFF";
                strokeColor = "";
                attached = false;
                init(pWidth, pHeight, pColorHex);


                break;
            default:
                init(pWidth, pHeight,  pColorHex);
        }

    }


    public float centerY;


    @Override
    public final void setColor(final String pColorHex) {

        // Each variant has one Settings.selectedPage value for the outlined style: 2 for variant
        // 0, 0 for variant 1, and 1 for variant 2 and the default. Every other value gives the
        // solid style.
        switch (variant) {

            case 0:
                if (Settings.selectedPage == 2) {
                    fillColor = "FFFFFF";
                    strokeColor = pColorHex;
                    // A char plus a String concatenates, giving "66" + hex. For example, "FF8800"
                    // becomes "66FF8800", an ARGB color with alpha 0x66.
                    alphaColor = '6' + "6" + pColorHex;
                } else {
                    fillColor = pColorHex;
                    // Fully transparent ring and disc, so only the icon, tinted with the theme
                    // color, remains visible.
                    strokeColor = "00000000";
                    alphaColor = "00000000";
                }
                // A redraw is requested only while attached; before attach the new colors are used
                // by the first draw.
                if (attached) {
                    invalidate();
                }
                break;

            case 1:
                if (Settings.selectedPage == 0) {
                    fillColor = "FFFFFF";
                    strokeColor = pColorHex;
                    alphaColor = '6' + "6" + pColorHex;
                } else {
                    fillColor = pColorHex;
                    strokeColor = "00000000";
                    alphaColor = "00000000";
                }
                if (attached) {
                    invalidate();
                }
                break;

            case 2:
                if (Settings.selectedPage == 1) {
                    fillColor = "FFFFFF";
                    strokeColor = pColorHex;
                    alphaColor = '6' + "6" + pColorHex;
                } else {
                    fillColor = pColorHex;
                    strokeColor = "00000000";
                    alphaColor = "00000000";
                }
                if (attached) {
                    invalidate();
                }
                break;
            default:
                if (Settings.selectedPage == 1) {
                    fillColor = "FFFFFF";
                    strokeColor = pColorHex;
                    alphaColor = '6' + "6" + pColorHex;
                } else {
                    fillColor = pColorHex;
                    strokeColor = "00000000";
                    alphaColor = "00000000";
                }
                if (attached) {
                    invalidate();
                }
                break;
        }

    }



    @Override
    public final void setTypeface(final Typeface pTypeface) {
    }

    /**
     * Called once from the constructor with the constructor's sizes, not the measured layout size,
     * so later resizing does not move the center.
     */
    public final void init(final float pWidth, final float pHeight, final String pColorHex) {
        switch (variant) {
            case 0:
                // Skipped only when both sizes are zero; a zero in just one dimension still runs
                // the setup.
                if (!(pWidth == 0 && pHeight == 0)) {
                    strokeColor = pColorHex;
                    centerX = pWidth / 2.0f;
                    centerY = pHeight / 2.0f;
                    // Variant 0 starts in the outlined style: a ring in the given color, a
                    // 0x66-alpha disc, and an icon left white by fillColor's initial value.
                    alphaColor = '6' + "6" + pColorHex;
                    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


                    icon = getResources().getDrawable(R.drawable.home);
                }
                break;
            case 1:
                if (!(pWidth == 0 && pHeight == 0)) {
                    strokeColor = pColorHex;
                    centerX = pWidth / 2.0f;
                    centerY = pHeight / 2.0f;
                    alphaColor = "00000000";
                    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    icon = getResources().getDrawable(R.drawable.music_node);
                    // These assignments replace the ones just above, so variant 1 starts in the
                    // solid style: the icon is tinted with the color and the ring and disc are
                    // transparent.
                    fillColor = pColorHex;
                    strokeColor = "00000000";
                    alphaColor = "00000000";

                }

                break;
            case 2:
                if (!(pWidth == 0 && pHeight == 0)) {
                    strokeColor = pColorHex;
                    centerX = pWidth / 2.0f;
                    centerY = pHeight / 2.0f;
                    alphaColor = "00000000";
                    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    icon = getResources().getDrawable(R.drawable.weather_white);
                    // Same solid starting style as variant 1, here with the weather drawable.
                    fillColor = pColorHex;
                    strokeColor = "00000000";
                    alphaColor = "00000000";

                }
                break;
            default:
                if (!(pWidth == 0 && pHeight == 0)) {
                    strokeColor = pColorHex;
                    centerX = pWidth / 2.0f;
                    centerY = pHeight / 2.0f;
                    alphaColor = "00000000";
                    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    // Any variant other than 0 to 2 uses the same drawable and solid starting
                    // style as variant 2.
                    icon = getResources().getDrawable(R.drawable.weather_white);
                    fillColor = pColorHex;
                    strokeColor = "00000000";
                    alphaColor = "00000000";

                }
        }
    }

    @Override
    public final void refreshLabels() {
        switch (variant) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {

        switch (variant) {
            case 0:
                super.onAttachedToWindow();
                // Set after the superclass attach, so setColor triggers a redraw only from this
                // point on.
                attached = true;
                break;
            case 1:
                super.onAttachedToWindow();
                attached = true;
                break;
            case 2:
                super.onAttachedToWindow();
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (variant) {
            case 0:
                // Cleared before the superclass detach runs.
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;

            case 2:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void onDraw(final Canvas pCanvas) {

        switch (variant) {
            case 0:
                super.onDraw(pCanvas);
                fillPaint.setStyle(Style.FILL);
                // The disc is drawn first so that the ring and the icon are painted over it.
                fillPaint.setColor(Color.parseColor("#" + alphaColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);
                fillPaint.setStyle(Style.STROKE);
                // With a width of 80: centerX is 40, the ring radius is 38 and the stroke width is
                // 2, so the ring stays inside the view.
                fillPaint.setStrokeWidth(centerX / 20);
                fillPaint.setColor(Color.parseColor("#" + strokeColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);

                // The icon's half-size is 75% of centerX. With centerX 40 this gives 30, so the
                // icon bounds run from 10 to 70 on both axes.
                float iconSizeRatio = centerX * 75 / 100;
                int iconSize = (int) (iconSizeRatio);

                int posX = (int) (centerX);
                int posY = (int) (centerY);

                // SRC_ATOP recolors only the drawable's existing pixels, so the icon keeps its
                // shape and takes fillColor as a flat tint.
                icon.setColorFilter(Color.parseColor("#" + fillColor), PorterDuff.Mode.SRC_ATOP);
                icon.setBounds(posX - iconSize, posY - iconSize, posX + iconSize, posY + iconSize);
                icon.draw(pCanvas);
                break;
            case 1:
                super.onDraw(pCanvas);
                fillPaint.setStyle(Style.FILL);
                fillPaint.setColor(Color.parseColor("#" + alphaColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);
                fillPaint.setStyle(Style.STROKE);
                fillPaint.setStrokeWidth(centerX / 20);
                fillPaint.setColor(Color.parseColor("#" + strokeColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);

                float iconSize2 = centerX * 75 / 100;
                int iconSizeInt = (int) (iconSize2);

                int posX2 = (int) (centerX);
                int posY2 = (int) (centerY);

                // As in variant 0, the tint color depends on whether setColor last chose the
                // outlined or the solid style for this variant.
                icon.setColorFilter(Color.parseColor("#" + fillColor), PorterDuff.Mode.SRC_ATOP);

                icon.setBounds(posX2 - iconSizeInt, posY2 - iconSizeInt, posX2 + iconSizeInt, posY2 + iconSizeInt);
                icon.draw(pCanvas);
                break;
            case 2:
                super.onDraw(pCanvas);
                fillPaint.setStyle(Style.FILL);
                fillPaint.setColor(Color.parseColor("#" + alphaColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);
                fillPaint.setStyle(Style.STROKE);
                fillPaint.setStrokeWidth(centerX / 20);
                fillPaint.setColor(Color.parseColor("#" + strokeColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);

                float iconSize3 = centerX * 75 / 100;
                int iconSizeInt2 = (int) (iconSize3);

                int posX3 = (int) (centerX);
                int posY3 = (int) (centerY);

                icon.setColorFilter(Color.parseColor("#" + fillColor), PorterDuff.Mode.SRC_ATOP);

                icon.setBounds(posX3 - iconSizeInt2, posY3 - iconSizeInt2, posX3 + iconSizeInt2, posY3 + iconSizeInt2);
                icon.draw(pCanvas);
                break;
            default:
                super.onDraw(pCanvas);
                fillPaint.setStyle(Style.FILL);
                fillPaint.setColor(Color.parseColor("#" + alphaColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);
                fillPaint.setStyle(Style.STROKE);
                fillPaint.setStrokeWidth(centerX / 20);
                fillPaint.setColor(Color.parseColor("#" + strokeColor));
                pCanvas.drawCircle(centerX, centerY, centerX * 0.95f, fillPaint);

                float iconSizeDefault = centerX * 75 / 100;
                int iconDefault = (int) (iconSizeDefault);

                int posX4 = (int) (centerX);
                int posY4 = (int) (centerY);

                // The default branch repeats the same steps with the weather drawable that init
                // assigned.
                icon.setColorFilter(Color.parseColor("#" + fillColor), PorterDuff.Mode.SRC_ATOP);

                icon.setBounds(posX4 - iconDefault, posY4 - iconDefault, posX4 + iconDefault, posY4 + iconDefault);
                icon.draw(pCanvas);
        }




    }
}
