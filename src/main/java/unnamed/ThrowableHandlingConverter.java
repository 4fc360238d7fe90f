/*
 * Sorts active tracked sessions into visible and hidden sets and records which session and which
 * obstructions belong to each view. prepare reads every session from the CLParser singleton and
 * walks each ad view's ancestor chain to decide whether the view can be measured, then fills the
 * maps. The getters and remove methods later read or consume that state. prepare only adds
 * entries, so clear must run before a fresh pass; clear empties every collection and resets the
 * obstructed flag. The collections are plain HashMaps and HashSets with no locking.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ThrowableHandlingConverter {

	public final HashMap<View, String> viewToId = new HashMap<View, String>();
	public final HashMap<View, ObstructionEntry> viewToHeaders = new HashMap<View, ObstructionEntry>();
	public final HashMap<String, View> idToView = new HashMap<String, View>();
	public final HashSet<View> parentViews = new HashSet<View>();
	public final HashSet<String> visibleIds = new HashSet<String>();
	public final HashSet<String> hiddenIds = new HashSet<String>();
	public final HashMap<String, String> hiddenReasons = new HashMap<String, String>();
	/**
	 * Set by markObstructed and reset by clear. For views that are not parents, it decides whether
	 * getViewType returns the obstruction or the underlying result.
	 */
	public boolean obstructed;

	public void markObstructed() {
		obstructed = true;
	}

	public void clear() {
		viewToId.clear();
		viewToHeaders.clear();
		idToView.clear();
		parentViews.clear();
		visibleIds.clear();
		hiddenIds.clear();
		hiddenReasons.clear();
		obstructed = false;
	}

	public void prepare() {
		// With no singleton instance there is nothing to record, and all collections stay as they
		// were.
		CLParser mosaicRoot = CLParser.getInstance();
		if (mosaicRoot != null) {
			for (TrackedSession context : mosaicRoot.getSessions()) {
				View contextView = context.getAdView();
				// Inactive sessions are skipped and appear in neither the visible nor the hidden
				// set.
				if (context.isActive()) {
					String sessionId = context.getSessionId();
					if (contextView != null) {
						String rootView = findWindowRoot(contextView);
						// A null reason means every ancestor passed the checks, so the session
						// counts as visible and its obstructions are recorded. A non-null reason
						// files the session as hidden and keeps both its view and the reason for
						// later lookup.
						if (rootView == null) {
							this.visibleIds.add(sessionId);
							this.viewToId.put(contextView, sessionId);
							addObstructions(context);
						} else {
							this.hiddenIds.add(sessionId);
							this.idToView.put(sessionId, contextView);
							this.hiddenReasons.put(sessionId, rootView);
						}
					} else {
						// A session with no ad view is hidden with the fixed reason "noAdView" and
						// gets no entry in idToView.
						this.hiddenIds.add(sessionId);
						this.hiddenReasons.put(sessionId, "noAdView");
					}
				}
			}
		}
	}

	public com.iab.omid.library.vpon.walking.c_2 getViewType(View view) {
		// Parent membership is tested first, so a parent view is reported as a parent even when
		// the obstructed flag is set.
		if (this.parentViews.contains(view)) {
			return com.iab.omid.library.vpon.walking.c_2.PARENT_VIEW;
		}
		return this.obstructed
				? com.iab.omid.library.vpon.walking.c_2.OBSTRUCTION_VIEW
				: com.iab.omid.library.vpon.walking
						.c_2.UNDERLYING_VIEW;
	}

	public HashSet<String> getHiddenIds() {
		return this.hiddenIds;
	}

	/**
	 * Each view's entry can be taken only once; a second call for the same view returns null.
	 */
	public ObstructionEntry removeObstruction(View view) {
		ObstructionEntry entry = viewToHeaders.get(view);
		if (entry != null) {
			viewToHeaders.remove(view);
		}
		return entry;
	}

	public View getViewById(String sessionId) {
		return idToView.get(sessionId);
	}

	public HashSet<String> getVisibleIds() {
		return visibleIds;
	}

	public String getHiddenReason(String sessionId) {
		return hiddenReasons.get(sessionId);
	}

	public String removeViewId(View contextView) {
		// Shortcut for an empty map; the result is the same as the plain lookup.
		if (viewToId.size() == 0) {
			return null;
		}
		String sessionId = viewToId.get(contextView);
		if (sessionId != null) {
			viewToId.remove(contextView);
		}
		return sessionId;
	}

	// Returns the reason the view cannot be measured, or null after recording the view and its ancestors as parent views.
	private String findWindowRoot(View contextView) {
		// A view whose window lacks focus is rejected before any ancestor is visited, so none of
		// its parents are recorded.
		if (!contextView.hasWindowFocus()) {
			return "noWindowFocus";
		}
		// Ancestors are gathered in a local set and copied into parentViews only after the whole
		// chain passes. A chain that fails part way therefore leaves parentViews unchanged.
		HashSet<View> parents = new HashSet<View>();
		while (contextView != null) {
			String rootView = ViewStateUtils.getHiddenReason(contextView);
			if (rootView != null) {
				return rootView;
			}
			parents.add(contextView);
			ViewParent parent = contextView.getParent();
			// The walk stops at the first parent that is not a View, such as the top of the
			// hierarchy.
			if (parent instanceof View) {
				contextView = (View) parent;
			} else {
				contextView = null;
			}
		}
		this.parentViews.addAll(parents);

		return null;
	}

	private void addObstruction(Obstruction obstruction, TrackedSession mosaicViewNode) {
		// The obstruction holds its view through a reference; if that reference has already been
		// cleared, the obstruction is ignored.
		View view = obstruction.getViewReference().get();
		if (view != null) {
			ObstructionEntry entry = viewToHeaders.get(view);
			// Only one entry is kept per view. Each further session obstructed by the same view is
			// added to that entry's list instead of creating a new entry.
			if (entry != null) {
				entry.addSessionId(mosaicViewNode.getSessionId());
				return;
			} else {
				viewToHeaders.put(view, new ObstructionEntry(obstruction, mosaicViewNode.getSessionId()));
				return;
			}
		}
	}

	private void addObstructions(TrackedSession context) {
		for (Obstruction obstruction : context.getObstructions()) {
			addObstruction(obstruction, context);
		}
	}

	/**
	 * Pairs one obstruction with the ids of every session it was recorded for, in the order they
	 * were added.
	 */
	public static class ObstructionEntry {

		public final ArrayList<String> sessionIds = new ArrayList<String>();
		public final Obstruction obstruction;

		public ObstructionEntry(Obstruction obstruction, String upTime) {
			this.obstruction = obstruction;
			addSessionId(upTime);
		}

		public Obstruction getObstruction() {
			return obstruction;
		}

		public void addSessionId(String upTime) {
			this.sessionIds.add(upTime);
		}

		public ArrayList<String> getSessionIds() {
			return this.sessionIds;
		}
	}
}
