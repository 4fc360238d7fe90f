package unnamed;

public class RawKeyAgreement {

    private LocalAgreementKey holder;

    public void setHolder(AgreementKey h) {
        // Anything but a LocalAgreementKey throws ClassCastException. Call this before toBytes.
        holder = (LocalAgreementKey)h;
    }

    // Combines the stored key with the given peer key into a 32-byte result.
    public byte[] toBytes(AgreementKey authRequest) {
        PeerAgreementKey ah = (PeerAgreementKey)authRequest;
        byte[] caHolder = new byte[32];
        AgreementMath.calculate(caHolder, holder.keyBytes, ah.keyBytes);

        return caHolder;
    }
}
