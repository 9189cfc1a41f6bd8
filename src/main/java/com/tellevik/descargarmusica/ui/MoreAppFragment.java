/*
 * Fetches a list of other apps as a JSON array from the URL in the config_url string resource and
 * shows it through AdapterMore. The request is sent with Volley when the view is created. This
 * fragment is handed to both the response and the error listener, so they can act on its list and
 * adapter.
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
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import app.download.MoreAppErrorListener;
import app.download.MoreAppResponseListener;

import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.adapter.AdapterMore;
import com.tellevik.descargarmusica.model.MoreApp;
import com.tellevik.descargarmusica.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class MoreAppFragment extends Fragment implements Config {

    public RecyclerView recyclerView;
    public List<MoreApp> moreApps = new ArrayList<>();
    public AdapterMore moreAdapter;
    public LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_moreapp, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the empty moreApps list; whatever the listeners put into that list
        // is what it shows.
        moreAdapter = new AdapterMore(getContext(), moreApps);
        recyclerView.setAdapter(moreAdapter);

        // A GET with no request body; the listener objects take this fragment as their argument.
        JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.GET, getString(R.string.config_url), null,
                new MoreAppResponseListener(MoreAppFragment.this), new MoreAppErrorListener(MoreAppFragment.this));
        // A new request queue is created from the activity on each view creation.
        Volley.newRequestQueue(requireActivity()).add(stringRequest);

        return rootView;
    }
}
