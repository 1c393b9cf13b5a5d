/*
 * Draws a weather page in a configurable line colour. On the left are the current temperature and
 * min, average and max rows, on the right five day rows with ranges, and the city and condition
 * near the top. The static at() builds the view and its paints. updateLabels() then reads
 * temperatures, unit, city and condition from Preferences and turns them into the String fields.
 * onDraw() only reads those fields and lays everything out from the current width and height.
 * Labels are refreshed through onDataChanged() or refreshLabels(), and once more shortly after
 * attaching; the attached flag decides whether a change also requests a redraw.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.DrawSteps;

import com.lw.striphighstyle.launcher.R;

import theme.Item;
import app.colorpicker.ArcUtil;
import data.WeatherText;
import common.Preferences;
import util.ColorUtil;

public final class WeatherChartView extends RelativeLayout implements Item
{
	/**
	 * Zero, used both as the "not yet measured" size that makes onDraw return early and as the
	 * start index of both drawing loops.
	 */
	public static final int UNSET = 0;
	public Paint textPaint;
	public Paint linePaint;
	public Path path;
	/**
	 * Recomputed at the top of every onDraw from the view's size; unit is a sixtieth of the width,
	 * so 1080 px wide gives 18, and nearly every length, text size and offset below is a multiple
	 * of it.
	 */
	public int unit;
	public int width;
	public int height;
	public String colorHex;
	public Context context;
	public float touchX;
	public float touchY;
	public String minText;
	public String avgText;
	public String maxText;
	public String currentText;
	public String unitSymbol;
	public String cityName;
	public String condition;
	public String rowLabel1, rowLabel2, rowLabel3, rowLabel4, rowLabel5;
	public String rowRange1, rowRange2, rowRange3, rowRange4, rowRange5;
	/**
	 * True between onAttachedToWindow and onDetachedFromWindow; setters and refreshes store their
	 * values either way but call invalidate only while it holds.
	 */
	public boolean attached;
	public DashPathEffect dashEffect;
	public CornerPathEffect cornerEffect;
	public Typeface typeface;
	public Preferences settings;
	public Drawable topIcon;
	public Drawable bottomIcon;
	/**
	 * Stored values as read from Preferences; the texts built from them may be converted first,
	 * see updateLabels.
	 */
	public int minTemp, maxTemp, avgTemp, currentTemp;

	@Override
	public void setColor(String colorHex)
	{
		this.colorHex = colorHex;
		
		// A detached view just keeps the colour; onDraw reads colorHex on every pass, so the new
		// colour shows on the next draw.
		if (attached)
			invalidate();
	}

	@Override
	public void setTypeface(Typeface typeface)
	{
		this.typeface = typeface;
		
		if (attached)
			invalidate();
	}

	/**
	 * Same body as refreshLabels: rebuild every text from Preferences, then redraw if on screen.
	 * It is also the callback posted from onAttachedToWindow.
	 */
	public void onDataChanged() 
	{
		updateLabels();
		if (attached)
            invalidate();
	}

	@Override
	public void refreshLabels() 
	{
		updateLabels();
		if (attached)
            invalidate();
	}

	/**
	 * Needs context and settings assigned first, as at() does; with settings still null the first
	 * getInt throws a NullPointerException.
	 */
	public void updateLabels()
	{
		// Both icons come from the same drawable resource and are reloaded on every call.
		topIcon = getResources().getDrawable(R.drawable.settings);
		bottomIcon = getResources().getDrawable(R.drawable.settings);
		
		// The average below uses integer division, which truncates toward zero: min -3 and max 2
		// give -1 / 2 = 0, not -1.
		minTemp = settings.getInt(R.string.pref_key__temp_min,5);
		maxTemp = settings.getInt(R.string.pref_key__temp_max,10);
		// The mean of min and max. With the defaults it is (5 + 10) / 2 = 7.
		avgTemp = (minTemp + maxTemp) / 2;
		
		rowLabel1 = WeatherText.getDayLabel(1);
		rowLabel2 = WeatherText.getDayLabel(2);
		rowLabel3 = WeatherText.getDayLabel(3);
		rowLabel4 = WeatherText.getDayLabel(4);
		rowLabel5 = WeatherText.getDayLabel(5);
		
		unitSymbol = settings.getTempUnit();
		cityName = settings.getCity();
		condition = settings.getString(R.string.pref_key__temp_condition, "Clear");
		currentTemp = settings.getInt(R.string.pref_key__temp_current,7);

		// Each day's low and high come from their own getters with no array, so the five days are
		// also hard-coded in the fields, the five-pass loop and the five label pairs in onDraw.
		int min1 = settings.getDay1Min();
		int max1 = settings.getDay1Max();
		int min2 = settings.getDay2Min();
		int max2 = settings.getDay2Max();
		int min3 = settings.getDay3Min();
		int max3 = settings.getDay3Max();
		int min4 = settings.getDay4Min();
		int max4 = settings.getDay4Max();
		int min5 = settings.getDay5Min();
		int max5 = settings.getDay5Max();

		// The comparison ignores case, and "C" shows stored values unchanged. Any other unit
		// symbol, including null, passes every value through WeatherText.convertTemperature.
		if ("C".equalsIgnoreCase(unitSymbol))
		{
			minText = context.getResources().getString(R.string.min) + minTemp + "°" + unitSymbol;
			maxText = context.getResources().getString(R.string.max) + maxTemp + "°" + unitSymbol;
			avgText = context.getResources().getString(R.string.average) + avgTemp + "°" + unitSymbol;

			// Ranges read as low, dash, high, degree sign and unit, for example 3 - 9°C.
			rowRange1 = min1 + " - " + max1 + "°" + unitSymbol;
			rowRange2 = min2 + " - " + max2 + "°" + unitSymbol;
			rowRange3 = min3 + " - " + max3 + "°" + unitSymbol;
			rowRange4 = min4 + " - " + max4 + "°" + unitSymbol;
			rowRange5 = min5 + " - " + max5 + "°" + unitSymbol;
		}
		else
		{
			// Every number goes through WeatherText.convertTemperature, including the average,
			// which is taken in stored units before converting.
			minText = context.getResources().getString(R.string.min) + WeatherText.convertTemperature(minTemp) + "°" + unitSymbol;
			maxText = context.getResources().getString(R.string.max) + WeatherText.convertTemperature(maxTemp) + "°" + unitSymbol;
			avgText = context.getResources().getString(R.string.average) + WeatherText.convertTemperature(avgTemp) + "°" + unitSymbol;

			rowRange1 = WeatherText.convertTemperature(min1) + " - " + WeatherText.convertTemperature(max1) + "°" + unitSymbol;
			rowRange2 = WeatherText.convertTemperature(min2) + " - " + WeatherText.convertTemperature(max2) + "°" + unitSymbol;
			rowRange3 = WeatherText.convertTemperature(min3) + " - " + WeatherText.convertTemperature(max3) + "°" + unitSymbol;
			rowRange4 = WeatherText.convertTemperature(min4) + " - " + WeatherText.convertTemperature(max4) + "°" + unitSymbol;
			rowRange5 = WeatherText.convertTemperature(min5) + " - " + WeatherText.convertTemperature(max5) + "°" + unitSymbol;
		}
		
		// Same unit test as above, repeated for the current temperature alone; both branches must
		// change together.
		if ("C".equalsIgnoreCase(unitSymbol))
			currentText = currentTemp + "°" + unitSymbol;
		else
			currentText = WeatherText.convertTemperature(currentTemp) + "°" + unitSymbol;
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
        // new Handler() binds to the calling thread's looper, here the UI thread, so onDataChanged
        // runs there 350 ms later. The post is not removed on detach; if the view leaves first,
        // labels are still rebuilt but invalidate is skipped.
        final Handler handler = new Handler();
        final Runnable runnable = this::onDataChanged;
        handler.postDelayed(runnable, 350);
	}

	@Override
	public void onDetachedFromWindow()
	{
		// Cleared before super so any setter or refresh from here on only stores values.
		attached = false;
		super.onDetachedFromWindow();
	}
	
	public WeatherChartView(Context context) 
	{
		// Leaves paints, path, context and settings null; at() fills them.
		super(context);
	}

	public static WeatherChartView at(Context context, Typeface typeface, String colorHex)
	{
		WeatherChartView view = new WeatherChartView(context);
		view.context = context;
		view.typeface = typeface;
		view.colorHex = colorHex;
		view.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Text stays opaque white; only linePaint takes colorHex.
		view.textPaint.setColor(0xFFFFFFFF);
		view.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		view.path = new Path();
		// Dashes of 4 px drawn and 7 px skipped, starting 1 px into the pattern; used for the two
		// lines flanking the top connector.
		view.dashEffect = new DashPathEffect(new float[]{4, 7}, 1);
		view.cornerEffect = new CornerPathEffect(80);
		view.settings = Preferences.instance;
		// The page may be drawn before its first refresh, so the texts are there from the start.
		view.updateLabels();
		return view;
	}
	
	@Override
    public void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // With width 0 unit is also 0, and the check below returns before it is used.
        unit = width / 60;
        
        if (width == UNSET || height == UNSET)
            return;
		
		// textPaint, linePaint, path, dashEffect and cornerEffect are set by at(), so the view must
		// be made through it.
		textPaint.setTypeface(typeface);

		final Paint linePaint = this.linePaint;
        // linePaint is set up again on every pass because the end of onDraw calls reset(), which
        // clears colour, style, stroke width and path effect.
        linePaint.setDither(true);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        // Integer division: unit 18 gives a 3 px stroke, while any width under 300 gives unit/5 =
        // 0, which Android draws as a one-pixel hairline.
        linePaint.setStrokeWidth(unit/5);
        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        final Path path = this.path;
        
        path.reset();
        // Horizontal connector at y = height/20 + unit ending at x = width/2 + unit, exactly the
        // left edge of the top circle (centre x width/2 + unit + width/12, radius width/12).
        path.moveTo((width/3)+(unit*4), height/10/2+unit);
        path.lineTo((width/2)+unit, height/10/2+unit);

        // A second subpath starts at the bottom-left corner and zigzags around the baseline height
        // - height/13, the centre height of the bottom circle, with offsets from the ArcUtil and
        // DrawSteps helpers scaled by unit.
        path.moveTo(0,height);
        path.lineTo(unit*3/2, ArcUtil.subtractScaled(unit, 3, 2, height));
        path.lineTo(unit*3/2, ArcUtil.subtractScaled(unit, 7, 2, height));
        path.lineTo(unit*3, ArcUtil.subtractScaled(unit, 9, 2, height));
        path.lineTo(unit*3, DrawSteps.addScaled(unit, 3, 2, height-height/13));
        path.lineTo(width/6, DrawSteps.addScaled(unit, 3, 2, height-height/13));
        path.lineTo(width/6+unit, DrawSteps.addScaled(unit, 5, 2, height-height/13));
        path.lineTo(width/5+unit, DrawSteps.addScaled(unit, 5, 2, height-height/13));
        path.moveTo(width/5+unit, ArcUtil.subtractScaled(unit, 5, 2, height-height/13));
        path.lineTo(width/6+unit, ArcUtil.subtractScaled(unit, 5, 2, height-height/13));
        path.lineTo(width/6, ArcUtil.subtractScaled(unit, 3, 2, height-height/13));
        path.lineTo(unit*3, ArcUtil.subtractScaled(unit, 3, 2, height-height/13));
        path.lineTo(unit*3, ArcUtil.subtractScaled(unit, 7, 2, height-height/13));
        path.lineTo(unit*3/2, ArcUtil.subtractScaled(unit, 9, 2, height-height/13));
        path.lineTo(unit*3/2, ArcUtil.subtractScaled(unit, 13, 2, height-height/13));
        path.lineTo(0, ArcUtil.subtractScaled(unit, 15, 2, height-height/13));
        
        canvas.drawPath(path,linePaint);
        
        // At 1080 x 1920: unit 18, centre (540 + 18 + 90, 96 + 18) = (648, 114), radius 90.
        canvas.drawCircle((width/2)+unit+width/6/2, height/10/2+unit, width/6/2, linePaint);
        
        canvas.drawCircle((width/5)+unit/5+width/6/2, height-height/13, width/6/2, linePaint);
        
     	if (topIcon != null) 
     	{
     			// A 4-unit square centred on the top circle; at 1080 x 1920 that is left 612, top
     			// 78, right 684, bottom 150.
     			topIcon.setBounds((width/2)+unit+width/6/2-(unit*2), height/10/2+unit-(unit*2), (width/2)+unit+width/6/2+(unit*2), height/10/2+unit+(unit*2));
     			topIcon.draw(canvas);
     	}

     	if (bottomIcon != null) 
     	{
            	// Same square centred on the bottom circle, at x 216 + 3 + 90 = 309 and y 1920 -
            	// 147 = 1773 for 1080 x 1920.
            	bottomIcon.setBounds((width/5)+unit/5+width/6/2-(unit*2), (height-height/13)-(unit*2), (width/5)+unit/5+width/6/2+(unit*2), (height-height/13)+(unit*2));
            	bottomIcon.draw(canvas);
     	}

     	path.reset();
        linePaint.setStyle(Paint.Style.FILL);
        
        // Five filled dots of radius unit/4 in a column at x = unit; the last two sit 3 units
        // above and below the baseline.
        canvas.drawCircle(unit, height-height/13, unit/4, linePaint);
        canvas.drawCircle(unit, ArcUtil.subtractScaled(unit, 3, 2, height-height/13), unit/4, linePaint);
        canvas.drawCircle(unit, DrawSteps.addScaled(unit, 3, 2, height-height/13), unit/4, linePaint);
        canvas.drawCircle(unit, height-height/13-(unit*3), unit/4, linePaint);
        canvas.drawCircle(unit, height-height/13+(unit*3), unit/4, linePaint);
        
        path.reset();
    	linePaint.setStyle(Paint.Style.STROKE);
    	
    	// The two dashed lines span the same x range as the connector, one unit above and one unit
    	// below it.
    	linePaint.setPathEffect(dashEffect);
    	path.moveTo((width/3)+(unit*4), height/10/2);
        path.lineTo((width/2)+unit, height/10/2);
        path.moveTo((width/3)+(unit*4), height/10/2+(unit*2));
        path.lineTo((width/2)+unit, height/10/2+(unit*2));
        canvas.drawPath(path,linePaint);
        
    	linePaint.setPathEffect(cornerEffect);
    	int arrowHeight = height / 20;
        int chartPositionY = (int)(height/8);
        
		// Three bracket outlines for the min, average and max rows, each chartPositionY = height/8
		// lower: 0, 240 and 480 px down at 1920 high, with arrowHeight 96.
		for (int n = UNSET;n < 3; n++)
		{
			path.reset();
			path.moveTo(unit*5/2, height/3+(chartPositionY*n));
			path.lineTo(unit*5/2, DrawSteps.addProduct(unit, 3, height/3, chartPositionY*n));
	        path.lineTo(width/3+unit*5, DrawSteps.addProduct(unit, 3, height/3, chartPositionY*n));
	        path.lineTo(width/3+unit*5, (height/3)+(unit*3)+arrowHeight+(chartPositionY*n));
	        path.lineTo(unit*5/2, (height/3)+(unit*3)+arrowHeight+(chartPositionY*n));
	        path.lineTo(unit*5/2, (height/3)+(unit*6)+arrowHeight+(chartPositionY*n));
			canvas.drawPath(path,linePaint);
		}
		
		// Each summary text rides a horizontal path at height/3 + height/25 plus its row step; the
		// vOffset of 1.5% of height (28.8 px at 1920) pushes the glyphs below that path.
		textPaint.setTextSize(unit*5/2);
        
		path.reset();
		path.moveTo(unit*5/2, height/3+height/25);
		path.lineTo(width/3+unit*5, height/3+height/25);
		canvas.drawTextOnPath(minText, path, 0.0f, (height*1.5f)/100.0f, textPaint);
		
		path.reset();
		path.moveTo(unit*5/2, (height/3)+height/25+(chartPositionY*1));
		path.lineTo(width/3+unit*5, (height/3)+height/25+(chartPositionY*1));
		canvas.drawTextOnPath(avgText, path, 0.0f, (height*1.5f)/100.0f, textPaint);
		
		path.reset();
		path.moveTo(unit*5/2, (height/3)+height/25+(chartPositionY*2));
		path.lineTo(width/3+unit*5, (height/3)+height/25+(chartPositionY*2));
		canvas.drawTextOnPath(maxText, path, 0.0f, (height*1.5f)/100.0f, textPaint);
		
		// Current temperature is drawn at unit*5 (90 px at unit 18), twice the row size, above the
		// first row at height/3 - height/20.
		textPaint.setTextSize(unit*5);
		
		// Current Temperature
		path.reset();
        path.moveTo(unit*5/2, height/3-height/20);
        path.lineTo(width/3+unit*5, height/3-height/20);
        canvas.drawTextOnPath(currentText, path, 0.0f, unit, textPaint);
        
        textPaint.setTextSize(unit*5/2);
        
        // 5-Day Forecast
        int arrowHeight5Day = height/12;
        int chartPositionY5Day = height/7;
        
        for (int n = UNSET;n < 5; n++)
        {
        	path.reset();
        	path.moveTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/5)+chartPositionY5Day*n);
	        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), DrawSteps.addProduct(unit, 4, height/5, chartPositionY5Day*n));
	        path.lineTo(width-width/3, DrawSteps.addProduct(unit, 4, height/5, chartPositionY5Day*n));
	        path.lineTo(width-width/3, (height/5)+(unit*4)+arrowHeight5Day+chartPositionY5Day*n);
	        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/5)+(unit*4)+arrowHeight5Day+chartPositionY5Day*n);
	        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/5)+(unit*8)+arrowHeight5Day+chartPositionY5Day*n);
	        canvas.drawPath(path,linePaint);
        }
        
        path.reset();
        path.moveTo(width-width/3, height/4);
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), height/4);
        // Day labels use vOffset height/100 (integer, 19 at 1920). Ranges sit on paths height/20
        // lower with a negative offset of 0.5% of height, lifting them 9.6 px.
        canvas.drawTextOnPath(rowLabel1, path, 0.0f, height/100, textPaint);
		
		path.reset();
        path.moveTo(width-width/3, (height/4)+height/20);
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+height/20);
        canvas.drawTextOnPath(rowRange1, path, 0.0f, (-height*0.5f)/100.0f, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+chartPositionY5Day);
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+chartPositionY5Day);
        canvas.drawTextOnPath(rowLabel2, path, 0.0f, height/100, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+height/20+chartPositionY5Day);
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+height/20+chartPositionY5Day);
        canvas.drawTextOnPath(rowRange2, path, 0.0f, (-height*0.5f)/100.0f, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+(chartPositionY5Day*2));
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+(chartPositionY5Day*2));
        canvas.drawTextOnPath(rowLabel3, path, 0.0f, height/100, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+height/20+(chartPositionY5Day*2));
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+height/20+(chartPositionY5Day*2));
        canvas.drawTextOnPath(rowRange3, path, 0.0f, (-height*0.5f)/100.0f, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+(chartPositionY5Day*3));
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+(chartPositionY5Day*3));
        canvas.drawTextOnPath(rowLabel4, path, 0.0f, height/100, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+height/20+(chartPositionY5Day*3));
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+height/20+(chartPositionY5Day*3));
        canvas.drawTextOnPath(rowRange4, path, 0.0f, (-height*0.5f)/100.0f, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+(chartPositionY5Day*4));
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+(chartPositionY5Day*4));
        canvas.drawTextOnPath(rowLabel5, path, 0.0f, height/100, textPaint);
        
        path.reset();
        path.moveTo(width-width/3, (height/4)+height/20+(chartPositionY5Day*4));
        path.lineTo(ArcUtil.subtractScaled(unit, 5, 2, width), (height/4)+height/20+(chartPositionY5Day*4));
        canvas.drawTextOnPath(rowRange5, path, 0.0f, (-height*0.5f)/100.0f, textPaint);
        
        textPaint.setTextSize(unit*4);
        
        // City Text
        path.reset();
        // Both paths span the middle three fifths of the width; with hOffset 0 and the paint's
        // default left alignment, text starts at the left end of each path.
        path.moveTo(width/5, height/7);
        path.lineTo(width-(width/5), height/7);
        canvas.drawTextOnPath(cityName, path, 0.0f, 0.0f, textPaint);
        
        // Condition Text
        path.reset();
        path.moveTo(width/5, height/5);
        path.lineTo(width-(width/5), height/5);
        canvas.drawTextOnPath(condition, path, 0.0f, 0.0f, textPaint);
        
        // Clears colour, style, width and path effect so nothing carries into the next pass;
        // anti-aliasing is set again because reset() drops the flag passed to the constructor.
        linePaint.reset();
    	linePaint.setAntiAlias(true);
    }
}
