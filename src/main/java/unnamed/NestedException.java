/*
 * A checked exception that keeps its cause in its own field and returns it from getCause. The
 * message-only constructor leaves the cause null.
 */
package unnamed;

class NestedException extends Exception {
       private Throwable cause;

       @Override
       public Throwable getCause() {
           return cause;
       }

       public NestedException(String message, Throwable cause) {
           super(message);
           this.cause = cause;
       }

       public NestedException(String message) {
           this(message, null);
       }
   }
