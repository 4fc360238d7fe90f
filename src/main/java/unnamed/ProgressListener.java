package unnamed;

/** The host's listener for the SDK's initialization, as UsdkThreeDS2ServiceImpl.initialize takes it. */
public interface ProgressListener {
}
