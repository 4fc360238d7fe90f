/*
 * Single-method contract for anything that can supply a MenuListModel on request.
 */
package com.norvitix.android.ui.activity.emenu;

import com.norvitix.android.network.models.MenuListModel;

public interface ModelGetter {
	public MenuListModel getModel();
}
