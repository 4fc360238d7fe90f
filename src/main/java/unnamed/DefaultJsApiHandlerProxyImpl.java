/*
 * Declares callbacks for writing PCM audio into a WAV file and for reporting recording status,
 * missing permission and microphone errors.
 */
package unnamed;

public interface DefaultJsApiHandlerProxyImpl {
    int addPCMData(byte[] bArr, int i, long j);

    int closeWavFile(boolean z);

    int initWavFile(int i, int i2, double d);

    void lackPermission();

    void recordStatus(boolean z);

    void startMicError();
}
