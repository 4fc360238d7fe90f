/*
 * Lets the user rename or delete one bookmark category, whose title, id and region id come from
 * the fragment arguments. A text watcher keeps two flags current: whether the text differs from
 * the original title and whether it is empty. After each change it invalidates the options menu,
 * so the done item is hidden while the text is empty. Selecting a menu item calls
 * saveCategoryName, which cancels when nothing changed and otherwise sends the new name through
 * BookmarkManager; success updates the widget helper and finishes with RESULT_OK. Delete goes
 * through a confirm dialog, and a successful delete finishes with result code 99.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.util.HashMap;

import unnamed.SnackbarBuilder;

public class BookmarkEditCategoryFragment extends NorviTixSuperFragment {

    private EditText editText;
    private String originalTitle;
    private TextView deleteView;
    private MenuItem doneMenuItem;
    private ImageView clearView;
    private int regionId;

    /**
     * Both flags are recomputed on every text change. saveCategoryName reads titleChanged and
     * onPrepareOptionsMenu reads isEmpty, and both start false to match the prefilled original
     * title.
     */
    protected boolean titleChanged = false;
    protected boolean isEmpty = false;


    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_bookmark_edit_category;
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        editText = (EditText) rootView.findViewById(R.id.edit_text);

        deleteView = (TextView) rootView.findViewById(R.id.delete);
        clearView = (ImageView) rootView.findViewById(R.id.clear_recent);
        // afterTextChanged calls equals on this value, so the arguments must carry a non-null
        // "BookmarkedCategoryTitle" or the first edit throws.
        originalTitle = getArguments().getString("BookmarkedCategoryTitle");
        // Bundle.getInt falls back to 0 when "regionId" is absent, and that 0 is passed to both
        // the delete and rename calls.
        regionId = getArguments().getInt("regionId");
        // The text is set before the watcher is attached, so filling in the original title does
        // not run afterTextChanged.
        editText.setText(originalTitle);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with original "Cafes", typing "Cafes!" sets this true, and deleting the
                // "!" sets it back to false, so retyping the same name counts as unchanged.
                titleChanged = !originalTitle.equals(s.toString());
                isEmpty = editText.getText().toString().length() == 0;
                if (isEmpty) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                // This makes the menu run onPrepareOptionsMenu again, which reads the isEmpty
                // value set just above.
                getActivity().invalidateOptionsMenu();
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.bookmark_are_you_delete_your_bookmark));
                bundle.putString("message", getString(R.string.bookmark_delete_category_alert));
                bundle.putString("positiveBtnString", getString(R.string.delete));
                bundle.putString("negativeBtnString", getString(R.string.cancel));
                fragment.setArguments(bundle);
                // Only the positive button starts the deletion; the negative button runs no code
                // here.
                fragment.setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        HashMap<String, String> dataMap = new HashMap<>();
                        final Integer categoryId = getArguments().getInt("bookmarkedCategoryId");
                        dataMap.put("BookmarkCategoryId", categoryId.toString());
                        BookmarkManager.getInstance().deleteBookmarkCategory(dataMap, regionId, new IResponseHandler<Boolean>(){

                            @Override
                            public void onFailure(int responseCode, int requestID, Exception error, Boolean cacheHit) {
                                if(isActive()){
                                    String errorMsg = null;
                                    int drawableId = 0;
                                    // Only -1 is shown as a network outage here; every other
                                    // failure code gets the generic error, unlike the rename path.
                                    if(responseCode == -1){
                                        errorMsg = getString(R.string.empty_network_unavailable_message);
                                        drawableId = R.drawable.no_network_toast_icon;
                                    } else {
                                        errorMsg = getString(R.string.general_api_error);
                                        drawableId = R.drawable.common_toast_error;

                                    }
                                    SnackbarBuilder.showMessage(rootView, errorMsg, drawableId);
                                }
                            }

                            @Override
                            public void onSuccess(int responseCode, int requestID, byte[] contentBytes , Boolean cacheHit) {
                                if(isActive()){
                                    // The widget's copy of the category is removed only after the
                                    // server confirms and while the fragment is still active.
                                    BookmarkWidgetHelper.removePoiCategory(categoryId);
                                    // Code 99 tells the caller that the category was deleted,
                                    // apart from RESULT_OK for a rename and RESULT_CANCELED for no
                                    // change.
                                    getActivity().setResult(99);
                                    getActivity().finish();
                                }
                            }
                        },null);
                    }
                });
                // commitAllowingStateLoss adds the dialog without throwing even if the activity
                // has already saved its state.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(fragment, CommonConfirmDialogFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which sets isEmpty, hides this clear
                // button and hides the done item.
                editText.setText("");
            }
        });
        editText.requestFocus();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_tick, menu);
        doneMenuItem = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hiding done while the text is empty keeps an empty name from being saved through that
        // item.
        if (isEmpty) {
            doneMenuItem.setVisible(false);
        } else {
            doneMenuItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whatever its id, goes through saveCategoryName before the default
        // handling.
        saveCategoryName();
        return super.onOptionsItemSelected(item);
    }

    private void saveCategoryName() {
        final Intent resultIntent = new Intent();
        // When nothing changed, no request is sent, and the host activity's onBackPressed also
        // reports RESULT_CANCELED.
        if(!titleChanged){
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().onBackPressed();
        } else {
            final int categoryId = getArguments().getInt("bookmarkedCategoryId");
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("BookmarkCategoryId", String.valueOf(categoryId));
            dataMap.put("NameLang1", editText.getText().toString());
            // The rename sends a JSON string of the map, while the delete call takes the map
            // itself.
            String payload = new Gson().toJson(dataMap);
            BookmarkManager.getInstance().editBookmarkCategoryName(payload, regionId, new IResponseHandler<Boolean>(){
                @Override
                public void onFailure(int responseCode, int requestID, Exception error, Boolean cacheHit) {
                    if(isActive()){
                        String errorMsg = null;
                        int drawableId = 0;
                        // Codes -1 and 9999 both count as no network. Otherwise 489 shows the
                        // same-name alert and 497 shows the maximum-categories message, and any
                        // other code shows the generic error.
                        if(responseCode == -1 || responseCode == 9999){
                            errorMsg = getString(R.string.empty_network_unavailable_message);
                            drawableId = R.drawable.no_network_toast_icon;
                        } else {
                            drawableId = R.drawable.common_toast_error;
                            if(responseCode == 489) {
                                errorMsg = getString(R.string.bookmark_same_name_alert);
                            }else if(responseCode == 497){

                                // The limit shown in the message is the fixed value 50 passed in
                                // here.
                                errorMsg = String.format(getString(R.string.bookmark_error_maximum_categories),Integer.valueOf(50));
                            }else {
                                errorMsg = getString(R.string.general_api_error);
                            }

                        }
                        SnackbarBuilder.showMessage(rootView, errorMsg, drawableId);
                    }
                }

                @Override
                public void onSuccess(int responseCode, int requestID, byte[] contentBytes , Boolean cacheHit) {
                    if(isActive()){
                        BookmarkWidgetHelper.renamePoiCategory(categoryId, editText.getText().toString());
                        // The new title goes back under the same key the activity reads for its
                        // title bar, so the caller can reuse it.
                        resultIntent.putExtra("BookmarkedCategoryTitle", editText.getText().toString());
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);
                        getActivity().finish();
                    }
                }
            },null);
        }
    }
}
