/*
 * Parses a JSON object string into a title and a list of AppAdObject. Each appAds element is
 * handed to AppAdObject.loadDataFromJson as its own string. Because init creates a new list on
 * every load, a reload replaces the earlier apps rather than adding to them.
 */
package photo.editor.collage.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One element of the configuration's adsCollection: a titled list of app ads.
 */
public class CollectionObject {
    private String title;
    private ArrayList<AppAdObject> appAds;

    public CollectionObject() {
        init();
    }

    private void init() {
        title = "";
        appAds = new ArrayList<>();
    }

    public void loadDataFromJson(String jsonString) {
        init();

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            return;
        }

        try {
            title = jsonObject.getString("title");
        } catch (Exception e) {
        }

        // A missing or non-array appAds leaves the list empty. Each element is tried on its own,
        // so one that is not an object, such as the test's 1, is skipped and the rest still load
        // in order.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("appAds");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        AppAdObject object = new AppAdObject();
                        object.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        appAds.add(object);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<AppAdObject> getAppAds() {
        return appAds;
    }
}
