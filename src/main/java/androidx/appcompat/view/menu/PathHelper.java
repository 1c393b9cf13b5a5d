package androidx.appcompat.view.menu;

/**
 * Integer offsets for the weather chart.
 */
public final class PathHelper {

    public static int addScaled(int a, int m, int d, int base) {
        return base + a * m / d;
    }

    public static int addProduct(int a, int b, int c, int d) {
        return c + a * b + d;
    }
}
