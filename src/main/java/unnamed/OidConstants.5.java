/*
 * Gathers object identifier constants in one interface, so implementing classes can refer to them
 * by simple name. Interface fields are implicitly public, static and final and are initialized in
 * textual order, which lets later constants derive from or alias earlier ones. Some are built from
 * dotted strings, some by calling branch on a base identifier, and many are taken from
 * PreferenceUtils. The first access to a field of this interface therefore also initializes
 * PreferenceUtils.
 */
package unnamed;

public interface OidConstants {
    ObjectIdentifier  pemOidBase=new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");

    /**
     * Five identifiers are derived from pemOidBase by branch with the arguments 1 to 5, each fixed
     * once when the interface initializes.
     */
    ObjectIdentifier  pemOid1 =pemOidBase.branch("1");
    ObjectIdentifier  pemOid2 =pemOidBase.branch("2");
    ObjectIdentifier  pemOid3 =pemOidBase.branch("3");
    ObjectIdentifier  pemOid4 =pemOidBase.branch("4");
    ObjectIdentifier  pemOid5 =pemOidBase.branch("5");

    ObjectIdentifier oidGroup3Base = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
    /**
     * Same pattern, on oidGroup3Base.
     */
    ObjectIdentifier oidGroup3Oid1 = oidGroup3Base.branch("1");
    ObjectIdentifier oidGroup3Oid2 = oidGroup3Base.branch("2");
    ObjectIdentifier oidGroup3Oid3 = oidGroup3Base.branch("3");
    ObjectIdentifier oidGroup3Oid4 = oidGroup3Base.branch("4");
    ObjectIdentifier oidGroup3Oid5 = oidGroup3Base.branch("5");

    /**
     * These are written out in full rather than branched; oid4_2_1 to oid4_2_3 extend oid4_2's
     * dotted string by one more arc.
     */
    ObjectIdentifier oid4_1 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    ObjectIdentifier oid4_2 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
    ObjectIdentifier oid4_2_1 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
    ObjectIdentifier oid4_2_2 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
    ObjectIdentifier oid4_2_3 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");

    /**
     * Each of these constants holds the same object as the PreferenceUtils field of the same name,
     * read when this interface initializes.
     */
    ObjectIdentifier rawPathOid=PreferenceUtils.rawPathOid;

    ObjectIdentifier encodingStreamOid=PreferenceUtils.encodingStreamOid;

    ObjectIdentifier datePickerStateOid=PreferenceUtils.  datePickerStateOid;


    ObjectIdentifier  useDaemonThreadFactoryOid = PreferenceUtils.useDaemonThreadFactoryOid;

    ObjectIdentifier  cOid = PreferenceUtils.cOid;

    ObjectIdentifier accessGetRealpOid = PreferenceUtils.accessGetRealpOid;

    ObjectIdentifier connectionSpecsOid=PreferenceUtils.connectionSpecsOid;

    ObjectIdentifier composerNodeExclusionOid=PreferenceUtils.composerNodeExclusionOid;

    ObjectIdentifier poolStatsOid=PreferenceUtils.poolStatsOid;

    ObjectIdentifier stopRenderOid=PreferenceUtils.stopRenderOid;
    ObjectIdentifier typeMappingsOid=PreferenceUtils.typeMappingsOid;
    ObjectIdentifier iso8601Oid=PreferenceUtils.iso8601Oid;

    ObjectIdentifier showAsActionOid=PreferenceUtils.showAsActionOid;
    ObjectIdentifier roundToPowerOfTwoOid=PreferenceUtils.roundToPowerOfTwoOid;
    ObjectIdentifier layoutModifierOid=PreferenceUtils.layoutModifierOid;
    ObjectIdentifier pemExceptionOid=PreferenceUtils.pemExceptionOid;
    ObjectIdentifier openSrOid=PreferenceUtils.openSrOid;
    ObjectIdentifier loaderViewModelOid=PreferenceUtils.loaderViewModelOid;
    ObjectIdentifier indexOfAnyOid=PreferenceUtils.indexOfAnyOid;

    ObjectIdentifier allowedTargetsOid=PreferenceUtils.allowedTargetsOid;
    ObjectIdentifier libraryLoaderOid=PreferenceUtils.libraryLoaderOid;
    ObjectIdentifier lineHeightSpansOid=PreferenceUtils.lineHeightSpansOid;

    ObjectIdentifier touchDelegateOid=PreferenceUtils.touchDelegateOid;

    // aliases of constants declared above
    ObjectIdentifier connectionSpecsAliasOid=connectionSpecsOid;
    /**
     * The originals are declared earlier in the file, so they are already assigned when these
     * aliases initialize; moving an alias above its original is an illegal forward reference and
     * will not compile.
     */
    ObjectIdentifier composerNodeExclusionAliasOid=composerNodeExclusionOid;
    ObjectIdentifier poolStatsAliasOid=poolStatsOid;
    ObjectIdentifier stopRenderAliasOid=stopRenderOid;
    ObjectIdentifier pemExceptionAliasOid=pemExceptionOid;
    ObjectIdentifier openSrAliasOid=openSrOid;
    ObjectIdentifier loaderViewModelAliasOid=loaderViewModelOid;
    ObjectIdentifier indexOfAnyAliasOid=indexOfAnyOid;

    ObjectIdentifier danglingDimensionOid=PreferenceUtils.  danglingDimensionOid;

    ObjectIdentifier reduceIndexedOid=PreferenceUtils.reduceIndexedOid;
    ObjectIdentifier cardElevationOid=PreferenceUtils. cardElevationOid;
    /**
     * Ten identifiers share one dotted prefix and end in the arcs 1 to 10, each built from its
     * full string.
     */
    ObjectIdentifier extOid1 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.1") ;
    ObjectIdentifier extOid2 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.2") ;
    ObjectIdentifier extOid3 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.3") ;
    ObjectIdentifier extOid4 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.4") ;
    ObjectIdentifier extOid5 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.5") ;
    ObjectIdentifier extOid6 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.6") ;
    ObjectIdentifier extOid7 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.7") ;
    ObjectIdentifier extOid8 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.8") ;
    ObjectIdentifier extOid9 = new ObjectIdentifier("2.16.840.1.114027.80.5.1.9") ;
    ObjectIdentifier extOid10= new ObjectIdentifier("2.16.840.1.114027.80.5.1.10") ;
}
