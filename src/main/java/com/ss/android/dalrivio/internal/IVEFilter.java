/*
 * Declares the editor's filter and effect operations. These cover audio effects on a track over a
 * start and end time, video track filters, color and HDR filters, composer node sets, time effects
 * such as slow motion and repeat with their position mapping, and AI cutout progress. Most
 * operations return an int, and the batch forms that take arrays return an int array. Getter and
 * setter pairs ending in Internal keep the current audio, color, HDR, lens HDR and music subtitle
 * filter indexes.
 */
package com.ss.android.dalrivio.internal;

import com.ss.android.ttve.model.FilterBean;
import com.ss.android.dalrivio.VEAudioEffectBean;
import com.ss.android.dalrivio.VECherEffectParam;
import com.ss.android.dalrivio.VEEditorModel;
import com.ss.android.dalrivio.VEEqualizerParams;
import com.ss.android.dalrivio.VEFrameCustomProcessor;
import com.ss.android.dalrivio.VEListener;
import com.ss.android.dalrivio.VEMusicSRTEffectParam;
import com.ss.android.dalrivio.VEReverb2Params;
import com.ss.android.dalrivio.clipparam.VEAICutOutClipParam;
import com.ss.android.dalrivio.filterparam.VEBaseFilterParam;
import com.ss.android.dalrivio.filterparam.VEEffectFilterParam;
import com.ss.android.dalrivio.filterparam.VETransitionFilterParam;

public interface IVEFilter {
    /**
     * The older overload without a track index or track type. The form below takes both.
     */
    @Deprecated
    int enableAudioEffect(int filterIndex, VEAudioEffectBean effectBean);

    int enableAudioEffect(int trackIndex, int trackType, int filterIndex, VEAudioEffectBean effectBean);

    /**
     * These audio methods take trackIndex before trackType. Both are ints, so swapped arguments
     * still compile.
     */
    int addAudioCleanFilter(int trackIndex, int trackType, int startTime, int endTime);

    int addEqualizer(int trackIndex, int trackType, int preset, int startTime, int endTime);

    int addEqualizer(int trackIndex, VEEqualizerParams params, int startTime, int endTime);

    int addFadeInFadeOut(int trackIndex, int trackType, int fadeInLength, int fadeOutLength, int startTime, int endTime);

    int addLoudnessFilter(int trackIndex, float gain, int startTime, int endTime);

    int addReverb(int trackIndex, String params, int startTime, int endTime);

    int addReverb2(int trackIndex, VEReverb2Params params, int startTime, int endTime);

    /**
     * Takes trackType before trackIndex, the reverse of the audio methods above. addCherEffect and
     * addTimeEffect follow the same order.
     */
    int addTrackFilter(int trackType, int trackIndex, VEBaseFilterParam param);

    /**
     * Same as the overload above but limited to a start and end time.
     */
    int addTrackFilter(int trackType, int trackIndex, VEBaseFilterParam param, int startTime, int endTime);

    int[] addCherEffect(int trackType, int trackIndex, VECherEffectParam param);

    /**
     * Takes start times, end times and effect beans as separate arrays, with no separate count
     * argument.
     */
    int[] addAudioEffects(int trackIndex, int trackType, int[] startTimes, int[] endTimes, VEAudioEffectBean[] effectBeans);

    int addSlowMotionEffect(int trackIndex, int trackType, int startTime, int endTime, float startSpeed, float endSpeed);

    int[] addFilterEffectsWithTagSync(int[] startTimes, int[] endTimes, VEEffectFilterParam[] params);

    int addRepeatEffect(int trackIndex, int trackType, int startTime, int duration, int repeatCount);

    /**
     * Void, so failures are not reported through a return value.
     */
    void clearNativeFromFilter();

    /**
     * The delete methods take indexes of filters that were added earlier, either as one index or
     * as an array.
     */
    int deleteAudioFilters(int[] filterIndexes);

    int deleteSlowEffect(int filterIndex);

    int deleteTimeEffect(int filterIndex);

    int deleteAICutOutClipParam(int filterIndex);

    int deleteRepeatEffect(int filterIndex);

    int deleteFilters(int[] filterIndexes);

