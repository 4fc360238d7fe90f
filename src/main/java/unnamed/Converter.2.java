/*
 * Single-method contract that turns a ConverterInput into a ConverterResult.
 */
package unnamed;

public interface Converter {
    ConverterResult apply(ConverterInput input);
}
