/*
 * Lists cheat codes, each row showing a name and the code for the platform selected by
 * MainActivity.APPLIED_CURRENT_FILTER, with buttons that copy or share that pair. The adapter
 * receives the data list and the screen's DisplayMetrics. The holder constructor uses the metrics
 * to fix each row's height, and setData sets the borders, text and click listeners for each
 * position. The Context is captured in onCreateViewHolder and then serves resources, toasts, the
 * clipboard and the share chooser, so it exists only after the first holder has been created.
 */
package com.zendadex.chtcodes.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.Model.Model_Cheatcodes;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

public class Rv_Player extends RecyclerView.Adapter<Rv_Player.Vholder> {
    ArrayList<Model_Cheatcodes> arl_data;
    Context c;
    /**
     * Screen size, read only in the holder constructor to make every row one seventh of the
     * display height.
     */
    DisplayMetrics metrics;

    public Rv_Player(ArrayList<Model_Cheatcodes> arl_data,DisplayMetrics metrics) {
        this.arl_data = arl_data;
        this.metrics=metrics;
    }

    @NonNull
    @Override
    public Vholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        c=parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_player,parent,false);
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
        LinearLayout ll,ll_inner,ll_devider;
        TextView tv_title,tv_data;
        ImageView iv_copy,iv_share;

        public Vholder(@NonNull View itemView) {
            super(itemView);

            ll=itemView.findViewById(R.id.ll);
            ll_inner=itemView.findViewById(R.id.ll_inner);
            ll_devider=itemView.findViewById(R.id.ll_devider);

            tv_title=itemView.findViewById(R.id.tv_title);
            tv_data=itemView.findViewById(R.id.tv_data);

            iv_copy=itemView.findViewById(R.id.iv_copy);
            iv_share=itemView.findViewById(R.id.iv_share);

            // This is integer division, so a display 1920 pixels tall gives 1920/7 = 274 pixels
            // per row and the remainder is dropped. MATCH_PARENT keeps the row at full width.
            int itemheight = metrics.heightPixels/7;
            ll_inner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemheight));
        }

        public void setData(int position) {
            // The first row gets the top border. The last-row check runs afterwards, so a
            // single-item list ends with the bottom border and no divider. A recycled holder
            // shown in between drops its border and gets its divider back.
            if (position == 0){
                ll.setBackgroundDrawable(c.getResources().getDrawable(R.drawable.ic_singleplayer_border));
            } else {
                ll.setBackgroundDrawable(null);
            }
            if (position == arl_data.size()-1){
                ll_devider.setVisibility(View.GONE);
                ll.setBackgroundDrawable(c.getResources().getDrawable(R.drawable.ic_singleplayer_border_bottom));
            } else {
                ll_devider.setVisibility(View.VISIBLE);
            }
            tv_title.setText(arl_data.get(position).getCheat_code_name());
            // The code text is chosen by comparing the shared filter value against the three
            // filter constants in turn, and at most one branch sets tv_data.
            if (MainActivity.APPLIED_CURRENT_FILTER.equals(MainActivity.FILTER_PS)){
                tv_data.setText(arl_data.get(position).getPS());
            }else if(MainActivity.APPLIED_CURRENT_FILTER.equals(MainActivity.FILTER_XBOX)){
                tv_data.setText(arl_data.get(position).getXbox());
            }else if(MainActivity.APPLIED_CURRENT_FILTER.equals(MainActivity.FILTER_PC)){
                tv_data.setText(arl_data.get(position).getPC());
            }

            iv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard compares the text on screen with three fixed messages. A row
                    // showing one of them gets a toast, and any other text goes to the clipboard.
                    if (tv_data.getText().toString().equals("This cheat code is not supported in PS3/PS4") || tv_data.getText().toString().equals("This cheat code is not supported in Xbox") || tv_data.getText().toString().equals("This cheat code is not supported in PC")){
                        Toast.makeText(c, "No Cheatcode available for Copy", Toast.LENGTH_SHORT).show();
                    }else{
                        // The copied text joins the name and the code with a tab, a colon and a
                        // tab, so a name "Health" and a code "ABC" give "Health\t:\tABC". Sharing
                        // uses the same format.
                        String text=tv_title.getText().toString()+"\t:\t"+tv_data.getText().toString();
                        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("CHEAT_CODE", text));
                        Toast.makeText(c, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same three-message check as the copy button, with the same toast
                    // wording.
                    if (tv_data.getText().toString().equals("This cheat code is not supported in PS3/PS4") || tv_data.getText().toString().equals("This cheat code is not supported in Xbox") || tv_data.getText().toString().equals("This cheat code is not supported in PC")){
                        Toast.makeText(c, "No Cheatcode available for Copy", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = tv_title.getText().toString()+"\t:\t"+tv_data.getText().toString();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // Wrapping the send intent in a chooser asks the user to pick a target app
                        // each time. It is started from c, the parent's context.
                        c.startActivity(Intent.createChooser(sharingIntent, "Choose to share"));
                    }

                }
            });
        }
    }
}
