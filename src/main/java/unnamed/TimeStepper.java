/*
 * Contract for computing a frame's time delta from measured timing and context.
 */
package unnamed;

public interface TimeStepper {
    long computeTimeDelta(DrawTarget gpu, long deltaNs, FrameContext ctx, long measuredEndNs);
}
