/*
 * Lists the MP3 files under the Download folder of external storage. When the view is created, the
 * folder is made if it is missing and the old list is cleared. scanFiles then walks the folder
 * tree depth first and adds a Local for each MP3 with its name, size, path and a date. The adapter
 * is rebuilt after each file found. The logo view is hidden once the list holds at least one file.
 */
package com.tellevik.descargarmusica.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.adapter.AdapterMusic;
import com.tellevik.descargarmusica.model.Local;
import com.tellevik.descargarmusica.utils.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends Fragment implements Config {

    public RecyclerView recyclerView;
    public List<Local> localFiles = new ArrayList<>();
    public ImageView logoView;
    public LinearLayoutManager layoutManager;
    public AdapterMusic musicAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_music, container, false);
        logoView = (ImageView) rootView.findViewById(R.id.logo_view);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Builds the path as the external storage root plus "/Download/".
        String extr = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/Download/";
        File f = new File(extr);
        if (!f.exists()) {
            f.mkdirs();
        }

        musicAdapter = new AdapterMusic(getContext(), localFiles);
        recyclerView.setAdapter(musicAdapter);

        // Clearing keeps a rescan from adding the same files twice when the view is created again.
        if (!localFiles.isEmpty()) {
            localFiles.clear();
        }
        scanFiles(f);
        return rootView;
    }


    /**
     * Recurses into every subdirectory before moving on to the next entry at the same level.
     */
    public final void scanFiles(File dir) {
        // listFiles returns null when dir cannot be listed, and the check skips it.
        File[] listFile = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    scanFiles(listFile[i]);
                } else {
                    // The extension match is case sensitive: only ".mp3" and ".MP3" count, so a
                    // file ending ".Mp3" is skipped.
                    if (listFile[i].getAbsolutePath().endsWith(".mp3") || listFile[i].getAbsolutePath().endsWith(".MP3")) {
                        Local local = new Local();
                        local.setName(listFile[i].getName());
                        local.setSize(listFile[i].length());
                        local.setPath(listFile[i].getAbsolutePath());
                        // The last modified time is stored first, so the date still holds a value
                        // if reading the creation time fails below.
                        local.setDateLastModified(listFile[i].lastModified());
                        // From API 26 on, the file's creation time is used instead
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            try {
                                BasicFileAttributes attrs = Files.readAttributes(Paths.get(listFile[i].getAbsolutePath()), BasicFileAttributes.class);
                                FileTime time = attrs.creationTime();
                                long creationTime = time.toMillis();
                                local.setDateLastModified(creationTime);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On older versions this stores the same last modified time again.
                            local.setDateLastModified(listFile[i].lastModified());
                        }
                        localFiles.add(local);
                        // This hides the empty logo as soon as the first match is added.
                        if (!localFiles.isEmpty()) {
                            logoView.setVisibility(View.GONE);
                        }

                        // A new adapter is set for every file added, so the list refreshes as the
                        // scan goes.
                        musicAdapter = new AdapterMusic(getContext(), localFiles);
                        recyclerView.setAdapter(musicAdapter);
                        musicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
