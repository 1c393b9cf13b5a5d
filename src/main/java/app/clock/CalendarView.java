/*
 * Draws a month calendar for the current date onto the canvas: the month name, a row of seven
 * weekday labels starting with Sunday, and a grid of day numbers seven columns wide and six rows
 * deep. Every layout measure comes from the size field given to the constructor, not from the
 * view's measured bounds. On each frame onDraw rebuilds a list of 42 cell strings (leading blanks,
 * padded day numbers, trailing blanks) and reads it back by fixed index. drawDayText compares each
 * cell with today's day-of-month text and draws the match in the highlight paint. updateMonthName
 * supplies the month name, from the constructor and again shortly after attach.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.R;

import views.Refreshable;
import util.CalendarText;
import common.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Draws a fixed six-row month grid for the current month, sized from size rather than the view's
 * measured width, with today's number drawn in the highlight paint.
 */
public final class CalendarView extends RelativeLayout implements Refreshable {
    /**
     * Moved by onDraw to the 1st and then to the last day of the month, so after a frame it no
     * longer holds the current day.
     */
    public Calendar calendar;
    public String colorHex;
    /**
     * Width in pixels passed to the constructor; every position and text size in onDraw is a
     * fraction of it.
     */
    public int size;
    public int secondarySize;
    public Context context;
    public float touchX;

    /**
     * Pattern "d" gives the day of month with no padding, such as "7" or "21", and is used only to
     * build todayText.
     */
    public SimpleDateFormat dateFormat;
    public Paint textPaint;

    /**
     * Today's unpadded day number; drawDayText trims each cell before comparing, so the padded "
     * 7" still matches "7".
     */
    public String todayText;

    /**
     * Two spaces, the same character count as a padded single-digit day such as " 5".
     */
    public String blankCell;

    public int daysInMonth;
    /**
     * Position of the 1st in the week, from 1 for Sunday to 7 for Saturday; onDraw adds one fewer
     * blank than this before day 1.
     */
    public int firstDayOffset;
    public String firstWeekday;
    public Paint borderPaint;
    public String fridayLabel;

    /**
     * Runs from the constructor, so the first draw has the month's name, and again from a delayed
     * post after attach.
     */
    public final void updateMonthName() {
        now = new Date();
        calendar = Calendar.getInstance();
        calendar.setTime(now);

        Date currentMonth = Calendar.getInstance().getTime();

        // In both branches the name is formatted with pattern "MMMM" in Locale.ENGLISH, such as
        // "March", and then passed through CalendarText.formatText.
        this.monthName = Preferences.instance.getString(R.string.pref_key__language_code, "").equals("en")
                ? CalendarText.formatText(new SimpleDateFormat("MMMM", Locale.ENGLISH)
                .format(currentMonth.getTime()))
                : CalendarText.formatText(new SimpleDateFormat("MMMM", Locale.ENGLISH)
                .format(currentMonth.getTime()));
    }

    public int rowHeight;
    public int columnWidth;


    public int headerY;

    public boolean attached;
    public String highlightedText;
    public String monthName;
    public static final int NONE = 0;
    public int leftMargin;

    /**
     * Set to size / 22 on every frame and applied to textPaint for the weekday labels and the day
     * numbers.
     */
    public int textSize;

    /**
     * Count of cells added so far, which also serves as the index of the next insert into
     * dayCells.
     */
    public int cellCount;
    /**
     * Set to width / 15 in the constructor; it is both the text size of highlightPaint and the
     * offset drawDayText uses to shift today's number.
     */
    public int highlightSize;
    public Date now;
    public Date lastOfMonth;
    public Paint highlightPaint;
    public Date firstOfMonth;

    /**
     * Raw list of String cells in reading order, row by row; onDraw casts each element back to
     * String.
     */
    public ArrayList dayCells;
    public String sundayLabel;
    public String mondayLabel;
    public String tuesdayLabel;
    public String wednesdayLabel;
    public String thursdayLabel;
    public String saturdayLabel;


    @Override
    public final void onDraw(final Canvas pCanvas) {
        super.onDraw(pCanvas);

        // colorHex is stored without the leading '#', so it is prepended here; Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        highlightPaint.setColor(Color.parseColor("#" + colorHex));
        borderPaint.setColor(Color.parseColor("#" + colorHex));

        highlightPaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);

