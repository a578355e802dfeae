/*
 * A ComposeBody that also hands out a StateProvider through getStateProvider.
 */
package unnamed;

public interface ScrollStateHolder extends ComposeBody {
    StateProvider getStateProvider();
}
