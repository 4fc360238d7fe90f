package pelvarix;

import java.util.ArrayList;
import java.util.List;

/**
 * VAST Ad.
 */

public class VastAd {
    public String adId = null;

    public String adTitle = null;

    /**
     * The lists start empty, so the add and get methods need no null checks.
     */
    public List<String> impressionUrls = new ArrayList<String>();
    public List<String> clickUrls = new ArrayList<String>();
    public List<String> errorUrls = new ArrayList<String>();

    public List<String> trackingUrls = new ArrayList<String>();
    public List<TrackingEvent> trackingEvents = new ArrayList<TrackingEvent>();

    /**
     * Filled in the constructor; addCompanion never adds null.
     */
    public List<VerificationScript> companions;

    public String description = null;

    public String adSystem = null;

    public List<MediaFile> mediaFiles = new ArrayList<MediaFile>();

    /**
     * Only companions is set here; the other lists come from their field initializers.
     */
    public VastAd() {
        companions = new ArrayList<>();
    }

    /**
     * Set an ID to this Ad.
     *
     * @param id This Ad ID
     */
    public void setAdId(String id) {
        adId = id;
    }

    /**
     * Get the ID of this Ad.
     *
     * @return Ad ID
     */
    public String getAdId() {
        return adId;
    }

    /**
     * Return this Ad Title.
     *
     * @return Ad title
     */
    public String getAdTitle() {
        return adTitle;
    }

    /**
     * Set a title to this Ad.
     *
     * @param adTitle This Ad title
     */
    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * Adds an impression URL.
     *
     * @param impUrl an impression URL
     */
    public void addImpressionUrl(String impUrl) {
        impressionUrls.add(impUrl);
    }

    /**
     * Whether to include a specific impression URL.
     *
     * @param impUrl an impression URL
     * @return Whether or not the Ad impression URL include the specified URL
     */
    public boolean hasImpressionUrl(String impUrl) {
        // This is an exact, case-sensitive string match.
        return impressionUrls.contains(impUrl);
    }

    /**
     * Get the number of impressions tags.
     *
     * @return Impression Count
     */
    public int getImpressionCount() {
        return impressionUrls.size();
    }

    /**
     * Adds a click URL.
     *
     * @param clickUrl click URL
     */
    public void addClickUrl(String clickUrl) {
        clickUrls.add(clickUrl);
    }

    /**
     * Returns the click URLs.
     *
     * @return click URLs
     */
    public List<String> getClickUrls() {
        // The live list is returned, so changes by the caller change this ad; the other list
        // getters behave the same way.
        return clickUrls;
    }

    /**
     * Add an error URL.
     *
     * @param errUrl Error URL
     */
    public void addErrorUrl(String errUrl) {
        errorUrls.add(errUrl);
    }

    /**
     * Returns the collection of Error URL.
     *
     * @return Error URL
     * @deprecated Use {@link #getErrorUrlsFor(VastError)} instead
     */
    @Deprecated
    public List<String> getErrorUrls() {
        return errorUrls;
    }

    /**
     * Returns the Error URLs with [ERRORCODE] replaced by the code of the given error.
     *
     * @param err Vast defines Error
     * @return Error URL
     */
    public List<String> getErrorUrlsFor(VastError err) {
        // Builds a new list and leaves errorUrls unchanged; every "[ERRORCODE]" in each URL is
        // replaced. With MEDIA_FILE_NOT_FOUND, "e=[ERRORCODE]" becomes "e=401". err must not be
        // null.
        List<String> result = new ArrayList<String>();
        for (String e : errorUrls) {
            e = e.replace("[ERRORCODE]", err.getCode());
            result.add(e);
        }
        return result;
    }

    /**
     * Add a tracking URL.
     *
     * @param trackingUrl tracking URL
     */
    public void addTrackingUrl(String trackingUrl) {
        trackingUrls.add(trackingUrl);
    }

    /**
     * Returns the collection of tracking URL set for this Ad.
     *
     * @return Collection of tracking URL
     */
    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    /**
     * A tracking event with its offset and URL.
     */
    public static class TrackingEvent {
        public String event;
        public String url;
        public String offset;

