/*
 * Handles taps on the shortlist layout built by ShortlistManager's menu operation, keyed by menu
 * position, page index and item position. Bottom page 0 offers share, invite and delete, bottom
 * page 1 lists share targets, and the top row holds one item per listed POI. Most actions toggle
 * the menu through the service and do their real work in the animation-end callback, reading the
 * manager's pois, intents and pending id directly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.shortlist.ShortlistLayout;
import com.norvitix.android.shortlist.ShortlistService;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

class ShortlistMenuListener implements ShortlistLayout.OnItemClickListener {
    /**
     * The same manager instance whose list and intents back the layout; the listener changes its
     * state only through its methods and bridges.
     */
    final ShortlistManager holder;
    final ShortlistLayout layout;

    ShortlistMenuListener(ShortlistManager holder, ShortlistLayout layout) {
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onItemClick(ShortlistLayout.MenuPosition menuPosition, int menu, final int position, View view) {
        // Page 0 positions follow the order share, invite, delete in which the menu operation adds
        // them.
        if (menuPosition == ShortlistLayout.MenuPosition.Bottom && menu == 0) {
            switch (position) {
                case 0:
                    try {
                        String strBoostId = "";
                        // Analytics describe only the first POI. Any failure, including an empty
                        // list, is swallowed so the page switch still happens.
                        if (holder.pois.get(0).isBoosted) {
                            strBoostId = "; Type:Boost; BoostID:" + holder.pois.get(0).boostId;
                        }
                        AnalyticsTracker.getInstance().trackEvent(layout.getContext(),
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.SHAREPOI.getGaTagName(),
                                "CityID:" + holder.pois.get(0).regionId + ";POIID:" + holder.pois.get(0).poiId + ";Sr:shortList" + strBoostId);
                    } catch (Exception ignored) {
                    }
                    // Moves to page 1, the share targets, without closing the menu.
                    layout.switchPage(ShortlistLayout.MenuPosition.Bottom, 1);
                    break;

                case 1:
                    // Invite waits for the menu animation, then passes the whole list and the
                    // first POI's region to the stored invitation intent. That intent exists only
                    // once addPoi has run.
                    toggleMenu((ShortlistService) ShortlistManager.dispatch(new Object[]{holder},
                            730964519, -730964519, (int) System.currentTimeMillis()), new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("pois", holder.pois);
                            if (holder.pois != null && holder.pois.size() > 0) {
                                bundle.putInt("TEMP_REGION_ID_KEY", holder.pois.get(0).regionId);
                            }
                            holder.mealInviteIntent.putExtras(bundle);
                            holder.mealInviteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            layout.getContext().startActivity(holder.mealInviteIntent);
                        }
                    });
                    break;

                case 2:
                    // Delete resets the count first. After the animation it clears the saved list
                    // and unbinds, which also empties pois and drops the service.
                    ShortlistManager.updateCountFor(holder, String.valueOf(0));
                    toggleMenu((ShortlistService) ShortlistManager.dispatch(new Object[]{holder},
                            730964519, -730964519, (int) System.currentTimeMillis()), new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                if (layout != null) {
                                    ShortlistManager.clearSavedListFor(holder, layout.getContext());
                                }
                            } catch (Exception ignored) {
                            }
                            holder.unbind((ShortlistService) ShortlistManager.dispatch(new Object[]{holder},
                                    730964519, -730964519, (int) System.currentTimeMillis()), null);
                        }
                    });
                    break;
            }

        } else if (menuPosition == ShortlistLayout.MenuPosition.Bottom && menu == 1) {
            toggleMenu((ShortlistService) ShortlistManager.dispatch(new Object[]{holder},
                    730964519, -730964519, (int) System.currentTimeMillis()), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Share targets do nothing when the list is empty. With CN_VERSION there is
                    // only one icon, so position 0 then maps to the same package as case 3.
                    if (holder.pois.size() > 0) {
                        switch (position) {
                            case 0:
                                if (!ApiConstants.CN_VERSION) {
                                    holder.shareToApp(layout.getContext(), "com.facebook.orca");
                                } else {
                                    holder.shareToApp(layout.getContext(), "com.tencent.mm");
                                }
                                break;
                            case 1:
                                holder.shareToApp(layout.getContext(), "com.whatsapp");
                                break;
                            case 2:
                                holder.shareToApp(layout.getContext(), "jp.naver.line.android");
                                break;
                            case 3:
                                holder.shareToApp(layout.getContext(), "com.tencent.mm");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

        } else if (menuPosition == ShortlistLayout.MenuPosition.Top && menu == 0) {
            AnimatorListenerAdapter onAnimationEndListener = null;

            // A top item opens its details only when the position is in range and is not the POI
            // added last. Otherwise the menu just toggles, with a null end listener.
            if (holder.pois.size() > position && holder.getPendingPoiId() != holder.pois.get(position).poiId) {
                onAnimationEndListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The POI, an activity group of 1000 and its region travel as extras in
                        // the stored details intent. NEW_TASK is set because the layout's context
                        // belongs to the service.
                        holder.sr2Intent.putExtra("PARAM_POI_MODEL_KEY", (Parcelable) holder.pois.get(position));
                        holder.sr2Intent.putExtra("PARAM_ACTIVITY_GROUP_ID_KEY", 1000);
                        holder.sr2Intent.putExtra("TEMP_REGION_ID_KEY", holder.pois.get(position).regionId);
                        holder.sr2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        layout.getContext().startActivity(holder.sr2Intent);
                    }
                };
            }

            toggleMenu((ShortlistService) ShortlistManager.dispatch(new Object[]{holder},
                    730964519, -730964519, (int) System.currentTimeMillis()), onAnimationEndListener);
        }
    }

    /**
     * Passes the menu's current open state and the end listener to the service's toggleMenu. A
     * null listener, as from the top row, is passed through unchanged.
     */
    private void toggleMenu(ShortlistService service, AnimatorListenerAdapter onAnimationEndListener) {
        service.toggleMenu(service.isMenuOpen(), onAnimationEndListener);
    }
}