        borderPaint.setTypeface(typeface);

        //Date Assignment
        now = new Date();
        // A new Calendar on each frame keeps the grid on the current month even if the view stays
        // on screen past midnight at the end of a month.
        calendar = Calendar.getInstance();

        dayCells = new ArrayList();
        // Must run before the calendar is moved to the 1st below, or todayText would always be
        // "1".
        todayText = dateFormat.format(calendar.getTime());

        // Taken from the constructor's width, so the drawing keeps the same scale whatever size
        // the layout gives the view.
        int width = size;

        //Frame Drawing
        //Monthname
        leftMargin = width / 13;
        // Baseline of the weekday header. For example, size 520 gives leftMargin 40, headerY 130
        // and a month name baseline of 520 / 6 = 86.
        headerY = width / 4;

        //Calendar Instance of now


        calendar.setTime(now);

        //Default Justify
        textPaint.setTextAlign(Paint.Align.CENTER);

        //MonthName
        pCanvas.drawText(monthName, width * 47 / 100, width / 6, textPaint);


        //Header Filling
        textSize = width / 22;
        // With size 520: textSize 23, columnWidth 65 and rowHeight 57, so the six day rows sit at
        // baselines 187, 244, 301, 358, 415 and 472.
        columnWidth = width / 8;
        rowHeight = width / 9;

