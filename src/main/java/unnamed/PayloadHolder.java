/*
 * Marks a holder that also exposes a Payload, on top of the base holder contract.
 */
package unnamed;

public interface  PayloadHolder extends BaseHolder{

    Payload getPayload();
}
