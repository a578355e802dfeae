package unnamed;

/** A text layout cache. */
interface TextLayoutCache {
}
