package screens;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.Launcher;

public final class ScreenFactory {
    public final int id;

    public ScreenFactory(int id) {
        this.id = id;
    }

    public final View build() {
        return new RelativeLayout(Launcher.instance);
    }
}
