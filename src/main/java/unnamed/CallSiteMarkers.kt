/*
 * Finds marker-tagged call-site frames in a new Exception's stack trace.
 */
package unnamed

class CallSiteMarkers {
  fun creationSite(): StackTraceElement {
    return StackFrames.findFrame(Exception(), "_CREATION")
  }

  fun boundarySite(): StackTraceElement {
    return StackFrames.findFrame(Exception(), "_BOUNDARY")
  }
}
