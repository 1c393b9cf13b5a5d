/*
 * Callbacks for reporting the start, success, error and completion of loading a Typeface.
 */
package font;

import android.graphics.Typeface;

public interface Item {
	
	public void onFontLoaded(Typeface typeface);
	public void onError(String error);
	public void onLoadStart();
	public void onLoadComplete();

	
	
}
