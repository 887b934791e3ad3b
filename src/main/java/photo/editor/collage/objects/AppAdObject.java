/*
 * Holds one app ad's package name, title and image URL, read from a JSON object string by
 * loadDataFromJson and exposed through getters; every field starts as an empty string and is reset
 * to one on each load.
 */
package photo.editor.collage.objects;

import org.json.JSONObject;

/**
 * A custom app ad: the maker's app shown where a type is Custom, and one app of an ads
 * collection.
 */
public class AppAdObject {
    private String packageName;
    private String title;
    private String imageUrl;

    public AppAdObject() {
        init();
    }

    private void init() {
        packageName = "";
        title = "";
        imageUrl = "";
    }

    /**
     * Resets first, so text that does not parse leaves all three fields empty. Each key is read in
     * its own try block, so a missing key stays empty while the others still load.
     */
    public void loadDataFromJson(String jsonString) {
        init();

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            return;
        }

        try {
            packageName = jsonObject.getString("packageName");
        } catch (Exception e) {
        }

        try {
            title = jsonObject.getString("title");
        } catch (Exception e) {
        }

        try {
            imageUrl = jsonObject.getString("imageUrl");
        } catch (Exception e) {
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
