package unnamed;

/** The composer's current CompositionLocal map. */
public interface LocalValueMap {
}
