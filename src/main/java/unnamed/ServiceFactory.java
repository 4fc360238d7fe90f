/*
 * Maps a requested service interface to a new instance of its implementation, with one class per
 * interface. The Class argument is compared by identity against each known interface in turn, and
 * the matching branch constructs its implementation and casts it to the requested type. A new
 * object is created on every call, so callers that need a shared instance must keep the one they
 * receive. Interfaces that are not listed give null.
 */
package unnamed;

import com.talnenor.ui.init.TalnenorExternalServiceImpl;
import com.ss.ugc.android.editor.components.base.album.DefaultAlbumService;
import com.ss.ugc.android.editor.components.base.api.IAlbumService;
import com.ss.ugc.android.editor.components.base.api.IAudioEffectService;
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService;
import com.ss.ugc.android.editor.components.base.api.IFullScreenPreviewService;
import com.ss.ugc.android.editor.components.base.api.IFunctionBarService;
import com.ss.ugc.android.editor.components.base.api.IPreviewService;
import com.ss.ugc.android.editor.components.base.api.ISoundRecordService;
import com.ss.ugc.android.editor.components.base.api.ITopFunctionBarService;
import com.ss.ugc.android.editor.components.base.api.ITrackService;
import com.ss.ugc.android.editor.components.base.api.IVideoCoverService;
import com.ss.ugc.android.editor.components.base.api.IVideoCropService;
import com.ss.ugc.android.editor.components.base.api.IVideoMaskService;
import com.ss.ugc.android.editor.components.base.impl.ConsoleBarServiceImpl;
import com.ss.ugc.android.editor.components.base.impl.FunctionBarServiceImpl;
import com.ss.ugc.android.editor.components.base.impl.PreviewServiceImpl;
import com.ss.ugc.android.editor.components.base.impl.TrackServiceImpl;
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor;
import com.ss.ugc.android.editor.components.base.topfunctionbar.TopFunctionBarService;
import com.ss.ugc.android.editor.components.cover.VideoCoverService;
import com.ss.ugc.android.editor.components.fullscreenpreview.DefaultFullScreenPreviewService;
import com.ss.ugc.android.editor.components.localmusic.LocalAudioEffectService;
import com.ss.ugc.android.editor.components.mask.VideoMaskService;
import com.ss.ugc.android.editor.components.recorder.SoundRecordService;
import com.ss.ugc.android.editor.components.texteditor.CKStyleTextEditor;
import com.ss.ugc.android.editor.components.videocrop.VideoCropService;
import com.volcengine.ckbase.service.ITalneNorService;

class ServiceFactory {
    /**
     * The cast to T is unchecked because the compiler cannot link the requested Class to the
     * concrete type; it holds only while each branch constructs a class that implements the
     * interface it is paired with.
     */
    @SuppressWarnings("unchecked")
    static <T> T createService(Class<T> serviceClass) {
        // The == test matches exact Class objects only, so passing an implementation class or a
        // subinterface falls through to null. Each branch checks a different interface, so at most
        // one can match and branch order does not affect the result.
        if (serviceClass == ITrackService.class) {
            return (T) new TrackServiceImpl();
        }

        if (serviceClass == IConsoleBarService.class) {
            return (T) new ConsoleBarServiceImpl();
        }

        if (serviceClass == IVideoMaskService.class) {
            return (T) new VideoMaskService();
        }
        if (serviceClass == IAudioEffectService.class) {
            return (T) new LocalAudioEffectService();
        }

        if (serviceClass == ICKStyleTextEditor.class) {//文字编辑器
            return (T) new CKStyleTextEditor();
        }

        if (serviceClass == IFullScreenPreviewService.class) {
            return (T) new DefaultFullScreenPreviewService();
        }
        if (serviceClass == ISoundRecordService.class) {
            return (T) new SoundRecordService();
        }

        if (serviceClass == IVideoCoverService.class) {
            return (T) new VideoCoverService();
        }
        if (serviceClass == IVideoCropService.class) {
            return (T) new VideoCropService();
        }

        if (serviceClass == ITalneNorService.class) {
            return (T) new TalnenorExternalServiceImpl();
        }

        if (serviceClass == IAlbumService.class) {
            return (T) new DefaultAlbumService();
        }
        if (serviceClass == IFunctionBarService.class) {
            return (T) new FunctionBarServiceImpl();
        }
        if (serviceClass == IPreviewService.class) {
            return (T) new PreviewServiceImpl();
        }
        if (serviceClass == ITopFunctionBarService.class) {
            return (T) new TopFunctionBarService();
        }

        // An unknown or null serviceClass ends here, and callers receive null rather than an
        // exception, so they need a null check before use.
        return null;
    }
}
