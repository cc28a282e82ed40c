/*
 * Shows missions as checkable rows whose ticked state is kept in the SQLite database rather than
 * in the list. On every bind, setData asks MainActivity.helper whether the mission name is stored
 * in Checklist_Selection.CURRENT_TABLE and sets the checkbox to match. Tapping the row flips the
 * box and inserts or deletes the mission in that same table, so the value of CURRENT_TABLE at
 * click time decides where the change is written.
 */
package com.zendadex.chtcodes.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendadex.chtcodes.Checklist_Selection;
import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.Model.Model_Mission;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

public class Rv_checklist_Adapter extends RecyclerView.Adapter<Rv_checklist_Adapter.Vholder> {
    ArrayList<Model_Mission> arl_data = new ArrayList<>();
    ArrayList<String> arl_selected = new ArrayList<>();

    public Rv_checklist_Adapter(ArrayList<Model_Mission> arl_data) {
        this.arl_data = arl_data;
    }

    @NonNull
    @Override
    public Vholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_checklist,parent,false);
        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Vholder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return arl_data.size();
    }

    class Vholder extends RecyclerView.ViewHolder{
        LinearLayout ll_chekitem;
        TextView tv_title;
        CheckBox cb_selection;

        public Vholder(@NonNull View itemView) {
            super(itemView);

            ll_chekitem=itemView.findViewById(R.id.ll_checkitem);
            tv_title=itemView.findViewById(R.id.tv_title);
            cb_selection=itemView.findViewById(R.id.cb_selection);
        }

        public void setData(int position) {
            Log.d("TAG", "setData:in rv "+arl_data.get(position).getMission_name());
            tv_title.setText(arl_data.get(position).getMission_name());
            // Asking the database on each bind keeps reused holders correct, but it costs one full
            // table read per row shown, since Check_if_Checked loads every name in the table.
            if (MainActivity.helper.Check_if_Checked(Checklist_Selection.CURRENT_TABLE,arl_data.get(position).getMission_name())){
                cb_selection.setChecked(true);
            }else {
                cb_selection.setChecked(false);
            }
            // The listener sits on the row container and takes its direction from the checkbox's
            // current state, which keeps the box and the table in step. The description is written
            // only when a row is inserted.
            ll_chekitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb_selection.isChecked()){
                        arl_selected.remove(arl_data.get(position).getMission_name());
                        cb_selection.setChecked(false);
                        MainActivity.helper.Remove_From_Table(Checklist_Selection.CURRENT_TABLE,arl_data.get(position).getMission_name());
                    }else{
                        arl_selected.add(arl_data.get(position).getMission_name());
                        cb_selection.setChecked(true);
                        MainActivity.helper.Add_To_Table(Checklist_Selection.CURRENT_TABLE,arl_data.get(position).getMission_name(),arl_data.get(position).getMission_desc());
                    }
                }
            });

        }
    }
}