        //Day text paint
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);


        //Weekday header

        pCanvas.drawText(sundayLabel, leftMargin, headerY, textPaint);
        //...Monday...header y + column Width
        pCanvas.drawText(mondayLabel, leftMargin + columnWidth, headerY, textPaint);

        //...Tuesday...header y + column Width * 2
        pCanvas.drawText(tuesdayLabel, (leftMargin + columnWidth * 2), headerY, textPaint);
        //...wednesday
        pCanvas.drawText(wednesdayLabel, (leftMargin + columnWidth * 3), headerY, textPaint);
        //...thursday
        pCanvas.drawText(thursdayLabel, (leftMargin + columnWidth * 4), headerY, textPaint);
        //..Friday
        pCanvas.drawText(fridayLabel, (leftMargin + columnWidth * 5), headerY, textPaint);
        //...Saturday
        pCanvas.drawText(saturdayLabel, (leftMargin + columnWidth * 6), headerY, textPaint);

        //WeekDay Row End
        //Month Start-End Header
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Captured after DAY_OF_MONTH is set to 1, so this is the first day of the current month
        // at the current time of day.
        firstOfMonth = new Date(calendar.getTimeInMillis());

        // Formatted in Locale.ENGLISH so that the "Sun" to "Sat" comparisons below match whatever
        // the device language is.
        firstWeekday = new SimpleDateFormat("EEE", Locale.ENGLISH).format(firstOfMonth);

        blankCell = "  ";
        // Each English abbreviation from Sun to Sat matches one branch below and replaces this
        // starting value with its weekday position from 1 to 7.
        firstDayOffset = 3;
        //Start Day Row Cases
        if (firstWeekday.equals("Sun")) {
            firstDayOffset = 1;

        } else if (firstWeekday.equals("Mon")) {
            firstDayOffset = 2;

        } else if (firstWeekday.equals("Tue")) {
            firstDayOffset = 3;

        } else if (firstWeekday.equals("Wed")) {
            firstDayOffset = 4;

        } else if (firstWeekday.equals("Thu")) {
            firstDayOffset = 5;

        } else if (firstWeekday.equals("Fri")) {
            firstDayOffset = 6;

        } else if (firstWeekday.equals("Sat")) {
            firstDayOffset = 7;

        }


        // getActualMaximum gives the real length of this month, such as 29 for a leap-year
        // February or 30 for April.
        this.calendar.set(Calendar.DAY_OF_MONTH, this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        lastOfMonth = new Date(calendar.getTimeInMillis());




        // Formatting the last day with "dd" and parsing it yields the month's length, such as "30"
        // becoming 30.
        daysInMonth = Integer
                .parseInt(new SimpleDateFormat("dd", Locale.ENGLISH).format(lastOfMonth));
        int day = 1;

        dayCells.clear();
        cellCount = 0;

        // Adds firstDayOffset - 1 blanks. A month that starts on a Wednesday (offset 4) gets three
        // blanks at indices 0 to 2, so day 1 falls in column 3 under the Wednesday label.
        while (day < this.firstDayOffset) {
            this.dayCells.add(this.cellCount, this.blankCell);
            cellCount++;
            day++;
        }

        day = 1;
        while (day <= this.daysInMonth) {
            // Single-digit days get a leading space so that " 5" and "15" take the same number of
            // characters; day is never below 1 here.
            if (day > 0 && day < 10) {
                this.dayCells.add(this.cellCount, " " + day);
            } else {
                this.dayCells.add(this.cellCount, String.valueOf(day));
            }
            cellCount++;
            day++;
        }

        // Pads the list to exactly 42 cells (six rows) so the fixed reads of indices 0 to 41 below
        // never go out of range, even for 31 days starting on a Friday or Saturday.
        while (this.cellCount < 42) {
            this.dayCells.add(this.cellCount, this.blankCell);
            cellCount++;
        }

        // Shifts the day columns right by a fifth of the header margin, for example from 40 to 48.
        // leftMargin is recomputed from width on every frame, so this shift does not build up
        // across frames.
        leftMargin += leftMargin / 5;

        //Row One

        drawDayText(pCanvas, (String) dayCells.get(0), leftMargin, headerY + rowHeight, textPaint);
        // Each cell is index row * 7 + column, drawn at x = leftMargin + column * columnWidth and
        // y = headerY + (row + 1) * rowHeight.
        drawDayText(pCanvas, (String) dayCells.get(1), leftMargin + columnWidth, headerY + rowHeight, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(2), (leftMargin + columnWidth * 2), headerY + rowHeight, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(3), (leftMargin + columnWidth * 3), headerY + rowHeight, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(4), (leftMargin + columnWidth * 4), headerY + rowHeight, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(5), (leftMargin + columnWidth * 5), headerY + rowHeight, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(6), (leftMargin + columnWidth * 6), headerY + rowHeight, textPaint);

        //Row Two

        drawDayText(pCanvas, (String) dayCells.get(7), leftMargin, headerY + rowHeight * 2, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(8), leftMargin + columnWidth, headerY + rowHeight * 2, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(9), (leftMargin + columnWidth * 2), headerY + rowHeight * 2, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(10), (leftMargin + columnWidth * 3), headerY + rowHeight * 2, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(11), (leftMargin + columnWidth * 4), headerY + rowHeight * 2, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(12), (leftMargin + columnWidth * 5), headerY + rowHeight * 2, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(13), (leftMargin + columnWidth * 6), headerY + rowHeight * 2, textPaint);


        //Row Three

        drawDayText(pCanvas, (String) dayCells.get(14), leftMargin, headerY + rowHeight * 3, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(15), leftMargin + columnWidth, headerY + rowHeight * 3, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(16), (leftMargin + columnWidth * 2), headerY + rowHeight * 3, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(17), (leftMargin + columnWidth * 3), headerY + rowHeight * 3, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(18), (leftMargin + columnWidth * 4), headerY + rowHeight * 3, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(19), (leftMargin + columnWidth * 5), headerY + rowHeight * 3, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(20), (leftMargin + columnWidth * 6), headerY + rowHeight * 3, textPaint);

        //Row Four

        drawDayText(pCanvas, (String) dayCells.get(21), leftMargin, headerY + rowHeight * 4, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(22), leftMargin + columnWidth, headerY + rowHeight * 4, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(23), (leftMargin + columnWidth * 2), headerY + rowHeight * 4, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(24), (leftMargin + columnWidth * 3), headerY + rowHeight * 4, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(25), (leftMargin + columnWidth * 4), headerY + rowHeight * 4, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(26), (leftMargin + columnWidth * 5), headerY + rowHeight * 4, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(27), (leftMargin + columnWidth * 6), headerY + rowHeight * 4, textPaint);

        //Row Five
        //Month last row

        drawDayText(pCanvas, (String) dayCells.get(28), leftMargin, headerY + rowHeight * 5, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(29), leftMargin + columnWidth, headerY + rowHeight * 5, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(30), (leftMargin + columnWidth * 2), headerY + rowHeight * 5, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(31), (leftMargin + columnWidth * 3), headerY + rowHeight * 5, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(32), (leftMargin + columnWidth * 4), headerY + rowHeight * 5, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(33), (leftMargin + columnWidth * 5), headerY + rowHeight * 5, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(34), (leftMargin + columnWidth * 6), headerY + rowHeight * 5, textPaint);

        //Row Six

        drawDayText(pCanvas, (String) dayCells.get(35), leftMargin, headerY + rowHeight * 6, textPaint);
        // This row is reached only by long months that start late. A 31-day month starting on a
        // Friday has 5 blanks and then days at indices 5 to 35, so day 31 lands here in column 0.
        drawDayText(pCanvas, (String) dayCells.get(36), leftMargin + columnWidth, headerY + rowHeight * 6, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(37), (leftMargin + columnWidth * 2), headerY + rowHeight * 6, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(38), (leftMargin + columnWidth * 3), headerY + rowHeight * 6, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(39), (leftMargin + columnWidth * 4), headerY + rowHeight * 6, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(40), (leftMargin + columnWidth * 5), headerY + rowHeight * 6, textPaint);
        drawDayText(pCanvas, (String) dayCells.get(41), (leftMargin + columnWidth * 6), headerY + rowHeight * 6, textPaint);


    }

    public Typeface typeface;


    // Today's date is drawn shifted with the highlight paint
    public final void drawDayText(final Canvas pCanvas, final String pDate, final int pX, final int pY, final Paint pDayPaint) {
        // Padding is trimmed before comparing. Blank cells trim to an empty string and never
        // match, because todayText always has at least one digit.
        if (todayText.equalsIgnoreCase(pDate.trim())) {
            // Today's number is drawn half of highlightSize to the left and a third of it lower,
            // in the larger highlight text. With size 520 that is a 34-pixel text shifted 17
            // pixels left and 11 down.
            pCanvas.drawText(pDate, pX - highlightSize / 2, pY + highlightSize / 3, highlightPaint);
        } else {
            pCanvas.drawText(pDate, pX, pY, pDayPaint);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;


        // The no-argument Handler posts to the looper of the attaching thread, so updateMonthName
        // runs there after 350 ms. Nothing is invalidated here, so a changed name shows on the
        // next draw.
        new Handler().postDelayed(() -> updateMonthName(), 350);


    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the superclass detach runs.
        attached = false;

        super.onDetachedFromWindow();
    }

    /**
     * Sets only the context; the paints, labels, date format and month name that onDraw reads are
     * prepared by the five-argument constructor.
     */
    public CalendarView(Context context) {
        super(context);

    }

    public CalendarView(int width, int height, Context context, String colorHex, Typeface typeface) {
        super(context);
        // The width becomes size and drives all layout; the height is kept separately in
        // secondarySize.
        this.size = width;
        this.secondarySize = height;
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only textPaint gets a fixed color; the highlight and border paints take colorHex at the
        // start of every onDraw.
        this.textPaint.setColor(Color.WHITE);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightSize = width / 15;
        this.highlightPaint.setTextSize(highlightSize);
        // Uses the default locale, which matters only for the digits produced in todayText.
        this.dateFormat = new SimpleDateFormat("d");
        // Labels are read once at construction and uppercased with the default locale, so a later
        // language change is not picked up by this instance.
        this.sundayLabel = context.getResources().getString(R.string.sun).toUpperCase();
        this.mondayLabel = context.getResources().getString(R.string.mon).toUpperCase();
        this.tuesdayLabel = context.getResources().getString(R.string.tue).toUpperCase();
        this.wednesdayLabel = context.getResources().getString(R.string.wed).toUpperCase();
        this.thursdayLabel = context.getResources().getString(R.string.thu).toUpperCase();
        this.fridayLabel = context.getResources().getString(R.string.fri).toUpperCase();
        this.saturdayLabel = context.getResources().getString(R.string.sat).toUpperCase();
        // Runs last so that the very first onDraw already has a monthName to draw.
        updateMonthName();
    }

}
