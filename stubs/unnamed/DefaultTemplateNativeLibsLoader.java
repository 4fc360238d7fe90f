package unnamed;

import com.bytedance.ies.talnenor.cut_android.ITemplateNativeLibsLoader;
import java.util.List;

/**
 * Stand-in for the video template SDK's missing default native-library loader (outside code, not
 * served by any registry). The SDK's native engines (NLE, cut-same) are not shipped with the app,
 * so this plain stand-in loads nothing.
 */
public class DefaultTemplateNativeLibsLoader implements ITemplateNativeLibsLoader {
    @Override
    public void loadLib(List<String> libs) {
    }
}
