/*
 * Holds up to three optional parts, a keyframe, a target string and an extra, and converts them to
 * and from a sequence of up to three elements. The from and of methods turn a sequence into an
 * instance through the private constructor, which accepts the parts only in that fixed order, each
 * one optional. The encoding method writes the non-null parts back in the same order.
 */
package unnamed;

import java.util.Enumeration;

public class AnimationsDebugModule extends getEnterAnim {
    public static final setOnTouchImageViewListener KEY;
    private String target;

    static {
        KEY = new setOnTouchImageViewListener(String.valueOf(setTournamentTitle.indexOfKeyframe) + ".1");
    }

    @Override
    public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
        // Null parts are skipped, so the output holds zero to three elements in keyframe, target,
        // extra order, matching what the private constructor reads; the target string is wrapped
        // in a ConscryptPlatform with the flag true.
        accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(3);
        if (this.keyframe != null) {
            v.isCompatVectorFromResourcesEnabled(this.keyframe);
        }
        if (this.target != null) {
            v.isCompatVectorFromResourcesEnabled( new ConscryptPlatform(this.target, true));
        }
        if (this.extra != null) {
            v.isCompatVectorFromResourcesEnabled(this.extra);
        }
        return new FLATBUFFERS_1_12_0(v);
    }

    public String getTarget() {
        return this.target;
    }

    public setPopEnter getExtra() {
        return this.extra;
    }

    public setOnTouchImageViewListener getKeyframe() {
        return this.keyframe;
    }

    public static AnimationsDebugModule of(activityViewModels tagged, boolean constructed) {
        // The value getJSHierarchy returns is handed to from, which accepts only null, an instance
        // or a sequence.
        return from(sliceArray_ZRhS8yI.getJSHierarchy(tagged, constructed));
    }

    public static AnimationsDebugModule from(Object o) {
        // Null comes back as null and an existing instance is returned as it is; any type other
        // than a sequence throws IllegalArgumentException naming its class.
        if (o == null || (o instanceof AnimationsDebugModule)) {
            return (AnimationsDebugModule) o;
        }
        if (!(o instanceof sliceArray_ZRhS8yI)) {
            String obj = o.getClass().getName();
            StringBuilder sb = new StringBuilder("illegal object in getInstance: ");
            sb.append(obj);
            throw new IllegalArgumentException(sb.toString());
        }
        return new AnimationsDebugModule((sliceArray_ZRhS8yI) o);
    }

    private AnimationsDebugModule(sliceArray_ZRhS8yI seq) {
        // A sequence of more than three elements is rejected at the end, and an empty one leaves
        // all three parts null.
        if (seq.dstDuration() <= 3) {
            Enumeration e = seq.getPercentDownloaded();
            if (e.hasMoreElements()) {
                // The first element may be any of the three parts; the branch it matches decides
                // which parts can still follow.
                ViewOscillatorElevationSet nextElement = (ViewOscillatorElevationSet) e.nextElement();
                if (nextElement instanceof setOnTouchImageViewListener) {
                    this.keyframe = (setOnTouchImageViewListener) nextElement;
                } else if (nextElement instanceof clearDiskCacheIfCreated) {
                    this.target = clearDiskCacheIfCreated.getJSHierarchy(nextElement).getAuthRequestContext();
                } else if (nextElement instanceof ExperimentalApi) {
                    this.extra = setPopEnter.setCustomHttpHeaders(nextElement);
                } else {
                    String obj = nextElement.getClass().toString();
                    StringBuilder sb = new StringBuilder("Bad object encountered: ");
                    sb.append(obj);
                    throw new IllegalArgumentException(sb.toString());
                }
            }
            if (e.hasMoreElements()) {
                // A keyframe is no longer allowed in second place, so a target followed by a
                // keyframe throws here.
                ViewOscillatorElevationSet nextElement2 = (ViewOscillatorElevationSet) e.nextElement();
                if (nextElement2 instanceof clearDiskCacheIfCreated) {
                    this.target = clearDiskCacheIfCreated.getJSHierarchy(nextElement2).getAuthRequestContext();
                } else if (nextElement2 instanceof ExperimentalApi) {
                    this.extra = setPopEnter.setCustomHttpHeaders(nextElement2);
                } else {
                    String obj2 = nextElement2.getClass().toString();
                    StringBuilder sb2 = new StringBuilder("Bad object encountered: ");
                    sb2.append(obj2);
                    throw new IllegalArgumentException(sb2.toString());
                }
            }
            if (e.hasMoreElements()) {
                ViewOscillatorElevationSet nextElement3 = (ViewOscillatorElevationSet) e.nextElement();
                // Only an extra may come third; it ends the constructor, and anything else throws.
                if (nextElement3 instanceof ExperimentalApi) {
                    this.extra = setPopEnter.setCustomHttpHeaders(nextElement3);
                    return;
                }
                String obj3 = nextElement3.getClass().toString();
                StringBuilder sb3 = new StringBuilder("Bad object encountered: ");
                sb3.append(obj3);
                throw new IllegalArgumentException(sb3.toString());
            }
            return;
        }
        StringBuilder sb4 = new StringBuilder("Bad sequence size: ");
        sb4.append(seq.dstDuration());
        throw new IllegalArgumentException(sb4.toString());
    }

    /**
     * Any argument may be null, and the encoding method then leaves that part out.
     */
    public AnimationsDebugModule(setOnTouchImageViewListener keyframe, String target2, setPopEnter extra) {
        this.keyframe = keyframe;
        this.target = target2;
        this.extra = extra;
    }

    /**
     * Set only from the first sequence element or by the public constructor.
     */
    private setOnTouchImageViewListener keyframe;
    private setPopEnter extra;
}
