/*
 * Declares a marker interface with no members.
 */
package unnamed

interface Tagged
