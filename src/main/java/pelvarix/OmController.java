/*
 * Wraps one Open Measurement ad session and forwards ad and player events to it. The inner
 * OmHelper builds either a native session or a WebView session, stores the session and its
 * configuration in this controller's fields, and adds the friendly obstructions already
 * registered. The order the code expects is registerObstructions, session creation,
 * registerAdView, notifyVolumeChange to start, startSession for the impression, the fire methods
 * for media events, and notifyReady to finish. Start, impression and finish run on the main
 * thread, posted there when called from another thread.
 */
package pelvarix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.vpon.adsession.CreativeType;
import com.iab.omid.library.vpon.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.vpon.adsession.ImpressionType;
import com.iab.omid.library.vpon.adsession.Owner;
import com.iab.omid.library.vpon.adsession.media.InteractionType;
import com.iab.omid.library.vpon.adsession.media.PlayerState;
import com.vpon.ads.VponAdRequest;
import com.vpon.pojo.VponObstructView;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.OmAdEvents;
import unnamed.OmAdSession;
import unnamed.OmMediaEvents;
import unnamed.OmPartner;
import unnamed.OmSdk;
import unnamed.OmSessionConfiguration;
import unnamed.OmSessionContext;
import unnamed.OmVerificationScript;

public abstract class OmController implements AdViewer, AdViewer.PlayerEventSink {
    /**
     * Accepts one or more ASCII letters, digits or spaces: "Close button" passes, "close-btn" does
     * not.
     */
    public static final Pattern descriptionPattern = Pattern.compile("^[a-zA-Z0-9 ]+$");

    public OmSessionConfiguration sessionConfiguration;
    /**
     * Read by OmHelper when a session is built, so a list registered after session creation is not
     * added to that session.
     */
    public List<VponObstructView> obstructions;
    public boolean isMediaSession = false;
    public OmHelper helper;
    public OmAdSession adSession = null;

    /**
     * Created by notifyVolumeChange only when the configuration reports native media events
     * ownership; while null, every fire method does nothing.
     */
    public OmMediaEvents eventPublisher = null;

    /**
     * Set by notifyReady; after that the event methods and startSession do nothing.
     */
    public boolean finished = false;
    public boolean loaded = false;
    /**
     * Set by notifyVolumeChange once the session start has been run or posted.
     */
    public boolean started = false;

    public boolean adViewRegistered = false;
    public OmAdEvents impressionEvent = null;
    /**
     * Set as soon as the impression call is run or posted, so the impression is sent at most once
     * per controller.
     */
    public boolean impressionFired = false;

    /**
     * Static bridge that OmHelper uses to reach toOmPurpose.
     */
    public static FriendlyObstructionPurpose convertPurpose(OmController controller, VponAdRequest.FriendlyObstructionPurpose purpose) {
        return controller.toOmPurpose(purpose);
    }

