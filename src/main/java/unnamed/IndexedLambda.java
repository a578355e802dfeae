package unnamed;

/** ChainedModifier's toString fold: appends each element to the builder, comma-separated after "[". */
final class IndexedLambda implements BiSuspendFunction {
    IndexedLambda(byte variant) {
    }

    @Override
    public Object invoke(Object builder, Object element) {
        StringBuilder sb = (StringBuilder) builder;
        if (sb.length() > 1) {
            sb.append(", ");
        }
        return sb.append(element);
    }
}
