/*
 * Builds a StackTraceElement whose class is the KClass's Java name; two functions here do nothing.
 */
package unnamed

import kotlin.reflect.KClass

fun createStackTraceElement(typeInfo: KClass<*>, methodName: String, fileName: String, lineNumber: Int): StackTraceElement {
  val declaringClass = typeInfo.java.name
  return StackTraceElement(declaringClass, methodName, fileName, lineNumber)
}

fun noOpFirst() {}

fun noOpSecond() {}
