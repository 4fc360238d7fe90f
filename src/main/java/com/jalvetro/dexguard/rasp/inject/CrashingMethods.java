/*
 * Static methods that each always throw an unchecked exception: a custom one, division by zero, a
 * bad array index or size, or null unboxing.
 */
package com.jalvetro.dexguard.rasp.inject;

public class CrashingMethods {

  public static void throwCustomException(int val) {
    throw new CrashingMethodsException(String.valueOf(val));
  }

  public static void divideByZero(int val) {
    // (val-1)*val is even for every int, overflow included, so the divisor is always 0.
    System.out.print(val / ((val - 1) * val % 2));
  }

  public static void arrayIndexOutOfBounds(int val) {
    int[] arr = new int[val];
    arr[val - 1] = 1;
    System.out.println(arr[(val * (val - 1) % 2) - 1]);
  }

  public static void nullUnboxing(int val) {
    Integer x = null;
    System.out.println(val + x);
  }
}
