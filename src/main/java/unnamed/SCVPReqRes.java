package unnamed;

public class SCVPReqRes extends getEnterAnim {
   private final getCurrentTrackSelections header;
   private final getCurrentTrackSelections body;

   @Override
   public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
      // The constructor argument 2 leaves room for the two possible elements, the header and the
      // body.
      accessgetSendingNotificationsp elements = new accessgetSendingNotificationsp(2);
      // The optional header is written as a tagged element ahead of the body
      if (this.header != null) {
         // The header is wrapped with tag number 0 and a true flag. The parsing constructor relies
         // on this wrapper to tell a header apart from a body.
         elements.isCompatVectorFromResourcesEnabled(new initializeBridge(true, 0, this.header));
      }

      elements.isCompatVectorFromResourcesEnabled(this.body);
      return new FLATBUFFERS_1_12_0(elements);
   }

   public getCurrentTrackSelections getAuthRequestContext() {
      return this.body;
   }

   public getCurrentTrackSelections setCustomHttpHeaders() {
      return this.header;
   }

   /**
    * An existing instance is returned as is and null stays null. Any other object is converted and
    * then parsed by the private constructor.
    */
   public static SCVPReqRes isCompatVectorFromResourcesEnabled(Object obj) {
      return obj instanceof SCVPReqRes ? (SCVPReqRes)obj : (obj != null ? new SCVPReqRes(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj)) : null);
   }

   public SCVPReqRes(getCurrentTrackSelections header, getCurrentTrackSelections body) {
      this.header = header;
      this.body = body;
   }

   /**
    * With no header, encoding writes only the body.
    */
   public SCVPReqRes(getCurrentTrackSelections body) {
      this.header = null;
      this.body = body;
   }

   private SCVPReqRes(sliceArray_ZRhS8yI array) {
      ViewOscillatorElevationSet bodyElement;
      // A tagged first element is taken as the header, so the body moves to index 1. Otherwise
      // index 0 holds the body and the header stays null.
      if (array.getPercentDownloaded(0) instanceof activityViewModels) {
         this.header = getCurrentTrackSelections.getJSHierarchy(activityViewModels.setCustomHttpHeaders(array.getPercentDownloaded(0)), true);
         bodyElement = array.getPercentDownloaded(1);
      } else {
         this.header = null;
         bodyElement = array.getPercentDownloaded(0);
      }

      this.body = getCurrentTrackSelections.getPercentDownloaded(bodyElement);
   }
}
