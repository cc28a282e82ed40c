/*
 * Inflates the shared fragment_player layout and shows the "others" cheat codes in a vertical
 * RecyclerView; onCreateView calls Create_dataset and then init.
 */
package com.zendadex.chtcodes.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendadex.chtcodes.Adapter.Rv_Player;
import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

/**
 * Lists MainActivity.arl_cheatcodes_others. That list and MainActivity.metrics must be ready before
 * this view is created, because the adapter gets them here.
 */
public class Fragment_Others extends Fragment {
    View v;
    RecyclerView rv_player;
    ArrayList<String> arl_data =new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.fragment_player,container,false);
        Create_dataset();
        init();
        return v;
    }
    private void init() {
        rv_player=v.findViewById(R.id.rv_player);
        // Passes MainActivity's static list and metrics straight to Rv_Player; the local arl_data
        // is not what the list shows.
        rv_player.setAdapter(new Rv_Player(MainActivity.arl_cheatcodes_others,MainActivity.metrics));
        // The layout manager is required for rows to appear; LinearLayoutManager stacks them in
        // one vertical column.
        rv_player.setLayoutManager(new LinearLayoutManager(getActivity()));

    }
    private void Create_dataset() {

    }


}
