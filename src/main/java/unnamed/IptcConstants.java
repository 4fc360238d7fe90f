/*
 * Constants for IPTC metadata handling, extending MetadataConstants. The interface holds a block
 * of int codes, each named after its decimal value and written in hex, and a two-byte marker
 * array. It also holds one IptcTag per dataset, each built from a number and a display name. TAGS
 * gathers every declared IptcTag into one array sorted by that number, for code that walks or
 * searches all tags. Java makes all of these fields implicitly public, static and final, so
 * implementers can refer to them unqualified.
 */
package unnamed;

public interface IptcConstants extends MetadataConstants {
    /**
     * Each CODE_n equals n; for example, 0x03E8 = 3*256 + 232 = 1000. Because these are int
     * compile-time constants, their values are copied into calling classes at compile time, so
     * changing one needs those callers recompiled.
     */
    public static final int CODE_1000 = 0x03E8;
    public static final int CODE_1001 = 0x03E9;
    public static final int CODE_1002 = 0x03EA;
    public static final int CODE_1003 = 0x03EB;
    /**
     * The run jumps from 1003 to 1005, so no constant exists for 1004, and a lookup against these
     * names cannot assume a contiguous range.
     */
    public static final int CODE_1005 = 0x03ED;
    public static final int CODE_1006 = 0x03EE;
    public static final int CODE_1007 = 0x03EF;
    public static final int CODE_1008 = 0x03F0;
    /**
     * 0x2710 = 39*256 + 16 = 10000. It sits out of numeric order between 1008 and 1009, so
     * declaration order does not sort these values.
     */
    public static final int CODE_10000 = 0x2710;
    public static final int CODE_1009 = 0x03F1;
    public static final int CODE_1010 = 0x03F2;
    public static final int CODE_1011 = 0x03F3;
    public static final int CODE_1012 = 0x03F4;
    public static final int CODE_1013 = 0x03F5;
    public static final int CODE_1014 = 0x03F6;
    public static final int CODE_1015 = 0x03F7;
    public static final int CODE_1016 = 0x03F8;
    public static final int CODE_1017 = 0x03F9;
    public static final int CODE_1018 = 0x03FA;
    public static final int CODE_1019 = 0x03FB;
    public static final int CODE_1020 = 0x03FC;
    public static final int CODE_1021 = 0x03FD;
    public static final int CODE_1022 = 0x03FE;
    public static final int CODE_1023 = 0x03FF;
    /**
     * 0x0400 = 4*256 = 1024 is where the high byte of these codes changes from 0x03 to 0x04.
     */
    public static final int CODE_1024 = 0x0400;
    public static final int CODE_1025 = 0x0401;
    public static final int CODE_1026 = 0x0402;
    public static final int CODE_1027 = 0x0403;
    public static final int CODE_1028 = 0x0404;
    public static final int CODE_1029 = 0x0405;
    public static final int CODE_1030 = 0x0406;
    /**
     * 1031 is skipped here, as are 1048, 1055, 1056 and 1063 further down, leaving 62 constants in
     * the range 1000 to 1067.
     */
    public static final int CODE_1032 = 0x0408;
    public static final int CODE_1033 = 0x0409;
    public static final int CODE_1034 = 0x040A;
    public static final int CODE_1035 = 0x040B;
    public static final int CODE_1036 = 0x040C;
    public static final int CODE_1037 = 0x040D;
    public static final int CODE_1038 = 0x040E;
    public static final int CODE_1039 = 0x040F;
    public static final int CODE_1040 = 0x0410;
    public static final int CODE_1041 = 0x0411;
    public static final int CODE_1042 = 0x0412;
    public static final int CODE_1043 = 0x0413;
    public static final int CODE_1044 = 0x0414;
    public static final int CODE_1045 = 0x0415;
    public static final int CODE_1046 = 0x0416;
    public static final int CODE_1047 = 0x0417;
    public static final int CODE_1049 = 0x0419;
    public static final int CODE_1050 = 0x041A;
    public static final int CODE_1051 = 0x041B;
    public static final int CODE_1052 = 0x041C;
    public static final int CODE_1053 = 0x041D;
    public static final int CODE_1054 = 0x041E;
    public static final int CODE_1057 = 0x0421;
    public static final int CODE_1058 = 0x0422;
    public static final int CODE_1059 = 0x0423;
    public static final int CODE_1060 = 0x0424;
    public static final int CODE_1061 = 0x0425;
    public static final int CODE_1062 = 0x0426;
    public static final int CODE_1064 = 0x0428;
    public static final int CODE_1065 = 0x0429;
    public static final int CODE_1066 = 0x042A;
    public static final int CODE_1067 = 0x042B;
    /**
     * The last five codes, 2, 2999, 28, 32767 and 1, follow in no numeric order. CODE_28 = 0x1C
     * and CODE_2 = 0x02.
     */
    public static final int CODE_2 = 0x0002;
    public static final int CODE_2999 = 0x0BB7;
    public static final int CODE_28 = 0x001C;
    /**
     * 0x7FFF = 32767 equals Short.MAX_VALUE, the largest signed 16-bit value.
     */
    public static final int CODE_32767 = 0x7FFF;
    public static final int CODE_1 = 0x0001;
    /**
     * The literals 28 and 2 fit in a byte, so the array needs no casts. They match CODE_28 and
     * CODE_2 numerically but do not reference those constants, so editing one does not change the
     * other.
     */
    public static final byte[] IPTC_MARKER_BYTES = new byte[]{28, 2};
    /**
     * Each tag is built from a number and a name string. The declarations follow no numeric order,
     * so TAGS below, not this list, gives the sorted view.
     */
    public static final IptcTag BY_LINE = new IptcTag(80, "By-line");
    public static final IptcTag BY_LINE_TITLE = new IptcTag(85, "By-line Title");
    public static final IptcTag CAPTION_ABSTRACT = new IptcTag(120, "Caption/Abstract");
    public static final IptcTag CATEGORY = new IptcTag(15, "Category");
    public static final IptcTag CITY = new IptcTag(90, "City");
    public static final IptcTag CONTACT = new IptcTag(118, "Contact");
    public static final IptcTag COPYRIGHT_NOTICE = new IptcTag(116, "Copyright Notice");
    public static final IptcTag CONTENT_LOCATION_CODE = new IptcTag(26, "Content Location Code");
    public static final IptcTag CONTENT_LOCATION_NAME = new IptcTag(27, "Content Location Name");
    public static final IptcTag CREDIT = new IptcTag(110, "Credit");
    public static final IptcTag DATE_CREATED = new IptcTag(55, "Date Created");
    public static final IptcTag DIGITAL_CREATION_DATE = new IptcTag(62, "Digital Creation Date");
    public static final IptcTag DIGITAL_CREATION_TIME = new IptcTag(63, "Digital Creation Time");
    /**
     * EDIT_STATUS (7) and EDITORIAL_UPDATE (8) follow OBJECT_NAME (5) in TAGS; number 6 has no tag
     * here.
     */
    public static final IptcTag EDIT_STATUS = new IptcTag(7, "Edit Status");
    public static final IptcTag EDITORIAL_UPDATE = new IptcTag(8, "Editorial Update");
    public static final IptcTag EXPIRATION_DATE = new IptcTag(37, "Expiration Date");
    public static final IptcTag EXPIRATION_TIME = new IptcTag(38, "Expiration Time");
    public static final IptcTag FIXTURE_IDENTIFIER = new IptcTag(22, "Fixture Identifier");
    public static final IptcTag HEADLINE = new IptcTag(105, "Headline");
    public static final IptcTag IMAGE_TYPE = new IptcTag(130, "ImageType");
    public static final IptcTag IMAGE_ORIENTATION = new IptcTag(131, "Image Orientation");
    public static final IptcTag KEYWORDS = new IptcTag(25, "Keywords");
    public static final IptcTag LANGUAGE_IDENTIFIER = new IptcTag(135, "Language Identifier");
    public static final IptcTag OBJECT_ATTRIBUTE_REFERENCE = new IptcTag(4, "Object Attribute Reference");
    public static final IptcTag OBJECT_CYCLE = new IptcTag(75, "Object Cycle");
    /**
     * OBJECT_DATA_PREVIEW_FILE_FORMAT (200), its _VERSION tag (201) and OBJECT_DATA_PREVIEW_DATA
     * (202) come last in TAGS because their numbers are the highest.
     */
    public static final IptcTag OBJECT_DATA_PREVIEW_DATA = new IptcTag(202, "Object Data Preview Data");
    public static final IptcTag OBJECT_DATA_PREVIEW_FILE_FORMAT = new IptcTag(200, "Object Data Preview, File Format");
    public static final IptcTag OBJECT_DATA_PREVIEW_FILE_FORMAT_VERSION = new IptcTag(201, "Object Data Preview, File Format Version");
    public static final IptcTag OBJECT_NAME = new IptcTag(5, "Object Name");
    public static final IptcTag OBJECT_TYPE_REFERENCE = new IptcTag(3, "Object Type Reference");
    public static final IptcTag ORIGINATING_PROGRAM = new IptcTag(65, "Originating Program");
    public static final IptcTag PROGRAM_VERSION = new IptcTag(70, "Program Version");
    public static final IptcTag PROVINCE_STATE = new IptcTag(95, "Province/State");
    public static final IptcTag RASTERIZED_CAPTION = new IptcTag(125, "Rasterized Caption");
    /**
     * RECORD_VERSION has the lowest number, 0, so the numbers used here span 0 to 202 with gaps
     * such as 1, 2 and 6.
     */
    public static final IptcTag RECORD_VERSION = new IptcTag(0, "Record Version");
    public static final IptcTag REFERENCE_DATE = new IptcTag(47, "Reference Date");
    public static final IptcTag REFERENCE_NUMBER = new IptcTag(50, "Reference Number");
    public static final IptcTag RELEASE_DATE = new IptcTag(30, "Release Date");
    public static final IptcTag RELEASE_TIME = new IptcTag(35, "Release Time");
    public static final IptcTag SOURCE = new IptcTag(115, "Source");
    public static final IptcTag SPECIAL_INSTRUCTIONS = new IptcTag(40, "Special Instructions");
    public static final IptcTag ACTION_ADVISED = new IptcTag(42, "Action Advised");
    public static final IptcTag SUBJECT_REFERENCE = new IptcTag(12, "Subject Reference");
    public static final IptcTag SUBLOCATION = new IptcTag(92, "Sublocation");
    public static final IptcTag SUPPLEMENTAL_CATEGORY = new IptcTag(20, "Supplemental Category");
    public static final IptcTag TIME_CREATED = new IptcTag(60, "Time Created");
    public static final IptcTag URGENCY = new IptcTag(10, "Urgency");
    public static final IptcTag WRITER_EDITOR = new IptcTag(122, "Writer/Editor");
    /**
     * The country code and name tags take adjacent numbers 100 and 101. TAGS keeps them together
     * between PROVINCE_STATE (95) and ORIGINAL_TRANSMISSION_REFERENCE (103).
     */
    public static final IptcTag COUNTRY_PRIMARY_LOCATION_CODE = new IptcTag(100, "Country/Primary Location Code");
    public static final IptcTag COUNTRY_PRIMARY_LOCATION_NAME = new IptcTag(101, "Country/Primary Location Name");
    public static final IptcTag ORIGINAL_TRANSMISSION_REFERENCE = new IptcTag(103, "Original Transmission, Reference");
    public static final IptcTag REFERENCE_SERVICE = new IptcTag(45, "Reference Service");
    /**
     * The five audio tags take the consecutive numbers 150 to 154, the only run of more than three
     * adjacent numbers in the set.
     */
    public static final IptcTag AUDIO_TYPE = new IptcTag(150, "Audio Type");
    public static final IptcTag AUDIO_SAMPLING_RATE = new IptcTag(151, "Audio Sampling Rate");
    public static final IptcTag AUDIO_SAMPLING_RESOLUTION = new IptcTag(152, "Audio Sampling Resolution");
    public static final IptcTag AUDIO_DURATION = new IptcTag(153, "Audio Duration");
    public static final IptcTag AUDIO_OUTCUE = new IptcTag(154, "Audio Outcue");

