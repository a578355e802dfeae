/*
 * An Android EdgeEffect that sets pullDistance to zero before each absorb, pull and release call
 * goes on to the framework, and keeps a maxDistance measured in pixels.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class OverscrollEdgeEffect extends EdgeEffect {
    public final float maxDistance;
    public float pullDistance;

    public OverscrollEdgeEffect(Context context) {
        super(context);
        // Density times one is one density-independent pixel expressed in pixels, for example
        // 2.625 on a screen of that density.
        this.maxDistance = ComposeUtils.getDensity(context).density * 1.0f;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }
}