    int deleteFilterEffects(int[] filterIndexes);

    int disableAudioEffect(int trackIndex, int filterIndex);

    int disableFilterEffect(int trackIndex, int filterIndex);

    /**
     * Each Internal getter here has a matching setter below with the same index kind: audio,
     * color, HDR, lens HDR and music subtitle.
     */
    int getAudioFilterIndexInternal();

    int getColorFilterIndexInternal();

    float getColorFilterIntensity(String filterPath);

    FilterBean getCurColorFilterInternal();

    int getHDRFilterIndexInternal();

    int getLensHDRFilterIndexInternal();

    int getMusicSrtIndexInternal();

    int initColorFilter();

    void updateFiltersInternal();

    void setDldEnabled(boolean enabled);

    void setDldThrVal(int value);

    void setDleEnabled(boolean enabled);

    void setDleEnabledPreview(boolean enabled);

    void setCustomProcessor(VEFrameCustomProcessor processor);

    /**
     * Stores an int under a string key for a single filter index.
     */
    int setEffectCacheInt(int filterIndex, String key, int value);

    void setEnableMultipleAudioFilter(boolean enable);

    void setAudioFilterIndexInternal(int index);

    void setColorFilterIndexInternal(int index);

    /**
     * Takes a track index and an offset, and no time range.
     */
    int setAudioOffset(int trackIndex, int offset);

    int setTrackFilterEnable(int filterIndex, boolean enable, boolean refresh);

    void setCurColorFilterInternal(FilterBean filterBean);

    void setHDRFilterIndexInternal(int index);

    void setLensHDRFilterIndexInternal(int index);

    void setMusicSrtIndexInternal(int index);

    /**
     * Two overloads replace the transition at an index, one by name and one by a full parameter
     * object.
     */
    int changeTransitionAt(int index, String transitionName);

    int changeTransitionAt(int index, VETransitionFilterParam param);

    int appendComposerNodes(String[] nodes);

    int reloadComposerNodes(String[] nodes);

    int removeComposerNodes(String[] nodes);

    /**
     * Returns an int array rather than a single status.
     */
    int[] checkComposerNodeExclusion(String nodePath, String nodeTag, String key);

    /**
     * Composer node methods take arrays of node strings. The WithTag variants further down add an
     * int tag and a values array.
     */
    int setComposerMode(int mode, int orderType);

    int setComposerNodes(String[] nodes);

    int updateComposerNode(String node, String key, float value);

    void enableHDRSetting(boolean enable);

    int setMaleMakeupState(boolean enable);

    /**
     * HDR filter overloads go from path only, to path with intensity, to an explicit index as
     * well. The lens form takes a model path and a double exposure.
     */
    int setEffectHDRFilter(int index, String filterPath, float intensity);

    int setEffectHDRFilter(String filterPath);

    int setEffectHDRFilter(String filterPath, float intensity);

    int setLensHDRFilter(String modelPath, double exposure);

    /**
     * setColorFilter overloads go from a single path up to two paths split by a position,
     * optionally with intensity and an enable flag.
     */
    int setColorFilter(String filterPath);

    int setColorFilter(String filterPath, float intensity);

    int setColorFilter(String filterPath, float intensity, boolean useFilterIntensity, boolean updateImmediately);

    int setColorFilter(String leftFilterPath, String rightFilterPath, float position);

    int setColorFilter(String leftFilterPath, String rightFilterPath, float position, float intensity);

    int setColorFilter(String leftFilterPath, String rightFilterPath, float position, float intensity, boolean enable);

    /**
     * Unlike setColorFilter, these take separate left and right intensities.
     */
    int setColorFilterNew(String leftFilterPath, String rightFilterPath, float position, float leftIntensity, float rightIntensity);

    int setColorFilterNew(String filterPath, float intensity);

    /**
     * Changes the time offset of an existing filter by index.
     */
    int setFilterInTimeOffset(int filterIndex, int offset);

    /**
     * Time and pitch changes take a scale and a pitch together with a start and end time.
     */
    int addPitchTempo(int trackIndex, int trackType, float scale, float pitch, int startTime, int endTime);

    int addTimeEffect(int trackType, int trackIndex, VEBaseFilterParam param);

