/*
 * Lists fixed mail providers as icon rows and, when manual entry is enabled, one extra text row
 * after them. The emails, smtp and drawbleId arrays are parallel: a row's position picks the
 * provider suffix, its server string and its icon from the same index. Taps go to the listener set
 * by setonItemClickListener, either with the chosen pair or as a request for another provider.
 */
package com.landalia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;

public class ChooseEmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * The three arrays must keep the same length and order, since emails.length decides both the
     * row count and which position is the extra row.
     */
    String[] emails = {"@qq.com", "@yahoo.com", "@gmail.com", "@hotmail.com", "@163.com", "@sina.com"};
    String[] smtp = {"smtp.qq.com", "smtp.mail.yahoo.com", "173.194.193.108,173.194.67.108,smtp.gmail.com", "smtp.live.com", "smtp.163.com", "smtp.sina.com.cn"};
    int[] drawbleId = {R.drawable.icon_qq_email, R.drawable.icon_yahoo_email, R.drawable.icon_gmail_email, R.drawable.icon_hotmail_email, R.drawable.icon_163_email, R.drawable.icon_sina_email};
    boolean isSupportManual;
    public onItemClickListener listener;

    public ChooseEmailAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount()
    {
        if (isSupportManual)
        {
            // The extra row sits at index emails.length, which is position 6 with the six
            // providers here.
            return emails.length + 1;
        }
        return emails.length;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set visibility explicitly because a recycled holder may have shown the
        // other kind of row.
        if (position == emails.length)
        {
            viewHolder.iv_email.setVisibility(View.GONE);
            viewHolder.tx_other_email.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.tx_other_email.setVisibility(View.GONE);
            viewHolder.iv_email.setImageResource(drawbleId[position]);
            viewHolder.iv_email.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Because position is captured as final at bind time, the click reports the row
                // this holder was bound to.
                if (position == emails.length)
                {
                    listener.onOtherEmailClick();
                }
                else
                {
                    listener.onChooseEmailClick(emails[position], smtp[position]);
                }
            }
        });
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.list_choose_email, null);
        return new ViewHolder(view);
    }

    /**
     * Changes the row count, so callers must notify the adapter themselves if it is already
     * attached.
     */
    public void setisSupportManual(boolean isSupportManual)
    {
        this.isSupportManual = isSupportManual;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private View itemView;
        private ImageView iv_email;
        private TextView tx_other_email;
        public ViewHolder(View view)
        {
            super(view);
            itemView = view;
            iv_email = (ImageView) view.findViewById(R.id.iv_email);
            tx_other_email = (TextView) view.findViewById(R.id.tx_other_email);
        }
    }
    public interface onItemClickListener
    {
        void onChooseEmailClick(String email, String smtp);

        void onOtherEmailClick();
    }

    public void setonItemClickListener(onItemClickListener listener)
    {
        this.listener = listener;
    }

}
