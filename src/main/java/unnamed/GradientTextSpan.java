/*
 * Paints text with a shader: on each draw it sets the paint alpha and installs the shader held by
 * a derived lazy value, which SpanAction builds from this span. The span's size starts as a
 * mutable PackedSize holding a fixed constant.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final BrushSpec brushSpec;
    public final float alpha;
    public final MutableValue size;
    public final LazyValue shader;

    @Override
    public final void updateDrawState(TextPaint paint) {
        DrawUtils.setAlpha(paint, this.alpha);
        paint.setShader((Shader) this.shader.getValue());
    }

    public GradientTextSpan(BrushSpec brushSpec, float alpha) {
        this.brushSpec = brushSpec;
        this.alpha = alpha;
        this.size = ThemeAccess.mutableValueOf(new PackedSize(9205357640488583168L));
        this.shader = LazyValues.derived(new SpanAction(this, (byte) 4));
    }
}
