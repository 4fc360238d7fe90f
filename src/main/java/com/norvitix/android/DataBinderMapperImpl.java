package com.norvitix.android;

import androidx.databinding.DataBinderMapper;

/**
 * Each layout index is a private static final int with a literal initializer, so it is a
 * compile-time constant that javac inlines wherever it is read. No field's value depends on
 * another, so reordering these declarations changes nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Indices of the data-bound layouts handled by this mapper.
  private static final int LAYOUT_34 = 34;

  private static final int LAYOUT_443 = 443;

  private static final int LAYOUT_148 = 148;

  private static final int LAYOUT_119 = 119;

  private static final int LAYOUT_433 = 433;

  private static final int LAYOUT_492 = 492;

  private static final int LAYOUT_234 = 234;

  private static final int LAYOUT_267 = 267;

  private static final int LAYOUT_190 = 190;

  private static final int LAYOUT_487 = 487;

  private static final int LAYOUT_391 = 391;

  private static final int LAYOUT_31 = 31;

  private static final int LAYOUT_403 = 403;

  private static final int LAYOUT_298 = 298;

  private static final int LAYOUT_30 = 30;

  private static final int LAYOUT_274 = 274;

  private static final int LAYOUT_482 = 482;

  private static final int LAYOUT_115 = 115;

  private static final int LAYOUT_91 = 91;

  private static final int LAYOUT_452 = 452;

  private static final int LAYOUT_310 = 310;

  private static final int LAYOUT_306 = 306;

  private static final int LAYOUT_165 = 165;

  private static final int LAYOUT_153 = 153;

  private static final int LAYOUT_305 = 305;

  private static final int LAYOUT_307 = 307;

  private static final int LAYOUT_341 = 341;

  private static final int LAYOUT_260 = 260;

  private static final int LAYOUT_434 = 434;

  private static final int LAYOUT_224 = 224;

  private static final int LAYOUT_299 = 299;

  private static final int LAYOUT_112 = 112;

  private static final int LAYOUT_38 = 38;

  private static final int LAYOUT_231 = 231;

  private static final int LAYOUT_159 = 159;

  private static final int LAYOUT_413 = 413;

  private static final int LAYOUT_158 = 158;

  private static final int LAYOUT_117 = 117;

  private static final int LAYOUT_454 = 454;

  private static final int LAYOUT_37 = 37;

  private static final int LAYOUT_230 = 230;

  private static final int LAYOUT_180 = 180;

  private static final int LAYOUT_39 = 39;

  private static final int LAYOUT_314 = 314;

  private static final int LAYOUT_453 = 453;

  private static final int LAYOUT_334 = 334;

  private static final int LAYOUT_263 = 263;

  private static final int LAYOUT_262 = 262;

  private static final int LAYOUT_292 = 292;

  private static final int LAYOUT_281 = 281;

  private static final int LAYOUT_257 = 257;

  private static final int LAYOUT_419 = 419;

  private static final int LAYOUT_43 = 43;

  private static final int LAYOUT_448 = 448;

  private static final int LAYOUT_237 = 237;

  private static final int LAYOUT_354 = 354;

  private static final int LAYOUT_440 = 440;

  private static final int LAYOUT_42 = 42;

  private static final int LAYOUT_125 = 125;

  private static final int LAYOUT_259 = 259;

  private static final int LAYOUT_465 = 465;

  private static final int LAYOUT_469 = 469;

  private static final int LAYOUT_471 = 471;

  private static final int LAYOUT_472 = 472;

  private static final int LAYOUT_470 = 470;

  private static final int LAYOUT_458 = 458;

  private static final int LAYOUT_457 = 457;

  private static final int LAYOUT_456 = 456;

  private static final int LAYOUT_455 = 455;

  private static final int LAYOUT_356 = 356;

  private static final int LAYOUT_44 = 44;

  private static final int LAYOUT_246 = 246;

  private static final int LAYOUT_206 = 206;

  private static final int LAYOUT_109 = 109;

  private static final int LAYOUT_261 = 261;

  private static final int LAYOUT_309 = 309;

  private static final int LAYOUT_41 = 41;

  private static final int LAYOUT_118 = 118;

  private static final int LAYOUT_48 = 48;

  private static final int LAYOUT_49 = 49;

  private static final int LAYOUT_212 = 212;

  private static final int LAYOUT_243 = 243;

  private static final int LAYOUT_376 = 376;

  private static final int LAYOUT_324 = 324;

  private static final int LAYOUT_221 = 221;

  private static final int LAYOUT_110 = 110;

  private static final int LAYOUT_151 = 151;

  private static final int LAYOUT_45 = 45;

  private static final int LAYOUT_402 = 402;

  private static final int LAYOUT_120 = 120;

  private static final int LAYOUT_102 = 102;

  private static final int LAYOUT_209 = 209;

  private static final int LAYOUT_163 = 163;

  private static final int LAYOUT_238 = 238;

  private static final int LAYOUT_476 = 476;

  private static final int LAYOUT_200 = 200;

  private static final int LAYOUT_50 = 50;

  private static final int LAYOUT_498 = 498;

  private static final int LAYOUT_273 = 273;

  private static final int LAYOUT_304 = 304;

  private static final int LAYOUT_328 = 328;

  private static final int LAYOUT_361 = 361;

  private static final int LAYOUT_381 = 381;

  private static final int LAYOUT_308 = 308;

  private static final int LAYOUT_362 = 362;

  private static final int LAYOUT_385 = 385;

  /**
   * phoneAreaLayout, deliveryPickUpLayout and addressView are the only constants not named
   * LAYOUT_<n>. They take 52, 53 and 55, so there is no LAYOUT_52, LAYOUT_53 or LAYOUT_55. Adding
   * one with its matching value would give the same index two names.
   */
  private static final int phoneAreaLayout = 52;

  private static final int LAYOUT_74 = 74;

  private static final int LAYOUT_289 = 289;

  private static final int LAYOUT_352 = 352;

  /**
   * Holds 53, one above phoneAreaLayout. The two values are adjacent only by their literals, so
   * changing one does not move the other.
   */
  private static final int deliveryPickUpLayout = 53;

  private static final int LAYOUT_218 = 218;

  private static final int LAYOUT_408 = 408;

  private static final int LAYOUT_335 = 335;

  private static final int LAYOUT_137 = 137;

  private static final int LAYOUT_342 = 342;

  private static final int LAYOUT_208 = 208;

  private static final int LAYOUT_393 = 393;

  private static final int LAYOUT_179 = 179;

  private static final int LAYOUT_23 = 23;

  private static final int LAYOUT_415 = 415;

  private static final int LAYOUT_51 = 51;

  private static final int LAYOUT_58 = 58;

  private static final int LAYOUT_479 = 479;

  private static final int LAYOUT_475 = 475;

  private static final int LAYOUT_258 = 258;

  private static final int LAYOUT_424 = 424;

  private static final int LAYOUT_473 = 473;

  private static final int LAYOUT_399 = 399;

  private static final int LAYOUT_173 = 173;

  private static final int LAYOUT_447 = 447;

  private static final int LAYOUT_133 = 133;

  private static final int LAYOUT_477 = 477;

  private static final int LAYOUT_313 = 313;

  private static final int LAYOUT_464 = 464;

  private static final int LAYOUT_460 = 460;

  private static final int LAYOUT_363 = 363;

  private static final int LAYOUT_225 = 225;

  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_265 = 265;

  private static final int LAYOUT_107 = 107;

  private static final int LAYOUT_47 = 47;

  private static final int LAYOUT_242 = 242;

  private static final int LAYOUT_326 = 326;

  private static final int LAYOUT_28 = 28;

  private static final int LAYOUT_297 = 297;

  private static final int LAYOUT_56 = 56;

  private static final int LAYOUT_241 = 241;

  private static final int LAYOUT_368 = 368;

  private static final int LAYOUT_63 = 63;

  private static final int LAYOUT_251 = 251;

  private static final int LAYOUT_270 = 270;

  private static final int LAYOUT_485 = 485;

  private static final int LAYOUT_427 = 427;

  private static final int LAYOUT_375 = 375;

  private static final int LAYOUT_491 = 491;

  private static final int LAYOUT_247 = 247;

  private static final int LAYOUT_171 = 171;

  private static final int LAYOUT_220 = 220;

  private static final int LAYOUT_92 = 92;

  private static final int LAYOUT_121 = 121;

  private static final int LAYOUT_285 = 285;

  /**
   * Holds 55. No constant in this class holds 54, so the named constants do not form an unbroken
   * run.
   */
  private static final int addressView = 55;

  private static final int LAYOUT_390 = 390;

  private static final int LAYOUT_188 = 188;

  private static final int LAYOUT_12 = 12;

  private static final int LAYOUT_240 = 240;

  private static final int LAYOUT_442 = 442;

  private static final int LAYOUT_357 = 357;

  private static final int LAYOUT_193 = 193;

  private static final int LAYOUT_194 = 194;

  private static final int LAYOUT_195 = 195;

  private static final int LAYOUT_198 = 198;

  private static final int LAYOUT_196 = 196;

  private static final int LAYOUT_322 = 322;

  private static final int LAYOUT_323 = 323;

  private static final int LAYOUT_325 = 325;

  private static final int LAYOUT_40 = 40;

  private static final int LAYOUT_255 = 255;

  private static final int LAYOUT_59 = 59;

  private static final int LAYOUT_428 = 428;

  private static final int LAYOUT_144 = 144;

  private static final int LAYOUT_355 = 355;

  private static final int LAYOUT_478 = 478;

  private static final int LAYOUT_64 = 64;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_332 = 332;

  private static final int LAYOUT_327 = 327;

  private static final int LAYOUT_283 = 283;

  private static final int LAYOUT_276 = 276;

  private static final int LAYOUT_204 = 204;

  private static final int LAYOUT_339 = 339;

  private static final int LAYOUT_337 = 337;

  private static final int LAYOUT_338 = 338;

  private static final int LAYOUT_349 = 349;

  private static final int LAYOUT_463 = 463;

  private static final int LAYOUT_496 = 496;

  private static final int LAYOUT_449 = 449;

  private static final int LAYOUT_214 = 214;

  private static final int LAYOUT_416 = 416;

  private static final int LAYOUT_66 = 66;

  private static final int LAYOUT_134 = 134;

  private static final int LAYOUT_67 = 67;

  private static final int LAYOUT_226 = 226;

  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_286 = 286;

  private static final int LAYOUT_451 = 451;

  private static final int LAYOUT_172 = 172;

  private static final int LAYOUT_87 = 87;

  private static final int LAYOUT_154 = 154;

  private static final int LAYOUT_380 = 380;

  private static final int LAYOUT_417 = 417;

  private static final int LAYOUT_407 = 407;

  private static final int LAYOUT_431 = 431;

  private static final int LAYOUT_296 = 296;

  private static final int LAYOUT_228 = 228;

  private static final int LAYOUT_351 = 351;

  private static final int LAYOUT_77 = 77;

  private static final int LAYOUT_202 = 202;

  private static final int LAYOUT_183 = 183;

  private static final int LAYOUT_13 = 13;

  private static final int LAYOUT_123 = 123;

  private static final int LAYOUT_146 = 146;

  private static final int LAYOUT_489 = 489;

  private static final int LAYOUT_65 = 65;

  private static final int LAYOUT_36 = 36;

  private static final int LAYOUT_233 = 233;

  private static final int LAYOUT_69 = 69;

  private static final int LAYOUT_169 = 169;

  private static final int LAYOUT_14 = 14;

  private static final int LAYOUT_445 = 445;

  private static final int LAYOUT_293 = 293;

  private static final int LAYOUT_139 = 139;

  private static final int LAYOUT_175 = 175;

  private static final int LAYOUT_421 = 421;

  private static final int LAYOUT_189 = 189;

  private static final int LAYOUT_396 = 396;

  private static final int LAYOUT_7 = 7;

  private static final int LAYOUT_70 = 70;

  private static final int LAYOUT_346 = 346;

  private static final int LAYOUT_495 = 495;

  private static final int LAYOUT_143 = 143;

  private static final int LAYOUT_72 = 72;

  private static final int LAYOUT_245 = 245;

  private static final int LAYOUT_132 = 132;

  /**
   * 499 is the largest value declared here.
   */
  private static final int LAYOUT_499 = 499;

  private static final int LAYOUT_484 = 484;

  private static final int LAYOUT_474 = 474;

  private static final int LAYOUT_365 = 365;

  private static final int LAYOUT_60 = 60;

  private static final int LAYOUT_185 = 185;

  private static final int LAYOUT_330 = 330;

  private static final int LAYOUT_145 = 145;

  private static final int LAYOUT_71 = 71;

  private static final int LAYOUT_275 = 275;

  private static final int LAYOUT_372 = 372;

  private static final int LAYOUT_277 = 277;

  private static final int LAYOUT_422 = 422;

  /**
   * 1 is the smallest value declared here, and no constant holds 0.
   */
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_178 = 178;

  private static final int LAYOUT_382 = 382;

  private static final int LAYOUT_152 = 152;

  private static final int LAYOUT_467 = 467;

  private static final int LAYOUT_269 = 269;

  private static final int LAYOUT_27 = 27;

  private static final int LAYOUT_439 = 439;

  private static final int LAYOUT_490 = 490;

  private static final int LAYOUT_111 = 111;

  private static final int LAYOUT_459 = 459;

  private static final int LAYOUT_253 = 253;

  private static final int LAYOUT_89 = 89;

  private static final int LAYOUT_114 = 114;

  private static final int LAYOUT_461 = 461;

  private static final int LAYOUT_161 = 161;

  private static final int LAYOUT_319 = 319;

  private static final int LAYOUT_436 = 436;

  private static final int LAYOUT_162 = 162;

  private static final int LAYOUT_392 = 392;

  private static final int LAYOUT_32 = 32;

  private static final int LAYOUT_488 = 488;

  private static final int LAYOUT_126 = 126;

  private static final int LAYOUT_15 = 15;

  private static final int LAYOUT_480 = 480;

  private static final int LAYOUT_46 = 46;

  private static final int LAYOUT_404 = 404;

  private static final int LAYOUT_394 = 394;

  private static final int LAYOUT_364 = 364;

  private static final int LAYOUT_388 = 388;

  private static final int LAYOUT_279 = 279;

  private static final int LAYOUT_386 = 386;

  private static final int LAYOUT_219 = 219;

  private static final int LAYOUT_216 = 216;

  private static final int LAYOUT_20 = 20;

  private static final int LAYOUT_108 = 108;

  private static final int LAYOUT_316 = 316;

  private static final int LAYOUT_157 = 157;

  private static final int LAYOUT_213 = 213;

  private static final int LAYOUT_217 = 217;

  private static final int LAYOUT_369 = 369;

  private static final int LAYOUT_164 = 164;

  private static final int LAYOUT_166 = 166;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_466 = 466;

  private static final int LAYOUT_141 = 141;

  private static final int LAYOUT_129 = 129;

  private static final int LAYOUT_130 = 130;

  private static final int LAYOUT_425 = 425;

  private static final int LAYOUT_192 = 192;

  private static final int LAYOUT_412 = 412;

  private static final int LAYOUT_155 = 155;

  private static final int LAYOUT_268 = 268;

  private static final int LAYOUT_446 = 446;

  private static final int LAYOUT_103 = 103;

  private static final int LAYOUT_321 = 321;

  private static final int LAYOUT_182 = 182;

  private static final int LAYOUT_170 = 170;

  private static final int LAYOUT_22 = 22;

  private static final int LAYOUT_438 = 438;

  private static final int LAYOUT_432 = 432;

  private static final int LAYOUT_140 = 140;

  private static final int LAYOUT_128 = 128;

  private static final int LAYOUT_344 = 344;

  private static final int LAYOUT_227 = 227;

  private static final int LAYOUT_29 = 29;

  private static final int LAYOUT_203 = 203;

  private static final int LAYOUT_21 = 21;

  private static final int LAYOUT_430 = 430;

  private static final int LAYOUT_232 = 232;

  private static final int LAYOUT_136 = 136;

  private static final int LAYOUT_35 = 35;

  private static final int LAYOUT_389 = 389;

  private static final int LAYOUT_320 = 320;

  private static final int LAYOUT_191 = 191;

  private static final int LAYOUT_78 = 78;

  private static final int LAYOUT_105 = 105;

  private static final int LAYOUT_127 = 127;

  private static final int LAYOUT_156 = 156;

  private static final int LAYOUT_294 = 294;

  private static final int LAYOUT_371 = 371;

  private static final int LAYOUT_76 = 76;

  private static final int LAYOUT_222 = 222;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_98 = 98;

  private static final int LAYOUT_184 = 184;

  private static final int LAYOUT_236 = 236;

  private static final int LAYOUT_17 = 17;

  private static final int LAYOUT_287 = 287;

  private static final int LAYOUT_290 = 290;

  private static final int LAYOUT_177 = 177;

  private static final int LAYOUT_186 = 186;

  private static final int LAYOUT_167 = 167;

  private static final int LAYOUT_57 = 57;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_359 = 359;

  private static final int LAYOUT_336 = 336;

  private static final int LAYOUT_435 = 435;

  private static final int LAYOUT_149 = 149;

  private static final int LAYOUT_24 = 24;

  private static final int LAYOUT_414 = 414;

  private static final int LAYOUT_462 = 462;

  private static final int LAYOUT_318 = 318;

  private static final int LAYOUT_138 = 138;

  private static final int LAYOUT_176 = 176;

  private static final int LAYOUT_295 = 295;

  private static final int LAYOUT_423 = 423;

  private static final int LAYOUT_75 = 75;

  private static final int LAYOUT_84 = 84;

  private static final int LAYOUT_229 = 229;

  private static final int LAYOUT_83 = 83;

  private static final int LAYOUT_252 = 252;

  private static final int LAYOUT_235 = 235;

  private static final int LAYOUT_282 = 282;

  private static final int LAYOUT_16 = 16;

  private static final int LAYOUT_81 = 81;

  private static final int LAYOUT_284 = 284;

  private static final int LAYOUT_350 = 350;
}
