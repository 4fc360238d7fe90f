/*
 * Gates Android log output by level, with each level one bit in the shared static logLevel mask.
 * Every output method tests its own bit, formats the module and message as "<module>message" and
 * writes under a single tag; setLevelEnabled changes one bit at runtime. The mask is a plain
 * static field, so a change applies to all callers at once, without synchronization.
 */
package unnamed;

import android.util.Log;

public class VideoLog {
	private static final String TAG = "TTVideoLog";
	public static final int LEVEL_VERBOSE = 0;
	public static final int LEVEL_DEBUG = 1;
	public static final int LEVEL_INFO = 2;
	public static final int LEVEL_INFO_EXTRA = 3;
	public static final int LEVEL_INFO_DETAIL = 4;
	public static final int LEVEL_WARN = 5;
	public static final int LEVEL_ERROR = 6;
	// 缺省的日志配置: infoDetail、warn、error
	public static int logLevel = 0x1<<LEVEL_INFO_DETAIL | 0x1<<LEVEL_WARN | 0x1<<LEVEL_ERROR;
	
	public static final String MESSAGE_FORMAT = "<%s>%s";

	/**
	 * 设置日志输出的等级
	 *
	 * @param level    日志等级
	 * @param control  1: 输出   0: 不输出
	 */
	public static final void setLevelEnabled(int level, int control){
		// Clears the level's bit, then ORs in control shifted to that position; control is assumed
		// to be 0 or 1 since it is not masked. From 112, setLevelEnabled(1, 1) gives (112 & ~2) |
		// 2 = 114.
		logLevel = (logLevel & (~(0x1<<level))) | (control<<level);
	}

	/**
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static final void info(String module, String message) {
		// info, infoExtra and infoDetail all write through Log.i but each is gated by its own bit.
		if(((logLevel>>LEVEL_INFO)&0x1)==1)
			Log.i(TAG, String.format(MESSAGE_FORMAT, new Object[] { module, message }));
	}

	/**
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static final void verbose(String module, String message) {
		// Verbose is bit 0, so no shift is needed.
		if(((logLevel)&0x1)==1)
			Log.v(TAG, String.format(MESSAGE_FORMAT, new Object[] { module, message }));
	}

	public static void verbose(String module, String message, Throwable e) {
		if(((logLevel)&0x1)==1)
			Log.v(TAG, String.format(MESSAGE_FORMAT, new Object[] { module, message }), e);
	}

	/**
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static final void debug(String module, String message) {
		if(((logLevel>>LEVEL_DEBUG)&0x1)==1)
			Log.d(TAG, String.format(MESSAGE_FORMAT, new Object[] { module,message }));
	}

	public static void debug(String module, String message, Throwable e) {
		if(((logLevel>>LEVEL_DEBUG)&0x1)==1)
			Log.d(TAG, String.format(MESSAGE_FORMAT, new Object[] { module,message }), e);
	}

	public static void printStackTrace(Throwable e) {
		// Shares the debug bit but prints through Throwable.printStackTrace, bypassing the tag and
		// message format.
		if(((logLevel>>LEVEL_DEBUG)&0x1)==1)
			e.printStackTrace();
	}

	/**
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static final void warn(String module, String message) {
		if(((logLevel>>LEVEL_WARN)&0x1)==1)
			Log.w(TAG, String.format(MESSAGE_FORMAT, new Object[] { module,message }));
	}

	/**
	 * error类型的log
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static void error(String module, String message) {
		if(((logLevel>>LEVEL_ERROR)&0x1)==1)
			Log.e(TAG, String.format(MESSAGE_FORMAT, new Object[] { module,message }));
	}

	/**
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static final void infoExtra(String module, String message) {
		if(((logLevel>>LEVEL_INFO_EXTRA)&0x1)==1)
			Log.i(TAG, String.format(MESSAGE_FORMAT, new Object[] { module,message }));
	}

	/**
	 * @param module    模块名称
	 * @param message   输出消息
	 */
	public static final void infoDetail(String module, String message) {
		if(((logLevel>>LEVEL_INFO_DETAIL)&0x1)==1)
			Log.i(TAG, String.format(MESSAGE_FORMAT, new Object[] { module,message }));
	}
}
