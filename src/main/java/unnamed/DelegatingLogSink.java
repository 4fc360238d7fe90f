/*
 * Adapts a wrapped callback to the Logging.LogSink interface: log passes each message and priority
 * straight to the delegate, while flush hands this sink to LogFlusher.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr2.popularDish.PopularDishDetailFragment$2;

public final class DelegatingLogSink
  implements Logging.LogSink
{
  public final PopularDishDetailFragment$2
    delegate;
  
  @Override
  public void flush()
  {
    LogFlusher.flush(this);
  }
  
  @Override
  public final void log(String message, int priority)
  {
    delegate.log(message, priority);
  }
  
  public DelegatingLogSink(PopularDishDetailFragment$2 delegate)
  {
    this.delegate = delegate;
  }
}
