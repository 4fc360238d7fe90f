/*
 * Guards an object against use after release: callers mark it released, and checkNotReleased then
 * throws IllegalStateException.
 */
package unnamed;

public abstract class ReleasableGuard {
	
	/**
	 * With ENABLED false, create always returns FlagGuard; the stack-trace variant keeps an
	 * exception showing where the release happened.
	 */
	private static final boolean ENABLED = false;
	
	public static ReleasableGuard create() {
		if (ENABLED) {
			return new StackTraceGuard();
		} else {
			return new FlagGuard();
		}
	}
	
	/**
	 * The private constructor limits subclasses to the nested guards.
	 */
	private ReleasableGuard() {
	}
	
	abstract void setReleased(boolean released);
	
	public abstract void checkNotReleased();
	
	static class StackTraceGuard extends ReleasableGuard {
		private volatile RuntimeException releaseTrace;
		
		public void checkNotReleased() {
			if (this.releaseTrace != null) {
				throw new IllegalStateException("Already released", this.releaseTrace);
			}
		}
		
		void setReleased(boolean released) {
			if (released) {
				this.releaseTrace = new RuntimeException("Released");
			} else {
				this.releaseTrace = null;
			}
		}
		
	}
	
	static class FlagGuard extends ReleasableGuard {
		private volatile boolean released;
		
		public void checkNotReleased() {
			if (this.released) {
				throw new IllegalStateException("Already released");
			}
		}
		
		public void setReleased(boolean released) {
			this.released = released;
		}
	}
	
}
