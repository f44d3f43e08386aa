/*
 * LitePal record for one linkage rule: a list of CheckListBean conditions, one ConListBean closing
 * item and a list of ExecBean entries, plus an enable int, an id and a name, each under a short
 * JSON key. linkID starts at Integer.MAX_VALUE, so JSON without LD leaves that value in place.
 * Each child type carries its own linkBeanId field, and accessors here only read or overwrite
 * fields.
 */
package com.calrezo.baselibrary.mode.link.plBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class LinkBean extends DataSupport{

    // 记录是否启用
    @Expose
    @SerializedName("EB")
    private int enable;

    // 通过这个记录是否是一条联动
    @Expose
    @SerializedName("LD")
    private int linkID = Integer.MAX_VALUE;

    // 联动的命名
    @Expose
    @SerializedName("NA")
    private String name;

    // 条件
    @Expose
    @SerializedName("CEL")
    private List<CheckListBean> checkList;

    // 联动结尾项
    @Expose
    @SerializedName("COL")
    private ConListBean conList;

    // 联动的子集
    @Expose
    @SerializedName("EXL")
    private List<ExecBean> execList;

    private long pl_id;


    public long getId(){
        return getBaseObjId();
    }

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public ConListBean getConList() {
        return conList;
    }

    public List<ExecBean> getExecList() {
        return execList;
    }

    /**
     * Despite the is prefix this returns the stored int, so callers compare it themselves.
     */
    public int isEnable(){
        return enable;
    }

    public int getLinkID() {
        return linkID;
    }

    public String getName() {
        return name;
    }

    public long getPl_id() {
        return pl_id;
    }

    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    public void setConList(ConListBean conList) {
        this.conList = conList;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setExecList(List<ExecBean> execList) {
        this.execList = execList;
    }

    public void setLinkID(int linkID) {
        this.linkID = linkID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPl_id(long pl_id) {
        this.pl_id = pl_id;
    }
}
