/*
 * Lists time zones as rows that pair an offset label with a localized place name, with at most one
 * radio button checked. utc_number supplies one offset per row and decides the row count.
 * utcToString formats each offset, and the utc_zh or utc_es table, chosen by Utils.isZh, supplies
 * the name at the same index. selectIndex holds the checked row: it is set in the constructor or
 * through setSelectIndex, which redraws the old and new rows, while taps are only reported by
 * position to ChooseUtcAdapterListener.
 */
package com.landalia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.landalia.utils.Utils;

public class ChooseUtcRecyAdapter extends RecyclerView.Adapter<ChooseUtcRecyAdapter.UtcHolder>
{
    private Context context;
    private double[] utc_number;
    /**
     * -1 means no row is checked, and binding treats any value below 0 the same way.
     */
    private int selectIndex = -1;
    private String[] utc_zh = {"萨摩亚群岛", "夏威夷", "阿拉斯加", "太平洋时间\u00a0(美国和加拿大)", "奇瓦瓦、拉巴斯、马萨特兰", "瓜达拉哈拉、墨西哥城、蒙特雷", "波哥大、利马、基多", "大西洋时间(加拿大)", "纽芬兰", "巴西利亚", "协调世界时-02", "佛得角群岛", "格林威治", "阿姆斯特丹、柏林、罗马", "安曼", "巴格达", "德黑兰", "阿布扎比、马斯喀特", "喀布尔", "塔什干", "钦奈、加尔各答、孟买", "阿斯塔纳", "仰光", "克拉斯诺亚尔斯克", "北京、香港特别行政区、乌鲁木齐", "大阪、札幌、东京", "阿德莱德", "布里斯班", "马加丹", "奥克兰、惠灵顿",};
    private String[] utc_es = {"Samoa", "Hawaii", "Alaska", "Pacific\u00a0Time\u00a0(US\u00a0&\u00a0Canada)", "Chihuahua,La\u00a0Paz,Mazatlan", "Guadalajara,Mexico\u00a0City,Monterrey", "Bogota,Lima,Quito","Atlantic\u00a0Time\u00a0(Canada)", "Newfoundland", "Brasilia", "Coordinated\u00a0Universal\u00a0Time-02", "Cape\u00a0Verde\u00a0Is", "Greenwich", "Amsterdam,Berlin,Rome", "Amman", "Baghdad", "Tehran", "Abu\u00a0Dhabi,Muscat", "Kabul", "Tashkent", "Chennai,Kolkata,Mumbai","Astana", "Yangon\u00a0(Rangoon)", "Krasnoyarsk", "Beijing,Hong\u00a0Kong,Urumqi", "Osaka,Sapporo,Tokyo", "Adelaide","Brisbane", "Magadan", "Auckland,Wellington", "Auckland,Wellington",};
    private ChooseUtcAdapterListener chooseUtcAdapterListener;


    public ChooseUtcRecyAdapter(Context context,double[] utc_number)
    {
        this.context = context;
        this.utc_number = utc_number;
    }
    public ChooseUtcRecyAdapter(Context context,double[] utc_number,int selectIndex)
    {
        this.context = context;
        this.utc_number = utc_number;
        this.selectIndex = selectIndex;
    }
    /**
     * Formats an offset from the text of the double. Only a fraction written as ".5" is kept: 5.5
     * gives "UTC+5.5" and -3.5 gives "UTC -3.5". Any other fraction, including the ".0" of whole
     * numbers, is cut toward zero: 8.0 gives "UTC+8" and -10.0 gives "UTC -10", where the minus
     * sign comes from the number itself. Text without a dot, such as NaN, is returned unchanged.
     */
    private String utcToString(double utc) {

        String str = String.valueOf(utc);

        String[] strSplit = str.split("\\.");
        if (strSplit.length <= 1) {
            return String.valueOf(utc);
        } else {
            if (!strSplit[1].equals("5")) {
                int a = (int) utc;
                if (utc >= 0) {
                    return "UTC+" + a;
                } else {
                    return "UTC " + a;
                }
            } else {
                if (utc >= 0) {
                    return "UTC+" + utc;
                } else {
                    return "UTC " + utc;
                }
            }
        }
    }
    @Override public int getItemCount()
    {
        // Names are read from utc_zh or utc_es at the same index, so utc_number must not be longer
        // than the table in use.
        return utc_number.length;
    }

    @Override public void onBindViewHolder(UtcHolder holder, final int position)
    {
        if(holder!=null){
            holder.utcRbtn.setText(utcToString(utc_number[position]));
            if (Utils.isZh(context))
            {
                holder.utcText.setText(utc_zh[position]);
            }else
            {
                holder.utcText.setText(utc_es[position]);
            }
            // Cleared first because holders are recycled, so a row reused from the checked
            // position would otherwise stay checked.
            holder.utcRbtn.setChecked(false);

            if (selectIndex > -1)
            {
                if (selectIndex == position)
                    holder.utcRbtn.setChecked(true);
            }

            // The adapter does not change selectIndex here, so the check mark moves only once
            // setSelectIndex is called.
            holder.view.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    if (null != chooseUtcAdapterListener)
                    {
                        chooseUtcAdapterListener.chooseUtc(position);
                    }
                }
            });
        }
    }

    @Override public UtcHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Inflating against parent with attachToRoot false keeps the row's layout parameters from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.items_choose_utc,parent,false);
        return new UtcHolder(view);
    }

    public class UtcHolder extends RecyclerView.ViewHolder
    {
        private View view;
        private TextView utcText;
        private RadioButton utcRbtn;
        public UtcHolder(View view)
        {
            super(view);
            this.view=view;
            utcRbtn=(RadioButton)view.findViewById(R.id.utc_rbtn);
            utcText=(TextView)view.findViewById(R.id.utc_text);
        }
    }
    public void setChooseUtcAdapterListener(ChooseUtcAdapterListener chooseUtcAdapterListener)
    {
        this.chooseUtcAdapterListener = chooseUtcAdapterListener;
    }
    public interface ChooseUtcAdapterListener
    {
        void chooseUtc(int i);
    }

    /**
     * Rebinds the rows at the old and the new index. Indexes below 0 are not refreshed.
     */
    public void setSelectIndex(int selectIndex){
        // The previous index is kept so that its row can be redrawn unchecked after the field is
        // overwritten.
        int oldIndex=this.selectIndex;
        this.selectIndex=selectIndex;
        //重新刷新
        if (oldIndex > -1) notifyItemChanged(oldIndex);
        if (selectIndex > -1) notifyItemChanged(selectIndex);

    }

}
