package com.bytedance.ies.nle.editor_jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the native side of the NLE editing engine (libNLEEditorJni with its media,
 * media-public, template and cut-same libraries), which no registry serves. It keeps the editing
 * model in memory: every native object (node, track, slot, segment, resource, vector, pair) is an
 * Obj with named properties, and a handle (the cPtr the SWIG classes hold) is one shared
 * reference to it, released by delete_X. Rendering, decoding and encoding are not done here.
 */
final class NLEStore {
    private NLEStore() {}

    static final String PKG = "com.bytedance.ies.nle.editor_jni.";
    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final AtomicLong IDS = new AtomicLong(1);
    private static final Map<Long, Obj> H = new ConcurrentHashMap<>();
    /** Values a fresh native object reports before anything is set. */
    private static final Map<String, Object> DEFAULTS = new HashMap<>();
    static {
        // Identity values: normal speed, full size, full volume, opaque, on.
        for (String k : new String[] {"Speed", "AbsSpeed", "Scale", "ScaleX", "ScaleY", "Volume", "Alpha"}) DEFAULTS.put(k, 1f);
        DEFAULTS.put("Enable", Boolean.TRUE);
    }

    static final class Obj {
        final String type;
        long id;
        String uuid;
        final Map<String, Object> p = new LinkedHashMap<>();
        /** Elements of a vector, set or map type. */
        final List<Object> list = new ArrayList<>();
        final Map<String, String> map = new LinkedHashMap<>();

        Obj(String type) {
            this.type = type;
            this.id = IDS.getAndIncrement();
            this.uuid = UUID.randomUUID().toString();
        }
    }

    // ---- handles ----

    static long handle(Obj o) {
        // In the native library a handle is the address of a native smart pointer, but here it is
        // a key taken from HANDLES, which counts up from 1 and is not reused. Each call files the
        // same Obj under a fresh key, so one object can be reachable through many handles at once.
        if (o == null) return 0;
        long h = HANDLES.getAndIncrement();
        H.put(h, o);
        return h;
    }

    static Obj obj(long h) {
        if (h == 0) return null;
        Obj o = H.get(h);
        // In the native library, passing a pointer that was already freed has no defined result.
        // This stub instead throws IllegalStateException for any handle that delete has removed.
        if (o == null) throw new IllegalStateException("native object already released: " + h);
        return o;
    }

    /** What an engine entry point reports: no rendering or media engine is present. */
    static final int NO_ENGINE = -1;

    /** A Java object (a listener handed to the native side) under a handle. */
    static long ref(Object javaObject) {
        if (javaObject == null) return 0;
        Obj o = new Obj("java");
        o.p.put("java", javaObject);
        return handle(o);
    }

    static Object deref(long h) {
        Obj o = obj(h);
        return o == null ? null : o.p.get("java");
    }

    static long create(String type) {
        return handle(new Obj(type));
    }

    static void delete(long h) {
        H.remove(h);
    }

    static long upcast(long h) {
        return handle(obj(h));
    }

