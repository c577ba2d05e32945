package app.theme;

/** Stand-in for the shape library's edge path, which ThemeHelper.appendStraightEdge extends. */
public class EdgePath {
    public float endX;
    public float endY;

    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
    }
}
