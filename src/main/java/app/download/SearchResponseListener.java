/*
 * Turns a search response's collection into Result items and appends them to the fragment's
 * results. It then attaches the search adapter and hides the loading indicator. Each item's stream
 * URL comes from its second transcoding.
 */
package app.download;

import android.view.View;

import com.android.volley.Response;

import com.tellevik.descargarmusica.model.Result;
import com.tellevik.descargarmusica.ui.SearchFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponseListener implements Response.Listener<JSONObject> {
    public final SearchFragment fragment;

    public SearchResponseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            // If the collection key is missing, this throws at once, so nothing is added and the
            // loading indicator stays visible.
            JSONArray jsonArray = response.getJSONArray("collection");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);

                // getInt throws when a field is absent or not numeric, which ends the loop at that
                // item.
                int id = item.getInt("id");
                String title = item.getString("title");
                // Duration is stored exactly as sent, with no unit conversion here.
                int duration = item.getInt("duration");
                int playBackCount = item.getInt("playback_count");
                int likesCount = item.getInt("likes_count");
                String artworkUrl = item.getString("artwork_url");
                JSONObject jsonMedia = item.getJSONObject("media");
                JSONArray jsonTranscodings = jsonMedia.getJSONArray("transcodings");
                // Index 1 is the second transcoding. With transcodings [t0, t1], stream becomes
                // t1's url, while an item with only t0 throws here.
                JSONObject jsonUrl = jsonTranscodings.getJSONObject(1);
                String url = jsonUrl.getString("url");

                Result result = new Result();
                result.setId(id);
                result.setTitle(title);
                // setSize receives playback_count.
                result.setDuration(duration);
                result.setSize(playBackCount);
                result.setLike(likesCount);
                result.setImage(artworkUrl);
                result.setStream(url);

                // Results accumulate across responses because this listener never clears the list.
                fragment.results.add(result);

                // Runs for every item, so results parsed before a JSONException still show.
                fragment.recyclerView.setAdapter(fragment.searchAdapter);
                fragment.loadingIndicator.setVisibility(View.GONE);


            }
            // An empty collection hides the loading indicator too.
            fragment.loadingIndicator.setVisibility(View.GONE);
            // This is the only notify call, so if a JSONException is thrown the adapter is set but
            // never notified.
            fragment.searchAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
