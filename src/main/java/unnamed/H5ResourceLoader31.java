/*
 * Filters the single value of a CustomTabsClient23 source through a predicate. A passing value
 * goes downstream as success, a failing one ends with onComplete, and a predicate exception
 * becomes onError. Each subscription gets its own FilterObserver, which keeps the upstream handle
 * and is itself handed downstream as the disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class H5ResourceLoader31<T> extends subDouble2<T> {
  final CustomTabsClient23<T> source;
  
  final copy_Ezr_O64<? super T> predicate;
  
  public H5ResourceLoader31(CustomTabsClient23<T> source, copy_Ezr_O64<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }
  
  @Override
  protected void getJSHierarchy(beehiveOptionsPicker<? super T> observer) {
    this.source.setCustomHttpHeaders(new FilterObserver<T>(observer, this.predicate));
  }
  
  static final class FilterObserver<T> implements UnicodeExtensionKeys3<T>, getChildren {
    final beehiveOptionsPicker<? super T> downstream;
    
    final copy_Ezr_O64<? super T> predicate;
    
    getChildren upstream;
    
    FilterObserver(beehiveOptionsPicker<? super T> downstream, copy_Ezr_O64<? super T> predicate) {
      this.downstream = downstream;
      this.predicate = predicate;
    }
    
    @Override
    public void dispose() {
      getChildren current = this.upstream;
      // DISPOSED is stored before disposing, so isDisposed already reports true while the old
      // handle shuts down.
      this.upstream = DisposableHelper.DISPOSED;
      current.dispose();
    }
    
    @Override
    public boolean isDisposed() {
      return this.upstream.isDisposed();
    }
    
    @Override
    public void onError(Throwable error) {
      this.downstream.onError(error);
    }
    
    @Override
    public void onSubscribe(getChildren disposable) {
      // validate accepts only the first handle; a second one is disposed and never reaches
      // downstream.
      if (DisposableHelper.validate(this.upstream, disposable)) {
        this.upstream = disposable;
        this.downstream.onSubscribe(this);
      } 
    }
    
    @Override
    public void onSuccess(T value) {
      boolean passed;
      try {
        passed = this.predicate.test(value);
      } catch (Throwable throwable) {
        // The throwable goes to maybeObtainChunkIndex.getJSHierarchy before being forwarded, and
        // nothing else is emitted.
        maybeObtainChunkIndex.getJSHierarchy(throwable);
        this.downstream.onError(throwable);
        return;
      } 
      if (passed) {
        this.downstream.onSuccess(value);
      } else {
        // A rejected value ends the stream empty, not with an error.
        this.downstream.onComplete();
      } 
    }
  }
}
