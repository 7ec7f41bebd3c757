/*
 * Declares an internal class with no state or behaviour.
 */
package unnamed

internal class EmptyMarker
