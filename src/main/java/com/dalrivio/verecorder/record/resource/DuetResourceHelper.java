/*
 * Loads the duet resource list from a JSON file inside a bundle directory in the resource
 * manager's cache. Gson parses the JSON into ResourceItem objects. org.json then walks the same
 * array to copy each isOverlap flag and to make icon and path absolute under the bundle directory.
 */
package com.dalrivio.verecorder.record.resource;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import unnamed.FileUtils;
import unnamed.GsonProvider;
import unnamed.ResourceManager;

public class DuetResourceHelper {

    public static List<ResourceItem> getDuetList() {
        // Duets use a fixed bundle name and a fixed JSON file name.
        return getResourceList("duet.bundle", "duet.json");
    }

    static List<ResourceItem> getResourceList(String bundle, String json) {
        File cacheDir = ResourceManager.INSTANCE.getCacheDir();
        File intentBundleFile = new File(cacheDir, bundle);
        String intentBundleDir = intentBundleFile.getAbsolutePath()
                + File.separator;

        String jsonStr = FileUtils
                .readFile(intentBundleDir + json);
        Gson gson = GsonProvider.INSTANCE.getGson();
        List<ResourceItem> list = gson.fromJson(jsonStr,
                EditorResBean.class).getResource().getList();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject.getJSONObject("resource")
                    .getJSONArray("list");

            // Index i must name the same item in the Gson list and the JSON array, because both
            // are read in document order; isOverlap is false when absent.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                list.get(i).overlap = object.optBoolean("isOverlap", false);
                list.get(i).setIcon(intentBundleDir
                        + list.get(i).getIcon());
                list.get(i).setPath(intentBundleDir
                        + list.get(i).getPath());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