    /**
     * Like the other fire methods, forwards one event only while not finished and while a
     * publisher exists; otherwise the call is dropped.
     */
    @Override
    public void fireEnterFullScreen() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.enterFullScreen();
        }
    }

    @Override
    public void fireExitFullScreen() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.exitFullScreen();
        }
    }

    @Override
    public void firePlaybackStart() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.playbackStart();
        }
    }

    @Override
    public void firePlaybackPause() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.playbackPause();
        }
    }

    @Override
    public void fireComplete() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.complete();
        }
    }

    @Override
    public void fireSkip() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.skip();
        }
    }

    @Override
    public void startSession() {
        // The impression needs a started, unfinished session whose configuration makes the native
        // side the impression owner.
        if (started &&
                !finished &&
                adSession != null &&
                this.sessionConfiguration != null && this.sessionConfiguration.isNativeImpressionOwner()) {

            // The events object is made once and reused; if create throws, the method returns
            // without marking the impression, so a later call retries.
            if (this.impressionEvent == null) {
                try {
                    impressionEvent = OmAdEvents.create(adSession);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    return;
                }
            }

            if (!impressionFired) {
                Logger2.debug("OPEN-MEASUREMENT", "adSession(" + adSession.getSessionId() + ").impressionOccurred !!!");
                // The impression call runs directly on the main thread, or is posted there from
                // any other thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // An IllegalStateException here is ignored, and impressionFired is still set
                    // below.
                    try {
                        impressionEvent.impressionOccurred();
                    } catch (IllegalStateException e) {
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                impressionEvent.impressionOccurred();
                            } catch (IllegalStateException e) {
                            }
                        }
                    });
                }
                // Set even when the call was only posted, so a second call before the post runs
                // does not queue another impression.
                this.impressionFired = true;
            } else {
                Logger2.debug("AbsOmController", "adSession(" + adSession.getSessionId() + ") impression fired !!!");
            }
        } else {
            // When the session is not started, already finished or not natively owned for
            // impressions, nothing is logged.
            if (adSession == null) {
                Logger2.debug("AbsOmController", "adSession null, impression not fired");
            } else if (this.sessionConfiguration == null) {
                Logger2.debug("AbsOmController", "adSessionConfiguration null, impression not fired");
            }
        }
    }

    @Override
    public boolean isSessionActive() {
        return started;
    }

    @Override
    public void notifyLoaded() {
        // Clears the caller's own list object, because registerObstructions keeps that reference.
        if (this.obstructions != null)
            this.obstructions.clear();
    }

    @Override
    public void notifyVolumeChange() {
        if (adSession != null && !finished) {
            // Reads sessionConfiguration without a null check, relying on OmHelper setting it
            // before adSession.
            if (this.sessionConfiguration.isNativeMediaEventsOwner()) {
                this.eventPublisher = OmMediaEvents.create(adSession);
            }

            // adSession.start runs directly on the main thread, or is posted there from any other
            // thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                adSession.start();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because notifyReady may have cleared adSession before this
                        // posted task runs.
                        if (adSession != null) {
                            adSession.start();
                        }
                    }
                });
            }
            Logger2.debug("OPEN-MEASUREMENT", "adSession(" + adSession.getSessionId() + ").start !!");
            this.finished = false;
            this.started = true;
        }
    }

    @Override
    public void notifyReady() {
        Logger2.debug("AbsOmController", "adSession is null ? " + (adSession == null));
        // Finishing and clearing adSession happen on the main thread, but finished is set at once,
        // so events stop even before a posted finish runs.
        if (adSession != null) {
            Logger2.debug("OPEN-MEASUREMENT", "adSession(" + adSession.getSessionId() + ").finish invoked!!");
            if (Looper.getMainLooper() == Looper.myLooper()) {
                adSession.finish();
                adSession = null;
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (adSession != null) {
                            adSession.finish();
                            adSession = null;
                        }
                    }
                });
            }
            this.finished = true;
        }
    }

    @Override
    public void fireAdStart() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.adStart();
        }
    }

    @Override
    public void registerAdView(View adView) {
        Logger2.debug("AbsOmController", "adView is null ? " + (adView == null));
        // Registers only once and only after a session exists; an earlier call leaves
        // adViewRegistered false, so a later call can still register.
        if (!adViewRegistered && adSession != null) {
            Logger2.debug("OPEN-MEASUREMENT", "adSession(" + adSession.getSessionId() + ").registerAdView");
            adSession.registerAdView(adView);
            adViewRegistered = true;
        }
    }

    @Override
    public void registerObstructions(List<VponObstructView> obstructions) {
        // Keeps the caller's list reference rather than a copy.
        this.obstructions = obstructions;
    }

    public OmController(Context context, boolean isMedia) {
        // OmHelper holds the context weakly, so it must stay reachable elsewhere until the session
        // is created.
        this.helper = new OmHelper(context);
        this.isMediaSession = isMedia;
    }

    /**
     * Maps three known purposes and sends any other value to OTHER; a null purpose throws
     * NullPointerException from the switch.
     */
    public final FriendlyObstructionPurpose toOmPurpose(VponAdRequest.FriendlyObstructionPurpose purpose) {
        switch (purpose) {
            case VIDEO_CONTROLS:
                return FriendlyObstructionPurpose.VIDEO_CONTROLS;
            case CLOSE_AD:
                return FriendlyObstructionPurpose.CLOSE_AD;
            case NOT_VISIBLE:
                return FriendlyObstructionPurpose.NOT_VISIBLE;
            default:
                return FriendlyObstructionPurpose.OTHER;
        }
    }

    @Override
    public void firePlayerStateChange(PlayerState state) {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.playerStateChange(state);
        }
    }

    @Override
    public void fireDurationChange(long durationInNs) {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.durationChange(durationInNs);
        }
    }

    @Override
    public void fireBackButtonClicked() {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.backButtonClicked();
        }
    }

    @Override
    public void fireDimensionsChange(float width, float height) {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.dimensionsChange(width, height);
        }
    }

    @Override
    public void fireInteraction(InteractionType type) {
        if (!finished) {
            if (this.eventPublisher != null)
                this.eventPublisher.interaction(type);
        }
    }

    /**
     * As an inner class, its builders write the controller's sessionConfiguration and adSession
     * and read its obstructions.
     */
    public class OmHelper {
        public WeakReference<Context> contextRef;

        public OmHelper(Context context) {
            contextRef = new WeakReference<>(context);
        }

        /**
         * contextRef.get returns null once the context has been collected, and both this method
         * and getServiceJs use its result directly.
         */
        public final void initOmSdk() {
            OmSdk.activate(contextRef.get().getApplicationContext());
        }

        public final OmPartner getPartner() {
            return OmPartner.create("Vpon", "v5.3.0");
        }

        public final String getServiceJs() {
            Logger2.debug("OmHelper", "getServiceJs invoked!!");
            return new OmJsLoader(contextRef.get()).loadJs();
        }

        // One script per vendor address; null when none could be built.
        public final List<OmVerificationScript> buildVerificationScripts(List<VerificationVendor> vendors) {
            // Example: a vendor with two addresses, one of them malformed, yields one script; the
            // malformed one is logged and skipped.
            List<OmVerificationScript> scripts = new ArrayList<>();

            for (VerificationVendor verificationScript : vendors) {
                String vendorKey = verificationScript.getVendorKey();
                String vendorParams = verificationScript.getVendorParams();
                List<String> addresses = verificationScript.getAddresses();

                for (String address : addresses) {
                    try {
                        OmVerificationScript omid = OmVerificationScript.create(vendorKey, new URL(address), vendorParams);
                        scripts.add(omid);
                    } catch (MalformedURLException e) {
                        Logger2.error("OmHelper", e.getMessage(), e);
                    }
                }
            }

            // An empty result becomes null, which makes createVideoSession stop without a session.
            return scripts.size() != 0 ? scripts : null;
        }

        /**
         * Builds a video configuration with native media events when isMediaSession is true,
         * otherwise native display with no media events owner; the native side owns impressions in
         * both cases.
         */
        public OmAdSession createVideoSession(List<VerificationVendor> vendors, boolean isMediaSession) {
            initOmSdk();

            Owner videoEventsOwner = (isMediaSession ? Owner.NATIVE : null);
            Logger2.debug("OmHelper", "videoEventsOwner is null ? " + (videoEventsOwner == null));
            // sessionConfiguration is replaced here even when no session is created below.
            sessionConfiguration = OmSessionConfiguration.create(
                    (isMediaSession ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY),
                    ImpressionType.UNSPECIFIED,
                    Owner.NATIVE,
                    videoEventsOwner,
                    false);

            OmPartner omPartner = OmHelper.this.getPartner();
            String omService = OmHelper.this.getServiceJs();

            Logger2.verbose("OmHelper", "omidJs : " + omService);
            List<OmVerificationScript> resources = buildVerificationScripts(vendors);
            // Needs both verification scripts and the service script; if either is missing it
            // returns null and leaves adSession unchanged.
            if (resources != null && omService != null) {
                OmSessionContext sessionContext = OmSessionContext.createNative(omPartner, omService, resources, null, null);

                adSession = OmAdSession.create(sessionConfiguration, sessionContext);
                if (obstructions != null) {
                    for (VponObstructView obstruction : obstructions) {
                        String description = obstruction.getDescription();
                        String useDescription = null;
                        // A description longer than 50 characters or with other characters becomes
                        // null, and the view is still added.
                        if (description != null && description.length() <= 50 && descriptionPattern.matcher(description).matches())
                            useDescription = description;
                        adSession.addFriendlyObstruction(obstruction.getObstructView(), convertPurpose(OmController.this, obstruction.getPurpose()), useDescription);
                    }
                }
                return adSession;
            }

            return null;
        }

        /**
         * Returns null and changes nothing for a null WebView. With createVideoSession true,
         * JavaScript defines the creative type and owns impressions and media events; otherwise it
         * is HTML display with native impressions and no media events.
         */
        public OmAdSession createWebViewSession(WebView oldWeb, boolean createVideoSession) {
            Logger2.debug("OmHelper", "getWebViewAdSession invoked!!");
            Logger2.debug("OmHelper", "webView is null ? " + (oldWeb == null));
            if (oldWeb != null) {
                initOmSdk();
                sessionConfiguration = OmSessionConfiguration.create(
                        (createVideoSession ? CreativeType.DEFINED_BY_JAVASCRIPT : CreativeType.HTML_DISPLAY),
                        ImpressionType.UNSPECIFIED,
                        (createVideoSession ? Owner.JAVASCRIPT : Owner.NATIVE),
                        (createVideoSession ? Owner.JAVASCRIPT : Owner.NONE),
                        false);

                OmPartner partner = OmHelper.this.getPartner();
                OmSessionContext context = OmSessionContext.createHtml(partner, oldWeb, null, null);
                // As in the native path, this replaces adSession and adds the friendly
                // obstructions from the registered list.
                adSession = OmAdSession.create(sessionConfiguration, context);
                if (obstructions != null) {
                    for (VponObstructView obstruction : obstructions) {
                        String description = obstruction.getDescription();
                        String useDescription = null;
                        if (description != null && description.length() <= 50 && descriptionPattern.matcher(description).matches())
                            useDescription = description;
                        adSession.addFriendlyObstruction(obstruction.getObstructView(), convertPurpose(OmController.this, obstruction.getPurpose()), useDescription);
                    }
                }
                return adSession;
            }

            return null;
        }
    }
}