    static boolean isA(String type, String target) {
        if (type.equals(target)) return true;
        try {
            // The native library decides casts on its own native types, while this stub answers by
            // reflection over the Java classes named PKG plus the type. A type name with no class
            // in this package matches only itself.
            return Class.forName(PKG + target).isAssignableFrom(Class.forName(PKG + type));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static long cast(long h, String target) {
        Obj o = obj(h);
        return o != null && isA(o.type, target) ? handle(o) : 0;
    }

    static boolean same(long a, long b) {
        return obj(a) == obj(b);
    }

    // ---- properties ----

    static Object get(long h, String k) {
        Object v = obj(h).p.get(k);
        return v != null ? v : DEFAULTS.get(k);
    }

    static boolean has(long h, String k) {
        Object v = obj(h).p.get(k);
        return v != null && !(v instanceof List && ((List<?>) v).isEmpty());
    }

    static void set(long h, String k, Object v) {
        if (v == null) obj(h).p.remove(k);
        else obj(h).p.put(k, v);
    }

    static boolean b(long h, String k) {
        Object v = get(h, k);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).intValue() != 0;
    }

    static int i(long h, String k) {
        Object v = get(h, k);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    static long l(long h, String k) {
        Object v = get(h, k);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    static float f(long h, String k) {
        Object v = get(h, k);
        return v instanceof Number ? ((Number) v).floatValue() : 0;
    }

    static double d(long h, String k) {
        Object v = get(h, k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    static String s(long h, String k) {
        Object v = get(h, k);
        return v == null ? "" : String.valueOf(v);
    }

    /** An object-valued property as a new handle, 0 when unset. */
    static long o(long h, String k) {
        Object v = obj(h).p.get(k);
        return v instanceof Obj ? handle((Obj) v) : 0;
    }

    static void so(long h, String k, long v) {
        set(h, k, obj(v));
    }

    // ---- extras (string maps on a node) ----

    @SuppressWarnings("unchecked")
    static Map<String, String> extras(long h, String k) {
        return (Map<String, String>) obj(h).p.computeIfAbsent(k, x -> new LinkedHashMap<String, String>());
    }

    // ---- object lists held by a node ----

    @SuppressWarnings("unchecked")
    static List<Object> lst(long h, String k) {
        return (List<Object>) obj(h).p.computeIfAbsent(k, x -> new ArrayList<>());
    }

    static void add(long h, String k, long e) {
        lst(h, k).add(obj(e));
    }

    static boolean remove(long h, String k, long e) {
        Obj x = obj(e);
        List<Object> l = lst(h, k);
        for (Iterator<Object> it = l.iterator(); it.hasNext();) {
            if (it.next() == x) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    static void clear(long h, String k) {
        lst(h, k).clear();
    }

    /** A copy of a node's list as a new native vector of the given vector type. */
    static long vec(String vecType, List<?> items) {
        Obj v = new Obj(vecType);
        v.list.addAll(items);
        return handle(v);
    }

    static long vec(long h, String k, String vecType) {
        return vec(vecType, lst(h, k));
    }

    /** Replace a node's list by the elements of a native vector. */
    static void setVec(long h, String k, long vec) {
        List<Object> l = lst(h, k);
        l.clear();
        if (vec != 0) l.addAll(obj(vec).list);
    }

    // ---- vectors ----

    static List<Object> items(long v) {
        return obj(v).list;
    }

    static long newVec(String type, long copyOf) {
        Obj v = new Obj(type);
        if (copyOf != 0) v.list.addAll(obj(copyOf).list);
        return handle(v);
    }

    static long newVec(String type, int count, Object value) {
        Obj v = new Obj(type);
        for (int n = 0; n < count; n++) v.list.add(value);
        return handle(v);
    }

    /** An iterator over a vector or set: the object it walks and a position. */
    static long iterator(long of, int at) {
        Obj it = new Obj("Iterator");
        it.p.put("of", obj(of));
        it.p.put("at", at);
        return handle(it);
    }

    static List<Object> iteratorList(long it) {
        return ((Obj) obj(it).p.get("of")).list;
    }

    static long mapIterator(long of, int at) {
        return iterator(of, at);
    }

    static String mapKey(long it) {
        Obj of = (Obj) obj(it).p.get("of");
        int at = ((Number) obj(it).p.get("at")).intValue();
        return new ArrayList<>(of.map.keySet()).get(at);
    }

    static long elem(Object e) {
        return handle((Obj) e);
    }

    static void removeRange(long v, int from, int to) {
        items(v).subList(from, to).clear();
    }

    // ---- copies ----

    static long copy(long h, boolean deep) {
        Obj o = obj(h);
        return o == null ? 0 : handle(copy(o, deep, new IdentityHashMap<>()));
    }

    /** Overwrites node `to` with a copy of node `from` (same type expected; ids stay). */
    static void copyInto(long from, long to, boolean deep) {
        Obj s = obj(from), d = obj(to);
        if (s == null || d == null) return;
        Obj c = copy(s, deep, new IdentityHashMap<>());
        d.p.clear();
        d.p.putAll(c.p);
        d.list.clear();
        d.list.addAll(c.list);
        d.map.clear();
        d.map.putAll(c.map);
    }

    static Obj copy(Obj o, boolean deep, IdentityHashMap<Obj, Obj> done) {
        Obj c = done.get(o);
        if (c != null) return c;
        c = new Obj(o.type);
        c.uuid = o.uuid;
        done.put(o, c);
        for (Map.Entry<String, Object> e : o.p.entrySet()) c.p.put(e.getKey(), copyValue(e.getValue(), deep, done));
        for (Object e : o.list) c.list.add(copyValue(e, deep, done));
        c.map.putAll(o.map);
        return c;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object v, boolean deep, IdentityHashMap<Obj, Obj> done) {
        if (v instanceof Obj) return deep ? copy((Obj) v, true, done) : v;
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<Object>) v) l.add(copyValue(e, deep, done));
            return l;
        }
        if (v instanceof Map) return new LinkedHashMap<>((Map<String, String>) v);
        return v;
    }

    /** Puts the content of src into dst, keeping dst's identity (handles held elsewhere stay valid). */
    static void replaceContent(Obj dst, Obj src) {
        dst.p.clear();
        dst.p.putAll(src.p);
        dst.list.clear();
        dst.list.addAll(src.list);
        dst.map.clear();
        dst.map.putAll(src.map);
    }

    /** Every object reachable from o (o included) whose type is target or derives from it. */
    static List<Obj> collect(Obj o, String target) {
        List<Obj> out = new ArrayList<>();
        collect(o, target, out, Collections.newSetFromMap(new IdentityHashMap<>()));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void collect(Object v, String target, List<Obj> out, java.util.Set<Object> seen) {
        if (v instanceof Obj) {
            Obj o = (Obj) v;
            if (!seen.add(o)) return;
            if (isA(o.type, target)) out.add(o);
            for (Object x : o.p.values()) collect(x, target, out, seen);
            for (Object x : o.list) collect(x, target, out, seen);
        } else if (v instanceof List) {
            for (Object x : (List<Object>) v) collect(x, target, out, seen);
        }
    }

    // ---- time layout of nodes ----

    /** Duration of a segment: its clip range over its speed, 0 when it has none. */
    static long segmentDuration(Obj seg) {
        if (seg == null) return 0;
        Object ce = seg.p.get("TimeClipEnd");
        if (ce instanceof Number) {
            long start = seg.p.get("TimeClipStart") instanceof Number ? ((Number) seg.p.get("TimeClipStart")).longValue() : 0;
            Object sp = seg.p.get("AbsSpeed") != null ? seg.p.get("AbsSpeed") : seg.p.get("Speed");
            float speed = sp instanceof Number ? Math.abs(((Number) sp).floatValue()) : 1f;
            return (long) ((((Number) ce).longValue() - start) / (speed == 0 ? 1f : speed));
        }
        Object d = seg.p.get("Duration");
        return d instanceof Number ? ((Number) d).longValue() : 0;
    }

    static long start(Obj o) {
        Object v = o.p.get("StartTime");
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    static long end(Obj o) {
        Object v = o.p.get("EndTime");
        if (v instanceof Number) return ((Number) v).longValue();
        if (isA(o.type, "NLETrack")) return maxEnd(o);
        long d = segmentDuration((Obj) (o.p.get("MainSegment") instanceof Obj ? o.p.get("MainSegment") : o.p.get("Segment")));
        return start(o) + d;
    }

    static long measuredStart(Obj o) {
        Object v = o.p.get("MeasuredStartTime");
        if (v instanceof Number) return ((Number) v).longValue();
        if (isA(o.type, "NLETrack")) return minStart(o);
        return start(o);
    }

    static long measuredEnd(Obj o) {
        Object v = o.p.get("MeasuredEndTime");
        if (v instanceof Number) return ((Number) v).longValue();
        return end(o);
    }

    @SuppressWarnings("unchecked")
    static List<Obj> slots(Obj track) {
        Object l = track.p.get("Slot");
        return l instanceof List ? (List<Obj>) (List<?>) l : new ArrayList<>();
    }

    static long maxEnd(Obj track) {
        long m = 0;
        for (Obj s : slots(track)) m = Math.max(m, measuredEnd(s));
        return m;
    }

    static long minStart(Obj track) {
        List<Obj> s = slots(track);
        if (s.isEmpty()) return 0;
        long m = Long.MAX_VALUE;
        for (Obj x : s) m = Math.min(m, measuredStart(x));
        return m;
    }

    static List<Obj> sortedSlots(Obj track) {
        List<Obj> l = new ArrayList<>(slots(track));
        l.sort(Comparator.comparingLong(NLEStore::start));
        return l;
    }

    /** Main-track slots follow one another with no gap, in list order. */
    static void layout(Obj track) {
        if (!(track.p.get("MainTrack") instanceof Boolean && (Boolean) track.p.get("MainTrack"))) return;
        long t = 0;
        for (Obj s : slots(track)) {
            long d = end(s) - start(s);
            s.p.put("StartTime", t);
            s.p.put("EndTime", t + d);
            s.p.remove("MeasuredStartTime");
            s.p.remove("MeasuredEndTime");
            t += d;
        }
    }

    // ---- segments and resources ----

    private static final String[] RESOURCE_KEYS = {"AVFile", "ImageFile", "EffectSDKFile", "EffectSDKEffect", "EffectSDKFilter",
            "EffectSDKChroma", "StickerResource", "EffectSDKVideoAnimation", "EffectSDKTransition", "EffectSDKMask",
            "EffectSDKAutoFillFrame", "Resource", "MV"};

    /** The resource a segment plays or applies, 0 when it has none. */
    static long resource(long h) {
        Obj o = obj(h);
        for (String k : RESOURCE_KEYS) {
            if (o.p.get(k) instanceof Obj) return handle((Obj) o.p.get(k));
        }
        return 0;
    }

    static long clipEnd(Obj seg) {
        Object ce = seg.p.get("TimeClipEnd");
        if (ce instanceof Number) return ((Number) ce).longValue();
        Object av = seg.p.get("AVFile");
        Object d = av instanceof Obj ? ((Obj) av).p.get("Duration") : null;
        return d instanceof Number ? ((Number) d).longValue() : 0;
    }

    /** NLEResType of a segment: its resource's type when set, else by the segment's kind. */
    static int resType(Obj seg) {
        if (seg == null) return NLEResType.NONE.swigValue();
        Object r = null;
        for (String k : RESOURCE_KEYS) {
            if (seg.p.get(k) instanceof Obj) {
                r = seg.p.get(k);
                break;
            }
        }
        if (r != null && ((Obj) r).p.get("ResourceType") instanceof Number) return ((Number) ((Obj) r).p.get("ResourceType")).intValue();
        String t = seg.type;
        NLEResType x = t.contains("Video") ? NLEResType.VIDEO : t.contains("Audio") ? NLEResType.AUDIO
                : t.contains("TextTemplate") ? NLEResType.TEXT_TEMPLATE : t.contains("TextSticker") ? NLEResType.TEXT_STICKER
                : t.contains("ImageSticker") ? NLEResType.IMAGE_STICKER : t.contains("InfoSticker") ? NLEResType.INFO_STICKER
                : t.contains("Image") ? NLEResType.IMAGE : t.contains("Filter") ? NLEResType.FILTER : t.contains("Effect") ? NLEResType.EFFECT
                : t.contains("Mask") ? NLEResType.MASK : NLEResType.NONE;
        return x.swigValue();
    }

    static int classType(String t) {
        NLEClassType x = t.contains("Video") ? NLEClassType.VIDEO : t.contains("Audio") ? NLEClassType.AUDIO
                : t.contains("Image") && !t.contains("Sticker") ? NLEClassType.IMAGE : t.contains("Text") ? NLEClassType.TEXT
                : t.contains("Sticker") ? NLEClassType.STICKER : t.contains("Filter") ? NLEClassType.FILTER
                : t.contains("Effect") ? NLEClassType.EFFECT : t.contains("Transition") ? NLEClassType.TRANSITION
                : t.contains("Mask") ? NLEClassType.MASK : NLEClassType.NONE;
        return x.swigValue();
    }

    /** NLETrackType of a track: the extra type when set, else from its first slot's segment. */
    static int trackType(Obj track) {
        Object e = track.p.get("ExtraTrackType");
        if (e instanceof Number && ((Number) e).intValue() != NLETrackType.NONE.swigValue()) return ((Number) e).intValue();
        List<Obj> s = slots(track);
        if (s.isEmpty()) return NLETrackType.NONE.swigValue();
        Object seg = s.get(0).p.get("MainSegment");
        String t = seg instanceof Obj ? ((Obj) seg).type : "";
        NLETrackType x = t.contains("Video") || t.contains("Image") && !t.contains("Sticker") ? NLETrackType.VIDEO
                : t.contains("Audio") ? NLETrackType.AUDIO : t.contains("EffectSticker") ? NLETrackType.EFFECT_STICKER
                : t.contains("Sticker") || t.contains("TextTemplate") ? NLETrackType.STICKER : t.contains("Filter") ? NLETrackType.FILTER
                : t.contains("Effect") ? NLETrackType.EFFECT : NLETrackType.NONE;
        return x.swigValue();
    }

    static int indexOf(long track, long slot) {
        Obj s = obj(slot);
        List<Object> l = lst(track, "Slot");
        for (int n = 0; n < l.size(); n++) if (l.get(n) == s) return n;
        return -1;
    }

    /** Puts a slot at index (-1: the end); off the main track it starts where the slot before it ends. */
    static void insertSlot(long track, int index, long slot) {
        Obj t = obj(track), s = obj(slot);
        List<Object> l = lst(track, "Slot");
        int at = index < 0 || index > l.size() ? l.size() : index;
        if (!(Boolean.TRUE.equals(t.p.get("MainTrack")))) {
            long from = at == 0 ? 0 : measuredEnd((Obj) l.get(at - 1));
            moveTo(s, from);
        }
        l.add(at, s);
        layout(t);
    }

    static void moveTo(Obj s, long time) {
        long d = end(s) - start(s);
        s.p.put("StartTime", time);
        if (s.p.get("EndTime") != null) s.p.put("EndTime", time + d);
        s.p.remove("MeasuredStartTime");
        s.p.remove("MeasuredEndTime");
    }

    /** Cuts the slot covering time (or the given slot) in two; returns the back part, or a pair (front, back). */
    static long split(long track, long time, long slot, boolean pair) {
        Obj front = null;
        if (slot != 0) {
            front = obj(slot);
        } else {
            for (Obj s : slots(obj(track))) {
                if (measuredStart(s) < time && time < measuredEnd(s)) front = s;
            }
        }
        if (front == null || time <= measuredStart(front) || time >= measuredEnd(front)) return pair ? 0 : 0;
        long start = measuredStart(front), end = measuredEnd(front);
        Obj back = copy(front, true, new IdentityHashMap<>());
        back.uuid = UUID.randomUUID().toString();
        Object seg = front.p.get("MainSegment");
        if (seg instanceof Obj && ((Obj) seg).p.get("TimeClipStart") != null || seg instanceof Obj && ((Obj) seg).p.get("TimeClipEnd") != null) {
            Obj fs = (Obj) seg, bs = (Obj) back.p.get("MainSegment");
            Object sp = fs.p.get("AbsSpeed") != null ? fs.p.get("AbsSpeed") : fs.p.get("Speed");
            float speed = sp instanceof Number && ((Number) sp).floatValue() != 0 ? Math.abs(((Number) sp).floatValue()) : 1f;
            long cut = (fs.p.get("TimeClipStart") instanceof Number ? ((Number) fs.p.get("TimeClipStart")).longValue() : 0)
                    + (long) ((time - start) * speed);
            fs.p.put("TimeClipEnd", cut);
            bs.p.put("TimeClipStart", cut);
        }
        front.p.put("EndTime", time);
        front.p.remove("MeasuredEndTime");
        back.p.put("StartTime", time);
        back.p.put("EndTime", end);
        back.p.remove("MeasuredStartTime");
        back.p.remove("MeasuredEndTime");
        List<Object> l = lst(track, "Slot");
        int at = -1;
        for (int n = 0; n < l.size(); n++) if (l.get(n) == front) at = n;
        l.add(at + 1, back);
        layout(obj(track));
        if (!pair) return handle(back);
        Obj p = new Obj("PairSlotSlot");
        p.p.put("first", front);
        p.p.put("second", back);
        return handle(p);
    }

    // ---- the editor: commit, undo points, listeners ----

    static void editorCommit(long editor) {
        for (Object c : new ArrayList<>(lst(editor, "Consumer"))) ((NLEEditorListener) c).onChanged();
    }

    static int editorIndex(long editor) {
        Object v = obj(editor).p.get("Index");
        return v instanceof Number ? ((Number) v).intValue() : -1;
    }

    /** Records the current model as an undo point. */
    static void editorDone(long editor) {
        List<Object> hist = lst(editor, "History");
        int idx = editorIndex(editor);
        while (hist.size() > idx + 1) hist.remove(hist.size() - 1);
        Object m = obj(editor).p.get("Model");
        hist.add(copy((Obj) m, true, new IdentityHashMap<>()));
        obj(editor).p.put("Index", hist.size() - 1);
    }

    /** Moves to the previous (-1) or next (1) undo point; the model object keeps its identity. */
    static boolean editorStep(long editor, int dir) {
        List<Object> hist = lst(editor, "History");
        int idx = editorIndex(editor) + dir;
        if (idx < 0 || idx >= hist.size()) return false;
        Obj model = (Obj) obj(editor).p.get("Model");
        replaceContent(model, copy((Obj) hist.get(idx), true, new IdentityHashMap<>()));
        obj(editor).p.put("Index", idx);
        editorCommit(editor);
        return true;
    }

    /** Makes the current model the current undo point (undo then goes back past the commits since). */
    static void editorResetHead(long editor) {
        int idx = editorIndex(editor);
        if (idx < 0) return;
        lst(editor, "History").set(idx, copy((Obj) obj(editor).p.get("Model"), true, new IdentityHashMap<>()));
    }

    /** Keeps at most keepUndo undo points before the current one and keepRedo after it. */
    static void editorTrim(long editor, long keepUndo, long keepRedo) {
        List<Object> hist = lst(editor, "History");
        int idx = editorIndex(editor);
        if (idx < 0) return;
        while (hist.size() - 1 - idx > keepRedo) hist.remove(hist.size() - 1);
        int drop = (int) Math.max(0, idx - keepUndo);
        hist.subList(0, drop).clear();
        obj(editor).p.put("Index", idx - drop);
    }

    static long argb(List<Object> rgba) {
        int r = Math.round(((Number) rgba.get(0)).floatValue() * 255), g = Math.round(((Number) rgba.get(1)).floatValue() * 255);
        int b = Math.round(((Number) rgba.get(2)).floatValue() * 255);
        int a = rgba.size() > 3 ? Math.round(((Number) rgba.get(3)).floatValue() * 255) : 255;
        return ((long) a << 24 | r << 16 | g << 8 | b) & 0xffffffffL;
    }

    /** A digest of a node's content (its properties and what they hold, not its identity). */
    static String contentId(long h) {
        String json = store(h).replaceAll("\"id\":\\d+,?", "");
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- store / restore (JSON) ----

    static String store(long h) {
        Obj root = obj(h);
        IdentityHashMap<Obj, Integer> ids = new IdentityHashMap<>();
        JSONArray objs = new JSONArray();
        try {
            int r = storeObj(root, ids, objs);
            return new JSONObject().put("root", r).put("objects", objs).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int storeObj(Obj o, IdentityHashMap<Obj, Integer> ids, JSONArray objs) throws JSONException {
        Integer known = ids.get(o);
        if (known != null) return known;
        int n = objs.length();
        ids.put(o, n);
        JSONObject j = new JSONObject();
        objs.put(j);
        j.put("type", o.type).put("id", o.id).put("uuid", o.uuid);
        JSONObject p = new JSONObject();
        for (Map.Entry<String, Object> e : o.p.entrySet()) p.put(e.getKey(), storeValue(e.getValue(), ids, objs));
        j.put("p", p);
        JSONArray l = new JSONArray();
        for (Object e : o.list) l.put(storeValue(e, ids, objs));
        j.put("list", l);
        j.put("map", new JSONObject(o.map));
        return n;
    }

    @SuppressWarnings("unchecked")
    private static Object storeValue(Object v, IdentityHashMap<Obj, Integer> ids, JSONArray objs) throws JSONException {
        if (v instanceof Obj) return new JSONObject().put("@", storeObj((Obj) v, ids, objs));
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object e : (List<Object>) v) a.put(storeValue(e, ids, objs));
            return new JSONObject().put("[]", a);
        }
        if (v instanceof Map) return new JSONObject().put("{}", new JSONObject((Map<String, String>) v));
        if (v instanceof Float || v instanceof Double) return new JSONObject().put("f", ((Number) v).doubleValue());
        if (v instanceof Long) return new JSONObject().put("j", (long) (Long) v);
        return v;
    }

    /** Rebuilds an object graph written by store; 0 when the text is not such a graph. */
    static long restore(String json) {
        try {
            JSONObject j = new JSONObject(json);
            JSONArray objs = j.getJSONArray("objects");
            Obj[] made = new Obj[objs.length()];
            for (int n = 0; n < made.length; n++) {
                JSONObject o = objs.getJSONObject(n);
                made[n] = new Obj(o.getString("type"));
                made[n].id = o.getLong("id");
                made[n].uuid = o.getString("uuid");
            }
            for (int n = 0; n < made.length; n++) {
                JSONObject o = objs.getJSONObject(n);
                JSONObject p = o.getJSONObject("p");
                for (Iterator<String> it = p.keys(); it.hasNext();) {
                    String k = it.next();
                    made[n].p.put(k, restoreValue(p.get(k), made));
                }
                JSONArray l = o.getJSONArray("list");
                for (int i = 0; i < l.length(); i++) made[n].list.add(restoreValue(l.get(i), made));
                JSONObject m = o.getJSONObject("map");
                for (Iterator<String> it = m.keys(); it.hasNext();) {
                    String k = it.next();
                    made[n].map.put(k, m.getString(k));
                }
            }
            return handle(made[j.getInt("root")]);
        } catch (JSONException e) {
            return 0;
        }
    }

    private static Object restoreValue(Object v, Obj[] made) throws JSONException {
        if (!(v instanceof JSONObject)) return v;
        JSONObject o = (JSONObject) v;
        if (o.has("@")) return made[o.getInt("@")];
        if (o.has("f")) return (float) o.getDouble("f");
        if (o.has("j")) return o.getLong("j");
        if (o.has("{}")) {
            Map<String, String> m = new LinkedHashMap<>();
            JSONObject x = o.getJSONObject("{}");
            for (Iterator<String> it = x.keys(); it.hasNext();) {
                String k = it.next();
                m.put(k, x.getString(k));
            }
            return m;
        }
        JSONArray a = o.getJSONArray("[]");
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(restoreValue(a.get(i), made));
        return l;
    }
}
