/*
 * Holds one stack position as line number, package, class and method names, with value equality
 * over all four and a readable string form.
 */
package unnamed;

public final class StackFrame {
	
	final int lineNumber;
	final String packageName;
	final String className;
	final String methodName;
	
	@Override
	public String toString() {
	
		final StringBuffer buffer = new StringBuffer();
		buffer.append(packageName);
		buffer.append('.');
		buffer.append(className);
		buffer.append(methodName);
		buffer.append(" (");
		buffer.append(lineNumber);
		buffer.append(')');
		return buffer.toString();
	}
	
	@Override
	public int hashCode() {
	
		// The three hash codes are multiplied with int overflow wrapping; a null name field throws
		// NullPointerException here and in equals.
		return lineNumber + packageName.hashCode() * className.hashCode() * methodName.hashCode();
	}
	
	public int getLineNumber() {
	
		return lineNumber;
	}
	
	public String getPackageName() {
	
		return packageName;
	}
	
	public String getClassName() {
	
		return className;
	}
	
	public String getMethodName() {
	
		return methodName;
	}
	
	@Override
	public boolean equals(Object object) {
	
		if (object == this) {
			return true;
		}
		if (!(object instanceof StackFrame)) {
			return false;
		}
		final StackFrame string = (StackFrame) object;
		// Line number is compared first, and the names only when it matches.
		return (lineNumber == string.lineNumber && (packageName.equals(string.packageName) && (className
				.equals(string.className) && methodName.equals(string.methodName))));
	}
	
	public StackFrame(int lineNumber, String packageName, String className, String methodName) {
	
		this.lineNumber = lineNumber;
		this.packageName = packageName;
		this.className = className;
		this.methodName = methodName;
	}
	
}
