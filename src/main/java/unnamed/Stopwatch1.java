/*
 * Declares eight byte constants that other code can reference by name.
 */
package unnamed;

// ASCII character codes.
public interface Stopwatch1 {
    byte tokenA = 52;
    byte tokenB = 49;
    byte tokenC = 53;
    byte tokenD = 80;
    byte tokenE = 32;
    byte tokenF = 54;
    byte tokenG = 51;
    byte tokenZ = 50;
}
