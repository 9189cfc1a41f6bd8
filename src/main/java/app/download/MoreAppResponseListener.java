/*
 * Parses the more-apps JSON array into MoreApp items, appends them to the fragment's moreApps list
 * and refreshes its RecyclerView. Each top-level object adds the entries of its more_app array.
 */
package app.download;

import com.android.volley.Response;

import com.tellevik.descargarmusica.model.MoreApp;
import com.tellevik.descargarmusica.ui.MoreAppFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppResponseListener implements Response.Listener<JSONArray> {
    public final MoreAppFragment fragment;

    public MoreAppResponseListener(MoreAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // For example, [{more_app:[a,b]},{more_app:[c]}] adds a and b and refreshes, then adds
            // c and refreshes again. An empty response never sets the adapter.
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                // An object without more_app throws here, which stops all parsing.
                JSONArray moreApps = jsonObject.getJSONArray("more_app");

                for (int j = 0; j < moreApps.length(); j++) {
                    JSONObject obj = moreApps.getJSONObject(j);
                    // A missing title, package or image throws JSONException. Apps added before
                    // that stay in the list, but the refresh for the current object is skipped.
                    String title = obj.getString("title");
                    String packager = obj.getString("package");
                    String image = obj.getString("image");
                    MoreApp app = new MoreApp();
                    app.setTitle(title);
                    app.setPkg(packager);
                    app.setImage(image);
                    // Items are only appended, never cleared, so a repeated response duplicates
                    // them.
                    fragment.moreApps.add(app);

                }
                // The adapter is set and notified once per top-level object, not once at the end.
                fragment.recyclerView.setAdapter(fragment.moreAdapter);
                fragment.moreAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
