/*
 * Shows the favourites stored by DataDB in a vertical list through DbAdapter, and shows an empty
 * logo when there are none.
 */
package com.tellevik.descargarmusica.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.adapter.DbAdapter;
import com.tellevik.descargarmusica.utils.DataDB;

public class FavoriteFragment extends Fragment {

    public RecyclerView recyclerView;
    public ImageView emptyLogo;
    public DataDB dataController;
    public DbAdapter dbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_favorite);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(dbAdapter);

        emptyLogo = (ImageView) rootView.findViewById(R.id.logo_view);
        dataController = new DataDB(getContext());
        // The adapter owns this list; its delete button removes entries from it in place.
        dbAdapter = new DbAdapter(getContext(), dataController.getAllDataFave());
        recyclerView.setAdapter(dbAdapter);
        // The favourites are queried a second time just for the empty check; the logo is only ever
        // made visible here, never hidden.
        if (dataController.getAllDataFave().size()==0){
            emptyLogo.setVisibility(View.VISIBLE);
        }

        return rootView;
    }
}
