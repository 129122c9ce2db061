/*
 * Empty marker class that its hidden deprecation level keeps out of reach of source callers.
 */
package lorlelin

@Deprecated(message = "Inserted into generated code and should not be used directly", level = DeprecationLevel.HIDDEN)
class HiddenGeneratedMarker()