    /**
     * Lists all 57 tags declared above, each once, in ascending order of their number from 0 to
     * 202. It must stay below those declarations, because static fields initialize in textual
     * order and a simple-name forward reference in this initializer would not compile.
     */
    public static final IptcTag[] TAGS = new IptcTag[]{
            RECORD_VERSION,
            OBJECT_TYPE_REFERENCE,
            OBJECT_ATTRIBUTE_REFERENCE,
            OBJECT_NAME,
            EDIT_STATUS,
            EDITORIAL_UPDATE,
            URGENCY,
            SUBJECT_REFERENCE,
            CATEGORY,
            SUPPLEMENTAL_CATEGORY,
            FIXTURE_IDENTIFIER,
            KEYWORDS,
            CONTENT_LOCATION_CODE,
            CONTENT_LOCATION_NAME,
            RELEASE_DATE,
            RELEASE_TIME,
            EXPIRATION_DATE,
            EXPIRATION_TIME,
            SPECIAL_INSTRUCTIONS,
            ACTION_ADVISED,
            REFERENCE_SERVICE,
            REFERENCE_DATE,
            REFERENCE_NUMBER,
            DATE_CREATED,
            TIME_CREATED,
            DIGITAL_CREATION_DATE,
            DIGITAL_CREATION_TIME,
            ORIGINATING_PROGRAM,
            PROGRAM_VERSION,
            OBJECT_CYCLE,
            BY_LINE,
            BY_LINE_TITLE,
            CITY,
            SUBLOCATION,
            PROVINCE_STATE,
            COUNTRY_PRIMARY_LOCATION_CODE,
            COUNTRY_PRIMARY_LOCATION_NAME,
            ORIGINAL_TRANSMISSION_REFERENCE,
            HEADLINE,
            CREDIT,
            SOURCE,
            COPYRIGHT_NOTICE,
            CONTACT,
            CAPTION_ABSTRACT,
            WRITER_EDITOR,
            RASTERIZED_CAPTION,
            IMAGE_TYPE,
            IMAGE_ORIENTATION,
            LANGUAGE_IDENTIFIER,
            AUDIO_TYPE,
            AUDIO_SAMPLING_RATE,
            AUDIO_SAMPLING_RESOLUTION,
            AUDIO_DURATION,
            AUDIO_OUTCUE,
            OBJECT_DATA_PREVIEW_FILE_FORMAT,
            OBJECT_DATA_PREVIEW_FILE_FORMAT_VERSION,
            OBJECT_DATA_PREVIEW_DATA
    };
}
