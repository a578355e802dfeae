/*
 * Package-private marker interface declaring no members; it only tags types.
 */
package unnamed;

interface ResultHolderState {
}
