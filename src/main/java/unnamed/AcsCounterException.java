package unnamed;

/** An ACS response whose counter (acsCounterAtoS) is not the one the transaction expects (3-D Secure SDK). */
public class AcsCounterException extends RuntimeException {
}
