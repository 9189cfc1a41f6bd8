/*
 * Lists music genres read from the bundled genre.json asset. The asset is read into a string and
 * parsed as a JSON array. Each element becomes a Genres item holding its title and genre. The
 * items go into the genres list, which is shown through AdapterGenres in a vertical RecyclerView.
 */
package com.tellevik.descargarmusica.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.adapter.AdapterGenres;
import com.tellevik.descargarmusica.model.Genres;
import com.tellevik.descargarmusica.utils.Config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements Config {

    public RecyclerView recyclerView;
    public List<Genres> genres = new ArrayList<>();
    public AdapterGenres genresAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is set on the empty list first so the list has an adapter before parsing
        // finishes.
        genresAdapter = new AdapterGenres(getContext(), genres);
        recyclerView.setAdapter(genresAdapter);

        String json = null;
        try {
            InputStream is = requireActivity().getAssets().open("genre.json");
            // The buffer is sized by available(), and one read() is taken to fill the whole asset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // A read failure leaves json null and is only logged, and parsing is still attempted.
        try {

            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json_data = array.getJSONObject(i);
                Genres genre = new Genres();
                // getString throws JSONException when "title" or "genre" is missing, which ends
                // the loop; items added before that stay in the shared list.
                genre.setTitle(json_data.getString("title"));
                genre.setGenre(json_data.getString("genre"));
                genres.add(genre);
            }

            // A new adapter is built on the same genres list and set again, so the filled list is
            // shown.
            genresAdapter = new AdapterGenres(getContext(), genres);
            recyclerView.setAdapter(genresAdapter);
            genresAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rootView;
    }
}
