package unnamed;

/**
 * Pairs one char with one int through public mutable fields, with no behaviour.
 */
public class SymbolEntry {

    public char symbol;

    public int number;
}
