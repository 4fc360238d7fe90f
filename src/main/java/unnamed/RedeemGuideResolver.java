/*
 * Opens the redeem guide page for the current country in the activity's language. It picks the
 * first point partner whose pointType is 0 and reads that partner's per-language guide URLs. It
 * selects one of those URLs by the language string in the activity's resources, falling back to
 * the English URL, and hands the result to AtomParsersTkhdData.openUrl.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.RedeemGuideUrl;

import java.util.ArrayList;
import java.util.Iterator;

public final class RedeemGuideResolver {
    public static void openRedeemGuide(CountryId countryId, CountryModel currentCountry, FragmentActivity activity) {
        String url = null;
        CountryModel.UserPointPartnerModel literatureOptPartner = null;
        if (currentCountry != null) {
            ArrayList<CountryModel.UserPointPartnerModel> list = currentCountry.userPointPartnerIcon;
            if (list != null) {
                Iterator<CountryModel.UserPointPartnerModel> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CountryModel.UserPointPartnerModel partner = it.next();
                    // Only the first partner with pointType 0 is used and later matches are
                    // ignored. If no partner matches, url stays null and nothing is opened.
                    if (partner.pointType == 0) {
                        literatureOptPartner = partner;
                        break;
                    }
                }
                if (literatureOptPartner != null) {
                    RedeemGuideUrl redeemGuideUrl = literatureOptPartner.redeemGuideUrl;
                    if (redeemGuideUrl != null) {
                        // With no activity the language is null, which falls through to English
                        // below. The URL is still never opened, because the final check also needs
                        // the activity.
                        String lang = activity != null ? activity.getString(com.norvitix.android.R.string.name_lang_dict_key) : null;
                        if (lang != null) {
                            // Each hashCode constant is the String.hashCode of the literal
                            // compared just after it, for example "en" is 101*31+110 = 3241 and
                            // "th" is 116*31+104 = 3700. The equals call then guards against other
                            // strings that share the hash.
                            int hashCode = lang.hashCode();
                            if (hashCode != 3241) {
                                if (hashCode != 3355) {
                                    if (hashCode != 3383) {
                                        if (hashCode != 3664) {
                                            if (hashCode != 3695) {
                                                if (hashCode != 3700) {
                                                    // Both "tc-tw" and "tc" map to getTc. Any language
                                                    // not listed, such as "fr", gets the English URL.
                                                    if (hashCode == 110124705 && lang.equals("tc-tw")) {
                                                        url = redeemGuideUrl.getTc();
                                                    } else {
                                                        url = redeemGuideUrl.getEn();
                                                    }
                                                } else if (lang.equals("th")) {
                                                    url = redeemGuideUrl.getTh();
                                                } else {
                                                    url = redeemGuideUrl.getEn();
                                                }
                                            } else if (lang.equals("tc")) {
                                                url = redeemGuideUrl.getTc();
                                            } else {
                                                url = redeemGuideUrl.getEn();
                                            }
                                        } else if (lang.equals("sc")) {
                                            url = redeemGuideUrl.getSc();
                                        } else {
                                            url = redeemGuideUrl.getEn();
                                        }
                                    } else if (lang.equals("ja")) {
                                        url = redeemGuideUrl.getJa();
                                    } else {
                                        url = redeemGuideUrl.getEn();
                                    }
                                } else if (lang.equals("id")) {
                                    url = redeemGuideUrl.getId();
                                } else {
                                    url = redeemGuideUrl.getEn();
                                }
                            } else if (lang.equals("en")) {
                                url = redeemGuideUrl.getEn();
                            } else {
                                url = redeemGuideUrl.getEn();
                            }
                        }
                        else {
                            // A missing language string also defaults to the English URL.
                            url = redeemGuideUrl.getEn();
                        }
                    }
                }
            }
        }
        // If the chosen getter returns null, nothing is opened; there is no second fallback to
        // English.
        if (url != null && activity != null) {
            AtomParsersTkhdData.openUrl((Activity) activity, url);
        }
    }
}
