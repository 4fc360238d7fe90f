/*
 * Constants-only interface of object identifiers, whose fields are implicitly public, static and
 * final. The first group gives values from BaseObjectIds new names, so each one refers to the same
 * object. The rest are built from dotted strings, and some are derived from a base with branch.
 */
package unnamed;

public interface PkixObjectIds
{
    ObjectId    oidAuthRequest            = BaseObjectIds.authRequestId;
    ObjectId    oidGetForInit              = BaseObjectIds.forInitId;
    ObjectId    oidResizeBeat          = BaseObjectIds.resizeBeatId;
    ObjectId    oidTimeStamp        = BaseObjectIds.timeStampId;
    ObjectId    oidJSHierarchy = BaseObjectIds.hierarchyId;
    ObjectId    oidDuration         = BaseObjectIds.durationId;
    ObjectId    oidCompatVector              = BaseObjectIds.compatVectorId;
    ObjectId    oidCustomHeaders            = BaseObjectIds.customHeadersId;
    ObjectId    oidDownloaded          = BaseObjectIds.downloadedId;
    ObjectId    oidSpanStyles           = BaseObjectIds.spanStylesId;
    ObjectId    oidMaxSymbol         = BaseObjectIds.maxSymbolId;


    /**
     * oidBase2 and oidBase4 are derived from this value, so changing it moves both.
     */
    ObjectId             oidBase       = new ObjectId("1.3.6.1.5.5.7.16");

    //
    // arcs
    //
    ObjectId    oidBase2 = oidBase.branch("2");
    ObjectId    oidBase4 = oidBase.branch("4");

    ObjectId    oidSixth = new ObjectId("1.3.6.1.5.5.7.6");

    ObjectId    oidSixth30     = oidSixth.branch("30");
    ObjectId    oidSixth31 = oidSixth.branch("31");
    ObjectId    oidSixth32 = oidSixth.branch("32");
    ObjectId    oidSixth33       = oidSixth.branch("33");

    /**
     * oidPkcs9third is branched from this one, so it shares this prefix.
     */
    ObjectId    oidPkcs9 = new ObjectId("1.2.840.113549.1.9.16.13");
    ObjectId    oidPkcs9third = oidPkcs9.branch("3");
}
