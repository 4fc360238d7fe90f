package com.norvitix.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Every LAYOUT_ constant holds the same number as its own name, so LAYOUT_256 is 256 and LAYOUT_3
 * is 3. The declarations are in no numeric order, and that order means nothing: each constant
 * stands alone, so moving one changes no value.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * These are static final ints set to literals, which makes them compile-time constants. Any
	 * class that reads one copies the number into itself when compiled. A changed value reaches
	 * those classes only after they are recompiled too.
	 */
	private static final int LAYOUT_256 = 256;

	private static final int LAYOUT_366 = 366;

	private static final int LAYOUT_486 = 486;

	private static final int LAYOUT_82 = 82;

	private static final int LAYOUT_207 = 207;

	private static final int LAYOUT_395 = 395;

	private static final int LAYOUT_411 = 411;

	private static final int LAYOUT_33 = 33;

	private static final int LAYOUT_100 = 100;

	private static final int LAYOUT_367 = 367;

	private static final int LAYOUT_80 = 80;

	private static final int LAYOUT_377 = 377;

	private static final int LAYOUT_79 = 79;

	private static final int LAYOUT_272 = 272;

	private static final int LAYOUT_280 = 280;

	private static final int LAYOUT_113 = 113;

	private static final int LAYOUT_223 = 223;

	private static final int LAYOUT_291 = 291;

	private static final int LAYOUT_497 = 497;

	private static final int LAYOUT_400 = 400;

	private static final int LAYOUT_160 = 160;

	private static final int LAYOUT_150 = 150;

	private static final int LAYOUT_174 = 174;

	private static final int LAYOUT_444 = 444;

	private static final int LAYOUT_201 = 201;

	private static final int LAYOUT_85 = 85;

	private static final int LAYOUT_249 = 249;

	private static final int LAYOUT_437 = 437;

	private static final int LAYOUT_239 = 239;

	private static final int LAYOUT_122 = 122;

	private static final int LAYOUT_401 = 401;

	private static final int LAYOUT_358 = 358;

	private static final int LAYOUT_315 = 315;

	private static final int LAYOUT_418 = 418;

	private static final int LAYOUT_88 = 88;

	private static final int LAYOUT_86 = 86;

	private static final int LAYOUT_468 = 468;

	private static final int LAYOUT_409 = 409;

	private static final int LAYOUT_25 = 25;

	private static final int LAYOUT_135 = 135;

	private static final int LAYOUT_248 = 248;

	private static final int LAYOUT_116 = 116;

	private static final int LAYOUT_266 = 266;

	private static final int LAYOUT_19 = 19;

	private static final int LAYOUT_147 = 147;

	private static final int LAYOUT_199 = 199;

	private static final int LAYOUT_97 = 97;

	private static final int LAYOUT_340 = 340;

	private static final int LAYOUT_271 = 271;

	private static final int LAYOUT_9 = 9;

	private static final int LAYOUT_124 = 124;

	private static final int LAYOUT_131 = 131;

	private static final int LAYOUT_210 = 210;

	private static final int LAYOUT_333 = 333;

	private static final int LAYOUT_94 = 94;

	private static final int LAYOUT_11 = 11;

	private static final int LAYOUT_181 = 181;

	private static final int LAYOUT_264 = 264;

	private static final int LAYOUT_329 = 329;

	private static final int LAYOUT_301 = 301;

	private static final int LAYOUT_345 = 345;

	private static final int LAYOUT_483 = 483;

	private static final int LAYOUT_302 = 302;

	private static final int LAYOUT_398 = 398;

	private static final int LAYOUT_397 = 397;

	private static final int LAYOUT_3 = 3;

	private static final int LAYOUT_370 = 370;

	private static final int LAYOUT_331 = 331;

	private static final int LAYOUT_311 = 311;

	private static final int LAYOUT_244 = 244;

	private static final int LAYOUT_420 = 420;

	private static final int LAYOUT_187 = 187;

	private static final int LAYOUT_441 = 441;

	private static final int LAYOUT_300 = 300;

	private static final int LAYOUT_429 = 429;

	private static final int LAYOUT_250 = 250;

	private static final int LAYOUT_373 = 373;

	private static final int LAYOUT_73 = 73;

	private static final int LAYOUT_288 = 288;

	private static final int LAYOUT_215 = 215;

	private static final int LAYOUT_387 = 387;

	private static final int LAYOUT_278 = 278;

	private static final int LAYOUT_347 = 347;

	private static final int LAYOUT_61 = 61;

	private static final int LAYOUT_384 = 384;

	private static final int LAYOUT_450 = 450;

	private static final int LAYOUT_205 = 205;

	private static final int LAYOUT_426 = 426;

	private static final int LAYOUT_379 = 379;

	private static final int LAYOUT_18 = 18;

	private static final int LAYOUT_493 = 493;

	private static final int LAYOUT_197 = 197;

	private static final int LAYOUT_494 = 494;

	private static final int LAYOUT_348 = 348;

	private static final int LAYOUT_62 = 62;

	private static final int LAYOUT_481 = 481;

	private static final int LAYOUT_383 = 383;

	private static final int LAYOUT_254 = 254;

	private static final int LAYOUT_405 = 405;

	private static final int LAYOUT_360 = 360;

	private static final int LAYOUT_410 = 410;

	private static final int LAYOUT_211 = 211;

	private static final int LAYOUT_90 = 90;

	private static final int LAYOUT_406 = 406;

	private static final int LAYOUT_312 = 312;

	private static final int LAYOUT_317 = 317;

	private static final int LAYOUT_168 = 168;

	private static final int LAYOUT_93 = 93;

	private static final int LAYOUT_353 = 353;

	private static final int LAYOUT_68 = 68;

	private static final int LAYOUT_374 = 374;

	private static final int LAYOUT_142 = 142;

	private static final int LAYOUT_95 = 95;

	private static final int LAYOUT_378 = 378;

	private static final int LAYOUT_106 = 106;

	private static final int LAYOUT_99 = 99;

	private static final int LAYOUT_343 = 343;

	private static final int LAYOUT_26 = 26;

	private static final int LAYOUT_303 = 303;

	private static final int LAYOUT_96 = 96;

	private static final int LAYOUT_101 = 101;

	private static final int LAYOUT_104 = 104;

	/**
	 * 499 is only the starting capacity, not a limit and not a key range. A SparseIntArray takes
	 * any int key and grows by reallocating once it holds more entries. Keys are kept sorted and
	 * found by binary search, so a lookup costs O(log n). Putting an existing key replaces its
	 * value. Getting a missing key returns 0 unless a default is passed. The final modifier fixes
	 * only the reference; the contents can still change.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(499);
}
