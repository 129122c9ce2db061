/*
 * Declares an empty class with no members, state or behaviour.
 */
package lorlelin

class EmptyStub
