/*
 * Declares two empty package-private interfaces, DrawTarget and FrameContext, with no members.
 */
package unnamed;

interface DrawTarget {
}

interface FrameContext {
}
