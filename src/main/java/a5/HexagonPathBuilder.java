package a5;

import android.graphics.Path;

/**
 * Builds a regular polygon path (the glow ring's hexagons).
 */
public final class HexagonPathBuilder {
    public final Path path = new Path();

    // A closed regular polygon of the given circumradius about (cx, cy), first vertex at 0 degrees.
    public final void setPolygon(float cx, float cy, float radius, int sides) {
        // The path is reused between calls, so it is reset first. With sides of zero or less the
        // loop never runs and the path stays empty.
        path.reset();
        for (int i = 0; i < sides; i++) {
            double angle = 2 * Math.PI * i / sides;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