    int addFFmpegPitchTempo(int trackIndex, float scale, float pitch, int startTime, int endTime);

    int addAudioDRCFilter(int trackIndex, float[] params, int startTime, int endTime);

    /**
     * Takes raw byte data and a listener. The enable variant below also takes an int mode.
     */
    int addAudioCommonFilter(int trackIndex, int trackType, String filterName, byte[] data, int startTime, int endTime, VEListener.AudioCommonFilterListener listener);

    int enableAudioCommonFilter(int trackIndex, int filterIndex, String filterName, byte[] data, int mode, VEListener.AudioCommonFilterListener listener);

    int enableFilterEffectWithTag(int index, String effectPath, int startTime, int endTime, String tag);

    /**
     * The enable overloads go from an index and path only, up to an enable flag and a time range.
     */
    int enableFilterEffect(int index, String effectPath, boolean enable, int startTime, int endTime);

    int enableFilterEffect(int index, String effectPath);

    /**
     * The batch forms take per-effect arrays for times and paths. The longer overloads add flags,
     * track indexes, track types or tags.
     */
    int[] addFilterEffectsWithTag(int[] startTimes, int[] endTimes, String[] effectPaths, int[] trackIndexes, int[] trackTypes, String[] tags);

    int[] addFilterEffects(int[] startTimes, int[] endTimes, String[] effectPaths, boolean[] flags, int[] trackIndexes, int[] trackTypes);

    int[] addFilterEffects(int[] startTimes, int[] endTimes, String[] effectPaths);

    int excAICutOutTask();

    void updateLoudnessFilter(int index, float gain);

    /**
     * Start and stop are declared as a pair.
     */
    void startEffectMonitor();

    void stopEffectMonitor();

    /**
     * Takes a long index, while the other index parameters in this interface are ints.
     */
    @Deprecated
    int setTransitionAt(long index, String filterPath);

    /**
     * The three mappers convert between original and time-effect timelines: position both ways,
     * and duration only from time-effect to original.
     */
    int mapOriginalPositionToTimeEffectPosition(int position);

    int mapTimeEffectDurationToOriginalDuration(int duration);

    int mapTimeEffectPositionToOriginalPosition(int position);

    /**
     * Progress is read per clip index here, or for the whole project by the method below.
     */
    float getClipMattingProgress(int index);

    float getProjectMattingProgress();

    /**
     * Two overloads, with and without an editor model.
     */
    int initFiltersInternal();

    int initFiltersInternal(VEEditorModel model);

    /**
     * Replace takes the current tag and values along with the new tag and values.
     */
    int replaceComposerNodesWithTag(String []nodes,
                                    int tag, String[] values, int newTag, String []newValues);
    int appendComposerNodesWithTag(String []nodes,
                                   int tag, String[] values);
    int reloadComposerNodesWithTag(String []nodes,
                                            int tag, String[] values);
    int setComposerNodesWithTag(String []nodes,
                                           int tag, String[] values);
    /**
     * The update methods change filters that already exist, addressed by a track index plus a
     * filter index, or by a filter index alone.
     */
    int updateClipFilterTime(int trackIndex,int index, int startTime, int endTime);
    int updateAICutOutClipParam(int index, int trackIndex, VEAICutOutClipParam aiCutOutClipParam);

    int updateTrackClipFilter(int trackIndex, int index, VEBaseFilterParam param);

    int updateTrackFilterParam(int filterIndex, VEBaseFilterParam param);

    int updateTrackFilterTime(int filterIndex, int startTime, int endTime);
    int updateMultiComposerNodes(int tag,String []nodes,String []values, float []value);
                                             // tag标签
                                             // node Composer名
                                             // 节点组的string value
                                             // node Composer名 对应的 value
    /**
     * 设置音乐滤镜
     * @param param 音乐滤镜对象
     * @return index
     */
    int setMusicSrtEffect(VEMusicSRTEffectParam param);

    /**
     * 更新或存在音乐滤镜
     * @param param 音乐滤镜对象
     * @param delete 是否删除音乐滤镜
     * @return index
     */
    int setMusicSrtEffect(VEMusicSRTEffectParam param, boolean delete);
}
