package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Merged small lambdas; variant 0 places spaced children at the start. */
public final class SharedLambdas {
    public final byte variant;

    public SharedLambdas(byte variant) {
        this.variant = variant;
    }

    /** A {@code when} over a sealed type met a case it does not list. */
    public static void unmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
