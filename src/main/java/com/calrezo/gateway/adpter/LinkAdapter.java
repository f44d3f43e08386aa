/*
 * Binds a list of Link objects to rows with a name and an enable switch. The list is kept by
 * reference, so changes to it appear after the adapter is notified. Click and toggle listeners are
 * shared by every row and find their linkage through the view's tag.
 */
package com.calrezo.gateway.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.mode.Link;
import com.calrezo.gateway.R;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.List;

/**
 * The gateway's automations (linkages): each row shows the linkage's name and a switch for its
 * enable flag. A row's click goes to the click listener and a switch's change to the toggle
 * listener, each with the row's Link as the view's tag.
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.Holder> {

    private final Context context;
    private final List<Link> links;
    private final View.OnClickListener onClickListener;
    private final ToggleButton.OnToggleChanged onToggleChanged;

    public LinkAdapter(Context context, List<Link> links, View.OnClickListener onClickListener, ToggleButton.OnToggleChanged onToggleChanged) {
        this.context = context;
        this.links = links;
        this.onClickListener = onClickListener;
        this.onToggleChanged = onToggleChanged;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.gateway_item_link, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Link link = links.get(position);
        // A link missing PL or its OID shows an empty name and the switch off instead of failing.
        boolean hasOid = link.getPL() != null && link.getPL().getOID() != null;
        holder.name.setText(hasOid ? link.getPL().getOID().getName() : "");
        // Only an enable value of exactly 1 turns the switch on; 0 or any other value shows it
        // off.
        if (hasOid && link.getPL().getOID().isEnable() == 1) {
            holder.enable.setToggleOn();
        } else {
            holder.enable.setToggleOff();
        }
        // Tags are set again on every bind because holders are recycled; without this, a listener
        // would read another row's Link.
        holder.itemView.setTag(link);
        holder.enable.setTag(link);
        holder.itemView.setOnClickListener(onClickListener);
        holder.enable.setOnToggleChanged(onToggleChanged);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return links == null ? 0 : links.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ToggleButton enable;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_link_name);
            enable = itemView.findViewById(R.id.toggle_link_enable);
        }
    }
}
