/*
 * Wraps the five-part timeout policy of the base class: from converts other objects by parsing
 * them as a Sequence, and a constructor copies a base instance through its five getters.
 */
package unnamed;

public class RequestTimeoutPolicy extends BaseRequestTimeoutPolicy {
     /**
      * An existing RequestTimeoutPolicy is returned as is, any other non-null object, a base
      * instance included, goes through Sequence.from, and null yields null.
      */
     public static RequestTimeoutPolicy from (final Object obj) {
          if (obj instanceof RequestTimeoutPolicy) {
               return (RequestTimeoutPolicy) obj;
          }
          if (obj != null) {
               return new RequestTimeoutPolicy (Sequence.from (obj));
          }
          return null;
     }
     
     public RequestTimeoutPolicy (final Identifier requester, final Descriptor timeout, final Mapping timeouts, final TimeUnit request_timeout, final Qualifier timeout_policy) {
          super (requester, timeout, timeouts, request_timeout, timeout_policy);
     }
     
     public RequestTimeoutPolicy (final BaseRequestTimeoutPolicy copy_from) {
          this (copy_from.getIdentifier (), copy_from.getDescriptor (), copy_from.getMapping (), copy_from.getTimeUnit (), copy_from.getQualifier ());
     }
     
     protected RequestTimeoutPolicy (final Sequence _json) {
          super (_json);
     }
}
