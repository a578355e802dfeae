/*
 * Declares two empty marker interfaces: ComposeBody, public, and StateProvider, package-private.
 */
package unnamed;

public interface ComposeBody {
}

interface StateProvider {
}
