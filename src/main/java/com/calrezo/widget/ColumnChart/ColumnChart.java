/*
 * Draws a bar chart whose bar heights are scaled between a computed floor and ceiling, with each
 * bar's key under the axis and its formatted value above the bar. setData stores a value map and a
 * separate key list that sets bar order, widens the view to fit the bars and requests a redraw.
 * onDraw then takes the ceiling and floor from getListMax and getListMin, maps each value into the
 * height left after two text rows, and highlights the last key in the list. In non-steps mode
 * values are divided by 10 for scaling and by a further 1000 for their three-decimal labels.
 */
package com.calrezo.widget.ColumnChart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.widget.R;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ColumnChart extends View {

    private Paint textPaint;
    private Paint linePaint;
    private Paint columnPaint;
    private int lineColor;
    private int textColor;
    private int columnColor;
    private int lineSize;
    private int fontSize;
    private int columnSpacing;
    private int offset;
    private int textPadding;
    private int columnSize;
    private int yLableSize;
    private int columnFontSize;
    private boolean steps;

    /**
     * Sentinels meaning no override: MAX_VALUE never lowers a computed floor and MIN_VALUE never
     * raises a computed ceiling.
     */
    private int minValue=Integer.MAX_VALUE;
    private int maxValue=Integer.MIN_VALUE;


    /**
     * Holds the values; keyList alone sets which bars are drawn and their order, and a key absent
     * from this map draws as 0.
     */
    private Map<String,Integer> data;
    private List<String> keyList=new ArrayList<>();


    public ColumnChart(Context context) {
        this(context, null);
    }

    /**
     * Subtracting 0x1000000 from a value in 0..0xfffffe gives the int whose bits are 0xFF000000
     * plus that value, so the colour is always fully opaque.
     */
    public int getRandomColor(){
        Random random=new Random();
        int i = random.nextInt(0xffffff);
        int color= i - 0x1000000;
        return color;
    }

    public ColumnChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColumnChart);
        lineColor = a.getColor(R.styleable.ColumnChart_column_line_color, 0xff8ad8c6);
        textColor = a.getColor(R.styleable.ColumnChart_column_text_color, 0xff434343);
        columnColor = a.getColor(R.styleable.ColumnChart_column_color,0xff8ad8c6);

        lineSize =(int) a.getDimension(R.styleable.ColumnChart_column_line_size, dp2px(context, 3));
        fontSize =(int) a.getDimension(R.styleable.ColumnChart_column_font_size, dp2px(context, 9));
        columnSpacing =(int) a.getDimension(R.styleable.ColumnChart_column_padding, dp2px(context, 15));
        textPadding = (int)a.getDimension(R.styleable.ColumnChart_column_text_padding, dp2px(context, 5));
        columnSize = (int)a.getDimension(R.styleable.ColumnChart_column_size, dp2px(context, 30));

        yLableSize=dp2px(context,0);
        columnFontSize=dp2px(context,11);
        a.recycle();
        initPaint();

    }

    private int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 2.625
        // gives 7.875 plus 0.5, cast to 8.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    private int getListMax(List<Integer> dataSeries) {
        if (null == dataSeries)
            return Integer.MIN_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0, size = dataSeries.size(); i < size; i++) {
            int temp = dataSeries.get(i);
            if (temp > max) {
                max = temp;
            }
        }
        // Adds a third of headroom above the tallest bar, e.g. 300 becomes 400; an explicit
        // maxValue wins only when it is larger.
        int tempMax=max+max/3;
        if (maxValue>tempMax) tempMax=maxValue;
        return tempMax;

    }

    private int getListMin(List<Integer> dataSeries) {
        if (null == dataSeries)
            return Integer.MAX_VALUE;
        int min = Integer.MAX_VALUE;
        for (int i = 0, size = dataSeries.size(); i < size; i++) {
            int temp = dataSeries.get(i);
            if (temp<min) {
                min = temp;
            }
        }
        // An explicit minValue wins only when it is lower than the smallest value.
        if (minValue<min) min=minValue;
        return min;
    }


    private void initPaint() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);
        linePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(fontSize);
        textPaint.setAntiAlias(true);

        columnPaint = new Paint();
        columnPaint.setStyle(Paint.Style.FILL);
        columnPaint.setColor(columnColor);
        columnPaint.setAntiAlias(true);

    }

    /*格式化数字，小数位不足 nuberLength 位时补0*/
    private String numFormat(double result, int nuberLength) {
        String strNum="0";
        try{
            // 最多保留 nuberLength 位小数
            NumberFormat nt = NumberFormat.getInstance();
            String sep = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
            nt.setMaximumFractionDigits(nuberLength);
            strNum=nt.format(result);
            // 有两种情况1、strNum后面没有小数点 2、strNum后面有小数点
            if (strNum.contains(sep)){// 有小数点
                int index= strNum.indexOf(sep);
                // strNum.length()-index-1 is the digit count after the separator, so the loop pads
                // until exactly nuberLength digits remain, e.g. 0.1 with 3 gives "0.100".
                while (strNum.length()-index<=nuberLength){
                    strNum += "0";
                }

            } else{// 没有小数点
                // 需要小数位时先补上小数点
                if (nuberLength>0) strNum+=sep;
                // With nuberLength 0 no separator is added, indexOf returns -1, and the loop
                // condition is already false, so nothing is appended.
                int index= strNum.indexOf(sep);
                while (strNum.length()-index<=nuberLength){
                    strNum += "0";
                }
            }

        }catch (Exception ignored){

        }

        return strNum;


    }

    public int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Spans from the top of the tallest glyph to the descent, plus 2px of slack; onDraw
        // reserves this height for each text row.
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    public boolean isSteps() {
        return steps;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(ColumnChart.class.getName(), "onDraw");
        if (null == data || data.size() <= 0) {
            return;
        }

        int tempc=getFontHeight(textPaint);
        List<Integer> dataSeries=new ArrayList<Integer>();
        dataSeries.addAll(data.values());

        int height = getHeight();

        // Plot height left after one text row and padding below the bars and one text row and
        // padding for the value labels above them.
        int y=height-tempc*2-textPadding*2;


        int max = getListMax(dataSeries);
        int min = getListMin(dataSeries);
        int max1=max;
        int min1=min;
        if (!isSteps()){
            max1=max/10;
            min1=min/10;
        }
        int zone = max1-min1;
        // Equal floor and ceiling would divide by zero, so a fixed range of 3000 from 0 is used
        // instead.
        if (zone==0) {
            zone = 3000;
            min1=0;
        }

        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            Integer value = data.get(key);
            float data1 = 0;
            if (isSteps()){
                 data1=value!=null?value:0;
            }else{
                  data1 = (value!=null?value:0)/10f;
            }
            // Baseline for the key labels, raised by the font's bottom metric so descenders stay
            // inside the view.
            int x = height - (int) (textPaint.getFontMetrics().bottom + 0.5f);
            // Right edge of bar i; the bar spans columnSize to its left, so the first bar ends at
            // one spacing plus one width plus 3*textPadding.
            int startX = (columnSpacing + columnSize) * (1+i) + textPadding * 3 +yLableSize ;
            // Top of the bar: a value equal to min1 sits on the axis and one equal to min1+zone
            // rises y pixels, e.g. with min1 100 and zone 300, a value of 300 rises 2/3 of y.
            int sy = height - ((int) data1-min1) * y / zone -tempc -textPadding;

            textPaint.setTextSize(fontSize);
            textPaint.setColor(i == keyList.size() - 1 ? 0xff12cad2 : textColor);
            canvas.drawText(key, startX - textPaint.measureText(key) / 2 - columnSize / 2, x, textPaint);

            textPaint.setTextSize(columnFontSize);
            textPaint.setColor(i == keyList.size() - 1 ? 0xff12cad2 :0xff6e6e6e);
            // In non-steps mode a raw 1000 becomes data1 100, labelled 100/1000 = "0.100".
            String label=isSteps()?numFormat(data1,0):numFormat(data1/1000,3);
            canvas.drawText(label, startX - textPaint.measureText(label) / 2 - columnSize / 2, sy-textPadding, textPaint);

            columnPaint.setColor(i == keyList.size() - 1 ? 0xff2fe2b9 : 0xff8ad8c6);
            canvas.drawRect(startX - columnSize, sy, startX, height - tempc-textPadding, columnPaint);
        }

        // Axis line at the bars' base; its end matches the width set in setData, so it reaches the
        // view's right edge.
        canvas.drawLine(yLableSize+textPadding*2,height-tempc-textPadding,(columnSpacing+columnSize)*keyList.size()+textPadding*4+yLableSize,height-tempc-textPadding,linePaint);



    }

    public void setData(Map<String,Integer> data,List<String> keyList) {
        this.data = data;
        this.keyList=keyList;
        // Requires layout params to exist already, for example after inflation or adding to a
        // parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = keyList.size() * (columnSize + columnSpacing) + textPadding * 4+yLableSize;
        this.setLayoutParams(layoutParams);
        invalidate();
    }

    /**
     * Like setMinValue and setSteps this does not redraw, so call it before setData, which
     * invalidates.
     */
    public void setMaxValue(int maxValue){
        this.maxValue=maxValue;
    }
    public void setMinValue(int minValue){
        this.minValue=minValue;
    }

    public void setSteps(boolean steps) {
        this.steps = steps;
    }
}
