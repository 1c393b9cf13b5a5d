package androidx.appcompat.view.menu;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import format.HexFormat;

/**
 * The app's outlined helpers under their compiled names: colour strings, paints, points on a
 * circle (degrees) and path steps that return the next coordinate.
 */
public final class h0_2 {

    public static String o(int percent, StringBuilder builder, String rgb) {
        return builder.append(HexFormat.toAlphaHex(percent)).append(rgb).toString();
    }

    public static String n(int brightness, int step, StringBuilder builder, String rgb) {
        return o(brightness - step, builder, rgb);
    }

    public static Paint m(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    public static PathEffect l(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }

    public static double e(double degrees, double radius, double centerX) {
        return centerX + d(degrees, radius);
    }

    public static double A(double degrees, double radius, double centerY) {
        return centerY + z(degrees, radius);
    }

    public static double d(double degrees, double radius) {
        return radius * Math.cos(Math.toRadians(degrees));
    }

    public static double z(double degrees, double radius) {
        return radius * Math.sin(Math.toRadians(degrees));
    }

    public static void u(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    public static int D(Path path, float x, float y, int a, int n, int d) {
        path.lineTo(x, y);
        return a * n / d;
    }

    public static int j(Path path, float x, float y, int a, int n, int b) {
        path.lineTo(x, y);
        return b - a * n;
    }

    public static int i(int a, int n, int d, int b) {
        return a * n / d + b;
    }

    public static int C(int a, int n, int b, int c) {
        return a * n + b + c;
    }
}
