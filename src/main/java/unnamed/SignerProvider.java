/*
 * Builds SigningOperation instances that share one runtime parameter set, encoder and duration
 * setting. Only the converted request differs between them. The downloader is wrapped once at
 * construction, and that wrapper turns either a rect or a frame request into the input each
 * operation receives.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public class SignerProvider {
    private RuntimeParams runtimeParam;
    private OutputEncoder encoder;
    private DownloaderWrapper downloaderWrapper;
    private DurationSetting durationSetting;

    public SignerProvider(RuntimeParams runtimeParam,

                          OutputEncoder encoder, Downloader downloader,

                          DurationSetting durationSetting
    ) {
        this.runtimeParam = runtimeParam;
        this.encoder = encoder;
        // Wrapping happens once here, so both create overloads reuse the same wrapper.
        this.downloaderWrapper = new DownloaderWrapper(downloader);

        this.durationSetting = durationSetting;
    }
    /**
     * Any OperatorCreationException raised while building the operation reaches the caller
     * unchanged.
     */
    public SigningOperation create(RectRequest request) throws OperatorCreationException {
        return new SigningOperation(runtimeParam, encoder, downloaderWrapper.convert(request), durationSetting);
    }
    public SigningOperation create(FrameRequest request) throws OperatorCreationException {
        return new SigningOperation(runtimeParam, encoder, downloaderWrapper.convert(request), durationSetting);
    }
}
