package unnamed;

/** L is the fragments' paint modifier. */
public final class xk0 {
    public static xl0 L(xl0 modifier, ju0 painter, of alignment, d41 scale, float alpha, Object colorFilter, int defaults) {
        return modifier;
    }
}