        /**
         * Parameter order is event, offset, url, which differs from the field order;
         * addTrackingEvent passes them this way.
         */
        public TrackingEvent(String event, String offset, String url) {
            this.event = event;
            this.offset = offset;
            this.url = url;
        }

        public static String getEventName(TrackingEvent trackingEvent) {
            return trackingEvent.event;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("event:").append(this.event);
            // Null or empty offset and url are left out. Event "start" with offset "" and url "u"
            // gives "event:start|url:u".
            sb.append((this.offset == null || this.offset.isEmpty()) ? "" : "|offset:"
                    + this.offset);
            sb.append((this.url == null || this.url.isEmpty()) ? "" : "|url:" + this.url);
            return sb.toString();
        }

        public String getUrl() {
            return this.url;
        }
    }

    /**
     * Create and add a tracking event.
     *
     * @param event    Event name
     * @param offset   Offset of the event
     * @param trackUrl Tracking URL
     * @return Created tracking event
     */
    public TrackingEvent addTrackingEvent(String event, String offset, String trackUrl) {
        TrackingEvent t = new TrackingEvent(event, offset, trackUrl);
        trackingEvents.add(t);
        return t;
    }

    /**
     * Returns the collection of tracking events.
     *
     * @return Tracking events collection
     */
    public List<TrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    /**
     * Returns the tracking events with the given event name.
     *
     * @param eventName event name
     * @return Collection of tracking
     */
    public List<TrackingEvent> getTrackingEventsByName(String eventName) {
        List<TrackingEvent> result = new ArrayList<VastAd.TrackingEvent>();
        for (TrackingEvent e : this.trackingEvents) {
            // This is an exact, case-sensitive match; an event with a null name throws
            // NullPointerException here.
            if (TrackingEvent.getEventName(e).equals(eventName)) {
                result.add(e);
            }
        }
        return result;
    }

    /**
     * Set description for this Ad.
     *
     * @param desc Ad Description
     */
    public void setDescription(String desc) {
        description = desc;
    }

    /**
     * Returns Ad Description.
     *
     * @return Ad Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns AdSystem name.
     *
     * @return An AdSystem name
     */
    public String getAdSystem() {
        return adSystem;
    }

    /**
     * Set the AdSystem of this Ad.
     *
     * @param sys AdServer
     */
    public void setAdSystem(String sys) {
        adSystem = sys;
    }

    /**
     * This is an inner class tied to the VastAd that created it.
     */
    public class MediaFile {

        public String url;

        /**
         * Returns the resource location accessible.
         *
         * @return URL
         */
        public String getUrl() {
            return url;
        }

        /**
         * Create a new media file; only the URL is kept.
         *
         * @param type     the, such as "video/mp4"
         * @param delivery press "progressive"
         * @param url      link
         */
        public MediaFile(String type, String delivery, String bitRate, String url, String width) {
            this.url = url;
        }

    }

    /**
     * Add Ad display resources.
     *
     * @param type     the resource, such as "video/mp4"
     * @param delivery press "progressive"
     * @param bitRate  band width for video
     * @param url      link to the resource location
     * @param width    the width of the video
     */
    public MediaFile addMediaFile(String type, String delivery, String bitRate, String url, String width) {
        // The returned object is the one stored in mediaFiles, so changing its url changes the
        // stored entry.
        MediaFile meida = new MediaFile(type, delivery, bitRate, url, width);
        mediaFiles.add(meida);
        return meida;
    }

    /**
     * Returns the collection of resources related to this Ad.
     *
     * @return the collection of Ad
     */
    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    /**
     * Returns the first media file, or null if there is none.
     *
     * @return the first media file
     */
    public MediaFile getMediaFile() {
        if (mediaFiles != null && mediaFiles.size() > 0) {
            return mediaFiles.get(0);
        }
        return null;
    }

    /**
     * Adds a companion if it is not null.
     *
     * @param companion the object
     */
    public void addCompanion(VerificationScript companion) {
        if (companion != null) {
            companions.add(companion);
        }
    }

