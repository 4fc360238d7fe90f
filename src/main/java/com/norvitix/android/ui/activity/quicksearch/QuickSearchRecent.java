/*
 * Keeps the recent "what" and "where" quick-search entries for one region and saves them as Gson
 * JSON in a private app file named by region id. getRecent reads and parses that file, and rejects
 * it if the stored region differs from the one asked for. addRecent moves the given or newly built
 * entry to the front of a list and then rewrites the whole file through setRecent. clearRecent
 * deletes the file and empties the lists. The object can also be passed through a Parcel.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class QuickSearchRecent implements Parcelable {

    /**
     * Region 12, for example, is stored in "quick_search_recent_12".
     */
    private static final String FILE_NAME_PREFIX = "quick_search_recent_";
    private static final int BUFFER_SIZE = 1024;
    /**
     * Typed free-text entries get a string of prefix plus name, e.g. "what=" + "Pizza" gives
     * "what=Pizza".
     */
    private static final String SEARCH_KEY_WHAT_PREFIX = "what=";
    private static final String SEARCH_KEY_WHERE_PREFIX = "where=";

    private List<QuickSearchItemData> mWhat = new ArrayList<>();
    private List<QuickSearchItemData> mWhere = new ArrayList<>();
    /**
     * Saved inside the JSON so getRecent can discard content written for another region.
     */
    private int mRegionId;

    public QuickSearchRecent() {
    }

    public List<QuickSearchItemData> getWhat() {
        return mWhat;
    }

    public List<QuickSearchItemData> getWhere() {
        return mWhere;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written and read in this order, followed by the region id.
        dest.writeTypedList(this.mWhat);
        dest.writeTypedList(this.mWhere);
        dest.writeInt(mRegionId);
    }

    private QuickSearchRecent(Parcel in) {
        in.readTypedList(this.mWhat, QuickSearchItemData.CREATOR);
        in.readTypedList(this.mWhere, QuickSearchItemData.CREATOR);
        this.mRegionId = in.readInt();
    }

    public static final Parcelable.Creator<QuickSearchRecent> CREATOR = new Parcelable.Creator<QuickSearchRecent>() {
        @Override
        public QuickSearchRecent createFromParcel(Parcel source) {
            return new QuickSearchRecent(source);
        }

        @Override
        public QuickSearchRecent[] newArray(int size) {
            return new QuickSearchRecent[size];
        }
    };

    /**
     * Deletes the file for regionID and empties this instance's lists, even if regionID differs
     * from the region stored here; a null context does nothing.
     */
    public void clearRecent(Context context, int regionID) {
        if (context == null) {
            return;
        }
        String filename = FILE_NAME_PREFIX + regionID;
        context.deleteFile(filename);
        mWhat.clear();
        mWhere.clear();
    }

    /**
     * MODE_PRIVATE replaces any existing file, so each call writes the full JSON. A null or empty
     * json leaves the old file alone. getBytes uses the platform default charset, which matches
     * the plain new String decoding in getRecent. IO errors are printed and swallowed.
     */
    static void setRecent(Context context, String json, int regionID) {
        if (context == null || StringUtils.isEmpty(json)) {
            return;
        }
        String filename = FILE_NAME_PREFIX + regionID;
        FileOutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            outputStream.write(json.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a null context, a missing or unreadable file (openFileInput throws
     * FileNotFoundException, an IOException), malformed JSON, or a region mismatch. The file is
     * read in 1024-byte chunks into memory and then parsed as a whole.
     */
    public static QuickSearchRecent getRecent(Context context, int regionID) {
        if (context == null) {
            return null;
        }
        String filename = FILE_NAME_PREFIX + regionID;
        FileInputStream fin = null;
        ByteArrayOutputStream outputStream = null;
        QuickSearchRecent recentData = null;
        try {
            fin = context.openFileInput(filename);

            byte[] buffer = new byte[BUFFER_SIZE];
            outputStream = new ByteArrayOutputStream();
            int len = fin.read(buffer);
            while (len != -1) {
                outputStream.write(buffer, 0, len);
                len = fin.read(buffer);
            }
            byte[] data = outputStream.toByteArray();
            String result = new String(data);
            Gson gson = new Gson();
            try {
                recentData = gson.fromJson(result, QuickSearchRecent.class);
                // A file holding another region's data is treated the same as having no recent
                // data.
                if (recentData != null && recentData.mRegionId != regionID) {
                    recentData = null;
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return recentData;
    }

    /**
     * Puts the where and what of one search at the front of the recent lists, then saves the whole
     * object for regionID. Items that are passed in take priority over typed names, and a what can
     * end up in the where list.
     */
    public void addRecent(Context context, QuickSearchItemData where, QuickSearchItemData what, String whereName, String whatName, int regionID) {
        if (context == null) {
            return;
        }
        // A JSON null for a list would leave it null after parsing, so both are recreated before
        // use.
        if (mWhere == null) {
            mWhere = new ArrayList<>();
        }
        if (mWhat == null) {
            mWhat = new ArrayList<>();
        }
        if (where != null) {
            if (where.mIsCity == false) {
                // remove matches by item name, so an older copy is dropped before inserting at
                // index 0: [A, B, C] plus B gives [B, A, C]. City entries are never stored.
                mWhere.remove(where);
                mWhere.add(0, where);
            }
        } else if (StringUtils.isEmpty(whereName) == false) {
            QuickSearchItemData dataWhere = new QuickSearchItemData();
            dataWhere.mIsWhere = true;
            dataWhere.mIsCity = false;
            // A typed where becomes a new where entry built from "where=" plus the name, e.g.
            // "Park" gives "where=Park".
            dataWhere.mItem = new QuickSearchPoiModel.ItemModel(SEARCH_KEY_WHERE_PREFIX + whereName, whereName);
            mWhere.remove(dataWhere);
            mWhere.add(0, dataWhere);
        }
        if (what != null) {
            // Match entries are filed under where, not what.
            if (what.mIsMatch) {
                mWhere.remove(what);
                mWhere.add(0, what);
            } else {
                mWhat.remove(what);
                mWhat.add(0, what);
            }
        } else if (StringUtils.isEmpty(whatName) == false) {

            // A where accompanied this search, either typed or a non-city item, so the text is
            // kept as a plain what.
            if ((where == null && !StringUtils.isEmpty(whereName)) ||
                    (where != null && where.mIsCity == false)) {
                QuickSearchItemData dataWhat = new QuickSearchItemData();
                dataWhat.mIsWhere = false;
                dataWhat.mIsCity = false;
                dataWhat.mItem = new QuickSearchPoiModel.ItemModel(SEARCH_KEY_WHAT_PREFIX + whatName, whatName);
                mWhat.remove(dataWhat);
                mWhat.add(0, dataWhat);
            } else {
                QuickSearchItemData dataWhat = new QuickSearchItemData();
                dataWhat.mIsWhere = false;
                dataWhat.mIsCity = false;
                // With no where, or only a city, the text may name a district or landmark; a
                // non-null key from the lookup files it under where with that key.
                String metaDataSearchKey = AdvancedSearchManager.getInstance().getSearchKeyFromDistrictAndLandmarkMetaData(whatName);
                if (metaDataSearchKey != null) {
                    dataWhat.mIsWhere = true;
                    dataWhat.mItem = new QuickSearchPoiModel.ItemModel(metaDataSearchKey, whatName);
                    mWhere.remove(dataWhat);
                    mWhere.add(0, dataWhat);
                } else {
                    dataWhat.mItem = new QuickSearchPoiModel.ItemModel(SEARCH_KEY_WHAT_PREFIX + whatName, whatName);
                    mWhat.remove(dataWhat);
                    mWhat.add(0, dataWhat);
                }
            }
        }

        Gson gson = new Gson();
        // The region is set before serializing so a later getRecent for this region accepts the
        // file.
        QuickSearchRecent br = this;
        br.mRegionId = regionID;
        try {
            String json = gson.toJson(br);
            QuickSearchRecent.setRecent(context, json, regionID);
        } catch (JsonIOException ex) {
            ex.printStackTrace();
        }
    }
}
