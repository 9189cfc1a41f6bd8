/*
 * Runs an online search and shows the results through AdapterSearch. The request URL joins the
 * search_url resource, the activity's soundUrl and fixed paging and facet parameters. It also adds
 * user_id, soundcloud and app_version values read from the activity's shared preferences. A Volley
 * GET expecting a JSON object is sent at once, and this fragment is handed to its response and
 * error listeners.
 */
package com.tellevik.descargarmusica.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.download.SearchErrorListener;
import app.download.SearchResponseListener;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.adapter.AdapterSearch;
import com.tellevik.descargarmusica.model.Result;
import com.tellevik.descargarmusica.utils.Config;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements Config {
    public RecyclerView recyclerView;
    public String searchUrl;
    public AVLoadingIndicatorView loadingIndicator;
    public List<Result> results = new ArrayList<>();
    public AdapterSearch searchAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Any missing preference reads as "", so the parameter is sent empty, as in
        // "&client_id=&app_version=". The limit is 30 results from offset 0, and the values are
        // joined without URL encoding.
        searchUrl = getString(R.string.search_url) +
                ((MainActivity)requireActivity()).soundUrl +
                "&facet=genre&user_id="+((MainActivity)requireActivity()).prefs.readSharedPrefsString("user_id", "") +
                "&limit=30&offset=0&linked_partitioning=1&client_id=" +
                ((MainActivity)requireActivity()).prefs.readSharedPrefsString("soundcloud", "")+
                "&app_version=" + ((MainActivity)requireActivity()).prefs.readSharedPrefsString("app_version", "");
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.avi);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the empty results list; whatever the listeners put into results is
        // what it shows.
        searchAdapter = new AdapterSearch(getContext(), results);
        recyclerView.setAdapter(searchAdapter);

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, searchUrl, null,
                new SearchResponseListener(SearchFragment.this), new SearchErrorListener(SearchFragment.this));
        // A new request queue is created from the activity on each view creation.
        Volley.newRequestQueue(requireActivity()).add(stringRequest);

        return rootView;
    }
}