    /**
     * Returns a list of companion Ad
     *
     * @return companion Ad
     */
    public List<VerificationScript> getCompanions() {
        return companions;
    }

    /**
     * Returns the first companion, or null if there is none.
     *
     * @return companion Ad
     */
    public VerificationScript getCompanion() {
        if (companions.size() >= 1) {
            return companions.get(0);
        } else {
            return null;
        }
    }

    /**
     * Does nothing.
     */
    public void reset() {
    }

    /**
     * Accepts raw XML; it is not kept.
     */
    public void setRawXml(String xml) {
    }

    /**
     * Error codes defined by VAST.
     */
    public enum VastError {
        /**
         *解析XML
         */
        XML_PARSE_ERROR("100"),

        /**
         * XML格式合法性错误（符合规范）
         */
        SCHEMA_VALIDATION_ERROR("101"),

        /**
         * VAST版本（版本比对）
         */
        VERSION_NOT_SUPPORTED("102"),

        /**
         * VAST 交易错误
         */
        TRAFFICKING_ERROR("200"),

        /**
         * Creatives interactive model matches the error in the VAST XML
         */
        DIFFERENT_LINEARITY_ERROR("201"),

        /**
         * Video duration does not match
         */
        DURATION_NOT_MATCH("202"),

        /**
         * Creatives and XML configuration width and height matches the error
         */
        SIZE_NOT_MATCH("203"),

        /**
         * Wrapper VAST 错误
         */
        GENERAL_WRAPPER_ERROR("300"),

        /**
         * 超时
         */
        WRAPPER_TIMEOUT("301"),

        /**
         * 超过Wrap次数
         */
        WRAPPER_LIMIT_REACHED("302"),

        /**
         * 无回应错误
         */
        NO_AD_RESPONSE_AFTER_WRAPPERS("303"),

        /**
         * Linear error
         */
        GENERAL_LINEAR_ERROR("400"),

        /**
         * 媒体文件资源
         */
        MEDIA_FILE_NOT_FOUND("401"),

        /**
         * 媒体播放超时
         */
        MEDIA_FILE_TIMEOUT("402"),

        /**
         * 媒体文件格式不支持
         */
        MEDIA_FILE_SPEC_NOT_SUPPORTED("403"),

        /**
         * Broadcast is unable to play media files
         */
        MEDIA_FILE_NOT_SUPPORTED_RUNTIME("405"),

        /**
         * NonLinear 错误
         */
        GENERAL_NON_LINEAR_ADS_ERROR("500"),

        /**
         * Creative dimensions do not align
         */
        CREATIVE_DIMENSION_NOT_ALIGN("501"),

        /**
         * Unable to get NonLinear link
         */
        UNABLE_FETCH_NON_LINEAR_ADs("502"),

        /**
         * Unable to find a suitable NonLinear resource
         */
        CANNOT_FIND_SUPPORTED_NON_LINEAR_RESOURCE("503"),

        /**
         * CompanionAds Error
         */
        GENERAL_COMPANION_ERROR("600"),

        /**
         * Companion cannot be displayed because the creative does not fit
         */
        UNABLE_DISPLAY_COMPANION_CUZ_CREATIVE_NOT_FIT("601"),

        /**
         * Required companion cannot be displayed
         */
        UNABLE_DISPLAY_REQUIRED_COMPANION("602"),

        /**
         * Unable to fetch the companion resource
         */
        UNABLE_FETCH_COMPANION("603"),

        /**
         * 無法找到相適合的CompanionAds
         */
        CANNOT_FIND_SUPPORTED_COMPANION("604"),

        /**
         * This is a catch-all error code for any error not defined above
         */
        UNDEFINED_ERROR("900"),

        /**
         * This is a catch-all error code for any VPAID error not defined above
         */
        GENERAL_VPAID_ERROR("901");

        /**
         * The code is kept as a string so getErrorUrlsFor can put it in place of "[ERRORCODE]"
         * directly.
         */
        public String code;

        private VastError(String c) {
            code = c;
        }

        public String getCode() {
            return code;
        }
    }
}
