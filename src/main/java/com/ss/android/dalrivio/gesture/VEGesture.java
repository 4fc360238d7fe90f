/*
 * Wraps exactly one gesture event, built only through the static factory methods because every
 * event constructor is private. A consumer calls getInternalEvent, checks getEventType, and then
 * casts to the matching subclass to read coordinates, deltas, scale or rotation. A
 * TouchWithGestureEvent takes any EventType from its caller, so the type alone does not fix the
 * subclass. The fields stay public and, apart from gestureType, can be changed after creation.
 */
package com.ss.android.dalrivio.gesture;

public class VEGesture {

    /**
     * Null when a VEGesture is created with its implicit public constructor instead of a factory.
     */
    private Event mInternalEvent;

    public Event getInternalEvent() {
        return mInternalEvent;
    }

    public enum EventType {
        TOUCH,  //原始的触摸事件
        TOUCH_DOWN,     //按下数事件
        TOUCH_UP,   //松开事件
        TOUCH_LONG, //打底long-press=触摸后悬停一段时间的事件
        PAN,    //平移
        SCALE,  //缩放
        ROTATE, //旋转
        DB_CLICK,   //双击
        CANCELLED,  //手势取消
    }

    public enum GestureType {
        UNKNOWN,
        TAP,
        PAN,
        ROTATE,
        SCALE,
        LONG_PRESS
    }

    /**
     * The private constructor can still be called by the nested subclasses below. Code outside
     * VEGesture cannot add new event kinds.
     */
    public static abstract class Event {
        private EventType eventType;

        public EventType getEventType() {
            return eventType;
        }

        private Event(EventType eventType) {
            this.eventType = eventType;
        }
    }

    public static class TouchEvent extends Event {
        public float x;
        public float y;

        /**
         * Always tags the event as TOUCH.
         */
        private TouchEvent(float x, float y) {
            super(EventType.TOUCH);
            this.x = x;
            this.y = y;
        }

        /**
         * Lets subclasses supply their own event type while sharing the x and y storage.
         */
        private TouchEvent(EventType type, float x, float y) {
            super(type);
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Carries both an EventType and a separate GestureType. For example, TOUCH_UP with TAP
     * describes a tap that ended.
     */
    public static class TouchWithGestureEvent extends TouchEvent {
        public final GestureType gestureType;

        private TouchWithGestureEvent(EventType eventType, GestureType gestureType, float x, float y) {
            super(eventType, x, y);
            this.gestureType = gestureType;
        }
    }

    /**
     * Reports PAN with a position (x, y) plus a movement delta (dx, dy). The meaning of factor is
     * not defined here.
     */
    public static class PanEvent extends TouchEvent {
        public float dx;
        public float dy;
        public float factor;

        private PanEvent(float x, float y, float dx, float dy, float factor) {
            super(EventType.PAN, x, y);
            this.dx = dx;
            this.dy = dy;
            this.factor = factor;
        }
    }

    /**
     * Carries no coordinates, unlike the touch-based events, so only scale and factor are
     * available.
     */
    public static class ScaleEvent extends Event {
        public float scale;
        public float factor;

        private ScaleEvent(float scale, float factor) {
            super(EventType.SCALE);
            this.scale = scale;
            this.factor = factor;
        }
    }

    public static class RotateEvent extends Event {
        public float rotation;
        public float factor;

        /**
         * The parameter named rotate is stored in the field named rotation.
         */
        private RotateEvent(float rotate, float factor) {
            super(EventType.ROTATE);
            this.rotation = rotate;
            this.factor = factor;
        }
    }

    /**
     * Always produces a TouchEvent of type TOUCH.
     */
    public static VEGesture createTouchEvent(float x, float y) {
        VEGesture veGesture = new VEGesture();
        veGesture.mInternalEvent = new VEGesture.TouchEvent(x, y);
        return veGesture;
    }

    /**
     * For example, passing SCALE here yields a TouchWithGestureEvent rather than a ScaleEvent.
     * Code that casts by getEventType alone would fail, so check the class with instanceof.
     */
    public static VEGesture createTouchWithGestureEvent(VEGesture.EventType eventType,
                                                        VEGesture.GestureType gestureType, float x, float y) {
        VEGesture veGesture = new VEGesture();
        veGesture.mInternalEvent = new VEGesture.TouchWithGestureEvent(eventType, gestureType, x, y);
        return veGesture;
    }

    /**
     * Each factory wraps a new event in a new VEGesture, so instances are never shared between
     * calls.
     */
    public static VEGesture createPanEvent(float x, float y, float dx, float dy, float factor) {
        VEGesture veGesture = new VEGesture();
        veGesture.mInternalEvent = new VEGesture.PanEvent(x, y, dx, dy, factor);
        return veGesture;
    }

    public static VEGesture createScaleEvent(float scale, float factor) {
        VEGesture veGesture = new VEGesture();
        veGesture.mInternalEvent = new VEGesture.ScaleEvent(scale, factor);
        return veGesture;
    }

    public static VEGesture createRotateEvent(float rotation, float factor) {
        VEGesture veGesture = new VEGesture();
        veGesture.mInternalEvent = new VEGesture.RotateEvent(rotation, factor);
        return veGesture;

    }
}
