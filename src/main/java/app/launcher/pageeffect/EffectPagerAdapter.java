/*
 * Pager adapter for the effect preview: three full-page TextViews numbered 1 to 3 on grey
 * backgrounds, with the text in the launcher's theme colour.
 */
package app.launcher.pageeffect;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lw.striphighstyle.launcher.Launcher;

/**
 * Three numbered sample pages for the effect preview.
 */
public final class EffectPagerAdapter extends PagerAdapter {
    /**
     * The array length sets the page count, so adding a colour adds a page.
     */
    public static final int[] COLORS = {Color.DKGRAY, Color.GRAY, Color.LTGRAY};

    @Override
    public int getCount() {
        return COLORS.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view for each position the pager asks for; it is removed again in destroyItem.
        TextView page = new TextView(container.getContext());
        page.setText(String.valueOf(position + 1));
        page.setTextSize(48);
        // getColorHex gives the digits without the '#', which is added here before parsing.
        page.setTextColor(Color.parseColor("#" + Launcher.instance.getColorHex()));
        page.setGravity(Gravity.CENTER);
        // Positions run from 0 to getCount() - 1, so the index always lies inside COLORS.
        page.setBackgroundColor(COLORS[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity is the
        // match.
        return view == object;
    }
}
