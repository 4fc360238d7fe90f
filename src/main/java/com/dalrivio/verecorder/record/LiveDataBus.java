/*
 * Keeps one process-wide map from string keys to LiveData objects, so separate components can
 * publish and observe values by agreeing on a key. The first request for a key creates the object,
 * and later requests return that same object. Observers registered through observe on it are
 * adjusted by reflection, so they start at the current version and do not receive a value set
 * before they subscribed.
 */
package com.dalrivio.verecorder.record;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于LiveData  ，实现消息总线。
 */
public class LiveDataBus {
    /**
     * Holds one BusMutableLiveData per key. The class argument is not stored, so asking for key
     * "a" with String and later with Integer returns the same object.
     */
    private Map<String, BusMutableLiveData> liveDataMap = new HashMap<>();

    private static LiveDataBus instance = new LiveDataBus();

    public static LiveDataBus getInstance() {
        return instance;
    }

    private LiveDataBus() {
    }

    /**
     * 获得指定key的LiveData
     *
     * @param key key
     * @param <T> MutableLiveData
     * @return MutableLiveData
     */
    public <T> MutableLiveData<T> getLiveData(String key, Class<T> cls) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new BusMutableLiveData<T>());
        }
        return liveDataMap.get(key);
    }

    /** The editor's callers spell getLiveData with. */
    public <T> MutableLiveData<T> with(String key, Class<T> cls) {
        return getLiveData(key, cls);
    }

    /**
     * 重新observe 函数，hook 对 sticky数据的分发重置
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {
        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // Registration must come first, so that the wrapper LiveData creates for this observer
            // exists when hook looks it up. Otherwise the lookup finds no entry and the hook is
            // abandoned.
            super.observe(owner, observer);
            hook(observer);
        }

        /**
         * hook 对用户不感知
         */
        private void hook(Observer<? super T> observer) {
            try {
                // Reads LiveData's private observer map. Its get method returns a map entry whose
                // value is the wrapper around the given observer.
                Field mObservers = LiveData.class.getDeclaredField("mObservers");
                mObservers.setAccessible(true);
                //获取到livedata中监听器集合
                Object observers = mObservers.get(this);
                //获取到生命周期观察者集合所对应的entry
                Class<?> observersClass = observers.getClass();
                Method get = observersClass.getDeclaredMethod("get", Object.class);
                get.setAccessible(true);
                Object entry = get.invoke(observers, observer);
                Object observerWraper = null;
                if (entry != null && entry instanceof Map.Entry) {
                    observerWraper = ((Map.Entry) entry).getValue();
                }
                if (observerWraper == null) {
                    throw new NullPointerException("observerWraper is null");
                }
                //mLastVersion 声明在 wrapper 的父类中
                Class<?> objectWraperClass = observerWraper.getClass();
                Class<?> superclass = objectWraperClass.getSuperclass();
                Field mLastVersion;
                mLastVersion = superclass.getDeclaredField("mLastVersion");
                mLastVersion.setAccessible(true);
                //设置mLastVersion为mVersion
                Field mVersion = LiveData.class.getDeclaredField("mVersion");
                mVersion.setAccessible(true);
                // Example: after three calls to setValue, mVersion is 3. Copying 3 into the
                // wrapper makes LiveData treat the stored value as already seen. The next setValue
                // raises the version to 4, and that value is delivered.
                Object mVersionValue = mVersion.get(this);
                //设置 ObserverWraper的mLastVersion 和当前 变量值一样，避免收到之前的数据
                mLastVersion.set(observerWraper, mVersionValue);
            } catch (Exception e) {
                // A reflection failure is only logged. The observer stays registered with the
                // default behaviour of receiving the latest stored value.
                e.printStackTrace();
            }
        }
    }

}
