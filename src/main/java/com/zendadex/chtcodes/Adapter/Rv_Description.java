/*
 * Shows a list of missions as rows with a title and an HTML-rendered description that expand or
 * collapse when the row is tapped. The adapter inflates single_category_data for each row and
 * binds it through the holder's setData. Which rows are open is remembered by mission name in
 * arl_explist, so the open state survives when RecyclerView reuses a holder for another position.
 */
package com.zendadex.chtcodes.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendadex.chtcodes.Model.Model_Mission;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class Rv_Description extends RecyclerView.Adapter<Rv_Description.Vholder> {
    ArrayList<Model_Mission> arl_data;
    Context c;
    /**
     * Names of the missions that are currently expanded. setData reads this list on every bind and
     * the click listener adds or removes entries, so missions that share a name also share one
     * open state.
     */
    ArrayList<String> arl_explist = new ArrayList<>();

    public Rv_Description(ArrayList<Model_Mission> arl_data) {
        this.arl_data = arl_data;
    }

    @NonNull
    @Override
    public Vholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        c=parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category_data,parent,false);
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
        TextView tv_title,tv_description;
        ExpandableLayout el_exp;
        ImageView iv_exp;

        public Vholder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_description=itemView.findViewById(R.id.tv_description);
            el_exp=itemView.findViewById(R.id.el_exp);
            iv_exp=itemView.findViewById(R.id.iv_exp);
        }

        /**
         * Both the layout and the arrow are set from arl_explist, not from the holder's own
         * widgets, because a reused holder may still show the previous row's state. A rotation of
         * 180 degrees marks an open row and 0 a closed one.
         */
        public void setData(final int position) {
            tv_title.setText(arl_data.get(position).getMission_name());
            tv_description.setText(Html.fromHtml(arl_data.get(position).getMission_desc()));
            if (arl_explist.contains(arl_data.get(position).getMission_name())){
                el_exp.expand();
                iv_exp.setRotation(180);
            }else{
                el_exp.collapse();
                iv_exp.setRotation(0);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener branches on the layout's current state, updates arl_explist to
                    // match, and uses the position captured at bind time.
                    if (el_exp.isExpanded()){
                        el_exp.collapse();
                        iv_exp.setRotation(0);
                        arl_explist.remove(arl_data.get(position).getMission_name());
                    }else{
                        arl_explist.add(arl_data.get(position).getMission_name());
                        el_exp.expand();
                        iv_exp.setRotation(180);
                    }
                }
            });
        }
    }
}
