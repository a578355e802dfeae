/*
 * Supplies the circle shape as one shared constant, plus rounded shapes of a given corner radius
 * built through KtBridge.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ShapeFactory {
    public static final Shape CIRCLE = RoundedCornerShapeKt.getCircleShape();

    private ShapeFactory() {}

    public static Shape rounded(float radius) {
        return KtBridge.rounded(radius);
    }
}
