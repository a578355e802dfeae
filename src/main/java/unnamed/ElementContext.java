/*
 * Marker type for the context whose thread-context elements an ElementCollector gathers.
 */
package unnamed;

interface ElementContext {
}
