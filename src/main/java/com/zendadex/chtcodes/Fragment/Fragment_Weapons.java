/*
 * Supplies the weapons tab of the cheat-code pager: it inflates the shared player list layout and
 * fills its RecyclerView from the weapon cheat codes that MainActivity holds statically, together
 * with MainActivity's display metrics.
 */
package com.zendadex.chtcodes.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendadex.chtcodes.Adapter.Rv_Player;
import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

public class Fragment_Weapons extends Fragment {

    View v;
    ArrayList<String> arl_data = new ArrayList<>();
    RecyclerView rv_player;
    private void Create_dataset() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("TAG", "onCreateView:in weapons ");
        // The same layout as the player tab is reused, so the list is looked up by the rv_player
        // id.
        v = inflater.inflate(R.layout.fragment_player, container, false);
        Create_dataset();
        init();
        return v;
    }

    private void init() {
        rv_player=v.findViewById(R.id.rv_player);
        // The list comes from MainActivity's static field, so MainActivity must have filled it
        // before this tab's view is created.
        rv_player.setAdapter(new Rv_Player(MainActivity.arl_cheatcodes_weapons,MainActivity.metrics));
        rv_player.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


}
