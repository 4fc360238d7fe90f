/*
 * Checked exception that adds no state or behaviour: each constructor forwards its arguments
 * unchanged to the Exception constructor with the same parameters.
 */
package unnamed;

class AppException extends Exception
{
  public AppException(Throwable error)
  {
    super(error);
  }
  
  public AppException(String msg, Throwable throwable, boolean enableSuppression, boolean writableStackTrace)
  {
    super(msg, throwable, enableSuppression, writableStackTrace);
  }
  
  public AppException(String msg, Throwable throwable)
  {
    super(msg, throwable);
  }
  
  public AppException(String msg)
  {
    super(msg);
  }
  
  public AppException() {}
}
