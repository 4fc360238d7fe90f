/*
 * Shared int constants, plus seven boxed Integers, exposed as implicitly public static final
 * interface fields that implementing classes can use unqualified. The int fields are compile-time
 * constants, so each user gets the literal copied into its own class file, while the Integer
 * fields are objects created when the interface is initialized.
 */
package unnamed;

public interface AppConstants {
    /**
     * Because these ints are inlined where they are used, changing a value here reaches other
     * classes only after they are recompiled too.
     */
    int CHECKOUT_REQUEST_CODE = 16;
    int CODE_1 = 122;
    int CODE_2 = 2;
    int CODE_3 = 181;
    int POINT_MODEL_KEY = 191;
    int CODE_4 = 84;
    int CODE_5 = 108;
    int CODE_6 = 7;
    int CODE_7 = 109;
    int CODE_8 = 124;
    int CODE_9 = 5;
    int CODE_10 = 144;
    int CODE_11 = 137;
    int CODE_12 = 138;
    int CODE_13 = 156;
    int CODE_14 = 143;
    int CODE_15 = 197;
    int CODE_16 = 85;
    int CODE_17 = 152;
    int CODE_18 = 99;
    int CODE_19 = 162;
    int CODE_20 = 49;
    int CODE_21 = 10;
    int CODE_22 = 96;
    int CODE_23 = 151;
    int CODE_24 = 153;
    int CODE_25 = 107;
    int CODE_26 = 111;
    int CODE_27 = 47;
    int CODE_28 = 3;
    int CODE_29 = 54;
    int CODE_30 = 14;
    int CODE_31 = 155;
    int CODE_32 = 133;
    int CODE_33 = 196653;
    int CODE_34 = 9;
    int CODE_35 = 6;
    int CODE_36 = 119;
    int phoneAreaLayout = 175;
    int CODE_37 = 13;
    int deliveryPickUpLayout = 57;
    int CODE_38 = 104;
    /**
     * CODE_39 holds 9, the same as CODE_34, so the two cannot both be case labels in one switch
     * and code cannot tell them apart by value.
     */
    int CODE_39 = 9;
    int CODE_40 = 101;
    int CODE_41 = 1;
    int CODE_42 = 115;
    int CODE_43 = 94;
    int CODE_44 = 173;
    int CODE_45 = 161;
    /**
     * 131072 is 2^17, a single set bit, like 512, 1024, 2048, 4096, 8192, 16384, 32768 and 262144
     * here, so OR-ing any of these together keeps each bit distinguishable.
     */
    int CODE_46 = 131072;
    int CODE_47 = 126;
    int CODE_48 = 24;
    int CODE_49 = 176;
    int CODE_50 = 93;
    int CODE_51 = 140;
    int CODE_52 = 171;
    /**
     * CODE_41, CODE_53, CODE_56 and CODE_149 all equal 1, so a value of 1 says nothing about which
     * of these names produced it.
     */
    int CODE_53 = 1;
    int CODE_54 = 154;
    int addressView = 103;
    int CODE_55 = 88;
    int CODE_56 = 1;
    int CODE_57 = 177;
    int CODE_58 = 169;
    int CODE_59 = 17;
    int CODE_60 = 95;
    int CODE_61 = 82;
    int CODE_62 = 89;
    int CODE_63 = 182;
    int CODE_64 = 91;
    int CODE_65 = 16384;
    int CODE_66 = 5;
    int CODE_67 = 50;
    int contactView = 48;
    int CODE_68 = 160;
    int CODE_69 = 98;
    int CODE_70 = 512;
    int CODE_71 = 113;
    int CODE_72 = 4;
    int CODE_73 = 168;
    int CODE_74 = 118;
    int CODE_75 = 8;
    int CODE_76 = 195;
    int CODE_77 = 2;
    int CODE_78 = 158;
    int CODE_79 = 172;
    int CODE_80 = 81;
    int CODE_81 = 142;
    int CODE_82 = 149;
    int CODE_83 = 117;
    int CODE_84 = 8;
    int CODE_85 = 21;
    int CODE_86 = 125;
    int CODE_87 = 0;
    int CODE_88 = 16;
    int crypto = 12;
    int VALUE_183 = 183;
    int CODE_89 = 11;
    int VALUE_132 = 132;
    int VALUE_139 = 139;
    int VALUE_112 = 112;
    int CODE_90 = 23;
    int CODE_91 = 64;
    int CODE_92 = 123;
    int CODE_93 = 130;
    int CODE_94 = 327680;
    int CODE_95 = 7;
    int CODE_96 = 178;
    int CODE_97 = 4;
    int CODE_98 = 10;
    int CODE_99 = 80;
    int CODE_100 = 52;
    int CODE_101 = 198;
    int CODE_102 = 32;
    int CODE_103 = 15;
    int CODE_104 = 50;
    int CODE_105 = 128;
    int CODE_106 = 147;
    int CODE_107 = 97;
    int CODE_108 = 49;
    int CODE_109 = 52;
    int CODE_110 = 148;
    int CODE_111 = 22;
    int CODE_112 = 83;
    int CODE_113 = 186;
    int CODE_114 = 166;
    int CODE_115 = 164;
    int CODE_116 = 179;
    int CODE_117 = 136;
    int CODE_118 = 134;
    int CODE_119 = 194;
    int CODE_120 = 129;
    int CODE_121 = 189;
    int CODE_122 = 185;
    int CODE_123 = 165;
    int CODE_124 = 58;
    int CODE_125 = 7;
    int CODE_126 = 25;
    int CODE_127 = 193;
    int CODE_128 = 192;
    int CODE_129 = 53;
    int CODE_130 = 79;
    int CODE_131 = 159;
    int CODE_132 = 47;
    int CODE_133 = 114;
    int CODE_134 = 4;
    int CODE_135 = 8;
    int CODE_136 = 131;
    int CODE_137 = 128;
    int CODE_138 = 55;
    int CODE_139 = 87;
    int CODE_140 = 18;
    int CODE_141 = 92;
    int CODE_142 = 1024;
    int CODE_143 = 128;
    int CODE_144 = 64;
    int CODE_145 = 116;
    int CODE_146 = 121;
    int NetworkUtil = 106;
    /**
     * pickUpLocationView equals CODE_87, 0, which is also the value an unset int field already
     * has, so a stored 0 cannot show whether it was assigned.
     */
    int pickUpLocationView = 0;
    int CODE_147 = 2;
    int CODE_148 = 32;
    int CODE_149 = 1;
    int CODE_150 = 102;
    int CODE_151 = 51;
    int CODE_152 = 135;
    int CODE_153 = 56;
    int CODE_154 = 174;
    int CODE_155 = 6;
    int CODE_156 = 127;
    int CODE_157 = 100;
    int CODE_158 = 4;
    /**
     * CODE_159 is the only negative value in this interface.
     */
    int CODE_159 = -1;
    int CODE_160 = 199;
    int CODE_161 = 180;
    int CODE_162 = 3;
    int CODE_163 = 190;
    int CODE_164 = 8;
    int CODE_165 = 2048;
    int CODE_166 = 120;
    int CODE_167 = 86;
    int CODE_168 = 4;
    int CODE_169 = 32768;
    int CODE_170 = 157;
    int CODE_171 = 46;
    int CODE_172 = 163;
    int CODE_173 = 167;
    int CODE_174 = 256;
    int CODE_175 = 187;
    int CODE_176 = 8192;
    int CODE_177 = 188;
    int CODE_178 = 110;
    int CODE_179 = 51;
    int CODE_180 = 141;
    int CODE_181 = 11;
    int CODE_182 = 4096;
    int CODE_183 = 170;
    int CODE_184 = 90;
    int CODE_185 = 48;
    int AdViewer = 2;
    int CODE_186 = 105;
    int phoneAreaList = 9;
    int CODE_187 = 150;
    int CODE_188 = 184;
    int ViewTracker = 3;
    int CODE_189 = 46;
    int CODE_190 = 6;
    int CODE_191 = 262144;
    int CODE_192 = 5;
    int poiModel = 146;
    int footerView = 145;
    /**
     * new Integer always allocates a fresh object, unlike autoboxing or Integer.valueOf, so
     * compare these fields with equals; == against another Integer holding 0 gives false. As
     * non-constant fields they are not inlined and cannot serve as switch case labels.
     */
    Integer BOXED_0 = new Integer(0);
    Integer BOXED_1 = new Integer(1);
    Integer BOXED_2 = new Integer(2);
    Integer BOXED_3 = new Integer(3);
    Integer BOXED_4 = new Integer(4);
    Integer BOXED_5 = new Integer(5);
    Integer BOXED_6 = new Integer(6);
}
